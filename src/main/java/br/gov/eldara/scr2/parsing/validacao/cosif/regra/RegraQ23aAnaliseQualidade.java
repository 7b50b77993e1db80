/*
 * Supplies finding Q23a through IRegraIndicio: code "Q23a", an empty name, and a description of
 * financial leasing operations in modalities 1201 or 1206 that lack the leased asset and its
 * original value.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;

public class RegraQ23aAnaliseQualidade implements IRegraIndicio {
    
	@Override
	public CodigoIndicio getCodigoRegra() {
		// The lower-case suffix is part of the code literal, and a new object is built on each
		// call.
		return new CodigoIndicio("Q23a");
	}
    
	@Override
	public String getNomeRegra() {
		return "";
	}
	
	@Override
	public String getDescricaoRegra() {
		return "Constatadas operações de arrendamento financeiro - modalidade 1201 (arrendamento financeiro exceto veículos automotores e imóveis) ou 1206"
				+ " (arrendamento financeiro de veículos automotores) - sem a informação do bem arrendado e o valor original desse bem";
	}

}
