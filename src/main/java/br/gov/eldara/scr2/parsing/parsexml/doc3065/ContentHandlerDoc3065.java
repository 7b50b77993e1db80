package br.gov.eldara.scr2.parsing.parsexml.doc3065;

import br.gov.eldara.scr2.batch.recepcaodocumento.util.CadastroPositivoUtil;
import br.gov.eldara.scr2.excecao.ExcecaoInfraScr;
import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.enums.TipoArquivo;
import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;
import br.gov.eldara.scr2.parsing.parsexml.AbstractElementoXML;
import br.gov.eldara.scr2.parsing.parsexml.ContentHandlerDoc;
import br.gov.eldara.scr2.parsing.parsexml.configuracao.ConfiguracaoParserDoc3065;
import br.gov.eldara.scr2.parsing.parsexml.regrasposcarga.exception.SAXTerminatorException;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import java.util.HashMap;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Handles the body of a 3065 document. The root <EnvoRlcCncd> sets up the tasks, and only <Cli>
 * has a handler; all other tags pass through with no handler.
 */
public class ContentHandlerDoc3065 extends ContentHandlerDoc implements ErrorHandler {

    private static final String CLI = "Cli";
    private static final String TAG_DOC_3065 = "EnvoRlcCncd";

    protected transient AqrArquivoRecebido arquivoRecebido;

    /**
     * When true, the parse only classifies the file. It stops at the first closing tag after a
     * <Cli> starts, and otherwise marks the file FIM_REMESSA.
     */
    private boolean duranteRecepcao = false;
    
    /**
     * Set once a <Cli> starts and never reset for the rest of the parse.
     */
    private boolean possuiTagCli = false;

    // Tarefas 3065 encapsula uma forma de avisar que a validação tem de ser
    // abortada, carroa frente do cavalo, ver uma forma de encapsular essa
    // ação.
    protected transient TarefasProcessamento3065 tarefas;

    private final transient ConfiguracaoParserDoc3065 configuracao;

    // Controle de leitura inicial
    private transient boolean primeiroElemento = true;

    /** Mapa que contém elementos indexados por nome. */
    private final transient Map<String, AbstractElementoXml3065> mapaElementos;

    /**
     * Construtor com parâmetros.
     * 
     * @param arquivoRecebido
     */
    public ContentHandlerDoc3065(final AqrArquivoRecebido arquivoRecebido, final IRelatorioErro relatorioErro) {
        super(relatorioErro);
        this.arquivoRecebido = arquivoRecebido;
        this.configuracao = new ConfiguracaoParserDoc3065();
        this.mapaElementos = new HashMap<String, AbstractElementoXml3065>();
    }

    /**
     * Construtor com parâmetros.
     * 
     * @param arquivoRecebido
     * @param configuracao
     */
    public ContentHandlerDoc3065(final AqrArquivoRecebido arquivoRecebido,
            final ConfiguracaoParserDoc3065 configuracao, final IRelatorioErro relatorioErro) {

        super(relatorioErro);
        this.arquivoRecebido = arquivoRecebido;
        this.configuracao = configuracao;
        this.mapaElementos = new HashMap<String, AbstractElementoXml3065>();
    }

    public ContentHandlerDoc3065(final AqrArquivoRecebido arquivoRecebido, final IRelatorioErro relatorioErro,
            boolean duranteRecepcao) {
        super(relatorioErro);
        this.arquivoRecebido = arquivoRecebido;
        if (duranteRecepcao) {
            // Reception mode uses the same (false, false, false) configuration that XMLParser3065
            // chooses in that mode.
            this.configuracao = new ConfiguracaoParserDoc3065(false, false, false);
        } else {
            this.configuracao = new ConfiguracaoParserDoc3065();
        }
        this.mapaElementos = new HashMap<String, AbstractElementoXml3065>();
        this.duranteRecepcao = duranteRecepcao;
    }


    private void configurarLeituraDocumento(final Attributes attributes) {
        final String cnpj = attributes.getValue("CnpjOgm");
        // Only the first 8 characters of CnpjOgm are compared. The attribute must be present and
        // at least that long, or this throws before any task exists.
        final String cnpjRaiz = cnpj.substring(0, 8);
        
        final String database = CadastroPositivoUtil.converterDtRmsEmDatabase(attributes.getValue("DtRms"));

        // Verifica se o cnpj raiz corresponde à instituição do arquivo recebido
        verificarConsistenciaCabecalhoDocResultante(cnpjRaiz);

        // Inicializa o objeto
        this.tarefas =
                new TarefasProcessamento3065(this.arquivoRecebido, new CodigoDataBase(database), arquivoRecebido
                        .getDocumentoResultante(), this.configuracao, relatorioErro);

        // Insere manipuladores dos elementos válidos
        this.mapaElementos.put(CLI, new ElementoXmlCli3065(this.tarefas));
    }

    /**
     * Verifica se a base cadastro positivo recebida bate com o cadastrado no
     * documento resultante
     * 
     * @param cnpjRaiz CNPJ raiz extrído da tag CnpjOgm.
     */
    protected void verificarConsistenciaCabecalhoDocResultante(final String cnpjRaiz) {

        // verifica se o CNPJ do documento resultante é igual ao CNPJ raiz
        // recebido. Caso seja diferente, lança uma exceção (bloqueando
        // alteração da inf. relativas ao cabeçalho).
        if (!this.arquivoRecebido.getInstituicaoFinanceira().getPk().equals(Integer.valueOf(cnpjRaiz))) {
            throw new ExcecaoInfraScr(String
                    .format(
                            "Cabeçalho do arquivo XML (CnpjOgm '%s') não corresponde ao registro de documento resultante passado para o parser (cnpj '%08d', data-base '%s').",
                            cnpjRaiz, this.arquivoRecebido.getInstituicaoFinanceira().getPk(), this.arquivoRecebido
                                    .getCodigoDatabase()));
        }
    }

    /**
     * Receive notification of the beginning of an element.
     * 
     * @see org.xml.sax.ContentHandler#startElement(java.lang.String,
     *      java.lang.String, java.lang.String, org.xml.sax.Attributes)
     * @param uri
     *        - URI do namespace associado ao elemento
     * @param localName
     *        - nome local do elemento (sem prefixo)
     * @param name
     *        - nome do elemento (qualificado)
     * @param attributes
     *        - lista dos atributos do elemento
     * @throws SAXException
     */
    @Override
    public void startElement(final String uri, final String localName, final String name,
            final Attributes attributes) throws SAXException {

        if (this.primeiroElemento) {

            // Cleared before the name check, so a wrong root is reported once and later elements
            // go to the map.
            this.primeiroElemento = false;

            if (!TAG_DOC_3065.equals(name)) {
                final SAXParseException excecao = new SAXParseException("Primeiro elemento não é <EnvoRlcCncd>", locator);
                // Registrado antes de lançar: a exceção sai de parse() sem passar pelo error handler.
                fatalError(excecao);
                throw excecao;
            }

            // The root has no entry in the map, so its attributes are read only here and its end
            // tag calls no handler.
            configurarLeituraDocumento(attributes);

        } else {

            // Recupera o objeto criado para representar o elemento do XML
            AbstractElementoXML elementoCorrente = this.mapaElementos.get(name);

            // Verifica se o elemento possui objeto correspondente
            if (elementoCorrente != null) {
                elementoCorrente.iniciarElemento(attributes, 0, 0, this.locator.getLineNumber());
            }
            
            // Verifica se o arquivo contem a tag <Cli> para determinar o tipo dele como MENSAGEM
            if(elementoCorrente instanceof ElementoXmlCli3065) {
                possuiTagCli = true;
            }
            
            // Checked after every start tag. Once any error is recorded, the serialized output is
            // deleted and serialization stays off for the rest of the document.
            if (relatorioErro.hasErros()){
                this.tarefas.desligarSerializacaoAgregacao();
            }
        }

    }

    /**
     * Receive notification of the end of an element.
     * 
     * @see org.xml.sax.ContentHandler#endElement(java.lang.String,
     *      java.lang.String, java.lang.String)
     * @param uri
     *        - URI do namespace associado ao elemento
     * @param localName
     *        - nome local do elemento (sem prefixo)
     * @param name
     *        - nome do elemento (qualificado)
     * @throws SAXException
     */
    @Override
    public void endElement(final String uri, final String localName, final String name)
            throws SAXException {

        // Recupera o objeto criado para representar o elemento do XML
        AbstractElementoXml3065 elementoCorrente = this.mapaElementos.get(name);

        // Verifica se o elemento possui objeto correspondente
        if (elementoCorrente != null) {
            elementoCorrente.concluirElemento();
        }
        
        // Na fase de recepção, a presença da tag <Cli> indica que não é arquivo bastão.
        if (duranteRecepcao){
            // Runs on every end tag, including the root. The first end tag after a <Cli> start
            // stops the parse with SAXTerminatorException. If that tag is the Cli's own end tag,
            // its concluirElemento has already run. Until then, each end tag sets FIM_REMESSA.
            if(possuiTagCli){
                throw new SAXTerminatorException("Não é arquivo bastão. Finalizando execução do parser do conteudo do arquivo, após a leitura da primeira tag.");
            } else {
                this.arquivoRecebido.setTipoArquivo(TipoArquivo.FIM_REMESSA);
            }
        }
        
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.xml.sax.helpers.DefaultHandler#endDocument()
     */
    @Override
    public void endDocument() {
        // Conclui validação e serialização se necessário.
        // O campo tarefas pode estar null por erro de cabeçalho.
        if (this.tarefas != null) {
            // concluirSerializacao deletes the files if the error report has errors at that point,
            // so it runs after validation finishes.
            this.tarefas.concluirValidacao();
            this.tarefas.concluirSerializacao();
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.xml.sax.helpers.DefaultHandler#error(org.xml.sax.SAXParseException)
     */
    @Override
    public void error(final SAXParseException exception) throws SAXException {
        // The base handler runs first. Afterwards both tasks are switched off, so data from a
        // document with parse errors is neither validated further nor kept.
        super.error(exception);
        /*
         * A tarefa de verificação foi abortada devido o erro encontrado
         */
        desligar();
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.xml.sax.helpers.DefaultHandler#fatalError(org.xml.sax.SAXParseException)
     */
    @Override
    public void fatalError(final SAXParseException exception) throws SAXException {
        super.fatalError(exception);
        /*
         * A tarefa de verificação foi abortada devido o erro encontrado
         */
        desligar();
    }

    private void desligar() {
        // Verifica se a tarefa foi inicializada
        if (this.tarefas != null) {
            this.tarefas.desligarValidacaoInterna();
            this.tarefas.desligarSerializacaoAgregacao();
        }
    }
}
