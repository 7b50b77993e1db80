/*
 * Fixes the code type of IEnumerationDominios to String, for enums with text codes.
 */
package br.gov.eldara.scr2.negocio.enums;

public interface IEnumerationDominiosCharacter extends IEnumerationDominios<String> {

}
