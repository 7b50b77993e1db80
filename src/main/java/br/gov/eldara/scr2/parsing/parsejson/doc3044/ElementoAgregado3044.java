package br.gov.eldara.scr2.parsing.parsejson.doc3044;

import br.gov.eldara.scr2.negocio.entidade.ItemAgregado;

/**
 * Closes an aggregate. The ItemAgregado is already filled during reading, so this element only
 * validates and serializes it.
 */
public class ElementoAgregado3044 extends AbstractElementoJSON3044 {

	/**
	 * Os dados do agregado sao atualizados durante a leitura do DOC3044.
	 * Este elemento apenas chama o serializador e o validador para apartir dos
	 * dados já preenchidos, validar e serializar.
	 */
	private final ItemAgregado itemAgregado;

	ElementoAgregado3044(TarefasProcessamento3044 tarefas, ItemAgregado itemAgregado) {
		super(tarefas);
		this.itemAgregado = itemAgregado;
	}

	/**
	 * Não é necessario realizar nenhum procedimento.
	 */
	@Override
	public void criarElemento(String atributos, int numeroLinha) {
	}

	/**
	 * Executa todas as rotinas do elemento para validar e
	 * serializar o agregado.
	 */
	@Override
	public void concluirElemento() {
		// Validation runs before serialization, and each is skipped when its object is null.
		// Serialization still writes when validation reports errors. Those files are deleted at
		// the end by concluirSerializacao.
		if (this.getTarefas().isValidadorAtivo()) {
			this.getTarefas().getValidador().validarAgregado(this.itemAgregado);
		}
		// Preenche o buffer com a agregação atual
		if (this.getTarefas().isSerializadorAtivo()) {
			this.getTarefas().getSerializador().serializarAgregado(this.itemAgregado);
		}
	}

}
