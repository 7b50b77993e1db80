/*
 * Checks one credit operation against the CNPJ/IF of its header and reports REGRA_S25 when an
 * additional-information entry of type 0102, 0103 or 0104 carries that same identifier. validar
 * screens out missing data and hands off to realizaValidacaoRegra, which compares each entry.
 * Messages go through the inherited registrarMensagemRelatorioErro, governed by the flag given at
 * construction. Both concluding methods do nothing, so the rule keeps no state between operations.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractInformacaoAdicional;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoInformacaoAdicional;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;
import br.gov.eldara.scr2.util.StringUtil;

/**
 * 
 * Regra de validação S25, que consiste em verificar se o campo <b>CNPJ/IF</b> do cabeçalho é igual aos campos <b>IF
 * Geradora da Informação</b>.
 */
public class RegraS25 extends ControleRegistroAvisoErro implements RegraValidacao<AbstractEvolucaoOperacao<?>> {

    /**
     * Construtor da classe.
     * 
     * @param isRegistrarErro
     */
    public RegraS25(boolean isRegistrarErro) {
        // The flag is stored by ControleRegistroAvisoErro and read whenever this rule reports
        // through registrarMensagemRelatorioErro.
        super(isRegistrarErro);
    }

    /*
     * (non-Javadoc)
     * @see br.gov.eldara.scr2.parsing.validacao.regra.RegraValidacao#validar(java.lang.Object,
     * br.gov.eldara.scr2.parsing.validacao.IRelatorioErro)
     */
    public void validar(AbstractEvolucaoOperacao<?> eopEvolucaoOperacao, IRelatorioErro relatorioErro) {
        // A null operation, client evolution or information list skips the rule with no message;
        // an empty list also produces none.
        if (eopEvolucaoOperacao != null && eopEvolucaoOperacao.getEvolucaoCliente() != null
                && eopEvolucaoOperacao.getInformacoesAdicionais() != null) {
            realizaValidacaoRegra(eopEvolucaoOperacao, relatorioErro);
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
        // The header value becomes text here but is passed through insereZeros with width 8 only
        // inside the loop, once per entry.
        String cnpjIfCabecalho = String.valueOf(eopEvolucaoOperacao.getEvolucaoCliente().getCnpjIf());
        // Every entry is checked, and each match reports separately, so two matching entries give
        // two messages for one line.
        for (AbstractInformacaoAdicional info : eopEvolucaoOperacao.getInformacoesAdicionais()) {
            // Calling equals on the constants lets a null entry type simply fail the test instead
            // of throwing.
            if ((TipoInformacaoAdicional.INF_ADICIONAL_0102.equals(info.getInfCdTp())
                    || TipoInformacaoAdicional.INF_ADICIONAL_0103.equals(info.getInfCdTp()) || TipoInformacaoAdicional.INF_ADICIONAL_0104
                        .equals(info.getInfCdTp()))
                    && StringUtil.insereZeros(cnpjIfCabecalho, 8).equals(info.getInfCdIdent())) {
                // The message carries the remessa number, its part and the line, but no contract
                // code.
                super.registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_S25,
                        eopEvolucaoOperacao.getNumeroRemessa(), eopEvolucaoOperacao.getNumeroParteRemessa(),
                        eopEvolucaoOperacao.getNumeroLinha());
            }
        }
    }

    /* (non-Javadoc)
     * @see br.gov.eldara.scr2.parsing.validacao.regra.RegraValidacao#concluirValidacaoPai(br.gov.eldara.scr2.parsing.validacao.IRelatorioErro)
     */
    public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
    }
}
