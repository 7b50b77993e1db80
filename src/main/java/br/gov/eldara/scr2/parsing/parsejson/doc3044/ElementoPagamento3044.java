package br.gov.eldara.scr2.parsing.parsejson.doc3044;

import br.gov.eldara.scr2.negocio.entidade.ItemPagamento;

/**
 * Recebe todas as informações de um <code>pagamento</code> e dispara sub-rotinas de
 * validação e serialização.
 *
 */
public class ElementoPagamento3044 extends AbstractElementoJSON3044 {

	/**
	 * Os dados do pagamento são atualizados durante a leitura do DOC3044.
	 * Este elemento apenas chama o serializador e o validador para apartir dos
	 * dados já preenchidos, validar e serializar.
	 */
	private final ItemPagamento itemPagamento;

	/**
	 * The ItemPagamento is filled during reading. This element only validates it and writes it to
	 * the payments file.
	 */
	ElementoPagamento3044(TarefasProcessamento3044 tarefas, ItemPagamento itemPagamento) {
		super(tarefas);
		this.itemPagamento = itemPagamento;
	}

	/**
	 * Não é necessario realizar nenhum procedimento.
	 */
	@Override
	public void criarElemento(String atributos, int numeroLinha) {
	}

	/**
	 * Executa todas as rotinas do elemento para validar e
	 * serializar o pagamento.
	 */
	@Override
	public void concluirElemento() {
		// Validation runs before serialization. If the file ends with errors, the payments file is
		// deleted rather than closed.
		if (this.getTarefas().isValidadorAtivo()) {
			this.getTarefas().getValidador().validarPagamento(this.itemPagamento);
		}
		// Preenche o buffer com o pagamento atual
		if (this.getTarefas().isSerializadorAtivo()) {
			this.getTarefas().getSerializador().serializarPagamentoDw(this.itemPagamento);
		}
	}

}
