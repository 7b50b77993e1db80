/*
 * Requires at least one additional information for records in modalities 0201, 0205 and 0206;
 * records in every other modality pass without checks. validar filters by modality, and
 * realizaValidacaoRegra registers a single REGRA_S47 message when the list is empty.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import java.util.EnumSet;
import java.util.Set;

/**
 * A ausência de informações adicionais é válida para todas as modalidades, exceto as modalidades
 * 02.01, 02.05 e 02.06, que devem ter ao menos uma informação adicional.
 */
public class  RegraS47 extends ControleRegistroAvisoErro implements RegraValidacao<AbstractEvolucaoOperacao<?>> {
	
	/**
	 * Despite the name, these are the only modalities the rule checks. EnumSet gives constant-time
	 * membership tests.
	 */
	protected static final Set<ModalidadeOperacao> MODALIDADES_EXCLUIDAS = EnumSet.of(
			ModalidadeOperacao.MODALIDADE_0201,
			ModalidadeOperacao.MODALIDADE_0205,
			ModalidadeOperacao.MODALIDADE_0206
			);

	public RegraS47(final boolean isRegistrarErro) {
		super(isRegistrarErro);
	}

	@Override
	public void validar(AbstractEvolucaoOperacao<?> eopEvolucaoOperacao, IRelatorioErro relatorioErro) {
		// A null record or a modality outside the set ends the check here. A null modality is not
		// contained in the EnumSet, so it passes as well.
		if (eopEvolucaoOperacao == null || !MODALIDADES_EXCLUIDAS.contains(eopEvolucaoOperacao.getModalidade())) {
			return;
	    }
		realizaValidacaoRegra(eopEvolucaoOperacao, relatorioErro);
	}
	
	private void realizaValidacaoRegra(final AbstractEvolucaoOperacao<?> evolucaoOperacao, final IRelatorioErro relatorioErro) {
		// Only emptiness is checked, so one additional information of any type satisfies the rule.
		if (evolucaoOperacao.getInformacoesAdicionais().isEmpty()) {
			super.registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_S47, evolucaoOperacao.getNumeroRemessa(), evolucaoOperacao.getNumeroParteRemessa(), evolucaoOperacao.getNumeroLinha());
		}
	}
	
	/**
	 * The rule looks at one record at a time, so there is nothing to conclude.
	 */
	public void concluirValidacao(final IRelatorioErro relatorioErro) {
	}

	public void concluirValidacaoPai(final IRelatorioErro relatorioErro) {
	}
	
}
