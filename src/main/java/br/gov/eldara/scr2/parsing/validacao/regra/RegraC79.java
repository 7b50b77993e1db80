/*
 * Checks one operation record, of either the EopEvolucaoOperacao or the CopCorrecaoOperacao kind,
 * and reports REGRA_C79 when it has no gross book value where one is required. The flow in validar
 * has a fixed order. First, any additional information whose INFCdTp code starts with "03" exempts
 * the record. Next, the rule applies only when TpFundos is null. Then VlrContabilBruto is read
 * from the holder that belongs to the record's subtype, and a missing value is reported only when
 * both the modality and the nature are in the two fixed lists. The end-of-validation hooks do
 * nothing, and the rule keeps no state between records.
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
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

/**
 * Implementação da regra <b>Regra C79</b>. </br></br> Descrição: </br>
 * Caso o campo TpFundos não esteja informado, o campo VlrContabilBruto deve estar informado
 * para as modalidades e naturezas listadas, quando o contrato não possuir qualquer informação
 * adicional com campo INFCdTp iniciado por 03.
 */
public class RegraC79 extends ControleRegistroAvisoErro implements RegraValidacao<AbstractEvolucaoOperacao<?>> {
    /**
     * Modalities for which a missing gross book value is reported. The list has no null entry, so
     * contains returns false for a null modality, and such a record is never reported.
     */
    private List<ModalidadeOperacao> listaModalidade1_11_13_14_18 = Arrays.asList(ModalidadeOperacao.MODALIDADE_0101,
            ModalidadeOperacao.MODALIDADE_0201, ModalidadeOperacao.MODALIDADE_0202, ModalidadeOperacao.MODALIDADE_0203,
            ModalidadeOperacao.MODALIDADE_0204, ModalidadeOperacao.MODALIDADE_0205, ModalidadeOperacao.MODALIDADE_0206,
            ModalidadeOperacao.MODALIDADE_0207, ModalidadeOperacao.MODALIDADE_0208, ModalidadeOperacao.MODALIDADE_0209,
            ModalidadeOperacao.MODALIDADE_0210, ModalidadeOperacao.MODALIDADE_0211, ModalidadeOperacao.MODALIDADE_0212,
            ModalidadeOperacao.MODALIDADE_0213, ModalidadeOperacao.MODALIDADE_0214, ModalidadeOperacao.MODALIDADE_0215,
            ModalidadeOperacao.MODALIDADE_0216, ModalidadeOperacao.MODALIDADE_0217, ModalidadeOperacao.MODALIDADE_0218,
            ModalidadeOperacao.MODALIDADE_0250, ModalidadeOperacao.MODALIDADE_0290, ModalidadeOperacao.MODALIDADE_0299,
            ModalidadeOperacao.MODALIDADE_0301, ModalidadeOperacao.MODALIDADE_0302, ModalidadeOperacao.MODALIDADE_0303,
            ModalidadeOperacao.MODALIDADE_0398, ModalidadeOperacao.MODALIDADE_0399, ModalidadeOperacao.MODALIDADE_0401,
            ModalidadeOperacao.MODALIDADE_0402, ModalidadeOperacao.MODALIDADE_0403, ModalidadeOperacao.MODALIDADE_0404,
            ModalidadeOperacao.MODALIDADE_0405, ModalidadeOperacao.MODALIDADE_0406, ModalidadeOperacao.MODALIDADE_0407,
            ModalidadeOperacao.MODALIDADE_0440, ModalidadeOperacao.MODALIDADE_0450, ModalidadeOperacao.MODALIDADE_0490,
            ModalidadeOperacao.MODALIDADE_0499, ModalidadeOperacao.MODALIDADE_0501, ModalidadeOperacao.MODALIDADE_0502,
            ModalidadeOperacao.MODALIDADE_0503, ModalidadeOperacao.MODALIDADE_0504, ModalidadeOperacao.MODALIDADE_0590,
            ModalidadeOperacao.MODALIDADE_0599, ModalidadeOperacao.MODALIDADE_0601, ModalidadeOperacao.MODALIDADE_0690,
            ModalidadeOperacao.MODALIDADE_0701, ModalidadeOperacao.MODALIDADE_0702, ModalidadeOperacao.MODALIDADE_0790,
            ModalidadeOperacao.MODALIDADE_0799, ModalidadeOperacao.MODALIDADE_0801, ModalidadeOperacao.MODALIDADE_0802,
            ModalidadeOperacao.MODALIDADE_0803, ModalidadeOperacao.MODALIDADE_0804, ModalidadeOperacao.MODALIDADE_0890,
            ModalidadeOperacao.MODALIDADE_0901, ModalidadeOperacao.MODALIDADE_0902, ModalidadeOperacao.MODALIDADE_0903,
            ModalidadeOperacao.MODALIDADE_0990, ModalidadeOperacao.MODALIDADE_1001, ModalidadeOperacao.MODALIDADE_1101,
            ModalidadeOperacao.MODALIDADE_1190, ModalidadeOperacao.MODALIDADE_1301, ModalidadeOperacao.MODALIDADE_1302,
            ModalidadeOperacao.MODALIDADE_1303, ModalidadeOperacao.MODALIDADE_1304, ModalidadeOperacao.MODALIDADE_1350,
            ModalidadeOperacao.MODALIDADE_1390, ModalidadeOperacao.MODALIDADE_1399, ModalidadeOperacao.MODALIDADE_1401,
            ModalidadeOperacao.MODALIDADE_1402, ModalidadeOperacao.MODALIDADE_1403, ModalidadeOperacao.MODALIDADE_1801,
            ModalidadeOperacao.MODALIDADE_1802, ModalidadeOperacao.MODALIDADE_1803, ModalidadeOperacao.MODALIDADE_1804,
            ModalidadeOperacao.MODALIDADE_1899);

    /**
     * Natures that must match at the same time as the modality list; a null nature also gives
     * false.
     */
    private List<NaturezaOperacao> listaNatureza1_2_3_11_13_14_15_32 = Arrays.asList(NaturezaOperacao.OP_01,
            NaturezaOperacao.OP_02, NaturezaOperacao.OP_03, NaturezaOperacao.OP_11, NaturezaOperacao.OP_13,
            NaturezaOperacao.OP_14, NaturezaOperacao.OP_15, NaturezaOperacao.OP_32);

    /**
     * Construtor Padrão.
     * 
     * @param isRegistrarErro
     *            flag de registrar aviso e erro
     */
    public RegraC79(boolean isRegistrarErro) {
        // The flag is handed to the superclass, and registrarMensagemRelatorioErro uses it when
        // the message is recorded.
        super(isRegistrarErro);
    }

    @Override
    public void validar(AbstractEvolucaoOperacao<?> eop, IRelatorioErro relatorioErro) {
        // Both flags are computed before the early return, so the additional-information list is
        // scanned even when TpFundos is set.
        boolean tpFundoNaoInformado = eop.getTpFundos() == null;
        boolean ehInformacaoAdicional03XX = ehInformacaoAdicional03XX(eop.getInformacoesAdicionais());

        // One "03"-prefixed code is enough to exempt the record, whatever its other fields hold.
        if (ehInformacaoAdicional03XX) {
            return;
        }

        if (tpFundoNaoInformado) {

            // The value stays null when the record is neither subtype or its holder is null, so
            // such records count as having no value.
            BigDecimal vlrContabilBruto = null;
            // The two subtypes keep the value in different holder types, so each one needs its own
            // cast and null check.
            if (eop instanceof EopEvolucaoOperacao) {
                ContInstrumentosFinanceirosRes4966 contInst = ((EopEvolucaoOperacao) eop)
                    .getContInstrumentosFinanceirosRes4966();
                if (contInst != null) {
                    vlrContabilBruto = contInst.getVlrContabilBruto();
                }
            } else if (eop instanceof CopCorrecaoOperacao) {
                CopContInstrumentosFinanceirosRes4966 contInst = ((CopCorrecaoOperacao) eop)
                    .getCopContInstrumentosFinanceirosRes4966();
                if (contInst != null) {
                    vlrContabilBruto = contInst.getVlrContabilBruto();
                }
            }

            // Only null counts as missing; a value of zero counts as informed and raises no
            // message.
            boolean informouVlrContBr = vlrContabilBruto != null;

            if (!informouVlrContBr) {
                // The modality and nature checks must both pass. For example, modality 0101 with
                // nature OP_01 and no value is reported, while the same record with a modality
                // outside the list is not.
                if (ehModalidade_1_11_13_14_18(eop.getModalidade())) {
                    if (ehNatureza_1_2_3_11_13_14_15_32(eop.getNatureza())) {

                        // The message identifies the record by remittance number, remittance part
                        // and line.
                        super.registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_C79,
                                eop.getNumeroRemessa(), eop.getNumeroParteRemessa(), eop.getNumeroLinha());
                    }
                }
            }
        }
    }

    @Override
    public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
        // Nessa ocasião não é feita qualquer validação.
    }

    @Override
    public void concluirValidacao(IRelatorioErro relatorioErro) {
        // Nessa ocasião não é feita qualquer validação.
    }

    /**
     * Returns true at the first entry whose type code starts with "03" and false for a null or
     * empty list. Entries with a null InfCdTp are skipped. For example, codes "0101" and "0302"
     * give true on the second entry.
     */
    private boolean ehInformacaoAdicional03XX(List<? extends AbstractInformacaoAdicional> listaInfoAdicional) {
        boolean ehInfoAdicional03XX = false;

        if (listaInfoAdicional != null && listaInfoAdicional.size() > 0) {
            for (AbstractInformacaoAdicional infoAdicional : listaInfoAdicional) {
                if ((infoAdicional.getInfCdTp() != null)
                        && (infoAdicional.getInfCdTp().getCodigo().startsWith("03"))) {
                    ehInfoAdicional03XX = true;
                    // Stops at the first match, because one match already decides the result.
                    break;
                }
            }
        }
        return ehInfoAdicional03XX;
    }

    private boolean ehModalidade_1_11_13_14_18(ModalidadeOperacao modalidade) {
        return listaModalidade1_11_13_14_18.contains(modalidade);
    }

    private boolean ehNatureza_1_2_3_11_13_14_15_32(NaturezaOperacao natureza) {
        return listaNatureza1_2_3_11_13_14_15_32.contains(natureza);
    }

}
