/*
 * Configures AbstractRegraCosifRisco with risk classification B and a fixed code string, and
 * reports indicator R03. A second constructor additionally presets valorAgregado and valorCosif.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;
import br.gov.eldara.scr2.negocio.enums.ClassificacaoRisco;

import java.math.BigDecimal;

public class RegraR03OperacoesBCarteiraB extends AbstractRegraCosifRisco {

	public RegraR03OperacoesBCarteiraB() {
		super(ClassificacaoRisco.CLASSIFICACAO_RISCO_B, "31300009");
	}
	
	public RegraR03OperacoesBCarteiraB(final BigDecimal valorAgregado,
			final BigDecimal valorCosif) {
		// this() runs the parent setup for B before the inherited somadorAgregado gets a new
		// SomadorAgregado and valorCosif is assigned.
		this();
		somadorAgregado = new SomadorAgregado(valorAgregado);
		this.valorCosif = valorCosif;
	}
	
	@Override
	public CodigoIndicio getCodigoRegra() {
		return CodigoIndicio.R03;
	}

}
