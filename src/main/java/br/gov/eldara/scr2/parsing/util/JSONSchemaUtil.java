/*
 * Finds the packaged JSON Schema file to use for a document type and a reference database, for
 * header, operation or payment data, and also holds inline draft-04 schema texts and a fixed list
 * of nine-digit codes. Each retornar method first calls its obterLista method, which probes the
 * classpath for one file name per database and collects the paths found, newest first. The
 * nearest-match search then picks among those paths by reading the database back out of each file
 * name. For that reason the nomeArquivo methods and the search must agree on the layout: prefix,
 * dot, six-digit database, then suffix.
 */
package br.gov.eldara.scr2.parsing.util;

import br.gov.eldara.scr2.negocio.enums.TipoDocumento;
import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;
import br.gov.eldara.scr2.util.Constantes;
import br.gov.eldara.scr2.util.DateUtil;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FilenameUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Every method is static; the private constructor and the eager instance returned by getInstance
 * are the only instance members, and the instance carries no state.
 */
public final class JSONSchemaUtil {

    /**
     * Months added to the current database before the backward scan starts, so schema files for
     * databases up to a year ahead are already found.
     */
    private static final int DOZE = 12;
    private static final Logger LOG = LoggerFactory.getLogger(JSONSchemaUtil.class);

    private static final String EXTENSAO_ARQUIVO_JSON = ".json";
    /**
     * Filled once by the static block below and handed out by getValues. Its entries are
     * nine-digit strings added in ascending order.
     */
    private static final List<String> VALUES = new ArrayList<>();

    static {
        VALUES.add("110201101");
        VALUES.add("110202101");
        VALUES.add("110203101");
        VALUES.add("110204101");
        VALUES.add("110214101");
        VALUES.add("110215101");
        VALUES.add("110216101");
        VALUES.add("110216204");
        VALUES.add("110216209");
        VALUES.add("110218101");
        VALUES.add("110219101");
        VALUES.add("110220101");
        VALUES.add("110221101");
        VALUES.add("110221203");
        VALUES.add("110221204");
        VALUES.add("110221206");
        VALUES.add("110221209");
        VALUES.add("110222101");
        VALUES.add("110222209");
        VALUES.add("110223101");
        VALUES.add("110302101");
        VALUES.add("110401101");
        VALUES.add("110401204");
        VALUES.add("110401209");
        VALUES.add("110402101");
        VALUES.add("110402204");
        VALUES.add("110402209");
        VALUES.add("111205101");
        VALUES.add("111205204");
        VALUES.add("111205209");
        VALUES.add("111206101");
        VALUES.add("111206204");
        VALUES.add("111206209");
        VALUES.add("111305101");
        VALUES.add("111305203");
        VALUES.add("111305204");
        VALUES.add("111305205");
        VALUES.add("111305206");
        VALUES.add("111305209");
        VALUES.add("120212101");
        VALUES.add("120212202");
        VALUES.add("120212203");
        VALUES.add("120212204");
        VALUES.add("120212205");
        VALUES.add("120212206");
        VALUES.add("120212209");
        VALUES.add("120212210");
        VALUES.add("120406101");
        VALUES.add("120406202");
        VALUES.add("120406203");
        VALUES.add("120406204");
        VALUES.add("120406205");
        VALUES.add("120406206");
        VALUES.add("120406209");
        VALUES.add("120406210");
        VALUES.add("120407101");
        VALUES.add("120408101");
        VALUES.add("120409101");
        VALUES.add("120804101");
        VALUES.add("120804201");
        VALUES.add("120804202");
        VALUES.add("120804203");
        VALUES.add("120804204");
        VALUES.add("120804206");
        VALUES.add("120804209");
        VALUES.add("120804210");
        VALUES.add("120805101");
        VALUES.add("120805201");
        VALUES.add("120805202");
        VALUES.add("120805203");
        VALUES.add("120805204");
        VALUES.add("120805206");
        VALUES.add("120805209");
        VALUES.add("120805210");
        VALUES.add("120806101");
        VALUES.add("120806202");
        VALUES.add("120806203");
        VALUES.add("120806204");
        VALUES.add("120806205");
        VALUES.add("120806206");
        VALUES.add("120806209");
        VALUES.add("120806210");
        VALUES.add("120903101");
        VALUES.add("120903201");
        VALUES.add("120903203");
        VALUES.add("120903204");
        VALUES.add("120903206");
        VALUES.add("120903209");
        VALUES.add("120905101");
        VALUES.add("120905201");
        VALUES.add("120905203");
        VALUES.add("120905204");
        VALUES.add("120905206");
        VALUES.add("120905209");
        VALUES.add("121304101");
        VALUES.add("121304201");
        VALUES.add("121304202");
        VALUES.add("121304203");
        VALUES.add("121304204");
        VALUES.add("121304205");
        VALUES.add("121304206");
        VALUES.add("121304209");
        VALUES.add("121304210");
        VALUES.add("210201101");
        VALUES.add("210202101");
        VALUES.add("210203101");
        VALUES.add("210204101");
        VALUES.add("210208101");
        VALUES.add("210208204");
        VALUES.add("210208209");
        VALUES.add("210210101");
        VALUES.add("210210204");
        VALUES.add("210210209");
        VALUES.add("210211101");
        VALUES.add("210211203");
        VALUES.add("210211204");
        VALUES.add("210211206");
        VALUES.add("210211209");
        VALUES.add("210213101");
        VALUES.add("210213204");
        VALUES.add("210213209");
        VALUES.add("210214101");
        VALUES.add("210215101");
        VALUES.add("210216101");
        VALUES.add("210216204");
        VALUES.add("210216209");
        VALUES.add("210217101");
        VALUES.add("210217204");
        VALUES.add("210217209");
        VALUES.add("210223101");
        VALUES.add("210301101");
        VALUES.add("210301203");
        VALUES.add("210301206");
        VALUES.add("210302101");
        VALUES.add("210303101");
        VALUES.add("210401101");
        VALUES.add("210401204");
        VALUES.add("210401209");
        VALUES.add("210402101");
        VALUES.add("210402204");
        VALUES.add("210402209");
        VALUES.add("210404101");
        VALUES.add("210404204");
        VALUES.add("210404209");
        VALUES.add("210501101");
        VALUES.add("210501204");
        VALUES.add("210501205");
        VALUES.add("210501209");
        VALUES.add("210502205");
        VALUES.add("210601205");
        VALUES.add("211205101");
        VALUES.add("211205204");
        VALUES.add("211205209");
        VALUES.add("211206101");
        VALUES.add("211206204");
        VALUES.add("211206209");
        VALUES.add("211305101");
        VALUES.add("211305203");
        VALUES.add("211305204");
        VALUES.add("211305205");
        VALUES.add("211305206");
        VALUES.add("211305209");
        VALUES.add("211402205");
        VALUES.add("220212101");
        VALUES.add("220212202");
        VALUES.add("220212203");
        VALUES.add("220212204");
        VALUES.add("220212205");
        VALUES.add("220212206");
        VALUES.add("220212209");
        VALUES.add("220212210");
        VALUES.add("220406101");
        VALUES.add("220406202");
        VALUES.add("220406203");
        VALUES.add("220406204");
        VALUES.add("220406205");
        VALUES.add("220406206");
        VALUES.add("220406209");
        VALUES.add("220406210");
        VALUES.add("220804101");
        VALUES.add("220804201");
        VALUES.add("220804202");
        VALUES.add("220804203");
        VALUES.add("220804204");
        VALUES.add("220804206");
        VALUES.add("220804209");
        VALUES.add("220804210");
        VALUES.add("220805101");
        VALUES.add("220805201");
        VALUES.add("220805202");
        VALUES.add("220805203");
        VALUES.add("220805204");
        VALUES.add("220805206");
        VALUES.add("220805209");
        VALUES.add("220805210");
        VALUES.add("220806101");
        VALUES.add("220806202");
        VALUES.add("220806203");
        VALUES.add("220806204");
        VALUES.add("220806205");
    }
    
    /**
     * One database before the minimum admissible one. The obterLista loops stop on reaching it, so
     * the minimum itself is still probed.
     */
    private static CodigoDataBase primeiraDatabase = new CodigoDataBase(Constantes.MENOR_DATA_BASE_ADMISSIVEL_PRODUCAO).getDataBaseAnterior();
    /**
     * Eager singleton, returned by getInstance.
     */
    private static JSONSchemaUtil instancia = new JSONSchemaUtil();

    private JSONSchemaUtil() {
    }

    public static JSONSchemaUtil getInstance() {

        return instancia;
    }

    /**
     * For a description X this gives "scrX.". The description must contain no dot, because the
     * search splits file names on dots and reads the database from the second piece.
     */
    public static String getPrefixoArquivoJsonSchema(TipoDocumento tipoDocumento) {

        return "scr" + tipoDocumento.getDescricao() + ".";
    }

    /**
     * Header schema requiring all three fields. Each pattern has four backslashes in Java source,
     * so the JSON text holds two and the decoded regex one. cnpjIF must be exactly eight digits
     * and database exactly six. dataHoraRemessa must be digits in groups of four, two and two
     * joined by hyphens, then one whitespace character, then three two-digit groups joined by
     * colons.
     */
    public static String jsonSchemaCabecalho = "{\n"
          + "  \"$schema\": \"http://json-schema.org/draft-04/schema#\",\n"
          + "  \"type\": \"object\",\n"
          + "  \"properties\": {\n"
             + "    \"cnpjIF\": {\n"
             + "      \"type\": \"string\",\n"
             + "      \"pattern\": \"^\\\\d{8}$\"\n"
             + "    },\n"
             + "    \"dataHoraRemessa\": {\n"
             + "      \"type\": \"string\",\n"
             + "      \"pattern\": \"^\\\\d{4}-\\\\d{2}-\\\\d{2}\\\\s\\\\d{2}:\\\\d{2}:\\\\d{2}$\"\n"
             + "    },\n"
             + "    \"database\": {\n"
             + "      \"type\": \"string\",\n"
             + "      \"pattern\": \"^\\\\d{6}$\"\n"
             + "    }\n"
          + "  },\n"
          + "  \"required\": [\n"
          + "    \"cnpjIF\",\n"
          + "    \"dataHoraRemessa\",\n"
          + "    \"database\"\n"
          + "  ]\n"
          + "}";

    /**
     * Operation item: acao must be the integer 1 or 2, atraso must be "S" or "N", ipoc can be any
     * string and saldoDevedor any number. The schema has no additionalProperties entry, so extra
     * fields pass.
     */
    public static String jsonSchemaOperacoes = "{\n"
            + "  \"$schema\": \"http://json-schema.org/draft-04/schema#\",\n"
            + "  \"type\": \"object\",\n"
            + "  \"properties\": {\n"
            + "   \"acao\": {\n"
            + "  \t   \"type\": \"integer\",\n"
            + "      \"enum\": [\n"
            + "   \t\t1,\n"
            + "   \t\t2\n"
            + "       ]\n"
            + "    },\n"
            + "    \"ipoc\": {\"type\": \"string\"},\n"
            + "    \"saldoDevedor\": {\"type\": \"number\"},\n"
            + "    \"atraso\": {\n"
            + "      \"enum\": [\n"
            + "   \t\t\"S\",\n"
            + "   \t\t\"N\"\n"
            + "       ]\n"
            + "    }\n"
            + "  },\n"
            + "  \"required\": [\"acao\", \"ipoc\", \"saldoDevedor\", \"atraso\"]\n"
            + "}";

    /**
     * Payment item: acao must be 1 or 2, data and class3050 can be any string (data has no format
     * check), and valor any number. additionalProperties false makes any field beyond these four
     * fail.
     */
    public static String jsonSchemaPagamentos = "{\n"
            + "  \"$schema\": \"http://json-schema.org/draft-04/schema#\",\n"
            + "  \"type\": \"object\",\n"
            + "  \"properties\": {\n"            
            + "   \"acao\": {\n"
            + "  \t   \"type\": \"integer\",\n"
            + "      \"enum\": [\n"
            + "   \t\t1,\n"
            + "   \t\t2\n"
            + "       ]\n"
            + "     },\n"            
            + "    \"data\": {\"type\": \"string\"},\n"
            + "   \"class3050\": {\n"
            + "  \t   \"type\": \"string\"\n"
            + "     },\n"            
            + "    \"valor\": {\"type\": \"number\"}\n"
            + "  },\n"
            + "  \"required\": [\"acao\", \"data\", \"class3050\", \"valor\"],\n"
            + "        \"additionalProperties\": false \n"
            + "}";

    /**
     * Text identical to jsonSchemaPagamentos, so it accepts exactly the same objects.
     */
    public static String jsonSchemaConcessoes = "{\n"
            + "  \"$schema\": \"http://json-schema.org/draft-04/schema#\",\n"
            + "  \"type\": \"object\",\n"
            + "  \"properties\": {\n"            
            + "   \"acao\": {\n"
            + "  \t   \"type\": \"integer\",\n"
            + "      \"enum\": [\n"
            + "   \t\t1,\n"
            + "   \t\t2\n"
            + "       ]\n"
            + "     },\n"            
            + "    \"data\": {\"type\": \"string\"},\n"
            + "   \"class3050\": {\n"
            + "  \t   \"type\": \"string\"\n"
            + "     },\n"            
            + "    \"valor\": {\"type\": \"number\"}\n"
            + "  },\n"
            + "  \"required\": [\"acao\", \"data\", \"class3050\", \"valor\"],\n"
            + "        \"additionalProperties\": false \n"
            + "}";

    /**
     * Differs from jsonSchemaPagamentos only in the whitespace before additionalProperties, so it
     * validates the same way.
     */
    public static String jsonSchemaAgregados = "{\n"
            + "  \"$schema\": \"http://json-schema.org/draft-04/schema#\",\n"
            + "  \"type\": \"object\",\n"
            + "  \"properties\": {\n"            
            + "   \"acao\": {\n"
            + "  \t   \"type\": \"integer\",\n"
            + "      \"enum\": [\n"
            + "   \t\t1,\n"
            + "   \t\t2\n"
            + "       ]\n"
            + "     },\n"            
            + "    \"data\": {\"type\": \"string\"},\n"
            + "   \"class3050\": {\n"
            + "  \t   \"type\": \"string\"\n"
            + "     },\n"            
            + "    \"valor\": {\"type\": \"number\"}\n"
            + "  },\n"
            + "  \"required\": [\"acao\", \"data\", \"class3050\", \"valor\"],\n"
            + "  \"additionalProperties\": false \n"
            + "}";    

    /**
     * Returns the path of the header schema with the latest database not after dataBase. It
     * returns null, after a warning, when the scan found no header schema file at all.
     */
    public static String retornarUriArquivoSchemaJsonPorDataBaseCabecalho(
            TipoDocumento tipoDocumento, CodigoDataBase dataBase) {

        List<String> listaUriArquivosJsonSchema = obterListaUriArquivosJsonSchemaCabecalho(
                tipoDocumento);

        if (listaUriArquivosJsonSchema.isEmpty()) {
            
            LOG.warn("Não foi possível encontrar nenhum arquivo JsonSchema.");
            return null;
        }

        return procurarUriArquivoJsonSchemaPorDataBaseMaisProxima(listaUriArquivosJsonSchema, dataBase);
    }

    /**
     * Same steps as the header lookup, applied to the operacao-schema files.
     */
    public static String retornarUriArquivoSchemaJsonPorDataBaseOperacao(
            TipoDocumento tipoDocumento, CodigoDataBase dataBase) {

        List<String> listaUriArquivosJsonSchema = obterListaUriArquivosJsonSchemaOperacao(
                tipoDocumento);

        if (listaUriArquivosJsonSchema.isEmpty()) {
            
            LOG.warn("Não foi possível encontrar nenhum arquivo JsonSchema.");
            return null;
        }

        return procurarUriArquivoJsonSchemaPorDataBaseMaisProxima(listaUriArquivosJsonSchema, dataBase);
    }

    /**
     * Same steps as the header lookup, applied to the pagamento-schema files.
     */
    public static String retornarUriArquivoSchemaJsonPorDataBasePagamento(
            TipoDocumento tipoDocumento, CodigoDataBase dataBase) {

        List<String> listaUriArquivosJsonSchema = obterListaUriArquivosJsonSchemaPagamento(
                tipoDocumento);

        if (listaUriArquivosJsonSchema.isEmpty()) {
            
            LOG.warn("Não foi possível encontrar nenhum arquivo JsonSchema.");
            return null;
        }

        return procurarUriArquivoJsonSchemaPorDataBaseMaisProxima(listaUriArquivosJsonSchema, dataBase);
    }

    /**
     * Walks from twelve months past the current database down to the earliest admissible one,
     * keeping the path of every header schema resource found. Databases with no file are skipped,
     * so the list may be empty. The newest-first order is what the search's fallback depends on.
     */
    public static List<String> obterListaUriArquivosJsonSchemaCabecalho(
            TipoDocumento tipoDocumento) {

        List<String> lista = new ArrayList<String>();

        CodigoDataBase database = DateUtil.getCodigoDatabaseAtual().getSomaMeses(DOZE);

        // The loop ends only on equality with the sentinel, so the starting database must be at or
        // after it.
        while (!database.equals(primeiraDatabase)) {

            String nomeArquivoCabecalho = nomeArquivoJsonSchemaDataBaseCabecalho(tipoDocumento, database);

            URL urlArquivoResourceCabecalho = JSONSchemaUtil.class.getClassLoader().getResource(nomeArquivoCabecalho);

            if (urlArquivoResourceCabecalho != null) {
                // getFile yields the URL's path part, not the resource name. The search keeps only
                // its last segment.
                lista.add(urlArquivoResourceCabecalho.getFile());
            }
            database = database.getDataBaseAnterior();
        }

        return lista;
    }

    /**
     * Same backward scan as the header list, probing operacao-schema names.
     */
    public static List<String> obterListaUriArquivosJsonSchemaOperacao(
            TipoDocumento tipoDocumento) {

        List<String> lista = new ArrayList<String>();

        CodigoDataBase database = DateUtil.getCodigoDatabaseAtual().getSomaMeses(DOZE);

        while (!database.equals(primeiraDatabase)) {

            String nomeArquivoOperacao = nomeArquivoJsonSchemaDataBaseOperacao(tipoDocumento, database);

            URL urlArquivoResourceOperacao = JSONSchemaUtil.class.getClassLoader().getResource(nomeArquivoOperacao);

            if (urlArquivoResourceOperacao != null) {
                lista.add(urlArquivoResourceOperacao.getFile());
            }
            database = database.getDataBaseAnterior();
        }

        return lista;
    }

    /**
     * Same backward scan as the header list, probing pagamento-schema names.
     */
    public static List<String> obterListaUriArquivosJsonSchemaPagamento(
            TipoDocumento tipoDocumento) {

        List<String> lista = new ArrayList<String>();

        CodigoDataBase database = DateUtil.getCodigoDatabaseAtual().getSomaMeses(DOZE);

        while (!database.equals(primeiraDatabase)) {

            String nomeArquivoPagamento = nomeArquivoJsonSchemaDataBasePagamento(tipoDocumento, database);

            URL urlArquivoResourcePagamento = JSONSchemaUtil.class.getClassLoader().getResource(nomeArquivoPagamento);

            if (urlArquivoResourcePagamento != null) {
                lista.add(urlArquivoResourcePagamento.getFile());
            }
            database = database.getDataBaseAnterior();
        }

        return lista;
    }

    /**
     * Picks the path whose embedded database code is the largest one not above dataBaseProcurada.
     * For each path it splits the last segment on dots and parses the first six characters of the
     * second piece, so in scrX.<six digits>_operacao-schema.json those six digits are the code.
     * Example: with codes 300, 200 and 100 and a request of 250, 300 is skipped as too new, 200 is
     * taken, and 100 then loses because it is smaller than 200.
     */
    private static String procurarUriArquivoJsonSchemaPorDataBaseMaisProxima(
            final List<String> listaUriArquivos, final CodigoDataBase dataBaseProcurada) {

        String uriArquivoJsonSchemaRetorno = null;
        // Starting at MIN_VALUE lets the first code not after the request win its comparison.
        int maiorDatabase = Integer.MIN_VALUE;

        for (final String nomeArquivoJsonSchema : listaUriArquivos) {

            final String[] partes = FilenameUtils.getName(nomeArquivoJsonSchema).split("\\.");

            // A name with no dot gives a single piece and is skipped without any log entry.
            if (partes.length > 1) {

                try {

                    final String parte = partes[1].substring(0, 6);

                    CodigoDataBase databaseCorrente = new CodigoDataBase(Integer.parseInt(parte));

                    // The strict greater-than keeps the earlier of two paths that carry the same
                    // code.
                    if (databaseCorrente.getCodigo() > maiorDatabase && databaseCorrente.getCodigo() <= dataBaseProcurada.getCodigo()) {
                        maiorDatabase = databaseCorrente.getCodigo();
                        uriArquivoJsonSchemaRetorno = nomeArquivoJsonSchema;
                    }
                } catch (NumberFormatException e) {

                    // A non-numeric database piece only logs a warning and that path is ignored
                    // here. It can still be returned by the fallback below if it is the last
                    // entry.
                    LOG.warn(
                            String.format("Impossível converter '%s' para um número.", partes[1]), e);
                }
            }
        }

        // When every file is dated after the requested database, the last entry is used. Because
        // the listing runs newest first, that is the oldest file found, the nearest one.
        if (uriArquivoJsonSchemaRetorno == null && !listaUriArquivos.isEmpty()) {
            uriArquivoJsonSchemaRetorno = listaUriArquivos.get(listaUriArquivos.size() - 1);
        }

        return uriArquivoJsonSchemaRetorno;
    }

    /**
     * Joins the prefix, the database text with hyphens removed, "_cabecalho-schema" and ".json".
     * The digits must come directly after the prefix's dot, because that is where the search reads
     * them.
     */
    private static String nomeArquivoJsonSchemaDataBaseCabecalho(
            TipoDocumento tipoDocumento, CodigoDataBase dataBase) {

        return getPrefixoArquivoJsonSchema(tipoDocumento).concat(
                dataBase.toString().replaceAll("-", "")).concat("_cabecalho-schema").concat(EXTENSAO_ARQUIVO_JSON);
    }

    /**
     * Same layout as the header name, with the "_operacao-schema" suffix.
     */
    private static String nomeArquivoJsonSchemaDataBaseOperacao(
            TipoDocumento tipoDocumento, CodigoDataBase dataBase) {

        return getPrefixoArquivoJsonSchema(tipoDocumento).concat(
                dataBase.toString().replaceAll("-", "")).concat("_operacao-schema").concat(EXTENSAO_ARQUIVO_JSON);
    }

    /**
     * Same layout as the header name, with the "_pagamento-schema" suffix.
     */
    private static String nomeArquivoJsonSchemaDataBasePagamento(
            TipoDocumento tipoDocumento, CodigoDataBase dataBase) {

        return getPrefixoArquivoJsonSchema(tipoDocumento).concat(
                dataBase.toString().replaceAll("-", "")).concat("_pagamento-schema").concat(EXTENSAO_ARQUIVO_JSON);
    }

    /**
     * Returns the shared list itself, not a copy, so changes made through it are seen by every
     * later caller.
     */
    public static List<String> getValues() {

        return VALUES;
    }
}
