/*
 * Holds three switches for parsing a 3067 document and builds its validator and serializer from
 * them. Each factory consults its switch through the overridable getter and yields null when it is
 * off, which callers must check before use. The validator is given the reference date code and the
 * error report. The serializer is built from the received file without a file name prefix. The XSD
 * switch is only read back through isValidacaoXSD.
 */
package br.gov.eldara.scr2.parsing.parsexml.configuracao;

import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.entidade.DreDocResultante;
import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;
import br.gov.eldara.scr2.parsing.serializacao.doc3067.SerializadorDoc3067;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;
import br.gov.eldara.scr2.parsing.validacao.ValidadorDoc3067;

public class ConfiguracaoParserDoc3067 implements IConfiguracaoParser {

	protected transient boolean validacaoInterna;
	
	protected transient boolean validacaoXSD;
	
	protected transient boolean serializacao;
	
	/**
	 * The default configuration runs every step: XSD validation, serialization and internal
	 * validation.
	 */
	public ConfiguracaoParserDoc3067() {
		super();
		validacaoXSD = true;
		serializacao = true;
		validacaoInterna = true;
	}
	
	/**
	 * The argument order is XSD, serialization, internal validation, unlike the field order.
	 * Passing (false, false, true) keeps only internal validation.
	 */
	public ConfiguracaoParserDoc3067(boolean validacaoXSD, boolean serializacao, boolean validacaoInterna) {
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
	public ValidadorDoc3067 criaValidador(CodigoDataBase dataBase, IRelatorioErro relatorioErro) {
		ValidadorDoc3067 retorno = null;
		// Only the internal validation switch is consulted; disabling XSD validation still yields
		// a validator.
		if (isValidacaoInterna()) {
			retorno = new ValidadorDoc3067(dataBase, relatorioErro);			
		}
		return retorno;
	}
	
	public SerializadorDoc3067 criaSerializador(DreDocResultante dre, AqrArquivoRecebido arquivoRecebido) {
		// A disabled serialization switch makes this method return null before any serializer
		// exists.
		if (!isSerializacao()) {
			return null;
		}
		return new SerializadorDoc3067(arquivoRecebido);
	}
}
