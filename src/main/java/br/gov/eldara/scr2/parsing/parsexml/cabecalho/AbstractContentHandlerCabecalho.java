package br.gov.eldara.scr2.parsing.parsexml.cabecalho;

import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;
import br.gov.eldara.scr2.parsing.excecao.ExcecaoFimLeituraCabecalhoXML;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;
import br.gov.eldara.scr2.util.UtilNumero;

import org.hibernate.tool.hbm2x.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * <p>Content handler padrão para o cabeçalho dos documentos XML.</p>
 *
 * @param <T> Tipo do cabeçalho.
 */
public abstract class AbstractContentHandlerCabecalho<T extends CabecalhoDoc>
        extends DefaultHandler {

    /**
     * Attribute names read from the root element of every header.
     */
    protected static final String CNPJ = "CNPJ";

    protected static final String DT_BASE = "DtBase";

    private static final Logger LOG = LoggerFactory.getLogger(
            AbstractContentHandlerCabecalho.class);

    private final IRelatorioErro relatorioErro;

    /** Bean */
    private final T cabecalho;

    /**
     * Localizador dos erros lançados pelo parser.
     */
    protected Locator locator;

    /**
     * Flag para indicar se o XML já possui o elemento.
     */
    protected transient boolean primeiroElemento = true;

    protected String nomeArquivo;

    /**
     * <p>Método construtor padrão.</p>
     *
     * @param relatorioErro Relatório de Erro.
     * @param cabecalho Cabecalho do documento XML.
     */
    public AbstractContentHandlerCabecalho(final IRelatorioErro relatorioErro,
            final T cabecalho) {
        super();

        this.relatorioErro = relatorioErro;
        // The bean and the first-element flag are never reset, so one handler instance serves one
        // document.
        this.cabecalho = cabecalho;
    }

    /**
     * @return the cabecalho
     */
    public T getCabecalho() {
        return cabecalho;
    }

    /**
     *
     * @param attributes Attributos do XML.
     * @throws SAXException Caso ocorra.
     */
    protected void leituraCabecalhoDocXML(final Attributes attributes)
            throws SAXException {

        // A bad DtBase is recorded rather than thrown, so the CNPJ check still runs and both
        // faults reach the report in one pass.
        try {
            getCabecalho().setDataBaseDocumento(
                    new CodigoDataBase(
                            StringUtils.trim(attributes.getValue(DT_BASE))));
        } catch (IllegalArgumentException e) {
            // Null marks the value as rejected; CabecalhoDoc.isFormatoDataBaseValido tests for it.
            getCabecalho().setDataBaseDocumento(null);
            this.getRelatorioErro().registrarErro(Mensagem.CABECALHO_INVALIDO,
                    DT_BASE, attributes.getValue(DT_BASE));
        }

        if (UtilNumero.isInteiroPositivoComZero(attributes.getValue(CNPJ))) {
            getCabecalho().setCnpjDocumento(
                    UtilNumero.getInteger(attributes.getValue(CNPJ)));
        } else {
            // Null here makes CabecalhoDoc.isFormatoCnpjValido return false.
            getCabecalho().setCnpjDocumento(null);
            this.getRelatorioErro().registrarErro(Mensagem.CABECALHO_INVALIDO,
                    CNPJ, attributes.getValue(CNPJ));
        }

        // Always thrown, on success too. It ends the parse once the root element's attributes are
        // read, so nothing below the root is visited. Subclasses must set their own fields before
        // calling this method.
        throw new ExcecaoFimLeituraCabecalhoXML(
                "Cabecalho do documento XML lido com sucesso!");
    }

    /**
     * @return the relatorioErro
     */
    public IRelatorioErro getRelatorioErro() {
        return relatorioErro;
    }

    /**
     * @param locator Localizador dos erros do parser.
     */
    @Override
    public void setDocumentLocator(final Locator locator) {
        this.locator = locator;
    }

    /**
     * @param uri Namespace do XML.
     * @param localName Nome do elemento.
     * @param name Nome qualificado.
     * @param attributes Atributos do elemento.
     * @throws SAXException Caso ocorra.
     */
    @Override
    public void startElement(final String uri, final String localName,
            final String name, final Attributes attributes)
            throws SAXException {

        if (primeiroElemento) {
            primeiroElemento = false;

            // Compares the qualified name, so a root written with a namespace prefix does not
            // match.
            if (!getTagRaizDocumento().equals(name)) {

                final SAXParseException excecaoTagDocumento =
                    new SAXParseException("Primeiro elemento não é <"
                            + getTagRaizDocumento() + ">", locator);

                // Recorded here because an exception thrown from startElement leaves parse()
                // directly and is never passed to the error handler.
                this.fatalError(excecaoTagDocumento);

                throw excecaoTagDocumento;
            }
        }

        // In practice this runs only for the first element, because leituraCabecalhoDocXML always
        // throws.
        leituraCabecalhoDocXML(attributes);
    }

    /**
     * @param uri Namespace do XML.
     * @param localName Nome do elemento.
     * @param name Nome qualificado.
     * @throws SAXException Caso ocorra.
     */
    @Override
    public void endElement(final String uri, final String localName,
        final String name)
    throws SAXException {
        super.endElement(uri, localName, name);
    }

    /**
     * @param exception Exceção.
     * @throws SAXException Caso ocorra.
     */
    @Override
    public void warning(final SAXParseException exception)
            throws SAXException {
        // Warnings are only logged and never reach the error report.
        LOG.warn(exception.getMessage(), exception);
    }

    /**
    * Despejo do erro na entidade documento.
    * @param excecao ocorrida durante o parsing.
    * @throws SAXException Caso ocorra.
    */
    @Override
    public void error(final SAXParseException excecao)
            throws SAXException {

        // Records without rethrowing, so the parser may go on after a recoverable error.
        getRelatorioErro().registrarErro(Mensagem.ERRO_PARSING,
                excecao.getLineNumber(), excecao.getColumnNumber(),
                excecao.getMessage());
    }

    /**
     * Despejo do erro na entidade documento.
     * @param excecao ocorrida durante o parsing.
     * @throws SAXException Caso ocorra.
     */
    @Override
    public void fatalError(final SAXParseException excecao)
            throws SAXException {

        // Records the fatal error in the report without rethrowing it.
        getRelatorioErro().registrarErro(Mensagem.ERRO_FATAL_PARSING,
                excecao.getLineNumber(), excecao.getColumnNumber(),
                excecao.getMessage());
    }

    /**
     * @return Tag raiz do documento.
     */
    protected abstract String getTagRaizDocumento();

    /**
     * @return the nomeArquivo
     */
    public String getNomeArquivo() {
        return nomeArquivo;
    }

    /**
     * @param nomeArquivo the nomeArquivo to set
     */
    public void setNomeArquivo(final String nomeArquivo) {
        this.nomeArquivo = nomeArquivo;
    }

}
