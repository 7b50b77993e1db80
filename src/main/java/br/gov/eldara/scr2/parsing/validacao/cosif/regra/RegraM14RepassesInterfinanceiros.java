/*
 * Sets up the COSIF check for modalidade 14, narrowing natureza to 01 on the aggregator and
 * listing four rubrics to sum. Constant getters identify the rule. The two-argument constructor
 * reuses this setup and then installs a fixed aggregate and COSIF value.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;
import br.gov.eldara.scr2.negocio.enums.NaturezaOperacao;

import java.math.BigDecimal;
import java.util.Arrays;

public class RegraM14RepassesInterfinanceiros extends AbstractRegraCosifModalidade {

	public RegraM14RepassesInterfinanceiros() {
		super(ModalidadeOperacao.getListaModalidades("14"));
		// This dereferences somadorAgregado, so the superclass constructor must already have
		// created it. There is one alternative only, natureza OP_01 with a null characteristic,
		// matching the description's natureza 01.
		this.somadorAgregado.setDisjuncaoNaturezasCaracteristicas(Arrays.asList(
				new NaturezasCaracteristicas(Arrays.asList(NaturezaOperacao.OP_01), null)));
		this.contasSoma = Arrays.asList("14310009", "14320006", "14360004", "14390005");
	}

	public RegraM14RepassesInterfinanceiros(BigDecimal valorAgregado, BigDecimal valorCosif) {
		this();
		this.somadorAgregado = new SomadorAgregado(valorAgregado);
		this.valorCosif = valorCosif;
	}

	@Override
	public CodigoIndicio getCodigoRegra() {
		return CodigoIndicio.M14;
	}

	@Override
	public String getNomeRegra() {
		return "Divergência entre os repasses interfinanceiros informados e o contabilizado no Doc 4010";
	}

	@Override
	public String getDescricaoRegra() {
		return "O somatório das operações individualizadas com as operações agregadas para as quais sejam informados, simultaneamente, Classificação de Risco de \"AA\" até \"H\", Modalidade de Operação \"14\" (Repasses Interfinanceiros), Código de Vencimento de \"110\" até \"290\" (a Vencer e Vencidos) e Natureza da Operação de \"01\" deve ser igual à soma dos saldos das rubricas contábeis 1.4.3.10.00-9, 1.4.3.20.00-6, 1.4.3.60.00-4 e 1.4.3.90.00-5 do Documento 4010 - Balancete (COSIF)";
	}
}
