/*
 * Configures AbstractRegraCosifRisco with risk classification D and a fixed code string, and
 * reports indicator R05. A second constructor also presets valorAgregado and valorCosif.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;
import br.gov.eldara.scr2.negocio.enums.ClassificacaoRisco;

import java.math.BigDecimal;

public class RegraR05OperacoesDCarteiraD extends AbstractRegraCosifRisco {

	public RegraR05OperacoesDCarteiraD() {
		super(ClassificacaoRisco.CLASSIFICACAO_RISCO_D, "31500005");
	}
	
	public RegraR05OperacoesDCarteiraD(final BigDecimal valorAgregado,
			final BigDecimal valorCosif) {
		// this() sets up the parent for D before the inherited somadorAgregado and valorCosif take
		// the argument values, replacing anything set earlier.
		this();
		somadorAgregado = new SomadorAgregado(valorAgregado);
		this.valorCosif = valorCosif;
	}
	
	@Override
	public CodigoIndicio getCodigoRegra() {
		return CodigoIndicio.R05;
	}

}
