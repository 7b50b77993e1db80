/*
 * Supplies finding Q39b: code "Q39b", an empty name, and a description of working-capital loans
 * reported as modality 0216 when the term from contract date to maturity is 365 days or less.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;

public class RegraQ39bAnaliseQualidade implements IRegraIndicio {
    
	@Override
	public CodigoIndicio getCodigoRegra() {
		return new CodigoIndicio("Q39b");
	}
    
	@Override
	public String getNomeRegra() {
		return "";
	}
	
	@Override
	public String getDescricaoRegra() {
		// With Q39a, the 365-day boundary splits cleanly: terms up to and including 365 days
		// expect 0215, and longer terms expect 0216.
		return "Constatadas operações com inconsistência entre a modalidade \"Empréstimos - capital de giro\" e o prazo da operação. Verificando-se a data de vencimento em"
				+ " relação à\u00a0data de contratação, foram constatados casos em que o prazo da operação é inferior ou igual a 365 dias, enquanto a modalidade informada foi a"
				+ " 0216 (Empréstimos - capital de giro com prazo de vencimento superior a 365 dias)";
	}

}
