package br.gov.eldara.scr2.parsing.parsexml.doc3067;

import br.gov.eldara.scr2.excecao.ExcecaoInfraScr;
import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.enums.TipoArquivo;
import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;
import br.gov.eldara.scr2.parsing.parsexml.AbstractElementoXML;
import br.gov.eldara.scr2.parsing.parsexml.ContentHandlerDoc;
import br.gov.eldara.scr2.parsing.parsexml.configuracao.ConfiguracaoParserDoc3067;
import br.gov.eldara.scr2.parsing.parsexml.regrasposcarga.exception.SAXTerminatorException;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import java.util.HashMap;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Content Handler para o layout do 3067. Junta serializacao e validacao em uma
 * unica tag.
 *
 *
 */
public class ContentHandlerDoc3067 extends ContentHandlerDoc {

    private static final String ENVO_SCORE = "EnvoScore";
    private static final String CLI = "Cli";
    private static final String PT_SCORE = "PtScore";
    /**
     * Set only by the three-argument constructor. The other constructors leave it false.
     */
    private boolean duranteRecepcao = false;
    private boolean possuiTagCli = false;

    protected transient AqrArquivoRecebido arquivoRecebido; // NOPMD
    protected transient TarefasProcessamento3067 tarefas; // NOPMD
    private final transient ConfiguracaoParserDoc3067 configuracao;
    private transient boolean primeiroElemento = true;
    private final transient Map<String, AbstractElementoXml3067> mapaElementos;

    /**
     * Construtor.
     *
     * @param arquivoRecebido Entidade que representa o arquivo recebido.
     * @param relatorioErro Relatorio de erros do 3067
     */
    public ContentHandlerDoc3067(final AqrArquivoRecebido arquivoRecebido,
            final IRelatorioErro relatorioErro) {
        super(relatorioErro);

        this.arquivoRecebido = arquivoRecebido;

        this.configuracao = new ConfiguracaoParserDoc3067();
        this.mapaElementos = new HashMap<String, AbstractElementoXml3067>();
    }

    /**
     * Construtor.
     *
     * @param arquivoRecebido Entidade que representa o arquivo recebido.
     * @param relatorioErro Relatorio de erros do 3067
     * @param duranteRecepcao Flag que indica se está sendo executado durante a recepcao do arquivo.
     */
    public ContentHandlerDoc3067(final AqrArquivoRecebido arquivoRecebido,
            final IRelatorioErro relatorioErro, final boolean duranteRecepcao) {
        super(relatorioErro);

        this.arquivoRecebido = arquivoRecebido;
        if (duranteRecepcao) {
            // Reception mode always uses this fixed configuration and ignores any other.
            this.configuracao =
                    new ConfiguracaoParserDoc3067(false, false, false);
        } else {
            this.configuracao = new ConfiguracaoParserDoc3067();
        }

        this.mapaElementos = new HashMap<String, AbstractElementoXml3067>();
        this.duranteRecepcao = duranteRecepcao;
    }

    /**
     * Construtor.
     *
     * @param arquivoRecebido Entidade que representa o arquivo recebido.
     * @param relatorioErro Relatorio de erros do 3067
     * @param configuracao Configuracao do 3067
     */
    public ContentHandlerDoc3067(final AqrArquivoRecebido arquivoRecebido,
            final ConfiguracaoParserDoc3067 configuracao,
            final IRelatorioErro relatorioErro) {
        super(relatorioErro);

        this.arquivoRecebido = arquivoRecebido;
        this.configuracao = configuracao;
        this.mapaElementos = new HashMap<String, AbstractElementoXml3067>();
    }

    /**
     * Configura a leitura do documento.
     *
     * @param attributes atributos do primeiro elemento
     */
    private void configurarLeituraDocumento(final Attributes attributes) {
        String cnpj = attributes.getValue("CnpjGbd"); // NOPMD
        // Only the first 8 characters are kept and compared numerically with the institution pk.
        // For example, "12345678000190" becomes "12345678", which becomes 12345678.
        cnpj = cnpj.substring(0, 8);
        // Hyphens are stripped from DtBase before building CodigoDataBase, so the value matches
        // the format held by the received file.
        final CodigoDataBase dataBase =
                new CodigoDataBase(attributes.getValue("DtBase").replaceAll(
                        "-", ""));

        verificarConsistenciaCabecalhoDocResultante(cnpj, dataBase);

        // Built only after the header check passes. If the check throws, tarefas stays null, which
        // endDocument and desligar tolerate.
        this.tarefas =
                new TarefasProcessamento3067(this.arquivoRecebido, dataBase,
                        this.arquivoRecebido.getDocumentoResultante(),
                        configuracao, this.relatorioErro);

        final ElementoXmlCli3067 elementoCliente =
                new ElementoXmlCli3067(this.tarefas);

        // PtScore keeps a reference to the Cli element and attaches whichever Cli was read last,
        // so each PtScore depends on the preceding Cli tag.
        final ElementoXmlPtScore3067 elementoPtScore =
                new ElementoXmlPtScore3067(elementoCliente, this.tarefas);

        this.mapaElementos.put(CLI, elementoCliente);
        this.mapaElementos.put(PT_SCORE, elementoPtScore);
    }

    /**
     * Verifica se os dados do cabecalho do arquivo (CNPJ, data-base) estao de acordo com a entidade DreDocResultante
     * passado para o parser. Em caso negativo, PARA A IMPORTACAO imediatamente com uma excecao.
     *
     * @param cnpj obtido do cabecalho do arqivo.
     * @param dataBase obtida do cabecalho do arquivo.
     */
    protected void verificarConsistenciaCabecalhoDocResultante(
            final String cnpj, final CodigoDataBase dataBase) {

        // Both CNPJ and database must match. A non-numeric prefix makes Integer.valueOf throw
        // NumberFormatException. %08d pads the pk the same way as the header prefix, so 123 prints
        // as 00000123.
        if (!(this.arquivoRecebido.getInstituicaoFinanceira().getPk().equals(
                Integer.valueOf(cnpj)) && (this.arquivoRecebido
                .getCodigoDatabase().equals(dataBase)))) {
            throw new ExcecaoInfraScr(String.format(
                    "Cabeçalho do arquivo XML (cnpj '%s', data-base '%s') "
                            + "não corresponde ao registro de documento resultante"
                            + " passado para o parser (cnpj '%08d', data-base '%s').",
                    cnpj, dataBase.getCodigo(), this.arquivoRecebido
                            .getInstituicaoFinanceira().getPk(),
                    this.arquivoRecebido.getCodigoDatabase()));
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void startElement(final String uri, final String localName,
            final String name, final Attributes attributes) throws SAXException {
        // The root must be EnvoScore, and its attributes configure the whole parse. Any other root
        // aborts it.
        if (this.primeiroElemento) {
            this.primeiroElemento = false;

            if (!ENVO_SCORE.equals(name)) {
                final SAXParseException excecao = new SAXParseException("Primeiro elemento não é <EnvoScore>", locator);
                // Registrado antes de lançar: a exceção sai de parse() sem passar pelo error handler.
                fatalError(excecao);
                throw excecao;
            }

            configurarLeituraDocumento(attributes);
        } else {
            final AbstractElementoXML elementoCorrente =
                    this.mapaElementos.get(name);

            // Tags absent from the map are ignored, including EnvoScore itself after the first
            // call.
            if (elementoCorrente != null) {
                elementoCorrente.iniciarElemento(attributes, 0, 0,
                        this.locator.getLineNumber());
            }
            if(elementoCorrente instanceof ElementoXmlCli3067){
                possuiTagCli = true;
            }

            // Checked on every opening tag. Once any error is recorded, serialization is turned
            // off and its files are deleted, so no partial output is aggregated.
            if (this.relatorioErro.hasErros()) {
                this.tarefas.desligarSerializacaoAgregacao();
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void endElement(final String uri, final String localName,
            final String name) throws SAXException {
        // Unmapped tags, such as the closing EnvoScore, are ignored.
        final AbstractElementoXml3067 elementoCorrente =
                this.mapaElementos.get(name);

        if (elementoCorrente != null) {
            elementoCorrente.concluirElemento();
        }
        
        // Runs on every closing tag in reception mode. Once a Cli has been opened, the first
        // closing tag stops the parse. Without any Cli, the file is marked FIM_REMESSA.
        if(duranteRecepcao){
            if(possuiTagCli){
                throw new SAXTerminatorException("Não é arquivo bastão. Finalizando " +
                		"execução do parser do conteudo do arquivo, após a leitura da primeira tag.");
            } else {
                this.arquivoRecebido.setTipoArquivo(TipoArquivo.FIM_REMESSA);
            }

        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void endDocument() {
        // tarefas is null when the root element was never handled. Validation is concluded first
        // so that serialization sees every error recorded up to that point.
        if(this.tarefas != null){
            this.tarefas.concluirValidacao();
            this.tarefas.concluirSerializacao();   
        }

    }

    /**
     * Trata erros, desativando a serialiazacao e desativando a validacao
     * interna.
     *
     * {@inheritDoc}
     */
    @Override
    public void error(final SAXParseException exception) throws SAXException {
        // The superclass handles the error first. Then both tasks are switched off for the rest of
        // the document.
        super.error(exception);
        desligar();
    }

    /**
     * Trata erros, desativando a serialiazacao e desativando a validacao
     * interna.
     *
     * {@inheritDoc}
     */
    @Override
    public void fatalError(final SAXParseException exception)
            throws SAXException {
        super.fatalError(exception);
        desligar();
    }

    private void desligar() {
        // Errors may arrive before the root element has created tarefas.
        if(this.tarefas != null){
            this.tarefas.desligarValidacaoInterna();
            this.tarefas.desligarSerializacaoAgregacao();   
        }
    }

}
