/*
 * Configures AbstractRegraCosifRisco with risk classification AA and a fixed code string, and
 * reports indicator R01. A second constructor also preloads valorAgregado and valorCosif.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;
import br.gov.eldara.scr2.negocio.enums.ClassificacaoRisco;

import java.math.BigDecimal;

public class RegraR01OperacoesAACarteiraAA extends AbstractRegraCosifRisco {

	public RegraR01OperacoesAACarteiraAA() {
		super(ClassificacaoRisco.CLASSIFICACAO_RISCO_AA, "31100003");
	}
	
	public RegraR01OperacoesAACarteiraAA(final BigDecimal valorAgregado,
			final BigDecimal valorCosif) {
		// Java requires this() first, so the parent is set up for AA before the inherited
		// somadorAgregado and valorCosif are overwritten with the arguments.
		this();
		somadorAgregado = new SomadorAgregado(valorAgregado);
		this.valorCosif = valorCosif;
	}
	
	@Override
	public CodigoIndicio getCodigoRegra() {
		return CodigoIndicio.R01;
	}

}
