package br.gov.eldara.scr2.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import org.apache.commons.lang.StringUtils;

/**
 * Coordenador de regras de manipulacao de numeros
 */
public final class UtilNumero {

    public static final Double DOUBLE_ZERO = 0D;

    public static final double DBL_1000 = 1000;

    /**
     * 1,048,576 bytes.
     */
    public static final double DBL_1MB = 1024 * 1024;

    public static final BigDecimal BIGDEC_100 = new BigDecimal(100);

    public static final BigDecimal BIGDEC_500 = new BigDecimal(500);

    public static final BigDecimal BIGDEC_1000 = new BigDecimal(1000);

    public static final BigDecimal BIGDEC_1 = new BigDecimal(1);

    public static final BigDecimal BIGDEC_5000 = new BigDecimal(5000);

    /**
     * Used by isNulo: absolute values below this count as zero.
     */
    private static final double TOLERANCIA_VALOR_NULO = 0.0001;

    private static final String BR = "BR";

    private static final String PT = "pt";

    public static final String TEXTO_CELULA_COM_VALOR_ZERO = "-";

    /**
     * Converte a string para BigDecimal
     *
     * @param valor
     * @return BigDecimal
     */
    public BigDecimal getBigDecimal(String valor) {
        // Returns null for null or unparsable input. Parsing follows BigDecimal syntax, so " 12.5
        // " works but "1.000,50" gives null.
        synchronized (this) {
            BigDecimal retorno = null;
            if (valor != null) {
                try {
                    retorno = new BigDecimal(valor.trim());
                } catch (NumberFormatException ne) {
                    // Ignorar exceção NumberFormatException
                }
            }
            return retorno;
        }
    }

    /**
     * Formata o valor BigDecimal com separação de milhares.<br/>
     * Ex: 1.000<br/>
     * 2.300<br/>
     * 40.500
     *
     * @param valor
     * @return String
     */
    public static String formatarBigDecimalEmMilhares(BigDecimal valor) {

        if (valor != null && BigDecimal.ZERO.compareTo(valor) != 0) {

            // Division by 1000 always terminates, so divide without a scale cannot throw; 2300
            // becomes 2.3.
            BigDecimal valorEmMilhares = valor.divide(BIGDEC_1000);

            if (valorEmMilhares.compareTo(BigDecimal.ZERO) == 0) {
                return TEXTO_CELULA_COM_VALOR_ZERO;
            }

            // pt-BR uses '.' for grouping and ',' for decimals. The cast relies on
            // getNumberInstance returning a DecimalFormat.
            final Locale locale = new Locale(PT, BR);
            final NumberFormat nf = NumberFormat.getNumberInstance(locale);
            DecimalFormat df = (DecimalFormat) nf;

            // From one thousand up, decimals are dropped with DecimalFormat's default HALF_EVEN
            // rounding: 1500000 shows "1.500" and 40500 shows "40". Smaller amounts keep up to
            // three decimals, so 500 shows "0,5". Negative values always take the second pattern.
            if (valorEmMilhares.compareTo(BIGDEC_1) >= 0) {
                df.applyPattern("#,##0");
            } else {
                df.applyPattern("###,###.###");
            }
            return df.format(valorEmMilhares);
        }
        return TEXTO_CELULA_COM_VALOR_ZERO;
    }

    /**
     * Formata o valor BigDecimal com separação de milhares.<br/>
     * Ex: 1.000<br/>
     * 2.300<br/>
     * 40.500
     *
     * @param valor
     * @return String
     */
    public static String formatarBigDecimalCelula(BigDecimal valor) {

        if (valor != null && BigDecimal.ZERO.compareTo(valor) != 0) {

            final Locale locale = new Locale(PT, BR);
            final NumberFormat nf = NumberFormat.getNumberInstance(locale);
            DecimalFormat df = (DecimalFormat) nf;
            // At most three decimals, rounded HALF_EVEN; trailing zeros are dropped.
            df.applyPattern("###,###.###");
            return df.format(valor);
        }
        return TEXTO_CELULA_COM_VALOR_ZERO;
    }

    /**
     * Formata o valor para a exibição na tela.<br/>
     * Ex: 10,00<br/>
     * 5,50 <br/>
     * 7,25
     *
     * @param valor
     * @return String
     */
    public static String formatarBigDecimal(BigDecimal valor) {
        final Locale locale = new Locale(PT, BR);
        final NumberFormat nf = NumberFormat.getNumberInstance(locale);
        DecimalFormat df = (DecimalFormat) nf;
        df.applyPattern("#,##0.00");
        // Unlike the methods above, null prints "0,00" instead of "-". 1234.5 shows "1.234,50".
        return df.format(valor == null ? 0 : valor);
    }

    /**
     * Formata o valor com duas casas decimais e ponto como separador decimal, para uso em XML.<br/>
     * Ex: 10.00<br/>
     * 5.50 <br/>
     * 7.25
     *
     * @param valor
     * @return String
     */
    public static String formatarBigDecimalXML(BigDecimal valor) {
        if (valor == null) {
            return null;
        }
        // Locale.US makes '.' the decimal separator whatever the default locale is. setScale
        // rounds HALF_UP before formatting, so 2.345 gives "2.35" where DecimalFormat's HALF_EVEN
        // would give "2.34".
        DecimalFormat df =
                DecimalFormat.class.cast(DecimalFormat.getInstance(Locale.US));
        df.applyPattern("0.00");
        return df.format(valor.setScale(2, RoundingMode.HALF_UP));
    }

    /**
     * Retorna '-' quando o valor passado por parâmetro for nulo ou zero, caso
     * contrário, retorna o valor concatenado com o símbolo de % no final
     *
     * @param porc
     * @return String
     */
    public static String verificarPorcZero(Integer porc) {

        // Null is checked first because comparing with 0 unboxes porc. 15 gives "15 %".
        if (porc != null && porc != 0) {
            return porc + " %";
        }
        return TEXTO_CELULA_COM_VALOR_ZERO;
    }

    /**
     * Converte a string para Integer
     *
     * @param valor
     * @return Integer
     */
    public static Integer getInteger(String valor) {
        try {
            // StringUtils.trim passes null through and Integer.valueOf(null) throws
            // NumberFormatException. So null, blank, non-numeric and out-of-range input all return
            // null.
            return Integer.valueOf(StringUtils.trim(valor));
        } catch (NumberFormatException ne) {
            // Ignorar exceção NumberFormatException
        }
        return null;
    }

    /**
     * Verifica se um Integer é maior que zero
     *
     * @param valor
     * @return true se o ao valor for maior que zero
     *         false se valor não for maior que zero.
     */
    public static boolean isInteiroPositivoNaoZero(String valor) {

        try {
            // Null, blank, non-numeric and out-of-int-range values give false instead of throwing.
            return Integer.valueOf(StringUtils.trim(valor)) > 0;
        } catch (NumberFormatException nfe) {
            return false;
        }
    }

    /**
     * Verifica se um Integer é maior ou igual a zero
     *
     * @param valor
     * @return true se o ao valor for maior ou igual a zero
     *         false se valor não for maior ou igual a zero.
     */
    public static boolean isInteiroPositivoComZero(String valor) {

        try {
            return Integer.valueOf(StringUtils.trim(valor)) >= 0;
        } catch (NumberFormatException nfe) {
            return false;
        }
    }

    /**
     * Faz uma comparação para verificar se um valor está dentro de uma faixa aceitável para
     * ser considerando nulo.<br/>
     * Como valores com pontos flutuantes não permitem uma comparação exata dos valores decimais,
     * então, para verificar se o valor é Nulo, ou seja, Zero, então o menor valor aceitável para
     * ser tratado como nulo é ate 0.0001.
     *
     * @param valor
     * @return true se o valor for nulo ou estiver abaixo da tolerância
     */
    public static boolean isNulo(BigDecimal valor) {
        if (valor == null) {
            return true;
        }
        // The check goes through double, and 0.0001 itself is not treated as zero.
        return Math.abs(valor.doubleValue()) < TOLERANCIA_VALOR_NULO;
    }

    /**
     * Synchronized instance wrapper around the static somar.
     */
    public BigDecimal somarValoresBigDecimal(BigDecimal valor1, BigDecimal valor2) {
        synchronized (this) {
            return somar(valor1, valor2);
        }
    }

    /**
     * Soma dois números BigDecimais
     *
     * @param valor1 - número 1
     * @param valor2 - número 2
     * @return a soma dos dois números ou nulo se os dois números forem nulos.
     */
    public static BigDecimal somar(BigDecimal valor1, BigDecimal valor2) {
        // Null means absent, not zero. One null returns the other operand unchanged; both null
        // returns null.
        if (valor1 == null && valor2 == null) {
            return null;
        } else if (valor1 == null) {
            return valor2;
        } else if (valor2 == null) {
            return valor1;
        } else {
            return valor1.add(valor2);
        }
    }

    /**
     * Soma dois números Inteiros.
     *
     * @param valor1 - número 1
     * @param valor2 - número 2
     * @return a soma dos dois números ou nulo se os dois números forem nulos.
     */
    public static Integer somar(Integer valor1, Integer valor2) {
        if (valor1 == null && valor2 == null) {
            return null;
        } else if (valor1 == null) {
            return valor2;
        } else if (valor2 == null) {
            return valor1;
        } else {
            // Integer addition wraps silently on overflow.
            return valor1 + valor2;
        }
    }

    /**
     * Subtrai o número 2 do número 1.
     *
     * @param valor1 - número 1
     * @param valor2 - número 2
     * @return a subtração ou <code>null</code> se os dois números forem <code>null</code>.
     */
    public static BigDecimal subtrair(BigDecimal valor1, BigDecimal valor2) {
        if (valor1 == null && valor2 == null) {
            return null;
        } else if (valor1 == null) {
            // A null first operand yields the negated second operand.
            return BigDecimal.ZERO.subtract(valor2);
        } else if (valor2 == null) {
            return valor1;
        } else {
            return valor1.subtract(valor2);
        }
    }

    /**
     * Indica se o valor informado é zero ou não.
     *
     * @param valor
     * @return <code>true</code> caso valor seja <code>null</code> ou seja igual a
     *         <code>BigDecimal.ZERO</code>, <code>false</code> em caso contrário.
     */
    public static Boolean isZero(BigDecimal valor) {
        // compareTo ignores scale, so 0.00 is also zero here, like the compareTo checks
        // elsewhere in this class.
        return valor == null || BigDecimal.ZERO.compareTo(valor) == 0;
    }

    /**
     * Retorna o valor apenas se ele for não nulo. Caso seja nulo retorna o valor informado como padrão.
     *
     * @param valor
     * @param valorSeNulo
     * @return o valor caso ele for não nulo ou o valor informado como padrão.
     */
    public static BigDecimal naoNulo(BigDecimal valor, BigDecimal valorSeNulo) {
        if (valor == null) {
            return valorSeNulo;
        } else {
            return valor;
        }
    }

    /**
     * Retorna o valor apenas se ele for não nulo. Caso seja nulo retorna o zero como padrão.
     *
     * @param valor
     * @return o valor caso ele for não nulo ou zero como padrão.
     */
    public static BigDecimal naoNulo(BigDecimal valor) {
        return naoNulo(valor, BigDecimal.ZERO);
    }

    /**
     * Formata o percentual.
     *
     * @param valor         o valor a ser mostrado
     * @param appendSimbolo true caso seja para adicionar o símbolo % em percentuais diferentes de zero, caso contrário será apenas retornado a string contendo o valor formatado.
     * @return o percentual formatado ou '-' se o valor for zero
     */
    public static String formatarPercentual(BigDecimal valor, boolean appendSimbolo) {
        // valor must not be null. compareTo ignores scale, so 0.00 also gives "-".
        if (BigDecimal.ZERO.compareTo(valor) == 0) {
            return TEXTO_CELULA_COM_VALOR_ZERO;
        } else {
            // Pattern "0" rounds to an integer with HALF_EVEN: 12.5 gives "12" and 13.5 gives
            // "14".
            DecimalFormat format = new DecimalFormat("0");
            format.setParseBigDecimal(true);
            String res = format.format(valor);
            if (appendSimbolo) {
                return res + " %";
            } else {
                return res;
            }
        }
    }

    /**
     * @param databaseTextual - Ex: 12/2011
     * @return a database no formato YYYYMM como um Int.
     */
    public static Integer converterDatabase(final String databaseTextual) {
        // "12/2011" becomes "2011" + "12" = 201112. The month is not padded, so "1/2011" gives
        // 20111. Input without "/" throws ArrayIndexOutOfBoundsException.
        String[] database = databaseTextual.split("/");
        return Integer.valueOf(database[1] + database[0]);
    }

}
