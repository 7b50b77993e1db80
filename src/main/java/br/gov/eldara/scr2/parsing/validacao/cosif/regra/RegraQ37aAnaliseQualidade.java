/*
 * Supplies finding Q37a: code "Q37a", an empty name, and a description of modality 0202
 * payroll-deducted loans that lack the mandatory additional information about the consigning
 * entity.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;

public class RegraQ37aAnaliseQualidade implements IRegraIndicio {
    
	@Override
	public CodigoIndicio getCodigoRegra() {
		return new CodigoIndicio("Q37a");
	}
    
	@Override
	public String getNomeRegra() {
		return "";
	}
	
	@Override
	public String getDescricaoRegra() {
		return "Constatadas operações na modalidade 0202 (Empréstimos / crédito pessoal - com consignação em folha de pagamento), sem as informações adicionais obrigatórias"
				+ " do \"Ente Consignante\"";
	}

}
