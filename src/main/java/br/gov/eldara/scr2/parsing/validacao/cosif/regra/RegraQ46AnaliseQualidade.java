/*
 * Supplies finding Q46: code "Q46", with no letter suffix, an empty name, and a description of
 * operations with additional information 1601 whose correspondent CNPJ in Ident is missing from
 * the institution registry.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;

public class RegraQ46AnaliseQualidade implements IRegraIndicio {
    
	@Override
	public CodigoIndicio getCodigoRegra() {
		return new CodigoIndicio("Q46");
	}
    
	@Override
	public String getNomeRegra() {
		return "";
	}
	
	@Override
	public String getDescricaoRegra() {
		// The text states that the lookup covered every registered correspondent with services,
		// whether current or cancelled.
		return "Constatadas operações apresentando a informação adicional 1601 (Correspondente Bancário), nas quais o CNPJ do correspondente informado no campo \"Ident\""
				+ " não foi encontrado no sistema Unicad. Quanto ao Unicad, os dados de Correspondente Bancário podem ser consultados no módulo de \"Vínculos\". Ressalte-se que"
				+ " foram considerados todos os Correspondentes Bancários do Unicad com serviços cadastrados, vigentes ou cancelados";
	}

}
