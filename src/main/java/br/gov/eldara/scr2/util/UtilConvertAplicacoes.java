/*
 * Joins the descriptions of a list of AplicacaoCritica into one comma-separated string, either
 * after sorting the list by description or in the order the caller gave. Both join methods walk
 * the list once and put ", " between items but never after the last one, so an empty list yields
 * an empty string.
 */
package br.gov.eldara.scr2.util;

import br.gov.eldara.scr2.negocio.entidade.AplicacaoCritica;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Classe responsavel por converter app
 */
public class UtilConvertAplicacoes {

	/**
	 * Exibe as descrições da App.
	 */
	public static String apresentarDescricoesDaAplicacao(List<AplicacaoCritica> aplicacaoCritica) {
		// The sort works on the caller's list in place, so the caller sees the new order after
		// this returns.
		ordernarDescricaoAplicacoes(aplicacaoCritica);
		StringBuilder descricoes = new StringBuilder();
		int contAux = 1;
		for (AplicacaoCritica app : aplicacaoCritica) {
			descricoes.append(app.getAplicacaoCriticaEnum().getDescricao());
			// contAux counts from 1, so it equals the size only on the last item; with three items
			// the separator follows items 1 and 2 only.
			if (contAux != aplicacaoCritica.size()) {
				descricoes.append(", ");
			}
			contAux++;
		}
		return descricoes.toString();
	}

	public static String apresentarDescricoesDaAplicacaoSemOrdenar(List<AplicacaoCritica> aplicacaoCritica) {
		StringBuilder descricoes = new StringBuilder();
		int contAux = 1;
		for (AplicacaoCritica app : aplicacaoCritica) {
			descricoes.append(app.getAplicacaoCriticaEnum().getDescricao());
			if (contAux != aplicacaoCritica.size()) {
				descricoes.append(", ");
			}
			contAux++;
		}
		return descricoes.toString();
	}

	/**
	 * Método que ordena uma lista de aplicações de acordo com a descrição da enum.
	 */
	private static void ordernarDescricaoAplicacoes(List<AplicacaoCritica> aplicacaoCritica) {
		// String compareTo orders the descriptions by character code, so upper-case letters sort
		// before lower-case ones.
		Collections.sort(aplicacaoCritica, new Comparator<AplicacaoCritica>() {
			@Override
			public int compare(AplicacaoCritica o1, AplicacaoCritica o2) {
				return o1.getAplicacaoCriticaEnum().getDescricao().compareTo(o2.getAplicacaoCriticaEnum().getDescricao());
			}
		});
	}

}
