/*
 * Reports rule C72, the counterpart of C71: the application method code is "S" and a
 * financial-instrument stage was informed, for the same modality and nature group or a 19XX
 * modality with special characteristic "25". The stage is read from the Res4966 block of the
 * evolution or correction record, whichever the instance is. There is no exemption for "03"
 * additional information, so every record reaches the test. The lists are only read and the
 * conclusion hooks are empty, so each record is judged on its own.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import static br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao.*;
import static br.gov.eldara.scr2.negocio.enums.NaturezaOperacao.*;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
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

public class RegraC72 extends ControleRegistroAvisoErro
        implements RegraValidacao<AbstractEvolucaoOperacao<?>> {

    /**
     * Modalities that trigger the rule only together with a nature from the nature list. It holds
     * no 19XX entry.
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
     * Modalities 1901 to 1910 and 1999. For these the special characteristic "25" replaces the
     * nature test.
     */
    private List<ModalidadeOperacao> listaModalidade_19XX = Arrays.asList(
            MODALIDADE_1901, MODALIDADE_1902, MODALIDADE_1903, MODALIDADE_1904,
            MODALIDADE_1905, MODALIDADE_1906, MODALIDADE_1907, MODALIDADE_1908,
            MODALIDADE_1909, MODALIDADE_1910, MODALIDADE_1999
        );

    /**
     * Natures accepted alongside a modality from the first list.
     */
    private List<NaturezaOperacao> listaNatureza1_2_3_11_13_14_15_32 = Arrays.asList(
            OP_01, OP_02, OP_03, OP_11, OP_13, OP_14, OP_15, OP_32
        );

    /**
     * The flag is only forwarded to the base class.
     */
    public RegraC72(boolean isRegistrarErro) {
        super(isRegistrarErro);
    }

    @Override
    public void validar(AbstractEvolucaoOperacao<?> eop, IRelatorioErro relatorioErro) {

        String metodApPE = eop.getMetodApPE();
        // Remains null when the record is of neither class below or has no Res4966 block. In that
        // case the rule cannot fire.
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

        boolean informouEstInstFin = tipoEstagio != null;
        // Worked cases: method "S", a stage present, modality 0401 and nature OP_02 is reported.
        // The same record with no stage is not reported. Method "S", a stage present, modality
        // 1999 and characteristic "25" is reported. The characteristic is read only when the
        // modality is 19XX, and it must then be non-null because it is the receiver of equals.
        if ( (metodApPE != null && metodApPE.equals("S")) && informouEstInstFin &&
                ( (ehModalidade1_11_13_14_15_18_19(eop.getModalidade()) && ehNatureza_1_2_3_11_13_14_15_32(eop.getNatureza())) ||
                        (ehModalidade19(eop.getModalidade()) && eop.getCaracteristicaEspecial().equals("25")) )
            ) {
            // Remittance, part and line numbers identify the record in the report.
            super.registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_C72,
                        eop.getNumeroRemessa(),
                        eop.getNumeroParteRemessa(),
                        eop.getNumeroLinha());
        }

    }

    /**
     * Enum membership test. A null modality yields false.
     */
    private boolean ehModalidade1_11_13_14_15_18_19 (ModalidadeOperacao modalidade) {
        return (listaModalidade1_11_13_14_15_18_19.contains(modalidade));
    }

    private boolean ehModalidade19(ModalidadeOperacao modalidade) {
        return (listaModalidade_19XX.contains(modalidade));
    }

    private boolean ehNatureza_1_2_3_11_13_14_15_32 (NaturezaOperacao natureza) {
        return (listaNatureza1_2_3_11_13_14_15_32.contains(natureza));
    }

    /**
     * Nothing is accumulated across records, so there is nothing to finish here.
     */
    @Override
    public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
    }

    @Override
    public void concluirValidacao(IRelatorioErro relatorioErro) {
    }

}
