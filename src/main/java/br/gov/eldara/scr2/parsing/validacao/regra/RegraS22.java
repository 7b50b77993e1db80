package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;
import br.gov.eldara.scr2.negocio.enums.TipoCliente;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

/**
 * 
 * Regra de validação S22, que consiste em verificar se o campo <b>Tipo de Cliente</b> está preenchido com <b>PF
 * </b> e se o campo <b>Modalidade</b> está preenchido com <b>1511</b>.
 */
public class RegraS22 extends ControleRegistroAvisoErro implements RegraValidacao<AbstractEvolucaoOperacao<?>> {

    public RegraS22(boolean isRegistrarErro) {
        super(isRegistrarErro);
    }

    public void validar(AbstractEvolucaoOperacao<?> eopEvolucaoOperacao, IRelatorioErro relatorioErro) {
        // A missing tipo de cliente skips the rule. The modalidade needs no null check because
        // equals is called on the constant.
        if (eopEvolucaoOperacao != null && eopEvolucaoOperacao.getTipoCliente() != null) {
            this.realizaValidacaoRegra(eopEvolucaoOperacao, relatorioErro);
        }
    }

    /*
     * (non-Javadoc)
     * @see br.gov.eldara.scr2.parsing.validacao.regra.RegraValidacao#concluirValidacao(br.gov.eldara.scr2.parsing.validacao.
     * IRelatorioErro)
     */
    public void concluirValidacao(IRelatorioErro relatorioErro) {
    }

    /**
     * Realiza a validação da regra.
     * 
     * @param eopEvolucaoOperacao
     * @param relatorioErro
     * 
     * @see br.gov.eldara.scr2.parsing.validacao.regra.RegraValidacao#validar(java.lang.Object,
     *      br.gov.eldara.scr2.parsing.validacao.IRelatorioErro)
     */
    private void realizaValidacaoRegra(AbstractEvolucaoOperacao<?> eopEvolucaoOperacao, IRelatorioErro relatorioErro) {
        // Both conditions must hold: modalidade 1511 and a pessoa física client. Either one alone
        // registers nothing. A null modalidade compares unequal to the constant.
        if (ModalidadeOperacao.MODALIDADE_1511.equals(eopEvolucaoOperacao.getModalidade())
                && TipoCliente.isTipoPessoaFisica(eopEvolucaoOperacao.getTipoCliente())) {
            // The message goes through ControleRegistroAvisoErro with the isRegistrarErro flag
            // from the constructor. It carries remessa, parte and linha, but no contract code.
            super.registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_S22,
                    eopEvolucaoOperacao.getNumeroRemessa(), eopEvolucaoOperacao.getNumeroParteRemessa(),
                    eopEvolucaoOperacao.getNumeroLinha());
        }
    }

    /* (non-Javadoc)
     * @see br.gov.eldara.scr2.parsing.validacao.regra.RegraValidacao#concluirValidacaoPai(br.gov.eldara.scr2.parsing.validacao.IRelatorioErro)
     */
    public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
    }
}
