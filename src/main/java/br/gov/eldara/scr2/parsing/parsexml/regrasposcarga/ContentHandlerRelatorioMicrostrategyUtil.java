package br.gov.eldara.scr2.parsing.parsexml.regrasposcarga;

import br.gov.eldara.scr2.parsing.parsexml.regrasposcarga.enums.EnumBaseFormType;
import br.gov.eldara.scr2.parsing.parsexml.regrasposcarga.exception.DadoInvalidoException;
import br.gov.eldara.scr2.util.DateUtil;
import br.gov.eldara.scr2.util.StringUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Funções utilitários para auxiliar na manipulação da classe 
 * <code>AbstractContentHandlerRelatorioMicrostrategy</code>
 *
 */
public class ContentHandlerRelatorioMicrostrategyUtil {

    /**
     * Não invocar.
     */
    private ContentHandlerRelatorioMicrostrategyUtil() {
    }
    
    /** 
     * Realiza o tratamento através do <code>tipoDado</code> para o valor <code>dado</code>.
     * 
     * @param tipoDado define o modo de formatação de <code>dado</code>
     * @param dado valor a ser formatado
     * @param locale o tipo do local do valor
     * @return valor formatado
     * @throws DadoInvalidoException dado não pode ser convetido através do tipo de dado definido
     */
    public static String formataDado(EnumBaseFormType tipoDado, String dado, String locale) throws DadoInvalidoException {
        String dadoFormatado = null;
        // A null tipoDado makes the switch throw NullPointerException, which is not wrapped in
        // DadoInvalidoException.
        switch (tipoDado) {
        // The value is only trimmed; locale is not used here. Any exception is reported as
        // DadoInvalidoException.
        case BIGDECIMAL:
            try {
                dadoFormatado = formataDadoBigDecimal(dado, locale);
            } catch (Exception e) {
                throw new DadoInvalidoException(dado);
            }
            break;
        case DATE:
            try {
                dadoFormatado = formataDadoData(dado, locale);
            } catch (ParseException e) {
                throw new DadoInvalidoException(dado);
            }
            break;
        case NUMBER:
        case TEXT:
            dadoFormatado = dado.trim();
            break;
        default:
            dadoFormatado = dado.trim();
            break;
        }
        return dadoFormatado;
    }

    private static String formataDadoBigDecimal(String dado, String locale) {
        return dado.trim();
    }

    /**
     * Reads day/month/year unless locale is "US" in any case, then month/day/year. Output is
     * always dd/MM/yyyy. For example, "03/04/2020" with "US" gives "04/03/2020".
     */
    private static String formataDadoData(String dado, String locale) throws ParseException {
        // A new SimpleDateFormat is created per call because instances are not thread-safe.
        SimpleDateFormat originalFormat = null;
        if (StringUtil.isBlank(locale) || !locale.equalsIgnoreCase("US"))
            originalFormat = new SimpleDateFormat("dd/MM/yyyy");
        else
            originalFormat = new SimpleDateFormat("MM/dd/yyyy");
        originalFormat.setLenient(false);
        Date date = originalFormat.parse(dado);
        return DateUtil.getStringFromDate(date, "dd/MM/yyyy");
    }
    
}
