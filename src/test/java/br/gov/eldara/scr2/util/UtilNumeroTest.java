/*
 * Pins the number formatting, parsing and null-tolerant arithmetic of UtilNumero to concrete
 * inputs and outputs.
 */
package br.gov.eldara.scr2.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

class UtilNumeroTest {

    @Test
    void formataValoresParaTelaECelula() {
        assertEquals("1.234,50", UtilNumero.formatarBigDecimal(new BigDecimal("1234.5")));
        assertEquals("0,00", UtilNumero.formatarBigDecimal(null));
        // Values are shown in thousands with Brazilian separators: 1500000 becomes 1.500, 500
        // becomes 0,5 and zero a dash.
        assertEquals("1.500", UtilNumero.formatarBigDecimalEmMilhares(new BigDecimal("1500000")));
        assertEquals("0,5", UtilNumero.formatarBigDecimalEmMilhares(new BigDecimal("500")));
        assertEquals("-", UtilNumero.formatarBigDecimalEmMilhares(BigDecimal.ZERO));
        // 2.345 becomes 2.35, so the tie rounds up, and the XML form uses a dot.
        assertEquals("2.35", UtilNumero.formatarBigDecimalXML(new BigDecimal("2.345")));
        assertEquals("13 %", UtilNumero.formatarPercentual(new BigDecimal("12.7"), true));
    }

    @Test
    void converteESomaComNulos() {
        // Month/year "12/2011" becomes the integer 201112, year then month.
        assertEquals(Integer.valueOf(201112), UtilNumero.converterDatabase("12/2011"));
        assertNull(UtilNumero.getInteger("abc"));
        assertEquals(new BigDecimal("3"), UtilNumero.somar(new BigDecimal("1"), new BigDecimal("2")));
        // A null operand counts as zero here, while two null Integers sum to null.
        assertEquals(new BigDecimal("-2"), UtilNumero.subtrair(null, new BigDecimal("2")));
        assertNull(UtilNumero.somar((Integer) null, null));
    }

    @Test
    void zeroComCasasDecimaisEZero() {
        // Zero with scale 2 still counts as zero, which BigDecimal.equals against ZERO would not
        // give.
        assertTrue(UtilNumero.isZero(new BigDecimal("0.00")));
    }
}
