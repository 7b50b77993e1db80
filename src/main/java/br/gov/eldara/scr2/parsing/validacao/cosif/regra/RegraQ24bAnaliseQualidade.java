/*
 * Supplies finding Q24b: code "Q24b", an empty name, and a description of individual clients whose
 * FatAnual value disagrees with PorteCli. For individuals, that value holds monthly income.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;

public class RegraQ24bAnaliseQualidade implements IRegraIndicio {
    
	@Override
	public CodigoIndicio getCodigoRegra() {
		return new CodigoIndicio("Q24b");
	}
    
	@Override
	public String getNomeRegra() {
		return "";
	}
	
	@Override
	public String getDescricaoRegra() {
		return "Constatados casos de clientes pessoa física com divergência entre os campos \"Faturamento anual PJ ou Renda mensal PF\""
				+ " (atributo \"FatAnual\") e \"Porte do Cliente\" (atributo \"PorteCli\")";
	}

}
