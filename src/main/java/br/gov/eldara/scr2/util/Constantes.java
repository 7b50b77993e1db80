/*
 * Holds shared numeric constants as static fields. All of them are boxed Integer values except UM,
 * which is a primitive int.
 */
package br.gov.eldara.scr2.util;

public class Constantes {

	public static final Integer INTEIRO_13 = 13;
    public static final Integer QUANTIDADE_DATA_BASE_DISPONIVEIS = 24;
    public static final Integer QUANTIDADE_DATA_BASE_DISPONIVEIS_CONSULTA = 6;
    public static final Integer QUANTIDADE_DATA_BASE_DISPONIVEIS_TOTAL = 60;
    
    /**
     * These are the expected character counts of a code for each of three person categories: 11, 8
     * and 14 characters.
     */
    public static final Integer QTD_DE_CARACTER_CODIGO_PESSOA_FISICA = 11;
    public static final Integer QTD_DE_CARACTER_CODIGO_PESSOA_JURIDICA = 8;
    public static final Integer QTD_DE_CARACTER_CODIGO_OUTRAS_PESSOAS = 14;
    
    public static final Integer MENOR_DATA_BASE_ADMISSIVEL_PRODUCAO = 201101;
    
    public static final int UM = 1;
}
