package br.gov.eldara.scr2.negocio.entidade.lps;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import br.gov.eldara.scr2.negocio.entidade.IfnInstFinanc;

import java.util.Locale;

import org.apache.wicket.util.convert.ConversionException;
import org.junit.jupiter.api.Test;

/**
 * CNPJ da instituição como o serializador RLA e o comparador de indícios o mostram
 * (IfnInstFinanc.getCNPJFormatado() = new CNPJConverter().convertToString(pk, locale padrão)), e a
 * volta do texto digitado que o autocomplete de instituições usa.
 */
class CNPJConverterTest {

    private final CNPJConverter conversor = new CNPJConverter();

    @Test
    void formataORaizDoCnpjNaMascaraCompletandoComZeros() {
        assertEquals("12.345.678", new IfnInstFinanc(12345678, "BANCO").getCNPJFormatado());
        assertEquals("00.000.191", new IfnInstFinanc(191, "BANCO").getCNPJFormatado());
    }

    @Test
    void leOTextoFormatadoDeVoltaERejeitaOQueNaoEhCnpj() {
        assertEquals(Integer.valueOf(191), conversor.convertToObject("00.000.191", Locale.getDefault()));
        assertEquals(Integer.valueOf(12345678), conversor.convertToObject("12345678", Locale.getDefault()));
        // o autocomplete cai na pesquisa por nome quando o conversor rejeita o texto
        assertThrows(ConversionException.class, () -> conversor.convertToObject("BANCO 12", Locale.getDefault()));
    }
}
