package br.gov.eldara.scr2.parsing.parsexml.configuracao;

import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.entidade.DreDocResultante;
import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;
import br.gov.eldara.scr2.parsing.agregacao.AgregadorDoc3040;
import br.gov.eldara.scr2.parsing.serializacao.doc3040.SerializadorDoc3040;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;
import br.gov.eldara.scr2.parsing.validacao.ValidadorDoc3040;

/**
 * Classe que encapsula a configuração dos componentes responsáveis
 * pelo tratamento do parsing de um arquivo de documento 3040.
 */
public class ConfiguracaoParserDoc3040 implements IConfiguracaoParser {

	/**
	 * No method here changes these flags after construction. Each factory below reads its flag
	 * again on every call.
	 */
	protected transient boolean validacaoXSD;
		
	protected transient boolean validacaoInterna;

	protected transient boolean agregacao;
	
	protected transient boolean serializacao;
	
	/**
	 * The default configuration turns all four steps on.
	 */
	public ConfiguracaoParserDoc3040() {
		super();
		validacaoXSD = true;
		validacaoInterna = true;
		agregacao = true;
		serializacao = true;
	}
	
	/**
	 * Argument order is XSD, internal validation, aggregation, serialization. All four are
	 * booleans, so a swapped pair still compiles and silently turns the wrong step off.
	 */
	public ConfiguracaoParserDoc3040(boolean validacaoXSD, boolean validacaoInterna, boolean agregacao,
		boolean serializacao) {
		super();
		this.validacaoXSD = validacaoXSD;
		this.validacaoInterna = validacaoInterna;
		this.agregacao = agregacao;
		this.serializacao = serializacao;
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
	 * Cria o serializador dos objetos desse tido de documento.
	 * 
	 * @param dre O DRE ao qual esse documento pertence.
	 * @param arquivoRecebido O arquivo no qual o documento está contido.
	 * @return O serializador.
	 */
	public SerializadorDoc3040 criaSerializador(DreDocResultante dre, AqrArquivoRecebido arquivoRecebido) {
		// Null tells the caller to skip serialization. Otherwise a new serializer bound to the
		// received file is built on every call.
		if (!isSerializacao()) {
			return null;
		}
		return new SerializadorDoc3040(arquivoRecebido);
	}	
	
	/**
	 * Cria o validador dos objetos desse tido de documento.
	 * 
	 * @param relatorioErro O repositório de erros de validação encontrados.
	 * @return O validador.
	 */
	public ValidadorDoc3040 criaValidador(CodigoDataBase dataBase, IRelatorioErro relatorioErro) {
		// Null when internal validation is off. Otherwise a new validator gets dataBase and the
		// error report it writes to.
		ValidadorDoc3040 retorno = null;
		if (isValidacaoInterna()) {
			retorno = new ValidadorDoc3040(
				dataBase, relatorioErro);			
		}
		return retorno;
	}
	
	/**
	 * Builds a new aggregator on each call, or returns null when aggregation is off. Callers must
	 * check for null.
	 */
	public AgregadorDoc3040 criaAgregador() {
		AgregadorDoc3040 retorno = null;
		if (isAgregacao()) {
			retorno = new AgregadorDoc3040(); 
		}
		return retorno;		
	}	
}
