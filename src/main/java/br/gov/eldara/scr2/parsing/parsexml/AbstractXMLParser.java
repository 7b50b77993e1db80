package br.gov.eldara.scr2.parsing.parsexml;

import br.gov.eldara.scr2.excecao.ExcecaoInfraScr;
import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoDocumento;
import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;
import br.gov.eldara.scr2.parsing.excecao.ExcecaoFimLeituraCabecalhoXML;
import br.gov.eldara.scr2.parsing.parsexml.cabecalho.AbstractContentHandlerCabecalho;
import br.gov.eldara.scr2.parsing.parsexml.cabecalho.CabecalhoDoc;
import br.gov.eldara.scr2.parsing.parsexml.configuracao.IConfiguracaoParser;
import br.gov.eldara.scr2.parsing.parsexml.doc3026.XMLParser3026;
import br.gov.eldara.scr2.parsing.parsexml.doc3040.XMLParser3040;
import br.gov.eldara.scr2.parsing.parsexml.doc3041.XMLParser3041;
import br.gov.eldara.scr2.parsing.parsexml.doc3042.XMLParser3042;
import br.gov.eldara.scr2.parsing.parsexml.doc3045.XMLParser3045;
import br.gov.eldara.scr2.parsing.parsexml.doc3055.XMLParser3055;
import br.gov.eldara.scr2.parsing.parsexml.doc3065.XMLParser3065;
import br.gov.eldara.scr2.parsing.parsexml.doc3067.XMLParser3067;
import br.gov.eldara.scr2.parsing.parsexml.doc3068.XMLParser3068;
import br.gov.eldara.scr2.parsing.util.XSDUtil;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;
import br.gov.eldara.scr2.util.ArquivoUtil;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

/**
 * Reads a file in two passes. A throwaway reader extracts and validates the header, then
 * parserCorpo reads the body against the XSD chosen from the header's data-base. The header must
 * be read before the body.
 */
public abstract class AbstractXMLParser {

	/**
	 * SAX validation feature, used in all cases by configurarValidacaoXSD.
	 */
	public static final transient String URI_VALIDACAO = "http://xml.org/sax/features/validation";

	/**
	 * Xerces feature that enables schema validation. It is set only when the XSD URI is non-empty.
	 */
	public static final transient String URI_VALID_XSD = "http://apache.org/xml/features/validation/schema";

	/**
	 * Xerces property that gives the schema location for documents without a namespace.
	 */
	public static final transient String URI_XSD_NAME = "http://apache.org/xml/properties/schema/external-noNamespaceSchemaLocation";
	
	private static final int INDICE_CHAVE = 5;

	private static final Logger LOG = LoggerFactory.getLogger(AbstractXMLParser.class);

	/**
	 * Reader SAX que lê o corpo do arquivo a ser validado
	 */
	protected XMLReader parserCorpo;

	/**
	 * Cabeçalho do documento que está sendo lido
	 */
	protected CabecalhoDoc cabecalho;

	/**
	 * Construtor.
	 *
	 * @throws ExcecaoInfraScr Lancada se houver erro na descoberta do parser SAX
	 */
	public AbstractXMLParser() {
		super();
		try {
			// The body reader is created once per parser instance and reused by every body parse.
			// A SAXException here becomes an unchecked ExcecaoInfraScr.
			criarReaderXML();
		} catch (SAXException e) {
			throw new ExcecaoInfraScr(e);
		}
	}
	
	/**
	 * @param tipoDocumento o tipo do documento que ele validará
	 * @return um parser que processa documentos do tipo especificado
	 */
	public static AbstractXMLParser getXMLParser(
			TipoDocumento tipoDocumento) {

		// Stays null for types not listed, for example ARQUIVO_3057, so callers must handle a null
		// parser.
		AbstractXMLParser retorno = null;

		if (TipoDocumento.ARQUIVO_3040.equals(tipoDocumento)) {
			retorno = new XMLParser3040();

		} else if (TipoDocumento.ARQUIVO_3041.equals(tipoDocumento)) {
			retorno = new XMLParser3041();

		} else if (TipoDocumento.ARQUIVO_3045.equals(tipoDocumento)) {
			retorno = new XMLParser3045();

		} else if (TipoDocumento.ARQUIVO_3055.equals(tipoDocumento)) {
			retorno = new XMLParser3055();

		} else if (TipoDocumento.ARQUIVO_3065.equals(tipoDocumento)) {
			retorno = new XMLParser3065();

		} else if (TipoDocumento.ARQUIVO_3067.equals(tipoDocumento)) {
			retorno = new XMLParser3067();
			
		} else if (TipoDocumento.ARQUIVO_3068.equals(tipoDocumento)) {
			retorno = new XMLParser3068();
			
		} else if (TipoDocumento.ARQUIVO_3026.equals(tipoDocumento)) {
			retorno = new XMLParser3026();
			
		} else if (TipoDocumento.ARQUIVO_3042.equals(tipoDocumento)) {
			retorno = new XMLParser3042();
			
		}
		
		return retorno;
	}
	
	/**
	 * @return the cabecalho
	 */
	public CabecalhoDoc getCabecalho() {
		return cabecalho;
	}

	/**
	 * @param cabecalho the cabecalho to set
	 */
	public void setCabecalho(CabecalhoDoc cabecalho) {
		this.cabecalho = cabecalho;
	}
		
	/**
	 * Método para parsing do documento
	 * @param arquivoRecebido
	 * @param nomeArquivo
	 * @param configuracao
	 * @param relatorioErro
	 * @throws SAXException
	 */
	public void parse(AqrArquivoRecebido arquivoRecebido, String nomeArquivo,
			IConfiguracaoParser configuracao, IRelatorioErro relatorioErro)
			throws SAXException {

		// Order matters. parseCorpo throws if no header has been read, and it uses the header's
		// data-base.
		parseCabecalho(nomeArquivo, relatorioErro);

		parseCorpo(arquivoRecebido, nomeArquivo, configuracao, relatorioErro);
	}

	protected void parseCorpo(AqrArquivoRecebido arquivoRecebido, String nomeArquivo, IConfiguracaoParser configuracao,
			IRelatorioErro relatorioErro) {
		
		// Guards against calling parseCorpo directly without a prior header parse.
		if (getCabecalho() == null) {
			throw new ExcecaoInfraScr("Tentativa de ler o corpo do documento sem antes ler o cabeçalho.");
		}
		
		// Para o documento 3065 não é feita a verificação da data-base
		if (!arquivoRecebido.getTipoDocumento().equals(TipoDocumento.ARQUIVO_3065 )) {
			// A mismatch throws instead of being recorded in relatorioErro, so the whole body
			// parse is aborted.
			verificarDatabaseCabecalho(arquivoRecebido);
		}

		// The handler is installed on parserCorpo only inside parse(String, ContentHandlerDoc),
		// after the XSD has been configured.
		ContentHandlerDoc contentHandlerDoc = criarContentHandler(arquivoRecebido, configuracao, relatorioErro);

		// Documentos 3057 são identificados pelo nome do arquivo
		TipoDocumento tipoDocumento = nomeArquivo.contains("SCR2.3057") ? TipoDocumento.ARQUIVO_3057 : getTipoDocumento();

		// Configura o arquivo XSD que será realizada a validação
		// do arquivo XML
		configurarValidacaoXSD(parserCorpo,
				XSDUtil.retornarUriArquivoXSDPorDataBase(tipoDocumento, arquivoRecebido.getCodigoDatabase()));

		// SAX failures are not rethrown from here. The caller learns about errors only through
		// relatorioErro.
		parse(nomeArquivo, contentHandlerDoc);
	}

	/**
	 * @param arquivoRecebido
	 */
	protected void verificarDatabaseCabecalho(AqrArquivoRecebido arquivoRecebido) {
		CodigoDataBase dataBase = getCabecalho().getDataBaseDocumento();
		// Compares the header's data-base with the registered file's data-base. For example, if
		// the header gives one month and the registration another, processing stops with both
		// values in the message.
		if (!dataBase.equals(arquivoRecebido.getCodigoDatabase())) {
			throw new ExcecaoInfraScr(String
					.format("Data-base fornecida no arquivo xml (%s) não é a mesma fornecida no registro do arquivo (%s)", dataBase,
							arquivoRecebido.getCodigoDatabase()));
		}
	}

	public void parse(AqrArquivoRecebido arquivoRecebido, String nomeArquivo, IRelatorioErro relatorioErro)
			throws SAXException {
		// Uses the subclass's default parser configuration.
		parse(arquivoRecebido, nomeArquivo, criarConfiguracaoParser(), relatorioErro);
	}

	protected abstract IConfiguracaoParser criarConfiguracaoParser();

	/**
	 * @return o tipo de documento que a implementação do parser processa
	 */
	protected abstract TipoDocumento getTipoDocumento();

	public abstract void executarValidacoesAposParser(
			AqrArquivoRecebido arquivoRecebido);

	public abstract AbstractContentHandlerCabecalho criarContentHandlerCabecalho(IRelatorioErro relatorioErro);

	/**
	 * Deve conter todas as validacoes de formato de cada documento 
	 * no inicio da recepcao do arquivo
	 * @param caminhoArquivo
	 * @param relatorioErro
	 * @return : resultado da validacao de formatacao do documento
	 */
	protected abstract Boolean validarFormato(String caminhoArquivo, IRelatorioErro relatorioErro);

	protected abstract ContentHandlerDoc criarContentHandler(AqrArquivoRecebido arquivoRecebido,
			IConfiguracaoParser configuracao, IRelatorioErro relatorioErro);

	/**
	 * Verifica se o arquivo eh do tipo ZIP
	 * 
	 * @param caminhoArquivo
	 *            : nome do caminho do arquivo
	 * @return : resultado se o formato eh valido
	 */
	protected boolean validarFormatoZip(String caminhoArquivo, IRelatorioErro relatorioErro) {
		ArquivoUtil arquivoUtil = new ArquivoUtil();

		if (arquivoUtil.isArquivoZip(caminhoArquivo)) {
			return true;
		} else {
			relatorioErro.registrarErro(Mensagem.ARQUIVO_ZIP_INVALIDO, "Não foi possível abrir o arquivo.");
			return false;
		}
	}

	/**
	 * Verifica se o arquivo eh do tipo ZIP
	 * 
	 * @param caminhoArquivo
	 *            : nome do caminho do arquivo
	 * @return : resultado se o formato eh valido
	 */
	protected boolean validarFormatoZip304X(String caminhoArquivo, IRelatorioErro relatorioErro) {
		ArquivoUtil arquivoUtil = new ArquivoUtil();

		if (arquivoUtil.isArquivo304XZip(caminhoArquivo)) {
			return true;
		} else {
			relatorioErro.registrarErro(Mensagem.ARQUIVO_ZIP_INVALIDO_3045, "Não foi possível abrir o arquivo.");
			return false;
		}
	}

	/**
	 * Processa uma requisicao de parsing do cabecalho
	 * 
	 * @param caminhoArquivo
	 * @param relatorioErro
	 * @return retorna o cabecalho
	 */
	public CabecalhoDoc recepcaoCabecalho(String caminhoArquivo, IRelatorioErro relatorioErro) {

		// Boolean is unboxed here, so validarFormato implementations must never return null.
		Boolean isValido = validarFormato(caminhoArquivo, relatorioErro);

		if (isValido) {
			return parseCabecalho(caminhoArquivo, relatorioErro);
		} else {

			// null means the format is invalid. The reason has already been registered in
			// relatorioErro.
			return null;
		}

	}

	/**
	 * Methodo responsavel por realizar o parse do cabecalho do arquivo
	 * 
	 * @param arquivoRecebido
	 * @param caminhoArquivo
	 * @param relatorioErro
	 * @return cabecalhoDoc
	 */
	public CabecalhoDoc recepcaoCabecalho(AqrArquivoRecebido arquivoRecebido, String caminhoArquivo,
			IRelatorioErro relatorioErro) {

		Boolean isValido = validarFormato(caminhoArquivo, relatorioErro);
		if (isValido) {
			return parseCabecalho(caminhoArquivo, relatorioErro);
		} else {
			return null;
		}
	}

	public CabecalhoDoc parseCabecalho(String caminhoArquivo,
			IRelatorioErro relatorioErro) {
		// A fresh reader per call, so reading the header never changes the handlers or features of
		// parserCorpo.
		XMLReader parserCabecalho = criarReaderXMLCabecalho();

		setCabecalho(lerCabecalho(parserCabecalho, caminhoArquivo, relatorioErro));

		// If the header has errors, it is returned as read, possibly partial, and no XSD lookup is
		// attempted.
		if (relatorioErro.hasErros()) {
			return getCabecalho();
		}

		// Documentos 3057 são identificados pelo nome do arquivo
		TipoDocumento tipoDocumento = caminhoArquivo.contains("SCR2.3057") ? TipoDocumento.ARQUIVO_3057 : getTipoDocumento();

		configurarValidacaoXSD(parserCabecalho,
				XSDUtil.retornarUriArquivoXSDPorDataBase(tipoDocumento, getCabecalho().getDataBaseDocumento()));

		return getCabecalho();
	}
	
	public CabecalhoDoc validarCabecalho(AqrArquivoRecebido aqrArquivoRecebido, String caminhoArquivo,
			IRelatorioErro relatorioErro) {
		
		XMLReader parserCabecalho = criarReaderXMLCabecalho();
		
		// Documentos 3057 são validados pelo XSD do documento 3055
		TipoDocumento tipoDocumento = getTipoDocumento().equals(TipoDocumento.ARQUIVO_3057) ? TipoDocumento.ARQUIVO_3055 : getTipoDocumento();

		// The schema is set before reading. It is chosen from the registered file's data-base
		// rather than the header's, and 3057 files use the 3055 schema.
		configurarValidacaoXSD(parserCabecalho,
				XSDUtil.retornarUriArquivoXSDPorDataBase(tipoDocumento, aqrArquivoRecebido.getCodigoDatabase()));

		setCabecalho(lerCabecalho(parserCabecalho, caminhoArquivo, relatorioErro));

		return getCabecalho();
	}

	public CabecalhoDoc lerCabecalho(XMLReader parserCabecalho,
			String caminhoArquivo, IRelatorioErro relatorioErro) {
		// A new handler for each read. It both collects the header and receives SAX errors for
		// relatorioErro.
		AbstractContentHandlerCabecalho handlerCabecalho = criarContentHandlerCabecalho(relatorioErro);
		handlerCabecalho.setNomeArquivo(caminhoArquivo);

		parserCabecalho.setContentHandler(handlerCabecalho);
		parserCabecalho.setErrorHandler(handlerCabecalho);

		InputStream inputStream = null;

		try {
			
			inputStream = ArquivoUtil.lerQualquerArquivo(caminhoArquivo);

			InputSource input = new InputSource(inputStream);
			input.getByteStream();

			// Inicia o parsing do arquivo XML
			parserCabecalho.parse(input);

		} catch (ExcecaoFimLeituraCabecalhoXML e) {

			// Exceção esperada ao final da leitura do cabeçalho
			return handlerCabecalho.getCabecalho();

		} catch (SAXException e) {
			
			// Any other SAX failure still returns whatever header the handler collected. The
			// details stay in relatorioErro.
			return handlerCabecalho.getCabecalho();
			
		} catch (IOException e) {
			// I/O failures are treated as infrastructure errors and propagated instead of
			// reported.
			throw new ExcecaoInfraScr("Arquivo Inválido. Msg Error: " + e.getMessage(), e);
			
		} finally {
			
			// Runs on every exit path, including the expected early return. closeQuietly tolerates
			// a null stream if opening failed.
			IOUtils.closeQuietly(inputStream);
		}

		// O código não deveria chegar aqui
		throw new ExcecaoInfraScr("Exceção de final de leitura de cabeçalho ExcecaoFimLeituraCabecalhoXML não foi lançada corretamente.");
	}

	/**
	 * @throws SAXException
	 */
	private XMLReader criarReaderXML() throws SAXException {
		// Stored in the field so parse(String, ContentHandlerDoc) and getSaxParser reuse this same
		// reader.
		parserCorpo = XMLReaderFactory.createXMLReader();
		// Impede a resolucao de entidades externas
		parserCorpo.setFeature("http://xml.org/sax/features/external-general-entities", false);
		parserCorpo.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		return parserCorpo;
	}
	
	
	public IRelatorioErro getRelatorioErro() {
		// Valid only after a body parse has installed a ContentHandlerDoc. Before that,
		// getContentHandler returns null.
		return ((ContentHandlerDoc)parserCorpo.getContentHandler()).getRelatorioErro();
	}


	/**
	 * @throws ExcecaoInfraScr se houver erro na criacao do reader SAX
	 */
	protected XMLReader criarReaderXMLCabecalho() {
		try {
			// Same external-entity hardening as the body reader, applied to each new header
			// reader.
			XMLReader parserCabecalho = XMLReaderFactory.createXMLReader();
			// Impede a resolucao de entidades externas
			parserCabecalho.setFeature("http://xml.org/sax/features/external-general-entities", false);
			parserCabecalho.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			return parserCabecalho;
		} catch (SAXException e) {
			throw new ExcecaoInfraScr(e);
		}
	}

	/**
	 * Cfg URI do XSD a ser usado para validacao do XML
	 * 
	 * @param uriXSD
	 */
	public void configurarValidacaoXSD(XMLReader parser, String uriXSD) {
		// Validation is switched on in all cases. Schema validation is on only when uriXSD is
		// non-empty. Changes take effect on the reader's next parse.
		try {
			// faz o parser validar
			parser.setFeature(URI_VALIDACAO, true);
			// diz para o parser usar o XSD para a validacao
			parser.setFeature(URI_VALID_XSD, !"".equals(uriXSD));
			// diz ao parser qual eh o arquivo XSD a ser usado
			parser.setProperty(URI_XSD_NAME, uriXSD);
		} catch (SAXNotRecognizedException e) {
			// Both configuration failures become the unchecked ExcecaoInfraScr.
			throw new ExcecaoInfraScr(e);
		} catch (SAXNotSupportedException e) {
			throw new ExcecaoInfraScr(e);
		}
		LOG.info("URI do arquivo XSD escolhido para validar o documento XML: " + uriXSD);
	}
	
	public XMLReader getSaxParser(){
		return parserCorpo;
	}
	

	/**
	 * Faz o parsing do documento a partir do arquivo informado.
	 *
	 * @param nomeArquivo
	 * @param handler
	 */
	protected void parse(String nomeArquivo, ContentHandlerDoc handler) {
		
		InputSource input = null;
		
		try {
			// The same object serves as content and error handler, so validation errors land in
			// its relatorioErro.
			parserCorpo.setContentHandler(handler);
			parserCorpo.setErrorHandler(handler);
			input = new InputSource(ArquivoUtil.lerQualquerArquivo(nomeArquivo));
			parserCorpo.parse(input);
		} catch (SAXException e) {
			// Not rethrown. Problems surface only through the error report that the handler
			// filled.
			LOG.info("ERRO fatal durante parsing do arquivo.");
			
		} catch (IOException e) {
			throw new ExcecaoInfraScr(e);
			
		} finally {
			
			if (input != null) {
				try {
					// The byte stream is closed here because nothing else holds it. Failures while
					// closing are printed and ignored.
					input.getByteStream().close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}
