/*
 * Drives a SAX parse of a document whose root is Doc3055, or Doc3057 when the received file is
 * redirected to that type. The root's CNPJ and DtBase are checked against the received-file record
 * before the processing tasks are built and the Op handler is registered. Each later element is
 * then dispatched by qualified name on start and end. Parse errors, or any reported error after a
 * non-root element starts, switch serialization off. At document end, validation concludes and the
 * output is either closed or deleted.
 */
package br.gov.eldara.scr2.parsing.parsexml.doc3055;

import br.gov.eldara.scr2.excecao.ExcecaoInfraScr;
import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.enums.TipoDocumento;
import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;
import br.gov.eldara.scr2.parsing.parsexml.AbstractElementoXML;
import br.gov.eldara.scr2.parsing.parsexml.ContentHandlerDoc;
import br.gov.eldara.scr2.parsing.parsexml.configuracao.ConfiguracaoParserDoc3055;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import java.util.HashMap;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ContentHandlerDoc3055 extends ContentHandlerDoc implements ErrorHandler {

    private static final String OP = "Op";

    /**
     * This root is accepted only when the record's redirect type is ARQUIVO_3057.
     */
    private static final String TAG_DOC_3057 = "Doc3057";
    private static final String TAG_DOC_3055 = "Doc3055";


    protected transient AqrArquivoRecebido arquivoRecebido;

    protected transient TarefasProcessamento3055 tarefas;

    private final transient ConfiguracaoParserDoc3055 configuracao;

    /**
     * True until the first startElement call; only the root goes through the header path.
     */
    private transient boolean primeiroElemento = true;

    /**
     * Keyed by qName and empty until the root is accepted, so nothing is dispatched before the
     * header check passes.
     */
    private final transient Map<String, AbstractElementoXml3055> mapaElementos;


    public ContentHandlerDoc3055(final AqrArquivoRecebido arquivoRecebido,
            final IRelatorioErro relatorioErro) {
        super(relatorioErro);
        this.arquivoRecebido = arquivoRecebido;
        this.configuracao = new ConfiguracaoParserDoc3055();
        this.mapaElementos = new HashMap<String, AbstractElementoXml3055>();
    }

    public ContentHandlerDoc3055(final AqrArquivoRecebido arquivoRecebido,
            final ConfiguracaoParserDoc3055 configuracao, final IRelatorioErro relatorioErro) {
        super(relatorioErro);
        this.arquivoRecebido = arquivoRecebido;
        this.configuracao = configuracao;
        this.mapaElementos = new HashMap<String, AbstractElementoXml3055>();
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
        tarefas = new TarefasProcessamento3055(arquivoRecebido, configuracao, relatorioErro);
        mapaElementos.put(OP, new ElementoXmlOp3055(tarefas));
    }

    protected void verificarConsistenciaCabecalhoDocResultante(final String cnpj,
            final CodigoDataBase dataBase) {
        // The CNPJ text is read as an integer: "00000123" matches a key of 123, and the message
        // shows that key padded to eight digits. Text that is not a number throws
        // NumberFormatException instead.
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

        // Examples: type ARQUIVO_3055 with no redirect and root Doc3055 is accepted. Redirect
        // ARQUIVO_3057 with root Doc3057 is accepted whatever the record's own type is. That same
        // record with root Doc3055 is rejected, because a redirect is set. getTipoDocumento must
        // not return null, since equals is called on it first.
        if (primeiroElemento) {
            primeiroElemento = false;

            // Aceita <Doc3055> sem redirecionamento ou <Doc3057> redirecionado para o 3057
            if (!((arquivoRecebido.getTipoDocumento().equals(TipoDocumento.ARQUIVO_3055) && TAG_DOC_3055
                    .equals(name) && arquivoRecebido.getTipoDocumentoRedirec() == null) || (TAG_DOC_3057
                    .equals(name) && TipoDocumento.ARQUIVO_3057.equals(
                    arquivoRecebido.getTipoDocumentoRedirec())))) {
                // The message names Doc3057 whenever any redirect type is set, even one other than
                // ARQUIVO_3057. Recorded through fatalError, as the header handlers do, because an
                // exception thrown from startElement never reaches the error handler.
                String tpDoc = (arquivoRecebido.getTipoDocumentoRedirec() != null) ? TAG_DOC_3057
                        : TAG_DOC_3055;
                final SAXParseException excecaoPrimeiroElemento = new SAXParseException("Primeiro elemento não é <" + tpDoc + ">", this.locator);
                fatalError(excecaoPrimeiroElemento);
                // tarefas is still null here, so the fatalError call only records the error. The
                // throw ends the parse before any header check.
                throw excecaoPrimeiroElemento;
            }

            configurarLeituraDocumento(attributes);
        } else {
            AbstractElementoXML elementoCorrente = mapaElementos.get(name);
            if (elementoCorrente != null) {
                // A name with no registered handler is ignored. The handler gets zero for remessa
                // and parteRemessa, plus the current line number.
                elementoCorrente.iniciarElemento(attributes, 0, 0, this.locator.getLineNumber());
            }
            // This is checked after every non-root start, so the first reported error deletes the
            // output and stops further writing.
            if (relatorioErro.hasErros()) {
                tarefas.desligarSerializacao();
            }
        }
    }

    public void endElement(final String uri, final String localName, final String name)
            throws SAXException {
        AbstractElementoXml3055 elementoCorrente = mapaElementos.get(name);
        if (elementoCorrente != null) {
            elementoCorrente.concluirElemento();
        }
    }

    /**
     * tarefas is null if the root was never accepted. Validation concludes first so that
     * concluirSerializacao's report check also sees errors recorded at that point.
     */
    public void endDocument() {
        if (tarefas != null) {
            tarefas.concluirValidacao();
            tarefas.concluirSerializacao();
        }
    }

    /**
     * After the base handler runs, validation and serialization are both disabled, so later
     * elements are neither checked nor written and files already produced are deleted.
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
