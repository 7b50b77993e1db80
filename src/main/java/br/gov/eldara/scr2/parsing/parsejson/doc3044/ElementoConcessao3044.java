package br.gov.eldara.scr2.parsing.parsejson.doc3044;

import br.gov.eldara.scr2.negocio.entidade.ItemConcessao;

/**
 * Closes a grant. The ItemConcessao is filled during reading, and this element only validates it
 * and writes it to the grants file.
 */
public class ElementoConcessao3044 extends AbstractElementoJSON3044 {

	/**
	 * Os dados da concessao são atualizados durante a leitura do DOC3044.
	 * Este elemento apenas chama o serializador e o validador para apartir dos
	 * dados já preenchidos, validar e serializar.
	 */
	private final ItemConcessao itemConcessao;

	ElementoConcessao3044(TarefasProcessamento3044 tarefas, ItemConcessao itemConcessao) {
		super(tarefas);
		this.itemConcessao = itemConcessao;
	}

	/**
	 * Não é necessario realizar nenhum procedimento.
	 */
	@Override
	public void criarElemento(String atributos, int numeroLinha) {
	}

	/**
	 * Executa todas as rotinas do elemento para validar e
	 * serializar a concessão.
	 */
	@Override
	public void concluirElemento() {
		// Validation comes first, then serialization. A stage switched off earlier is skipped
		// here.
		if (this.getTarefas().isValidadorAtivo()) {
			this.getTarefas().getValidador().validarConcessao(this.itemConcessao);
		}
		// Preenche o buffer com a concessão atual
		if (this.getTarefas().isSerializadorAtivo()) {
			this.getTarefas().getSerializador().serializarConcessaoDw(this.itemConcessao);
		}
	}

}
