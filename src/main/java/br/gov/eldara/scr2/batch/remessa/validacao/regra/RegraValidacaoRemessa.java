package br.gov.eldara.scr2.batch.remessa.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.DreDocResultante;
import br.gov.eldara.scr2.parsing.validacao.util.ArquivoValidacaoRemessaUtil;
import br.gov.eldara.scr2.util.ArquivoUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Classe abstrata utilizada por todas as classes de validacao do processamento
 * de remessas.
 */
public abstract class RegraValidacaoRemessa implements IRegraValidacaoRemessa {

	/**
	 * Retorna o prefixo de nome de arquivo da parte do documento.
	 */
	protected abstract String getPrefixoParte();

	/**
	 * Retorna o prefixo do nome de arquivo da remessa.
	 */
	protected abstract String getPrefixoRemessa();

	/**
	 * Nome do arquivo concatenado da remessa.
	 * @param dreDocResultante
	 * @return
	 */
	public final String criaNomeArquivoConcatenado(final DreDocResultante dreDocResultante) {
		// The file-name prefix comes from the subclass, so each rule names its concatenated file
		// differently.
		return ArquivoValidacaoRemessaUtil.criaNomeArquivoConcatenado(dreDocResultante, this.getPrefixoRemessa());
	}
	
	/**
	 * Nomes dos arquivos temporarios das partes do documento
	 * @param dreDocResultante
	 * @return
	 */
	public final List<String> gerarNomesArquivosTemporariosRemessa(final DreDocResultante dreDocResultante) {
		return ArquivoValidacaoRemessaUtil.gerarNomesArquivosTemporariosRemessa(dreDocResultante, this.getPrefixoParte());
	}
	
	@Override
	public void concluirValidacao(DreDocResultante dreDocResultante) {
		// The concatenated file goes first, then the temporary part files; all of them are deleted
		// once validation ends.
		List<String> arquivos = new ArrayList<String>();
		arquivos.add(this.criaNomeArquivoConcatenado(dreDocResultante));
		arquivos.addAll(this.gerarNomesArquivosTemporariosRemessa(dreDocResultante));
		
		this.apagarArquivos(arquivos);
	}

	private void apagarArquivos(List<String> arquivos) {
		for(String arquivo : arquivos){
			// Names with no file on disk are skipped, so a name that was never created or is
			// already gone is not passed to removeArquivo.
			if(ArquivoUtil.verificaExistenciaArquivos(arquivo)){
				ArquivoUtil.removeArquivo(arquivo);
			}
		}
	}

}
