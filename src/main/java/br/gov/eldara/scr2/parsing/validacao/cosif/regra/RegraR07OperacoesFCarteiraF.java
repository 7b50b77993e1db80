/*
 * Configures AbstractRegraCosifRisco with risk classification F and a fixed code string, and
 * reports indicator R07. A second constructor also presets valorAgregado and valorCosif.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;
import br.gov.eldara.scr2.negocio.enums.ClassificacaoRisco;

import java.math.BigDecimal;

public class RegraR07OperacoesFCarteiraF extends AbstractRegraCosifRisco {

	public RegraR07OperacoesFCarteiraF() {
		super(ClassificacaoRisco.CLASSIFICACAO_RISCO_F, "31700001");
	}
	
	public RegraR07OperacoesFCarteiraF(final BigDecimal valorAgregado,
			final BigDecimal valorCosif) {
		// this() sets up the parent for F, and then the inherited somadorAgregado gets a new
		// SomadorAgregado and valorCosif takes the given value.
		this();
		somadorAgregado = new SomadorAgregado(valorAgregado);
		this.valorCosif = valorCosif;
	}
	
	@Override
	public CodigoIndicio getCodigoRegra() {
		return CodigoIndicio.R07;
	}

}
