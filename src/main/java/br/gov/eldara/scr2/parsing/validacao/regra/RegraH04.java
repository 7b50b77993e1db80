package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoAcaoCorrecaoParcial;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

/**
 * Regra de verificação de integridade entre a EOP e a Base de Dados do SCR 2.0.
 * 
 * 
 */
public class RegraH04 extends ControleRegistroAvisoErro implements RegraValidacao<AbstractEvolucaoOperacao<?>> {

    /**
     * Construtor padrao.
     * 
     * @param registraErro
     *            A controlar o flag AVISO
     */
    public RegraH04(boolean registraErro) {
        super(registraErro);
    }

    @Override
    public void validar(AbstractEvolucaoOperacao<?> eop, IRelatorioErro relatorioErro) {
        if (eop == null) {
            return;
        }
        // Complement of RegraH02: non-INCLUIR records need an existing evolution, while INCLUIR
        // records must not have one.
        if (operacaoAlterarOuExcluir(eop) && eop.getEvolucaoOperacaoExistente() == null) {
            registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_H04, eop.getNumeroLinha());
        }
    }

    private boolean operacaoAlterarOuExcluir(AbstractEvolucaoOperacao<?> eop) {
        // Any value other than INCLUIR counts, including a null tipoAcao, not only the alter and
        // delete actions.
        return eop.getTipoAcao() != TipoAcaoCorrecaoParcial.INCLUIR;
    }

    @Override
    public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
        // nao se aplica
    }

    @Override
    public void concluirValidacao(IRelatorioErro relatorioErro) {
        // nao se aplica
    }

}
