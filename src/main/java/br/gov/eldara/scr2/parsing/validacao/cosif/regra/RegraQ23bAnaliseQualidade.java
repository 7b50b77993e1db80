/*
 * Supplies finding Q23b through IRegraIndicio: code "Q23b", an empty name, and a description of
 * leasing operations in modalities 1201, 1202 or 1206 whose leased-asset type is inconsistent.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;

public class RegraQ23bAnaliseQualidade implements IRegraIndicio {
    
	@Override
	public CodigoIndicio getCodigoRegra() {
		return new CodigoIndicio("Q23b");
	}
    
	@Override
	public String getNomeRegra() {
		return "";
	}
	
	@Override
	public String getDescricaoRegra() {
		// Unlike the Q23a text, this list of modalities also includes 1202.
		return "Constatadas operações de arrendamento financeiro - modalidade 1201 (arrendamento financeiro exceto veículos automotores e imóveis), 1202 (arrendamento"
				+ " financeiro imobiliário) ou 1206 (arrendamento financeiro de veículos automotores) - com inconsistência no tipo de bem arrendado";
	}

}
