/*
 * Reports REGRA_S07 when an operation carries at least one additional-information entry of type
 * 0102, 0103 or 0104 while its nature is neither OP_11 nor OP_32. validar counts those entries
 * with qntInfAdicTipo0102e0103 and then tests the nature. Reporting goes through
 * registrarMensagemRelatorioErro, inherited from ControleRegistroAvisoErro, which also receives
 * the constructor's flag.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractInformacaoAdicional;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.NaturezaOperacao;
import br.gov.eldara.scr2.negocio.enums.TipoInformacaoAdicional;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import java.util.List;

public class RegraS07 extends ControleRegistroAvisoErro implements RegraValidacao<AbstractEvolucaoOperacao<?>> {

	public RegraS07(final boolean isRegistrarErro) {
		super(isRegistrarErro);
	}

	@Override
	public void validar(final AbstractEvolucaoOperacao<?> evolucaoOperacao, final IRelatorioErro relatorioErro) {

		if (evolucaoOperacao == null) {
			return;
		}

		// A record with no entries of these types passes whatever its nature. The list of
		// additional information must not be null.
		final int qntInfAdic = qntInfAdicTipo0102e0103(evolucaoOperacao.getInformacoesAdicionais());

		// equals is called on the constants, so a null nature counts as neither OP_11 nor OP_32
		// and is reported when matching entries exist.
		if ((qntInfAdic > 0) && (!NaturezaOperacao.OP_11.equals(evolucaoOperacao.getNatureza())) && (!NaturezaOperacao.OP_32.equals(evolucaoOperacao.getNatureza()))) {
			registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_S07, evolucaoOperacao.getCodigoContrato(),
					evolucaoOperacao.getNumeroRemessa(), evolucaoOperacao.getNumeroParteRemessa(), evolucaoOperacao.getNumeroLinha());
		}
	}

	private int qntInfAdicTipo0102e0103(final List<? extends AbstractInformacaoAdicional> listaInformacaoAdicional) {

		int qntInfAdicTipo0102e0103 = 0;
		for (final AbstractInformacaoAdicional infAdicional : listaInformacaoAdicional) {
			// Each entry of type 0102, 0103 or 0104 adds one; for example, entries 0102, 0104 and
			// 0101 give 2, and an empty list gives 0.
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

	public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
	}

}
