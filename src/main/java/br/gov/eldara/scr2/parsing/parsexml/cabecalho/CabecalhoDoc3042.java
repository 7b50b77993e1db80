package br.gov.eldara.scr2.parsing.parsexml.cabecalho;

/**
 * Bean para o cabecalho do 3042.
 */
public class CabecalhoDoc3042 extends CabecalhoDoc3040 {


}
