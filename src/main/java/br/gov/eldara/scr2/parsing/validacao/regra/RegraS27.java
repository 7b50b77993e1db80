package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractInformacaoAdicional;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.NaturezaOperacao;
import br.gov.eldara.scr2.negocio.enums.TipoInformacaoAdicional;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

/**
 * Regra de validação S27, que consiste em verificar se o campo <b>Natureza de Operação</b> está preenchido com <b>OP-03
 * </b> e se o campo <b>Tipo de Informação Adicional</b> está preenchido com <b>1002</b>.
 */
public class RegraS27 extends ControleRegistroAvisoErro implements RegraValidacao<AbstractEvolucaoOperacao<?>> {

    /**
     * Construtor da classe.
     * 
     * @param isRegistrarErro
     */
    public RegraS27(boolean isRegistrarErro) {
        super(isRegistrarErro);
    }

    /*
     * (non-Javadoc)
     * @see br.gov.eldara.scr2.parsing.validacao.regra.RegraValidacao#validar(java.lang.Object,
     * br.gov.eldara.scr2.parsing.validacao.IRelatorioErro)
     */
    public void validar(AbstractEvolucaoOperacao<?> eopEvolucaoOperacao, IRelatorioErro relatorioErro) {
        // Operations flagged by getIndicadorSaida are exempt from this rule.
        if (eopEvolucaoOperacao.getIndicadorSaida()) {
            return;
        }
        // Only natureza OP-03 requires the 1002 information. Every other natureza returns here.
        if (!NaturezaOperacao.OP_03.equals(eopEvolucaoOperacao.getNatureza())) {
            return;
        }
        // Only whether count is zero matters, so repeated 1002 entries are accepted.
        int count = 0;
        for (AbstractInformacaoAdicional<?> info : eopEvolucaoOperacao.getInformacoesAdicionais()) {
            if (TipoInformacaoAdicional.INF_ADICIONAL_1002.equals(info.getInfCdTp())) {
                count++;
            }
        }
        // The rule requires a 1002 entry to be present. An empty list leaves count at zero and
        // registers the message once.
        if (count == 0) {
            super.registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_S27,
                    eopEvolucaoOperacao.getNumeroRemessa(), eopEvolucaoOperacao.getNumeroParteRemessa(),
                    eopEvolucaoOperacao.getNumeroLinha());
        }
    }

    /*
     * (non-Javadoc)
     * @see br.gov.eldara.scr2.parsing.validacao.regra.RegraValidacao#concluirValidacao(br.gov.eldara.scr2.parsing.validacao.
     * IRelatorioErro)
     */
    public void concluirValidacao(IRelatorioErro relatorioErro) {
    }

    /* (non-Javadoc)
     * @see br.gov.eldara.scr2.parsing.validacao.regra.RegraValidacao#concluirValidacaoPai(br.gov.eldara.scr2.parsing.validacao.IRelatorioErro)
     */
    public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
    }

}
