/*
 * Drives a SAX parse of a 304X document. The first element must be the root tag named by the
 * subclass. Its attributes are checked against the received file and used to build the shared
 * TarefasProcessamento3040 plus one element object per handled tag. Every later start tag is
 * counted, dispatched by name through mapaElementos and fed to the running checksum, and each
 * matching end tag closes its element object. Reported errors switch off serialization and
 * aggregation, and endDocument finishes validation, checksum and serialization.
 * setCalculoChecksumValidador must be called before parsing starts, because its value is copied
 * into the tasks when the root tag is read.
 */
package br.gov.eldara.scr2.parsing.parsexml.doc3040;

import br.gov.eldara.scr2.excecao.ExcecaoInfraScr;
import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.entidade.DreDocResultante;
import br.gov.eldara.scr2.negocio.entidade.EopEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.IfnInstFinanc;
import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;
import br.gov.eldara.scr2.parsing.parsexml.AbstractElementoXML;
import br.gov.eldara.scr2.parsing.parsexml.ContentHandlerDoc;
import br.gov.eldara.scr2.parsing.parsexml.configuracao.ConfiguracaoParserDoc3040;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import java.util.HashMap;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Classe que encapsula o ContentHandler utilizado para fazer o parsing do documento XML.
 * 
 *
 */
public abstract class AbstractContentHandlerDoc304X extends ContentHandlerDoc implements ErrorHandler {

    /**
     * Tag names used as keys of mapaElementos; Op, Cli and Agreg are also counted in startElement.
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

    protected transient AqrArquivoRecebido arquivoRecebido;
    protected transient TarefasProcessamento3040 tarefas;

    /**
     * Counts of Op, Cli and Agreg start tags after the root; the Op count is stored on the
     * received file and the other two go to concluirValidacao.
     */
    private int quantidadeTagsOperacao;
    private int quantidadeTagsCliente;
    private int quantidadeTagsAgregado;
    /**
     * True until the first startElement call, which then checks the root tag and configures
     * everything from it.
     */
    private transient boolean primeiroElemento = true;
    private final transient ConfiguracaoParserDoc3040 configuracao;
    /**
     * Element objects keyed by tag name, filled once from the root tag; tags absent from it are
     * only counted and checksummed.
     */
    private final transient Map<String, AbstractElementoXml3040> mapaElementos;

    /**
     * Expected checksum given by the caller; copied into the tasks when the root is configured, so
     * setting it later has no effect on the current parse.
     */
    private String calculoChecksumValidador;

    /**
     * Remessa and Parte of the root tag, passed to every element started afterwards.
     */
    private int numeroRemessaDocumento;
    private int numeroParteRemessaDocumento;

    /**
     * Root attributes that are passed only to the operation element.
     */
    private Integer tpFundos;
    private String metodApPE;
    private String metodDifTJE;

    public AbstractContentHandlerDoc304X(AqrArquivoRecebido arquivoRecebido, ConfiguracaoParserDoc3040 configuracao,
            IRelatorioErro relatorioErro) {
        super(relatorioErro);
        this.configuracao = configuracao;
        this.arquivoRecebido = arquivoRecebido;
        mapaElementos = new HashMap<String, AbstractElementoXml3040>();
    }

    protected abstract String getTagRaizDocumento();

    /**
     * Configura as tarefas de processamento e os elementos tratados a partir dos atributos da tag raiz.
     */
    private void configurarLeituraDocumento(Attributes attributes) {
        DreDocResultante docResultante = arquivoRecebido.getDocumentoResultante();
        String cnpj = attributes.getValue("CNPJ");
        // DtBase must be present, since a missing attribute makes replaceAll fail on null; hyphens
        // are removed before building CodigoDataBase so it can be compared with the stored data
        // base.
        CodigoDataBase dataBase = new CodigoDataBase(attributes.getValue("DtBase").replaceAll("-", ""));

        // The header is checked before any task or element exists, so a mismatch throws before
        // tarefas and mapaElementos are set up.
        verificarConsistenciaCabecalhoDocResultante(cnpj, dataBase);

        tarefas = new TarefasProcessamento3040(arquivoRecebido, dataBase, docResultante, configuracao, relatorioErro);

        // The client, aggregate and operation elements are built first because later elements keep
        // references to them: Venc gets the aggregate and the operation, and Gar, Inf, Sicor and
        // both ContInstFin variants attach their data to the operation.
        ElementoXmlAgregado3040 elementoAgregado = new ElementoXmlAgregado3040(docResultante, tarefas);
        ElementoXmlCliente3040 elementoCliente = new ElementoXmlCliente3040(docResultante, tarefas);
        ElementoXmlGrupoIpoc3040 elementoGrupoIpoc = new ElementoXmlGrupoIpoc3040(docResultante, tarefas);
        ElementoXmlIpocGrp3040 elementoIpocGrp =
                                                 new ElementoXmlIpocGrp3040(docResultante, tarefas, elementoGrupoIpoc);

        ElementoXmlEvolucaoOperacao3040 elementoOperacao =
                                                           new ElementoXmlEvolucaoOperacao3040(docResultante, tarefas, elementoCliente);

        mapaElementos.put(AGREG, elementoAgregado);
        mapaElementos.put(CLI, elementoCliente);
        mapaElementos.put(CONIPOCS, elementoGrupoIpoc);
        mapaElementos.put(IPOCCON, elementoIpocGrp);
        mapaElementos.put(OP, elementoOperacao);
        mapaElementos.put(VENC,
            new ElementoXmlVencimento3040(arquivoRecebido, docResultante, tarefas, elementoAgregado, elementoOperacao));
        mapaElementos.put(GAR, new ElementoXmlGarantia3040(docResultante, tarefas, elementoOperacao));
        mapaElementos.put(INF, new ElementoXmlInfoAdicional3040(docResultante, tarefas, elementoOperacao));
        mapaElementos.put(SICOR, new ElementoXmlSicor3040(docResultante, tarefas, elementoOperacao));
        mapaElementos.put(ContInstrumentosFinanceiros,
            new ElementoXmlContInstrumentosFinanceiros3040(docResultante, tarefas, elementoOperacao));
        // Os elementos abaixo são específicos da RES4966
        ElementoXmlContInstrumentosFinanceirosRes49663040 elemContInstFinRes4966 = new ElementoXmlContInstrumentosFinanceirosRes49663040(
            docResultante, tarefas, elementoOperacao);
        mapaElementos.put(ContInstrumentosFinanceirosRes4966, elemContInstFinRes4966);
        // Perda and Estagio are built with the ContInstFinRes4966 element rather than with the
        // operation element directly.
        mapaElementos.put(PIF, new ElementoXmlPerda3040(docResultante, tarefas, elemContInstFinRes4966));
        mapaElementos.put(EIF, new ElementoXmlEstagio3040(docResultante, tarefas, elemContInstFinRes4966));
        // This is null unless setCalculoChecksumValidador was called before the root tag was read.
        tarefas.setCalculoChecksumValidador(getCalculoChecksumValidador());
    }

    /**
     * Se o CNPJ ou data base encontrados nas tags &lt;DocXXXX&gt; não forem os mesmos armazenados para o documento
     * informado para processamento.
     */
    protected void verificarConsistenciaCabecalhoDocResultante(String cnpj, CodigoDataBase dataBase) {
        IfnInstFinanc aqrInstituicao = arquivoRecebido.getInstituicaoFinanceira();
        CodigoDataBase aqrDataBase = arquivoRecebido.getCodigoDatabase();
        // The CNPJ is parsed as an integer, so leading zeros do not matter: "00000123" and "123"
        // both equal a key of 123. A missing or non-numeric value makes Integer.valueOf throw
        // NumberFormatException.
        if (!aqrInstituicao.getPk().equals(Integer.valueOf(cnpj)) || !aqrDataBase.equals(dataBase)) {
            // The stored key is formatted with %08d, so a key of 123 appears as 00000123 in the
            // message.
            throw new ExcecaoInfraScr(String.format(
                "Cabe\u00E7alho do arquivo XML (cnpj '%s', data-base '%s') n\u00E3o corresponde ao registro de "
                        + "documento resultante passado para o parser (cnpj '%08d', data-base '%s').", cnpj,
                dataBase.getCodigo(), aqrInstituicao.getPk(), aqrDataBase));
        }

    }

    @Override
    public void startElement(String uri, String localName, String name, Attributes attributes) throws SAXException {
        // Only the first element reaches this branch; it is neither counted nor dispatched to an
        // element object.
        if (primeiroElemento) {
            primeiroElemento = false;
            if (!getTagRaizDocumento().equals(name)) {
                SAXParseException excecaoPrimeiroElemento =
                                                            new SAXParseException("Primeiro elemento não é <" + getTagRaizDocumento() + ">",
                                                                    locator);
                // fatalError is called before the throw so the error goes through the same
                // reporting path as parser errors; tarefas is still null here, so no task is
                // switched off.
                fatalError(excecaoPrimeiroElemento);
                throw excecaoPrimeiroElemento;
            }
            configurarLeituraDocumento(attributes);
            // Remessa and Parte must be present and numeric, otherwise Integer.valueOf throws
            // NumberFormatException after the tasks are already configured.
            numeroRemessaDocumento = Integer.valueOf(attributes.getValue("Remessa"));
            numeroParteRemessaDocumento = Integer.valueOf(attributes.getValue("Parte"));
            // An absent or empty TpFundo becomes null; any other value must parse as an integer.
            tpFundos = attributes.getValue("TpFundo") == null || attributes.getValue("TpFundo").isEmpty() ?
                    null : Integer.valueOf(attributes.getValue("TpFundo"));
            metodApPE = attributes.getValue("MetodApPE");
            metodDifTJE = attributes.getValue("MetodDifTJE");
        } else {
            // These counts include every occurrence of the tag, whether or not a mapped element
            // handles it.
            quantidadeTagsOperacao += (name.equals(OP) ? 1 : 0);
            quantidadeTagsCliente += (name.equals(CLI) ? 1 : 0);
            quantidadeTagsAgregado += (name.equals(AGREG) ? 1 : 0);

            // verificando se é a tag de algum mapa
            AbstractElementoXML elementoCorrente = mapaElementos.get(name);
            if (elementoCorrente != null) {

                // Only the operation element gets TpFundo, MetodApPE and MetodDifTJE; every other
                // element uses the four-argument form.
                if (elementoCorrente instanceof ElementoXmlEvolucaoOperacao3040) {
                    elementoCorrente.iniciarElemento(attributes, numeroRemessaDocumento, numeroParteRemessaDocumento,
                        locator.getLineNumber(), tpFundos, metodApPE, metodDifTJE);
                } else {
                    elementoCorrente.iniciarElemento(attributes, numeroRemessaDocumento, numeroParteRemessaDocumento,
                        locator.getLineNumber());
                }
            }

            // This is checked after each non-root start tag, so serialization and aggregation stop
            // once any error has been recorded.
            if (relatorioErro.hasErros()) {
                tarefas.desligarSerializacaoAgregacao();
            }
        }

        // Every start tag, the root included, feeds its attributes into the running checksum,
        // mapped or not.
        tarefas.calcularChecksum(attributes);
    }

    @Override
    public void endElement(String uri, String localName, String name) throws SAXException {
        // verificando se acabou uma das tags de um mapa
        AbstractElementoXML elementoCorrente = mapaElementos.get(name);
        // Tags that are not in the map, including the root tag, need no end handling.
        if (elementoCorrente != null) {
            elementoCorrente.concluirElemento();

            // The hash check on a finished operation runs only while no error has been recorded,
            // and only when the element produced an operation.
            if (elementoCorrente instanceof ElementoXmlEvolucaoOperacao3040 && !relatorioErro.hasErros()) {
                EopEvolucaoOperacao eop =
                                          ((ElementoXmlEvolucaoOperacao3040) elementoCorrente).getEvolucaoOperacao();

                if (eop != null) {
                    eop.verificarIgualdadeHash202011(eop
                            .getPk()
                            .getCodigoDatabase());
                }
            }
        }
    }

    @Override
    public void endDocument() {
        // tarefas is null when the root tag was never configured, and then only the Op count is
        // stored; concluirValidacao receives the client and aggregate counts.
        if (tarefas != null) {
            tarefas.concluirValidacao(quantidadeTagsCliente, quantidadeTagsAgregado);
            tarefas.concluirCalculoChecksum();
            tarefas.concluirSerializacao();
        }
        arquivoRecebido.setQuantidadeTags(quantidadeTagsOperacao);
    }

    @Override
    public void error(SAXParseException exception) throws SAXException {
        // A recoverable error stops serialization and aggregation without touching validation; the
        // null check covers errors raised before the root tag was read.
        super.error(exception);
        if (tarefas != null) {
            tarefas.desligarSerializacaoAgregacao();
        }
    }

    @Override
    public void fatalError(SAXParseException exception) throws SAXException {
        // A fatal error also switches off internal validation.
        super.fatalError(exception);
        if (tarefas != null) {
            tarefas.desligarValidacaoInterna();
            tarefas.desligarSerializacaoAgregacao();
        }
    }

    /**
     * Returns null until the root tag has created the tasks.
     */
    public String getCalculoFinalChecksum() {
        String retorno = null;
        if (tarefas != null) {
            retorno = tarefas.getCalculoFinalChecksum();
        }
        return retorno;
    }

    public void setCalculoChecksumValidador(String calculoChecksumValidador) {
        this.calculoChecksumValidador = calculoChecksumValidador;
    }

    public String getCalculoChecksumValidador() {
        return calculoChecksumValidador;
    }

}
