package br.gov.eldara.scr2.parsing.serializacao.doc3044;

import br.gov.eldara.scr2.excecao.ExcecaoInfraScr;
import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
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
 * Name of a serialized 3044 file, SCR2.<tipo>.<cnpj>.<database>.<protocolo>.<entidade>.txt. It is
 * either built from a received file or parsed back from a path.
 */
public class Arquivo3044Serializado extends ArquivoSerializado {

	private static final Logger LOG =
			LoggerFactory.getLogger(Arquivo3044Serializado.class);

	public static final String ENTIDADE_BIRO = "BIRO";
	public static final String ENTIDADE_TERADATA = "TERADATA";

	/**
	 * Indices after splitting the name on dots: 0 is "SCR2" and 6 is the extension.
	 */
	private static final int ENTIDADE = 5;
	private static final int INDICE_PROTOCOLO = 4;
	private static final int INDICE_DATABASE = 3;
	private static final int INDICE_CNPJ = 2;
	private static final int INDICE_TIPO = 1;
	/**
	 * The whole name must match: tipo 4 digits, cnpj 8 digits, database 6 digits, protocolo 8 to
	 * 11 digits or the literal DREAGREG, entidade 3 to 13 letters or underscores.
	 */
	private static final Pattern MASCARA = Pattern
			.compile("SCR2\\.\\d{4}\\.\\d{8}\\.\\d{6}"
					+ "\\.(\\d{8,11}|DREAGREG)\\.[A-Za-z_]{3,13}\\.txt");
	private static final String EXTENSAO = "txt";
	private static final String SEPARADOR = "\\.";
	private final String diretorio;
	private final TipoDocumento tipoDocumento;
	private final Integer cnpj;
	private final CodigoDataBase codigoDatabase;
	private final String protocolo;
	private final String entidade;

	/**
	 * Cria uma instância a partir do nome de um arquivo serializado já
	 * existente.
	 *
	 * @param caminho o caminho do arquivo.
	 */
	public Arquivo3044Serializado(String caminho) {
		super(caminho);
		diretorio = FilenameUtils.getFullPath(caminho);

		String nome = FilenameUtils.getName(caminho);

		// Checked before splitting, so the split below always yields seven parts and every index
		// is in range.
		if (!isNomeValido(caminho)) {
			LOG.info("O nome do Arquivo não é valido: Ocorreu uma exceção do "
					+ "tipo: MissingFormatArgumentException para o arquivo: "
					+ nome);
			throw new MissingFormatArgumentException("Nome do Arquivo Inválido: "
					+ nome);
		}
		String[] partes = nome.split(SEPARADOR);
		tipoDocumento = TipoDocumento.get(partes[INDICE_TIPO]);
		// Eight digits always fit an int. Leading zeros are lost here and put back by %08d in
		// gerarPrefixo, e.g. "00012345" becomes 12345 and prints as "00012345" again.
		cnpj = Integer.parseInt(partes[INDICE_CNPJ]);
		codigoDatabase = new CodigoDataBase(partes[INDICE_DATABASE]);
		protocolo = partes[INDICE_PROTOCOLO];
		entidade = partes[ENTIDADE];

	}

	/**
	 * Cria uma nova instância.
	 *
	 * @param tipoDocumento O tipo de documento do arquivo.
	 * @param cnpj O cnpj da instituição.
	 * @param codigoDatabase O código do database.
	 * @param protocolo O protocolo do arquivo.
	 * @param entidade A entidade.
	 * @throws ExcecaoInfraScr se houver alguma exceção no serializador.
	 */
	private Arquivo3044Serializado(final TipoDocumento tipoDocumento,
			final Integer cnpj,
			final CodigoDataBase codigoDatabase, final String protocolo,
			final String entidade)
					throws ExcecaoInfraScr {
		this.diretorio = SerializadorWriter.getDirBaseSerializacao(tipoDocumento);
		this.tipoDocumento = tipoDocumento;
		this.cnpj = cnpj;
		this.codigoDatabase = codigoDatabase;
		this.protocolo = protocolo;
		this.entidade = entidade;
		// getNome reads every field, so this call must stay after all the assignments above.
		this.setNome(this.getNome());
	}

	@Override
	public final String getNome() {
		return String.format("%s%s.%s", diretorio, gerarPrefixo(), EXTENSAO);
	}

	/**
	 * @return o protocolo do arquivo.
	 */
	public String getProtocolo() {
		return this.protocolo;
	}

	/**
	 * @return o codigo do database
	 */
	public CodigoDataBase getCodigoDataBase() {
		return this.codigoDatabase;
	}

	/**
	 * Método de instancia que gera o prefixo do nome do arquivo.
	 *
	 * @return o prefixo do nome do arquivo.
	 */
	private String gerarPrefixo() {
		// A cnpj over eight digits prints wider than %08d, and the name then fails MASCARA when
		// read back.
		return String.format("SCR2.%s.%08d.%s.%s.%s",
				tipoDocumento.getDescricao(), cnpj,
				codigoDatabase.getCodigo().toString(), protocolo, entidade);
	}

	/**
	 * Método que valida se o nome do arquivo está no padrão correto.
	 *
	 * @param caminho o caminho do arquivo.
	 * @return verdadeiro se o nome for válido, senão falso.
	 */
	public static boolean isNomeValido(String caminho) {
		// Only the file name is matched against MASCARA, never the directory part.
		String nome = FilenameUtils.getName(caminho);
		return MASCARA.matcher(nome).matches();
	}

	public static Arquivo3044Serializado criarArquivoSerializado(
			final AqrArquivoRecebido arquivoRecebido, final String entidade)
					throws ExcecaoInfraScr {
		return new Arquivo3044Serializado(arquivoRecebido.getTipoDocumento(),
				arquivoRecebido.getInstituicaoFinanceira().getPk(),
				arquivoRecebido.getCodigoDatabase(),
				arquivoRecebido.getProtocoloTrim(), entidade);
	}
}
