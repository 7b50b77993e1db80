package br.gov.eldara.scr2.parsing.parsejson.doc3044;

import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.parsing.parsejson.configuracao.ConfiguracaoParserDoc3044;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

/**
 * Implementa o parser para documento 3044 com Json
 *
 */
public class ContentHandlerDoc3044 extends AbstractContentHandlerDoc3044 {

	/**
	 * Construtor para o parser comum
	 *
	 * @param arquivoRecebido Entidade base para consultas no banco de dados
	 * @param configuracao Configuração de execução do parser
	 * @param relatorioErro Relatorio com todos os eventuais erros de 
	 * 			semântica (regras de negócio) do parser
	 */
	public ContentHandlerDoc3044(AqrArquivoRecebido arquivoRecebido, ConfiguracaoParserDoc3044 configuracao, IRelatorioErro relatorioErro) {
		// Everything is passed to the parent unchanged. The configuration alone decides which
		// stages run.
		super(arquivoRecebido, configuracao, relatorioErro);
	}

	/**
	 * Construtor sem arquivo recebido
	 *
	 * @param configuracao Configuração de execução do parser
	 * @param relatorioErro Relatorio com todos os eventuais erros de 
	 * 			semântica (regras de negócio) do parser
	 */
	public ContentHandlerDoc3044(ConfiguracaoParserDoc3044 configuracao, IRelatorioErro relatorioErro) {
		// Same as above, but without the received-file entity. The parent receives only the
		// configuration and the error report.
		super(configuracao, relatorioErro);
	}

}
