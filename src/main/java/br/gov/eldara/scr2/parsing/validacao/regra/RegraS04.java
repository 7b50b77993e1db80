/*
 * Flags an operation record whose modality is one of six listed modalities (0201, 0204, 0210,
 * 0213, 0214, 1304) when its maturity flow has the 60 or 80 bucket filled. validar first guards
 * against missing data. It then asks isModalidadeNaoAplicavel for the modality test and
 * isVenc60ou80Preenchido for the flow test, and reports REGRA_S04 with contract code, batch
 * number, batch part and line. The rule keeps no state between calls, so its closing hooks do
 * nothing.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.FluxoVencimento;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import java.util.EnumSet;
import java.util.Set;

public class RegraS04 implements
		RegraValidacao<AbstractEvolucaoOperacao<?>> {

	/**
	 * @see RegraValidacao.validar(Object, IRelatorioErro)
	 */
	public void validar(final AbstractEvolucaoOperacao<?> evolucaoOperacao,
			final IRelatorioErro relatorioErro) {

		// A record lacking a modality or a maturity flow is skipped rather than reported, and both
		// helpers below depend on these values being present.
		if ((evolucaoOperacao == null) || (evolucaoOperacao.getModalidade() == null)
				|| (evolucaoOperacao.getFluxoVencimento() == null)) {
			return;
		}
		
		if (isModalidadeNaoAplicavel(evolucaoOperacao)) {
			if ( this.isVenc60ou80Preenchido(evolucaoOperacao) ) {
				relatorioErro.registrarErro(Mensagem.REGRA_S04, evolucaoOperacao.getCodigoContrato(),
						evolucaoOperacao.getNumeroRemessa(), evolucaoOperacao.getNumeroParteRemessa(),
						evolucaoOperacao.getNumeroLinha());
			}
		}
	}
	
	private boolean isVenc60ou80Preenchido(final AbstractEvolucaoOperacao<?> evolucaoOperacao) {
		
		final FluxoVencimento fluxoVencimento = evolucaoOperacao.getFluxoVencimento();
		
		// Either bucket alone is enough: VENC60 empty with VENC80 filled still gives true.
		return ( fluxoVencimento.isVencimentoNaoNulo(60) || fluxoVencimento.isVencimentoNaoNulo(80) );
	}

	private boolean isModalidadeNaoAplicavel(
			final AbstractEvolucaoOperacao evolucaoOperacao) {
		// The set is rebuilt on every call. For example, modality 0213 with only VENC60 filled
		// gives true here and true in the flow test, so one error is logged.
		final Set<ModalidadeOperacao> modalidades = EnumSet.of(
				ModalidadeOperacao.MODALIDADE_0201,
				ModalidadeOperacao.MODALIDADE_0204,
				ModalidadeOperacao.MODALIDADE_0213,
				ModalidadeOperacao.MODALIDADE_0214,
				ModalidadeOperacao.MODALIDADE_0210,
				ModalidadeOperacao.MODALIDADE_1304);
		return modalidades.contains(evolucaoOperacao.getModalidade());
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
