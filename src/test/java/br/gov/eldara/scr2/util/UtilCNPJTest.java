/*
 * Checks check-digit calculation, masking, zero padding and validation for CNPJ (UtilCNPJ) and CPF
 * (UtilCPF) numbers against fixed known values.
 */
package br.gov.eldara.scr2.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.gov.eldara.scr2.excecao.ExcecaoInfraScr;

import org.junit.jupiter.api.Test;

/** UtilCNPJ e UtilCPF: dígitos verificadores, máscaras e validação. */
class UtilCNPJTest {

    @Test
    void cnpjCalculaDvMascaraEValida() {
        UtilCNPJ util = new UtilCNPJ();
        // Standard mod-11 weights give 81: first digit, 102 mod 11 = 3 and 11 - 3 = 8; second,
        // with 8 appended, 120 mod 11 = 10 and 11 - 10 = 1.
        assertEquals("81", util.calcularDVCNPJ("112223330001"));
        assertEquals("12.345.678/0001-95", UtilCNPJ.insereMascaraCnpj("12345678000195"));
        assertEquals("12.345.678", UtilCNPJ.insereMascaraCnpj("12345678"));
        assertEquals("00000000000123", UtilCNPJ.preencheCnpjCompleto("123"));
        assertTrue(UtilCNPJ.isCNPJ("11222333000181"));
        assertFalse(util.isVerificarCNPJ("11222333000180"), "DV errado");
        assertTrue(util.isVerificarCNPJBasico("1.234.567"));
        assertFalse(util.isVerificarCNPJBasico("123456789"));
        // Ten digits instead of the twelve-digit base are rejected.
        assertThrows(ExcecaoInfraScr.class, () -> util.calcularDVCNPJ("1122233300"));
    }

    @Test
    void cpfCalculaDvMascaraEValida() {
        UtilCPF util = new UtilCPF();
        // Likewise 35: weights 10 down to 2 sum to 162, remainder 8, giving 3; weights 11 down to
        // 2 with 3 appended sum to 204, remainder 6, giving 5.
        assertEquals("35", util.calcularDVCPF("111444777"));
        assertEquals("111.444.777-35", UtilCPF.insereMascaraCpf("11144477735"));
        assertEquals("11144477735", UtilCPF.removeFormat("111.444.777-35"));
        assertTrue(util.isVerificarCPF("11144477735"));
        assertFalse(util.isVerificarCPF("11144477734"), "DV errado");
    }
}
