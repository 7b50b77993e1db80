/*
 * Checks DateUtil's data-base arithmetic (yyyyMM integers and strings), validation and conversion
 * between text, Date and Joda LocalDate.
 */
package br.gov.eldara.scr2.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;

import java.util.Date;
import java.util.MissingFormatArgumentException;

import org.joda.time.LocalDate;
import org.junit.jupiter.api.Test;

class DateUtilTest {

    @Test
    void databasesAnterioresEFinalDoMes() {
        // One month back from January crosses into December of the previous year.
        assertEquals(202312, DateUtil.getDatabaseAnterior(202401));
        // The second argument is the number of months to go back: 13 from 202401 gives 202212.
        assertEquals(202212, DateUtil.getDatabaseAnterior(202401, 13));
        assertEquals("03/2024", DateUtil.formatarDataBase("202403"));
        // Text that cannot be formatted is returned unchanged.
        assertEquals("abc", DateUtil.formatarDataBaseSemExcecao("abc"));
        // The last day of the month follows the calendar, so February 2024 ends on the 29th.
        assertEquals(new LocalDate(2024, 2, 29), DateUtil.irFinalMesLocalDate(new CodigoDataBase(202402)));
        // Surrounding spaces and the hyphen are dropped.
        assertEquals("202403", DateUtil.converterParaAAAAMM(" 2024-03 "));
    }

    @Test
    void dataBaseComMesTrezeOuCurtaNaoEhValida() {
        assertTrue(DateUtil.isDataBase("202412"));
        // A month of 13, a four-character value and non-digits are all rejected.
        assertFalse(DateUtil.isDataBase("202413"));
        assertFalse(DateUtil.isDataBase("2024"));
        assertFalse(DateUtil.isDataBase("abc"));
    }

    @Test
    void conversaoDeTextoEDatas() {
        Date data = DateUtil.getDateFromString("2024-03-05");
        assertEquals("05/03/2024", DateUtil.getDataComSinais(data));
        assertEquals("20240305", DateUtil.getStringFromDateSemSinal(data));
        assertEquals("05/03/2024", DateUtil.getStringFormatadoFromDate(new LocalDate(2024, 3, 5)));
        // Unparseable text gives null instead of throwing.
        assertNull(DateUtil.getDateFromString("data"));
        assertEquals("", DateUtil.getDataComSinais(null));
        // Parsing is strict: 29/02/2024 exists and 30/02/2024 does not.
        assertTrue(DateUtil.validaFormatoData("29/02/2024", DateUtil.FORMATO_DATA_COM_SINAIS));
        assertFalse(DateUtil.validaFormatoData("30/02/2024", DateUtil.FORMATO_DATA_COM_SINAIS));
        // An impossible date in year-month-day form makes convertStringToDate throw
        // MissingFormatArgumentException.
        assertThrows(MissingFormatArgumentException.class, () -> DateUtil.convertStringToDate("20240230", DateUtil.FORMATO_ANO_MES_DIA));
    }
}
