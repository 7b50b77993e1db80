package br.gov.eldara.scr2.parsing.serializacao.doc3042;

import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.entidade.CliCliente;
import br.gov.eldara.scr2.negocio.entidade.EopEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.enums.TipoAcaoCorrecaoParcial;
import br.gov.eldara.scr2.parsing.serializacao.AbstractSerializacao;
import br.gov.eldara.scr2.parsing.serializacao.InterfaceSerializacao;
import br.gov.eldara.scr2.parsing.util.PersistenciaUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Coordinates the six 3042 correction serializers for one received file, each writing its own
 * output file, and numbers clients and operations.
 */
public class SerializadorDoc3042 {

	private final transient List<AbstractSerializacao> serializadores;
	private final transient List<AbstractSerializacao> serializadoresCorrecaoOperacao = new ArrayList<AbstractSerializacao>();
	private final transient SerializacaoCorrecaoEvolucaoCliente3042 serializadorCorrecaoCliente;
	private final transient SerializacaoCorrecaoOperacao3042 serializadorCorrecaoOperacao;
	private SerializacaoCorrecaoGarantia3042 serializacaoCorrecaoGarantia3042;
	private SerializacaoCorrecaoInformacaoAdicional3042 serializacaoCorrecaoInformacaoAdicional3042;
	private SerializacaoCorrecaoPerda3042 serializacaoCorrecaoPerda3042;
	private SerializacaoCorrecaoEstagio3042 serializacaoCorrecaoEstagio3042;
	
	// sequencial de cliente.
	private long cclSeq;
	// sequencial de operacao
	private long copSeq;

	public SerializadorDoc3042(AqrArquivoRecebido arquivoRecebido) {
		serializadorCorrecaoCliente = new SerializacaoCorrecaoEvolucaoCliente3042(arquivoRecebido);
		serializadorCorrecaoOperacao = new SerializacaoCorrecaoOperacao3042(arquivoRecebido);
		serializacaoCorrecaoGarantia3042 = new SerializacaoCorrecaoGarantia3042(arquivoRecebido);
		serializacaoCorrecaoInformacaoAdicional3042 = new SerializacaoCorrecaoInformacaoAdicional3042(arquivoRecebido);
		serializacaoCorrecaoPerda3042 = new SerializacaoCorrecaoPerda3042(arquivoRecebido);
		serializacaoCorrecaoEstagio3042 = new SerializacaoCorrecaoEstagio3042(arquivoRecebido);

		// This order is the order serializarOperacao calls them in: COP first, then guarantee,
		// additional information, loss and stage.
		serializadoresCorrecaoOperacao.add(serializadorCorrecaoOperacao);
		serializadoresCorrecaoOperacao.add(serializacaoCorrecaoGarantia3042);
		serializadoresCorrecaoOperacao.add(serializacaoCorrecaoInformacaoAdicional3042);
		serializadoresCorrecaoOperacao.add(serializacaoCorrecaoPerda3042);
		serializadoresCorrecaoOperacao.add(serializacaoCorrecaoEstagio3042);

		// Holds the client serializer plus all operation serializers. Closing and deleting go
		// through this list, so every file is covered.
		serializadores = new ArrayList<AbstractSerializacao>();
		serializadores.add(serializadorCorrecaoCliente);
		serializadores.addAll(serializadoresCorrecaoOperacao);

	}

	/**
	 * Fecha todos os arquivos de serializacao abertos.
	 */
	public void fechaTodosArquivos() {
		for (AbstractSerializacao serializador : serializadores) {
			serializador.fecharArquivo();
		}
	}

	/**
	 * Deleta todos os arquivos de serializacao.
	 */
	public void deletaTodosArquivos() {
		for (AbstractSerializacao serializador : serializadores) {
			serializador.deletarArquivo();
		}
	}

	/**
	 * Serializa o cliente e, na exclusao, as operacoes existentes no DB.
	 * @param cliente 
	 */
	public void serializarCliente(CliCliente cliente) {
		// The client line is written before any operation lines generated for its exclusion.
		serializadorCorrecaoCliente.serializar(cliente);
		
		// TRATA O CASO DE EXCLUSÃO DE CLIENTES QUE POSSUAM OPERACOES PARA SE EXCLUIR.
		// PRIMEIRO CASO SE TRATA DA EVOLUCAO DO CLIENTE DE TIPO ACAO EXCLUIR
		// O SEGUNDO CASO SE TRATA DA AUSENCIA DE EVOLUCAO DE OPERACOES DENTRO DA EVOLUCAO DO CLIENTE
		// O TERCEIRO CASO SE TRATA DA EXISTENCIA DE EVOLUCOES DE OPERACAO NA EVOLUCAO DO CLIENTE EXISTENTE NO DB.
		if ( cliente.getEvolucaoClienteExistente() != null  
				&& cliente.getEvolucaoCliente().getTipoAcao() == TipoAcaoCorrecaoParcial.EXCLUIR 
				&& cliente.getEvolucaoCliente().getEvolucaoOperacoes().isEmpty() 
				&& !(cliente.getEvolucaoClienteExistente().getEvolucaoOperacoes().isEmpty()) ) {
			
			// Reached only for an EXCLUIR client that has a stored evolution, no incoming
			// operations and at least one stored operation. Each stored operation is then
			// re-issued as an EXCLUIR correction.
			for (Object objEop : cliente.getEvolucaoClienteExistente().getEvolucaoOperacoes()) {
				// Advances the operation counter before the operation is written.
				gerarSeqOperacao();
				EopEvolucaoOperacao eop = (EopEvolucaoOperacao)objEop;
				// copId -> id do evento de correcao da operacao.
				eop.setCopId(PersistenciaUtil.getInstance().getSequencial("SC2.SEQ_COP_ID"));
				// codigo da evolucao cliente
				eop.getEvolucaoCliente().setCclId(cliente.getEvolucaoCliente().getCclId());
				// hash da operacao no cliente atual.
				eop.gerarChaveHash(eop.getCodigoDatabase());
				// tipo acao
				eop.setTipoAcao(TipoAcaoCorrecaoParcial.EXCLUIR);
				// The stored entity has been changed in place before this call: it has a new
				// copId, the incoming cclId, a recomputed hash and EXCLUIR.
				this.serializarOperacao(eop);
			}
		}
	}

	/**
	 * The counter starts at zero, so the first client gets 1. Only the client serializer receives
	 * it.
	 */
	public void gerarSeqCliente() {
		cclSeq++;
		serializadorCorrecaoCliente.setSeqCorrecaoClienteAtual(cclSeq);
		
	}

	/**
	 * Also hands the current client number to the COP serializer, so gerarSeqCliente must run
	 * first for each client. Neither counter is ever reset.
	 */
	public void gerarSeqOperacao() {
		copSeq++;
		
		serializacaoCorrecaoInformacaoAdicional3042.setSeqCorrecaoOperacaoAtual(copSeq);
		serializacaoCorrecaoGarantia3042.setSeqCorrecaoOperacaoAtual(copSeq);
		serializadorCorrecaoOperacao.setSeqCorrecaoClienteAtual(cclSeq);
		serializadorCorrecaoOperacao.setSeqCorrecaoOperacaoAtual(copSeq);
	}

	/**
	 * Serializa a operacao em todos os serializadores de correcao de operacao.
	 * 
	 * @param evolucaoOperacao
	 */
	public void serializarOperacao(final EopEvolucaoOperacao evolucaoOperacao) {
		for (AbstractSerializacao serializador : serializadoresCorrecaoOperacao) {
			// The cast is not checked against the type argument. Every entry must accept an
			// EopEvolucaoOperacao, or the call fails with ClassCastException.
			@SuppressWarnings("unchecked")
			InterfaceSerializacao<EopEvolucaoOperacao> serializacao
				= (InterfaceSerializacao<EopEvolucaoOperacao>) serializador;
			serializacao.serializar(evolucaoOperacao);
		}
	}
	
}
