package br.gov.eldara.scr2.parsing.serializacao.doc3044;

import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.entidade.ItemAgregado;
import br.gov.eldara.scr2.negocio.entidade.ItemConcessao;
import br.gov.eldara.scr2.negocio.entidade.ItemOperacao;
import br.gov.eldara.scr2.negocio.entidade.ItemPagamento;

/**
 * Serializa a informação de um arquivo 3044.
 *
 * <p>
 *     Objetos desta classe são encarregados de coordenar e executar os
 *     procedimentos para gravar as informações do arquivo 3044.
 * </p>
 *
 *
 */
public class SerializadorDoc3044 {

	/**
	 * One serializer per output file, each with its own writer.
	 */
	private final transient SerializacaoBiro serializacaoBiro;
	private final transient SerializacaoPagamentosTeradata serializacaoPagamentosDw;
	private final transient SerializacaoConcessoesTeradata serializacaoConcessoesDw;
	private final transient SerializacaoAgregado serializacaoAgregado;
	private transient boolean pagamentosDwGravados;

	/**
	 * Cria uma nova instância.
	 *
	 * @param arquivoRecebido arquivo recebido
	 */
	public SerializadorDoc3044(final AqrArquivoRecebido arquivoRecebido) {
		// All four file names come from the same received file and differ only in entidade;
		// payments and concessions share "DW", so they write through one writer.
		this.serializacaoBiro = new SerializacaoBiro(arquivoRecebido);
		this.serializacaoPagamentosDw =
				new SerializacaoPagamentosTeradata(arquivoRecebido);
		this.serializacaoConcessoesDw =
				new SerializacaoConcessoesTeradata(arquivoRecebido, serializacaoPagamentosDw.getWriter());
		this.serializacaoAgregado = new SerializacaoAgregado(arquivoRecebido);
	}

	/**
	 * Fecha o arquivo.
	 */
	public void fechaArquivoBiro() {
		serializacaoBiro.fecharArquivo();
	}

	/**
	 * Fecha o arquivo.
	 */
	public void fechaArquivoPagamentosDw() {
		serializacaoPagamentosDw.fecharArquivo();
	}

	/**
	 * Fecha o arquivo.
	 */
	public void fechaArquivoConcessoesDw() {
		serializacaoConcessoesDw.fecharArquivo();
	}


	/**
	 * Fecha o arquivo.
	 */
	public void fechaArquivoAgregado() {
		serializacaoAgregado.fecharArquivo();
	}

	/**
	 * Fecha e apaga o arquivo.
	 */
	public void deletaArquivoBiro() {
		serializacaoBiro.deletarArquivo();
	}

	/**
	 * Fecha e apaga o arquivo.
	 */
	public void deletaArquivoPagamentosDw() {
		serializacaoPagamentosDw.deletarArquivo();
	}

	/**
	 * Fecha e apaga o arquivo, se nenhum pagamento foi gravado no writer compartilhado.
	 */
	public void deletaArquivoConcessoesDw() {
		if (!pagamentosDwGravados) {
			serializacaoConcessoesDw.deletarArquivo();
		}
	}

	/**
	 * Fecha e apaga o arquivo.
	 */
	public void deletaArquivoAgregado() {
		serializacaoAgregado.deletarArquivo();
	}

	/**
	 * Serializar os dados Biros.
	 *
	 * @param itemOperacao operacao a ser serializada.
	 */
	public void serializarBiro(final ItemOperacao itemOperacao) {
		serializacaoBiro.serializar(itemOperacao);
	}

	/**
	 * Serializar os dados Teradata.
	 *
	 * @param itemPagamento operacao a ser serializada.
	 */
	public void serializarPagamentoDw(final ItemPagamento itemPagamento) {
		serializacaoPagamentosDw.serializar(itemPagamento);
		pagamentosDwGravados = true;
	}
	
	/**
	 * Serializar os dados Teradata.
	 *
	 * @param itemConcessao operacao a ser serializada.
	 */
	public void serializarConcessaoDw(final ItemConcessao itemConcessao) {
		serializacaoConcessoesDw.serializar(itemConcessao);
	}
	
	/**
	 * Serializar os dados de Agregados.
	 *
	 * @param itemAgregado operacao a ser serializada.
	 */
	public void serializarAgregado(final ItemAgregado itemAgregado) {
		serializacaoAgregado.serializar(itemAgregado);
	}
}
