/*
 * Reports REGRA_S08 when an OP_11 operation whose getIndicadorSaida is false carries no
 * additional-information entry of type 0102, 0103 or 0104. It is the converse of RegraS07, which
 * rejects those types on other natures. validar filters on the indicator and the nature, counts
 * the matching entries, and reports through the inherited registrarMensagemRelatorioErro.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractInformacaoAdicional;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.NaturezaOperacao;
import br.gov.eldara.scr2.negocio.enums.TipoInformacaoAdicional;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import java.util.List;

public class RegraS08 extends ControleRegistroAvisoErro implements RegraValidacao<AbstractEvolucaoOperacao<?>> {

	public RegraS08(final boolean isRegistrarErro) {
		super(isRegistrarErro);
	}

	@Override
	public void validar(final AbstractEvolucaoOperacao<?> evolucaoOperacao, final IRelatorioErro relatorioErro) {

		// The record is dereferenced at once, so callers must pass a non-null record; records with
		// the indicator set are skipped before any other check.
		if (evolucaoOperacao.getIndicadorSaida()) {
			return;
		}

		// Only OP_11 is checked; a null nature also returns here, since equals is called on the
		// constant.
		if (!NaturezaOperacao.OP_11.equals(evolucaoOperacao.getNatureza())) {
			return;
		}

		final int qntInfAdic = qntInfAdicTipo0102e0103(evolucaoOperacao.getInformacoesAdicionais());

		// Zero matching entries is the failing case. A list holding only a 0101 entry counts 0 and
		// is reported, while a single 0103 entry is enough to pass.
		if (qntInfAdic == 0) {
			registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_S08, evolucaoOperacao.getCodigoContrato(), evolucaoOperacao
					.getNumeroRemessa(), evolucaoOperacao.getNumeroParteRemessa(), evolucaoOperacao.getNumeroLinha());
		}
	}

	private int qntInfAdicTipo0102e0103(final List<? extends AbstractInformacaoAdicional> listaInformacaoAdicional) {

		int qntInfAdicTipo0102e0103 = 0;
		// Same counting as RegraS07: one per entry of type 0102, 0103 or 0104, and the list must
		// not be null.
		for (final AbstractInformacaoAdicional infAdicional : listaInformacaoAdicional) {
			if ((TipoInformacaoAdicional.INF_ADICIONAL_0102.equals(infAdicional.getInfCdTp()))
					|| (TipoInformacaoAdicional.INF_ADICIONAL_0103.equals(infAdicional.getInfCdTp()))
					|| (TipoInformacaoAdicional.INF_ADICIONAL_0104.equals(infAdicional.getInfCdTp()))) {
				qntInfAdicTipo0102e0103++;
			}
		}

		return qntInfAdicTipo0102e0103;
	}

	/**
	 * @see br.gov.eldara.scr2.parsing.validacao.regra.RegraValidacao#concluirValidacao(br.gov.eldara.scr2.parsing.validacao.IRelatorioErro)
	 */
	public void concluirValidacao(IRelatorioErro relatorioErro) {
	}

	/**
	 * Empty because nothing is accumulated across validar calls.
	 */
	public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
	}

}
