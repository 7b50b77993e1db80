package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;

/**
 * Comportamento esperado de uma regra indício
 *
 */
public interface IRegraIndicio {

	/**
	 * The factory uses getCodigo() of this code as its map key, so it must be non-null and unique
	 * per rule.
	 */
	public CodigoIndicio getCodigoRegra();

	public String getNomeRegra();
	
	public String getDescricaoRegra();
}
