package br.gov.eldara.scr2.parsing.serializacao.doc3026;

import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.enums.TipoDocumento;
import br.gov.eldara.scr2.parsing.serializacao.ArquivoSerializado;
import br.gov.eldara.scr2.parsing.serializacao.SerializadorWriter;

/**
 * The Class Arquivo3026Serializado.
 */
public class Arquivo3026Serializado extends ArquivoSerializado {

	/** Constante prefixoArquivo. */
	private static final String PREFIXO_ARQUIVO = "SCR2.3026";
	/** Constante extensao. */
	private static final String EXTENSAO = "txt";

	/**
	 * Instancia um novo arquivo 3026 serializado.
	 *
	 * @param prefixoNome
	 *            the prefixo nome
	 */
	public Arquivo3026Serializado(final String prefixoNome) {
		super(getName(prefixoNome));
	}

	/**
	 * Gets the name.
	 *
	 * @param prefixoNome
	 *            the prefixo nome
	 * @return the name
	 */
	private static String getName(final String prefixoNome) {
		// The directory is used as a plain prefix. Example: prefix "P" gives the directory
		// followed by "SCR2.3026.P.txt".
		return String.format("%s%s.%s.%s", SerializadorWriter.getDirBaseSerializacao(TipoDocumento.ARQUIVO_3026), PREFIXO_ARQUIVO, prefixoNome, EXTENSAO);

	}

	/**
	 * Recupera o getPrefixoNomeArquivo.
	 *
	 * @param aqr
	 *            the aqr
	 * @param protocolo
	 *            the protocolo
	 * @return the prefixo nome arquivo
	 */
	public static String getPrefixoNomeArquivo(final AqrArquivoRecebido aqr, final String protocolo) {
		// The institution key is zero-padded to 8 digits and the database code to 6. The protocol
		// is left-padded with spaces to 8 and never cut. Example: 123, 42, "ABC" gives
		// "00000123.000042.     ABC".
		return String.format("%08d.%06d.%8s", aqr.getInstituicaoFinanceira().getPk(), aqr.getCodigoDatabase().getCodigo(), protocolo);
	}

	/**
	 * Recupera o nome arquivo.
	 *
	 * @param aqr
	 *            the aqr
	 * @param protocolo
	 *            the protocolo
	 * @return the nome arquivo
	 */
	public static String getNomeArquivo(final AqrArquivoRecebido aqr, final String protocolo) {
		return getName(getPrefixoNomeArquivo(aqr, protocolo));
	}

}
