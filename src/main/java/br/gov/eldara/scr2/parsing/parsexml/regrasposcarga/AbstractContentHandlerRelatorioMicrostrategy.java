/*
 * Turns a report's XML response, read as a SAX event stream, into record objects that a subclass
 * creates and fills. Every start and end tag passes through processaAtributo, processaLinha and
 * processaValor in turn, and each reacts only to its own tags. processaAtributo checks the
 * response status, stops the parse on failure or count-only mode, and collects column headers (id
 * to name and form type) into mapaAtributos. processaValor matches each v element to a header
 * through the id text after the colon and routes its text to the record or to the subclass hooks.
 * processaLinha opens a record at the start of r and stores it at the end, either in the flat list
 * or in the grouped map.
 */
package br.gov.eldara.scr2.parsing.parsexml.regrasposcarga;

import br.gov.eldara.comum.util.string.StringUtil;
import br.gov.eldara.scr2.parsing.parsexml.entidades.regrasposcarga.RegistroRelatorioMicrostrategy;
import br.gov.eldara.scr2.parsing.parsexml.regrasposcarga.enums.EnumBaseFormType;
import br.gov.eldara.scr2.parsing.parsexml.regrasposcarga.enums.EnumCodigoRespostaMicrostrategy;
import br.gov.eldara.scr2.parsing.parsexml.regrasposcarga.exception.SAXTerminatorException;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Atributos, métricas e seus respectivos valores de um relatório do Microstrategy no formato XML.
 *
 */
public abstract class AbstractContentHandlerRelatorioMicrostrategy extends DefaultHandler {

    // Log
    private static final Logger LOG = LoggerFactory.getLogger(AbstractContentHandlerRelatorioMicrostrategy.class);

    // Constantes
    protected static final String      TAG_TASK_RESPONSE         = "taskResponse";
    protected static final String      TAG_REPORT_DATA           = "report_data";
    protected static final String      TAG_ROWS                  = "rows";
    protected static final String      TAG_ATTRIBUTE             = "attribute";
    protected static final String      TAG_FORM                  = "form";
    protected static final String      TAG_METRIC                = "metric";
    protected static final String      TAG_ROW                   = "r";
    protected static final String      TAG_VALUE                 = "v";
    protected static final String      TAG_ERROR                 = "error";
    protected static final String      ATT_STATUS_CODE           = "statusCode";
    protected static final String      ATT_ERROR_MSG             = "errorMsg";
    protected static final String      ATT_TASK_ERROR_CODE       = "taskErrorCode";
    protected static final String      ATT_COUNT                 = "cn";
    protected static final String      ATT_NAME                  = "name";
    protected static final String      ATT_ID                    = "id";
    protected static final String      ATT_STID                  = "stid";
    protected static final String      ATT_BASE_FORM_TYPE        = "base_form_type";
    protected static final String      ATT_LOCALE                = "locc";
    protected static final String      DELIM_ID                  = ":";
    public static final String CAMPO_DATABASE          = "Data-base";
    public static final String CAMPO_CNPJ_IF           = "CNPJ_IF";
    public static final String CAMPO_NOME_IF           = "Nome_IF";
        
    /**
     * Record under construction between the start and end of an r element; it is null otherwise,
     * and value text that arrives while it is null is ignored.
     */
    protected RegistroRelatorioMicrostrategy             registroAtual;
    protected List<RegistroRelatorioMicrostrategy>       registros;
    /**
     * Created lazily by the first grouped row, so it stays null when nivelAgrupamento is empty.
     */
    protected Map<String, List<RegistroRelatorioMicrostrategy>> mapaRegistros;
    /**
     * Only CAMPO_CNPJ_IF and CAMPO_DATABASE select a grouping key; with any other non-empty value
     * a row goes into neither collection.
     */
    protected String                   nivelAgrupamento;
    /**
     * Shared by two phases: header parsing points it at a new Atributo, and value parsing points
     * it at the stored header whose id matched.
     */
    protected Atributo                    atributoAtual;
    /**
     * Name of the most recently read metric header, which subclasses use as the key for metric
     * values.
     */
    protected String                   atributoMetrico;
    
    /**
     * Header id to header, in document order; a later header with the same id replaces the earlier
     * one.
     */
    protected Map<String, Atributo>    mapaAtributos            = new LinkedHashMap<String, Atributo>();
    protected Map<String, String>      mapaCamposMutaveis       = new LinkedHashMap<String, String>();
    
    /**
     * The last Data-base and CNPJ_IF values seen persist across rows, so a row without its own
     * value inherits them at the end of r.
     */
    protected String                   databaseAtual;
    protected String                   cnpjAtual;
    /**
     * Set by a form element inside the current header and cleared when that header closes.
     */
    protected EnumBaseFormType         tipoDadoAtual;
    /**
     * Replaced at every element start, so it holds only the text of the most recently opened
     * element.
     */
    protected StringBuilder            data                     = null;
    /**
     * Gates characters(); it is set by an error start tag or by a v element that matched a header
     * or carries stid.
     */
    protected boolean                  isData;
    protected boolean                  isMetric;
    protected int                      rowsCount;
    /**
     * When true, the parse stops as soon as the rows count has been read.
     */
    protected boolean                  isCount;
    protected String                   locale;
    protected Integer                  statusCode;
    protected Integer                  errorCode;
    
    /**
     * Representa um atributo de um relatório MicroStrategy.
     *
     */
    class Atributo {
        
        public String             name;
        public String             id;
        /**
         * Stays null when the header holds no form with base_form_type.
         */
        public EnumBaseFormType   tipoDado;

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("Atributo [name=");
            builder.append(name);
            builder.append(", id=");
            builder.append(id);
            builder.append(", tipoDado=");
            builder.append(tipoDado);
            builder.append("]");
            return builder.toString();
        }
        
    }
    
    /**
     * @param nivelAgrupamento define o atributo usado para agrupamento
     */
    public AbstractContentHandlerRelatorioMicrostrategy(String nivelAgrupamento) {
        this.nivelAgrupamento = nivelAgrupamento;
    }
    
    /** Vazio. */
    public AbstractContentHandlerRelatorioMicrostrategy() { }
    
    /**
     * Only the list is recreated; mapaAtributos, mapaRegistros and the carried database and CNPJ
     * values keep whatever an earlier parse with the same handler left in them.
     */
    @Override
    public void startDocument() throws SAXException {
        registros = new LinkedList<RegistroRelatorioMicrostrategy>();
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts)
            throws SAXException {
        // Because the buffer is reset at each start tag, text written before a child element is
        // lost once that child opens.
        data = new StringBuilder();
        
        processaAtributo(qName, atts, true);
        processaLinha(qName, true);
        processaValor(qName, atts, true);
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        // The parser may deliver one text node in several chunks, so chunks are appended rather
        // than assigned.
        if (isData)
            data.append(new String(ch, start, length));
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        // atts is null here; the three routines read attributes only in their start branches.
        processaAtributo(qName, null, false);
        processaLinha(qName, false);
        processaValor(qName, null, false);
    }

    @Override
    public void endDocument() throws SAXException {
        // Only logs the collected headers; records are already stored when each r closes.
        for (Map.Entry<String, Atributo> set : mapaAtributos.entrySet()) {
            LOG.info("Atributo {} = ID {}", set.getValue().name, set.getKey());
        }
    }

    private void processaAtributo(String qName, Attributes atts, boolean isStart) throws SAXException {
        if (isStart && qName.equals(TAG_TASK_RESPONSE)) {
            for (int i = 0; i < atts.getLength(); i++) {
                if (atts.getQName(i).equals(ATT_STATUS_CODE)) {
                    statusCode = Integer.parseInt(atts.getValue(i));
                    // Verifica se o statusCode é diferente de sucesso é porque houve algum erro
                    // e deve-se terminar a execução.
                    if (statusCode.compareTo(EnumCodigoRespostaMicrostrategy.SUCESSO.getCodigo()) != 0) {
                        int codigoErro = 0;
                        if (statusCode.compareTo(EnumCodigoRespostaMicrostrategy.ERRO_INTERNO.getCodigo()) == 0) {
                            codigoErro = Integer.parseInt(atts.getValue(ATT_TASK_ERROR_CODE));
                        }
                        throw new SAXTerminatorException(
                            "Erro na resposta do WS. STATUS " + statusCode + ": " + atts.getValue(ATT_ERROR_MSG), statusCode, codigoErro
                        );
                    }
                    LOG.info("processaAtributo: taskResponse statusCode = {}", statusCode);
                    // Only the first statusCode attribute is considered.
                    break;
                }
            }
        }
        
        if (isStart && qName.equals(TAG_REPORT_DATA)) {
            for (int i = 0; i < atts.getLength(); i++) {
                if (atts.getQName(i).equals(ATT_LOCALE)) {
                    // Kept so that subclasses can format dates by locale.
                    locale = atts.getValue(i);
                    LOG.info("processaAtributo: report_data locc = {}", locale);
                    break;
                }
            }
        }

        if (isStart && qName.equals(TAG_ROWS)) {
            for (int i = 0; i < atts.getLength(); i++) {
                if (atts.getQName(i).equals(ATT_COUNT)) {
                    rowsCount = Integer.parseInt(atts.getValue(i));
                    LOG.info("processaAtributo: rows count = {}", rowsCount);
                    // Count-only mode: once the cn value is stored, the parse ends without reading
                    // any rows, and callers read getRowsCount.
                    if (isCount) {
                        throw new SAXTerminatorException();
                    }
                    break;
                }
            }
        }

        // The start tag enables text capture and takes an optional statusCode; the end tag aborts
        // with the captured text as the message, and statusCode may still be null if no status was
        // ever read.
        if (qName.equals(TAG_ERROR)) {
            if (!isStart) {
                throw new SAXTerminatorException(data.toString(), statusCode, 0);
            } else {
                // Os atributos só estão disponíveis na abertura da tag
                String valorStatus = atts.getValue(ATT_STATUS_CODE);
                if (valorStatus != null)
                    statusCode = Integer.parseInt(valorStatus);
                isData = true;
            }
        }

        // Header element: form children set tipoDadoAtual before the end tag, which copies it into
        // the header and stores the header under its id.
        if (qName.equals(TAG_ATTRIBUTE) || qName.equals(TAG_METRIC)) {
            if (isStart) {
                atributoAtual = new Atributo();
                for (int i = 0; i < atts.getLength(); i++) {
                    if (atts.getQName(i).equals(ATT_NAME)) {
                        atributoAtual.name = atts.getValue(i);
                        if (qName.equals(TAG_METRIC))
                            atributoMetrico = atts.getValue(i);
                    }
                    if (atts.getQName(i).equals(ATT_ID))
                        atributoAtual.id = atts.getValue(i);
                }
            } else {
                if (tipoDadoAtual != null) atributoAtual.tipoDado = tipoDadoAtual;
                mapaAtributos.put(atributoAtual.id, atributoAtual);
                atributoAtual = null;
                tipoDadoAtual = null;
            }
        }

        if (isStart && qName.equals(TAG_FORM)) {
            for (int i = 0; i < atts.getLength(); i++) {
                if (atts.getQName(i).equals(ATT_BASE_FORM_TYPE)) {
                    String baseFormType = atts.getValue(i);
                    // A base_form_type value that is not an integer makes Integer.parseInt throw
                    // NumberFormatException.
                    tipoDadoAtual = EnumBaseFormType.getEnum(Integer.parseInt(baseFormType));
                    break;
                }
            }
        }
    }

    private void processaLinha(String qName, boolean isStart) {
        if (qName.equals(TAG_ROW)) {
            if (isStart) {
                criaNovoRegistro();
            } else {
                // Fill the row from the carried values. For example, if row 1 has CNPJ X and row 2
                // has no CNPJ value, row 2 is given X.
                if (StringUtil.isVazioOuNulo(registroAtual.getDatabase()) && !StringUtil.isVazioOuNulo(databaseAtual)) {
                    registroAtual.setDatabase(databaseAtual);
                }
                if (StringUtil.isVazioOuNulo(registroAtual.getCnpjIf()) && !StringUtil.isVazioOuNulo(cnpjAtual)) {
                    registroAtual.setCnpjIf(cnpjAtual);
                }
                // Mutable fields are attached before the record is stored, so the stored record is
                // complete.
                adicionaCamposMutaveis();
                if (!StringUtil.isVazioOuNulo(nivelAgrupamento)) {
                    processaAgrupamento();
                }
                else
                    registros.add(registroAtual);
                // Cleared so that values outside an r element are ignored by processaValor.
                registroAtual = null;
            }
        }
    }

    /**
     * Groups by the carried CNPJ or database, which after processaLinha equals this row's own
     * value or the last one seen. Rows with CNPJs A, A, B give {A:[r1,r2], B:[r3]}, with keys in
     * order of first appearance.
     */
    private void processaAgrupamento() {
        List<RegistroRelatorioMicrostrategy> listaRegistrosAgrupados = null;
        if (mapaRegistros == null)
            mapaRegistros = new LinkedHashMap<String, List<RegistroRelatorioMicrostrategy>>();
        
        if (nivelAgrupamento.equals(CAMPO_CNPJ_IF)) {
            if (!mapaRegistros.containsKey(cnpjAtual)) {
                listaRegistrosAgrupados = new LinkedList<RegistroRelatorioMicrostrategy>();
                mapaRegistros.put(cnpjAtual, listaRegistrosAgrupados);
            }
            mapaRegistros.get(cnpjAtual).add(registroAtual);
        }
        else if (nivelAgrupamento.equals(CAMPO_DATABASE)) {
            if (!mapaRegistros.containsKey(databaseAtual)) {
                listaRegistrosAgrupados = new LinkedList<RegistroRelatorioMicrostrategy>();
                mapaRegistros.put(databaseAtual, listaRegistrosAgrupados);
            }
            mapaRegistros.get(databaseAtual).add(registroAtual);
        }
    }
    
    /**
     * Cria novo registro do tipo indicado.
     */
    protected abstract void criaNovoRegistro();

    /**
     * For an id attribute such as "x:ABC", the text after the colon, "ABC", is looked up in
     * mapaAtributos; an id with no colon or an unknown id captures no text. An stid attribute
     * marks the value as a metric.
     */
    private void processaValor(String qName, Attributes atts, boolean isStart) throws SAXException {
        if (qName.equals(TAG_VALUE)) {
            if (isStart) {
                for (int i = 0; i < atts.getLength(); i++) {
                    if (atts.getQName(i).equals(ATT_ID)) {
                        String fullId = atts.getValue(i);
                        String[] arrId = fullId.split(DELIM_ID);
                        if (arrId.length > 1) {
                            String id = arrId[1];
                            if (mapaAtributos.containsKey(id)) {
                                atributoAtual = mapaAtributos.get(id);
                                isData = true;
                            }
                        }
                    } else if (atts.getQName(i).equals(ATT_STID)) {
                        isData = true;
                        isMetric = true;
                    }
                }
            } else {
                if (registroAtual != null) {
                    String dado = data.toString();

                    // Header-matched values: Data-base and CNPJ_IF are both set on the record and
                    // carried to later rows, Nome_IF is kept out of the mutable fields, and every
                    // other name goes to processaValoresMutaveis. processaValoresEspecificos sees
                    // every attribute value.
                    if (atributoAtual != null) {
                        if (atributoAtual.name.equals(CAMPO_DATABASE)) {
                            databaseAtual = dado;
                            registroAtual.setDatabase(dado);
                        } else if (atributoAtual.name.equals(CAMPO_CNPJ_IF)) {
                            cnpjAtual = dado;
                            registroAtual.setCnpjIf(dado);
                        } else if (!atributoAtual.name.equals(CAMPO_NOME_IF))
                            // Campo mutáve exceto o nome do IF
                            processaValoresMutaveis(dado);
                        
                        processaValoresEspecificos(dado);
                        // Reset so that the next v element starts without a matched header.
                        atributoAtual = null;
                        isData = false;
                        isMetric = false;
                    } else if (isMetric) {
                        processaValorMetrico(dado);
                        isMetric = false;
                    }
                }
            }
        }
    }

    /**
     * Processa valor de métrica.
     *
     * @param dado valor
     */
    protected abstract void processaValorMetrico(String dado);
    
    /**
     * Processa valores específicos do tipo de relatório.
     *
     * @param dado valor
     */
    protected abstract void processaValoresEspecificos(String dado);

    /**
     * Processa valores mutáveis de um registro em forma de MAP.
     *
     * @param dado valor
     */
    protected abstract void processaValoresMutaveis(String dado);

    /**
     * Adiciona campos mutáveis em seu respectivo registro.
     */
    protected abstract void adicionaCamposMutaveis();

    /**
     * Filled only when nivelAgrupamento is empty; grouped rows go to getMapaRegistros instead.
     */
    public List<RegistroRelatorioMicrostrategy> getRegistros() {
        return registros;
    }

    public void setRegistros(List<RegistroRelatorioMicrostrategy> registros) {
        this.registros = registros;
    }

    public Map<String, List<RegistroRelatorioMicrostrategy>> getMapaRegistros() {
        return mapaRegistros;
    }

    public void setMapaRegistros(Map<String, List<RegistroRelatorioMicrostrategy>> mapaRegistros) {
        this.mapaRegistros = mapaRegistros;
    }
    
    public int getRowsCount() {
        return rowsCount;
    }

    public void setRowsCount(int rowsCount) {
        this.rowsCount = rowsCount;
    }

    public boolean isCount() {
        return isCount;
    }

    public void setCount(boolean isCount) {
        this.isCount = isCount;
    }

    /**
     * Turns recoverable parse errors into exceptions, so a malformed document stops the parse
     * instead of continuing.
     */
    @Override
    public void error(SAXParseException e) throws SAXException {
        throw new SAXException(e);
    }
    
}
