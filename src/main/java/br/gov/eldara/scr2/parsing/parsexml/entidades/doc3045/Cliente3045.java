/*
 * Plain holder for one client element of document 3045: FabricaCliente3045.criarCliente copies the
 * Cd, Tp and AutConsCli attribute strings and the line number into it, leaving every field null
 * when given null attributes.
 */
package br.gov.eldara.scr2.parsing.parsexml.entidades.doc3045;

/**
 * Possui o conjunto de dados do cliente do documento 3045
 * 
 * 
 */
public class Cliente3045 {

	private String tipo;

	private String autConsCli;

	private String codigo;
	
	/**
	 * Boxed Integer, so it stays null when no attributes were supplied.
	 */
	private Integer numeroLinha;

	public String getTipo() {
		return this.tipo;
	}

	public void setTipo(final String tipo) {
		this.tipo = tipo;
	}

	public String getAutConsCli() {
		return this.autConsCli;
	}

	public void setAutConsCli(final String autConsCli) {
		this.autConsCli = autConsCli;
	}

	public String getCodigo() {
		return this.codigo;
	}

	public void setCodigo(final String codigo) {
		this.codigo = codigo;
	}

	public void setNumeroLinha(Integer numeroLinha) {
		this.numeroLinha = numeroLinha;
	}

	public Integer getNumeroLinha() {
		return numeroLinha;
	}

}
