/*
 * Reports rule C71 for an operation evolution or correction record whose application method code
 * is "C" but which has no financial-instrument stage. The record must also be in the listed
 * modality and nature group, or be a 19XX modality with special characteristic "25". validar first
 * drops any record that carries additional information typed with a code starting with "03". It
 * then reads the stage from the Res4966 block of whichever of the two record classes it has, and
 * finally tests the lists. The lists are only read, and the conclusion hooks are empty, so nothing
 * carries over from one record to the next.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import static br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao.*;
import static br.gov.eldara.scr2.negocio.enums.NaturezaOperacao.*;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractInformacaoAdicional;
import br.gov.eldara.scr2.negocio.entidade.ContInstrumentosFinanceirosRes4966;
import br.gov.eldara.scr2.negocio.entidade.CopContInstrumentosFinanceirosRes4966;
import br.gov.eldara.scr2.negocio.entidade.CopCorrecaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.EopEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;
import br.gov.eldara.scr2.negocio.enums.NaturezaOperacao;
import br.gov.eldara.scr2.negocio.enums.TipoEstagioInstrumentoFinanceiro;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import java.util.Arrays;
import java.util.List;

public class RegraC71 extends ControleRegistroAvisoErro 
implements RegraValidacao<AbstractEvolucaoOperacao<?>> {

    /**
     * Modalities that trigger the rule only together with a nature from the nature list. No 19XX
     * modality appears here, so a 19XX record can match only through the characteristic "25"
     * branch.
     */
    private List<ModalidadeOperacao> listaModalidade1_11_13_14_15_18_19 = Arrays.asList (
            MODALIDADE_0101, MODALIDADE_0201, MODALIDADE_0202, MODALIDADE_0203, MODALIDADE_0204,
            MODALIDADE_0205, MODALIDADE_0206, MODALIDADE_0207, MODALIDADE_0208, MODALIDADE_0209,
            MODALIDADE_0210, MODALIDADE_0211, MODALIDADE_0212, MODALIDADE_0213, MODALIDADE_0214,
            MODALIDADE_0215, MODALIDADE_0216, MODALIDADE_0217, MODALIDADE_0218, MODALIDADE_0250,
            MODALIDADE_0290, MODALIDADE_0299, MODALIDADE_0301, MODALIDADE_0302, MODALIDADE_0303,
            MODALIDADE_0398, MODALIDADE_0399, MODALIDADE_0401, MODALIDADE_0402, MODALIDADE_0403,
            MODALIDADE_0404, MODALIDADE_0405, MODALIDADE_0406, MODALIDADE_0407, MODALIDADE_0440,
            MODALIDADE_0450, MODALIDADE_0490, MODALIDADE_0499, MODALIDADE_0501, MODALIDADE_0502,
            MODALIDADE_0503, MODALIDADE_0504, MODALIDADE_0590, MODALIDADE_0599, MODALIDADE_0601,
            MODALIDADE_0690, MODALIDADE_0701, MODALIDADE_0702, MODALIDADE_0790, MODALIDADE_0799,
            MODALIDADE_0801, MODALIDADE_0802, MODALIDADE_0803, MODALIDADE_0804, MODALIDADE_0890,
            MODALIDADE_0901, MODALIDADE_0902, MODALIDADE_0903, MODALIDADE_0990, MODALIDADE_1001,
            MODALIDADE_1101, MODALIDADE_1190, MODALIDADE_1201, MODALIDADE_1202, MODALIDADE_1203,
            MODALIDADE_1204, MODALIDADE_1205, MODALIDADE_1206, MODALIDADE_1290, MODALIDADE_1301,
            MODALIDADE_1302, MODALIDADE_1303, MODALIDADE_1304, MODALIDADE_1350, MODALIDADE_1390,
            MODALIDADE_1399, MODALIDADE_1401, MODALIDADE_1402, MODALIDADE_1403, MODALIDADE_1501,
            MODALIDADE_1502, MODALIDADE_1503, MODALIDADE_1504, MODALIDADE_1505, MODALIDADE_1590,
            MODALIDADE_1599, MODALIDADE_1801, MODALIDADE_1802, MODALIDADE_1803, MODALIDADE_1804,
            MODALIDADE_1899
         );

    /**
     * Modalities 1901 to 1910 and 1999. A record here matches when its special characteristic is
     * "25", whatever its nature.
     */
    private List<ModalidadeOperacao> listaModalidade_19XX = Arrays.asList(
            MODALIDADE_1901, MODALIDADE_1902, MODALIDADE_1903, MODALIDADE_1904,
            MODALIDADE_1905, MODALIDADE_1906, MODALIDADE_1907, MODALIDADE_1908,
            MODALIDADE_1909, MODALIDADE_1910, MODALIDADE_1999
        );

    /**
     * Natures accepted alongside a modality from the first list. They play no part in the 19XX
     * branch.
     */
    private List<NaturezaOperacao> listaNatureza1_2_3_11_13_14_15_32 = Arrays.asList(
            OP_01, OP_02, OP_03, OP_11, OP_13, OP_14, OP_15, OP_32
        );

    /**
     * The flag is only handed on to the base class, which decides how a message is recorded.
     */
    public RegraC71(boolean isRegistrarErro) {
        super(isRegistrarErro);
    }

    @Override
    public void validar(AbstractEvolucaoOperacao<?> eop, IRelatorioErro relatorioErro) {
        
        // Any additional information typed "03..." exempts the record. The early return below
        // therefore comes before the stage is looked up.
        boolean ehInformacaoAdicional03XX = ehInformacaoAdicional03XX (eop.getInformacoesAdicionais());
        String metodApPE = eop.getMetodApPE();

        if (ehInformacaoAdicional03XX)
            return;
        
        // Stays null for any record class other than the two handled below. Such records are then
        // treated as having no stage informed.
        TipoEstagioInstrumentoFinanceiro tipoEstagio = null;
        
        if (eop instanceof EopEvolucaoOperacao){
            EopEvolucaoOperacao result = (EopEvolucaoOperacao) eop;
            ContInstrumentosFinanceirosRes4966 contInst = result.getContInstrumentosFinanceirosRes4966();
            if (contInst != null){
                tipoEstagio = contInst.getEstagioInstFinanc();
            }
        }else if (eop instanceof CopCorrecaoOperacao){
            CopCorrecaoOperacao result = (CopCorrecaoOperacao) eop;
            CopContInstrumentosFinanceirosRes4966 contInst = result.getCopContInstrumentosFinanceirosRes4966();
            if (contInst != null){
                tipoEstagio = contInst.getEstagioInstFinanc();    
            }
        }
        
        // Only the presence of a stage counts here, not which stage it is.
        boolean informouEstInstFin = tipoEstagio != null;
        
        if (!informouEstInstFin) {
            // Worked cases: method "C", modality 0202, nature OP_01 and no stage is reported.
            // Method "C", modality 1905 and characteristic "25" is reported whatever the nature.
            // Modality 1905 with OP_01 and characteristic "10" is not reported. The characteristic
            // is the receiver of equals and, by short-circuit, is read only for 19XX modalities,
            // so it must be non-null there.
            if ( (metodApPE != null && metodApPE.equals("C")) &&
                    ( (ehModalidade1_11_13_14_15_18_19(eop.getModalidade()) && ehNatureza_1_2_3_11_13_14_15_32(eop.getNatureza())) ||
                            (ehModalidade19(eop.getModalidade()) && eop.getCaracteristicaEspecial().equals("25")) )
                ) {
                // Remittance number, part number and line number locate the offending record in
                // the message.
                super.registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_C71,
                            eop.getNumeroRemessa(),
                            eop.getNumeroParteRemessa(),
                            eop.getNumeroLinha());
            }
        }
    }
    
    /**
     * Returns true at the first item whose type is present and whose code starts with "03", such
     * as "0301". A null or empty list gives false. Items with no type are skipped, but a present
     * type must have a non-null code.
     */
    private boolean ehInformacaoAdicional03XX (List<? extends AbstractInformacaoAdicional> listaInfoAdicional) {
        
        boolean ehInfoAdicional03XX = false;
        if (listaInfoAdicional != null && listaInfoAdicional.size() > 0) {
            for (AbstractInformacaoAdicional informacaoAdicional: listaInfoAdicional) {
                if (informacaoAdicional.getInfCdTp() != null && informacaoAdicional.getInfCdTp().getCodigo().startsWith("03")) {
                    ehInfoAdicional03XX = true;
                    break;
                }
            }
        }
        return ehInfoAdicional03XX;
    }

    /**
     * A null modality is in neither list, so contains returns false.
     */
    private boolean ehModalidade19(ModalidadeOperacao modalidade) {
        return (listaModalidade_19XX.contains(modalidade));
    }
    
    /**
     * Both hooks are empty because each record is judged on its own fields alone.
     */
    @Override
    public void concluirValidacaoPai(IRelatorioErro relatorioErro) {}

    @Override
    public void concluirValidacao(IRelatorioErro relatorioErro) {}

    private boolean ehModalidade1_11_13_14_15_18_19 (ModalidadeOperacao modalidade) {
        return (listaModalidade1_11_13_14_15_18_19.contains(modalidade));
    }
    
    private boolean ehNatureza_1_2_3_11_13_14_15_32 (NaturezaOperacao natureza) {
        return (listaNatureza1_2_3_11_13_14_15_32.contains(natureza));
    }
}
