package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.configuracao.ConfiguracaoSistema;
import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.entidade.CliCliente;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoCliente;
import br.gov.eldara.scr2.parsing.util.ValidarDuplicidadeUtil;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

/**
 * Os códigos dos clientes registrados em arquivo em uma remessa não podem ser repetidos.
 *
 */
public class RegraI03 implements RegraValidacao<CliCliente> {
	/**
	 * First segment of the temporary file name, which sets this rule's files apart from those of
	 * other rules.
	 */
	private final static String PREFIXO_ARQUIVO = "SCR2_VD_CLI";
	private final transient ValidarDuplicidadeUtil validadorDuplicidadeUtil;

	/**
	 * The path is the validation directory for the document type plus a name built from the
	 * received file. A file differing in any identifier gets its own temporary file.
	 */
	public RegraI03(final AqrArquivoRecebido arquivoRecebido) {
		// Cria o arquivo temporário para validação de duplicidade
		this.validadorDuplicidadeUtil = new ValidarDuplicidadeUtil(ConfiguracaoSistema.getDiretorioValidacao(arquivoRecebido.getTipoDocumento())
				+ criaNomeArquivoTemporario(arquivoRecebido));
	}

	@Override
	public void validar(final CliCliente cliente, final IRelatorioErro relatorioErro) {
		if (cliente == null) {
			return;
		}
		// Realiza a gravação dos dados para validação de duplicidade
		String codigoTipo = null;
		TipoCliente tipo = cliente.getTipo();
		if (tipo != null) {
			codigoTipo = tipo.getCodigo();
		}
		// Writes one "code|type" line per client; a missing type is written as "null". Duplicates
		// are found only in concluirValidacao, so every client must pass through here first. The
		// same code with a different type is a different key.
		this.validadorDuplicidadeUtil.escreverLinha(String.format("%s|%s", cliente.getCodigo(), codigoTipo));
	}

	/**
	 * Must run after all validar calls; reads the temporary file and reports repeated lines with
	 * REGRA_I03.
	 */
	@Override
	public void concluirValidacao(final IRelatorioErro relatorioErro) {
		// Efetua a validação de duplicidade;
		this.validadorDuplicidadeUtil.realizaValidacaoDuplicidadeDados(relatorioErro, Mensagem.REGRA_I03);
	}

	/**
	 * Método responsável para nomear o arquivo temporário utilizado na validação de duplicidade.
	 *
	 * @param arquivoRecebido
	 *            Entidade arquivo recebido
	 * @return Nome do arquivo a ser gravado no disco.
	 */
	private String criaNomeArquivoTemporario(final AqrArquivoRecebido arquivoRecebido) {
		String retorno = null;

		if (arquivoRecebido != null) {
			// Seven dot-separated segments: prefix, file pk, resulting document pk, protocol,
			// remessa, part, institution pk, then ".txt".
			retorno =
					String.format(
							"%s.%s.%s.%s.%s.%s.%s.txt",
							PREFIXO_ARQUIVO,
							arquivoRecebido.getPk(),
							arquivoRecebido.getDocumentoResultante().getPk(),
							arquivoRecebido.getProtocoloTrim(),
							arquivoRecebido.getNumeroRemessa(),
							arquivoRecebido.getParteRemessa(),
							arquivoRecebido.getInstituicaoFinanceira().getPk());
		}

		return retorno;
	}

	@Override
	public void concluirValidacaoPai(final IRelatorioErro relatorioErro) {
	}
}
