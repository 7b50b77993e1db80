package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.NaturezaOperacao;
import br.gov.eldara.scr2.negocio.enums.TipoCliente;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

/**
 * 
 * Regra de validação S23, que consiste em verificar se o campo <b>Tipo de Cliente</b> está preenchido com <b>PF
 * </b> e campo <b>Natureza da Operação</b> com <b>OP-04</b>.
 */
public class RegraS23 extends ControleRegistroAvisoErro implements RegraValidacao<AbstractEvolucaoOperacao<?>> {

    /**
     * Construtor da classe.
     * 
     * @param isRegistrarErro
     */
    public RegraS23(boolean isRegistrarErro) {
        // The flag is kept by the superclass and passed along with every message this rule
        // registers.
        super(isRegistrarErro);
    }

    /*
     * (non-Javadoc)
     * @see br.gov.eldara.scr2.parsing.validacao.regra.RegraValidacao#validar(java.lang.Object,
     * br.gov.eldara.scr2.parsing.validacao.IRelatorioErro)
     */
    public void validar(AbstractEvolucaoOperacao<?> eopEvolucaoOperacao, IRelatorioErro relatorioErro) {
        // Without a tipo de cliente the rule is skipped. A null natureza needs no check here
        // because equals is called on the constant.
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
     * Realiza a execução da regra de validação.
     * 
     * @param eopEvolucaoOperacao
     * @param relatorioErro
     * 
     * @see br.gov.eldara.scr2.parsing.validacao.regra.RegraValidacao#validar(java.lang.Object,
     *      br.gov.eldara.scr2.parsing.validacao.IRelatorioErro)
     */
    private void realizaValidacaoRegra(AbstractEvolucaoOperacao<?> eopEvolucaoOperacao, IRelatorioErro relatorioErro) {
        // The message is registered only when natureza is OP-04 and the client is pessoa física.
        // Either condition alone passes. A null natureza simply fails to match.
        if (NaturezaOperacao.OP_04.equals(eopEvolucaoOperacao.getNatureza())
                && TipoCliente.isTipoPessoaFisica(eopEvolucaoOperacao.getTipoCliente())) {
            // The message identifies the operation only by remessa, parte and linha, not by
            // contract code.
            super.registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_S23,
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
