/*
 * Fixes the code type of IEnumerationDominios to Integer, for enums with numeric codes.
 */
package br.gov.eldara.scr2.negocio.enums;

public interface IEnumerationDominiosInteger extends IEnumerationDominios<Integer> {

}
