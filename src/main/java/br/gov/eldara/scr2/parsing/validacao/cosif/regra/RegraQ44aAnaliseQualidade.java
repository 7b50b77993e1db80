/*
 * Supplies finding Q44a: code "Q44a", an empty name, and a description of vehicle chassis numbers
 * sent in additional information 0401 that have no matching record in the national lien registry.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;

public class RegraQ44aAnaliseQualidade implements IRegraIndicio {
    
	@Override
	public CodigoIndicio getCodigoRegra() {
		return new CodigoIndicio("Q44a");
	}
    
	@Override
	public String getNomeRegra() {
		return "";
	}
	
	@Override
	public String getDescricaoRegra() {
		return "Constatados casos de chassis informados ao SCR, por meio da Informação Adicional \"0401\", sem correspondência de registro no SNG (Sistema Nacional"
				+ " de Gravames)";
	}

}
