/*
 * Checks one operation-evolution record and reports REGRA_C73 through the inherited
 * registrarMensagemRelatorioErro when the effective interest rate is missing. validar first drops
 * out if any additional information has a type code starting with "03". It then reads the
 * accounting classification and the rate from the Res4966 block of whichever of the two concrete
 * record types it received. Only after that does it test the deferral method, classification,
 * modality and nature against three fixed lists. The rule keeps no state across records, so both
 * completion hooks do nothing.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractInformacaoAdicional;
import br.gov.eldara.scr2.negocio.entidade.ContInstrumentosFinanceirosRes4966;
import br.gov.eldara.scr2.negocio.entidade.CopContInstrumentosFinanceirosRes4966;
import br.gov.eldara.scr2.negocio.entidade.CopCorrecaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.EopEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;
import br.gov.eldara.scr2.negocio.enums.NaturezaOperacao;
import br.gov.eldara.scr2.negocio.enums.TipoClassificacaoAtiva;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class RegraC73
        extends ControleRegistroAvisoErro
        implements RegraValidacao<AbstractEvolucaoOperacao<?>> {

    /**
     * Modalities for which a missing rate is an error. It covers groups 01 to 11, 13, 14 and 18,
     * but unlike the list in RegraC74 it has no 12XX code. contains uses enum equality and the
     * list holds no null, so a null modality never matches.
     */
    private List<ModalidadeOperacao> listaModalidade1_11_13_14_18 =
            Arrays.asList(
                    ModalidadeOperacao.MODALIDADE_0101,
                    ModalidadeOperacao.MODALIDADE_0201,
                    ModalidadeOperacao.MODALIDADE_0202,
                    ModalidadeOperacao.MODALIDADE_0203,
                    ModalidadeOperacao.MODALIDADE_0204,
                    ModalidadeOperacao.MODALIDADE_0205,
                    ModalidadeOperacao.MODALIDADE_0206,
                    ModalidadeOperacao.MODALIDADE_0207,
                    ModalidadeOperacao.MODALIDADE_0208,
                    ModalidadeOperacao.MODALIDADE_0209,
                    ModalidadeOperacao.MODALIDADE_0210,
                    ModalidadeOperacao.MODALIDADE_0211,
                    ModalidadeOperacao.MODALIDADE_0212,
                    ModalidadeOperacao.MODALIDADE_0213,
                    ModalidadeOperacao.MODALIDADE_0214,
                    ModalidadeOperacao.MODALIDADE_0215,
                    ModalidadeOperacao.MODALIDADE_0216,
                    ModalidadeOperacao.MODALIDADE_0217,
                    ModalidadeOperacao.MODALIDADE_0218,
                    ModalidadeOperacao.MODALIDADE_0250,
                    ModalidadeOperacao.MODALIDADE_0290,
                    ModalidadeOperacao.MODALIDADE_0299,
                    ModalidadeOperacao.MODALIDADE_0301,
                    ModalidadeOperacao.MODALIDADE_0302,
                    ModalidadeOperacao.MODALIDADE_0303,
                    ModalidadeOperacao.MODALIDADE_0398,
                    ModalidadeOperacao.MODALIDADE_0399,
                    ModalidadeOperacao.MODALIDADE_0401,
                    ModalidadeOperacao.MODALIDADE_0402,
                    ModalidadeOperacao.MODALIDADE_0403,
                    ModalidadeOperacao.MODALIDADE_0404,
                    ModalidadeOperacao.MODALIDADE_0405,
                    ModalidadeOperacao.MODALIDADE_0406,
                    ModalidadeOperacao.MODALIDADE_0407,
                    ModalidadeOperacao.MODALIDADE_0440,
                    ModalidadeOperacao.MODALIDADE_0450,
                    ModalidadeOperacao.MODALIDADE_0490,
                    ModalidadeOperacao.MODALIDADE_0499,
                    ModalidadeOperacao.MODALIDADE_0501,
                    ModalidadeOperacao.MODALIDADE_0502,
                    ModalidadeOperacao.MODALIDADE_0503,
                    ModalidadeOperacao.MODALIDADE_0504,
                    ModalidadeOperacao.MODALIDADE_0590,
                    ModalidadeOperacao.MODALIDADE_0599,
                    ModalidadeOperacao.MODALIDADE_0601,
                    ModalidadeOperacao.MODALIDADE_0690,
                    ModalidadeOperacao.MODALIDADE_0701,
                    ModalidadeOperacao.MODALIDADE_0702,
                    ModalidadeOperacao.MODALIDADE_0790,
                    ModalidadeOperacao.MODALIDADE_0799,
                    ModalidadeOperacao.MODALIDADE_0801,
                    ModalidadeOperacao.MODALIDADE_0802,
                    ModalidadeOperacao.MODALIDADE_0803,
                    ModalidadeOperacao.MODALIDADE_0804,
                    ModalidadeOperacao.MODALIDADE_0890,
                    ModalidadeOperacao.MODALIDADE_0901,
                    ModalidadeOperacao.MODALIDADE_0902,
                    ModalidadeOperacao.MODALIDADE_0903,
                    ModalidadeOperacao.MODALIDADE_0990,
                    ModalidadeOperacao.MODALIDADE_1001,
                    ModalidadeOperacao.MODALIDADE_1101,
                    ModalidadeOperacao.MODALIDADE_1190,
                    ModalidadeOperacao.MODALIDADE_1301,
                    ModalidadeOperacao.MODALIDADE_1302,
                    ModalidadeOperacao.MODALIDADE_1303,
                    ModalidadeOperacao.MODALIDADE_1304,
                    ModalidadeOperacao.MODALIDADE_1350,
                    ModalidadeOperacao.MODALIDADE_1390,
                    ModalidadeOperacao.MODALIDADE_1399,
                    ModalidadeOperacao.MODALIDADE_1401,
                    ModalidadeOperacao.MODALIDADE_1402,
                    ModalidadeOperacao.MODALIDADE_1403,
                    ModalidadeOperacao.MODALIDADE_1801,
                    ModalidadeOperacao.MODALIDADE_1802,
                    ModalidadeOperacao.MODALIDADE_1803,
                    ModalidadeOperacao.MODALIDADE_1804,
                    ModalidadeOperacao.MODALIDADE_1899);

    /**
     * Natures that make the rule apply. A record whose nature is null or outside these eight
     * values is never reported.
     */
    private List<NaturezaOperacao> listaNatureza1_2_3_11_13_14_15_32 =
            Arrays.asList(
                    NaturezaOperacao.OP_01,
                    NaturezaOperacao.OP_02,
                    NaturezaOperacao.OP_03,
                    NaturezaOperacao.OP_11,
                    NaturezaOperacao.OP_13,
                    NaturezaOperacao.OP_14,
                    NaturezaOperacao.OP_15,
                    NaturezaOperacao.OP_32);
    
    /**
     * Only these two classifications require the rate. Any other informed classification passes
     * even with method "N" and no rate.
     */
    private List<TipoClassificacaoAtiva> listClasAtFin = 
    		Arrays.asList(
    				TipoClassificacaoAtiva.CUSTO_AMORTIZADO,
    				TipoClassificacaoAtiva.VLR_JUSTO_ABRANGENTE);

    /**
     * The flag is passed unchanged to ControleRegistroAvisoErro; this class never reads it.
     */
    public RegraC73(boolean isRegistrarErro) {
        super(isRegistrarErro);
    }

    /**
     * The order of steps matters. The 03XX exemption comes before any Res4966 data is read, and
     * both early returns come before the five-part condition. A record with a blank method or no
     * classification is therefore never reported, whatever its rate, modality or nature.
     */
    @Override
    public void validar(AbstractEvolucaoOperacao<?> eop, IRelatorioErro relatorioErro) {
        boolean ehInformacaoAdicional03XX = this.ehInformacaoAdicional03XX(eop.getInformacoesAdicionais());
        if (ehInformacaoAdicional03XX) {
            // se possuir as Informações Adicionais 03XX, não realizar a validação
            return;
        }
        
        // Both stay null when the record is neither an EopEvolucaoOperacao nor a
        // CopCorrecaoOperacao, or when its Res4966 block is absent. The guard below then returns
        // without reporting.
        TipoClassificacaoAtiva tipoClassificacao = null;
        BigDecimal tje = null;
        
        // The two record types carry different Res4966 block classes that expose the same two
        // getters, so each branch casts and reads its own block.
        if (eop instanceof EopEvolucaoOperacao) {
        	ContInstrumentosFinanceirosRes4966 contInst = 
        			((EopEvolucaoOperacao) eop).getContInstrumentosFinanceirosRes4966();
        	if (contInst != null) {
        		tipoClassificacao = contInst.getClassificacaoContabil();
        		tje = contInst.getTxJurosEfetiva();
        	}
        }else if (eop instanceof CopCorrecaoOperacao) {
        	CopContInstrumentosFinanceirosRes4966 contInst =
        			((CopCorrecaoOperacao) eop).getCopContInstrumentosFinanceirosRes4966();
        	if (contInst != null) {
        		tipoClassificacao = contInst.getClassificacaoContabil();
        		tje = contInst.getTxJurosEfetiva();
        	}
        }
        
        boolean informouClasAtFin = (tipoClassificacao != null);
        // A missing method or classification means the rule does not apply. isBlank treats null,
        // empty and whitespace alike, so from here on metodDifTJE is non-null and the equals call
        // below cannot throw.
        if (StringUtils.isBlank(eop.getMetodDifTJE()) || !informouClasAtFin) {
            return;
        }
        
        boolean informouTJE = (tje != null);
        
        String metodDifTJE = eop.getMetodDifTJE();
        
        // Erro se:
        // a) Método de diferimento da TJE = 'N' e
        // b) Campo 'classificacaoContabil' informado e igual a custo amortizado
        //    ou valor justo abrangente e
        // c) campo 'txJurosEfetiva' não informado e
        // d) campo 'modalidade' na lista de modalidades e
        // e) campo 'natureza' ∈ {1,2,3,11,13,14,15,32}
        if (metodDifTJE.equals("N") &&
        	informouClasAtFin &&
        	this.listClasAtFin.contains(tipoClassificacao) &&
            !informouTJE &&
            this.ehModalidade_1_11_13_14_18(eop.getModalidade()) &&
            this.ehNatureza_1_2_3_11_13_14_15_32(eop.getNatureza())) {
            // The report carries the remittance number, remittance part and line. Example: method
            // "N", classification CUSTO_AMORTIZADO, no rate, modality MODALIDADE_0101 and nature
            // OP_02 reaches here. Method "n" would not, since equals is case-sensitive, and
            // MODALIDADE_1201 would not, since it is absent from the list.
            super.registrarMensagemRelatorioErro(
                    relatorioErro,
                    Mensagem.REGRA_C73,
                    eop.getNumeroRemessa(),
                    eop.getNumeroParteRemessa(),
                    eop.getNumeroLinha());
        } 



        // This point is reached whether or not a message was registered. validar gives the caller
        // no result; its only effect is on relatorioErro.
        return;
    }

    /**
     * Nothing is accumulated between records, so there is nothing to report when the parent
     * validation ends.
     */
    @Override
    public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
    }

    /**
     * Empty for the same reason: every decision is made per record inside validar.
     */
    @Override
    public void concluirValidacao(IRelatorioErro relatorioErro) {
    }

    /**
     * Returns true at the first entry whose type code starts with "03". For example, "0301"
     * matches and "0103" does not. A null or empty list gives false, and entries with a null type
     * are skipped.
     */
    private boolean ehInformacaoAdicional03XX(List<? extends AbstractInformacaoAdicional> listaInfoAdicional) {
        boolean ehInfoAdicional03XX = false;
        if (listaInfoAdicional != null && ((listaInfoAdicional.size() > 0))) {
            for (AbstractInformacaoAdicional infoAdicional : listaInfoAdicional) {
                if ((infoAdicional.getInfCdTp() != null) && (infoAdicional.getInfCdTp().getCodigo().startsWith("03"))) {
                    ehInfoAdicional03XX = true;
                    break;
                }
            }
        }
        return ehInfoAdicional03XX;
    }

    /**
     * Plain membership test on the fixed modality list; null gives false.
     */
    private boolean ehModalidade_1_11_13_14_18(ModalidadeOperacao modalidade) {
        return this.listaModalidade1_11_13_14_18.contains(modalidade);
    }

    /**
     * Plain membership test on the fixed nature list; null gives false.
     */
    private boolean ehNatureza_1_2_3_11_13_14_15_32(NaturezaOperacao natureza) {
        return this.listaNatureza1_2_3_11_13_14_15_32.contains(natureza);
    }
}
