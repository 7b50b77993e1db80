/*
 * Holds three switches for parsing a 3055 document and turns two of them into factories for the
 * validator and the serializer. A factory whose switch is off returns null instead of a component,
 * so callers must test the result. The switches are read through the public getters, so an
 * overriding subclass changes the factory results as well. XSD validation is only reported,
 * through isValidacaoXSD, with no factory behind it.
 */
package br.gov.eldara.scr2.parsing.parsexml.configuracao;

import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.parsing.serializacao.doc3055.Arquivo3055Serializado;
import br.gov.eldara.scr2.parsing.serializacao.doc3055.SerializadorDoc3055;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;
import br.gov.eldara.scr2.parsing.validacao.ValidadorDoc3055;

public class ConfiguracaoParserDoc3055 implements IConfiguracaoParser {

	protected transient boolean validacaoInterna;
	
	protected transient boolean validacaoXSD;
	
	protected transient boolean serializacao;
	
	/**
	 * By default every step is enabled: XSD validation, serialization and internal validation.
	 */
	public ConfiguracaoParserDoc3055() {
		super();
		validacaoXSD = true;
		serializacao = true;
		validacaoInterna = true;
	}
	
	/**
	 * The parameter order is XSD, serialization, internal validation, which does not match the
	 * field order. Swapping two arguments silently swaps which steps run.
	 */
	public ConfiguracaoParserDoc3055(boolean validacaoXSD, boolean serializacao, boolean validacaoInterna) {
		super();
		this.validacaoXSD = validacaoXSD;
		this.serializacao = serializacao;
		this.validacaoInterna = validacaoInterna;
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

	/* (non-Javadoc)
	 * @see br.gov.eldara.scr2.parsing.parsexml.configuracao.IConfiguracaoParser#isSerializacao()
	 */
	@Override
	public boolean isSerializacao() {
		return serializacao;
	}
	
	/**
	 * Cria o validador dos objetos desse tido de documento.
	 * 
	 * @param relatorioErro O repositório de erros de validação encontrados.
	 * @return O validador.
	 */
	public ValidadorDoc3055 criaValidador(IRelatorioErro relatorioErro) {
		ValidadorDoc3055 retorno = null;
		// Whether a validator exists depends only on internal validation, not on XSD validation.
		if (isValidacaoInterna()) {
			retorno = new ValidadorDoc3055(
				relatorioErro);			
		}
		return retorno;
	}
	
	public SerializadorDoc3055 criaSerializador(AqrArquivoRecebido arquivoRecebido, String protocolo) {
		// Returning early skips Arquivo3055Serializado.getPrefixoNomeArquivo entirely when
		// serialization is off.
		if (!isSerializacao()) {
			return null;
		}
		return new SerializadorDoc3055(arquivoRecebido, 
				Arquivo3055Serializado.getPrefixoNomeArquivo(arquivoRecebido, protocolo));
	}	
	
}
