/*
 * Checked exception whose message puts a fixed invalid-data label before the given text.
 */
package br.gov.eldara.scr2.parsing.parsexml.regrasposcarga.exception;

public class DadoInvalidoException extends Exception {

	private static final long serialVersionUID = -5163752352873752116L;

	public DadoInvalidoException(String dado) {
		super("Dado invalido - " + dado);
	}

}
