/*
 * Declares an empty class with no fields, methods or annotations.
 */
package br.gov.eldara.scr2.negocio.entidade;

public class AgendamentoRegrasPoscargaItemParametroId {
}
