package br.gov.eldara.scr2.batch.recepcaodocumento.util;

/**
 * Funções auxiliares da recepção dos documentos do Cadastro Positivo (3065, 3067, 3068).
 */
public final class CadastroPositivoUtil {

    private static final int TAMANHO_ANO_MES = 6;

    /**
     * Não invocar.
     */
    private CadastroPositivoUtil() {
    }

    /**
     * Data-base (ano e mês da remessa) a partir da data da remessa <code>DtRms</code>: os dígitos
     * de ano e mês no formato "yyyyMM". Ex.: "2024-03-15" ou "2024-03-15T10:20:00" dá "202403".
     *
     * @param dtRms data da remessa no formato "yyyy-MM-dd" (ou "yyyyMMdd")
     * @return data-base "yyyyMM"
     * @throws IllegalArgumentException se a data não tem ano e mês
     */
    public static String converterDtRmsEmDatabase(final String dtRms) {
        if (dtRms == null) {
            throw new IllegalArgumentException("DtRms ausente.");
        }
        final String data = dtRms.trim();
        final String digitos = data.length() >= 7 && data.charAt(4) == '-'
                ? data.substring(0, 4) + data.substring(5, 7)
                : data;
        if (digitos.length() < TAMANHO_ANO_MES
                || !digitos.substring(0, TAMANHO_ANO_MES).chars().allMatch(Character::isDigit)) {
            throw new IllegalArgumentException("DtRms inválida: " + dtRms);
        }
        return digitos.substring(0, TAMANHO_ANO_MES);
    }
}
