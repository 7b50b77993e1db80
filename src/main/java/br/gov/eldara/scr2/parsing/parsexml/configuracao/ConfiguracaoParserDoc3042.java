package br.gov.eldara.scr2.parsing.parsexml.configuracao;

import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.entidade.DreDocResultante;
import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;
import br.gov.eldara.scr2.parsing.agregacao.AgregadorDoc3042;
import br.gov.eldara.scr2.parsing.carregamento.CarregadorDoc3042;
import br.gov.eldara.scr2.parsing.serializacao.doc3042.SerializadorDoc3042;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;
import br.gov.eldara.scr2.parsing.validacao.ValidadorDoc3042;

/**
 * Classe que encapsula a configuração dos componentes responsáveis
 * pelo tratamento do parsing de um arquivo de documento 3042.
 */
public class ConfiguracaoParserDoc3042 implements IConfiguracaoParser {

	/**
	 * No method here changes these flags after construction. Every factory below reads its flag
	 * again on each call.
	 */
	protected transient boolean validacaoXSD;
		
	protected transient boolean validacaoInterna;

	protected transient boolean agregacao;
	
	protected transient boolean serializacao;
	
	protected transient boolean carregamento;
	
	/**
	 * The default configuration turns all five steps on.
	 */
	public ConfiguracaoParserDoc3042() {
		super();
		validacaoXSD = true;
		validacaoInterna = true;
		agregacao = true;
		serializacao = true;
		carregamento = true;
	}
	
	/**
	 * Argument order is XSD, internal validation, aggregation, serialization, loading. Five
	 * booleans in a row compile with any pair swapped, so callers must match by position.
	 */
	public ConfiguracaoParserDoc3042(boolean validacaoXSD, boolean validacaoInterna, boolean agregacao,
		boolean serializacao, boolean carregamento) {
		super();
		this.validacaoXSD = validacaoXSD;
		this.validacaoInterna = validacaoInterna;
		this.agregacao = agregacao;
		this.serializacao = serializacao;
		this.carregamento = carregamento;
	}
	
	/* (non-Javadoc)
	 * @see br.gov.eldara.scr2.parsing.parsexml.configuracao.IConfiguracaoParser#isValidacaoXSD()
	 */
	@Override
	public boolean isValidacaoXSD() {
		return validacaoXSD;
	}

	/* (non-Javadoc)
	 * @see br.gov.eldara.scr2.parsing.parsexml.configuracao.IConfiguracaoParser#isValidacaoInterna()
	 */
	@Override
	public boolean isValidacaoInterna() {
		return validacaoInterna;
	}
		
	/**
	 * Retorna o valor indicador da necessidade ou não de se realizar a
	 * agregação do documento.
	 * 
	 * @return <code>TRUE</code> caso se deseje realizar a agregação do documento
	 * ou <code>FALSE</code> c.c.
	 */
	public boolean isAgregacao() {
		return agregacao;
	}
	
	/* (non-Javadoc)
	 * @see br.gov.eldara.scr2.parsing.parsexml.configuracao.IConfiguracaoParser#isSerializacao()
	 */
	@Override
	public boolean isSerializacao() {
		return serializacao;
	}
	
	/**
	 * Loading belongs only to this class and is not part of IConfiguracaoParser. Code holding only
	 * the interface cannot see it.
	 */
	public boolean isCarregamento() {
		return carregamento;
	}
	
	/**
	 * Cria o serializador dos objetos desse tido de documento.
	 * 
	 * @param dre O DRE ao qual esse documento pertence.
	 * @param arquivoRecebido O arquivo no qual o documento está contido.
	 * @return O serializador.
	 */
	public SerializadorDoc3042 criaSerializador(DreDocResultante dre, AqrArquivoRecebido arquivoRecebido) {
		// Null tells the caller to skip serialization. When enabled, each call builds a new
		// serializer for the received file.
		if (!isSerializacao()) {
			return null;
		}
		return new SerializadorDoc3042(arquivoRecebido);
	}	
	
	/**
	 * Cria o validador dos objetos desse tido de documento.
	 * 
	 * @param relatorioErro O repositório de erros de validação encontrados.
	 * @return O validador.
	 */
	public ValidadorDoc3042 criaValidador(CodigoDataBase dataBase, IRelatorioErro relatorioErro) {
		// Null when internal validation is off. Otherwise a new validator gets dataBase and the
		// error report.
		ValidadorDoc3042 retorno = null;
		if (isValidacaoInterna()) {
			retorno = new ValidadorDoc3042(
				dataBase, relatorioErro);			
		}
		return retorno;
	}
	
	/**
	 * Builds a new aggregator on each call, or returns null when aggregation is off.
	 */
	public AgregadorDoc3042 criaAgregador() {
		AgregadorDoc3042 retorno = null;
		if (isAgregacao()) {
			retorno = new AgregadorDoc3042(); 
		}
		return retorno;		
	}
	
	/**
	 * Builds a new loader on each call, or returns null when loading is off. Callers must check
	 * for null.
	 */
	public CarregadorDoc3042 criaCarregador() {
		CarregadorDoc3042 retorno = null;
		if (isCarregamento()) {
			retorno = new CarregadorDoc3042();
		}
		return retorno;
	}	
}
