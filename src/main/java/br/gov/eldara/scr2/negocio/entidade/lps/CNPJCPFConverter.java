/*
 * Converts between screen text and stored digits for both CNPJ and CPF numbers. Input that matches
 * the CNPJ pattern, with or without separators, has its separators stripped; any other input has
 * its dots and hyphens removed. For display, a string of exactly fourteen digits is formatted as a
 * CNPJ. Any other string is stripped, left-padded with zeros to eleven characters and formatted as
 * a CPF.
 */
package br.gov.eldara.scr2.negocio.entidade.lps;

import br.gov.eldara.lps.view.converter.LPSConversionException;

import java.util.Locale;

import org.apache.commons.lang.StringUtils;
import org.apache.wicket.util.convert.IConverter;

public class CNPJCPFConverter implements IConverter {

    /**
     * CPF layout constants: eleven digits, with dots before positions 3 and 6 and a hyphen before
     * position 9, for example "012.345.678-90".
     */
    private static final int CPF_LENGTH = 11;
    private static final String CARACTER_PREENCHIMENTO = "0";
    private static final int LOCAL_ULTIMO_PONTO_CPF = 9;
    private static final int LOCAL_SEGUNDO_PONTO_CPF = 6;
    private static final int LOCAL_PRIMEIRO_PONTO_CPF = 3;
    private static final String TRACO_DELIM_DV = "-";
    private static final String PONTO_DELIM_NUMEROS = ".";
    private static final long serialVersionUID = 1L;
    private static final String ERROR_KEY = "CnpjCpfValidator";
    private static final int TAM_CHAR = 1;
    /**
     * CNPJ separator positions, counted in the string without separators. formataCnpj inserts from
     * the highest position down, so earlier insertions do not shift the later ones.
     */
    private static final int POS_PONTO1 = 2;
    private static final int POS_PONTO2 = 5;
    private static final int POS_BARRA = 8;
    private static final int POS_HIFEN = 12;
    private static final char HIFEN = '-';
    private static final char BARRA = '/';
    private static final char PONTO = '.';

    @Override
    public Object convertToObject(String value, Locale locale) {

        // Null input is rejected with the CnpjCpfValidator error key instead of being converted to
        // null.
        if (value == null) {
            throw new LPSConversionException(ERROR_KEY);
        }

        // Accepts 14 digits laid out as 2.3.3/4-2, where each dot, slash and hyphen may be present
        // or absent, for example "12.345.678/0001-90" or "12345678000190".
        if (value.matches("\\d{2}\\.?\\d{3}\\.?\\d{3}/?\\d{4}-?\\d{2}")) {
            if (StringUtils.isEmpty(value)) {
                return null;
            } else {
                return desformataCnpj(value);
            }
        }

        // Anything else is handled as a CPF-style value: "123.456.789-09" becomes "12345678909".
        // Blank input gives null.
        return removeFormat(value);
    }

    @Override
    public String convertToString(Object value, Locale locale) {

        // Null is shown as an empty field; values that are not strings fail with the error key.
        if (value == null) {
            return "";
        }

        if (!(value instanceof String)) {
            throw new LPSConversionException(ERROR_KEY);
        }

        // Only exactly fourteen digits are treated as a CNPJ; shorter values fall through to CPF
        // formatting.
        if (((String) value).matches("\\d{14}")) {
            return formataCnpj((String) value);
        }

        return addFormat((String) value);
    }
    
    /**
     * Example: "1234567890" (ten digits) gets one leading zero, becoming "01234567890", and is
     * shown as "012.345.678-90". Blank input returns null.
     */
    private String addFormat(String valor){
        String cpfFormatado = null;
        
        if (StringUtils.isNotBlank(valor)) {
            cpfFormatado = removeFormat(valor);
            StringBuilder sb = new StringBuilder(cpfFormatado);

            int posInicial = 0;
            // Inserts one zero at the front for each character missing from eleven; a value of
            // eleven or more characters gets none.
            for (int i = (CPF_LENGTH - cpfFormatado.length()); i > 0; i--) {
                sb.insert(posInicial, CARACTER_PREENCHIMENTO);
            }
            cpfFormatado = sb.toString();

            cpfFormatado = cpfFormatado.substring(0, LOCAL_PRIMEIRO_PONTO_CPF)
                    + PONTO_DELIM_NUMEROS + cpfFormatado.substring(LOCAL_PRIMEIRO_PONTO_CPF, LOCAL_SEGUNDO_PONTO_CPF)
                    + PONTO_DELIM_NUMEROS + cpfFormatado.substring(LOCAL_SEGUNDO_PONTO_CPF, LOCAL_ULTIMO_PONTO_CPF)
                    + TRACO_DELIM_DV + cpfFormatado.substring(LOCAL_ULTIMO_PONTO_CPF, CPF_LENGTH);

        }
        return cpfFormatado;
    }
    
    /**
     * Removes only dots and hyphens, not slashes, and trims the ends. Null or blank input returns
     * null.
     */
    public String removeFormat(String valor){
        if (StringUtils.isNotBlank(valor)) {
            String semPontos = StringUtils.remove(valor, PONTO_DELIM_NUMEROS).trim();
            return StringUtils.remove(semPontos, TRACO_DELIM_DV).trim();
        }
        return null;
    }

    /**
     * Fourteen characters is taken as already bare. Otherwise each separator is removed where present.
     * Positions count after earlier deletions: 2, 5, 8, 12 in "12.345.678/0001-90" give
     * "12345678000190".
     */
    protected String desformataCnpj(String value) {
        if (value.length() == 14) {
            return value;
        }

        StringBuilder sb = new StringBuilder(value);
        if (sb.charAt(POS_PONTO1) == PONTO) {
            sb.delete(POS_PONTO1, POS_PONTO1 + TAM_CHAR);
        }
        if (sb.charAt(POS_PONTO2) == PONTO) {
            sb.delete(POS_PONTO2, POS_PONTO2 + TAM_CHAR);
        }
        if (sb.charAt(POS_BARRA) == BARRA) {
            sb.delete(POS_BARRA, POS_BARRA + TAM_CHAR);
        }
        if (sb.charAt(POS_HIFEN) == HIFEN) {
            sb.delete(POS_HIFEN, POS_HIFEN + TAM_CHAR);
        }

        return sb.toString();
    }

    protected String formataCnpj(String value) {
        // Example: "12345678000190" becomes "123456780001-90", then "12345678/0001-90", then
        // "12345.678/0001-90", and finally "12.345.678/0001-90".
        StringBuilder sb = new StringBuilder(value);
        sb.insert(POS_HIFEN, HIFEN);
        sb.insert(POS_BARRA, BARRA);
        sb.insert(POS_PONTO2, PONTO);
        sb.insert(POS_PONTO1, PONTO);
        return sb.toString();
    }
}
