/*
 * Replaces client codes with digits taken from a 64-bit hash, keeping the code's length. For 11-
 * and 14-character codes it appends check digits computed by UtilCPF or UtilCNPJ. Masking runs
 * only between ativar and desativar, and the static flag applies to every caller.
 */
package br.gov.eldara.scr2.parsing.util;

import br.gov.eldara.scr2.util.HashUtil;
import br.gov.eldara.scr2.util.StringUtil;
import br.gov.eldara.scr2.util.UtilCNPJ;
import br.gov.eldara.scr2.util.UtilCPF;

/**
 * Utilitária para mascarar os códigos dos clientes.
 *
 */
public final class MascaraCodigoCliente {
    private static final int DIGITOS_ESTABELECIMENTO = 4;
    private static final int TAMANHO_CNPJ_CURTO = 8;
    private static final int TAMANHO_CNPJ = 14;
    private static final int TAMANHO_CPF_CURTO = 9;
    private static final int TAMANHO_CPF = 11;
    /**
     * False until ativar is called, so mascarar returns its input unchanged by default.
     */
    private static boolean ativo;

    private MascaraCodigoCliente() {

    };

    public static void ativar() {
        ativo = true;
    }

    public static void desativar() {
        ativo = false;
    }
    

    /**
     * Makes the hash non-negative and writes it as decimal digits. It keeps the first tamanho
     * digits, or widens a shorter string with insereZeros. For example, a 19-digit hash with
     * tamanho 8 keeps its first eight digits.
     */
    private static String gerarHash(String codigo, int tamanho) {
        long hashNum = new HashUtil().hash64(codigo);

        if (hashNum < 0) {
            hashNum *= -1;
        }

        String retorno = Long.toString(hashNum);

        if (retorno.length() > tamanho) {
            retorno = retorno.substring(0, tamanho);
        } else {
            retorno = StringUtil.insereZeros(retorno, tamanho);
        }

        return retorno;
    }

    public static String mascarar(String codigoCliente) {
        String retorno;

        if (ativo) {
            if (codigoCliente == null || "".equals(codigoCliente)) {
                retorno = codigoCliente;
            } else {
                if (codigoCliente.length() == TAMANHO_CNPJ_CURTO) {
                    retorno = gerarHash(codigoCliente, TAMANHO_CNPJ_CURTO);
                } else if (codigoCliente.length() == TAMANHO_CPF) {
                    String hash = gerarHash(codigoCliente, TAMANHO_CPF_CURTO);
                    retorno = hash + new UtilCPF().calcularDVCPF(hash);
                } else if (codigoCliente.length() == TAMANHO_CNPJ) {
                    // The first eight digits are hashed from the root alone, so a 14-character
                    // code gets the same masked root as its eight-character root. Four digits
                    // hashed from the whole code follow, then the check digits.
                    StringBuffer cnpj = new StringBuffer();
                    cnpj.append(gerarHash(codigoCliente.substring(0, TAMANHO_CNPJ_CURTO), TAMANHO_CNPJ_CURTO));
                    cnpj.append(gerarHash(codigoCliente, DIGITOS_ESTABELECIMENTO));
                    retorno = cnpj + new UtilCNPJ().calcularDVCNPJ(cnpj.toString());
                } else {
                    retorno = gerarHash(codigoCliente, codigoCliente.length());
                }
            }
        } else {
            retorno = codigoCliente;
        }
        return retorno;
    }
}
