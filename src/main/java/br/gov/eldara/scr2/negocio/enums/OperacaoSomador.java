/*
 * Declares just two constants, SOMAR and SUBTRAIR, with no fields or methods.
 */
package br.gov.eldara.scr2.negocio.enums;

public enum OperacaoSomador {
	SOMAR,
	SUBTRAIR;
}
