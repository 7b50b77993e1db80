/*
 * Checked exception with no state or message of its own.
 */
package br.gov.eldara.scr2.util.lock.excecao;

public class ExecaoLockInativo extends Exception {

	private static final long serialVersionUID = 1L;

}
