package br.gov.eldara.scr2.util;

import br.gov.eldara.scr2.excecao.ExcecaoInfraScr;
import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.ZoneId;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.MissingFormatArgumentException;

import org.apache.commons.lang.StringUtils;
import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;
import org.joda.time.LocalTime;
import org.joda.time.ReadablePartial;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A classe DateUtil implementa operações sobre data.
 * 
 */
public final class DateUtil {
    /**
     * <code>LOCAL_BRASIL</code> constante que indica o Local como Brasil
     */
    public static final Locale LOCAL_BRASIL = new Locale("pt", "BR");

    /**
     * <code>FORMATO_MES_ANO</code> formato para mes/ano
     */
    public static final String FORMATO_MES_ANO = "MM/yyyy";

    /**
     * <code>FORMATO_ANO_MES_COM_BARRA</code> formato para ano/mes.
     */
    public static final String FORMATO_ANO_MES_COM_BARRA = "yyyy/MM";

    /**
     * <code>FORMATO_ANO_MES</code> formato para ano e mes sem separador.
     */
    public static final String FORMATO_ANO_MES = "yyyyMM";

    /**
     * <code>FORMATO_ANO_MES_DIA</code>
     */
    public static final String FORMATO_ANO_MES_DIA = "yyyyMMdd";

    /**
     * <code>FORMATO_DATA_HORA</code>
     */
    public static final String FORMATO_DATA_HORA = "yyyyMMddHHmm";

    /**
     * Nova constante para representar a data com sinais.
     */
    public static final String FORMATO_DATA_COM_SINAIS = "dd/MM/yyyy";

    /**
     * Nova constante para representar a data com sinais.
     */
    public static final String FORMATO_DATA_COM_SINAIS_US = "MM/dd/yyyy";

    /**
     * Nova constante para representar o ano mês dia com separadores.
     */
    public static final String FORMATO_ANO_MES_DIA_COM_SINAIS
        = "yyyy/MM/dd";

    /**
     * Nova constante para representar o ano mês dia hora com separadores.
     */
    public static final String FORMATO_ANO_MES_DIA_HORA
        = "yyyy/MM/dd HH:mm:ss";
    
    /**
     * Constante para o formato de data e hora.
     */
    public static final String FORMATO_DIA_MES_ANO_HORA
    		= "dd/MM/yyyy HH:mm:ss";
    
    /**
     * Nova constante para representar o ano mês com separadores.
     */
    public static final String FORMATO_DATA_ANO_MES = "yyyy-MM";

    /**
     * Constante para o formato de data yyyy-MM-dd
     */
    public static final String FORMATO_YYYY_MM_DD = "yyyy-MM-dd";

    /**
     * A constante <code>SEIS_INTEIRO</code>.
     */
    private static final int SEIS_INTEIRO = 6;

    /**
     * A constante <code>QUATRO_INTEIRO</code>.
     */
    private static final int QUATRO_INTEIRO = 4;

    /**
     * A constante <code>ZERO_INTEIRO</code>.
     */
    private static final int ZERO_INTEIRO = 0;

    /**
     * A constante <code>DOZE_INTEIRO</code>.
     */
    private static final int DOZE_INTEIRO = 12;

    /**
     * A constante <code>DATA_HORA_MAXIMA</code>.
     */
    private static final String DATA_HORA_MAXIMA = "2900-01-01";

    /**
     * A constante <code>DATA_HORA_MINIMA</code>.
     */
    private static final String DATA_HORA_MINIMA = "1700-01-01";

    /**
     * Nova constante para representar a data completa.
     */
    private static final SimpleDateFormat FORMATO_DATA_COMPLETA_YYYY_MM_DD =
        new SimpleDateFormat("yyyy-MM-dd", LOCAL_BRASIL);

    /**
     * A constante <code>FORMATO_DATA_COMPLETA_DD_MM_YYYY</code> Constante
     * estática do tipo SimpleDateFormat que define o formato dd/MM/yyyy.
     */
    private static final SimpleDateFormat FORMATO_DATA_COMPLETA_DD_MM_YYYY =
        new SimpleDateFormat("dd/MM/yyyy", LOCAL_BRASIL);

    /**
     * A constante <code>FORMATO_DATA_HORA_COMPLETA</code> Constante estática
     * do tipo SimpleDateFormat que define o formato yyyy-MM-dd HH:mm.
     */
    private static final SimpleDateFormat FORMATO_DATA_HORA_COMPLETA =
        new SimpleDateFormat("yyyy-MM-dd HH:mm", LOCAL_BRASIL);

    /**
     * A constante <code>FORMATO_DATA_HORA_COMPLETA_SS</code>.
     */
    private static final SimpleDateFormat FORMATO_DATA_HORA_COMPLETA_SS =
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", LOCAL_BRASIL);

    /**
     * A constante <code>FORMATO_DATA_COMPLETA_SEM_SINAL</code> Constante
     * estática do tipo SimpleDateFormat que define o formato sem sinal
     * de separacao para datas.
     */
    private static final SimpleDateFormat FORMATO_DATA_COMPLETA_SEM_SINAL =
        new SimpleDateFormat("yyyyMMdd", LOCAL_BRASIL);
    
    /**
     *
     * <code>FORMATO_DATA_COM_ANO_MES_COM_SINAL</code> Constante
     * estática do tipo SimpleDateFormat que define o formato para datas no
     * formato ano/mes com separador.
     */
    private static final SimpleDateFormat FORMATO_DATA_COM_ANO_MES_COM_SINAL =
    		new SimpleDateFormat("yyyy-MM", LOCAL_BRASIL);
    
    /**
     * A constante <code>FORMATO_DATA_COMPACTA</code> Constante estática do
     * tipo SimpleDateFormat que define o formato yyyyMMdd.
     */
    private static final SimpleDateFormat FORMATO_DATA_COMPACTA =
        new SimpleDateFormat("yyyyMMdd", LOCAL_BRASIL);

    /**
     * A constante <code>FORMATO_DATA_COMPACTA_COM_SINAIS</code>. Constante
     * estática do tipo SimpleDateFormat que define o formato dd/MM/yyyy.
     */
    private static final SimpleDateFormat FORMATO_DATA_COMPACTA_COM_SINAIS =
        new SimpleDateFormat("dd/MM/yyyy", LOCAL_BRASIL);

    /**
     * A constante <code>FORMATO_HORA_COM_SINAL</code>. Constante
     * estática do tipo SimpleDateFormat que define o formato de hora HH:mm.
     */
    private static final SimpleDateFormat FORMATO_HORA_COM_SINAL =
        new SimpleDateFormat("HH:mm", LOCAL_BRASIL);

    /**
     * A constante <code>FORMATO_HORA_SEM_SINAL</code>. Constante estática
     * do tipo SimpleDateFormat que define o formato de hora HHmm.
     */
    private static final SimpleDateFormat FORMATO_HORA_SEM_SINAL =
        new SimpleDateFormat("HHmm", LOCAL_BRASIL);

    /**
     * A constante <code>FORMATO_DATA_HORA_COM_SINAIS</code>. Constante
     * estática do tipo SimpleDateFormat que define o formato
     * dd/MM/yyyy HH:mm:ss.
     */
    private static final SimpleDateFormat FORMATO_DATA_HORA_COM_SINAIS =
        new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", LOCAL_BRASIL);

    /**
     * A constante <code>MSG_IMPOSSIVEL_CONVERTER_DATA</code>.
     */
    private static final String MSG_IMPOSSIVEL_CONVERTER_DATA =
        "Impossível converter data '%s'.";

    /**
     * A constante LOG.
     */
    private static final Logger LOG = LoggerFactory
        .getLogger(DateUtil.class);

    /**
     * Converte uma string no formato yyyy-MM-dd para data.
     *
     * @param value string a ser convertida.
     * @return a data, ou null se a string for nula ou inválida.
     */
    public static Date getDateFromString(final String value) {
        Date date = null;
        try {
            // Only ParseException is caught. The formatter is lenient by default, so out-of-range
            // fields roll over instead of failing: "2024-13-01" gives 1 January 2025, not null.
            // Parsing starts at the beginning of the text, and characters after a valid date are
            // ignored.
            if (value != null) {
                // SimpleDateFormat keeps parse and format state in its fields, so every shared
                // formatter in this class is used only inside a block synchronized on that same
                // instance. The result is read back from the formatter's Calendar, which format
                // has just set to the parsed instant, so the parse, the format and the read must
                // stay in one block.
                synchronized (DateUtil.FORMATO_DATA_COMPLETA_YYYY_MM_DD) {
                    DateUtil.FORMATO_DATA_COMPLETA_YYYY_MM_DD.format(DateUtil
                        .FORMATO_DATA_COMPLETA_YYYY_MM_DD
                        .parse(value));
                    date =
                        DateUtil.FORMATO_DATA_COMPLETA_YYYY_MM_DD.getCalendar()
                            .getTime();
                }
            }
        } catch (final ParseException e) {
            // The failure is logged at warn level and null is returned; no exception reaches the
            // caller.
            LOG.warn(String.format(
                MSG_IMPOSSIVEL_CONVERTER_DATA, value), e);
        }
        return date;
    }

    /**
     * Converte uma string no formato yyyy-MM-dd para data usando o tipo
     * SimpleDateFormat FORMATO_DATA_COMPLETA_YYYY_MM_DD, sem registrar log
     * em caso de erro.</br>
     *
     * @param value string a ser convertida.
     * @return a data, ou null se a string for nula ou inválida.
     */
    public static Date getDateFromStringSemLog(final String value) {
        Date date = null;
        try {
            if (value != null) {
                synchronized (DateUtil.FORMATO_DATA_COMPLETA_YYYY_MM_DD) {
                    // Same read-back through the shared Calendar as getDateFromString, under the
                    // same lock; only the logging differs.
                    DateUtil.FORMATO_DATA_COMPLETA_YYYY_MM_DD.format(DateUtil
                        .FORMATO_DATA_COMPLETA_YYYY_MM_DD.parse(value));
                    date =
                        DateUtil.FORMATO_DATA_COMPLETA_YYYY_MM_DD.getCalendar()
                            .getTime();
                }
            }
        } catch (final ParseException e) {
            // valor inválido: retorna null sem registrar log
        }
        return date;
    }

    /**
     * Returns null for null or unparsable input. The LocalDate is taken from the instant in the
     * default time zone.
     */
    public static LocalDate getLocalDateFromStringSemLog(final String value) {
        final Date dt = DateUtil.getDateFromStringSemLog(value);
        if (dt == null) {
            return null;
        }
        return new LocalDate(dt.getTime());
    }

    public static LocalDateTime getLocalDateTimeFromString(String daraHoraStr,
        String formato) {
        // The pattern uses Joda-Time syntax. Text that does not match raises
        // IllegalArgumentException instead of returning null.
        return LocalDateTime.parse(daraHoraStr,
            DateTimeFormat.forPattern(formato).withLocale(
                DateUtil.LOCAL_BRASIL));
    }

    /**
     * Converte uma string no formato dd/MM/yyyy para data usando o tipo
     * SimpleDateFormat.</br>
     *
     * @param value string a ser convertida.
     * @return a data, ou null se a string for nula ou inválida.
     */
    public static Date getDateFromStringDDMMYYYY(final String value) {
        Date date = null;
        try {
            if (value != null) {
                synchronized (DateUtil.FORMATO_DATA_COMPLETA_DD_MM_YYYY) {
                    DateUtil.FORMATO_DATA_COMPLETA_DD_MM_YYYY.format(DateUtil
                        .FORMATO_DATA_COMPLETA_DD_MM_YYYY.parse(value));
                    date =
                        DateUtil.FORMATO_DATA_COMPLETA_DD_MM_YYYY.getCalendar()
                            .getTime();
                }
            }
        } catch (final ParseException e) {
            LOG.warn(String.format(
                MSG_IMPOSSIVEL_CONVERTER_DATA, value), e);
        }
        return date;
    }

    /**
     * Converte uma string no formato yyyy-MM-dd HH:mm para data usando o tipo
     * SimpleDateFormat.</br>
     *
     * @param value string a ser convertida.
     * @return a data, ou null se a string for nula ou inválida.
     */
    public static Date getDateHoraFromString(final String value) {
        Date date = null;
        try {
            if (value != null) {
                synchronized (DateUtil.FORMATO_DATA_HORA_COMPLETA) {
                    DateUtil.FORMATO_DATA_HORA_COMPLETA.format(DateUtil
                        .FORMATO_DATA_HORA_COMPLETA
                        .parse(value));
                    date =
                        DateUtil.FORMATO_DATA_HORA_COMPLETA.getCalendar()
                            .getTime();
                }
            }
        } catch (final ParseException e) {
            LOG.warn(String.format(
                MSG_IMPOSSIVEL_CONVERTER_DATA, value), e);
        }
        return date;
    }

    /**
     * Converte uma data sem sinal para date usando o tipo SimpleDateFormat
     * FORMATO_DATA_COMPLETA_SEM_SINAL.</br>
     *
     * @param value string a ser convertida.
     * @return a data, ou null se a string for nula.
     */
    public static Date getDateFromStringSemSinal(final String value) {
        Date date = null;
        try {
            if (value != null) {
                synchronized (DateUtil.FORMATO_DATA_COMPLETA_SEM_SINAL) {
                    DateUtil.FORMATO_DATA_COMPLETA_SEM_SINAL.format(DateUtil
                        .FORMATO_DATA_COMPLETA_SEM_SINAL.parse(value));
                    date =
                        DateUtil.FORMATO_DATA_COMPLETA_SEM_SINAL.getCalendar()
                            .getTime();
                }
            }
        } catch (final ParseException e) {
            // Unlike the other parsers, a parse failure is logged at error level and rethrown as
            // ExcecaoInfraScr. Only null input returns null.
            LOG.error(String.format(
                MSG_IMPOSSIVEL_CONVERTER_DATA, value), e);
            throw new ExcecaoInfraScr(e);
        }
        return date;
    }

    /**
     * Retorna a data em string sem sinal.<br>
     * 
     * @param value data a ser usada na conversao.
     * @return data no formato String.
     */
    public static String getDateSemSinais(final Date value) {
        // Null gives "" rather than null. Every formatting getter here follows this rule.
        String retorno = "";
        if (value != null) {
            synchronized (FORMATO_DATA_COMPACTA) {
                retorno = FORMATO_DATA_COMPACTA.format(value);
            }
        }
        return retorno;
    }

    /**
     * Retorna a data em string com sinal (dd/MM/yyyy).<br>
     * 
     * @param value data a ser usada na conversao.
     * @return data no formato String.
     */
    public static String getDateComSinais(final Date value) {
        String retorno = "";
        if (value != null) {
            synchronized (DateUtil.FORMATO_DATA_COMPACTA_COM_SINAIS) {
                retorno =
                    DateUtil.FORMATO_DATA_COMPACTA_COM_SINAIS.format(value);
            }
        }
        return retorno;
    }

    /**
     * Retorna a hora da data em string com sinal (HH:mm).<br>
     * 
     * @param value data a ser usada na conversao.
     * @return data no formato String.
     */
    public static String getHoraComSinais(final Date value) {
        String retorno = "";
        if (value != null) {
            synchronized (DateUtil.FORMATO_HORA_COM_SINAL) {
                retorno = DateUtil.FORMATO_HORA_COM_SINAL.format(value);
            }
        }
        return retorno;
    }

    /**
     * Retorna a data e hora da data em string.<br>
     * 
     * @param value data a ser usada na conversao.
     * @return data no formato String dd/MM/yyyy HH:mm:ss
     */
    public static String getDataHoraComSinais(final Date value) {
        String retorno = "";
        if (value != null) {
            synchronized (DateUtil.FORMATO_DATA_HORA_COM_SINAIS) {
                retorno = DateUtil.FORMATO_DATA_HORA_COM_SINAIS.format(value);
            }
        }
        return retorno;
    }
    
    /**
     * Retorna a data e hora da data em string.<br>
     * O formato de retorno de data é: <tt>yyyy-MM-dd HH:mm:ss</tt>
     * 
     * @param value data a ser usada na conversao.
     * @return data no formato String
     */
    public static String getDataHora(final Date value) {
        String retorno = "";
        if (value != null) {
            synchronized (DateUtil.FORMATO_DATA_HORA_COMPLETA_SS) {
                retorno = DateUtil.FORMATO_DATA_HORA_COMPLETA_SS.format(value);
            }
        }
        return retorno;
    }
    
    /**
     * Retorna a data em string dd/MM/yyyy.<br>
     * 
     * @param value data a ser usada na conversao.
     * @return data no formato String.
     */
    public static String getDataComSinais(final Date value) {
        String retorno = "";
        if (value != null) {
            synchronized (DateUtil.FORMATO_DATA_COMPLETA_DD_MM_YYYY) {
                retorno =
                    DateUtil.FORMATO_DATA_COMPLETA_DD_MM_YYYY.format(value);
            }
        }
        return retorno;
    }

    /**
     * Retorna a data no formato yyyy-MM de acordo com o parâmetro recebido, ou
     * retorna "" (string vazia) se o parâmetro for nulo.
     * 
     * @param value data a ser usada na conversao.
     * @return data no formato String.
     */
    public static String getDataAnoMesComSinais(final Date value) {
        String retorno = "";
        if (value != null) {
            synchronized (DateUtil.FORMATO_DATA_COM_ANO_MES_COM_SINAL) {
                retorno =
                    DateUtil.FORMATO_DATA_COM_ANO_MES_COM_SINAL.format(value);
            }
        }
        return retorno;
    }

    /**
     * Retorna a hora da data em string no formato HHmm.<br>
     * 
     * @param value data a ser usada na conversao.
     * @return data no formato String.
     */
    public static String getHoraSemSinais(final Date value) {
        String retorno = "";
        if (value != null) {
            synchronized (DateUtil.FORMATO_HORA_SEM_SINAL) {
                retorno = DateUtil.FORMATO_HORA_SEM_SINAL.format(value);
            }
        }
        return retorno;
    }

    /**
     * Retorna a data em formato string de acordo com o parametro recebido.<br>
     * 
     * @param value data a ser usada na conversao.
     * @param formato formato de saída.
     * @return data no formato String.
     */
    public static String getStringFromDate(final Date value,
        final String formato) {
        String retorno = "";
        if (value != null) {
            // A new formatter per call needs no lock. A null or invalid pattern throws when value
            // is non-null. A null value returns "" without the pattern being checked.
            SimpleDateFormat formatador = new SimpleDateFormat(formato,
                LOCAL_BRASIL);
            retorno = formatador.format(value);
        }
        return retorno;
    }

    /**
     * Converte uma data para string.</br>
     * Usa o formato yyyy-MM-dd.
     * 
     * @param value data a ser convertida.
     * @return a data formatada, ou "" se nula.
     */
    public static String getStringFromDate(final Date value) {
        String retorno = "";
        if (value != null) {
            synchronized (DateUtil.FORMATO_DATA_COMPLETA_YYYY_MM_DD) {
                retorno =
                    DateUtil.FORMATO_DATA_COMPLETA_YYYY_MM_DD.format(value);
            }
        }
        return retorno;
    }
    
    /**
     * Converte uma data para string.</br>
     * Usa o formato yyyy-MM-dd.
     * 
     * @param value data a ser convertida.
     * @return a data formatada, ou "" se nula.
     */
    public static String getStringFromDate(LocalDate value) {
        String formatada = "";
        final String separador = "-";
        if (value != null) {
            String mes = StringUtil.insereZeros(String.valueOf(value.getMonthOfYear()),2);
            String dia = StringUtil.insereZeros(String.valueOf(value.getDayOfMonth()),2);
            // The year is not padded, so year 999 prints as "999". The string is built by hand, so
            // no shared formatter or lock is involved.
            String ano = String.valueOf(value.getYear());            
            formatada = ano.concat(separador).concat(mes).concat(separador).concat(dia);
        }
        return formatada;
    }
    

	/**
	 * Converte uma data para string no formato dd/MM/yyyy.</br>
	 * 
	 * @param value -
	 *            data a ser convertida.
	 * @return String -
	 *         data no formato: dd/MM/yyyy
	 */
    public static String getStringFormatadoFromDate(LocalDate value) {
        String formatada = "";
        final String separador = "/";
        if (value != null) {
            String mes = StringUtil.insereZeros(String.valueOf(value.getMonthOfYear()),2);
            String dia = StringUtil.insereZeros(String.valueOf(value.getDayOfMonth()),2);
            String ano = String.valueOf(value.getYear());            
            formatada = ano.concat(separador).concat(mes).concat(separador).concat(dia);
            formatada = dia.concat(separador).concat(mes).concat(separador).concat(ano);
        }
        return formatada;
    }
   
	public static String getStringFromDate(ReadablePartial value,
			final String formato) {
		// The pattern uses Joda-Time syntax, not SimpleDateFormat syntax.
		DateTimeFormatter fmt = DateTimeFormat.forPattern(formato).withLocale(
				LOCAL_BRASIL);
        return fmt.print(value);
	}
    
    /**
     * Formata a data no formato sem sinal, convertendo em string.
     * Usa o tipo SimpleDateFormat FORMATO_DATA_COMPLETA_SEM_SINAL.</br>
     *
     * @param value data a ser convertida.
     * @return a data formatada, ou "" se nula.
     */
    public static String getStringFromDateSemSinal(final Date value) {
        String retorno = "";
        if (value != null) {
            synchronized (DateUtil.FORMATO_DATA_COMPLETA_SEM_SINAL) {
                retorno =
                    DateUtil.FORMATO_DATA_COMPLETA_SEM_SINAL.format(value);
            }
        }
        return retorno;
    }
    
    /**
     * Converte string para data.</br>
     * Usa o formato yyyyMMddHHmm.
     *
     * @param hora string a ser convertida.
     * @return a data, ou null se nula ou inválida.
     */
    public static Date getDataHoraFromString(final String hora) {
        try {
            if (hora == null) {
                return null;
            }
            // New formatter per call, lenient and in the default locale. For example,
            // "202403051430" is 5 March 2024 14:30.
            DateFormat horaFormatada = new SimpleDateFormat("yyyyMMddHHmm");
            return horaFormatada.parse(hora);
        } catch (ParseException e) {
            LOG.warn(String.format(
                MSG_IMPOSSIVEL_CONVERTER_DATA, hora), e);
            return null;
        }
    }

    /**
     * Formata uma string no formato a data.
     * Se não for numérica, retorna a mesma string informada como parâmetro.
     *
     * @param dataBase String contendo a string no formato de data base a ser
     *        transformada no formato MM/yyyy.
     * @return Retorna a data correspondente formatada (MM/yyyy).
     *
     */
    public static String formatarDataBaseSemExcecao(final String dataBase) {
        try {
            // Integer.valueOf(null) throws NumberFormatException, so null returns null here.
            // Numeric text that formatarDataBase cannot parse ends in ExcecaoInfraScr, which is
            // not caught.
            final Integer value = Integer.valueOf(dataBase);
            return formatarDataBase(value);
        } catch (NumberFormatException e) {
            return dataBase;
        }
    }
    
    /**
     * Verifica se uma string é data-base válida.
     *
     * true: é data válida.
     * false: não é data válida.
     *
     * @param dataBase String contendo a string no formato de data base a ser
     *        transformada no formato MM/yyyy.
     * @return Retorna true - Se for uma data válida.
     * false - Se não for uma data válida.
     */
    public static boolean isDataBase(final String dataBase) {
        try {
            // Strict parsing of the number as yyyyMM: "202413" and a short "2024" give false.
            final Integer value = Integer.valueOf(dataBase);
            return validaFormatoData(value.toString(), FORMATO_ANO_MES);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Formata uma string no formato a data.
     *
     * @param dataBase Integer contendo a data base a ser transformada
     *        no formato MM/yyyy.
     * @return Retorna a data correspondente formatada (MM/yyyy).
     */
    public static String formatarDataBase(final Integer dataBase) {
        // dataBase must not be null; toString on null throws NullPointerException.
        return formatarDataBase(dataBase.toString());
    }

    /**
     * Formata uma string no formato a data.
     *
     * @param dataBase String contendo a data base a ser transformada
     *        no formato MM/yyyy.
     * @return Retorna a data correspondente formatada (MM/yyyy).
     */
    public static String formatarDataBase(final String dataBase) {
        // Both formatters are created per call, so no lock is needed. "202403" gives "03/2024",
        // and leniency turns "202413" into "01/2025".
        DateFormat df = new SimpleDateFormat(FORMATO_ANO_MES, LOCAL_BRASIL);
        SimpleDateFormat formatador = new SimpleDateFormat(FORMATO_MES_ANO,
            LOCAL_BRASIL);
        try {
            return formatador.format(df.parse(dataBase));
        } catch (ParseException e) {
            throw new ExcecaoInfraScr(e);
        }
    }

    /**
     * Converte para Date um Integer.
     *
     * @param dataBase Integer que contém a data a ser convertida.
     * @param formato String que contém o formato de entrada do Integer
     *        que será convertido para Date. Exemplo: FORMATO_ANO_MES.
     *
     * @return Retorna convertido o Integer passado.
     */
    public static Date convertIntegerToDate(final Integer dataBase,
        final String formato) {
        // dataBase must not be null. Unlike convertStringToDate, a null argument throws rather
        // than giving null.
        return convertStringToDate(dataBase.toString(), formato);
    }

    /**
     * Converte um date em um Integer baseado no formato passado.
     *
     * @param dataBase Date com a data a ser convertida para Integer.
     * @param formato String com o formato do qual se deseja
     *        converter o Date para Integer.
     *
     * @return Retorna o Date passado convertido em Integer, ou null se algum
     *         parâmetro for nulo.
     */
    public static Integer convertDateToInteger(final Date dataBase,
        final String formato) {
        Integer dataInteger = null;
        if (dataBase != null && formato != null) {
            DateFormat df = new SimpleDateFormat(formato, LOCAL_BRASIL);
            final String dataFormatada = df.format(dataBase);
            // Only all-digit patterns work. Separators make Integer.valueOf throw
            // NumberFormatException. "yyyyMMddHHmm" yields twelve digits such as 202403051430,
            // which is above Integer.MAX_VALUE 2147483647, so it throws too. "yyyyMMdd" fits, e.g.
            // 20240305.
            dataInteger = Integer.valueOf(dataFormatada);
        }
        return dataInteger;
    }

    /**
     * Retorna a data-base atual (mês anterior ao corrente) no formato
     * AAAAMM.<br>
     *
     * @return a data-base atual no formato AAAAMM.
     */
    public static CodigoDataBase getCodigoDatabaseAtual() {
        // Zero steps back still yields the previous month, so any day in March 2024 gives 202402.
        return getCodigoDatabaseAnteriorAtual(ZERO_INTEIRO);
    }
    
    
    /**
     * Dado um código de database, retornar a data correspondente (como objeto
     * date) correspondente ao final desse mesmo mês.
     *
     * @param codigoDatabase o código de database.
     * @return a data correspondente ao final do mês.
     */
    public static Date irFinalMesDate(final CodigoDataBase codigoDatabase) {
        return irFinalMesLocalDate(codigoDatabase).toDate();
    }
    
    /**
     * Dado um código de database, retornar a data (como objeto
     * localDate) correspondente ao final desse mesmo mês.
     *
     * @param codigoDatabase o código de database.
     * @return a data correspondente ao final do mês.
     */
    public static LocalDate irFinalMesLocalDate(
            final CodigoDataBase codigoDatabase) {
        // From a first-of-month date, adding one month and removing one day gives that month's
        // last day: 2024-02-01, then 2024-03-01, then 2024-02-29.
        return codigoDatabase.getLocalDate().plusMonths(1).minusDays(1);
    }
    
    /**
     * Retorna o código da última database válida para consulta em produção. Se
     * a data base mínima SCR2 for superior ao inferior do intervalo de
     * databases disponíveis, será retornado a mínima do SCR2.
     *
     * @return o código da última database válida.
     */
    public static CodigoDataBase getCodigoUltimaDataBaseValida() {

        // Moving 1 - N months, where N is QUANTIDADE_DATA_BASE_DISPONIVEIS, gives a window of N
        // databases counting the starting one. With N = 12 this goes 11 months back.
        final CodigoDataBase ultimaDisponivel = new CodigoDataBase()
            .getSomaMeses(-Constantes
                .QUANTIDADE_DATA_BASE_DISPONIVEIS.intValue() + 1);
        // Converte para o código de Date Base a menor data admissível
        // em produção.
        CodigoDataBase menorAdmissivel = new CodigoDataBase(
            Constantes.MENOR_DATA_BASE_ADMISSIVEL_PRODUCAO);
        // Se a menor admissível for superior à última disponível,
        // será utilizada a menor admissível.
        if (menorAdmissivel.getCodigo().intValue() > ultimaDisponivel
            .getCodigo().intValue()) {
            return menorAdmissivel;
        }
        return ultimaDisponivel;
    }

    /**
     * Retorna o código da última database válida para consulta. Se
     * a data base mínima SCR2 for superior ao inferior do intervalo de
     * databases disponíveis para consulta, será retornado a mínima do SCR2.
     *
     * @return o código da última database válida.
     */
    public static CodigoDataBase getCodigoUltimaDataBaseValidaConsulta() {

        // Same window rule, sized by QUANTIDADE_DATA_BASE_DISPONIVEIS_CONSULTA. The lower bound is
        // still MENOR_DATA_BASE_ADMISSIVEL_PRODUCAO.
        final CodigoDataBase ultimaDisponivel = new CodigoDataBase()
            .getSomaMeses(-Constantes
                .QUANTIDADE_DATA_BASE_DISPONIVEIS_CONSULTA.intValue() + 1);
        // Converte para o código de Date Base a menor data admissível
        // em produção.
        CodigoDataBase menorAdmissivel = new CodigoDataBase(
            Constantes.MENOR_DATA_BASE_ADMISSIVEL_PRODUCAO);
        // Se a menor admissível for superior à última disponível,
        // será utilizada a menor admissível.
        if (menorAdmissivel.getCodigo().intValue() > ultimaDisponivel
            .getCodigo().intValue()) {
            return menorAdmissivel;
        }
        return ultimaDisponivel;
    }

    /**
     * Retorna a database no formato AAAAMM em relação ao parametro
     * informado.<br>
     *
     * @param datasBaseParaTras
     *            número de database para que tras. (remove meses da data
     *            atual)
     * @return a database no formato AAAAMM.
     */
    public static CodigoDataBase getCodigoDatabaseAnteriorAtual(
        final int datasBaseParaTras) {

        final GregorianCalendar cal = new GregorianCalendar();
        cal.setTime(new Date());
        // The extra minus one makes zero mean the previous month. Subtracting months clamps the
        // day to the target month's length, so 31 March 2024 minus one month is 29 February. The
        // day is then set to 1 and only year and month are formatted, so the day never changes the
        // code. In March 2024, an argument of 2 gives 202312.
        cal.add(Calendar.MONTH, -datasBaseParaTras - 1);
        cal.set(Calendar.DATE, 1);

        final DateFormat df = new SimpleDateFormat("yyyyMM", LOCAL_BRASIL);
        return new CodigoDataBase(Integer.valueOf(df.format(cal
            .getTime())));
    }

    /**
     * Retorna a database obtida subtraindo da data atual a quantidade de
     * meses informada mais um.
     *
     * @param datasBaseParaTras número de databases para trás.
     * @return a database no formato AAAAMM.
     */
    public static CodigoDataBase subtrairMesesCodigoDatabase(
        final int datasBaseParaTras) {

        org.joda.time.LocalDateTime cal = new LocalDateTime();
        // Same offset as getCodigoDatabaseAnteriorAtual, done with Joda-Time on the current local
        // time. In March 2024, 0 gives 202402.
        cal = cal.minusMonths(datasBaseParaTras + 1);
        DateFormat df = new SimpleDateFormat("yyyyMM", LOCAL_BRASIL);
        return new CodigoDataBase(Integer.valueOf(df.format(cal
            .toDateTime().toDate())));
    }

    /**
     * Informar a database anterior a fornecida como parâmetro.
     *
     * @param codigoDataBase o codigo da respectiva data base.
     * @return código da do último mês.
     */
    public static int getDatabaseAnterior(final int codigoDataBase) {

        // The code must be six digits in yyyyMM form; fewer digits throw
        // StringIndexOutOfBoundsException. Calendar months are zero-based, hence mes - 1. Example:
        // 202401 becomes 1 January 2024, and one month back gives 202312.
        final String codigo = String.valueOf(codigoDataBase);
        final int mes = Integer.valueOf(
            codigo.substring(QUATRO_INTEIRO, SEIS_INTEIRO));
        final int ano = Integer.valueOf(
            codigo.substring(ZERO_INTEIRO, QUATRO_INTEIRO));

        final GregorianCalendar gc1 = new GregorianCalendar(ano, mes - 1, 1);
        gc1.add(Calendar.MONTH, -1);

        final DateFormat df = new SimpleDateFormat("yyyyMM", LOCAL_BRASIL);
        return Integer.valueOf(df.format(gc1.getTime()));
    }

    /**
     * Informar a database anterior a fornecida como parâmetro.
     * 
     * @param codigoDataBase o codigo da respectiva data base.
     * @param meses quantidades de meses.
     * @return código da do último mês.
     */
    public static int getDatabaseAnterior(int codigoDataBase, int meses) {

        // A negative meses moves forward. From 202401, 13 gives 202212 and -1 gives 202402.
        final String codigo = String.valueOf(codigoDataBase);
        final int mes = Integer.valueOf(codigo.substring(QUATRO_INTEIRO, SEIS_INTEIRO));
        final int ano = Integer.valueOf(codigo.substring(ZERO_INTEIRO, QUATRO_INTEIRO));

        final GregorianCalendar gc1 = new GregorianCalendar(ano, mes - 1, 1);
        gc1.add(Calendar.MONTH, -meses);

        final DateFormat df = new SimpleDateFormat("yyyyMM", LOCAL_BRASIL);
        return Integer.valueOf(df.format(gc1.getTime()));
    }
    
    /**
     * Retorna a quantidade de dias inteiros entre as duas datas.
     *
     * @param dataFinal data final.
     * @param dataInicial data inicial.
     * @return a quantidade de dias.
     */
    public static int retornaQuantDias(final Date dataFinal,
        final Date dataInicial) {

        // Division truncates toward zero, so 36 hours gives 1 day. A span of 23 hours, such as a
        // day shortened by daylight saving, gives 0. The result is negative when dataFinal
        // precedes dataInicial. Null arguments throw NullPointerException.
        final long t = (dataFinal.getTime() - dataInicial.getTime())
            / (1000 * 60 * 60 * 24);
        return (int) t;
    }

    /**
     * Converte uma string em data baseado no formato passado.
     *
     * @param codigo Data codificada.
     * @param formato String com o formato da data codificada.
     * @return a data, ou null se algum parâmetro for nulo.
     */
    public static Date convertStringToDate(final String codigo,
        final String formato) {
        Date date = null;
        if (codigo != null && formato != null) {
            DateFormat df = new SimpleDateFormat(formato, LOCAL_BRASIL);
            // Valida estritamente o date format
            df.setLenient(false);
            try {
                date = df.parse(codigo);
            } catch (ParseException e) {
                // The unchecked exception carries the pattern, not the rejected text. Strict
                // parsing rejects "20240230" for yyyyMMdd, where lenient parsing would give 1
                // March 2024.
                throw new MissingFormatArgumentException(formato);
            }
        }
        return date;
    }

    /**
     * Recupera a data maxima definida em constante.
     *
     * @return the data maxima
     */
    public static LocalDate getDataMaxima() {

        DateTimeFormatter fmt = DateTimeFormat.forPattern(DateUtil
            .FORMATO_YYYY_MM_DD).withLocale(DateUtil.LOCAL_BRASIL);
        // Parsed at midnight in the default time zone, then reduced to the local date 2900-01-01.
        DateTime dateTime = fmt.parseDateTime(DATA_HORA_MAXIMA);
        return dateTime.toLocalDate();
    }

    /**
     * Recupera a data minima definida em constante.
     *
     * @return the data minima
     */
    public static Date getDataMinima() {
        SimpleDateFormat sdf = new SimpleDateFormat(FORMATO_YYYY_MM_DD);

        Date dataRetorno = null;
        try {
            // Midnight of 1 January 1700 in the default time zone. Each call returns a new Date.
            dataRetorno = new Date(sdf.parse(DATA_HORA_MINIMA).getTime());
        } catch (ParseException e) {
            throw new MissingFormatArgumentException(DATA_HORA_MINIMA);
        }

        return dataRetorno;

    }
    
    /**
     * Retorna a database do mês corrente, a partir do primeiro dia do mês
     * à meia-noite.
     *
     * @return a database do mês corrente.
     */
    public static CodigoDataBase getDataBaseAtualPrimeiroDiaDoMes() {
        DateTime dateTime = new LocalDateTime().toDateTime();
        // Each step sets a field to its minimum. This leaves the first day of the current month at
        // midnight in the default time zone, e.g. 2024-03-17 15:42 becomes 2024-03-01
        // 00:00:00.000.
        dateTime = dateTime.withDayOfMonth(dateTime.dayOfMonth()
            .getMinimumValue());
        dateTime = dateTime.withHourOfDay(dateTime.hourOfDay()
            .getMinimumValue());
        dateTime = dateTime.withMinuteOfHour(dateTime.minuteOfHour()
            .getMinimumValue());
        dateTime = dateTime.withSecondOfMinute(dateTime.secondOfMinute()
            .getMinimumValue());
        dateTime = dateTime.withMillisOfSecond(dateTime.millisOfSecond()
            .getMinimumValue());
        dateTime = dateTime.withMillisOfDay(dateTime.millisOfDay()
            .getMinimumValue());
        return new CodigoDataBase(dateTime.toDate());
    }
    
    public static Date minusMonths(Date dataAtual, int numberOfMonths) {
        // Month arithmetic clamps to the target month's length, so 31 March 2024 minus 1 month is
        // 29 February 2024, with the time of day kept. A null dataAtual throws from Joda-Time.
        LocalDateTime local = LocalDateTime.fromDateFields(dataAtual);
        return local.minusMonths(numberOfMonths).toDateTime().toDate();
    }

    
    /**
     * Retorna um calendário com a data informada e o horário zerado.
     *
     * @param dataInicial data a ser usada.
     * @return o calendário configurado.
     */
    public static Calendar configuraCalendario(final Date dataInicial) {

        // Default time zone and locale. Only the time fields are cleared, so 5 March 2024 14:30
        // becomes 5 March 2024 00:00:00.000. Null throws.
        Calendar retorno = Calendar.getInstance();

        retorno.setTime(dataInicial);
        retorno.set(Calendar.HOUR_OF_DAY, 0);
        retorno.set(Calendar.MINUTE, 0);
        retorno.set(Calendar.SECOND, 0);
        retorno.set(Calendar.MILLISECOND, 0);

        return retorno;
    } 
    
    public static Date getDateFromLocalDate(LocalDate data) {
        // Calendar.getInstance holds the current instant, and set(year, month, day) keeps its
        // hour, minute, second and millisecond. The result therefore carries the current time of
        // day on the given date. Calendar months are zero-based, hence the minus one.
        Calendar ret = Calendar.getInstance();
        ret.set(data.getYear(), data.getMonthOfYear() - 1,
            data.getDayOfMonth());
        return ret.getTime();
    }

    public static LocalDate getLocalDateFromDate(Date data) {
        LocalDate ld = null;
        if (data != null){
            // Null maps to null. The day is that of the instant in the default time zone.
            ld = new LocalDate(data.getTime());
        }
        return ld;
    }

    public static LocalDate getLocalDateFromString(String data) {
        // Inherits the leniency and null-on-failure behaviour of getDateFromString.
        return DateUtil.getLocalDateFromDate(DateUtil.getDateFromString(data));
    }
    
    public static LocalDate getLocalDateFromStringSemSinal(String data) {
        // Inherits ExcecaoInfraScr on parse failure from getDateFromStringSemSinal; null gives
        // null.
        return DateUtil.getLocalDateFromDate(DateUtil.getDateFromStringSemSinal(data));
    }
   
    public static String converterParaAAAAMM(String database) {
        // Trims and removes every hyphen, so " 2024-03 " gives "202403". Null stays null.
        return StringUtils.replace(StringUtils.trim(database), "-", "");
    }

    /**
     * Converte a data para Date ao meio-dia.
     *
     * @param data data a ser convertida.
     * @return a data ao meio-dia.
     */
    public static Date converterLocalDate(LocalDate data) {
        // Noon in the default time zone is twelve hours from either midnight, so a zone shift of
        // less than twelve hours keeps the same calendar date. Null throws.
        return data.toDateTime(new LocalTime(12, 00)).toDate();
    }

    public static boolean validaFormatoData(final String data,
        final String formato) {
        boolean valido = false;

        // Default locale. Strict parsing rejects out-of-range fields such as 30 February. Parsing
        // reads from the start of the text, so trailing characters after a valid date still give
        // true, e.g. "2024-03-05x" with yyyy-MM-dd. A null date or pattern throws instead of
        // returning false.
        final DateFormat sdf = new SimpleDateFormat(formato);
        sdf.setLenient(false);
        try {
            sdf.parse(data);
            valido = true;
        } catch (final ParseException e) {
            valido = false;
        }

        return valido;
    }
    
    public static Date converterLocalDateTime(java.time.LocalDateTime localDateTime) {
        // Uses the system default zone. A local time inside a daylight-saving gap is moved forward
        // by the gap length, and in an overlap the earlier offset is chosen.
        return Date.from(localDateTime.atZone(ZoneId.systemDefault()).toInstant());
    }
    
}
