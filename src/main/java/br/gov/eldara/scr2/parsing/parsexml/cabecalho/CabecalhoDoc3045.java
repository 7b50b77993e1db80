package br.gov.eldara.scr2.parsing.parsexml.cabecalho;

/**
 * Adds consultaDetalhe. isFormatoValido is inherited, so this field plays no part in validity.
 */
public class CabecalhoDoc3045 extends CabecalhoDoc {

	private String consultaDetalhe;
	
	/**
	 * @return the consultaDetalhe
	 */
	public String getConsultaDetalhe() {
		return consultaDetalhe;
	}
	/**
	 * @param consultaDetalhe the consultaDetalhe to set
	 */
	public void setConsultaDetalhe(String consultaDetalhe) {
		this.consultaDetalhe = consultaDetalhe;
	}
	
}
