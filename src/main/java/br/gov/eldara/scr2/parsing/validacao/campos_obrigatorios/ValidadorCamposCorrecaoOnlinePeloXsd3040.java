/*
 * Reads the 3040 XSD for one data-base in a single SAX pass and turns it into lookups for online
 * correction: whether an entity field is required, whether it exists, and a Wicket validator for
 * its value. A static table, built once in the static initializer, translates each XSD
 * complex-type attribute (type name plus attribute name) into an entity key of the form
 * prefix.property. While parsing, the handler tracks whether it is inside a complex or a simple
 * type. An xs:attribute under a complex type records its required flag and type name under the
 * entity key, and a simple type's facets are collected and turned into a validator when that
 * simple type closes. getValidador chains the two tables: entity key to XSD type name, then type
 * name to validator.
 */
package br.gov.eldara.scr2.parsing.validacao.campos_obrigatorios;

import br.gov.eldara.app.stuff.util.props.PropertyUtils;
import br.gov.eldara.scr2.excecao.ExcecaoInfraScr;
import br.gov.eldara.scr2.negocio.entidade.AbstractAgregado;
import br.gov.eldara.scr2.negocio.entidade.AbstractEstagioInstrumentoFinanceiro;
import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoCliente;
import br.gov.eldara.scr2.negocio.entidade.AbstractGarantiaCredito;
import br.gov.eldara.scr2.negocio.entidade.AbstractInformacaoAdicional;
import br.gov.eldara.scr2.negocio.entidade.AbstractPerdaInstrumentoFinanceiro;
import br.gov.eldara.scr2.negocio.entidade.CopContInstrumentosFinanceiros;
import br.gov.eldara.scr2.negocio.entidade.CopContInstrumentosFinanceirosRes4966;
import br.gov.eldara.scr2.negocio.entidade.CopSicInformacaoSicor;
import br.gov.eldara.scr2.negocio.entidade.EopEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.enums.IEnumerationDominios;
import br.gov.eldara.scr2.negocio.enums.TipoDocumento;
import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;
import br.gov.eldara.scr2.parsing.util.XSDUtil;
import br.gov.eldara.scr2.util.DateUtil;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.wicket.validation.IValidator;
import org.apache.wicket.validation.validator.MaximumValidator;
import org.apache.wicket.validation.validator.MinimumValidator;
import org.apache.wicket.validation.validator.PatternValidator;
import org.apache.wicket.validation.validator.RangeValidator;
import org.apache.wicket.validation.validator.StringValidator;
import org.joda.time.LocalDate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.Attributes;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;
import org.xml.sax.helpers.XMLReaderFactory;

public class ValidadorCamposCorrecaoOnlinePeloXsd3040 extends DefaultHandler implements ErrorHandler {

    /**
     * Prefixos das entidades
     */
    public static final String ECL = "ecl";
    public static final String EOP = "eop";
    public static final String GAR = "gar";
    public static final String INF = "inf";
    public static final String AGR = "agr";
    public static final String SIC = "sic";
    public static final String PIF = "pif";
    public static final String EIF = "eif";

    /**
     * Each constant is compared with the SAX qName, which includes the prefix, so these match only
     * when the XSD writes its schema elements with the literal xs prefix.
     */
    private static final String               XS_INTEGER                      = "xs:integer";
    private static final String               XS_DECIMAL                      = "xs:decimal";
    private static final String               XS_STRING                       = "xs:string";
    private static final String               XS_DATE                         = "xs:date";
    private static final String               XS_RESTRICTION                  = "xs:restriction";
    private static final String               XS_ENUMERATION                  = "xs:enumeration";
    private static final String               XS_COMPLEX_TYPE                 = "xs:complexType";
    private static final String               XS_TOTAL_DIGITS                 = "xs:totalDigits";
    private static final String               XS_MAX_EXCLUSIVE                = "xs:maxExclusive";
    private static final String               XS_MAX_INCLUSIVE                = "xs:maxInclusive";
    private static final String               XS_FRACTION_DIGITS              = "xs:fractionDigits";
    private static final String               XS_MIN_EXCLUSIVE                = "xs:minExclusive";
    private static final String               XS_MIN_INCLUSIVE                = "xs:minInclusive";
    private static final String               XS_SIMPLE_TYPE                  = "xs:simpleType";
    private static final Logger               LOGGER                          = LoggerFactory.getLogger(ValidadorCamposCorrecaoOnlinePeloXsd3040.class);

    private static final String               MSG_ERRO_PARSE_XSD              = "Impossível realizar parse do XSD da data-base: ";

    /**
     * Joins a type or entity prefix to an attribute name to form every key used by the maps below,
     * e.g. "tipoOperacao.Mod" on the XSD side or "eop.<property>" on the entity side.
     */
    private static final String               SEP                             = ".";
    private static final String               ATRIBUTO_NOME                   = "name";
    private static final String               TIPO_AGREGADO                   = "tipoAgregacao";
    private static final String               TIPO_CLIENTE                    = "tipoCliente";
    private static final String               TIPO_OPERACAO                   = "tipoOperacao";
    private static final String               TIPO_GARANTIA                   = "tipoGarantia";
    private static final String               TIPO_INFO_ADICIONAL             = "tipoInfoAdicional";
    private static final String               TIPO_SICOR                      = "tipoSicor";
    private static final String               TIPO_CONT_INST_FIN              = "tipoContInstFin";
    private static final String               TIPO_CONT_INST_FIN_RES4966      = "tipoContInstFinRes4966";
    private static final String               TIPO_PERDA                      = "tipoPerda";
    private static final String               TIPO_ESTAGIO                    = "tipoEstagio";
    /**
     * Shared by all instances and filled only by the static initializer, so it is complete before
     * any constructor starts parsing and tratarInicioTipoComplexo reads it.
     */
    private static Map<String, String>        mapaAtributoXsdParaAtributoEntidade = new HashMap<>();

    static {
        // Keys are unique per XSD type because each method prefixes them with its own type name,
        // so attributes with the same name, such as NatuOp in both tipoAgregacao and tipoOperacao,
        // do not overwrite each other.
        criarMapeamentoAtributosAgregado(mapaAtributoXsdParaAtributoEntidade);
        criarMapeamentoAtributosCliente(mapaAtributoXsdParaAtributoEntidade);
        criarMapeamentoAtributosOperacao(mapaAtributoXsdParaAtributoEntidade);
        criarMapeamentoAtributosInfoAdicional(mapaAtributoXsdParaAtributoEntidade);
        criarMapeamentoAtributosGarantias(mapaAtributoXsdParaAtributoEntidade);
        criarMapeamentoAtributosPerdas(mapaAtributoXsdParaAtributoEntidade);
        criarMapeamentoAtributosEstagios(mapaAtributoXsdParaAtributoEntidade);
        criarMapeamentoAtributosSicor(mapaAtributoXsdParaAtributoEntidade);
        criarMapeamentoInstrumentacaoFinanceira(mapaAtributoXsdParaAtributoEntidade);
        criarMapeamentoInstrumentacaoFinanceiraRes4966(mapaAtributoXsdParaAtributoEntidade);
    }

    /**
     * Records whether the parser is inside a complex or a simple type. It decides which of the two
     * start-tag handlers acts on the current element.
     */
    private enum TipoTag {
        SIMPLES,
        COMPLEXO
    }

    /**
     * Entity key to required flag. Its key set also serves as the list of known fields for
     * isElementoExistente and isCampoExistente.
     */
    private final Map<String, Boolean>        mapaCampoObrigatorioParaAtributo = new HashMap<>();
    /**
     * Entity key to the XSD type name taken from the attribute's type attribute. It is the first
     * hop of getValidador.
     */
    private final Map<String, String>         mapaTipoParaAtributo            = new HashMap<>();
    /**
     * Named simple type to its validator. A value may be null when the restriction base is not
     * handled.
     */
    private final Map<String, IValidator<?>>  mapaTipoSimples                 = new HashMap<>();
    /**
     * Facets of the simple type being parsed, keyed by element qName with the first attribute
     * value, e.g. "xs:maxLength" to "14". It is cleared at each xs:simpleType start.
     */
    private final Map<String, String>         mapaAtributoValorTipoSimples    = new HashMap<>();
    private final List<String>                listaEnum                       = new ArrayList<>();
    /**
     * When false, isObrigatorio reports every field as optional, whatever the XSD says.
     */
    private final boolean                     editavel;
    /**
     * Parse state. It persists after a type's end tag until the next xs:complexType or
     * xs:simpleType start, because endElement never resets it.
     */
    private TipoTag                           tipoTag;
    private String                            nomeTipoCorrente;
    private CodigoDataBase                    database;

    /**
     * All XSD parsing happens here. When the constructor returns, the maps are final for the
     * lifetime of the instance. The data-base decides which XSD file is read.
     */
    public ValidadorCamposCorrecaoOnlinePeloXsd3040(CodigoDataBase database, boolean editavel) {
        try {
            this.editavel = editavel;
            this.database = database;
            // The resolved URI goes straight to the SAX reader as a system identifier, so it must
            // be something the reader can open.
            String uriXSD = XSDUtil.retornarUriArquivoXSDPorDataBase(TipoDocumento.ARQUIVO_3040,database);
            LOGGER.info("Realizando parsing do XSD: " + uriXSD);
            parseXSD(uriXSD);
        } catch (FileNotFoundException e) {
            throw new ExcecaoInfraScr(MSG_ERRO_PARSE_XSD + database.toString(), e);
        } catch (SAXException e) {
            throw new ExcecaoInfraScr(MSG_ERRO_PARSE_XSD + database.toString(), e);
        } catch (IOException e) {
            throw new ExcecaoInfraScr(MSG_ERRO_PARSE_XSD + database.toString(), e);
        }
    }

    /**
     * Looks up the key "entidade.atributo". An unmapped key logs a warning and counts as optional,
     * and a mapped one is required only if the XSD said use="required" and the instance is
     * editable.
     */
    public boolean isObrigatorio(String nomeEntidade,String nomeAtributo) {
        Boolean resultado = mapaCampoObrigatorioParaAtributo.get(nomeEntidade + SEP +  nomeAtributo);
        if (resultado == null) {
            LOGGER.warn("Atributo '" + nomeAtributo + "' não mapeado.");
            return false;
        }
        return editavel && resultado;
    }

    /**
     * A linear scan for any key that starts with the entity prefix plus a dot. For example, "eop"
     * matches "eop.copContInstrumentosFinanceiros.categoriaContabil". The null check is needed
     * because attributes missing from the static table are stored under a null key.
     */
    public boolean isElementoExistente(String nomeEntidade) {
        Boolean resultado = false;
        for (String campo : mapaCampoObrigatorioParaAtributo.keySet()){
           if (campo != null && campo.startsWith(nomeEntidade + SEP)){
                resultado = true;
                break;
           }
        }
        return resultado;
    }

    /**
     * True whenever the attribute appeared in the XSD and was mapped, regardless of whether it is
     * required.
     */
    public boolean isCampoExistente(String nomeEntidade,String nomeAtributo) {
        Boolean resultado = mapaCampoObrigatorioParaAtributo.get(nomeEntidade + SEP +  nomeAtributo);
        return resultado != null;
    }

    /**
     * The instance is both content handler and error handler. The ErrorHandler methods are
     * inherited from DefaultHandler, so warnings and recoverable errors are ignored and only fatal
     * errors surface as SAXException.
     */
    private void parseXSD(String nomeArquivo) throws SAXException, IOException {
        XMLReader parser = XMLReaderFactory.createXMLReader();
        parser.setContentHandler(this);
        parser.setErrorHandler(this);
        parser.parse(nomeArquivo);
    }

    /**
     * The order matters: verificarTipoTag runs first so a new xs:complexType or xs:simpleType sets
     * the mode and name before the same element is examined by the two handlers after it.
     */
    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        verificarTipoTag(qName, attributes);
        tratarInicioTipoComplexo(qName, attributes);
        tratarInicioTipoSimples(qName, attributes);
    }

    /**
     * Only simple types need a closing step, because complex-type attributes are fully recorded on
     * their start tags.
     */
    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        tratarFimTipoSimples(qName);
    }

    /**
     * For a simple type, the enum list and facet map are cleared here, before
     * tratarInicioTipoSimples runs. The type's own name attribute therefore lands in the fresh map
     * under "xs:simpleType" and is never read.
     */
    private void verificarTipoTag(String qName, Attributes attributes) {
        if (XS_COMPLEX_TYPE.equals(qName)) {
            tipoTag = TipoTag.COMPLEXO;
            nomeTipoCorrente = attributes.getValue(ATRIBUTO_NOME);
        } else if (XS_SIMPLE_TYPE.equals(qName)) {
            tipoTag = TipoTag.SIMPLES;
            nomeTipoCorrente = attributes.getValue(ATRIBUTO_NOME);
            listaEnum.clear();
            mapaAtributoValorTipoSimples.clear();
        }
    }

    /**
     * Runs for every element with attributes while the mode is SIMPLES, including the
     * xs:simpleType and xs:restriction tags themselves. For example, xs:restriction
     * base="xs:string" stores "xs:restriction" to "xs:string".
     */
    private void tratarInicioTipoSimples(String qName, Attributes attributes) {
        if (!TipoTag.SIMPLES.equals(tipoTag)) {
            return;
        }
        // Only the attribute at index 0 is read, on the assumption that facets carry a single
        // value attribute. A repeated facet qName overwrites the earlier value.
        if (attributes.getLength() > 0) {
            if (XS_ENUMERATION.equals(qName)) {
                listaEnum.add(attributes.getValue(0));
            } else {
                mapaAtributoValorTipoSimples.put(qName, attributes.getValue(0));
            }
        }
    }

    /**
     * Builds the validator once the whole simple type, with all its facets, has been read.
     */
    private void tratarFimTipoSimples(String qName) {
        if (!XS_SIMPLE_TYPE.equals(qName)) {
            return;
        }
        // The result is stored even when it is null. A caller of getValidadorPorTipoSimples
        // therefore cannot tell an unknown type name from a type whose base was not handled.
        mapaTipoSimples.put(nomeTipoCorrente, criarValidadorTipoCorrente());
    }

    /**
     * Only named xs:simpleType definitions are keys here. A built-in type name such as xs:date
     * used directly on an attribute yields null.
     */
    public IValidator<?> getValidadorPorTipoSimples(String tipoSimplesXSD) {
        return mapaTipoSimples.get(tipoSimplesXSD);
    }

    /**
     * Two lookups: entity key to XSD type name, then type name to validator. A null result can
     * mean no recorded type, an unnamed or built-in type, or an unhandled restriction base.
     */
    public IValidator<?> getValidador(String nomeEntidade,String nomeAtributo) {
        String nomeCompletoAtributo = nomeEntidade + SEP +  nomeAtributo;
        String tipoSimplesXSD = mapaTipoParaAtributo.get(nomeCompletoAtributo);
        if (tipoSimplesXSD == null) {
            LOGGER.warn("Tipo simples XSD do atributo '" + nomeCompletoAtributo + "' não encontrado.");
            return null;
        }
        return getValidadorPorTipoSimples(tipoSimplesXSD);
    }

    @SuppressWarnings("unchecked")
    private IValidator<?> criarValidadorTipoCorrente() {
        // The restriction base alone selects the validator kind. A base that names another custom
        // simple type falls into the last branch and yields null.
        String tipo = mapaAtributoValorTipoSimples.get(XS_RESTRICTION);
        if (XS_DATE.equals(tipo)) {
            return criarValidadorData();
        } else if (XS_STRING.equals(tipo)) {
            return criarValidadorString();
        } else if (XS_DECIMAL.equals(tipo)) {
            return criarValidadorBigDecimal();
        } else if (XS_INTEGER.equals(tipo)) {
            return criarValidadorInteger();
        } else {
            LOGGER.warn("Tipo '" + tipo + "' não tratado pelo validador da correção online.");
            return null;
        }
    }

    /**
     * Returns null when the type has no min or max facet. A facet that is not an int, such as
     * "1.5", throws NumberFormatException, which is not among the exceptions the constructor
     * wraps.
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    private IValidator<?> criarValidadorInteger() {
        Integer maximo = getMaximoInteger();
        Integer minimo = getMinimoInteger();
        IValidator o = null;
        if ((maximo != null) && (minimo != null)) {
            o = new RangeValidator(minimo, maximo);
        } else if (maximo != null) {
            o = new MaximumValidator(maximo);
        } else if (minimo != null) {
            o = new MinimumValidator(minimo);
        }
        return o;
    }

    /**
     * An inclusive facet takes precedence over an exclusive one.
     */
    private Integer getMaximoInteger() {
        Integer retorno = null;
        String maximoIncluido = mapaAtributoValorTipoSimples.get(XS_MAX_INCLUSIVE);
        String maximoNaoIncluido = mapaAtributoValorTipoSimples.get(XS_MAX_EXCLUSIVE);
        if (maximoIncluido != null) {
            retorno = Integer.valueOf(maximoIncluido);
        } else if (maximoNaoIncluido != null) {
            // Turns an exclusive bound into an inclusive one: maxExclusive "100" gives 99.
            retorno = Integer.valueOf(maximoNaoIncluido) - 1;
        }
        return retorno;
    }

    private Integer getMinimoInteger() {
        Integer retorno = null;
        String minimoIncluido = mapaAtributoValorTipoSimples.get(XS_MIN_INCLUSIVE);
        String minimoNaoIncluido = mapaAtributoValorTipoSimples.get(XS_MIN_EXCLUSIVE);
        if (minimoIncluido != null) {
            retorno = Integer.valueOf(minimoIncluido);
        } else if (minimoNaoIncluido != null) {
            // minExclusive "0" gives 1, so zero itself is rejected.
            retorno = Integer.valueOf(minimoNaoIncluido) + 1;
        }
        return retorno;
    }

    /**
     * Same bound selection as the integer version, but the bounds also depend on fractionDigits
     * and totalDigits. Returns null when no bound can be derived.
     */
    @SuppressWarnings("rawtypes")
    private IValidator<?> criarValidadorBigDecimal() {
        BigDecimal maximo = getMaximoBigDecimal();
        BigDecimal minimo = getMinimoBigDecimal();
        IValidator o = null;
        if ((maximo != null) && (minimo != null)) {
            o = new RangeValidator(minimo, maximo);
        } else if (maximo != null) {
            o = new MaximumValidator(maximo);
        } else if (minimo != null) {
            o = new MinimumValidator(minimo);
        }
        return o;
    }

    /**
     * Only the min facets and fractionDigits count here; totalDigits does not produce a lower
     * bound.
     */
    protected BigDecimal getMinimoBigDecimal() {
        BigDecimal retorno = null;
        String minimoIncluido = mapaAtributoValorTipoSimples.get(XS_MIN_INCLUSIVE);
        String minimoNaoIncluido = mapaAtributoValorTipoSimples.get(XS_MIN_EXCLUSIVE);
        String fractionDigits = mapaAtributoValorTipoSimples.get(XS_FRACTION_DIGITS);
        // With no fractionDigits facet, the step used for an exclusive bound is 1.
        if (fractionDigits == null) {
            fractionDigits = "0";
        }
        if (minimoIncluido != null) {
            retorno = new BigDecimal(minimoIncluido);
        } else if (minimoNaoIncluido != null) {
            // TEN scaled by 10^(-fd-1) equals 10^(-fd). With minExclusive "0" and fractionDigits
            // "2", the step is 0.01, so the minimum is 0.01.
            retorno = new BigDecimal(minimoNaoIncluido).add(BigDecimal.TEN.scaleByPowerOfTen(-Integer.valueOf(fractionDigits) - 1));
        }
        return retorno;
    }

    protected BigDecimal getMaximoBigDecimal() {
        BigDecimal retorno = null;
        String maximoIncluido = mapaAtributoValorTipoSimples.get(XS_MAX_INCLUSIVE);
        String maximoNaoIncluido = mapaAtributoValorTipoSimples.get(XS_MAX_EXCLUSIVE);
        String fractionDigits = mapaAtributoValorTipoSimples.get(XS_FRACTION_DIGITS);
        String totalDigits = mapaAtributoValorTipoSimples.get(XS_TOTAL_DIGITS);
        if (fractionDigits == null) {
            fractionDigits = "0";
        }
        if (maximoIncluido != null) {
            retorno = new BigDecimal(maximoIncluido);
        } else if (maximoNaoIncluido != null) {
            // The step is the smallest unit allowed by fractionDigits. With maxExclusive "1000"
            // and fractionDigits "2", the maximum becomes 999.99.
            retorno = new BigDecimal(maximoNaoIncluido).subtract(BigDecimal.TEN.scaleByPowerOfTen(-Integer.valueOf(fractionDigits) - 1));
        }
        if (totalDigits != null) {
            // The result is 10^totalDigits − 1 and does not account for fraction digits. With
            // totalDigits "5", the cap is 99999, and it replaces a missing max or lowers a larger
            // explicit one through min.
            BigDecimal maxTotalDigits = BigDecimal.TEN.scaleByPowerOfTen(Integer.valueOf(totalDigits) - 1).subtract(BigDecimal.ONE);
            retorno = retorno == null ? maxTotalDigits : retorno.min(maxTotalDigits);
        }
        return retorno;
    }

    /**
     * Always returns a composite, even an empty one when the type has no length, pattern or
     * enumeration facet. getExpressaoRegular relies on this cast.
     */
    private IValidator<String> criarValidadorString() {
        ValidadorComposto<String> validador = new ValidadorComposto<>();
        String maxLen = mapaAtributoValorTipoSimples.get("xs:maxLength");
        String minLen = mapaAtributoValorTipoSimples.get("xs:minLength");
        // When both facets exist, one lengthBetween check replaces two separate checks. For
        // example, min "1" and max "14" give lengths 1 to 14.
        if ((maxLen != null) && (minLen != null)) {
            validador.add(StringValidator.lengthBetween(Integer.valueOf(minLen), Integer.valueOf(maxLen)));
        } else if (maxLen != null) {
            validador.add(StringValidator.maximumLength(Integer.valueOf(maxLen)));
        } else if (minLen != null) {
            validador.add(StringValidator.minimumLength(Integer.valueOf(minLen)));
        }
        adicionarValidadorPattern(validador);
        return validador;
    }

    /**
     * An xs:pattern facet takes precedence over an enumeration, and at most one PatternValidator
     * is added. With several xs:pattern facets, only the last survives because the facet map
     * overwrites.
     */
    private void adicionarValidadorPattern(ValidadorComposto<String> validador) {
        String pattern = mapaAtributoValorTipoSimples.get("xs:pattern");
        if (pattern != null) {
            validador.add(new PatternValidator(pattern));
        } else if (!listaEnum.isEmpty()) {
            // Enumeration values are joined into an alternation without escaping, so any regex
            // metacharacters in them take effect.
            validador.add(new PatternValidator(getPatternEnumeration()));
        }
    }

    /**
     * Joins the values in document order. For example, enumerations "01", "02" and "03" give
     * "01|02|03".
     */
    private String getPatternEnumeration() {
        StringBuilder pattern = new StringBuilder();
        String separador = "";
        for (String valor : listaEnum) {
            pattern.append(separador);
            pattern.append(valor);
            separador = "|";
        }
        return pattern.toString();
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    private IValidator<LocalDate> criarValidadorData() {
        // An inclusive facet wins over an exclusive one. Exclusive date bounds are moved one day
        // inwards so they can be checked inclusively.
        String minimoIncluido = mapaAtributoValorTipoSimples.get(XS_MIN_INCLUSIVE);
        String maximoIncluido = mapaAtributoValorTipoSimples.get(XS_MAX_INCLUSIVE);
        LocalDate min;
        if (minimoIncluido != null) {
            min = DateUtil.getLocalDateFromString(minimoIncluido);
        } else {
            min = DateUtil.getLocalDateFromString(mapaAtributoValorTipoSimples.get(XS_MIN_EXCLUSIVE));
            if (min != null) {
                min = min.plusDays(1);
            }
        }
        LocalDate max;
        if (maximoIncluido != null) {
            max = DateUtil.getLocalDateFromString(maximoIncluido);
        } else {
            max = DateUtil.getLocalDateFromString(mapaAtributoValorTipoSimples.get(XS_MAX_EXCLUSIVE));
            if (max != null) {
                max = max.minusDays(1);
            }
        }
        // min and max may each still be null here when the type has neither facet for that side.
        // The raw cast adapts the untyped RangeValidator to the declared LocalDate type.
        return (IValidator) new RangeValidator(min, max);
    }

    /**
     * Runs only inside a complex type and only for xs:attribute tags. Other children of the
     * complex type are ignored.
     */
    private void tratarInicioTipoComplexo(String qName, Attributes attributes) {
        if (!TipoTag.COMPLEXO.equals(tipoTag)) {
            return;
        }
        if ("xs:attribute".equals(qName)) {
            String atributoXsd = nomeTipoCorrente + SEP + attributes.getValue(ATRIBUTO_NOME);
            // Attributes missing from the static table give a null entity key. They are all stored
            // under that one null key, each overwriting the previous.
            String nomeAtributoEntidade = mapaAtributoXsdParaAtributoEntidade.get(atributoXsd);
            LOGGER.debug("Mapeamento de Atributo: " + atributoXsd + " => " + nomeAtributoEntidade);
            // The required flag and the type name go into two maps under the same entity key,
            // which keeps isObrigatorio and getValidador consistent for one field.
            mapaCampoObrigatorioParaAtributo.put(nomeAtributoEntidade, isRequiredNoXSD(attributes.getValue("use")));
            mapaTipoParaAtributo.put(nomeAtributoEntidade, attributes.getValue("type"));
        }
    }

    /**
     * A missing use attribute, "optional" or any other value counts as not required.
     */
    private Boolean isRequiredNoXSD(String valorAtributo) {
        if ("required".equals(valorAtributo)) {
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    /**
     * Each entry maps "tipoAgregacao.<XSD attribute>" to "agr." followed by the string
     * PropertyUtils.property returns for the given getter call on the object from
     * getPropertyObject.
     */
    private static void criarMapeamentoAtributosAgregado(Map<String, String> mapa) {
        AbstractAgregado agr = PropertyUtils.getPropertyObject(AbstractAgregado.class);
        mapa.put(TIPO_AGREGADO + SEP + "NatuOp", AGR + SEP + PropertyUtils.property(agr.getNatureza()));
        mapa.put(TIPO_AGREGADO + SEP + "Mod", AGR + SEP + PropertyUtils.property(agr.getModalidade()));
        mapa.put(TIPO_AGREGADO + SEP + "OrigemRec", AGR + SEP + PropertyUtils.property(agr.getOrigemRecursos()));
        mapa.put(TIPO_AGREGADO + SEP + "FaixaVlr", AGR + SEP + PropertyUtils.property(agr.getFaixaValor()));
        mapa.put(TIPO_AGREGADO + SEP + "TpCtrl", AGR + SEP + PropertyUtils.property(agr.getControle()));
        mapa.put(TIPO_AGREGADO + SEP + "DesempOp", AGR + SEP + PropertyUtils.property(agr.getDesempenhoOperacao()));
        mapa.put(TIPO_AGREGADO + SEP + "CaracEspecial", AGR + SEP + PropertyUtils.property(agr.getCaracteristicaEspecial()));
        mapa.put(TIPO_AGREGADO + SEP + "Localiz", AGR + SEP + PropertyUtils.property(agr.getLocalizacao()));
        mapa.put(TIPO_AGREGADO + SEP + "TpCli", AGR + SEP + PropertyUtils.property(agr.getTipoCliente()));

    }

    /**
     * Keys built here are found by callers that pass the ecl prefix as nomeEntidade.
     */
    private static void criarMapeamentoAtributosCliente(Map<String, String> mapa) {
        AbstractEvolucaoCliente ecl = PropertyUtils.getPropertyObject(AbstractEvolucaoCliente.class);
        mapa.put(TIPO_CLIENTE + SEP + "Cd", ECL + SEP + PropertyUtils.property(ecl.getCodigoCliente()));
        mapa.put(TIPO_CLIENTE + SEP + "Tp", ECL + SEP + PropertyUtils.property(ecl.getTipoCliente()));
        mapa.put(TIPO_CLIENTE + SEP + "IniRelactCli", ECL + SEP + PropertyUtils.property(ecl.getInicioRelacionamento()));
        mapa.put(TIPO_CLIENTE + SEP + "Autorzc", ECL + SEP + PropertyUtils.property(ecl.getAutorizacao()));
        mapa.put(TIPO_CLIENTE + SEP + "PorteCli", ECL + SEP + PropertyUtils.property(ecl.getPorte()));
        mapa.put(TIPO_CLIENTE + SEP + "TpCtrl", ECL + SEP + PropertyUtils.property(ecl.getControle()));
        mapa.put(TIPO_CLIENTE + SEP + "CongEcon", ECL + SEP + PropertyUtils.property(ecl.getCodCongEconomico()));
        mapa.put(TIPO_CLIENTE + SEP + "ClassCli", ECL + SEP + PropertyUtils.property(ecl.getClassificacaoCliente()));
        mapa.put(TIPO_CLIENTE + SEP + "FatAnual", ECL + SEP + PropertyUtils.property(ecl.getFaturamentoAnual()));
        mapa.put(TIPO_CLIENTE + SEP + "NomeCli", ECL + SEP + PropertyUtils.property(ecl.getNomeCli()));
        mapa.put(TIPO_CLIENTE + SEP + "TpIdentExt", ECL + SEP + PropertyUtils.property(ecl.getTpIdentExt()));
        mapa.put(TIPO_CLIENTE + SEP + "CodExt", ECL + SEP + PropertyUtils.property(ecl.getCodExt()));
        mapa.put(TIPO_CLIENTE + SEP + "IdLiderBR", ECL + SEP + PropertyUtils.property(ecl.getIdLiderBR()));
        mapa.put(TIPO_CLIENTE + SEP + "IdPais", ECL + SEP + PropertyUtils.property(ecl.getIdPais()));
    }

    /**
     * Operation attributes go under the eop prefix. The two instrument tables below also write
     * under eop, so one entity name covers operation fields and nested instrument fields.
     */
    private static void criarMapeamentoAtributosOperacao(Map<String, String> mapa) {
        EopEvolucaoOperacao eop = PropertyUtils.getPropertyObject(EopEvolucaoOperacao.class);
        mapa.put(TIPO_OPERACAO + SEP + "DetCli", EOP + SEP + PropertyUtils.property(eop.getCnpjFilial()));
        mapa.put(TIPO_OPERACAO + SEP + "Contrt", EOP + SEP + PropertyUtils.property(eop.getCodigoContrato()));
        mapa.put(TIPO_OPERACAO + SEP + "Mod", EOP + SEP + PropertyUtils.property(eop.getModalidade()));
        mapa.put(TIPO_OPERACAO + SEP + "OrigemRec", EOP + SEP + PropertyUtils.property(eop.getOrigemRecursos()));
        mapa.put(TIPO_OPERACAO + SEP + "Indx", EOP + SEP + PropertyUtils.property(eop.getIndexador()));
        mapa.put(TIPO_OPERACAO + SEP + "VarCamb", EOP + SEP + PropertyUtils.property(eop.getVariacaoCambial()));
        mapa.put(TIPO_OPERACAO + SEP + "CEP", EOP + SEP + PropertyUtils.property(eop.getCep()));
        mapa.put(TIPO_OPERACAO + SEP + "TaxEft", EOP + SEP + PropertyUtils.property(eop.getTaxaEfetiva()));
        mapa.put(TIPO_OPERACAO + SEP + "DtContr", EOP + SEP + PropertyUtils.property(eop.getDataContratacao()));
        mapa.put(TIPO_OPERACAO + SEP + "NatuOp", EOP + SEP + PropertyUtils.property(eop.getNatureza()));
        mapa.put(TIPO_OPERACAO + SEP + "DtVencOp", EOP + SEP + PropertyUtils.property(eop.getDataVencimento()));
        mapa.put(TIPO_OPERACAO + SEP + "ClassOp", EOP + SEP + PropertyUtils.property(eop.getClassificacao()));
        mapa.put(TIPO_OPERACAO + SEP + "ProvConsttd", EOP + SEP + PropertyUtils.property(eop.getProvisaoConstituida()));
        mapa.put(TIPO_OPERACAO + SEP + "Cosif", EOP + SEP + PropertyUtils.property(eop.getContaCosif()));
        mapa.put(TIPO_OPERACAO + SEP + "VlrContr", EOP + SEP + PropertyUtils.property(eop.getValorContratado()));
        mapa.put(TIPO_OPERACAO + SEP + "PercIndx", EOP + SEP + PropertyUtils.property(eop.getPercentualIndexador()));
        mapa.put(TIPO_OPERACAO + SEP + "SldDevedor", EOP + SEP + PropertyUtils.property(eop.getSaldoDevedor()));
        mapa.put(TIPO_OPERACAO + SEP + "DiaAtraso", EOP + SEP + PropertyUtils.property(eop.getDiasAtraso()));
        mapa.put(TIPO_OPERACAO + SEP + "CaracEspecial", EOP + SEP + PropertyUtils.property(eop.getCaracteristicaEspecial()));
        mapa.put(TIPO_OPERACAO + SEP + "IPOC", EOP + SEP + PropertyUtils.property(eop.getIpoc()));
    }

    private static void criarMapeamentoAtributosInfoAdicional(Map<String, String> mapa) {
        AbstractInformacaoAdicional inf = PropertyUtils.getPropertyObject(AbstractInformacaoAdicional.class);
        mapa.put(TIPO_INFO_ADICIONAL  + SEP + "Tp"   , INF  + SEP + PropertyUtils.property(inf.getInfCdTp()));
        mapa.put(TIPO_INFO_ADICIONAL  + SEP + "Ident", INF  + SEP + PropertyUtils.property(inf.getInfCdIdent()));
        mapa.put(TIPO_INFO_ADICIONAL  + SEP + "Cd"   , INF  + SEP + PropertyUtils.property(inf.getInfCd()));
        mapa.put(TIPO_INFO_ADICIONAL  + SEP + "Valor", INF  + SEP + PropertyUtils.property(inf.getInfVl()));
        mapa.put(TIPO_INFO_ADICIONAL  + SEP + "Perc" , INF  + SEP + PropertyUtils.property(inf.getInfPc()));
        mapa.put(TIPO_INFO_ADICIONAL  + SEP + "Qtd"  , INF  + SEP + PropertyUtils.property(inf.getInfQtReg()));
    }

    /**
     * Guarantee attributes map under the gar prefix. A caller asks for them with nomeEntidade
     * "gar".
     */
    private static void criarMapeamentoAtributosGarantias(Map<String, String> mapa) {
        AbstractGarantiaCredito gar = PropertyUtils.getPropertyObject(AbstractGarantiaCredito.class);
        mapa.put(TIPO_GARANTIA + SEP + "Tp", GAR + SEP + PropertyUtils.property(gar.getTipoGarantia()));
        mapa.put(TIPO_GARANTIA + SEP + "Ident", GAR + SEP + PropertyUtils.property(gar.getCodigoIdentificacao()));
        mapa.put(TIPO_GARANTIA + SEP + "PercGar", GAR + SEP + PropertyUtils.property(gar.getPercentualCobertura()));
        mapa.put(TIPO_GARANTIA + SEP + "VlrOrig", GAR + SEP + PropertyUtils.property(gar.getValorOriginal()));
        mapa.put(TIPO_GARANTIA + SEP + "VlrData", GAR + SEP + PropertyUtils.property(gar.getValorAtual()));
        mapa.put(TIPO_GARANTIA + SEP + "DtReav", GAR + SEP + PropertyUtils.property(gar.getDataReavaliacao()));
    }

    /**
     * Loss attributes map under the pif prefix, and stage attributes below map under eif.
     */
    private static void criarMapeamentoAtributosPerdas(Map<String, String> mapa) {
        AbstractPerdaInstrumentoFinanceiro pif = PropertyUtils.getPropertyObject(AbstractPerdaInstrumentoFinanceiro.class);
        mapa.put(TIPO_PERDA + SEP + "MotPerda", PIF + SEP + PropertyUtils.property(pif.getMotivo()));
        mapa.put(TIPO_PERDA + SEP + "VlrPerda", PIF + SEP + PropertyUtils.property(pif.getValor()));
    }

    private static void criarMapeamentoAtributosEstagios(Map<String, String> mapa) {
        AbstractEstagioInstrumentoFinanceiro eif = PropertyUtils.getPropertyObject(AbstractEstagioInstrumentoFinanceiro.class);
        mapa.put(TIPO_ESTAGIO + SEP + "Motivo", EIF + SEP + PropertyUtils.property(eif.getMotivo()));
        mapa.put(TIPO_ESTAGIO + SEP + "DtAlocacao", EIF + SEP + PropertyUtils.property(eif.getDataAlocacao()));
    }

    /**
     * Sicor attributes map under the sic prefix.
     */
    private static void criarMapeamentoAtributosSicor(Map<String, String> mapa) {
        CopSicInformacaoSicor sic = PropertyUtils.getPropertyObject(CopSicInformacaoSicor.class);
        mapa.put(TIPO_SICOR + SEP + "RefBacen", SIC + SEP + PropertyUtils.property(sic.getRefBacen()));
        mapa.put(TIPO_SICOR + SEP + "Ordem", SIC + SEP + PropertyUtils.property(sic.getOrdem()));
        mapa.put(TIPO_SICOR + SEP + "VlrSaldoTot", SIC + SEP + PropertyUtils.property(sic.getVlrSaldoTot()));
        mapa.put(TIPO_SICOR + SEP + "VlrSaldoVinc", SIC + SEP + PropertyUtils.property(sic.getVlrSaldoVinc()));
        mapa.put(TIPO_SICOR + SEP + "Situacao", SIC + SEP + PropertyUtils.property(sic.getSituacao()));
        mapa.put(TIPO_SICOR + SEP + "TpBonusRebate", SIC + SEP + PropertyUtils.property(sic.getTpBonusRebate()));
        mapa.put(TIPO_SICOR + SEP + "VlrBonusRebate", SIC + SEP + PropertyUtils.property(sic.getVlrBonusRebate()));
        mapa.put(TIPO_SICOR + SEP + "DtBonusRebate", SIC + SEP + PropertyUtils.property(sic.getDtBonusRebate()));
    }

    /**
     * Target names here are literal nested paths rather than values from PropertyUtils.property.
     * Callers must pass nomeEntidade "eop" and an attribute such as
     * "copContInstrumentosFinanceiros.categoriaContabil".
     */
    private static void criarMapeamentoInstrumentacaoFinanceira(Map<String, String> mapa) {
        CopContInstrumentosFinanceiros cop = PropertyUtils.getPropertyObject(CopContInstrumentosFinanceiros.class);
        mapa.put(TIPO_CONT_INST_FIN + SEP + "CtgCont", EOP + SEP + "copContInstrumentosFinanceiros.categoriaContabil");
        mapa.put(TIPO_CONT_INST_FIN + SEP + "QtdInst", EOP + SEP + "copContInstrumentosFinanceiros.quantidadeInstrumento");
        mapa.put(TIPO_CONT_INST_FIN + SEP + "CstAmort", EOP + SEP + "copContInstrumentosFinanceiros.vlrCustoAmortizacao");
        mapa.put(TIPO_CONT_INST_FIN + SEP + "VlrMercado", EOP + SEP + "copContInstrumentosFinanceiros.vlrMercado");
    }

    /**
     * Same literal nested-path form as the method above, under a different nested segment. QtdInst
     * in both instrument types therefore yields two distinct keys.
     */
    private static void criarMapeamentoInstrumentacaoFinanceiraRes4966(Map<String, String> mapa) {
        CopContInstrumentosFinanceirosRes4966 cop = PropertyUtils.getPropertyObject(CopContInstrumentosFinanceirosRes4966.class);
        mapa.put(TIPO_CONT_INST_FIN_RES4966 + SEP + "ClasAtFin", EOP + SEP + "copContInstrumentosFinanceirosRes4966.classificacaoContabil");
        mapa.put(TIPO_CONT_INST_FIN_RES4966 + SEP + "EstInstFin", EOP + SEP + "copContInstrumentosFinanceirosRes4966.estagioInstFinanc");
        mapa.put(TIPO_CONT_INST_FIN_RES4966 + SEP + "QtdInst", EOP + SEP + "copContInstrumentosFinanceirosRes4966.quantidade");
        mapa.put(TIPO_CONT_INST_FIN_RES4966 + SEP + "VlrContBr", EOP + SEP + "copContInstrumentosFinanceirosRes4966.vlrContabilBruto");
        mapa.put(TIPO_CONT_INST_FIN_RES4966 + SEP + "VlrPerdaAcum", EOP + SEP + "copContInstrumentosFinanceirosRes4966.vlrPerdaAcumulada");
        mapa.put(TIPO_CONT_INST_FIN_RES4966 + SEP + "VlrJusto", EOP + SEP + "copContInstrumentosFinanceirosRes4966.vlrJusto");
        mapa.put(TIPO_CONT_INST_FIN_RES4966 + SEP + "TJE", EOP + SEP + "copContInstrumentosFinanceirosRes4966.txJurosEfetiva");
        mapa.put(TIPO_CONT_INST_FIN_RES4966 + SEP + "RendMes", EOP + SEP + "copContInstrumentosFinanceirosRes4966.rendaContabilMes");
        mapa.put(TIPO_CONT_INST_FIN_RES4966 + SEP + "PdEst1", EOP + SEP + "copContInstrumentosFinanceirosRes4966.alocacaoEstagio1");
        mapa.put(TIPO_CONT_INST_FIN_RES4966 + SEP + "CartProvMin", EOP + SEP + "copContInstrumentosFinanceirosRes4966.carteiraProvMin");
        mapa.put(TIPO_CONT_INST_FIN_RES4966 + SEP + "TratRisc", EOP + SEP + "copContInstrumentosFinanceirosRes4966.tratamentoRisco");
    }

    /**
     * Metodo generico para filtrar combos
     *
     * @param lista
     *            - lista de enum
     * @param nomeEntidade
     *            - nome da entidade que contem o campo a ser filtrado
     * @param nomeAtributo
     *            - nome do campo que sera filtrado
     * @return - lista filtrada conforme a validacao no xsd
     */
    public <T extends IEnumerationDominios<?>> List<T> filtrarListaValoresCombo(List<T> lista,String nomeEntidade,String nomeAtributo) {
        // Keeps the input order and any duplicates; only matching values are copied.
        List<T> listaFiltrada = new ArrayList<>();
        // The attribute must have a string simple type with a pattern validator, that is, an
        // xs:pattern or enumeration. Otherwise the lookup below fails at runtime.
        Pattern regexp = getExpressaoRegular(nomeEntidade,nomeAtributo);
        LOGGER.info("Expressão Regular usada para filtrar: => " + regexp.toString());
        for (T valor : lista) {
            // The code is turned into text before matching, so numeric codes are compared by their
            // string form.
            String codigo = valor.getCodigo().toString();
            // matches() requires the whole code to match. With "01|02", the code "01" is kept
            // while "011" and "1" are dropped.
            if (regexp.matcher(codigo).matches()) {
                listaFiltrada.add(valor);
            }
        }
        return listaFiltrada;
    }

    public Pattern getExpressaoRegular(String nomeEntidade,String nomeAtributo) {
        // This cast and the later getPattern call succeed only for string simple types that
        // produced a PatternValidator. A numeric or date type, or an unmapped field, fails at
        // runtime.
        ValidadorComposto<String> validadorComposto = (ValidadorComposto<String>) getValidador(nomeEntidade, nomeAtributo);
        // A length check may come before the PatternValidator, so the list is searched for it.
        PatternValidator validador = null;
        // The loop keeps the last PatternValidator it sees. Since adicionarValidadorPattern adds
        // at most one, that is the only one.
        for (Object item : validadorComposto.getListaValidadores()) {
            if (item instanceof PatternValidator) {
                validador = (PatternValidator) item;
            }
        }
        return validador.getPattern();
    }

    /**
     * Returns the data-base whose XSD built this instance's maps, so callers can tell which schema
     * version a validator reflects.
     */
    public CodigoDataBase getCodigoDataBase() {
        return this.database;
    }

}
