/*
 * Enumerates two variation kinds, POSITIVA and NEGATIVA, with no fields or methods.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

public enum ReguaTipoVariacao {
  POSITIVA, NEGATIVA
}
