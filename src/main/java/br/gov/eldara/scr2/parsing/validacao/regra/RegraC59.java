/*
 * Requires that an operation of nature 33 carry at least one additional information entry of type
 * 2201, recording message REGRA_C59 once per operation when none is present. Operations of any
 * other nature, or with no nature at all, never produce the message.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractInformacaoAdicional;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.NaturezaOperacao;
import br.gov.eldara.scr2.negocio.enums.TipoInformacaoAdicional;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

/**
 * Para operações de natureza 33, verifica a presença da informação adicional de código 2201.
 */
public class RegraC59 extends ControleRegistroAvisoErro implements
		RegraValidacao<AbstractEvolucaoOperacao<?>> {

	public RegraC59(final boolean isRegistrarErro) {
		super(isRegistrarErro);
	}

	@Override
	public void validar(final AbstractEvolucaoOperacao<?> eop, final IRelatorioErro relatorioErro) {
		// With no nature the rule cannot apply, so nothing is recorded.
		if (eop.getNatureza() == null) return;
		final boolean naturezaOperacaoEsperada = eop.getNatureza().equals(NaturezaOperacao.OP_33);
		boolean existeInfo2201 = false;
		// Scans entries until the first 2201 is found, so one match is enough and duplicates add
		// no further messages.
		for (AbstractInformacaoAdicional<?> inf : eop.getInformacoesAdicionais()) {
			TipoInformacaoAdicional tipo = inf.getInfCdTp(); 
			if(TipoInformacaoAdicional.INF_ADICIONAL_2201 == tipo){
				existeInfo2201 = true;
				break;
			}
		}
		// For example, nature 33 with only a 2202 entry records the message, while nature 34 never
		// does under this rule.
		if (naturezaOperacaoEsperada && !existeInfo2201){
			super.registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_C59,eop.getNumeroRemessa(),
					eop.getNumeroParteRemessa(), eop.getNumeroLinha());
		}
	}

	@Override
	public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
		
	}

	@Override
	public void concluirValidacao(IRelatorioErro relatorioErro) {
		
	}
}
