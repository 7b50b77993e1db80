package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractInformacaoAdicional;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoInformacaoAdicional;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

/**
 * Código de identificação da informação adicional. <br>
 * Descrição: Se não preenchido o código da informação adicional ou o identificador da informação
 * adicional ou a participação para o código de informação adicional "2101"
 */
public class RegraC56 extends ControleRegistroAvisoErro implements
RegraValidacao<AbstractEvolucaoOperacao<?>> {

	public RegraC56(boolean isRegistrarErro) {
		super(isRegistrarErro);
	}
	
	@Override
	public void validar(AbstractEvolucaoOperacao<?> eop, IRelatorioErro relatorioErro) {
		if (eop == null || eop.getInformacoesAdicionais() == null) {
			return;
		}
		for (AbstractInformacaoAdicional<?> inf : eop.getInformacoesAdicionais()) {
			TipoInformacaoAdicional tipo = inf.getInfCdTp();
			// Each 2101 entry with a missing field records its own message.
			if (TipoInformacaoAdicional.INF_ADICIONAL_2101 == tipo) {
				boolean cd = naoPreenchiadoCd(inf);
				verificar(cd, eop, relatorioErro);
			}
		}		
	}

	/***Algum dos campos código, identificador ou participação da informação adicional não está preenchido? */
	private boolean naoPreenchiadoCd(AbstractInformacaoAdicional<?> inf) {
		// Only null counts as missing here, so empty strings pass. The identifier is read
		// untrimmed, and participation is checked along with the code.
		return inf.getInfCd() == null
				|| inf.getInfCdIdent() == null
				|| inf.getInfPc() == null;
	}

	private void verificar(boolean naoPreenchiadoCd, AbstractEvolucaoOperacao<?> eop,
			IRelatorioErro relatorioErro) {
		if (naoPreenchiadoCd) {
			registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_C56,
					eop.getNumeroRemessa(), eop.getNumeroParteRemessa(), eop.getNumeroLinha());
		}
	}
	
	@Override
	public void concluirValidacaoPai(IRelatorioErro relatorioErro) {

	}

	@Override
	public void concluirValidacao(IRelatorioErro relatorioErro) {
	}
}
