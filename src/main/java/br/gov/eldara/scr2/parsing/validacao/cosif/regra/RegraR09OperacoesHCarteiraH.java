/*
 * Configures AbstractRegraCosifRisco with risk classification H and a fixed code string, and
 * reports indicator R09. A second constructor also presets valorAgregado and valorCosif.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;
import br.gov.eldara.scr2.negocio.enums.ClassificacaoRisco;

import java.math.BigDecimal;

public class RegraR09OperacoesHCarteiraH extends AbstractRegraCosifRisco {

	public RegraR09OperacoesHCarteiraH() {
		super(ClassificacaoRisco.CLASSIFICACAO_RISCO_H, "31900007");
	}
	
	public RegraR09OperacoesHCarteiraH(final BigDecimal valorAgregado,
			final BigDecimal valorCosif) {
		// this() sets up the parent for H first, and only then are the inherited somadorAgregado
		// and valorCosif overwritten with the arguments.
		this();
		somadorAgregado = new SomadorAgregado(valorAgregado);
		this.valorCosif = valorCosif;
	}
	
	@Override
	public CodigoIndicio getCodigoRegra() {
		return CodigoIndicio.R09;
	}

}
