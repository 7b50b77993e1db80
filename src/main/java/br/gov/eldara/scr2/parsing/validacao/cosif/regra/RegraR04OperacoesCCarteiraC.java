/*
 * Configures AbstractRegraCosifRisco with risk classification C and a fixed code string, and
 * reports indicator R04. The two-argument constructor also presets the aggregate and valorCosif.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;
import br.gov.eldara.scr2.negocio.enums.ClassificacaoRisco;

import java.math.BigDecimal;

public class RegraR04OperacoesCCarteiraC extends AbstractRegraCosifRisco {

	public RegraR04OperacoesCCarteiraC() {
		super(ClassificacaoRisco.CLASSIFICACAO_RISCO_C, "31400002");
	}
	
	public RegraR04OperacoesCCarteiraC(final BigDecimal valorAgregado,
			final BigDecimal valorCosif) {
		// The order matters: the parent is set up for C first, and only afterwards are the
		// inherited somadorAgregado and valorCosif overwritten.
		this();
		somadorAgregado = new SomadorAgregado(valorAgregado);
		this.valorCosif = valorCosif;
	}

	@Override
	public CodigoIndicio getCodigoRegra() {
		return CodigoIndicio.R04;
	}

}
