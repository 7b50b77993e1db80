package br.gov.eldara.scr2.parsing.parsejson.doc3044;

import br.gov.eldara.comum.excecoes.BCInfraException;
import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.enums.TipoDocumento;
import br.gov.eldara.scr2.parsing.parsejson.AbstractJsonParser;
import br.gov.eldara.scr2.parsing.parsejson.ContentHandlerDoc;
import br.gov.eldara.scr2.parsing.parsejson.configuracao.ConfiguracaoParserDoc3044;
import br.gov.eldara.scr2.parsing.parsejson.configuracao.IConfiguracaoParser;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

/**
 * Implementa o parser para documento 3044 (formato JSON)
 * 
 */
public class JsonParser3044 extends AbstractJsonParser {

	/**
	 * Realiza o processamento padrão de um documento 3044.
	 *
	 * @param arquivoRecebido Entidade base para consultas no banco de dados
	 * @param nomeArquivo Nome do arquivo a ser interpretado
	 * @param configuracao Configurações de execução do parser
	 * @param relatorioErro Relatorio com todos os eventuais erros de sintaxe do
	 *        parser
	 * @throws BCInfraException Caso seja detectado um erro crítico de sintaxe
	 */
	@Override
	public void parse(AqrArquivoRecebido arquivoRecebido, String nomeArquivo, IConfiguracaoParser configuracao, IRelatorioErro relatorioErro)
			throws BCInfraException {
		// All work is done by the parent's body parse. The configuration given here is the one the
		// content handler receives.
		this.parseCorpo(arquivoRecebido, nomeArquivo, configuracao, relatorioErro);
	}

	/**
	 * Validação do formato (zip) do arquivo.
	 */
	@Override
	protected Boolean validarFormato(String caminhoArquivo, IRelatorioErro relatorioErro) {
		// 3044 files are checked with the parent's zip-format validation.
		return super.validarFormatoZip(caminhoArquivo, relatorioErro);
	}

	/**
	 * Cria o <code>ContentHandlerDoc3044</code> utilizado no parser dos
	 * documentos 3044 em JSON, com as configurações informadas.
	 * @param arquivoRecebido Entidade base para consultas no banco de dados
	 * @param configuracao Configurações de execução do parser
	 * @param relatorioErro Relatorio com todos os eventuais erros de sintaxe do
	 *        parser
	 */
	@Override
	protected ContentHandlerDoc criarContentHandler(AqrArquivoRecebido arquivoRecebido, IConfiguracaoParser configuracao,
			IRelatorioErro relatorioErro) {
		// The cast requires a ConfiguracaoParserDoc3044. Any other IConfiguracaoParser throws
		// ClassCastException.
		return new ContentHandlerDoc3044(arquivoRecebido, (ConfiguracaoParserDoc3044) configuracao, relatorioErro);
	}

	/**
	 * Cria a configuração do <code>JsonParser</code>
	 */
	@Override
	protected IConfiguracaoParser criarConfiguracaoParser() {
		// The default configuration has validation, aggregation and serialization all on.
		return new ConfiguracaoParserDoc3044();
	}

	/**
	 * Retorna o <code>TipoDocumento</code> atrelado a este JsonParser
	 */
	@Override
	protected TipoDocumento getTipoDocumento() {
		// Binds this parser to the 3044 document type.
		return TipoDocumento.ARQUIVO_3044;
	}

	/**
	 * Cria o <code>ContentHandlerDoc3044</code> sem arquivo recebido, com a
	 * configuração informada e o relatório de erros.
	 * @param configuracao Configurações de execução do parser
	 * @param relatorioErro Relatorio com todos os eventuais erros de sintaxe do
	 *        parser
	 */
	@Override
	protected ContentHandlerDoc criarContentHandler(IConfiguracaoParser configuracao, IRelatorioErro relatorioErro) {
		// Same cast rule as the other factory. No received file is passed, so only the
		// configuration and error report reach the handler.
		return new ContentHandlerDoc3044((ConfiguracaoParserDoc3044) configuracao, relatorioErro);
	}

}
