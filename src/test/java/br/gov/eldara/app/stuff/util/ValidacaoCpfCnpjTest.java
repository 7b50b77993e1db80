/*
 * Checks CPF and CNPJ validation: correct check digits with or without the mask, each wrong check
 * digit, a wrong length, null input, and a CPF made of one repeated digit.
 */
package br.gov.eldara.app.stuff.util;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ValidacaoCpfCnpjTest {

    @Test
    void cpfComDigitosCorretosEComMascaraEValido() {
        assertTrue(ValidacaoCpfCnpj.validaCpf("11144477735"));
        assertTrue(ValidacaoCpfCnpj.validaCpf("111.444.777-35"));
    }

    @Test
    void cpfComDigitoVerificadorErradoOuRepetidoEInvalido() {
        assertFalse(ValidacaoCpfCnpj.validaCpf("11144477736"), "segundo DV errado");
        assertFalse(ValidacaoCpfCnpj.validaCpf("11144477745"), "primeiro DV errado");
        // Repeated digits have to be refused by a separate rule. Under the standard check-digit
        // arithmetic, 11111111111 produces check digits 1 and 1, so it would otherwise pass.
        assertFalse(ValidacaoCpfCnpj.validaCpf("11111111111"));
        assertFalse(ValidacaoCpfCnpj.validaCpf("1114447773"));
        assertFalse(ValidacaoCpfCnpj.validaCpf(null));
    }

    @Test
    void cnpjComDigitosCorretosEValidoEComDigitoErradoNao() {
        assertTrue(ValidacaoCpfCnpj.validaCnpj("11.222.333/0001-81"));
        assertFalse(ValidacaoCpfCnpj.validaCnpj("11222333000182"), "segundo DV errado");
        assertFalse(ValidacaoCpfCnpj.validaCnpj("11222333000191"), "primeiro DV errado");
        assertFalse(ValidacaoCpfCnpj.validaCnpj("1122233300018"));
    }
}
