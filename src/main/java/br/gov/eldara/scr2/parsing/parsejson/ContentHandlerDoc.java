package br.gov.eldara.scr2.parsing.parsejson;

import br.gov.eldara.comum.excecoes.BCInfraException;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.parsing.parsexml.cabecalho.CabecalhoDoc;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import com.fasterxml.jackson.core.JsonLocation;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.networknt.schema.JsonSchema;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Handler de conteúdo para o parser JSON do subsistema SCR2.
 * 
 * 
 */
public class ContentHandlerDoc
{
    private static final Logger LOG = LoggerFactory.getLogger(ContentHandlerDoc.class);
    
    /** Relatório de erros que está sendo construído durante o parsing. */
    protected final IRelatorioErro relatorioErro;
    
    /** Localizador que provê a linha atual sendo realizado o parsing do arquivo */
    protected JsonLocation locator;

	/**
	 * Null until AbstractJsonParser.configurarValidacaoJson sets them before a body parse.
	 * Header-only parsing never sets them.
	 */
	private JsonSchema jsonSchemaCabecalho;
	private JsonSchema jsonSchemaOperacao;
	private JsonSchema jsonSchemaPagamento;
	private JsonSchema jsonSchemaConcessoes;
	private JsonSchema jsonSchemaAgregado;
    
    /**
     * Construtor que recebe um relatório de erros para coleta ao longo do parsing.
     * 
     * @param relatorioErro relatório de erros.
     */
    public ContentHandlerDoc(IRelatorioErro relatorioErro)
    {
        this.relatorioErro = relatorioErro;
    }
    
    /**
     * 
     * Método de acesso ao relatório de erros
     * 
     * @return IRelatorioErro
     */
    public IRelatorioErro getRelatorioErro()
    {
        return relatorioErro;
    }
    
    /**
     * Recebe o localizador que provê a linha atual sendo realizado o parsing
     * 
     * @param locator localizador de linha.
     */
    public void setDocumentLocator(JsonLocation locator)
    {
        this.locator = locator;
    }
    
   
    
    /**
     * Processa o conteúdo do JSON
     * 
     */
    public void processJson(JsonParser parserCorpo) throws IOException, JsonParseException, BCInfraException          
    {
    }
    
    /**
     * The default reads nothing from the parser and returns an empty header. A real header needs
     * an override.
     */
    public CabecalhoDoc processCabecalhoJson(JsonParser parserCabecalho) throws IOException, JsonParseException, BCInfraException       
    {
        return new CabecalhoDoc();
    }
        
    /**
     * Warnings are only logged at debug level and never reach the error report.
     */
    public void warning(JsonParseException exception) throws JsonParseException
    {
        LOG.debug("Warning do parser XML: " + exception.getMessage());
        LOG.debug(String.format("Warning emitido ao ler a linha %d, coluna %d",
            exception.getLocation().getLineNr(), exception.getLocation().getColumnNr()));
    }
    
    /**
     * Records the error with the exception's line and column but does not rethrow, despite the
     * throws clause.
     */
    public void error(JsonParseException excecao) throws JsonParseException
    {
        getRelatorioErro().registrarErro(Mensagem.ERRO_PARSING,
            excecao.getLocation().getLineNr(), excecao.getLocation().getColumnNr(), excecao.getMessage());
    }
    
    /**
     * Same as error but with ERRO_FATAL_PARSING. Parsing is not stopped here.
     */
    public void fatalError(JsonParseException excecao) throws JsonParseException
    {
        getRelatorioErro().registrarErro(
            Mensagem.ERRO_FATAL_PARSING, excecao.getLocation().getLineNr(), excecao.getLocation().getColumnNr(),
            excecao.getMessage());
    }

	public JsonSchema getJsonSchemaCabecalho() {
		return jsonSchemaCabecalho;
	}

	public void setJsonSchemaCabecalho(JsonSchema jsonSchemaCabecalho) {
		this.jsonSchemaCabecalho = jsonSchemaCabecalho;
	}

	public JsonSchema getJsonSchemaOperacao() {
		return jsonSchemaOperacao;
	}

	public void setJsonSchemaOperacao(JsonSchema jsonSchemaOperacao) {
		this.jsonSchemaOperacao = jsonSchemaOperacao;
	}

	public JsonSchema getJsonSchemaPagamento() {
		return jsonSchemaPagamento;
	}

	public void setJsonSchemaPagamento(JsonSchema jsonSchemaPagamento) {
		this.jsonSchemaPagamento = jsonSchemaPagamento;
	}

	public JsonSchema getJsonSchemaConcessoes() {
		return jsonSchemaConcessoes;
	}

	public void setJsonSchemaConcessoes(JsonSchema jsonSchemaConcessoes) {
		this.jsonSchemaConcessoes = jsonSchemaConcessoes;
	}

	public JsonSchema getJsonSchemaAgregado() {
		return jsonSchemaAgregado;
	}

	public void setJsonSchemaAgregado(JsonSchema jsonSchemaAgregado) {
		this.jsonSchemaAgregado = jsonSchemaAgregado;
	}

}
