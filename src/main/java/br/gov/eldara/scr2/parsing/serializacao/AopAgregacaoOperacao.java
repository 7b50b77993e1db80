/*
 * Groups a client's operation evolutions into per-key aggregates held in an in-memory map.
 * agregarCliente feeds each evolution to agregarOperacao, which skips those failing its filter,
 * builds a key from modality, classification and foreign-currency link, and either creates an
 * aggregate with count 1 or adds to the existing one and increments its count. getIterator then
 * exposes the aggregates in HashMap order, which is unspecified.
 */
package br.gov.eldara.scr2.parsing.serializacao;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AopAgregadoOperacao;
import br.gov.eldara.scr2.negocio.entidade.CliCliente;
import br.gov.eldara.scr2.negocio.entidade.EopEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.enums.IdentificacaoCliente;
import br.gov.eldara.scr2.negocio.enums.NaturezaOperacao;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class AopAgregacaoOperacao {

	private final transient Map<String, AopAgregadoOperacao> mapaAgregadorOperacao = new HashMap<String, AopAgregadoOperacao>(); 

	/**
	 * Cria a chave de agregação a partir de modalidade, classificação e vínculo a moeda estrangeira.
	 * @param evolucaoOperacao
	 * @return
	 */
	private String criarChaveAgregacaoOperacao(final AbstractEvolucaoOperacao evolucaoOperacao) {
		// Fields are joined with '|', so operations agreeing on all three values share one key;
		// equal modality and classification but a different currency link give keys ending in
		// |true and |false, and thus two aggregates.
		StringBuilder sb = new StringBuilder();

		sb.append(evolucaoOperacao.getModalidade());		
		sb.append('|');
		sb.append(evolucaoOperacao.getClassificacao());
		sb.append('|');
		sb.append(evolucaoOperacao.isVincMoedaEstrangeira());

		return sb.toString();
	}

	/**
	 * Retorna o valor associado a chave.
	 * @param chave
	 * @return AopAgregadoOperacao
	 */
	private AopAgregadoOperacao getAgregadoOperacao(final String chave) {
		return mapaAgregadorOperacao.get(chave);
	}

	/**
	 * Associa um valor a chave.
	 * @param chave
	 * @param agregado
	 * @return valor previamente associado a chave
	 */
	private AopAgregadoOperacao putAgregadoOperacao(final String chave, final AopAgregadoOperacao agregado) {
		return mapaAgregadorOperacao.put(chave, agregado);
	}

	protected void agregarOperacao(final EopEvolucaoOperacao evolucaoOperacao) {
		
		final NaturezaOperacao natureza = evolucaoOperacao.getNatureza();

		// Only operations with a non-null nature, whose nature and modality are not excluded from
		// consultation, that are neither negative nor marked as exit, and whose client
		// identification is ID_1 are aggregated.
		if (natureza != null
				&&!(natureza.isExcluidaConsulta()
				|| evolucaoOperacao.getModalidade().isExcluidaConsulta()
				|| evolucaoOperacao.getNegativa()
				|| evolucaoOperacao.getIndicadorSaida())			
		
				&& IdentificacaoCliente.ID_1.equals(evolucaoOperacao.getIdentCli())) {
			String 	chave = criarChaveAgregacaoOperacao(evolucaoOperacao);
			AopAgregadoOperacao agregadoOperacao = getAgregadoOperacao(chave);
			if (agregadoOperacao == null) {
				agregadoOperacao = new AopAgregadoOperacao(evolucaoOperacao);
				agregadoOperacao.setNumOperacoes(1);
				putAgregadoOperacao(chave, agregadoOperacao);
			} else {
				agregadoOperacao.adicionarEvolucaoOperacao(evolucaoOperacao);
				agregadoOperacao
				.setNumOperacoes(agregadoOperacao.getNumOperacoes() + 1);
			}
		}
	}

	public Iterator<AopAgregadoOperacao> getIterator() {
		return mapaAgregadorOperacao.values().iterator();
	}

	public void agregarCliente(final CliCliente cliente) {
		for (AbstractEvolucaoOperacao<?> evolucaoOperacao : cliente.getEvolucaoCliente().getEvolucaoOperacoes()) {
			// Each evolution is cast to EopEvolucaoOperacao, so any other subtype in the list
			// fails with ClassCastException.
			agregarOperacao((EopEvolucaoOperacao) evolucaoOperacao);
		}
	}
}
