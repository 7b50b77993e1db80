/*
 * Requires that an operation of nature 34 carry at least one additional information entry of type
 * 2202, recording message REGRA_C58 once per operation when none is present. Operations of any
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
 * Para operações de natureza 34, verifica a presença da informação adicional de código 2202.
 */
public class RegraC58 extends ControleRegistroAvisoErro implements
		RegraValidacao<AbstractEvolucaoOperacao<?>> {

	public RegraC58(final boolean isRegistrarErro) {
		super(isRegistrarErro);
	}

	@Override
	public void validar(final AbstractEvolucaoOperacao<?> eop, final IRelatorioErro relatorioErro) {
		// With no nature the rule cannot apply, so nothing is recorded.
		if (eop.getNatureza() == null) return;
		final boolean naturezaOperacaoEsperada = eop.getNatureza().equals(NaturezaOperacao.OP_34);
		boolean existeInfo2202 = false;
		// Scans entries until the first 2202 is found, so one match is enough and duplicates add
		// no further messages.
		for (AbstractInformacaoAdicional<?> inf : eop.getInformacoesAdicionais()) {
			TipoInformacaoAdicional tipo = inf.getInfCdTp(); 
			if(TipoInformacaoAdicional.INF_ADICIONAL_2202 == tipo){
				existeInfo2202 = true;
				break;
			}
		}
		// For example, nature 34 with only a 2201 entry records the message, while nature 33 never
		// does under this rule.
		if (naturezaOperacaoEsperada && !existeInfo2202 ){
			super.registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_C58,eop.getNumeroRemessa(),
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
