/*
 * Checks enum lookup by code, the SQL list builders in EnumUtil, the twelve-position month scale
 * in UtilConvertEscala and the description lists in UtilConvertAplicacoes.
 */
package br.gov.eldara.scr2.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import br.gov.eldara.scr2.negocio.entidade.AplicacaoCritica;
import br.gov.eldara.scr2.negocio.enums.AplicacaoCriticaEnum;
import br.gov.eldara.scr2.negocio.enums.EscalaDatabaseEnum;
import br.gov.eldara.scr2.negocio.enums.NaturezaOperacao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

/** EnumUtil, UtilConvertEscala e UtilConvertAplicacoes. */
class ConversoresEnumTest {

    @Test
    void enumPorCodigoComZerosAEsquerdaEListasParaSql() {
        assertEquals(NaturezaOperacao.OP_01, NaturezaOperacao.get(" 1 "));
        // Unknown and blank codes return null instead of throwing.
        assertNull(NaturezaOperacao.get("99"));
        assertNull(NaturezaOperacao.get("  "));
        // Char-coded enums are quoted and int-coded ones are bare, both in list order, inside
        // parentheses.
        assertEquals("('01','02')", EnumUtil.gerarListaEnumChar(Arrays.asList(NaturezaOperacao.OP_01, NaturezaOperacao.OP_02)));
        assertEquals("(1,12)", EnumUtil.gerarListaEnumInt(Arrays.asList(EscalaDatabaseEnum.JAN, EscalaDatabaseEnum.DEZ)));
    }

    @Test
    void escalaDeDozePosicoesViraMeses() {
        // Position i of the twelve characters stands for month i + 1, and '1' selects it.
        // "100000000001" marks the first and last months.
        assertEquals("JAN, DEZ", UtilConvertEscala.apresentarDescricoesDaEscalaString("100000000001"));
        List<EscalaDatabaseEnum> meses = UtilConvertEscala.apresentarDescricoesDaEscala("010000000010");
        assertEquals(Arrays.asList(EscalaDatabaseEnum.FEV, EscalaDatabaseEnum.NOV), meses);
        assertEquals("FEV, NOV", UtilConvertEscala.apresentarDescricoesDaEscala(meses));
        // A null scale gives an empty string.
        assertEquals("", UtilConvertEscala.apresentarDescricoesDaEscalaString(null));
    }

    @Test
    void aplicacoesEmOrdemDeDescricao() {
        // The list is built as NOVAS_REMESSAS then EVENTUAL. SemOrdenar keeps that order, while
        // the other method sorts by description, putting "Eventual" first.
        List<AplicacaoCritica> aplicacoes = new ArrayList<>();
        for (AplicacaoCriticaEnum e : Arrays.asList(AplicacaoCriticaEnum.NOVAS_REMESSAS, AplicacaoCriticaEnum.EVENTUAL)) {
            AplicacaoCritica a = new AplicacaoCritica();
            a.setAplicacaoCriticaEnum(e);
            aplicacoes.add(a);
        }
        assertEquals("Novas Remessas, Eventual", UtilConvertAplicacoes.apresentarDescricoesDaAplicacaoSemOrdenar(aplicacoes));
        assertEquals("Eventual, Novas Remessas", UtilConvertAplicacoes.apresentarDescricoesDaAplicacao(aplicacoes));
    }
}
