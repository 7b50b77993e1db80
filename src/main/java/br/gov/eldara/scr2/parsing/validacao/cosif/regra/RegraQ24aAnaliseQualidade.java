/*
 * Supplies finding Q24a: code "Q24a", an empty name, and a description of legal-entity clients
 * whose annual revenue (FatAnual) disagrees with their client size (PorteCli).
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;

public class RegraQ24aAnaliseQualidade implements IRegraIndicio {
    
	@Override
	public CodigoIndicio getCodigoRegra() {
		return new CodigoIndicio("Q24a");
	}
    
	@Override
	public String getNomeRegra() {
		return "";
	}
	
	@Override
	public String getDescricaoRegra() {
		return "Constatados casos de clientes pessoa jurídica com divergência entre os campos \"Faturamento Anual\" (atributo \"FatAnual\") e \"Porte do Cliente\" (atributo \"PorteCli\")";
	}

}
