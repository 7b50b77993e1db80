package br.gov.eldara.scr2.parsing.parsexml.doc3026;

import br.gov.eldara.scr2.excecao.ExcecaoInfraScr;
import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;
import br.gov.eldara.scr2.parsing.parsexml.AbstractElementoXML;
import br.gov.eldara.scr2.parsing.parsexml.ContentHandlerDoc;
import br.gov.eldara.scr2.parsing.parsexml.configuracao.ConfiguracaoParserDoc3026;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import java.util.HashMap;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Also acts as the SAX ErrorHandler, so any parse error turns off validation and serialization for
 * the rest of the file.
 */
public class ContentHandlerDoc3026 extends ContentHandlerDoc implements
    ErrorHandler {

  private static final String CONG = "CongEcon";
  private static final String PART = "Part";
  private static final String TAG_DOC_3026 = "Doc3026";

  protected transient AqrArquivoRecebido arquivoRecebido;

  protected transient TarefasProcessamento3026 tarefa;

  private final transient ConfiguracaoParserDoc3026 configuracao;

  /**
   * The first element must be the Doc3026 root. It is checked once, and its attributes set up the
   * rest of the parse.
   */
  private transient boolean primeiroElemento = true;

  /**
   * Keyed by qualified tag name. It stays empty until the root is read, and tags not in the map
   * are ignored.
   */
  private final transient Map<String, AbstractElementoXml3026> mapaElementos;

  public ContentHandlerDoc3026(final AqrArquivoRecebido arquivoRecebido,
      final IRelatorioErro relatorioErro) {
    super(relatorioErro);
    this.arquivoRecebido = arquivoRecebido;
    configuracao = new ConfiguracaoParserDoc3026();
    mapaElementos = new HashMap<String, AbstractElementoXml3026>();

  }

  public ContentHandlerDoc3026(final AqrArquivoRecebido arquivoRecebido,
      final ConfiguracaoParserDoc3026 configuracao,
      final IRelatorioErro relatorioErro) {
    super(relatorioErro);
    this.arquivoRecebido = arquivoRecebido;
    this.configuracao = configuracao;
    mapaElementos = new HashMap<String, AbstractElementoXml3026>();
  }

  /**
   * Faz uma série de configurações no parser antes de iniciar a leitura do
   * arquivo XML. De uso interno.
   * 
   * @param attributes
   *          Atributos do elemento &lt;Doc3026&gt; no arquivo XML recebido.
   */
  private void configurarLeituraDocumento(final Attributes attributes) {

    final String cnpj = attributes.getValue("CNPJ");

    // Hyphens are stripped so the code can match the record's data-base code. A missing DtBase
    // gives null from getValue, and replaceAll then throws.
    final CodigoDataBase dataBase = new CodigoDataBase(attributes.getValue(
        "DtBase").replaceAll("-", ""));

    // Runs before any processing tasks are built, so a header that does not match the record stops
    // the parse first.
    verificarConsistenciaCabecalhoDocResultante(cnpj, dataBase);

    /*
     * Cria e salva a instância das tarefas de processamento (validação e
     * serialização) para a leitura do arquivo.
     */
    this.tarefa = new TarefasProcessamento3026(arquivoRecebido, configuracao,
        relatorioErro);

    final ElementoXmlConglomerado3026 elementoConglomerado = new ElementoXmlConglomerado3026(
        this.arquivoRecebido, this.tarefa);

    // Part gets the CongEcon element itself, so each participant links to whichever conglomerate
    // was read most recently.
    mapaElementos.put(CONG, elementoConglomerado);
    mapaElementos.put(PART, new ElementoXmlParticipante3026(
        elementoConglomerado, this.tarefa));
  }

  /**
   * Verifica se o registro do documento resultante passado ao ContentHandler
   * confere com os atributos do elemento Doc3026 no XML
   * 
   * @param cnpj
   * @param dataBase
   */
  protected void verificarConsistenciaCabecalhoDocResultante(final String cnpj,
      final CodigoDataBase dataBase) {
    // Integer.valueOf throws NumberFormatException if CNPJ is absent or not numeric. In the
    // message, %08d pads the key, e.g. 1234 becomes 00001234.
    if (!arquivoRecebido.getInstituicaoFinanceira().getPk().equals(
        Integer.valueOf(cnpj))
        || !arquivoRecebido.getCodigoDatabase().equals(dataBase)) {
      throw new ExcecaoInfraScr(
          String
              .format(
                  "Cabeçalho do arquivo XML (cnpj '%s', data-base '%s') não corresponde ao registro "
                      + "de documento resultante passado para o parser (cnpj '%08d', data-base '%s').",
                  cnpj, dataBase.getCodigo(), arquivoRecebido
                      .getInstituicaoFinanceira().getPk(), arquivoRecebido
                      .getCodigoDatabase()));
    }
  }

  /**
   * @see org.xml.sax.helpers.DefaultHandler#startElement(java.lang.String,
   *      java.lang.String, java.lang.String, org.xml.sax.Attributes)
   */
  @Override
  public void startElement(final String uri, final String localName,
      final String name, final Attributes attributes) throws SAXException {

    /* Primeiro elemento a ser lido */
    if (primeiroElemento) {

      // Cleared before the name check, so the root check is attempted only once.
      primeiroElemento = false;

      if (!TAG_DOC_3026.equals(name)) {
        final SAXParseException excecao = new SAXParseException("Primeiro elemento não é <Doc3026>", locator);
        // Registrado antes de lançar: a exceção sai de parse() sem passar pelo error handler.
        fatalError(excecao);
        throw excecao;
      }
      configurarLeituraDocumento(attributes);

    } else {

      // Looked up by qualified name, not localName, so a prefixed tag such as x:Part is not
      // matched.
      final AbstractElementoXML elementoCorrente = mapaElementos.get(name);

      if (elementoCorrente != null) {
        /* Instancia o objeto do elemento e o popula com os atributos do XML */
        elementoCorrente.iniciarElemento(attributes, 0, 0, locator
            .getLineNumber());
      }

      /* Se já encontrou erros, desliga a serialização para este arquivo. */
      if (relatorioErro.hasErros()) {
        // Checked on every start tag. After the first reported error, serializer output is deleted
        // and nothing more is written, while validation continues.
        tarefa.desligarSerializacao();
      }

    }
  }

  /**
   * @see org.xml.sax.helpers.DefaultHandler#endElement(java.lang.String,
   *      java.lang.String, java.lang.String)
   */
  @Override
  public void endElement(final String uri, final String localName,
      final String name) throws SAXException {

    final AbstractElementoXml3026 elementoCorrente = mapaElementos.get(name);

    if (elementoCorrente != null) {
      elementoCorrente.concluirElemento();
    }

  }

  /**
   * Conclui a validação e a serialização quando o final do documento é
   * alcançado.
   */
  @Override
  public void endDocument() {
    // Stays null if the root was never configured, e.g. on an empty or wrong-rooted document.
    if (tarefa != null) {
      tarefa.concluirValidacao();
      tarefa.concluirSerializacao();
    }
  }

  @Override
  public void error(final SAXParseException exception) throws SAXException {
    // The error is recorded by the superclass before the tasks are turned off.
    super.error(exception);
    desligar();
  }

  @Override
  public void fatalError(final SAXParseException exception) throws SAXException {
    super.fatalError(exception);
    desligar();
  }

  /**
   * Does nothing if the root has not been read yet, because the tasks are created only then.
   */
  private void desligar() {
    if (tarefa != null) {
      tarefa.desligarValidacaoInterna();
      tarefa.desligarSerializacao();
    }
  }
}
