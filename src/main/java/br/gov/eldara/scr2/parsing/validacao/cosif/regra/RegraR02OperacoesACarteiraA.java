/*
 * Configures AbstractRegraCosifRisco with risk classification A and a fixed code string, and
 * reports indicator R02. Its two-argument constructor also seeds the aggregated total and
 * valorCosif.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;
import br.gov.eldara.scr2.negocio.enums.ClassificacaoRisco;

import java.math.BigDecimal;

public class RegraR02OperacoesACarteiraA extends AbstractRegraCosifRisco {

	public RegraR02OperacoesACarteiraA() {
		super(ClassificacaoRisco.CLASSIFICACAO_RISCO_A, "31200006");
	}
	
	public RegraR02OperacoesACarteiraA(final BigDecimal valorAgregado,
			final BigDecimal valorCosif) {
		// The parent is set up for A first, and only then are the inherited somadorAgregado and
		// valorCosif replaced by the given values.
		this();
		somadorAgregado = new SomadorAgregado(valorAgregado);
		this.valorCosif = valorCosif;
	}

	@Override
	public CodigoIndicio getCodigoRegra() {
		return CodigoIndicio.R02;
	}

}
