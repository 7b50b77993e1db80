/*
 * Supplies finding Q44b: code "Q44b", an empty name, and a description of a significant share of
 * vehicle operations (modalities 0401 and 1206) whose additional information 0401 has Ident 1 or
 * 2, which means no chassis.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;

public class RegraQ44bAnaliseQualidade implements IRegraIndicio {
    
	@Override
	public CodigoIndicio getCodigoRegra() {
		return new CodigoIndicio("Q44b");
	}
    
	@Override
	public String getNomeRegra() {
		return "";
	}
	
	@Override
	public String getDescricaoRegra() {
		// Here "0401" names both a modality and an additional-information code, and only the
		// context tells them apart.
		return "Foi constatado percentual significativo de operações nas modalidades relacionadas a veículos (0401 - Financiamentos / aquisição de bens - veículos"
				+ " automotores e 1206 - Operações de arrendamento / arrendamento financeiro de veículos automotores), com o atributo \"Ident\" = 1 ou 2 na Informação Adicional"
				+ " \"0401\", indicando a ausência de chassi";
	}

}
