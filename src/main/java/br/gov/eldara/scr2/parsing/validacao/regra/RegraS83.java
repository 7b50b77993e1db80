package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.CliCliente;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

/**
 * Regra S83 de cliente (elemento 'Cli'), registrada pelas fábricas Validacao3040DB e Validacao3042DB e aplicada
 * também aos clientes excluídos (TipoAcao E) do documento 3042 (ValidadorDoc3042).
 * <p>
 * A verificação desta regra não consta do código: nenhum texto, comentário ou utilitário a descreve. A classe tem só
 * a forma das regras de cliente (mensagem {@link Mensagem#REGRA_S83}, com código do cliente, remessa, parte e linha,
 * como erro ou alerta conforme o construtor) e não registra mensagem.
 * </p>
 */
public class RegraS83 extends ControleRegistroAvisoErro implements RegraValidacao<CliCliente> {

    public RegraS83(final boolean isRegistrarErro) {
        super(isRegistrarErro);
    }

    @Override
    public void validar(final CliCliente cliente, final IRelatorioErro relatorioErro) {
        // Verificação desconhecida: nenhuma mensagem.
    }

    @Override
    public void concluirValidacaoPai(final IRelatorioErro relatorioErro) {
    }

    @Override
    public void concluirValidacao(final IRelatorioErro relatorioErro) {
    }
}
