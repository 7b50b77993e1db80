/*
 * Supplies finding Q39a: code "Q39a", an empty name, and a description of working-capital loans
 * reported as modality 0215 when the term from contract date to maturity is over 365 days.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;

public class RegraQ39aAnaliseQualidade implements IRegraIndicio {
    
	@Override
	public CodigoIndicio getCodigoRegra() {
		return new CodigoIndicio("Q39a");
	}
    
	@Override
	public String getNomeRegra() {
		return "";
	}
	
	@Override
	public String getDescricaoRegra() {
		// Q39b describes the mirror case. A term of exactly 365 days belongs to 0215 here, so the
		// two texts leave no gap at the boundary.
		return "Constatadas operações com inconsistência entre a modalidade \"Empréstimos - capital de giro\" e o prazo da operação. Verificando-se a data de vencimento em"
				+ " relação à data de contratação, foram constatados casos em que o prazo da operação é superior a 365 dias, enquanto a modalidade informada foi a 0215"
				+ " (Empréstimos - capital de giro com prazo de vencimento até 365 dias)";
	}

}
