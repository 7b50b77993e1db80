/*
 * Sets up the ledger cross-check for interfinancial onlendings, modality group 14. The modality
 * base class receives group 14. The constructor then narrows which natures count and lists five
 * COSIF accounts to compare against. The getters return the M24 code, title and description.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;
import br.gov.eldara.scr2.negocio.enums.CaracteristicaEspecial;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;
import br.gov.eldara.scr2.negocio.enums.NaturezaOperacao;

import java.math.BigDecimal;
import java.util.Arrays;

public class RegraM24RepassesInterfinanceiros extends AbstractRegraCosifModalidade {
	
	public RegraM24RepassesInterfinanceiros() {
		super(ModalidadeOperacao.getListaModalidades("14"));
		
		// This runs after super(...), so these two groups take the place of any grouping already
		// on somadorAgregado. The first is natures 01 to 03 with no characteristic condition; the
		// second is natures 11 and 13 to 15, only with characteristic 35. Unlike M23, there is no
		// group for natures 04 and 05, so those operations are not summed here, which matches the
		// description.
		somadorAgregado.setDisjuncaoNaturezasCaracteristicas(
                Arrays.asList(new NaturezasCaracteristicas[] {
                        new NaturezasCaracteristicas(
                        		Arrays.asList(
                        				new NaturezaOperacao[] {
                        						NaturezaOperacao.OP_01, 
                        						NaturezaOperacao.OP_02,
                        						NaturezaOperacao.OP_03}),
                        		null),
                        new NaturezasCaracteristicas(
                        		Arrays.asList(
                        				new NaturezaOperacao[] {
                        						NaturezaOperacao.OP_11,
                        						NaturezaOperacao.OP_13,
                        						NaturezaOperacao.OP_14, 
                        						NaturezaOperacao.OP_15}),
                        		CaracteristicaEspecial.CE_35)}));
		
		// Five accounts, one for each rubric listed in the description.
		contasSoma = Arrays.asList(new String[] {"14150001", "14310009", "14320006", "14360004", "14390005"});
	}

	/**
	 * Runs the default setup first. Then somadorAgregado is replaced by one seeded with the given
	 * aggregate total, and the ledger value is set directly.
	 */
	public RegraM24RepassesInterfinanceiros(BigDecimal valorAgregado, BigDecimal valorCosif) {
		this();
		somadorAgregado = new SomadorAgregado(valorAgregado);
		this.valorCosif = valorCosif;
	}
	
	@Override
	public CodigoIndicio getCodigoRegra() {
		return CodigoIndicio.M24;
	}

	@Override
	public String getNomeRegra() {
		return "Divergência entre os repasses interfinanceiros informados e o contabilizado no Doc 4010";
	}

	@Override
	public String getDescricaoRegra() {
		return "O somatório das operações individualizadas com as operações agregadas "
		+ "para as quais sejam informados, simultaneamente, Classificação de Risco de \"AA\" até \"H\", "
		+ "Modalidade de Operação \"14\" (Relações Interfinanceiras), Código de Vencimento de \"110\" até \"290\" (a Vencer e Vencidos) "
		+ "e Natureza da Operação \"01\" a \"03\" e o somatório das operações individualizadas com "
		+ "as operações agregadas para as quais sejam informados, simultaneamente, Classificação de Risco de \"AA\" até \"H\", Modalidade "
		+ "de Operação \"14\" (Relações Interfinanceiras), Código de Vencimento de \"110\" até \"290\" (a Vencer e "
		+ "Vencidos) e Natureza da Operação de \"11\" e \"13\" a \"15\" COM característica especial \"35\" deve ser igual "
		+ "à soma dos saldos das rubricas contábeis 1.4.1.50.00-1, 1.4.3.10.00-9, 1.4.3.20.00-6, 1.4.3.60.00-4 e 1.4.3.90.00-5 "
		+ "do Documento 4010 - Balancete (COSIF)";
	}

}
