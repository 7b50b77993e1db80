package br.gov.eldara.scr2.parsing.serializacao.doc3040;

import br.gov.eldara.scr2.excecao.ExcecaoInfraScr;
import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.entidade.DreDocResultante;
import br.gov.eldara.scr2.negocio.enums.TipoArquivo;
import br.gov.eldara.scr2.negocio.enums.TipoDocumento;
import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;
import br.gov.eldara.scr2.parsing.serializacao.ArquivoSerializado;
import br.gov.eldara.scr2.parsing.serializacao.SerializadorWriter;

import java.util.MissingFormatArgumentException;
import java.util.regex.Pattern;

import org.apache.commons.io.FilenameUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The Class Arquivo3040Serializado.
 */
public class Arquivo3040Serializado extends ArquivoSerializado {

	/** Constante LOG. */
	private static final Logger LOG = LoggerFactory.getLogger(Arquivo3040Serializado.class);
	/** Constante ENTIDADE_AGR. */
	public static final String ENTIDADE_AGR = "AGR";
	/** Constante ENTIDADE_ECL_EOP. */
	public static final String ENTIDADE_ECL_EOP = "ECLxEOP";
	/** Constante ENTIDADE_ECL_EOP_TODOS. */
	public static final String ENTIDADE_ECL_EOP_TODOS = "ECLxEOP_TODOS";

	// SCR2.TIPODOCUMENTO.CNPJ.DATABASE.PROTOCOLO.ENTIDADE.EXTENSAO
	/** Constante ENTIDADE. */
	private static final int ENTIDADE = 5;
	/** Constante indiceProtocolo. */
	private static final int INDICE_PROTOCOLO = 4;
	/** Constante indiceDatabase. */
	private static final int INDICE_DATABASE = 3;
	/** Constante indiceCnpj. */
	private static final int INDICE_CNPJ = 2;
	/** Constante indiceTipoDocumento. */
	private static final int INDICE_TIPO = 1;
	/** Constante MASCARA. */
	private static final Pattern MASCARA = Pattern.compile("SCR2\\.\\d{4}\\.\\d{8}\\.\\d{6}\\.(\\d{8,11}|DREAGREG)\\.[A-Za-z_]{3,13}\\.txt");
	/** Constante extensao. */
	private static final String EXTENSAO = "txt";
	/** Constante SEPARADOR. */
	private static final String SEPARADOR = "\\.";

	/** Atributo diretorio. */
	private final String diretorio;
	/** Atributo tipoDocumento. */
	private final TipoDocumento tipoDocumento;
	/** Atributo cnpj. */
	private final Integer cnpj;
	/** Atributo codigoDatabase. */
	private final CodigoDataBase codigoDatabase;
	/** Atributo protocolo. */
	private final String protocolo;
	/** Atributo entidade. */
	private final String entidade;

	/**
	 * Instancia um novo arquivo 3040 serializado.
	 *
	 * @param caminho
	 *            the caminho
	 */
	public Arquivo3040Serializado(final String caminho) {
		// Parses a path whose file name follows the pattern above. Example:
		// "/d/SCR2.3040.00000123.000042.12345678.AOP.txt" yields directory "/d/", cnpj 123,
		// protocol "12345678" and entity "AOP". An invalid name is logged and then throws
		// MissingFormatArgumentException.
		super(caminho);
		diretorio = FilenameUtils.getFullPath(caminho);
		final String nome = FilenameUtils.getName(caminho);
		if (!isNomeValido(caminho)) {
			LOG.info("O nome do Arquivo não é valido: Ocorreu uma exceção do tipo: " + MissingFormatArgumentException.class.getSimpleName()
					+ " para o arquivo: " + nome);
			throw new MissingFormatArgumentException("Nome do Arquivo Inválido: " + nome);
		}
		// SEPARADOR is a regex, hence the escaped dot; a bare "." would match every character. The
		// mask guarantees seven parts, so indices 1 to 5 always exist.
		final String[] partes = nome.split(SEPARADOR);
		tipoDocumento = TipoDocumento.get(partes[INDICE_TIPO]);
		// Eight digits always fit in an int.
		cnpj = Integer.parseInt(partes[INDICE_CNPJ]);
		codigoDatabase = new CodigoDataBase(partes[INDICE_DATABASE]);
		protocolo = partes[INDICE_PROTOCOLO];
		entidade = partes[ENTIDADE];
	}

	/**
	 * Instancia um novo arquivo 3040 serializado.
	 *
	 * @param tipoDocumento
	 *            the tipo documento
	 * @param cnpj
	 *            the cnpj
	 * @param codigoDatabase
	 *            the codigo database
	 * @param protocolo
	 *            the protocolo
	 * @param entidade
	 *            the entidade
	 * @throws ExcecaoInfraScr
	 *             the excecao infra scr
	 */
	private Arquivo3040Serializado(final TipoDocumento tipoDocumento, final Integer cnpj, final CodigoDataBase codigoDatabase, final String protocolo,
			final String entidade) throws ExcecaoInfraScr {
		// The directory comes from configuration, not from a given path.
		this.diretorio = SerializadorWriter.getDirBaseSerializacao(tipoDocumento);
		this.tipoDocumento = tipoDocumento;
		this.cnpj = cnpj;
		this.codigoDatabase = codigoDatabase;
		this.protocolo = protocolo;
		this.entidade = entidade;
		// This call must stay last, because getNome formats the fields assigned above.
		setNome(getNome());
	}

	/**
	 * @see br.gov.eldara.scr2.parsing.serializacao.ArquivoSerializado#getNome()
	 */
	@Override
	public final String getNome() {
		// The name is rebuilt from the fields on every call rather than read back. A path given to
		// the other constructor therefore comes back in the form gerarPrefixo produces.
		return String.format("%s%s.%s", diretorio, gerarPrefixo(), EXTENSAO);
	}

	/**
	 * Gets the protocolo.
	 *
	 * @return the protocolo
	 */
	public String getProtocolo() {
		return protocolo;
	}

	/**
	 * Gets the codigo data base.
	 *
	 * @return the codigo data base
	 */
	public CodigoDataBase getCodigoDataBase() {
		return codigoDatabase;
	}

	/**
	 * Gera o prefixo.
	 * 
	 * @return O prefixo gerado
	 */
	private String gerarPrefixo() {
		// cnpj is padded to 8 digits, but the mask accepts exactly 8, so a key above 99999999
		// gives a name that isNomeValido rejects. The entity must be 3 to 13 letters or
		// underscores; ECLxEOP_TODOS is exactly 13.
		return String.format("SCR2.%s.%08d.%s.%s.%s", tipoDocumento.getDescricao(), cnpj, codigoDatabase.getCodigo().toString(), protocolo, entidade);
	}

	/**
	 * Verifica se o nome de arquivo e válido.
	 * 
	 * @param caminho
	 *            O caminho a ser verificado
	 * 
	 * @return <code>true</code>, if is nome valido
	 */
	public static boolean isNomeValido(final String caminho) {
		final String nome = FilenameUtils.getName(caminho);
		// Only the file name is checked; the directory part may be anything.
		return MASCARA.matcher(nome).matches();
	}

	/**
	 * Recupera o criarArquivoSerializado.
	 *
	 * @param arquivoRecebido
	 *            the arquivo recebido
	 * @param entidade
	 *            the entidade
	 * @return the arquivo3040 serializado
	 * @throws ExcecaoInfraScr
	 *             the excecao infra scr
	 */
	public static Arquivo3040Serializado criarArquivoSerializado(final AqrArquivoRecebido arquivoRecebido, final String entidade)
			throws ExcecaoInfraScr {
		return new Arquivo3040Serializado(arquivoRecebido.getTipoDocumento(), arquivoRecebido.getInstituicaoFinanceira().getPk(),
				arquivoRecebido.getCodigoDatabase(), arquivoRecebido.getProtocoloTrim(), entidade);
	}

	/**
	 * Recupera o criarArquivoSerializado.
	 *
	 * @param dreDocResultante
	 *            the dre doc resultante
	 * @param entidade
	 *            the entidade
	 * @return the arquivo3040 serializado
	 * @throws ExcecaoInfraScr
	 *             the excecao infra scr
	 */
	public static Arquivo3040Serializado criarArquivoSerializado(final DreDocResultante dreDocResultante, final String entidade)
			throws ExcecaoInfraScr {
		String protocolo = "";
		if (dreDocResultante != null) {
			for (final AqrArquivoRecebido aqrArquivoRecebido : dreDocResultante.getArquivosRecebidos()) {
				// The loop does not stop early, so the last FIM_REMESSA file wins.
				if (aqrArquivoRecebido.getTipoArquivo() != null && aqrArquivoRecebido.getTipoArquivo().equals(TipoArquivo.FIM_REMESSA)) {
					protocolo = aqrArquivoRecebido.getProtocoloTrim();
				}
			}
			// Falls back to the last received file when no FIM_REMESSA file exists or its trimmed
			// protocol is empty. An empty list makes get(-1) throw.
			if (protocolo.equals("")) {
				final int indiceUltimoArq = (dreDocResultante.getArquivosRecebidos().size() - 1);
				protocolo = dreDocResultante.getArquivosRecebidos().get(indiceUltimoArq).getProtocoloTrim();
			}
		}
		return new Arquivo3040Serializado(dreDocResultante.getDreCdTpDoc(), dreDocResultante.getIfnInstFinanc().getPk(), dreDocResultante.getCodigoDatabase(),
				protocolo, entidade);
	}

	/**
	 * Recupera o criarArquivoSerializadoAgregacao.
	 *
	 * @param documentoResultante
	 *            the documento resultante
	 * @return the arquivo3040 serializado
	 * @throws ExcecaoInfraScr
	 *             the excecao infra scr
	 */
	public static Arquivo3040Serializado criarArquivoSerializadoAgregacao(final DreDocResultante documentoResultante) throws ExcecaoInfraScr {
		// DREAGREG is the one non-numeric protocol the mask accepts, so aggregation file names
		// still parse.
		return new Arquivo3040Serializado(documentoResultante.getDreCdTpDoc(), documentoResultante.getIfnInstFinanc().getPk(),
				documentoResultante.getCodigoDatabase(), "DREAGREG", ENTIDADE_AGR);
	}
}
