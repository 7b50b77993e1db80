/*
 * Keeps a finding's code, name and description in mutable fields, so a single class can stand for
 * any Q rule filled in through setters. The getters return whatever the setters last stored.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;

/**
 * Regra genérica (Qxx) cujo código, nome e descrição são definidos por atributos.
 */
public class RegraQGenerica implements IRegraIndicio {

	/**
	 * This field stays null until setCodigoIndicio runs. The getters apply no default or check, so
	 * a caller that reads before setting gets null.
	 */
	private CodigoIndicio codigoIndicio;
	private String nomeRegra;
	private String descricaoRegra;
	
	@Override
	public CodigoIndicio getCodigoRegra() {
		return this.codigoIndicio;
	}

	@Override
	public String getNomeRegra() {
		return this.nomeRegra;
	}

	@Override
	public String getDescricaoRegra() {
		return this.descricaoRegra;
	}
	
	public void setCodigoIndicio(final CodigoIndicio codigoIndicio) {
		this.codigoIndicio = codigoIndicio;
	}
	
	public void setNomeRegra(final String nomeRegra) {
		this.nomeRegra = nomeRegra;
	}
	
	public void setDescricaoRegra(final String descricaoRegra) {
		this.descricaoRegra = descricaoRegra;
	}

}
