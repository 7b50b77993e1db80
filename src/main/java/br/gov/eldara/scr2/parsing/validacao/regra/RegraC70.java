/*
 * Reports REGRA_C70 for an operation that meets all of these conditions: no additional information
 * of a type starting with "03", no fund type, no accounting classification in its Res4966
 * financial-instrument data, a modality in the listed set and a nature in the listed set. The
 * classification is read from EopEvolucaoOperacao or CopCorrecaoOperacao through their own
 * getters. For any other subtype it stays null, so only the modality and nature decide. Each
 * operation is checked on its own and yields at most one message.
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

import java.util.Arrays;
import java.util.List;

/**
 * Validação que registra erro para as operações sem fundo informado e sem informação
 * adicional 03XX, cuja modalidade está na lista abaixo, cuja natureza da operação é
 * 01, 02, 03, 11, 13, 14, 15 ou 32 e que não possuem a classificação contábil
 * dos instrumentos financeiros informada.
 */
public class RegraC70 extends ControleRegistroAvisoErro implements
        RegraValidacao<AbstractEvolucaoOperacao<?>> {

    /**
     * Modalities checked, taken from code groups 01 to 11, 13, 14 and 18. Lookup is by enum
     * equality, so a null modality is never contained.
     */
    private List<ModalidadeOperacao> listaModalidade1_11_13_14_18 = Arrays
            .asList(ModalidadeOperacao.MODALIDADE_0101, ModalidadeOperacao.MODALIDADE_0201,
                    ModalidadeOperacao.MODALIDADE_0202, ModalidadeOperacao.MODALIDADE_0203,
                    ModalidadeOperacao.MODALIDADE_0204, ModalidadeOperacao.MODALIDADE_0205,
                    ModalidadeOperacao.MODALIDADE_0206, ModalidadeOperacao.MODALIDADE_0207,
                    ModalidadeOperacao.MODALIDADE_0208, ModalidadeOperacao.MODALIDADE_0209,
                    ModalidadeOperacao.MODALIDADE_0210, ModalidadeOperacao.MODALIDADE_0211,
                    ModalidadeOperacao.MODALIDADE_0212, ModalidadeOperacao.MODALIDADE_0213,
                    ModalidadeOperacao.MODALIDADE_0214, ModalidadeOperacao.MODALIDADE_0215,
                    ModalidadeOperacao.MODALIDADE_0216, ModalidadeOperacao.MODALIDADE_0217,
                    ModalidadeOperacao.MODALIDADE_0218, ModalidadeOperacao.MODALIDADE_0250,
                    ModalidadeOperacao.MODALIDADE_0290, ModalidadeOperacao.MODALIDADE_0299,
                    ModalidadeOperacao.MODALIDADE_0301, ModalidadeOperacao.MODALIDADE_0302,
                    ModalidadeOperacao.MODALIDADE_0303, ModalidadeOperacao.MODALIDADE_0398,
                    ModalidadeOperacao.MODALIDADE_0399, ModalidadeOperacao.MODALIDADE_0401,
                    ModalidadeOperacao.MODALIDADE_0402, ModalidadeOperacao.MODALIDADE_0403,
                    ModalidadeOperacao.MODALIDADE_0404, ModalidadeOperacao.MODALIDADE_0405,
                    ModalidadeOperacao.MODALIDADE_0406, ModalidadeOperacao.MODALIDADE_0407,
                    ModalidadeOperacao.MODALIDADE_0440, ModalidadeOperacao.MODALIDADE_0450,
                    ModalidadeOperacao.MODALIDADE_0490, ModalidadeOperacao.MODALIDADE_0499,
                    ModalidadeOperacao.MODALIDADE_0501, ModalidadeOperacao.MODALIDADE_0502,
                    ModalidadeOperacao.MODALIDADE_0503, ModalidadeOperacao.MODALIDADE_0504,
                    ModalidadeOperacao.MODALIDADE_0590, ModalidadeOperacao.MODALIDADE_0599,
                    ModalidadeOperacao.MODALIDADE_0601, ModalidadeOperacao.MODALIDADE_0690,
                    ModalidadeOperacao.MODALIDADE_0701, ModalidadeOperacao.MODALIDADE_0702,
                    ModalidadeOperacao.MODALIDADE_0790, ModalidadeOperacao.MODALIDADE_0799,
                    ModalidadeOperacao.MODALIDADE_0801, ModalidadeOperacao.MODALIDADE_0802,
                    ModalidadeOperacao.MODALIDADE_0803, ModalidadeOperacao.MODALIDADE_0804,
                    ModalidadeOperacao.MODALIDADE_0890, ModalidadeOperacao.MODALIDADE_0901,
                    ModalidadeOperacao.MODALIDADE_0902, ModalidadeOperacao.MODALIDADE_0903,
                    ModalidadeOperacao.MODALIDADE_0990, ModalidadeOperacao.MODALIDADE_1001,
                    ModalidadeOperacao.MODALIDADE_1101, ModalidadeOperacao.MODALIDADE_1190,
                    ModalidadeOperacao.MODALIDADE_1301, ModalidadeOperacao.MODALIDADE_1302,
                    ModalidadeOperacao.MODALIDADE_1303, ModalidadeOperacao.MODALIDADE_1304,
                    ModalidadeOperacao.MODALIDADE_1350, ModalidadeOperacao.MODALIDADE_1390,
                    ModalidadeOperacao.MODALIDADE_1399, ModalidadeOperacao.MODALIDADE_1401,
                    ModalidadeOperacao.MODALIDADE_1402, ModalidadeOperacao.MODALIDADE_1403,
                    ModalidadeOperacao.MODALIDADE_1801, ModalidadeOperacao.MODALIDADE_1802,
                    ModalidadeOperacao.MODALIDADE_1803, ModalidadeOperacao.MODALIDADE_1804,
                    ModalidadeOperacao.MODALIDADE_1899);

    /* Validar as naturezas 01, 02, 03, 11, 13, 14, 15 e 32 (REGRA_C70) */
    private List<NaturezaOperacao> listaNatureza1_2_3_11_13_14_15_32 = Arrays
            .asList(NaturezaOperacao.OP_01, NaturezaOperacao.OP_02, NaturezaOperacao.OP_03,
                    NaturezaOperacao.OP_11, NaturezaOperacao.OP_13, NaturezaOperacao.OP_14,
                    NaturezaOperacao.OP_15, NaturezaOperacao.OP_32);

    /**
     * The flag is only handed to ControleRegistroAvisoErro.
     */
    public RegraC70(final boolean isRegistrarErro) {
        super(isRegistrarErro);
    }

    @Override
    public void validar(final AbstractEvolucaoOperacao<?> eop, final IRelatorioErro relatorioErro) {

        // Checked first: any item with a type starting with "03" ends validation before the fund
        // type, classification, modality or nature are looked at.
        boolean ehInformacaoAdicional03XX = ehInformacaoAdicional03XX(eop.getInformacoesAdicionais());
        if (ehInformacaoAdicional03XX) {
            return;
        }

        // An operation with any fund type set is never reported by this rule.
        final boolean tpFundoNaoInformado = eop.getTpFundos() == null;
        if (tpFundoNaoInformado) {
            // Stays null unless one of the branches below finds both the container and its
            // classification.
            TipoClassificacaoAtiva tipoClassificacao = null;
            if (eop instanceof EopEvolucaoOperacao) {
                ContInstrumentosFinanceirosRes4966 contInst = ((EopEvolucaoOperacao) eop).getContInstrumentosFinanceirosRes4966();
                // A missing container is treated the same as a missing classification.
                if (contInst != null) {
                    tipoClassificacao = contInst.getClassificacaoContabil();
                }

            } else if (eop instanceof CopCorrecaoOperacao) {
                // Correction operations keep the same data in a Cop-prefixed container with its
                // own getter.
                CopContInstrumentosFinanceirosRes4966 contInst = ((CopCorrecaoOperacao) eop).getCopContInstrumentosFinanceirosRes4966();
                if (contInst != null) {
                    tipoClassificacao = contInst.getClassificacaoContabil();
               }
            }

            boolean informouClassAtFin = (tipoClassificacao != null);
            // All three conditions must hold. For example, modality 0101 with nature OP_01 and no
            // classification is reported, but the same operation with a modality outside the list
            // is not.
            if (!informouClassAtFin && ehModalidade_1_11_13_14_18(eop.getModalidade())
                    && ehNatureza_1_2_3_11_13_14_15_32(eop.getNatureza())) {

                // Uses the operation's own line number, unlike RegraC69, which passes 1.
                super.registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_C70,
                                                     eop.getNumeroRemessa(), eop.getNumeroParteRemessa(), eop.getNumeroLinha());
            }
        }
    }

    /**
     * Left empty: the rule's only fields are fixed lists, so there is no state to finish.
     */
    @Override
    public void concluirValidacaoPai(final IRelatorioErro relatorioErro) {
    }

    /**
     * Also empty, since all reporting happens in validar.
     */
    @Override
    public void concluirValidacao(final IRelatorioErro relatorioErro) {
    }

    /**
     * Same test as in RegraC67: a null or empty list gives false, and items with a null type are
     * skipped. The loop stops at the first type code starting with "03", such as "0301".
     */
    private boolean ehInformacaoAdicional03XX(final List<? extends AbstractInformacaoAdicional> listaInfoAdicional) {

        boolean ehInfoAdicional03XX = false;

        if (listaInfoAdicional != null && listaInfoAdicional.size() > 0) {
            for (AbstractInformacaoAdicional infoAdicional : listaInfoAdicional) {

                if (infoAdicional.getInfCdTp() != null && infoAdicional.getInfCdTp().getCodigo().startsWith("03")) {
                    ehInfoAdicional03XX = true;
                    break;
                }
            }
        }
        return ehInfoAdicional03XX;
    }

    private boolean ehModalidade_1_11_13_14_18(final ModalidadeOperacao modalidade) {
        // The ternary just returns the contains result. A modality outside the list, or null,
        // gives false.
        return listaModalidade1_11_13_14_18.contains(modalidade) ? true : false;
    }

    /**
     * Checks the natures listed in listaNatureza1_2_3_11_13_14_15_32. A null nature gives false.
     */
    private boolean ehNatureza_1_2_3_11_13_14_15_32(final NaturezaOperacao natureza) {
        // Compares enum constants by equality. For example, OP_11 gives true.
        return listaNatureza1_2_3_11_13_14_15_32.contains(natureza) ? true : false;
    }
}
