package br.gov.eldara.scr2.parsing.parsexml.entidades.doc3055;

/**
 * Possui o conjunto de dados das operacoes do documento 3055
 * 
 * 
 */
public class Op3055 {

	private String ipoc;
	
	/**
	 * Null when the operation was created without attributes.
	 */
	private Integer numeroLinha;

	public String getIpoc() {
		return this.ipoc;
	}

	public void setIpoc(final String ipoc) {
		this.ipoc = ipoc;
	}

	public void setNumeroLinha(Integer numeroLinha) {
		this.numeroLinha = numeroLinha;
	}

	public Integer getNumeroLinha() {
		return numeroLinha;
	}

}
