package br.gov.eldara.scr2.parsing.parsejson.doc3044;

import br.gov.eldara.scr2.negocio.entidade.ItemOperacao;

/**
 * Recebe todas as informações de uma operação e dispara sub-rotinas de
 * validação e serialização.
 *
 */
public class ElementoOperacao3044 extends AbstractElementoJSON3044 {

	/**
	 * Os dados da operacao sao atualizados durante a leitura do DOC3044.
	 * Este elemento apenas chama o serializador e o validador para apartir dos
	 * dados já preenchidos, validar e serializar.
	 */
	private final ItemOperacao itemOperacao;

	/**
	 * The ItemOperacao is shared, not copied. Its contents are whatever reading has filled in when
	 * concluirElemento runs.
	 */
	ElementoOperacao3044(TarefasProcessamento3044 tarefas, ItemOperacao itemOperacao) {
		super(tarefas);
		this.itemOperacao = itemOperacao;
	}

	/**
	 * Não é necessario realizar nenhum procedimento.
	 */
	@Override
	public void criarElemento(String atributos, int numeroLinha) {
	}

	/**
	 * Indica o termino da analise do elemento atual, e valida e
	 * serializa o atual. 
	 */
	@Override
	public void concluirElemento() {
		// The operation is validated first, then written to the Biro file. Either step is skipped
		// when its object is null.
		if (this.getTarefas().isValidadorAtivo()) {
			this.getTarefas().getValidador().validarOperacao(this.itemOperacao);
		}
		// Preenche o buffer com a operacao atual
		if (this.getTarefas().isSerializadorAtivo()) {
			this.getTarefas().getSerializador().serializarBiro(this.itemOperacao);
		}
	}
	
}
