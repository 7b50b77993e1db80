/*
 * Supplies finding Q24c: code "Q24c", an empty name, and a description of legal-entity clients
 * whose size code is not "4" even though their active portfolio is above R$ 240,000,000.00.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;

public class RegraQ24cAnaliseQualidade implements IRegraIndicio {
    
	@Override
	public CodigoIndicio getCodigoRegra() {
		return new CodigoIndicio("Q24c");
	}
    
	@Override
	public String getNomeRegra() {
		return "";
	}
	
	@Override
	public String getDescricaoRegra() {
		// The threshold and the size code appear here only as text, and this class performs no
		// comparison with them.
		return "Constatados casos de clientes pessoa jurídica com \"Porte do Cliente\" (atributo \"PorteCli\") incompatível com o montante de Carteira Ativa. Constatamos"
				+ " que o porte informado é diferente de \"4\" (grande porte), não obstante o valor da Carteira Ativa ser superior a R$ 240.000.000,00, o que, em princípio,"
				+ " indicaria a existência de um ativo total superior a esse valor";
	}

}
