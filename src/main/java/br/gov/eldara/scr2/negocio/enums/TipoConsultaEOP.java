/*
 * Declares three bare constants, INF, GAR and EOP, with no code or description.
 */
package br.gov.eldara.scr2.negocio.enums;

public enum TipoConsultaEOP {
    INF, GAR, EOP
}
