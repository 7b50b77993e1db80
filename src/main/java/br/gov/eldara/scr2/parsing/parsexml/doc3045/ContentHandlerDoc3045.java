/*
 * Drives a SAX parse of a document whose root must be Doc3045. The root's CNPJ and DtBase
 * attributes are checked against the received-file record, and only then are the processing tasks
 * built and the Cli handler registered. Every later element is looked up by qualified name and
 * passed to its handler on start and on end. Parse errors, or any error in the report after a
 * non-root element starts, switch serialization off. At document end, validation is concluded and
 * the output is either closed or deleted.
 */
package br.gov.eldara.scr2.parsing.parsexml.doc3045;

import br.gov.eldara.scr2.excecao.ExcecaoInfraScr;
import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;
import br.gov.eldara.scr2.parsing.parsexml.AbstractElementoXML;
import br.gov.eldara.scr2.parsing.parsexml.ContentHandlerDoc;
import br.gov.eldara.scr2.parsing.parsexml.configuracao.ConfiguracaoParserDoc3045;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import java.util.HashMap;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ContentHandlerDoc3045 extends ContentHandlerDoc implements ErrorHandler {

    private static final String CLI = "Cli";
    private static final String TAG_DOC_3045 = "Doc3045";


    protected transient AqrArquivoRecebido arquivoRecebido;

    protected transient TarefasProcessamento3045 tarefas;

    private final transient ConfiguracaoParserDoc3045 configuracao;

    /**
     * True until the first startElement call. The root is handled once, and every later element
     * goes through mapaElementos.
     */
    private transient boolean primeiroElemento = true;

    /**
     * Keyed by qName and empty until the root is accepted, so no element is dispatched before the
     * header check passes.
     */
    private final transient Map<String, AbstractElementoXml3045> mapaElementos;


    public ContentHandlerDoc3045(final AqrArquivoRecebido arquivoRecebido,
            final IRelatorioErro relatorioErro) {
        super(relatorioErro);
        this.arquivoRecebido = arquivoRecebido;
        this.configuracao = new ConfiguracaoParserDoc3045();
        this.mapaElementos = new HashMap<String, AbstractElementoXml3045>();
    }

    public ContentHandlerDoc3045(final AqrArquivoRecebido arquivoRecebido,
            final ConfiguracaoParserDoc3045 configuracao, final IRelatorioErro relatorioErro) {
        super(relatorioErro);
        this.arquivoRecebido = arquivoRecebido;
        this.configuracao = configuracao;
        this.mapaElementos = new HashMap<String, AbstractElementoXml3045>();
    }

    /**
     * DtBase loses its hyphens before it is wrapped, so a yyyy-MM value becomes yyyyMM. A missing
     * CNPJ or DtBase attribute ends in an exception here. The header check runs before the tasks
     * are built, so a mismatched file never gets a serializer.
     */
    private void configurarLeituraDocumento(final Attributes attributes) {
        String cnpj = attributes.getValue("CNPJ");
        CodigoDataBase dataBase = new CodigoDataBase(attributes.getValue("DtBase").replaceAll("-",
                ""));
        verificarConsistenciaCabecalhoDocResultante(cnpj, dataBase);
        tarefas = new TarefasProcessamento3045(arquivoRecebido, configuracao, relatorioErro);
        mapaElementos.put(CLI, new ElementoXmlCliente3045(tarefas));
    }

    protected void verificarConsistenciaCabecalhoDocResultante(final String cnpj,
            final CodigoDataBase dataBase) {
        // The CNPJ text is read as an integer, so leading zeros don't matter: "00000123" matches a
        // key of 123, and the message prints that key padded to eight digits as 00000123. Text
        // that is not a number throws NumberFormatException instead of this exception.
        if (arquivoRecebido.getInstituicaoFinanceira().getPk().equals(Integer.valueOf(cnpj))
                && arquivoRecebido.getCodigoDatabase().equals(dataBase)) {
            return;
        }

        throw new ExcecaoInfraScr(
                String
                        .format(
                                "Cabeçalho do arquivo XML (cnpj '%s', data-base '%s') não corresponde ao registro "
                                        + "de documento resultante passado para o parser (cnpj '%08d', data-base '%s').",
                                cnpj, dataBase.getCodigo(), arquivoRecebido
                                        .getInstituicaoFinanceira().getPk(), arquivoRecebido
                                        .getCodigoDatabase()));
    }



    public void startElement(final String uri, final String localName, final String name,
            final Attributes attributes) throws SAXException {
        if (primeiroElemento) {
            primeiroElemento = false;
            // A wrong root is recorded through fatalError and then thrown to stop the parse.
            // tarefas is still null at this point, so desligar does nothing.
            if (!TAG_DOC_3045.equals(name)) {
                SAXParseException excecaoPrimeiroElemento = new SAXParseException(
                        "Primeiro elemento não é <" + TAG_DOC_3045 + ">", this.locator);
                fatalError(excecaoPrimeiroElemento);
                throw excecaoPrimeiroElemento;
            }
            configurarLeituraDocumento(attributes);
        } else {
            // A name with no registered handler is ignored. The handler gets zero for remessa and
            // parteRemessa, plus the current line number.
            AbstractElementoXML elementoCorrente = mapaElementos.get(name);
            if (elementoCorrente != null) {
                elementoCorrente.iniciarElemento(attributes, 0, 0, this.locator.getLineNumber());
            }
            // This is checked after every non-root start, so once the report holds any error the
            // output files are deleted and nothing more is written.
            if (relatorioErro.hasErros()) {
                tarefas.desligarSerializacao();
            }
        }
    }

    public void endElement(final String uri, final String localName, final String name)
            throws SAXException {
        AbstractElementoXml3045 elementoCorrente = mapaElementos.get(name);
        if (elementoCorrente != null) {
            elementoCorrente.concluirElemento();
        }
    }

    /**
     * tarefas is null if the root was never accepted. Validation concludes first so that the
     * report check in concluirSerializacao also sees whatever the validator records at the end.
     */
    public void endDocument() {
        if (tarefas != null) {
            tarefas.concluirValidacao();
            tarefas.concluirSerializacao();
        }
    }

    /**
     * After the base handler runs, validation and serialization are both disabled. Later elements
     * are then neither checked nor written, and files already produced are deleted.
     */
    public void error(final SAXParseException exception) throws SAXException {
        super.error(exception);
        desligar();
    }

    public void fatalError(final SAXParseException exception) throws SAXException {
        super.fatalError(exception);
        desligar();
    }

    /**
     * Repeated calls have no further effect once both references are null.
     */
    private void desligar() {
        if (tarefas != null) {
            tarefas.desligarValidacaoInterna();
            tarefas.desligarSerializacao();
        }
    }
}
