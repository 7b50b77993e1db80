/*
 * Streams a JSON remittance document through Jackson's token parser and turns it into header,
 * operation, aggregate, payment and concession entities. Each item's recognised fields are copied
 * both into its entity and into a small JSON object written by a JsonGenerator, and that object is
 * validated against the matching schema from the getJsonSchema* methods, with every violation
 * registered in relatorioErro. After each item, an Elemento*3044 holding the shared tarefas is
 * stored in mapaElementos under a fixed key and concluded at once through endElement. The tarefas
 * field exists only once the header's database field has been read, so header fields must come
 * before the operacoes and pagAgregados arrays for those items to get tasks. Item methods return
 * true on error, which stops the enclosing array loops; endDocument then concludes validation and
 * serialization.
 */
package br.gov.eldara.scr2.parsing.parsejson.doc3044;

import br.gov.eldara.comum.excecoes.BCInfraException;
import br.gov.eldara.scr2.excecao.ExcecaoInfraScr;
import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.entidade.Cabecalho;
import br.gov.eldara.scr2.negocio.entidade.IfnInstFinanc;
import br.gov.eldara.scr2.negocio.entidade.ItemAgregado;
import br.gov.eldara.scr2.negocio.entidade.ItemConcessao;
import br.gov.eldara.scr2.negocio.entidade.ItemOperacao;
import br.gov.eldara.scr2.negocio.entidade.ItemPagamento;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;
import br.gov.eldara.scr2.parsing.parsejson.ContentHandlerDoc;
import br.gov.eldara.scr2.parsing.parsejson.configuracao.ConfiguracaoParserDoc3044;
import br.gov.eldara.scr2.parsing.parsexml.cabecalho.CabecalhoDoc;
import br.gov.eldara.scr2.parsing.util.JSONSchemaUtil;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.json.JsonReadFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.networknt.schema.ValidationMessage;
import com.sun.xml.txw2.IllegalSignatureException;

import java.io.IOException;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Keeps the per-document state for the parse: the received-file record, the task set built from
 * the header, a count of ipoc fields, and the element most recently built for each section key.
 */
public abstract class AbstractContentHandlerDoc3044 extends ContentHandlerDoc {

    /**
     * Keys into mapaElementos. Each new item overwrites the entry for its key, so calling
     * endElement right after put always concludes the item just built.
     */
    private static final String OPERACOES = "Operacoes";
    private static final String AGREGADOS = "Agregados";
    private static final String PAGAMENTOS = "Pagamentos";
    private static final String CONCESSOES = "Concessoes";
    private static final String CABECALHO = "Cabecalho";

    /**
     * Set only by the first constructor. Both verificarConsistenciaCabecalhoDocResultante and
     * endDocument dereference it, so processJson needs an instance built with the received file.
     */
    protected transient AqrArquivoRecebido arquivoRecebido;

    /**
     * Null until a header database value is read, in either processarJsonObjeto or
     * processCabecalhoJson. This is why endDocument, error and fatalError check it before use.
     */
    protected transient TarefasProcessamento3044 tarefas;

    /**
     * Incremented once per ipoc field across all operations in the document, then written to the
     * received file by endDocument. For example, three operations that each carry ipoc give 3.
     */
    private int quantidadeTagsOperacao;

    // Informa se é o primeiro elemento do documento que está sendo
    // analisado.
    private transient boolean primeiroElemento = true;

    private final transient ConfiguracaoParserDoc3044 configuracao;

    /**
     * Maps a section key to the latest element built for it. Only the most recent item per section
     * is kept here.
     */
    private final transient Map<String, AbstractElementoJSON3044> mapaElementos;

    private String calculoChecksumValidador;

    private int cnpjIF;

    private int dataHoraRemessa;

    private String database;

    /**
     * Full form, used for parsing a whole document whose header is checked against the given
     * received-file record.
     */
    public AbstractContentHandlerDoc3044(final AqrArquivoRecebido arquivoRecebido,
            final ConfiguracaoParserDoc3044 configuracao, final IRelatorioErro relatorioErro) {
        super(relatorioErro);
        this.configuracao = configuracao;
        this.arquivoRecebido = arquivoRecebido;
        this.mapaElementos = new HashMap<>();
    }

    /**
     * Leaves arquivoRecebido null. processCabecalhoJson does not touch it, but processJson's
     * header check and endDocument do.
     */
    public AbstractContentHandlerDoc3044(final ConfiguracaoParserDoc3044 configuracao,
            final IRelatorioErro relatorioErro) {
        super(relatorioErro);
        this.configuracao = configuracao;
        this.mapaElementos = new HashMap<>();
    }

    /**
     * Verifica se o cabeçalho do arquivo XML corresponde ao documento resultante
     * fornecido
     * na construção do parser.
     * 
     * @param cnpj     o CNPJ
     * @param database o data-base
     */
    protected void verificarConsistenciaCabecalhoDocResultante(final String cnpj, final CodigoDataBase database) {
        // The CNPJ text is converted with Integer.valueOf, so leading zeros do not matter:
        // "00012345" matches primary key 12345. Non-numeric text throws NumberFormatException
        // before any comparison is made.
        final IfnInstFinanc aqrInstituicao = arquivoRecebido.getInstituicaoFinanceira();
        final CodigoDataBase aqrDataBase = arquivoRecebido.getCodigoDatabase();

        // A mismatch in either the institution or the data-base rejects the document. The message
        // pads the key to eight digits, so 12345 prints as 00012345.
        if (!aqrInstituicao.getPk().equals(Integer.valueOf(cnpj)) || !aqrDataBase.equals(database)) {
            final String mensagem =
                    String.format(
                            "Cabeçalho do arquivo XML (cnpj '%s', data-base '%s') não corresponde ao registro de documento resultante passado para o parser (cnpj '%08d', data-base '%s').",
                            cnpj, database.getCodigo(), aqrInstituicao.getPk(), aqrDataBase);
            // O erro vai para o relatório; com ele registrado, o AbstractJsonParser só registra a exceção em log.
            relatorioErro.registrarErro(Mensagem.ERRO_PARSING_JSON, mensagem);
            // Not caught anywhere in this class, so it aborts processarJsonObjeto part-way, before
            // the header schema validation and before endDocument.
            throw new ExcecaoInfraScr(mensagem);
        }
    }

    /**
     * Reads the fields of the top-level object until its END_OBJECT and returns true if any
     * section or the header schema reported an error. The header fields are collected into a
     * separate JSON object so they can be schema-checked after the loop.
     */
    private boolean processarJsonObjeto(final JsonParser jsonParser) throws IOException {
        boolean erro = false;
        Cabecalho cabecalho = new Cabecalho();
        // Use um StringWriter se preferir trabalhar com strings
        StringWriter sw = new StringWriter();
        JsonFactory jfactory = new JsonFactory();
        JsonGenerator jGenerator = jfactory.createGenerator(sw);
        jGenerator.writeStartObject();
        // The loop stops at the first section that returns an error. In that case the rest of the
        // top-level object is not consumed.
        while (erro == false && jsonParser.nextToken() != JsonToken.END_OBJECT) {

            String fieldName = jsonParser.getCurrentName();

            // Tokens that carry no current name are passed over without advancing to a value.
            if (fieldName == null) {
                continue;
            }

            // Moves from the field name to its value, so every case below reads the value token,
            // or the array start for the two section fields.
            jsonParser.nextToken();
            switch (fieldName) {
            case "cnpjIF" -> {
                cabecalho.setCnpjIF(jsonParser.getText());
                jGenerator.writeStringField("cnpjIF", jsonParser.getText());
                System.out.println("cnpjIF: " + jsonParser.getText());
            }

            case "dataHoraRemessa" -> {
                cabecalho.setDataHoraRemessa(jsonParser.getText());
                jGenerator.writeStringField("dataHoraRemessa", jsonParser.getText());
                System.out.println("dataHoraRemessa: " + jsonParser.getText());
            }

            case "database" -> {
                cabecalho.setDatabase(jsonParser.getText());
                jGenerator.writeStringField("database", jsonParser.getText());
                // Como nos handlers XML, o cabeçalho é conferido antes de as tarefas (e seus arquivos)
                // existirem; cnpjIF vem antes de database.
                verificarConsistenciaCabecalhoDocResultante(cabecalho.getCnpjIF(), new CodigoDataBase(cabecalho.getDatabase()));
                // The tasks are built here with the received file and the header's data-base.
                // Elements created for items that appear before this field therefore receive a
                // null tarefas.
                tarefas = new TarefasProcessamento3044(arquivoRecebido, cabecalho.getDatabase(),
                        configuracao, relatorioErro);
                System.out.println("database: " + jsonParser.getText());
            }
            // The value must be an array; processarOperacoes throws IllegalStateException for any
            // other token.
            case "operacoes" -> {
                erro = processarOperacoes(jsonParser, cabecalho);
            }
            case "pagAgregados" -> {
                erro = processarAgregados(jsonParser, cabecalho);
            }
            // For an object or array value, skipChildren jumps to its matching end token. For a
            // scalar value it does nothing, since the value has already been read.
            default -> {
                // Ignore outros campos ou adicione tratamento conforme necessário
                jsonParser.skipChildren();
            }
            }
        }
        // Closing the generator flushes its buffer into the StringWriter, so the writes must
        // finish before sw.toString() is read.
        jGenerator.writeEndObject();
        jGenerator.close();

        String cabecalhoJson = sw.toString();

        // Only the three recognised header fields were written, so the schema sees just those
        // values, and a missing field shows up as a missing property.
        Set<ValidationMessage> violations = getJsonSchemaCabecalho()
                .validate(new ObjectMapper().readTree(cabecalhoJson));

        // Each violation is registered as its own report entry. erro becomes true even when every
        // section succeeded.
        if (violations.isEmpty() == false) {
            violations.forEach((vm) -> {
                relatorioErro.registrarErro(Mensagem.ERRO_PARSING_JSON, vm.getMessage());
            });
            erro = true;
        }
        // The header element is stored even after errors. It is concluded last, after all
        // operations and aggregates, because this code runs after the loop.
        ElementoJsonRemessa3044 elementoJsonRemessa3044 = new ElementoJsonRemessa3044(
                tarefas,
                cabecalho);
        mapaElementos.put(CABECALHO, elementoJsonRemessa3044);
        endElement(CABECALHO);
        return erro;
    }

    /**
     * Expects the parser to sit on the START_ARRAY of "operacoes". Each object element is handled
     * as one operation, and the loop stops after the first operation that reports an error.
     */
    private boolean processarOperacoes(final JsonParser parser,
            final Cabecalho cabecalho) throws IOException {
        boolean erro = false;

        if (parser.currentToken() != JsonToken.START_ARRAY) {
            throw new IllegalStateException("Experado iniciar com um objeto para 'operacoes'");
        }

        while (erro == false && parser.nextToken() != JsonToken.END_ARRAY) {
            String fieldName = parser.getCurrentName();
            if (parser.currentToken() == JsonToken.START_OBJECT) {
                erro = processarOperacaoItem(parser, cabecalho);
            }
        }
        return erro;
    }

    /**
     * Same array walk as processarOperacoes, applied to the "pagAgregados" array, with each object
     * element handled as one aggregate.
     */
    private boolean processarAgregados(final JsonParser parser,
            final Cabecalho cabecalho) throws IOException {

        boolean erro = false;
        if (parser.currentToken() != JsonToken.START_ARRAY) {
            throw new IllegalStateException("Experado iniciar com um objeto para 'operacoes'");
        }

        while (erro == false && parser.nextToken() != JsonToken.END_ARRAY) {
            if (parser.currentToken() == JsonToken.START_OBJECT) {
                erro = processarAgregadoItem(parser, cabecalho);
            }
        }
        return erro;
    }

    /**
     * Called with the parser on the START_OBJECT of one operation. It returns true on a parse
     * error or a schema violation, and builds and concludes an ElementoOperacao3044 only when no
     * JsonParseException occurred.
     */
    private boolean processarOperacaoItem(final JsonParser parser,
            final Cabecalho cabecalho) throws IOException {
        boolean erro = false;
        // Processar cada operacao individualmente

        ItemOperacao operacao = new ItemOperacao();
        operacao.setCabecalho(cabecalho);
        StringWriter sw = new StringWriter();

        JsonFactory jfactory = new JsonFactory();
        JsonGenerator jGenerator = jfactory.createGenerator(sw);
        jGenerator.writeStartObject();
        // A JsonParseException inside the operation registers the parser's original message and
        // returns true at once, so no schema check or element is produced for this item.
        try {

            while (erro == false && parser.nextToken() != JsonToken.END_OBJECT) {

                System.out.println("linha: " + parser.currentLocation().getLineNr());
                String fieldName = parser.getCurrentName();
                parser.nextToken();
                switch (fieldName) {
                // acao is kept as text on the entity but written as an integer, so the schema
                // checks it as a number.
                case "acao" -> {
                    System.out.println("Ação da Operação: " + parser.getIntValue());
                    operacao.setAcao(parser.getText());
                    jGenerator.writeNumberField("acao", parser.getIntValue());
                }
                case "ipoc" -> {
                    System.out.println("IPOC: " + parser.getText());
                    operacao.setIpoc(parser.getText());
                    jGenerator.writeStringField("ipoc", parser.getText());
                    // Counts ipoc occurrences, not operations, so an operation without ipoc adds
                    // nothing to the count.
                    quantidadeTagsOperacao++;
                }
                case "saldoDevedor" -> {
                    System.out.println("Saldo Devedor: " + parser.getDoubleValue());
                    operacao.setSaldoDevedor(parser.getText());
                    // The decimal value keeps its exact digits in the validated JSON; for example
                    // 1234.56 is written as 1234.56 and not rounded through a double.
                    jGenerator.writeNumberField("saldoDevedor", parser.getDecimalValue());
                }
                case "atraso" -> {
                    System.out.println("Atraso: " + parser.getText());
                    operacao.setAtraso(parser.getText());
                    jGenerator.writeStringField("atraso", parser.getText());
                }
                // Nested payments are processed as soon as they are met. Their messages quote
                // itemOperacao.getIpoc(), which holds a value only if ipoc came earlier in the
                // same object.
                case "pagamentos" -> {
                    erro = processarPagamentos(parser, operacao);
                }
                case "concessoes" -> {
                    erro = processarConcessoes(parser, operacao);
                }
                default -> {
                    // Ignore outros campos ou adicione tratamento conforme necessário
                    parser.skipChildren();
                }
                }
            }
        } catch (JsonParseException e) {
            System.out.println(parser.getCurrentName());
            e.printStackTrace();
            relatorioErro.registrarErro(Mensagem.ERRO_PARSING_JSON, e.getOriginalMessage());
            return true;
        }
        jGenerator.writeEndObject();
        jGenerator.close();
        String operacaoJson = sw.toString();
        // The validated object holds only the operation's scalar fields. The payments and
        // concessions arrays were handled separately and are not part of it.
        Set<ValidationMessage> violations = getJsonSchemaOperacao()
                .validate(new ObjectMapper().readTree(operacaoJson));

        if (violations.isEmpty() == false) {
            violations.forEach((vm) -> {
                String msg = vm.getMessage() + " referente as operações.";
                relatorioErro.registrarErro(Mensagem.ERRO_PARSING_JSON, msg);
            });
            erro = true;
        }

        // One element per operation is created and concluded here, even when the schema reported
        // violations.
        ElementoOperacao3044 elementoJsonRemessa3044 = new ElementoOperacao3044(
                tarefas,
                operacao);
        mapaElementos.put(OPERACOES, elementoJsonRemessa3044);

        endElement(OPERACOES);
        return erro;
    }

    /**
     * Builds one aggregate from the object the parser is positioned on and returns true if the
     * schema reported violations.
     */
    private boolean processarAgregadoItem(final JsonParser parser,
            final Cabecalho cabecalho) throws IOException {
        boolean erro = false;

        ItemAgregado agregado = new ItemAgregado();
        agregado.setCabecalho(cabecalho);
        StringWriter sw = new StringWriter();

        JsonFactory jfactory = new JsonFactory();
        JsonGenerator jGenerator = jfactory.createGenerator(sw);
        jGenerator.writeStartObject();
        while (erro == false && parser.nextToken() != JsonToken.END_OBJECT) {

            System.out.println("linha: " + parser.currentLocation().getLineNr());
            String fieldName = parser.getCurrentName();
            parser.nextToken();
            switch (fieldName) {
            case "acao" -> {
                System.out.println("acao: " + parser.getIntValue());
                agregado.setAcao(parser.getText());
                jGenerator.writeNumberField("acao", parser.getIntValue());
            }
            case "data" -> {
                System.out.println("data: " + parser.getText());
                agregado.setData(parser.getText());
                jGenerator.writeStringField("data", parser.getText());
            }
            case "class3050" -> {
                System.out.println("class3050: " + parser.getText());
                agregado.setClass3050(parser.getText());
                jGenerator.writeStringField("class3050", parser.getText());
            }
            case "valor" -> {
                System.out.println("valor: " + parser.getText());
                agregado.setValor(parser.getText());
                // The text goes to the entity, while the decimal value goes to the schema object,
                // keeping exact digits for validation.
                jGenerator.writeNumberField("valor", parser.getDecimalValue());
            }
            default -> {
                // Ignore outros campos ou adicione tratamento conforme necessário
                parser.skipChildren();
            }
            }
        }
        jGenerator.writeEndObject();
        jGenerator.close();
        String operacaoJson = sw.toString();
        // Validated with the aggregate schema; each message gets a suffix naming the aggregate
        // before it is registered.
        Set<ValidationMessage> violations = getJsonSchemaAgregado()
                .validate(new ObjectMapper().readTree(operacaoJson));

        if (violations.isEmpty() == false) {
            violations.forEach((vm) -> {
                String msg = vm.getMessage() + " pagamento referente ao Agregado.";
                relatorioErro.registrarErro(Mensagem.ERRO_PARSING_JSON, msg);
            });
            erro = true;
        }
        // The domain check runs only when class3050 was present. It registers an error but leaves
        // erro unchanged, so the caller keeps reading the array.
        if (agregado.getClass3050() != null
                && JSONSchemaUtil.getValues().contains(agregado.getClass3050()) == false) {
            String msg = "O valor do atributo class3050 no elemento Agregado está fora do domínio definido.";
            relatorioErro.registrarErro(Mensagem.ERRO_PARSING_JSON, msg);
        }

        ElementoAgregado3044 elementoJsonAgregado3044 = new ElementoAgregado3044(
                tarefas,
                agregado);
        mapaElementos.put(AGREGADOS, elementoJsonAgregado3044);

        endElement(AGREGADOS);
        return erro;
    }

    /**
     * Walks the "pagamentos" array of one operation. Non-object elements are skipped whole with
     * skipChildren, and the walk stops after the first payment that reports an error.
     */
    private boolean processarPagamentos(final JsonParser parser,
            final ItemOperacao itemOperacao)
            throws IOException {
        if (parser.currentToken() != JsonToken.START_ARRAY) {
            throw new IllegalStateException("Esperado um objeto para 'pagamentos'");
        }

        boolean erro = false;
        while (erro == false && parser.nextToken() != JsonToken.END_ARRAY) {
            String fieldName = parser.currentName();
            if (parser.currentToken() == JsonToken.START_OBJECT) {
                erro = processPagamentoItems(parser, itemOperacao);
            } else {
                parser.skipChildren();
            }
        }
        return erro;
    }

    /**
     * Same walk as processarPagamentos, applied to the "concessoes" array.
     */
    private boolean processarConcessoes(final JsonParser parser,
            final ItemOperacao itemOperacao)
            throws IOException {
        if (parser.currentToken() != JsonToken.START_ARRAY) {
            throw new IllegalStateException("Esperado um objeto para 'concessoes'");
        }

        boolean erro = false;

        while (erro == false && parser.nextToken() != JsonToken.END_ARRAY) {
            String fieldName = parser.currentName();
            if (parser.currentToken() == JsonToken.START_OBJECT) {
                erro = processConcessaoItems(parser, itemOperacao);
            } else {
                parser.skipChildren();
            }
        }
        return erro;
    }

    /**
     * Checks that the parser is on an object before delegating to the single-payment reader.
     */
    private boolean processPagamentoItems(final JsonParser parser,
            final ItemOperacao itemOperacao)
            throws IOException {

        if (parser.currentToken() != JsonToken.START_OBJECT) {
            throw new IllegalStateException("Esperado um array para 'items'");
        }

        return processarPagamentoItem(parser, itemOperacao);
    }

    private boolean processConcessaoItems(final JsonParser parser,
            final ItemOperacao itemOperacao)
            throws IOException {

        if (parser.currentToken() != JsonToken.START_OBJECT) {
            throw new IllegalStateException("Esperado um array para 'items'");
        }

        return processarConcessaoItem(parser, itemOperacao);
    }

    /**
     * Reads one payment object. Unlike the operation reader, each known case advances to its own
     * value, and the loop runs to END_OBJECT whatever the value of erro.
     */
    private boolean processarPagamentoItem(final JsonParser parser,
            final ItemOperacao itemOperacao)
            throws IOException {

        boolean erro = false;

        ItemPagamento itemPagamento = new ItemPagamento();
        itemPagamento.setOperacao(itemOperacao);

        StringWriter sw = new StringWriter();
        JsonFactory jfactory = JsonFactory.builder()
                .configure(JsonReadFeature.ALLOW_MISSING_VALUES, true).build();
        JsonGenerator jGenerator = jfactory.createGenerator(sw);
        jGenerator.writeStartObject();

        try {
            while (parser.nextToken() != JsonToken.END_OBJECT) {
                String fieldName = parser.getCurrentName();
                switch (fieldName) {
                case "acao" -> {
                    parser.nextToken();
                    System.out.println("acao: " + parser.getText());
                    itemPagamento.setAcao(parser.getText());
                    jGenerator.writeNumberField("acao", parser.getIntValue());
                }
                case "data" -> {
                    parser.nextToken();
                    System.out.println("data: " + parser.getText());
                    itemPagamento.setData(parser.getText());
                    jGenerator.writeStringField("data", parser.getText());
                }

                case "class3050" -> {
                    parser.nextToken();
                    System.out.println("class3050: " + parser.getText());
                    itemPagamento.setClass3050(parser.getText());
                    jGenerator.writeStringField("class3050", parser.getText());
                }

                case "valor" -> {
                    parser.nextToken();
                    System.out.println("valor: " + parser.getText());
                    itemPagamento.setValor(parser.getText());
                    jGenerator.writeNumberField("valor", parser.getDecimalValue());
                }
                default -> {
                    // Ignore outros campos ou adicione tratamento conforme necessário
                    parser.skipChildren();
                }
                }

            }

        } catch (JsonParseException e) {
            System.out.println(parser.getCurrentName());
            e.printStackTrace();
            relatorioErro.registrarErro(Mensagem.ERRO_PARSING_JSON, e.getOriginalMessage());
            return true;
        }

        jGenerator.writeEndObject();
        jGenerator.close();
        String pagamentoJson = sw.toString();
        // Validated with the payment schema. Each message names the operation's ipoc so the report
        // points to the owning operation.
        Set<ValidationMessage> violations = getJsonSchemaPagamento()
                .validate(new ObjectMapper().readTree(pagamentoJson));

        if (violations.isEmpty() == false) {
            violations.forEach((vm) -> {
                String msg = vm.getMessage() + " pagamento referente ao IPOC: " + itemOperacao.getIpoc();
                relatorioErro.registrarErro(Mensagem.ERRO_PARSING_JSON, msg);
            });
            erro = true;
        }

        // An out-of-domain class3050 is reported but does not set erro, so the payment element is
        // still built and the array walk continues.
        if (itemPagamento.getClass3050() != null
                && JSONSchemaUtil.getValues().contains(itemPagamento.getClass3050()) == false) {
            String msg = "O valor do atributo class3050 está fora do domínio definido para pagamento referente ao IPOC: "
                    + itemOperacao.getIpoc();

            relatorioErro.registrarErro(Mensagem.ERRO_PARSING_JSON, msg);

        }

        // Each payment replaces the previous one under the PAGAMENTOS key and is concluded
        // immediately, so payments are concluded in document order.
        ElementoPagamento3044 elementoJsonRemessa3044 = new ElementoPagamento3044(
                tarefas,
                itemPagamento);
        mapaElementos.put(PAGAMENTOS, elementoJsonRemessa3044);

        endElement(PAGAMENTOS);

        return erro;
    }

    /**
     * Reads one concession object with the same field set and flow as processarPagamentoItem.
     */
    private boolean processarConcessaoItem(final JsonParser parser,
            final ItemOperacao itemOperacao)
            throws IOException {

        boolean erro = false;

        ItemConcessao itemConcessao = new ItemConcessao();
        itemConcessao.setOperacao(itemOperacao);

        StringWriter sw = new StringWriter();
        JsonFactory jfactory = JsonFactory.builder()
                .configure(JsonReadFeature.ALLOW_MISSING_VALUES, true).build();
        JsonGenerator jGenerator = jfactory.createGenerator(sw);
        jGenerator.writeStartObject();

        try {
            while (parser.nextToken() != JsonToken.END_OBJECT) {
                String fieldName = parser.getCurrentName();
                switch (fieldName) {
                case "acao" -> {
                    parser.nextToken();
                    System.out.println("acao: " + parser.getText());
                    itemConcessao.setAcao(parser.getText());
                    jGenerator.writeNumberField("acao", parser.getIntValue());
                }
                case "data" -> {
                    parser.nextToken();
                    System.out.println("data: " + parser.getText());
                    itemConcessao.setData(parser.getText());
                    jGenerator.writeStringField("data", parser.getText());
                }

                case "class3050" -> {
                    parser.nextToken();
                    System.out.println("class3050: " + parser.getText());
                    itemConcessao.setClass3050(parser.getText());
                    jGenerator.writeStringField("class3050", parser.getText());
                }

                case "valor" -> {
                    parser.nextToken();
                    System.out.println("valor: " + parser.getText());
                    itemConcessao.setValor(parser.getText());
                    jGenerator.writeNumberField("valor", parser.getDecimalValue());
                }
                default -> {
                    // Ignore outros campos ou adicione tratamento conforme necessário
                    parser.skipChildren();
                }
                }

            }

        } catch (JsonParseException e) {
            System.out.println(parser.getCurrentName());
            e.printStackTrace();
            relatorioErro.registrarErro(Mensagem.ERRO_PARSING_JSON, e.getOriginalMessage());
            return true;
        }

        jGenerator.writeEndObject();
        jGenerator.close();
        String pagamentoJson = sw.toString();
        // Concessions are checked against the payment schema; only the message suffix differs from
        // the payment case.
        Set<ValidationMessage> violations = getJsonSchemaPagamento()
                .validate(new ObjectMapper().readTree(pagamentoJson));

        if (violations.isEmpty() == false) {
            violations.forEach((vm) -> {
                String msg = vm.getMessage() + " concessao referente ao IPOC: " + itemOperacao.getIpoc();
                relatorioErro.registrarErro(Mensagem.ERRO_PARSING_JSON, msg);
            });
            erro = true;
        }

        // As with payments, an out-of-domain class3050 is only reported and does not set erro.
        if (itemConcessao.getClass3050() != null
                && JSONSchemaUtil.getValues().contains(itemConcessao.getClass3050()) == false) {
            String msg = "O valor do atributo class3050 está fora do domínio definido para pagamento referente ao IPOC: "
                    + itemOperacao.getIpoc();
            relatorioErro.registrarErro(Mensagem.ERRO_PARSING_JSON, msg);

        }

        // Each concession is stored under CONCESSOES and concluded at once, in document order.
        ElementoConcessao3044 elementoJsonRemessa3044 = new ElementoConcessao3044(
                tarefas,
                itemConcessao);
        mapaElementos.put(CONCESSOES, elementoJsonRemessa3044);

        endElement(CONCESSOES);

        return erro;
    }

    /**
     * Entry point for a whole document, which must start with an object.
     */
    @Override
    public void processJson(final JsonParser jsonParser) throws IOException, JsonParseException, BCInfraException {
        if (jsonParser.nextToken() != JsonToken.START_OBJECT) {
            throw new IllegalSignatureException("Experado iniciar com objeto");
        }
        // The boolean result is not used, because any errors are already in the report.
        // endDocument runs afterwards either way, unless an exception propagates out of this call.
        processarJsonObjeto(jsonParser);
        endDocument();
    }

    /**
     * Reads only the header fields and returns them as a CabecalhoDoc. It also builds tasks and a
     * concluded header element, without consulting any received file.
     */
    @Override
    public CabecalhoDoc processCabecalhoJson(final JsonParser jsonParser) throws IOException, JsonParseException {
        final CabecalhoDoc cabecalho = new CabecalhoDoc();
        final Cabecalho cab = new Cabecalho();
        String cnpj = "";
        String dataHoraRemessa = "";
        String dataBase = "";

        // When cnpjIF, dataHoraRemessa and database appear in that order, the chained ifs read all
        // three in a single pass. The loop then breaks as soon as all three hold non-empty text.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldname = jsonParser.getCurrentName();
            if ("cnpjIF".equals(fieldname)) {
                jsonParser.nextToken();
                cnpj = jsonParser.getValueAsString();
                jsonParser.nextToken();
                fieldname = jsonParser.getCurrentName();
            }
            if ("dataHoraRemessa".equals(fieldname)) {
                jsonParser.nextToken();
                dataHoraRemessa = jsonParser.getValueAsString();
                jsonParser.nextToken();
                fieldname = jsonParser.getCurrentName();
            }
            if ("database".equals(fieldname)) {
                jsonParser.nextToken();
                dataBase = jsonParser.getValueAsString();
                jsonParser.nextToken();
            }
            if (!(cnpj.isEmpty() || dataHoraRemessa.isEmpty() || dataBase.isEmpty())) {
                break;
            }

        }
        // If the object ends before cnpjIF is seen, cnpj stays empty and Integer.valueOf throws
        // NumberFormatException.
        cabecalho.setCnpjDocumento(Integer.valueOf(cnpj));
        cabecalho.setDataBaseDocumento(new CodigoDataBase(dataBase));
        cab.setCnpjIF(cnpj);
        cab.setDatabase(dataBase);
        cab.setDataHoraRemessa(dataHoraRemessa);
        // Unlike the full parse, these tasks are built from the data-base alone, with no
        // received-file record.
        tarefas = new TarefasProcessamento3044(cab.getDatabase(), configuracao, relatorioErro);
        ElementoJsonRemessa3044 elementoJsonRemessa3044 = new ElementoJsonRemessa3044(
                tarefas,
                cab);
        mapaElementos.put(CABECALHO, elementoJsonRemessa3044);
        // The header element is concluded immediately, since nothing after the header is parsed by
        // this method.
        endElement(CABECALHO);
        return cabecalho;
    }

    /**
     * Concludes the element stored under the given key. An unknown key, or a key with no item
     * built yet, is ignored.
     */
    public void endElement(final String name) {
        AbstractElementoJSON3044 elementoCorrente = mapaElementos.get(name);
        if (elementoCorrente != null) {
            elementoCorrente.concluirElemento();
        }
    }

    /**
     * Concludes validation and then serialization, only when a header created tasks. The ipoc
     * count is recorded on the received file in every case.
     */
    public void endDocument() {
        if (tarefas != null) {
            tarefas.concluirValidacao();
            tarefas.concluirSerializacao();
        }
        arquivoRecebido.setQuantidadeTags(quantidadeTagsOperacao);
    }

    @Override
    public void error(final JsonParseException exception) throws JsonParseException {
        super.error(exception);
        if (tarefas != null) {
            tarefas.desligarSerializacaoAgregacao();
        }
    }

    @Override
    public void fatalError(final JsonParseException exception) throws JsonParseException {
        super.fatalError(exception);
        if (tarefas != null) {

            tarefas.desligarValidacaoInterna();
            tarefas.desligarSerializacaoAgregacao();
        }
    }

    /**
     * Reads the tree from the parser's current position and checks it against the header schema.
     * Each violation registers the parser's current line number rather than the violation message.
     */
    public void validar(final JsonParser jsonParser, final ObjectMapper mapper) throws IOException {
        JsonNode jsonNode = mapper.readTree(jsonParser);
        Set<ValidationMessage> validationMessages = getJsonSchemaCabecalho().validate(jsonNode);

        if (validationMessages.isEmpty()) {
            System.out.println("Validação bem sucedida");
        } else {
            System.out.println("Validação falhou");
            validationMessages.forEach(vm -> relatorioErro.registrarErro(Mensagem.ERRO_PARSING_JSON,
                    jsonParser.currentTokenLocation().getLineNr()));
        }
    }

    /**
     * Validates header JSON given as text against the header schema. The parser is used only to
     * supply the line number recorded for each violation.
     */
    public void validarCabecalho(final JsonParser jsonParser, final ObjectMapper mapper, final String cabecalho)
            throws IOException {
        JsonNode jsonNode = mapper.readTree(cabecalho);
        Set<ValidationMessage> validationMessages = getJsonSchemaCabecalho().validate(jsonNode);

        if (validationMessages.isEmpty()) {
            System.out.println("Validação bem sucedida");
        } else {
            System.out.println("Validação falhou");
            validationMessages.forEach(vm -> relatorioErro.registrarErro(Mensagem.ERRO_PARSING_JSON,
                    jsonParser.currentTokenLocation().getLineNr()));
        }
    }

}
