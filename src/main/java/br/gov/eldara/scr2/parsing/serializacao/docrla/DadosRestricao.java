/*
 * Pairs one restriction with the operations linked to it, as the serializer consumes them: an
 * empty operations list yields one output line for the restriction, otherwise one line per
 * operation.
 */
package br.gov.eldara.scr2.parsing.serializacao.docrla;

import br.gov.eldara.scr2.negocio.entidade.OreOperacaoRestricao;
import br.gov.eldara.scr2.negocio.entidade.RlaRestricaoLegalAdm;

import java.util.List;

public class DadosRestricao {

	private RlaRestricaoLegalAdm restricao;
	
	private List<OreOperacaoRestricao> operacoes;

	/**
	 * The list reference is stored as given, so later changes to that list are seen here.
	 */
	public DadosRestricao(final RlaRestricaoLegalAdm restricao,
			final List<OreOperacaoRestricao> ops) {
		this.restricao = restricao;
		this.operacoes = ops;
	}

	public RlaRestricaoLegalAdm getRestricao() {
		return restricao;
	}

	public void setRestricao(final RlaRestricaoLegalAdm restricao) {
		this.restricao = restricao;
	}

	public List<OreOperacaoRestricao> getOperacoes() {
		return operacoes;
	}

	public void setOperacoes(final List<OreOperacaoRestricao> operacoes) {
		this.operacoes = operacoes;
	}

}
