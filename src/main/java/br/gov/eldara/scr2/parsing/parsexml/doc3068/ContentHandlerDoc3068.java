/*
 * Handles the SAX events of a 3068 document body. The first element must be EnvoHst. Its CnpjGbd
 * and DtBase attributes are checked against the received-file record, and then one
 * TarefasProcessamento3068 is built together with the Cli and Opr handlers that share it,
 * registered by tag name. Later start and end tags go to the handler registered for them. Recorded
 * errors switch serialization off, and SAX errors also switch validation off. endDocument
 * concludes both.
 */
package br.gov.eldara.scr2.parsing.parsexml.doc3068;

import br.gov.eldara.scr2.excecao.ExcecaoInfraScr;
import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.enums.TipoArquivo;
import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;
import br.gov.eldara.scr2.parsing.parsexml.AbstractElementoXML;
import br.gov.eldara.scr2.parsing.parsexml.ContentHandlerDoc;
import br.gov.eldara.scr2.parsing.parsexml.configuracao.ConfiguracaoParserDoc3068;
import br.gov.eldara.scr2.parsing.parsexml.regrasposcarga.exception.SAXTerminatorException;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import java.util.HashMap;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ContentHandlerDoc3068 extends ContentHandlerDoc implements
        ErrorHandler {

	/**
	 * Map keys are matched against the qualified tag name; tags with no entry are ignored by
	 * startElement and endElement.
	 */
	private static final String OP = "Opr";
	private static final String CLI = "Cli";
	
	private boolean duranteRecepcao = false;
	
	/**
	 * Set when a Cli start tag reaches its handler and never reset; in reception mode the next end
	 * tag then throws.
	 */
	private boolean possuiTagCli = false;

	private static final String TAG_DOC_3068 = "EnvoHst";

	protected transient AqrArquivoRecebido arquivoRecebido;

	/**
	 * Null until the root element has been accepted; endDocument and desligar check for that.
	 */
	protected transient TarefasProcessamento3068 tarefas;

	private final transient ConfiguracaoParserDoc3068 configuracao;

	/**
	 * Cleared on the first startElement before the tag name is checked, so only the document's
	 * first element is treated as the root.
	 */
	private transient boolean primeiroElemento = true;

	private final transient Map<String, AbstractElementoXml3068> mapaElementos;

	public ContentHandlerDoc3068(AqrArquivoRecebido arquivoRecebido,
			IRelatorioErro relatorioErro) {
		super(relatorioErro);
		this.arquivoRecebido = arquivoRecebido;
		this.configuracao = new ConfiguracaoParserDoc3068();
		this.mapaElementos = new HashMap<String, AbstractElementoXml3068>();
	}
	
	public ContentHandlerDoc3068(AqrArquivoRecebido arquivoRecebido,
			IRelatorioErro relatorioErro, boolean duranteRecepcao) {
		super(relatorioErro);
		this.arquivoRecebido = arquivoRecebido;
		if(duranteRecepcao){
			this.configuracao = new ConfiguracaoParserDoc3068(false, false, false);
			} else{
				this.configuracao = new ConfiguracaoParserDoc3068();
			}
		this.mapaElementos = new HashMap<String, AbstractElementoXml3068>();
		this.duranteRecepcao = duranteRecepcao;
	}

	public ContentHandlerDoc3068(final AqrArquivoRecebido arquivoRecebido,
			final ConfiguracaoParserDoc3068 configuracao,
			IRelatorioErro relatorioErro) {

		super(relatorioErro);
		this.arquivoRecebido = arquivoRecebido;
		this.configuracao = configuracao;
		this.mapaElementos = new HashMap<String, AbstractElementoXml3068>();

	}

	private void configurarLeituraDocumento(final Attributes attributes) {

		// Only the first eight characters of CnpjGbd are kept, e.g. 12345678000190 gives 12345678;
		// a missing attribute or a shorter value throws here. DtBase has its hyphens removed
		// before CodigoDataBase is built.
		final String cnpj = attributes.getValue("CnpjGbd").substring(0, 8);
		final CodigoDataBase dataBase = new CodigoDataBase(
				attributes.getValue("DtBase").replaceAll("-", ""));

		this.verificarConsistenciaCabecalhoDocResultante(cnpj, dataBase);

		this.tarefas = new TarefasProcessamento3068(this.arquivoRecebido,
				dataBase, this.arquivoRecebido.getDocumentoResultante(),
				this.configuracao, relatorioErro);

		// montando a arvore de elementos que serão serializados
		final ElementoXmlCli3068 elementoCliente = new ElementoXmlCli3068(
				tarefas);

		// The operation handler keeps the client handler, so each Op3068 it builds takes the last
		// Cli read.
		final ElementoXmlOp3068 elementoOperacao = new ElementoXmlOp3068(
				elementoCliente, tarefas);

		this.mapaElementos.put(CLI, elementoCliente);
		this.mapaElementos.put(OP, elementoOperacao);
	}

	protected void verificarConsistenciaCabecalhoDocResultante(
			final String cnpj, final CodigoDataBase dataBase) {

		// Integer.valueOf drops leading zeros, so 00012345 matches a key of 12345, and the message
		// pads the key back to eight digits with %08d; a non-numeric prefix throws
		// NumberFormatException instead.
		if (!this.arquivoRecebido.getInstituicaoFinanceira().getPk()
				.equals(Integer.valueOf(cnpj))
				|| !this.arquivoRecebido.getCodigoDatabase().equals(dataBase)) {
			throw new ExcecaoInfraScr(
					String.format(
							"Cabeçalho do arquivo XML (cnpj '%s', data-base '%s') não corresponde ao registro de "
									+ "documento resultante passado para o parser (cnpj '%08d', data-base '%s').",
							cnpj, dataBase.getCodigo(), this.arquivoRecebido
									.getInstituicaoFinanceira().getPk(),
							this.arquivoRecebido.getCodigoDatabase()));
		}

	}

	/** {@inheritDoc} */
	@Override
	public void startElement(final String uri, final String localName,
			final String name, final Attributes attributes)
			throws SAXException {

		if (this.primeiroElemento) {
			// só faz a primeira vez!
			// tem o pré-requisito de primeiro elemento é a tag <EnvoHst>
			this.primeiroElemento = false;

			if (!TAG_DOC_3068.equals(name)) {
				final SAXParseException excecao = new SAXParseException("Primeiro elemento não é <"
						+ TAG_DOC_3068 + ">", locator);
				// Registrado antes de lançar: a exceção sai de parse() sem passar pelo error handler.
				fatalError(excecao);
				throw excecao;
			}

			this.configurarLeituraDocumento(attributes);

		} else {
			// dispara os eventos nas árvores de processamento por prefixo
			AbstractElementoXML elementoCorrente = this.mapaElementos
					.get(name);

			// so vai processar a si.
			if (elementoCorrente != null) {
				// The remessa and parte arguments are always 0 here; the line number comes from
				// the parser's locator.
				elementoCorrente.iniciarElemento(attributes, 0, 0, locator
						.getLineNumber());
			}
			if (elementoCorrente instanceof ElementoXmlCli3068){
				possuiTagCli = true;
			}

			// Checked after every start tag. Once the report holds any error, the serializer's
			// files are deleted and the serializer is dropped, so later concluirElemento calls
			// skip serialization.
			if (this.relatorioErro.hasErros()) {

				// termina o serialização imediatamente
				this.tarefas.desligarSerializacaoAgregacao();
			}

		}

	}

	/** {@inheritDoc} */
	@Override
	public void endElement(final String uri, final String localName,
			final String name) throws SAXException {

		final AbstractElementoXml3068 elementoCorrente = this.mapaElementos
				.get(name);

		// so vai processar a si.
		if (elementoCorrente != null) {
			elementoCorrente.concluirElemento();
		}

		// In reception mode, the first end tag after a Cli start aborts the parse; end tags before
		// that mark the file as FIM_REMESSA.
		if (duranteRecepcao) {
			// colocando esse trecho, o sistema passa a rejeitar arquivos != de
			// bastão.

			if (possuiTagCli) {
				throw new SAXTerminatorException(
						"Não é arquivo bastão. Finalizando execução do parser do conteudo do arquivo, após a leitura da primeira tag.");
			} else {
				this.arquivoRecebido.setTipoArquivo(TipoArquivo.FIM_REMESSA);
			}
		}
	}

	/** {@inheritDoc} */
	@Override
	public void endDocument() {

		// Null when the root was rejected or never read. Validation is concluded first because
		// concluirSerializacao deletes the files instead of closing them when the report holds
		// errors.
		if (this.tarefas != null) {
			// valida e fecha arquivos de serialização
			this.tarefas.concluirValidacao();
			this.tarefas.concluirSerializacao();
		}
	}

	/** {@inheritDoc} */
	@Override
	public void error(SAXParseException exception) throws SAXException {
		super.error(exception);
		this.desligar();
	}

	/** {@inheritDoc} */
	@Override
	public void fatalError(SAXParseException exception) throws SAXException {
		super.fatalError(exception);
		this.desligar();
	}

	/**
	 * Desliga validações e serielização em caso de erros.
	 */
	private void desligar() {

		// Errors raised before the root is configured leave nothing here to switch off.
		if (this.tarefas != null) {
			// termina a validação e serialização imediatamente
			this.tarefas.desligarValidacaoInterna();
			this.tarefas.desligarSerializacaoAgregacao();
		}
	}

}
