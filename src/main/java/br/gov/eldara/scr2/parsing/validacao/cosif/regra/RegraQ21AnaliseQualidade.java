/*
 * Supplies the fixed identity of finding Q21 through IRegraIndicio: the code "Q21", an empty name,
 * and a Portuguese description of operations whose days overdue disagree with their risk
 * classification level.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;

public class RegraQ21AnaliseQualidade implements IRegraIndicio {
    
	@Override
	public CodigoIndicio getCodigoRegra() {
		// A new CodigoIndicio is built on every call rather than shared between calls.
		return new CodigoIndicio("Q21");
	}
    
	@Override
	public String getNomeRegra() {
		return "";
	}
	
	@Override
	public String getDescricaoRegra() {
		return "Constatadas operações com divergência entre os dias de atraso e o nível de classificação de risco, de acordo com o disposto na Resolução nº 2.682/99,"
				+ " já considerados os casos de contagem em dobro dos dias de atraso nos casos de operações com prazo a decorrer superior a 36 meses (Parágrafo 1º do artigo 4º)";
	}

}
