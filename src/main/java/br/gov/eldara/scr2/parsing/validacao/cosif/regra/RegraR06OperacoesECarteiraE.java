/*
 * Configures AbstractRegraCosifRisco with risk classification E and a fixed code string, and
 * reports indicator R06. The two-argument constructor also presets the aggregate and valorCosif.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;
import br.gov.eldara.scr2.negocio.enums.ClassificacaoRisco;

import java.math.BigDecimal;

public class RegraR06OperacoesECarteiraE extends AbstractRegraCosifRisco {

	public RegraR06OperacoesECarteiraE() {
		super(ClassificacaoRisco.CLASSIFICACAO_RISCO_E, "31600008");
	}
	
	public RegraR06OperacoesECarteiraE(final BigDecimal valorAgregado,
			final BigDecimal valorCosif) {
		// The parent setup for E runs first, and only after it are the inherited somadorAgregado
		// and valorCosif assigned from the arguments.
		this();
		somadorAgregado = new SomadorAgregado(valorAgregado);
		this.valorCosif = valorCosif;
	}

	@Override
	public CodigoIndicio getCodigoRegra() {
		return CodigoIndicio.R06;
	}

}
