package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;
import br.gov.eldara.scr2.util.StringUtil;

/**
 * 
 * Regra de validação S24, que consiste em verificar se o campo <b>Código do Cliente</b> do cabeçalho e/ou do campo
 * <b>CNPJ/IF</b> ou <b>Código do Cliente</b> da operação.
 */
public class RegraS24 extends ControleRegistroAvisoErro implements RegraValidacao<AbstractEvolucaoOperacao<?>> {
   
    /**
     * This is the width the header CNPJ/IF is padded to. The padded value is compared with
     * String.equals, so width and leading zeros must match the client codes exactly.
     */
    private static final int OITO = 8;

    /**
     * Construtor da classe.
     * 
     * @param isRegistrarErro
     */
    public RegraS24(boolean isRegistrarErro) {
        super(isRegistrarErro);
    }

    /*
     * (non-Javadoc)
     * @see br.gov.eldara.scr2.parsing.validacao.regra.RegraValidacao#validar(java.lang.Object,
     * br.gov.eldara.scr2.parsing.validacao.IRelatorioErro)
     */
    public void validar(AbstractEvolucaoOperacao<?> eopEvolucaoOperacao, IRelatorioErro relatorioErro) {
        // Without the header client record there is no CNPJ/IF to compare, so the rule is skipped.
        if (eopEvolucaoOperacao != null && eopEvolucaoOperacao.getEvolucaoCliente() != null) {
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
     * Realiza a regra de validação S24
     * 
     * @param eopEvolucaoOperacao
     * @param relatorioErro
     * 
     * @see br.gov.eldara.scr2.parsing.validacao.regra.RegraValidacao#validar(java.lang.Object,
     *      br.gov.eldara.scr2.parsing.validacao.IRelatorioErro)
     */
    private void realizaValidacaoRegra(AbstractEvolucaoOperacao<?> eopEvolucaoOperacao, IRelatorioErro relatorioErro) {
        // The header CNPJ/IF is turned into text and padded to OITO characters, so it can be
        // compared with the text client codes.
        String cnpjIf = StringUtil.insereZeros(String.valueOf(eopEvolucaoOperacao.getEvolucaoCliente().getCnpjIf()), OITO);
        String codigoClienteEvolucao = eopEvolucaoOperacao.getEvolucaoCliente().getCodigoCliente();
        String codigoClienteOperacao = eopEvolucaoOperacao.getCodigoCliente();

        // A match against either the header client code or the operation's client code registers a
        // message. Matching both still gives one message. A null code just fails to match.
        if (cnpjIf.equals(codigoClienteEvolucao) || cnpjIf.equals(codigoClienteOperacao)) {
            super.registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_S24,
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
