package br.gov.eldara.scr2.parsing.parsejson.doc3044;

import br.gov.eldara.scr2.excecao.ExcecaoInfraScr;
import br.gov.eldara.scr2.negocio.entidade.AgrAgregado;
import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.parsing.agregacao.AgregadorDoc3044;
import br.gov.eldara.scr2.parsing.parsejson.configuracao.ConfiguracaoParserDoc3044;
import br.gov.eldara.scr2.parsing.serializacao.doc3044.SerializadorDoc3044;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;
import br.gov.eldara.scr2.parsing.validacao.ValidadorDoc3044;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.util.Iterator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.Attributes;

/**
 * Métodos as tarefas que serão executadas (serialização, agregação e
 * validação)
 * 
 *
 */
public class TarefasProcessamento3044 {

	/** Define a forma de codificar Strings em bytes */
	private static final String US_ASCII_ENCODE = "us-ascii";

	/** Inicializa o logger */
	private static final Logger LOG = LoggerFactory.getLogger(TarefasProcessamento3044.class);

	/** Constante de valor 16 */
	private static final Integer DEZESSEIS = 16;

	/**
	 * Relatório de erros de validação
	 */
	protected final transient IRelatorioErro relatorioErro;

	/**
	 * Atributo <code>serializador</code> SerializadorDoc3044 - Realiza a
	 * serialização do arquivo durante o parser.
	 */
	protected transient SerializadorDoc3044 serializador;

	/**
	 * Atributo <code>validador</code> ValidadorDoc3044 - Realiza as
	 * validações durante o parser.
	 */
	protected transient ValidadorDoc3044 validador;

	/**
	 * Atributo <code>agregador</code> AgregadorDoc3044 - Realiza a
	 * agregação durante o parser.
	 */
	protected transient AgregadorDoc3044 agregador;

	/**
	 * Atributo <code>agregadorCliente</code> AgregadorDoc3044 - Realiza
	 * a agregação dos clientes durante o parser.
	 */
	protected final AgregadorDoc3044 agregadorCliente;

	/** Digest da operacao atual */
	protected transient MessageDigest digest;

	/**
	 * O contrutor prepara o ContentHandle para concluir as tarefas configuradas
	 * 
	 * @param arquivoRecebido Informações do arquivo atual.
	 * @param dataBase Data base do arquivo
	 * @param configuracao Tarefas ativas para esta execução
	 * @param relatorioErro Relatorio de erros
	 */
	TarefasProcessamento3044(AqrArquivoRecebido arquivoRecebido, String dataBase, ConfiguracaoParserDoc3044 configuracao,
			IRelatorioErro relatorioErro) {
		// A stage is active exactly when its object is non-null. The configuration returns null
		// for disabled stages, and the isXxxAtivo methods test only that.
		this.relatorioErro = relatorioErro;

		// null caso a validação interna esteja desativada
		this.validador = configuracao.criaValidador(dataBase, this.relatorioErro);

		// The serializer is created before the remessa rules are added, because the validator
		// needs to know whether serialization will happen.
		this.serializador = configuracao.criaSerializador(arquivoRecebido);
		boolean isSerializar = this.serializador != null;

		// Seta as validacoes por remessa de acordo com a configuração informada
		if (this.validador != null) {
			// The remessa rules are added only when internal validation is on.
			validador.adicionarRegrasSerializacaoValidacaoRemessa(arquivoRecebido, isSerializar);
		}

		this.agregador = configuracao.criaAgregador();
		// Two calls give two separate aggregators, or two nulls when aggregation is off.
		this.agregadorCliente = configuracao.criaAgregador();
	}

	/**
	 * O contrutor prepara o ContentHandle para concluir a validação
	 * 
	 * @param dataBase Data base do arquivo
	 * @param configuracao Tarefas ativas para esta execução, devem ser somente a
	 *        de parser
	 * @param relatorioErro Relatorio de erros
	 */
	TarefasProcessamento3044(String dataBase, ConfiguracaoParserDoc3044 configuracao, IRelatorioErro relatorioErro) {
		// This is the validation-only path. The serializer is never created, so
		// isSerializadorAtivo is always false and no remessa rules are added.
		this.relatorioErro = relatorioErro;

		this.validador = configuracao.criaValidador(dataBase, relatorioErro);

		this.agregador = configuracao.criaAgregador();
		this.agregadorCliente = configuracao.criaAgregador();

	}

	public SerializadorDoc3044 getSerializador() {
		return this.serializador;
	}

	public ValidadorDoc3044 getValidador() {
		return this.validador;
	}

	public AgregadorDoc3044 getAgregador() {
		return this.agregador;
	}

	public AgregadorDoc3044 getAgregadorCliente() {
		return this.agregadorCliente;
	}

	/**
	 * Indica se a serialização do arquivo está ativa.
	 * 
	 * @return <code>boolean</code>
	 */
	public boolean isSerializadorAtivo() {
		// After desligarSerializacaoAgregacao this returns false for the rest of the file.
		return this.serializador != null;
	}

	/**
	 * Indica se a validação interna do arquivo está ativa.
	 * 
	 * @return <code>boolean</code>
	 */
	public boolean isValidadorAtivo() {
		return this.validador != null;
	}

	/**
	 * Indica se a agregação do arquivo está ativa.
	 * 
	 * @return <code>boolean</code>
	 */
	public boolean isAgregadorAtivo() {
		return this.agregador != null;
	}

	/**
	 * Percorre os agregados quando a agregação e a serialização estão ativas
	 */
	private void serializarTodosAgregados() {
		// Se a serialização estiver ativa.
		if (this.agregador != null) {
			if (this.serializador != null) {
				Iterator<AgrAgregado> agregados = this.agregador.getIterator();
				while (agregados.hasNext()) {
					agregados.next();
				}
			}
		}
	}

	/**
	 * Método invocado ao concluir a análise do arquivo em questão.
	 */
	public void concluirValidacao() {

		// The validator is null when internal validation is off or was switched off during
		// parsing.
		if (this.validador != null) {
			this.validador.concluirValidacao();
		}
	}

	/**
	 * Método invocado ao concluir a análise do arquivo em questão.
	 */
	public void concluirSerializacao() {
		// verifica se existem erros para deletar todos os arquivos criados
		if (this.relatorioErro.hasErros()) {
			// Any error in the report, from any stage, discards all serialized output instead of
			// closing it.
			this.desligarSerializacaoAgregacao();
		}
		else {
			if (this.serializador != null) {
				// Aggregates are handled before the files are closed. The files close in the order
				// Biro, payments, grants, aggregate.
				this.serializarTodosAgregados();
				// Fecha os arquivos serializados
				this.serializador.fechaArquivoBiro();
				this.serializador.fechaArquivoPagamentosDw();
				this.serializador.fechaArquivoConcessoesDw();
				this.serializador.fechaArquivoAgregado();
			}
		}
	}

	/**
	 * Atualiza o digest com os nomes e valores dos atributos
	 */
	public void calcularChecksum(Attributes attributes) {

		// Without a digest the attributes are ignored.
		if (this.digest != null) {
			for (int i = 0; i < attributes.getLength(); i++) {
				try {
					// Each attribute's name and then its value are added in attribute order as
					// US-ASCII bytes. Changing the order or encoding changes the checksum.
					this.digest.update(attributes.getQName(i).getBytes(US_ASCII_ENCODE));
					this.digest.update(attributes.getValue(i).getBytes(US_ASCII_ENCODE));
				} catch (UnsupportedEncodingException e) {
					// Every failure, including the checked encoding one, surfaces as
					// ExcecaoInfraScr and stops the parse.
					throw new ExcecaoInfraScr(e);
				}
				catch (Exception e) {
					throw new ExcecaoInfraScr(e);
				}
			}
		}
	}

	/**
	 * Método de desligamento da validação interna. Nessa caso o processamento
	 * continua mas sem conferência interna do conteúdo do arquivo.
	 */
	public void desligarValidacaoInterna() {
		// Elements check isValidadorAtivo on every call, so validation stops from the next element
		// on. Parsing continues.
		this.validador = null;
	}

	/**
	 * Método de desligamento da serialização/agregação. Os arquivos gerados
	 * pela serialização são deletados.
	 */
	public void desligarSerializacaoAgregacao() {
		// The four output files are deleted before the reference is dropped. A second call deletes
		// nothing, because serializador is then null.
		if (this.serializador != null) {
			// Deleta os arquivos gerados pela serialização
			this.serializador.deletaArquivoBiro();
			this.serializador.deletaArquivoPagamentosDw();
			this.serializador.deletaArquivoConcessoesDw();
			this.serializador.deletaArquivoAgregado();
		}
		this.serializador = null;
		// The aggregator is dropped too, so aggregation also reports inactive afterwards.
		this.agregador = null;
	}

}
