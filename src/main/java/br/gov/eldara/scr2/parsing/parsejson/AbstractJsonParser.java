package br.gov.eldara.scr2.parsing.parsejson;

import br.gov.eldara.comum.excecoes.BCInfraException;
import br.gov.eldara.scr2.excecao.ExcecaoInfraScr;
import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoDocumento;
import br.gov.eldara.scr2.parsing.parsejson.configuracao.IConfiguracaoParser;
import br.gov.eldara.scr2.parsing.parsejson.doc3044.JsonParser3044;
import br.gov.eldara.scr2.parsing.parsexml.cabecalho.CabecalhoDoc;
import br.gov.eldara.scr2.parsing.util.JSONSchemaUtil;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;
import br.gov.eldara.scr2.util.ArquivoUtil;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.json.JsonReadFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.networknt.schema.JsonSchema;
import com.networknt.schema.JsonSchemaFactory;
import com.networknt.schema.SpecVersion;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.InputSource;

/**
 * Base for JSON document parsers. Subclasses supply the configuration, document type and content
 * handler. Failures while reading a body file are rethrown as ExcecaoInfraScr unless the handler
 * has already recorded an error in the report; header failures are logged and swallowed.
 */
public abstract class AbstractJsonParser
{
    private static final Logger LOG = LoggerFactory.getLogger(AbstractJsonParser.class);
    /**
     * Replaced on every parse or parseCabecalho call, so one instance must not parse two files at
     * the same time.
     */
    protected JsonParser parserCorpo;
    private JsonFactory jsonFactory;
    /**
     * Assigned only by parseCorpo. Calling getRelatorioErro before the first body parse throws
     * NullPointerException.
     */
    private  ContentHandlerDoc contentHandlerDoc;
    
    /**
     * The factory is built once per instance and reused for every file. An IOException becomes
     * ExcecaoInfraScr.
     */
    public AbstractJsonParser()
    {
        try
        {
            criarReaderJSON();
        }
        catch(IOException e)
        {
            throw new ExcecaoInfraScr(e);
        }
    }
    
    /**
     * Realiza o parsing do arquivo, utilizando a IConfiguracaoParser
     * fornecida pelo <code>criarConfiguracaoParser</code>.
     * 
     */
    public void parse(AqrArquivoRecebido arquivoRecebido, String caminhoArquivo, IRelatorioErro relatorioErro)
        throws JsonParseException, BCInfraException
    {
        parse(arquivoRecebido, caminhoArquivo, criarConfiguracaoParser(), relatorioErro);
    }
    
    /**
     * Realiza o parsing do arquivo e devolve somente o cabecalho
     * 
     */
    public CabecalhoDoc parseCabecalho(String nomeArquivo, IRelatorioErro relatorioErro)
    {
        return parseCabecalho(nomeArquivo, criarConfiguracaoParser(), relatorioErro);
    }
    
    /**
     * Cria o IConfiguracaoParser
     * 
     */
    protected abstract IConfiguracaoParser criarConfiguracaoParser();
    
    /**
     * 
     * Retorna o tipo de documento.
     * 
     */
    protected abstract TipoDocumento getTipoDocumento();
    
    protected abstract Boolean validarFormato(String nomeArquivo, IRelatorioErro relatorioErro);
    
    protected abstract ContentHandlerDoc criarContentHandler(AqrArquivoRecebido arquivoRecebido,
        IConfiguracaoParser configuracao, IRelatorioErro relatorioErro);
    
    protected abstract ContentHandlerDoc criarContentHandler(IConfiguracaoParser configuracao,
        IRelatorioErro relatorioErro);
    
    private JsonFactory criarReaderJSON() throws IOException
    {
        // ALLOW_MISSING_VALUES reads an empty array slot as null instead of failing, e.g. [1,,2]
        // gives 1, null, 2.
        this.jsonFactory = JsonFactory.builder()
                .enable(JsonReadFeature.ALLOW_MISSING_VALUES)
                .build();
        
        return this.jsonFactory;
    }
    
    public IRelatorioErro getRelatorioErro()
    {
        return contentHandlerDoc.getRelatorioErro();
    }
    
    /**
     * 
     * realiza a verificação do formato do arquivo.
     * 
     */
    protected boolean validarFormatoZip(String caminhoArquivo, IRelatorioErro relatorioErro)
    {
        // Never throws on a bad file: it records ARQUIVO_ZIP_INVALIDO and returns false.
        ArquivoUtil arquivoUtil = new ArquivoUtil();
        
        if(arquivoUtil.isArquivoZip(caminhoArquivo))
        {
            return true;
        }
        else
        {
            relatorioErro.registrarErro(Mensagem.ARQUIVO_ZIP_INVALIDO, "Não foi possível abrir o arquivo.");
            return false;
        }
    }
    
    /**
     * Método factory para criar parsers específicos por tipo de documento.
     * 
     * @param tipoDocumento - tipo de documento.
     * 
     * @return AbstractJsonParser - especifico para o tipo de documento.
     * 
     * 
     */
    public static AbstractJsonParser getJSONParser(TipoDocumento tipoDocumento)
    {
        // Only ARQUIVO_3044 has a parser. Any other type, including null, returns null.
        AbstractJsonParser retorno = null;
        
        if(TipoDocumento.ARQUIVO_3044.equals(tipoDocumento))
        {
            retorno = new JsonParser3044();
        }
        
        return retorno;
    }
    
    public void parse(AqrArquivoRecebido arquivoRecebido, String caminhoArquivo, IConfiguracaoParser configuracao,
        IRelatorioErro relatorioErro) throws JsonParseException, BCInfraException
    {
        parseCorpo(arquivoRecebido, caminhoArquivo, configuracao, relatorioErro);
    }
    
    /**
     * Realiza o parsing do corpo do documento.
     * 
     */
    protected void parseCorpo(AqrArquivoRecebido arquivoRecebido, String caminhoArquivo,
        IConfiguracaoParser configuracao, IRelatorioErro relatorioErro)
            throws BCInfraException
    {
        // The handler is stored before schema setup, so getRelatorioErro works afterwards. Schemas
        // must be set before parse, because processJson runs inside it.
        contentHandlerDoc =
            criarContentHandler(arquivoRecebido, configuracao, relatorioErro);
        
        configurarValidacaoJson(contentHandlerDoc);
        parse(caminhoArquivo, contentHandlerDoc);
    }
    
    /**
     * Realiza o parsing do cabeçalho do documento, propriamente dito.
     * 
     */
    protected CabecalhoDoc parseCabecalho(
        String nomeArquivo, IConfiguracaoParser configuracao, IRelatorioErro relatorioErro)
    {
        // This local handler shadows the field, so getRelatorioErro still returns the report of
        // the last body parse.
        ContentHandlerDoc contentHandlerDoc = criarContentHandler(configuracao, relatorioErro);
        return parseCabecalho(nomeArquivo, contentHandlerDoc);
    }
        
    /**
     * Efetivamente realiza o parsing do documento
     */
    @SuppressWarnings("resource")
	protected void parse(String caminhoArquivo, ContentHandlerDoc handler)
    {
        InputSource input = null;
        
        try
        {
            // Any exception from opening, reading or the handler is logged. It is rethrown as
            // ExcecaoInfraScr only when the report holds no error, so the caller always learns of
            // the failure.
            input = new InputSource(ArquivoUtil.lerQualquerArquivo(caminhoArquivo));
            this.parserCorpo = jsonFactory.createParser(input.getByteStream());
            handler.processJson(parserCorpo);
        }
        catch(Exception e)
        {
            LOG.info("ERRO fatal durante parsing do arquivo.");
            // O handler registra no relatório o cabeçalho divergente antes de interromper a leitura:
            // essa falha fica só no relatório.
            if(!handler.getRelatorioErro().hasErros())
            {
                throw new ExcecaoInfraScr(e);
            }
            e.printStackTrace();
        }
        finally
        {
            // Only the byte stream is closed. An error while closing is printed and ignored.
            if(input != null)
            {
                try
                {
                    input.getByteStream().close();
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
    }
    
    /**
     * Realiza o parsing específico do cabeçalho do JSON de documento.
     * 
     * @param nomeArquivo - path do arquivo
     * @param handler - ContentHandlerDoc apenas para cabeçalho
     * 
     * @return CabecalhoDoc
     * 
     * 
     */
    
    @SuppressWarnings("resource")
	protected CabecalhoDoc parseCabecalho(String nomeArquivo, ContentHandlerDoc handler)
    {
        InputSource input = null;
        CabecalhoDoc cabecalho = null;
        
        try
        {
            input = new InputSource(ArquivoUtil.lerQualquerArquivo(nomeArquivo));
            parserCorpo = jsonFactory.createParser(input.getByteStream());
            // Stays null when reading or the handler fails, because the exception is swallowed.
            cabecalho = handler.processCabecalhoJson(parserCorpo);
        }
        catch(Exception e)
        {
            LOG.info("ERRO fatal durante parsing do arquivo.");
            e.printStackTrace();
        }
        finally
        {
            if(input != null)
            {
                try
                {
                	input.getByteStream().close();
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
        return cabecalho;
    }

    public void configurarValidacaoJson(ContentHandlerDoc contentHandlerDoc) throws BCInfraException {
        // Schemas use JSON Schema draft 7. All five are rebuilt from their text on every call.
        JsonSchemaFactory factory = JsonSchemaFactory.getInstance(SpecVersion.VersionFlag.V7);

        try {
            ObjectMapper mapper = new ObjectMapper();
            JsonNode schemaNodeCabecalho = mapper.readTree(JSONSchemaUtil.jsonSchemaCabecalho);
            JsonNode schemaNodeOperacao = mapper.readTree(JSONSchemaUtil.jsonSchemaOperacoes);
            JsonNode schemaNodePagamento = mapper.readTree(JSONSchemaUtil.jsonSchemaPagamentos);
            JsonNode schemaNodeConcessoes = mapper.readTree(JSONSchemaUtil.jsonSchemaConcessoes);
            JsonNode schemaNodeAgregado = mapper.readTree(JSONSchemaUtil.jsonSchemaAgregados);
            JsonSchema schemaCabecalho = factory.getSchema(schemaNodeCabecalho);
            JsonSchema schemaOperacao = factory.getSchema(schemaNodeOperacao);
            JsonSchema schemaPagamento = factory.getSchema(schemaNodePagamento);
            JsonSchema schemaConcessoes = factory.getSchema(schemaNodeConcessoes);
            JsonSchema schemaAgregado = factory.getSchema(schemaNodeAgregado);
            contentHandlerDoc.setJsonSchemaCabecalho(schemaCabecalho);
            contentHandlerDoc.setJsonSchemaOperacao(schemaOperacao);
            contentHandlerDoc.setJsonSchemaPagamento(schemaPagamento);
            contentHandlerDoc.setJsonSchemaConcessoes(schemaConcessoes);
            contentHandlerDoc.setJsonSchemaAgregado(schemaAgregado);
            LOG.info("URI do arquivo JsonSchema escolhido para validar o documento JSON ");
        } catch (IOException e) {
            // Only the message of the IOException is kept; the cause is dropped.
            throw new BCInfraException("Falha em carregar os schemas json", e.getMessage());
        }
    }
}
