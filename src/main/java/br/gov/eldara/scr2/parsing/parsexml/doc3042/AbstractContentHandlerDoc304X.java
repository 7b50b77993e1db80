/*
 * SAX handler for the body of a 304X document written as a partial correction. The first element
 * must be the subclass's root tag, and its attributes build the shared TarefasProcessamento3042
 * and one handler object for each known child element. Each later start tag is routed by name
 * through mapaElementos. An unmapped name instead sets the correction action passed to the
 * elements that follow it. Along the way the handler counts Op tags, pairs included clients with
 * their operations and feeds every element's attributes to the checksum. endDocument then runs the
 * final validations, the checksum and the serialization, in that order.
 */
package br.gov.eldara.scr2.parsing.parsexml.doc3042;

import br.gov.eldara.scr2.excecao.ExcecaoInfraScr;
import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.entidade.CliCliente;
import br.gov.eldara.scr2.negocio.entidade.DreDocResultante;
import br.gov.eldara.scr2.negocio.entidade.EopEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.IfnInstFinanc;
import br.gov.eldara.scr2.negocio.entidade.InfoCliente;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoAcaoCorrecaoParcial;
import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;
import br.gov.eldara.scr2.parsing.parsexml.AbstractElementoXMLCorrecaoParcial;
import br.gov.eldara.scr2.parsing.parsexml.ContentHandlerDoc;
import br.gov.eldara.scr2.parsing.parsexml.configuracao.ConfiguracaoParserDoc3042;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import java.util.HashMap;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Responsável por identificar os elementos do XML, chamar os ElementoXML apropriados para
 * processá-los e chamar as Tarefas após totalmente lido o XML.
 */
public abstract class AbstractContentHandlerDoc304X extends ContentHandlerDoc implements
        ErrorHandler {
    /**
     * Element names that have a handler in mapaElementos. A start tag is matched against them by
     * its qualified name.
     */
    private static final String INF = "Inf";
    private static final String GAR = "Gar";
    private static final String VENC = "Venc";
    private static final String CLI = "Cli";
    private static final String AGREG = "Agreg";
    private static final String CONIPOCS = "ConIpocs";
    private static final String IPOCCON = "ipocCon";
    private static final String OP = "Op";
    private static final String SICOR = "Sicor";
    private static final String ContInstrumentosFinanceiros = "ContInstFin";
    private static final String ContInstrumentosFinanceirosRes4966 = "ContInstFinRes4966";
    private static final String PIF = "Perda";
    private static final String EIF = "Estagio";
    /**
     * Client code of the last Op read. Together with qtdClienteOperacao it counts consecutive Op
     * elements of the same client.
     */
    private String clienteAtual = null;
    private int qtdClienteOperacao = 0;
    protected transient AqrArquivoRecebido arquivoRecebido;
    private transient Map<String, InfoCliente> mapClientesOperacao = null;
    protected transient TarefasProcessamento3042 tarefas;
    private int quantidadeTagsCli;
    private int quantidadeTagsOperacao;
    /**
     * Correction action set by the last unmapped element name and passed to every element handler
     * started after it. It is null until such an element appears.
     */
    private TipoAcaoCorrecaoParcial tipoAcao;
    private transient boolean primeiroElemento = true;
    private final transient ConfiguracaoParserDoc3042 configuracao;
    /**
     * Handlers keyed by element name. The map is filled only when the root is read, so it is empty
     * before that.
     */
    private final transient Map<String, AbstractElementoXml3042> mapaElementos;
    /**
     * Copied into tarefas when the root is read, so its setter must be called before parsing
     * starts to have any effect.
     */
    private String calculoChecksumValidador;
    /**
     * Both are set to 1 at the root, are not changed elsewhere in this class and are passed to
     * every element handler.
     */
    private int numeroRemessaDocumento;
    private int numeroParteRemessaDocumento;
    /**
     * Root attribute values passed only to the Op handler. tpFundos is null when TpFundo is
     * missing or empty.
     */
    private Integer tpFundos;
    private String metodApPE;
    private String metodDifTJE;

    /**
     * Only stores its arguments. tarefas and the element handlers are built later, at the root
     * element, because they need its CNPJ and DtBase.
     */
    public AbstractContentHandlerDoc304X(final AqrArquivoRecebido arquivoRecebido,
            final ConfiguracaoParserDoc3042 configuracao, final IRelatorioErro relatorioErro) {
        super(relatorioErro);
        this.configuracao = configuracao;
        this.arquivoRecebido = arquivoRecebido;
        this.mapaElementos = new HashMap<String, AbstractElementoXml3042>();
    }

    protected abstract String getTagRaizDocumento();

    /**
     * Builds the per-document state from the root attributes. The header check runs first, so a
     * mismatch throws before tarefas or any handler exists. A handler for an element nested in
     * another receives that element's handler: Gar, Inf, Sicor and ContInstFin get the Op handler,
     * Venc gets both the Agreg and Op handlers, Perda and Estagio get the ContInstFinRes4966
     * handler, ipocCon gets the ConIpocs handler and Op gets the Cli handler.
     */
    private void configurarLeituraDocumento(final Attributes attributes) {

        final DreDocResultante docResultante = arquivoRecebido.getDocumentoResultante();

        final String cnpj = attributes.getValue("CNPJ");
        // DtBase with its hyphens removed becomes the data-base code that is compared with the
        // received file's own code.
        final CodigoDataBase dataBase = new CodigoDataBase(attributes.getValue("DtBase")
                .replaceAll("-", ""));

        verificarConsistenciaCabecalhoDocResultante(cnpj, dataBase);

        tarefas = new TarefasProcessamento3042(arquivoRecebido, dataBase, docResultante,
                configuracao, relatorioErro);

        final ElementoXmlAgregado3042 elementoAgregado = new ElementoXmlAgregado3042(docResultante,
                tarefas);
        final ElementoXmlCliente3042 elementoCliente = new ElementoXmlCliente3042(docResultante,
                tarefas);

        final ElementoXmlGrupoIpoc3042 elementoGrupoIpoc = new ElementoXmlGrupoIpoc3042(
                docResultante, tarefas);
        final ElementoXmlIpocGrp3042 elementoIpocGrp = new ElementoXmlIpocGrp3042(docResultante,
                tarefas, elementoGrupoIpoc);

        final ElementoXmlEvolucaoOperacao3042 elementoOperacao = new ElementoXmlEvolucaoOperacao3042(
                docResultante, tarefas, elementoCliente);

        // Mapeia os elementos do XML.
        mapaElementos.put(AGREG, elementoAgregado);
        mapaElementos.put(CLI, elementoCliente);
        mapaElementos.put(CONIPOCS, elementoGrupoIpoc);
        mapaElementos.put(IPOCCON, elementoIpocGrp);
        mapaElementos.put(OP, elementoOperacao);
        mapaElementos.put(VENC, new ElementoXmlVencimento3042(arquivoRecebido, docResultante,
                tarefas, elementoAgregado, elementoOperacao));
        mapaElementos.put(GAR, new ElementoXmlGarantia3042(docResultante, tarefas, elementoOperacao));
        mapaElementos.put(INF,
                new ElementoXmlInfoAdicional3042(docResultante, tarefas, elementoOperacao));
        mapaElementos.put(SICOR, new ElementoXmlSicor3042(docResultante, tarefas, elementoOperacao));
        mapaElementos.put(ContInstrumentosFinanceiros,
                new ElementoXmlContInstrumentosFinanceiros3042(docResultante, tarefas,
                        elementoOperacao));

        // mapaElementos para pif e eif
        final ElementoXmlContInstrumentosFinanceirosRes49663042 elemContInstFinRes4966 = new ElementoXmlContInstrumentosFinanceirosRes49663042(
                docResultante, tarefas, elementoOperacao);

        mapaElementos.put(ContInstrumentosFinanceirosRes4966, elemContInstFinRes4966);
        mapaElementos.put(PIF, new ElementoXmlPerda3042(docResultante, tarefas, elemContInstFinRes4966));
        mapaElementos.put(EIF, new ElementoXmlEstagio3042(docResultante, tarefas, elemContInstFinRes4966));

        // Hands over the value stored through setCalculoChecksumValidador. Calling the setter
        // after this point no longer reaches tarefas.
        tarefas.setCalculoChecksumValidador(this.getCalculoChecksumValidador());
    }

    /**
     * Verifica os dados encontrados no cabeçalho do XML para ver se conferem com os atributos do
     * documento resultante fornecido ao parser.
     *
     * @param cnpj CNPJ conforme documento XML.
     * @param dataBase Data-base conforme documento XML.
     */
    protected void verificarConsistenciaCabecalhoDocResultante(final String cnpj,
            final CodigoDataBase dataBase) {

        final IfnInstFinanc aqrInstituicao = this.arquivoRecebido.getInstituicaoFinanceira();
        final CodigoDataBase aqrDataBase = this.arquivoRecebido.getCodigoDatabase();

        // Integer.valueOf drops leading zeros, so a CNPJ attribute of 00012345 matches an
        // institution key of 12345. A non-numeric value throws NumberFormatException.
        if (!aqrInstituicao.getPk().equals(Integer.valueOf(cnpj))
                || !aqrDataBase.equals(dataBase)) {
            // Unchecked exception raised outside relatorioErro. It propagates out of startElement
            // and ends the parse. The message pads the key back to eight digits.
            throw new ExcecaoInfraScr(
                    String
                            .format(
                                    "Cabeçalho do arquivo XML (cnpj '%s', data-base '%s') não corresponde ao registro de documento resultante passado para o parser (cnpj '%08d', data-base '%s').",
                                    cnpj, dataBase.getCodigo(), aqrInstituicao.getPk(), aqrDataBase));
        }
    }

    /**
     * Captura o início de um elemento XML e chama o ElementoXML apropriado para tratá-lo.
     */
    @Override
    public void startElement(final String uri, final String localName, final String name,
            final Attributes attributes) throws SAXException {

        // The first element is the root: it is checked and configured, but never looked up in
        // mapaElementos.
        if (primeiroElemento) {
            primeiroElemento = false;
            // Compares the qualified name. fatalError runs while tarefas is still null, so only
            // the parent's error handling applies, and the exception is then thrown to stop the
            // parse.
            if (!getTagRaizDocumento().equals(name)) {
                final SAXParseException excecaoPrimeiroElemento = new SAXParseException("Primeiro elemento não é <" + getTagRaizDocumento() + ">",
                        locator);
                fatalError(excecaoPrimeiroElemento);
                throw excecaoPrimeiroElemento;
            }
            configurarLeituraDocumento(attributes);
            numeroRemessaDocumento = 1;
            numeroParteRemessaDocumento = 1;
            // Created here, so if no root was read, endDocument hands over null.
            mapClientesOperacao = new HashMap<String, InfoCliente>();
            // A non-numeric TpFundo throws NumberFormatException.
            tpFundos = attributes.getValue("TpFundo") != null
                    && !attributes.getValue("TpFundo").isEmpty() ? Integer.valueOf(attributes
                    .getValue("TpFundo")) : null;
            metodApPE = attributes.getValue("MetodApPE");
            metodDifTJE = attributes.getValue("MetodDifTJE");
        } else {
            // Counted before the map lookup, so every Op and Cli tag after the root is counted.
            quantidadeTagsOperacao = name.equals(OP) ? quantidadeTagsOperacao + 1 : quantidadeTagsOperacao;
            quantidadeTagsCli = name.equals(CLI) ? quantidadeTagsCli + 1 : quantidadeTagsCli;

            final AbstractElementoXMLCorrecaoParcial elementoCorrente = mapaElementos.get(name);

            if (elementoCorrente != null) {
                // Only the Op handler also receives the root's fund type and method attributes.
                if (elementoCorrente instanceof ElementoXmlEvolucaoOperacao3042) {
                    elementoCorrente.iniciarElemento(attributes, numeroRemessaDocumento,
                            numeroParteRemessaDocumento, locator.getLineNumber(), tipoAcao,
                            tpFundos, metodApPE, metodDifTJE);
                }else {
                    elementoCorrente.iniciarElemento(attributes, numeroRemessaDocumento,
                            numeroParteRemessaDocumento, locator.getLineNumber(), tipoAcao);
                }


                // The client is read only after iniciarElemento has processed this tag's
                // attributes.
                if (elementoCorrente instanceof ElementoXmlCliente3042) {

                    final ElementoXmlCliente3042 elemCorrente = (ElementoXmlCliente3042) elementoCorrente;
                    final CliCliente cliCliente = elemCorrente.getCliente();

                    // A Cli without a TipoAcao attribute throws NullPointerException here, after the
                    // XSD (TipoAcao required) has recorded the error that fails the file. For a
                    // client included twice, the line of the first inclusion is kept.
                    if (attributes.getValue("TipoAcao").equals("I")) {

                        final String codigoCliente = cliCliente.getCodigo();
                        InfoCliente infoClienteDTO = mapClientesOperacao.get(codigoCliente);

                        if (infoClienteDTO == null) {
                            infoClienteDTO = new InfoCliente();
                            infoClienteDTO.setCodigoCliente(codigoCliente);
                            infoClienteDTO.setLinha(locator.getLineNumber());

                            mapClientesOperacao.put(codigoCliente, infoClienteDTO);
                        }
                    }
                }

                // Any Op for a client's code removes that client from the map. What remains at the
                // end are the included clients with no Op read after their inclusion; an Op that
                // comes before the Cli does not count.
                if (elementoCorrente instanceof ElementoXmlEvolucaoOperacao3042) {

                    final String codigoCliente = ((ElementoXmlEvolucaoOperacao3042) elementoCorrente)
                            .getEvolucaoOperacao().getCodigoCliente();
                    final InfoCliente infoClienteDTO = mapClientesOperacao.get(codigoCliente);

                    if (infoClienteDTO != null) {
                        mapClientesOperacao.remove(codigoCliente);
                    }

                    // Example: Op elements for clients A, A, B give counts 1, 2 and then 1.
                    if (clienteAtual != null && clienteAtual.equals(codigoCliente)) {
                        qtdClienteOperacao++;
                    } else {
                        clienteAtual = codigoCliente;
                        qtdClienteOperacao = 1;
                    }

                }
            } else {
                // Every other unmapped name sets EXCLUIR.
                if (name.contentEquals("Incluir")){
                    tipoAcao = TipoAcaoCorrecaoParcial.INCLUIR;
                }else if (name.contentEquals("Alteracao")) {
                    tipoAcao = TipoAcaoCorrecaoParcial.ALTERAR;
                }else {
                    tipoAcao = TipoAcaoCorrecaoParcial.EXCLUIR;
                }
            }

        }

        // Runs for every start tag, the root included, after its own handling. A root that fails
        // its check throws before reaching here.
        tarefas.calcularChecksum(attributes);
    }

    /**
     * Captura o término de um elemento XML e chama o ElementoXML apropriado para tratá-lo.
     */
    @Override
    public void endElement(final String uri, final String localName, final String name)
            throws SAXException {

        // Closing tags of the root and of unmapped elements do nothing.
        final AbstractElementoXMLCorrecaoParcial elementoCorrente = mapaElementos.get(name);

        if (elementoCorrente != null) {
            elementoCorrente.concluirElemento();
            // The hash check of a finished Op runs only while the report holds no errors and the
            // handler still holds an operation.
            if (elementoCorrente instanceof ElementoXmlEvolucaoOperacao3042 && !relatorioErro.hasErros()) {
                final EopEvolucaoOperacao eop = ((ElementoXmlEvolucaoOperacao3042) elementoCorrente)
                        .getEvolucaoOperacao();
                if (eop != null) {
                    eop.verificarIgualdadeHash202011(eop.getPk().getCodigoDatabase());
                }
            }
        }
    }

    /** {@inheritDoc} */
    @Override
    public void endPrefixMapping(final String prefix) throws SAXException {
        super.endPrefixMapping(prefix);
    }

    /** {@inheritDoc} */
    @Override
    public void characters(final char[] ch, final int start, final int length) throws SAXException {
        super.characters(ch, start, length);
    }

    /** {@inheritDoc} */
    @Override
    public void endDocument() {

        // Set even when no root was read; in that case the count is zero and the map null.
        arquivoRecebido.setQuantidadeTags(quantidadeTagsOperacao);
        arquivoRecebido.setMapInfoCliente(mapClientesOperacao);

        // tarefas is null only when no root element was configured. The validations run before the
        // checksum is closed, and serialization comes last.
        if (tarefas != null) {
            tarefas.concluirValidacaoTamanhoOperacao(arquivoRecebido);
            tarefas.concluirValidacaoClienteSemOperacao(arquivoRecebido);
            tarefas.concluirValidacao();
            tarefas.concluirCalculoChecksum();
            tarefas.concluirSerializacao();
        }
    }

    /** {@inheritDoc} */
    @Override
    public void error(final SAXParseException exception) throws SAXException {
        // A recoverable error stops serialization and aggregation, but internal validation keeps
        // running.
        super.error(exception);
        if (tarefas != null) {
            tarefas.desligarSerializacaoAgregacao();
        }
    }

    /** {@inheritDoc} */
    @Override
    public void fatalError(final SAXParseException exception) throws SAXException {
        // A fatal error stops internal validation too.
        super.fatalError(exception);
        if (tarefas != null) {
            tarefas.desligarValidacaoInterna();
            tarefas.desligarSerializacaoAgregacao();
        }
    }

    /**
     * Returns null until the root element has created tarefas.
     */
    public String getCalculoFinalChecksum() {
        String retorno = null;

        if (tarefas != null) {
            retorno = tarefas.getCalculoFinalChecksum();
        }

        return retorno;
    }

    public void setCalculoChecksumValidador(final String calculoChecksumValidador) {
        this.calculoChecksumValidador = calculoChecksumValidador;
    }

    public String getCalculoChecksumValidador() {
        return calculoChecksumValidador;
    }

    /**
     * Regristra as mensagens de erro encontradas no regsitro de erros
     *
     * @param relatorioErro
     *
     * @param mensagem
     *            Mensagem definida no enum Mensagem
     *
     * @param argumentoMensagem
     *            argumento
     *
     */
    protected void registrarMensagemRelatorioErro(final IRelatorioErro relatorioErro,
            final Mensagem mensagem, final Object... argumentoMensagem) {
        // Passes the message and its arguments to the report given as argument, which need not be
        // the handler's own relatorioErro.
        relatorioErro.registrarErro(mensagem, argumentoMensagem);
    }

}
