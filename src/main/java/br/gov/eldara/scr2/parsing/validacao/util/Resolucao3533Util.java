/*
 * Checks operation data against fixed sets of enum codes: additional-information types, operation
 * natures, and modalities that count only for nature OP_01, plus a test for special characteristic
 * 35 that is handed to CaracteristicaEspecial. The sets are static, built once when the class
 * loads and only read afterwards, so every instance gives the same answers and no call order
 * matters. Each method reads one or two getters from the entity passed in and returns a boolean.
 */
package br.gov.eldara.scr2.parsing.validacao.util;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractInformacaoAdicional;
import br.gov.eldara.scr2.negocio.enums.CaracteristicaEspecial;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;
import br.gov.eldara.scr2.negocio.enums.NaturezaOperacao;
import br.gov.eldara.scr2.negocio.enums.TipoInformacaoAdicional;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class Resolucao3533Util {

    /**
     * Set of additional-information types for assignment or transfer: codes 0101 to 0105, 0701 to
     * 0707, and 1201. Any type not listed, including null, makes
     * isInfoAdicionalCessaoTransferencia return false.
     */
    private static final Set<TipoInformacaoAdicional> S_CESSAO_TRANSFERENCIA = new HashSet<TipoInformacaoAdicional>(
            Arrays.asList(TipoInformacaoAdicional.INF_ADICIONAL_0101, TipoInformacaoAdicional.INF_ADICIONAL_0102,
                    TipoInformacaoAdicional.INF_ADICIONAL_0103, TipoInformacaoAdicional.INF_ADICIONAL_0104,
                    TipoInformacaoAdicional.INF_ADICIONAL_0105, TipoInformacaoAdicional.INF_ADICIONAL_0701,
                    TipoInformacaoAdicional.INF_ADICIONAL_0702, TipoInformacaoAdicional.INF_ADICIONAL_0703,
                    TipoInformacaoAdicional.INF_ADICIONAL_0704, TipoInformacaoAdicional.INF_ADICIONAL_0705,
                    TipoInformacaoAdicional.INF_ADICIONAL_0706, TipoInformacaoAdicional.INF_ADICIONAL_0707,
                    TipoInformacaoAdicional.INF_ADICIONAL_1201));

    /**
     * Used only in isModalidadeValidacao, where the operation must also have nature OP_01.
     */
    private static final Set<ModalidadeOperacao> MODALIDADES = new HashSet<ModalidadeOperacao>(Arrays.asList(
            ModalidadeOperacao.MODALIDADE_1511, ModalidadeOperacao.MODALIDADE_1512,
            ModalidadeOperacao.MODALIDADE_1513, ModalidadeOperacao.MODALIDADE_2001,
            ModalidadeOperacao.MODALIDADE_2002));

    /**
     * OP_01 is not in this set, so an OP_01 operation is never caught here and is only judged by
     * modality.
     */
    private static final Set<NaturezaOperacao> NATUREZAS = new HashSet<NaturezaOperacao>(Arrays.asList(
            NaturezaOperacao.OP_04, NaturezaOperacao.OP_05, NaturezaOperacao.OP_11, NaturezaOperacao.OP_13,
            NaturezaOperacao.OP_14, NaturezaOperacao.OP_15));

    /**
     * Verifica se o tipo da informacao adicional e de cessao ou transferencia.
     */
    public boolean isInfoAdicionalCessaoTransferencia(
            final AbstractInformacaoAdicional<?> inf) {
        return S_CESSAO_TRANSFERENCIA.contains(inf.getInfCdTp());
    }

    /**
     * Verifica se a natureza da operacao esta entre as naturezas validadas.
     */
    public boolean isNaturezaValidacao(
            final AbstractEvolucaoOperacao<?> eopEvolucaoOperacao) {
        return NATUREZAS.contains(eopEvolucaoOperacao.getNatureza());
    }

    /**
     * Verifica se a operacao tem natureza 01 e modalidade entre as modalidades validadas.
     */
    public boolean isModalidadeValidacao(
            final AbstractEvolucaoOperacao<?> eopEvolucaoOperacao) {
        // Both conditions must hold. For example, nature OP_04 with modality 1511 gives false
        // here, while isNaturezaValidacao gives true for it. Using == works because enum constants
        // are singletons, and a null nature gives false before the set is checked.
        return eopEvolucaoOperacao.getNatureza() == NaturezaOperacao.OP_01
                && MODALIDADES.contains(eopEvolucaoOperacao.getModalidade());
    }

    /**
     * Verifica se a operacao possui a caracteristica especial 35.
     */
    public boolean isCaracteristicaEspecial35(
            final AbstractEvolucaoOperacao<?> eopEvolucaoOperacao) {
        // The trimmed characteristic string is passed, so surrounding spaces do not affect the
        // result; how 35 is found in it is decided by CaracteristicaEspecial.
        return CaracteristicaEspecial.isContemCaracteristicaEspecial(
                CaracteristicaEspecial.CARACTERISTICA_ESPECIAL_35,
                eopEvolucaoOperacao.getCaracteristicaEspecialTrim());
    }

}
