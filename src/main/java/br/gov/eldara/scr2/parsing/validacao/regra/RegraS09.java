/*
 * For an OP_04 operation whose getIndicadorSaida is false, requires exactly one
 * additional-information entry of type 0101 or 0105 combined, and reports REGRA_S09 otherwise.
 * validar filters on the indicator and the nature, counts through qntInfAdicTipo0101, and reports
 * through the inherited registrarMensagemRelatorioErro. The record and its list must not be null,
 * since both are dereferenced without checks.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractInformacaoAdicional;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.NaturezaOperacao;
import br.gov.eldara.scr2.negocio.enums.TipoInformacaoAdicional;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import java.util.List;

public class RegraS09 extends ControleRegistroAvisoErro implements RegraValidacao<AbstractEvolucaoOperacao<?>> {

	public RegraS09(final boolean isRegistrarErro) {
		super(isRegistrarErro);
	}

	@Override
	public void validar(final AbstractEvolucaoOperacao<?> evolucaoOperacao, final IRelatorioErro relatorioErro) {

		if (evolucaoOperacao.getIndicadorSaida()) {
			return;
		}

		if (!NaturezaOperacao.OP_04.equals(evolucaoOperacao.getNatureza())) {
			return;
		}

		final int qntInfAdic = qntInfAdicTipo0101(evolucaoOperacao.getInformacoesAdicionais());

		// Zero and more than one both fail. No entries gives 0 and one 0101 plus one 0105 gives 2,
		// each reported once, while a single 0101 or a single 0105 passes.
		if (qntInfAdic != 1) {
			registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_S09, evolucaoOperacao.getCodigoContrato(), evolucaoOperacao
					.getNumeroRemessa(), evolucaoOperacao.getNumeroParteRemessa(), evolucaoOperacao.getNumeroLinha());
		}
	}

	private int qntInfAdicTipo0101(final List<? extends AbstractInformacaoAdicional> listaInformacaoAdicional) {

		int qntInfAdicTipo0101 = 0;
		for (final AbstractInformacaoAdicional<?> infAdicional : listaInformacaoAdicional) {
			if (TipoInformacaoAdicional.INF_ADICIONAL_0101.equals(infAdicional.getInfCdTp())) {
				qntInfAdicTipo0101++;
			}
			// Type 0105 adds to the same counter as 0101, so the two types share the limit of one.
			if (TipoInformacaoAdicional.INF_ADICIONAL_0105.equals(infAdicional.getInfCdTp())) {
				qntInfAdicTipo0101++;
			}
		}

		return qntInfAdicTipo0101;
	}

	/**
	 * @see br.gov.eldara.scr2.parsing.validacao.regra.RegraValidacao#concluirValidacao(br.gov.eldara.scr2.parsing.validacao.IRelatorioErro)
	 */
	public void concluirValidacao(IRelatorioErro relatorioErro) {
	}

	public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
	}

}
