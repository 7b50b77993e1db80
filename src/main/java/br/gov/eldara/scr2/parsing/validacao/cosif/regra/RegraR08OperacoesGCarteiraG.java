/*
 * Configures AbstractRegraCosifRisco with risk classification G and a fixed code string, and
 * reports indicator R08. The two-argument constructor also presets the aggregate and valorCosif.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;
import br.gov.eldara.scr2.negocio.enums.ClassificacaoRisco;

import java.math.BigDecimal;

public class RegraR08OperacoesGCarteiraG extends AbstractRegraCosifRisco {

	public RegraR08OperacoesGCarteiraG() {
		super(ClassificacaoRisco.CLASSIFICACAO_RISCO_G, "31800004");
	}
	
	public RegraR08OperacoesGCarteiraG(final BigDecimal valorAgregado,
			final BigDecimal valorCosif) {
		// The parent is set up for G first, so the later assignments to the inherited
		// somadorAgregado and valorCosif replace any value it gave them.
		this();
		somadorAgregado = new SomadorAgregado(valorAgregado);
		this.valorCosif = valorCosif;
	}
	
	@Override
	public CodigoIndicio getCodigoRegra() {
		return CodigoIndicio.R08;
	}

}
