package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

/**
 * Regra S81 de operação (elemento 'Op'), registrada pelas fábricas Validacao3040DB e Validacao3042DB.
 * Também é a única regra própria aplicada às operações excluídas (TipoAcao E) do documento 3042
 * (ValidadorDoc3042).
 * <p>
 * A verificação desta regra não consta do código: nenhum texto, comentário ou utilitário a descreve. A classe tem só
 * a forma das regras de operação (mensagem {@link Mensagem#REGRA_S81}, com remessa, parte e linha, como erro ou alerta
 * conforme o construtor) e não registra mensagem.
 * </p>
 */
public class RegraS81 extends ControleRegistroAvisoErro implements RegraValidacao<AbstractEvolucaoOperacao<?>> {

    public RegraS81(final boolean isRegistrarErro) {
        super(isRegistrarErro);
    }

    @Override
    public void validar(final AbstractEvolucaoOperacao<?> eop, final IRelatorioErro relatorioErro) {
        // Verificação desconhecida: nenhuma mensagem.
    }

    @Override
    public void concluirValidacaoPai(final IRelatorioErro relatorioErro) {
    }

    @Override
    public void concluirValidacao(final IRelatorioErro relatorioErro) {
    }
}
