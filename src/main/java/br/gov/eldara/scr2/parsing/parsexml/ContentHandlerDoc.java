/*
 * Base SAX handler that records parser problems in a shared error report and keeps the parser's
 * locator for subclasses. Warnings only reach the debug log, while recoverable and fatal errors
 * are each stored with their line, column and message.
 */
package br.gov.eldara.scr2.parsing.parsexml;

import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Classe para controle de parsing SAX do documento
 *
 */
public class ContentHandlerDoc extends DefaultHandler {

	private static final Logger LOG = LoggerFactory.getLogger(ContentHandlerDoc.class);
	
	/**
	 * Set once in the constructor; error and fatalError add to it, and the parser reads it back
	 * through getRelatorioErro.
	 */
	protected final IRelatorioErro relatorioErro;

	protected Locator locator;

	/**
	 * @param relatorioErro
	 */
	public ContentHandlerDoc(IRelatorioErro relatorioErro) {
		super();
		this.relatorioErro = relatorioErro;
	}

	/**
	 * @return the relatorioErro
	 */
	public IRelatorioErro getRelatorioErro() {
		return relatorioErro;
	}

	/**
	 * Seta ultima informacao de locator
	 */
	@Override
	public void setDocumentLocator(Locator locator) {

		// The SAX parser supplies this before parse events when it offers a locator; it stays null
		// otherwise.
		this.locator = locator;

	}

	/**
	 * Operacao executada para warnings
	 */
	public void warning(SAXParseException exception) throws SAXException {
		LOG.debug("Warning do parser XML: " + exception.getMessage());
		LOG.debug(String.format("Warning emitido ao ler a linha %d, coluna %d", exception.getLineNumber(), exception.getColumnNumber()));
	}

	/**
	 * Operacao executada para errors
	 */
	public void error(SAXParseException excecao) throws SAXException {
		// No exception is rethrown here, so parsing continues and one file can collect many
		// validation errors.
		getRelatorioErro().registrarErro(Mensagem.ERRO_PARSING, excecao.getLineNumber(), excecao.getColumnNumber(),
				excecao.getMessage());
	}

	/**
	 * Operacao executada para erros fatais
	 */
	public void fatalError(SAXParseException excecao) throws SAXException {
		getRelatorioErro().registrarErro(Mensagem.ERRO_FATAL_PARSING, excecao.getLineNumber(), excecao.getColumnNumber(),
				excecao.getMessage());
	}
}
