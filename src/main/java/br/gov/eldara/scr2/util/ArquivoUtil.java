package br.gov.eldara.scr2.util;

import br.gov.eldara.scr2.configuracao.ConfiguracaoSistema;
import br.gov.eldara.scr2.excecao.ExcecaoInfraScr;
import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.nomearquivo.NomeArquivo;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.FileVisitResult;
import java.nio.file.FileVisitor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipArchiveOutputStream;
import org.apache.commons.compress.archivers.zip.ZipFile;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOUtils;
import org.joda.time.LocalDate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Classe utilitaria de arquivos
 */
public class ArquivoUtil {
	public static final String EXTENSAO_ARQUIVO_ZIP = ".zip";
	public static final String EXTENSAO_ARQUIVO_XML = ".xml";
	public static final String EXTENSAO_ARQUIVO_TMP = ".tmp";
	public static final String EXTENSAO_ARQUIVO_TXT = ".txt";
	public static final String EXTENSAO_ARQUIVO_MAP = ".map";
	public static final String EXTENSAO_ARQUIVO_LCK = ".lck";

	private static final String ARQUIVO = "Arquivo ";
	private static final String EXCECAO_SILENCIADA = "Exceção silenciada.";
	private static final Logger LOG = LoggerFactory.getLogger(ArquivoUtil.class);

	/**
	 * These values are read once when the class is initialized.
	 */
	private static final String NOME_ARQUIVO_EM_VALIDACAO_ZIP = ConfiguracaoSistema.getValor("NOME_ARQUIVO_EM_VALIDACAO_ZIP");
	private static final String NOME_ARQUIVO_VALIDADO_ZIP = ConfiguracaoSistema.getValor("NOME_ARQUIVO_VALIDADO_ZIP");
	private static final String NOME_ARQUIVO_VALIDACAO = ConfiguracaoSistema.getValor("NOME_ARQUIVO_VALIDACAO");
	private static final String US_ASCII_ENCODE = "us-ascii";
	private static final int BUFFER_SIZE = 4 * 1024;

	/**
	 * Method responsável por ler qualquer arquivo.
	 * 
	 * @param caminhoArquivo
	 * @return InputStream do arquivo, ou null se o caminho for nulo
	 */
	public static InputStream lerQualquerArquivo(String caminhoArquivo) {
		InputStream fileInputStream = null;

		// A null path returns null instead of throwing.
		if (caminhoArquivo != null) { // NOSONAR
			try {
				fileInputStream = new ArquivoUtil().getInputStream(caminhoArquivo);
			} catch (InterruptedException e) {
				throw new ExcecaoInfraScr(e);
			} catch (IOException e) {
				throw new ExcecaoInfraScr(e);
			}
		}

		return fileInputStream;
	}

	/**
	 * Lê um arquivo ZIP 3040 e retorna o InputStream do arquivo contido no zip
	 * 
	 * @param caminhoArquivo
	 *            - caminho do arquivo a ser lido
	 * @return - InputStream do arquivo contido no ZIP
	 */
	public InputStream lerArquivoZip(String caminhoArquivo) {
		return new ArquivoUtil().retornaArquivo3040InputStream(caminhoArquivo);
	}

	/**
	 * Method responsável por ler uma lista de nomes de arquivos qualquer arquivo a partir de diretótio informado.
	 * 
	 * @param caminhoDiretorio
	 * @return listaNomesArquivo
	 */
	public static List<String> lerNomesArquivosNoDiretorio(final String caminhoDiretorio,
			final String prefixoArquivo, final String sufixoArquivo) {
		List<String> listaNomesArquivo = new ArrayList<String>();
		File[] listaArquivos;

		// A null directory or prefix gives an empty list without touching the disk. sufixoArquivo
		// must be non-null.
		if (caminhoDiretorio != null && prefixoArquivo != null) { // NOSONAR
			FileFilter filter = new FileFilter() {
				@Override
				public boolean accept(File file) {
					return file.getName().startsWith(prefixoArquivo) && file.getName().endsWith(sufixoArquivo);
				}
			};

			File file = new File(caminhoDiretorio);
			// A path that is not a directory throws instead of returning an empty list.
			if (!file.isDirectory()) {
				throw new ExcecaoInfraScr("Diretório '" + caminhoDiretorio + "' inválido!");
			}

			listaArquivos = file.listFiles(filter);

			for (File f : listaArquivos) {
				// Matching directories are dropped, and absolute paths are returned.
				if (f.isFile()) {
					listaNomesArquivo.add(f.getAbsolutePath());
				}
			}
		}

		return listaNomesArquivo;
	}

	/**
	 * Retorna a lista de arquivos de um mesmo repositório de acordo com o prefixo e a extensão informados.
	 * 
	 * @param diretorioArquivos
	 *            : o path do repositório
	 * @param prefixoArquivos
	 *            : o prefixo do arquivo a ser procurado no repositório
	 * @param sufixoArquivo
	 *            : a extensão de arquivos a ser procurada no repositório
	 * 
	 * @return listaNomesArquivo : a lista de todos arquivos encontrados de acordo com o prefixo e extensão
	 */
	public static List<String> lerListaNomesArquivosDiretorio(String diretorioArquivos, String prefixoArquivos,
			String sufixoArquivo) {
		return lerNomesArquivosNoDiretorio(diretorioArquivos, prefixoArquivos, sufixoArquivo);
	}

	/**
	 * Lê um arquivo 3040 retornando um InputStream. Se for recebido qualquer arquivo diferente do 3040 retorna null.
	 * 
	 * @param caminhoArquivo
	 *            String com o caminho do arquivo a ser lido
	 * 
	 * @return inputStream com o conteúdo do objeto lido
	 */
	protected InputStream retornaArquivo3040InputStream(String caminhoArquivo) {
		ZipFile zipFile = null;
		InputStream arquivo;
		InputStream inputStream = null;
		try {
			zipFile = new ZipFile(caminhoArquivo);
			Enumeration<ZipArchiveEntry> entries = zipFile.getEntries();
			while (entries.hasMoreElements()) {
				ZipArchiveEntry zipEntry = entries.nextElement();
				// The signature entry AssinaturaValidador.dat is skipped, and the first other
				// entry in the order getEntries yields is returned. Any later entries are ignored.
				if (!"AssinaturaValidador.dat".equalsIgnoreCase(zipEntry.getName())) {
					arquivo = zipFile.getInputStream(zipEntry);
					// The ZipFile is handed over together with the entry stream and is left open
					// here. Whoever receives the returned stream then holds the archive as well.
					inputStream = new EntradaZipInputStream(arquivo, zipFile);
					break;
				}
			}

		} catch (IOException e) {
			LOG.info("Exceção Silenciada:" + e.getMessage());
			LOG.debug(EXCECAO_SILENCIADA);
		}

		finally {
			// The archive is closed only when no stream is returned, that is, on error or when no
			// usable entry was found.
			if (inputStream == null) {
				ZipFile.closeQuietly(zipFile);
			}
		}

		return inputStream;
	}

	protected boolean verificaArquivo304XeXML(String caminhoArquivo) {
		ZipFile zipFile = null;
		InputStream inputStream = null;
		try {
			zipFile = new ZipFile(caminhoArquivo);
			Enumeration<ZipArchiveEntry> entries = zipFile.getEntries();
			while (entries.hasMoreElements()) {
				ZipArchiveEntry zipEntry = entries.nextElement();
				// Returns true at the first entry whose name ends in "xml" or "XML". A non-zip or
				// unreadable file gives false.
				if (verificaExtensaoArquivo(zipEntry.getName(), "xml")) {
					return true;
				}
			}
		} catch (IOException e) {
			LOG.info("Exceção Silenciada:" + e.getMessage());
			LOG.debug(EXCECAO_SILENCIADA);

		} finally {
			if (inputStream == null) {
				ZipFile.closeQuietly(zipFile);
			}
		}

		return false;
	}

	/**
	 * Returns true for an archive with zero or one entries. It returns false for two or more
	 * entries, or for an unreadable file.
	 */
	protected boolean verificaArquivo306XeXML(String caminhoArquivo) {
		ZipFile zipFile = null;
		InputStream inputStream = null;
		try {
			zipFile = new ZipFile(caminhoArquivo);
			Enumeration<ZipArchiveEntry> entries = zipFile.getEntries();
			int qtdFileInZip = 0;
			boolean verificacaoArquivo = true;
			while (entries.hasMoreElements()) {
				entries.nextElement();
				qtdFileInZip++;
				// Counting stops at the second entry, since one more is enough to decide.
				if (qtdFileInZip >= 2) {
					return false;
				}
			}
			return verificacaoArquivo;
		} catch (IOException e) {
			LOG.info("Exceção Silenciada:" + e.getMessage());
			LOG.debug(EXCECAO_SILENCIADA);

		} finally {
			if (inputStream == null) {
				ZipFile.closeQuietly(zipFile);
			}
		}

		return false;
	}

	public static InputStream retornarArquivoContidoNoZip(String caminhoArquivo, String nomeArquivo) {
		InputStream inputStream = null;

		ZipFile zipFile = null;
		try {
			zipFile = new ZipFile(caminhoArquivo);

			Enumeration<ZipArchiveEntry> entries = zipFile.getEntries();

			while (entries.hasMoreElements()) {
				ZipArchiveEntry zipEntry = entries.nextElement();

				// The comparison is exact and case-sensitive against the full stored entry name,
				// including any folder path.
				if (nomeArquivo.equals(zipEntry.getName())) {
					inputStream = new EntradaZipInputStream(zipFile.getInputStream(zipEntry), zipFile);
					break;
				}
			}

			// A missing entry becomes an exception. The finally block then closes the archive
			// because no stream was produced.
			if (inputStream == null) {
				throw new ExcecaoInfraScr(ARQUIVO + nomeArquivo + " não foi localizado em " + caminhoArquivo);
			}

		} catch (IOException e) {
			// Unlike retornaArquivo3040InputStream, I/O errors are thrown here, not turned into
			// null.
			throw new ExcecaoInfraScr(e);
		} finally {
			if (inputStream == null) {
				ZipFile.closeQuietly(zipFile);
			}
		}

		return inputStream;
	}

	/**
	 * Verifica se o arquivo é um zip.
	 * 
	 * @param caminhoArquivo
	 *            String com o caminho do arquivo a ser verificado
	 * @return boolean de verificação se o arquivo é zip
	 */
	public boolean isArquivoZip(String caminhoArquivo) {

		boolean isArquivoZip = false;

		if (caminhoArquivo != null) { // NOSONAR
			InputStream zipInputStream = retornaArquivo3040InputStream(caminhoArquivo);
			// Here "zip" means an archive with at least one entry other than
			// AssinaturaValidador.dat. An empty archive, or one holding only the signature, counts
			// as not a zip.
			isArquivoZip = zipInputStream != null;
			// The stream is opened only for the test above, so it is closed right away.
			IOUtils.closeQuietly(zipInputStream);
		}

		return isArquivoZip;
	}

	public boolean isArquivo304XZip(String caminhoArquivo) {

		boolean isArquivo304XZip = false;

		if (caminhoArquivo != null) { // NOSONAR
			isArquivo304XZip = verificaArquivo304XeXML(caminhoArquivo);
		}

		return isArquivo304XZip;
	}

	public boolean isArquivo306XZip(String caminhoArquivo) {

		boolean isArquivo306XZip = false;

		if (caminhoArquivo != null) { // NOSONAR
			isArquivo306XZip = verificaArquivo306XeXML(caminhoArquivo);
		}

		return isArquivo306XZip;
	}

	/**
	 * Recebe um caminho de um arquivo, checa se é um zip e cria um InputStream, sendo esse compactado ou não.
	 * 
	 * @param caminhoArquivo
	 *            é o caminho do arquivo
	 * @return um InputStream
	 * @throws IOException
	 *             exceção de entrada/saída
	 */
	public InputStream getInputStream(String caminhoArquivo) throws IOException, InterruptedException {
		InputStream inputStream, zipStream;

		// The zip attempt comes first. If it returns null, the path is opened as a plain file, so
		// a missing path surfaces as FileNotFoundException from there.
		zipStream = retornaArquivo3040InputStream(caminhoArquivo);
		if (zipStream != null) {
			inputStream = zipStream;
		}

		else {
			inputStream = new BufferedInputStream(new FileInputStream(caminhoArquivo));
		}

		return inputStream;
	}

	/**
	 * Renomeia o arquivo para um nome novo.
	 * 
	 * @param nomeAntigo
	 *            - nome do arquivo a ser trocado
	 * @param nomeNovo
	 *            - novo nome do arquivo
	 * @throws ExcecaoInfraScr
	 */
	public static void renomear(String nomeAntigo, String nomeNovo) throws ExcecaoInfraScr {

		File file = new File(nomeAntigo);
		File novoArquivo = new File(nomeNovo);

		// The existing target is deleted first because File.renameTo may fail when the target
		// exists. If the rename then fails, the old target is already gone.
		if (novoArquivo.exists() && !novoArquivo.delete()) {
			throw new ExcecaoInfraScr(ARQUIVO + nomeNovo + "não foi deletado");
		}

		if (!file.renameTo(novoArquivo)) {
			throw new ExcecaoInfraScr(ARQUIVO + nomeAntigo + "não foi renomeado para " + nomeNovo);
		}
	}

	/**
	 * Concatena as linhas de N arquivos em um único arquivo de destino
	 * 
	 * @param nomeArquivos
	 *            - lista de nomes de arquivos a serem concatenados
	 * @param nomeArquivoDestino
	 *            - nome do arquivo de destino
	 */
	public static void concatenarArquivos(List<String> nomeArquivos, String nomeArquivoDestino) {
		FileReader fileReader = null;
		BufferedReader bufferedReader = null;
		FileWriter fileWriter = null;
		BufferedWriter bufferedWriter = null;
		String linhaLida = null;

		try {
			// append=false truncates any existing destination.
			fileWriter = new FileWriter(nomeArquivoDestino, false);
			bufferedWriter = new BufferedWriter(fileWriter);

			for (String nomeArquivo : nomeArquivos) {
				fileReader = null;
				bufferedReader = null;
				try {
					// Paths that do not exist are skipped without error.
					if (verificaExistenciaArquivos(nomeArquivo)) {
						fileReader = new FileReader(nomeArquivo);
						bufferedReader = new BufferedReader(fileReader);

						// Each line is rewritten with the platform line separator, so the original
						// line endings are not kept. A last line without a terminator gains one.
						// Reading and writing use the platform default charset.
						while ((linhaLida = bufferedReader.readLine()) != null) {// NOSONAR
							bufferedWriter.write(linhaLida);
							bufferedWriter.newLine();
						}
					}
				} finally {
					IOUtils.closeQuietly(bufferedReader);
					IOUtils.closeQuietly(fileReader);
				}
			}
		} catch (IOException e) {
			throw new ExcecaoInfraScr(e);
		} finally {
			IOUtils.closeQuietly(bufferedWriter);
			IOUtils.closeQuietly(fileWriter);
		}

	}

	/**
	 * Com base no parâmetro recebido, caso tenha mais que 1 arquivo, o(s) mesmo(s) serão concatenado(s), se tiver
	 * apenas um será renomeado com o nome recebido.
	 * 
	 * @param nomes
	 *            - lista de nomes do(s) arquivos(s)
	 * @param arquivo
	 *            - nome arquivo final
	 */
	public static void renomearOuConcatenarArquivos(List<String> nomes, String arquivo) {
		// With exactly one name the source is renamed away. Any other count is concatenated and
		// the sources are kept, and an empty list produces an empty target file.
		if (nomes.size() == 1) {
			renomear(nomes.get(0), arquivo);
		} else {
			concatenarArquivos(nomes, arquivo);
		}
	}

	@SuppressWarnings("unchecked")
	public static long getSizeUncompressed(String nomeArquivo) {
		long retorno = 0;
		long tamanho = 0;
		ZipFile zip = null;
		try {
			zip = new ZipFile(nomeArquivo);
			Enumeration<ZipArchiveEntry> e = zip.getEntries();

			while (e.hasMoreElements()) {
				ZipEntry zipEntry = e.nextElement();
				tamanho = zipEntry.getSize();
				// getSize returns -1 when an entry's size is not recorded. One unknown size makes
				// the whole result -1, and so does an I/O error. For example, entries of 100 and
				// 250 bytes give 350, and an empty archive gives 0.
				if (tamanho < 0) {
					retorno = -1;
					break;
				} else {
					retorno += zipEntry.getSize();
				}
			}
		} catch (IOException e) {
			retorno = -1;
		} finally {
			ZipFile.closeQuietly(zip);
		}

		return retorno;
	}

	/**
	 * Lê um arquivo ZIP 3040 e retorna a lista de nomes do arquivos contidos no zip
	 * 
	 * @param caminhoArquivo
	 *            - caminho do arquivo a ser lido
	 * @return - lista de arquivos contidos no zip
	 */
	@SuppressWarnings("unchecked")
	public List<String> lerNomeArquivosDentroZip(String caminhoArquivo) {
		List<String> listaNomesArquivo = new ArrayList<String>();

		ZipFile zipFile = null;
		try {
			zipFile = new ZipFile(caminhoArquivo);

			Enumeration<ZipArchiveEntry> entries = zipFile.getEntries();

			while (entries.hasMoreElements()) {
				// Directory entries are listed too, with names as stored in the archive.
				ZipEntry zipEntry = entries.nextElement();

				listaNomesArquivo.add(zipEntry.getName());
			}
		} catch (IOException e) {
			throw new ExcecaoInfraScr(e);
		} finally {
			ZipFile.closeQuietly(zipFile);
		}

		return listaNomesArquivo;
	}

	/**
	 * Apaga o arquivo de acordo com o nome informado.
	 * 
	 * @param nomeArquivo
	 * @return boolean - true caso o arquivo tenha sido excluído
	 */
	public static boolean removeArquivo(String nomeArquivo) {
		File file = new File(nomeArquivo);

		// delete also returns false for a file that does not exist, which is logged the same way.
		if (file.delete()) {
			return true;
		} else {
			LOG.error(String.format("ERRO ao apagar arquivo %s.", nomeArquivo));
			return false;
		}
	}

	/**
	 * 
	 * @param nomeArquivo
	 * @param extensaoArquivo
	 * @return boolean - true caso o arquivo seja com determinada extensao
	 */
	public static boolean verificaExtensaoArquivo(String nomeArquivo, String extensaoArquivo) {

		// Only the fully upper-case or fully lower-case form matches, and no dot is required. For
		// example, "a.XML" matches "xml", "a.Xml" does not, and "foxml" does.
		return nomeArquivo != null && extensaoArquivo != null && (nomeArquivo.endsWith(extensaoArquivo.toUpperCase()) || nomeArquivo.endsWith(extensaoArquivo.toLowerCase()));
	}

	/**
	 * Rotina responsável por criar o arquivo final de validação do documento Adiciona o arquivo de validação e assinatura ao conteudo do arquivo zip final
	 * 
	 * @param caminhoArquivoValidado
	 * @param stringArquivoAssinatura
	 * 
	 * @return nomeArquivoFinalProcessado
	 */
	public static String criarArquivoFinalValidacao(String caminhoArquivoValidado, StringBuffer stringArquivoAssinatura) {

		// The archive is built under a temporary name and renamed at the end, so the final name
		// only appears once the content is complete.
		String nomeArquivoFinalEmProcessamento = caminhoArquivoValidado.concat(NOME_ARQUIVO_EM_VALIDACAO_ZIP);
		String nomeArquivoFinalProcessado = caminhoArquivoValidado.concat(NOME_ARQUIVO_VALIDADO_ZIP).concat(EXTENSAO_ARQUIVO_ZIP);
		File arquivoFinalEmProcessamento = new File(nomeArquivoFinalEmProcessamento);

		ZipArchiveOutputStream zipOutputStream = null;

		try {
			ArquivoUtil arquivoUtil = new ArquivoUtil();

			zipOutputStream = new ZipArchiveOutputStream(arquivoFinalEmProcessamento);

			// For a zipped source only its first entry is copied. A plain file is stored under its
			// base name.
			if (arquivoUtil.isArquivoZip(caminhoArquivoValidado)) {
				addZippedFileInZip(zipOutputStream, new ZipFile(caminhoArquivoValidado));
			} else {
				addFileInZip(zipOutputStream, caminhoArquivoValidado);
			}
			// The signature text is encoded as US-ASCII. Characters outside ASCII are replaced by
			// the charset's replacement byte.
			addFileInZip(zipOutputStream, new ByteArrayInputStream(stringArquivoAssinatura.toString().getBytes(US_ASCII_ENCODE)), NOME_ARQUIVO_VALIDACAO);

			// The stream must be closed before the rename so that the zip's central directory is
			// fully written to the temporary file.
			IOUtils.closeQuietly(zipOutputStream);

			File arquivoFinalProcessado = new File(nomeArquivoFinalProcessado);
			// An existing final file is removed so the rename can take its name. The result of
			// delete is not checked.
			if (arquivoFinalProcessado.exists()) {
				arquivoFinalProcessado.delete();
			}

			if (!arquivoFinalEmProcessamento.renameTo(arquivoFinalProcessado)) {
				throw new ExcecaoInfraScr("Não foi possível renomear o arquivo: " + nomeArquivoFinalEmProcessamento);
			}
		} catch (IOException e) {
			throw new ExcecaoInfraScr(e);
		} finally {
			IOUtils.closeQuietly(zipOutputStream);
		}
		return nomeArquivoFinalProcessado;
	}

	/**
	 * Method responsável pegar o handler do arquivo zipado para ler o seu conteudo
	 * 
	 * @param ZipArchiveOutputStream
	 * @param ZipFile
	 *            arquivoZipado
	 * 
	 */
	protected static void addZippedFileInZip(ZipArchiveOutputStream zout, ZipFile zipFile) throws IOException {
		InputStream entryIn = null;
		try {

			// Only the first entry is copied. An archive with no entries makes nextElement throw
			// NoSuchElementException.
			ZipArchiveEntry zipEntry = zipFile.getEntries().nextElement();
			entryIn = zipFile.getInputStream(zipEntry);

			addFileInZip(zout, entryIn, zipEntry.getName());
		} finally {
			IOUtils.closeQuietly(entryIn);
			// The ZipFile passed in is closed here, so the caller must not use it afterwards.
			ZipFile.closeQuietly(zipFile);
		}
	}

	/**
	 * Method responsável por coletar o handler do arquivo
	 * 
	 * @param ZipArchiveOutputStream
	 * @param String
	 *            caminhoArquivo - caminho onde se localiza o arquivo a ser lido.
	 * 
	 */
	protected static void addFileInZip(ZipArchiveOutputStream zipOutputStream, String caminhoArquivo) throws IOException {
		// Only the base name is used as the entry name. Any directories in the path are dropped.
		addFileInZip(zipOutputStream, new FileInputStream(caminhoArquivo), new File(caminhoArquivo).getName());
	}

	/**
	 * Method responsável por adicionar o conteúdo do stream ao zip como uma entrada com o nome informado.
	 * 
	 * @param ZipArchiveOutputStream
	 *            zipOutputStream
	 * @param InputStream
	 *            inputStream - conteúdo a ser adicionado.
	 * @param String
	 *            nomeZipEntry - nome da entrada no zip.
	 * 
	 */
	protected static void addFileInZip(ZipArchiveOutputStream zipOutputStream, InputStream inputStream, String nomeZipEntry) throws IOException {
		// The input stream is always closed here, even on failure, so the caller hands it over.
		// The zip stream stays open so more entries can follow.
		try {
			ZipArchiveEntry entry = new ZipArchiveEntry(nomeZipEntry);
			zipOutputStream.putArchiveEntry(entry);

			IOUtils.copyLarge(inputStream, zipOutputStream);

			zipOutputStream.closeArchiveEntry();
		} finally {
			IOUtils.closeQuietly(inputStream);
		}
	}

	/**
	 * Remove, se houver, a extensão especificada do nome do arquivo recebido como parâmetro.
	 * 
	 * @param nomeArquivo
	 *            - nome do arquivo, com extensão, a ser modificado
	 * @param extensao
	 *            - extensão a ser retirada do nome
	 * @return - nome modificado do arquivo
	 */
	public static String retiraExtensaoNomeArquivo(String nomeArquivo, String extensao) {

		String retorno = "";

		if (nomeArquivo != null && extensao != null) { // NOSONAR
			// replace removes every occurrence, not only a trailing one. For example,
			// "a.zip.bak.zip" with ".zip" becomes "a.bak". A null argument gives an empty string.
			if (nomeArquivo.contains(extensao)) {
				retorno = nomeArquivo.replace(extensao, "");
			} else {
				retorno = nomeArquivo;
			}
		}

		return retorno;
	}

	/**
	 * Verifica se o arquivo de um determinado caminho existe.
	 * 
	 * @param caminhoArquivo
	 *            - caminho do arquivo
	 * @return
	 */
	public static boolean verificaExistenciaArquivos(String caminhoArquivo) {
		boolean retorno = false;

		if (caminhoArquivo != null) { // NOSONAR
			File file = new File(caminhoArquivo);
			if (file.exists()) {
				retorno = true;
			}
		}
		return retorno;
	}

	/**
	 * Move o arquivo para o diretório de destino.
	 * 
	 * @param nomeArquivo
	 * @param diretorioDestino
	 */
	public void moverArquivo(String nomeArquivo, String diretorioDestino) {
		File arquivoOrigem = new File(nomeArquivo);
		// The directory is joined by plain concatenation, so it must end with a separator. For
		// example, "/dest" plus "a.txt" gives "/desta.txt".
		File arquivoDestino = new File(diretorioDestino + FilenameUtils.getName(nomeArquivo));
		if (!arquivoOrigem.renameTo(arquivoDestino)) {
			throw new ExcecaoInfraScr(String.format("Não foi possível mover o arquivo %s para o diretório %s", nomeArquivo, diretorioDestino));
		}
	}

	/**
	 * Compacta o arquivo recebido. O nome do arquivo compactado será o nome recebido mudando sua extensão para "zip"
	 * 
	 * @param nomeOriginal
	 *            nome do arquivo original sem compactar
	 * @return nomeZip - nome do arquivo compactado
	 */
	public static String compactar(String nomeOriginal) {
		// cria o nome do arquivo de saída (zip) com base no nome original sem extensão e '.zip' no final
		String nomeDestino = FilenameUtils.removeExtension(nomeOriginal) + EXTENSAO_ARQUIVO_ZIP;

		compactar(nomeOriginal, nomeDestino);
		return nomeDestino;
	}

	/**
	 * Compacta o arquivo recebido
	 * 
	 * @param nomeOriginal
	 *            caminho do arquivo a ser compactado
	 * @param nomeDestino
	 *            nome completo do arquivo zipado
	 */
	public static void compactar(String nomeOriginal, String nomeDestino) {
		ZipArchiveOutputStream zipOutputStream = null;
		try {
			// Any existing file at nomeDestino is overwritten.
			zipOutputStream = new ZipArchiveOutputStream(new File(nomeDestino));
			addFileInZip(zipOutputStream, nomeOriginal);
		} catch (IOException e) {
			throw new ExcecaoInfraScr(e);
		} finally {
			IOUtils.closeQuietly(zipOutputStream);
		}
	}

	/**
	 * Filtro para buscar arquivos com determinado prefixo e sufixo personalizados que estão dentro de um path
	 *
	 * @param path
	 *            : o path no qual a busca vaio executada
	 * @param prefixo
	 *            : o prefixo dos arquivos a serem buscados
	 * @param extensao
	 *            : a exensão dos arquivos a serem buscados
	 * @return files : a lista dos arquivos encontrados
	 */
	public static List<File> buscarArquivos(String path, String prefixo, String extensao) {
		List<File> files = new ArrayList<File>();
		File dir = new File(path);
		if (dir.isDirectory()) {
			// Matching subdirectories are returned along with files.
			for (File file : dir.listFiles(new RegexFileFilter(prefixo, extensao))) {
				files.add(file);
			}
		}

		return files;
	}

	/** Classe para filtrar arquivos com determinado padrão contidos em um repositório */
	private static class RegexFileFilter implements FileFilter {

		final String prefixo;
		final String sufixo;

		/**
		 * Construtor
		 * 
		 * @param prefixo
		 *            do arquivo
		 * @param sufixo
		 *            sufixo do arquivo
		 */
		public RegexFileFilter(String prefixo, String sufixo) {
			this.prefixo = prefixo;
			this.sufixo = sufixo;
		}

		/**
		 * Aceita os arquivos que contemplarem o prefixo e sufixo informados
		 * 
		 * @param file
		 *            o arquivo a ser validado
		 * @return - boolean se o arquivo será aceito
		 */
		@Override
		public boolean accept(File file) {
			// Matching is plain startsWith and endsWith, not a regular expression.
			return file.getName().startsWith(prefixo) && file.getName().endsWith(sufixo);
		}
	}

	/**
	 * Compacta o diretorio recebido.
	 * 
	 * @param file
	 *            O file
	 * @param nomeZip
	 *            o nome do file zipado.
	 * @throws IOException
	 *             exceção de IO.
	 */
	public static void compactarDir(File file, String nomeZip) throws IOException {
		if (file.isDirectory()) {
			ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(nomeZip));
			try {
				compactarDiretorio(file, file.getName(), zos);
				zos.flush();
				zos.close();
			} finally {
				IOUtils.closeQuietly(zos);
			}
		} else {
			compactar(file.getAbsolutePath(), nomeZip);
		}
	}

	/**
	 * Método responsável por criar o zip do diretório informado.
	 *
	 * @param dir
	 *            O dir
	 * @param diretorioPai
	 *            o diretorio pai.
	 * @param zos
	 *            o Stream
	 * @throws IOException
	 *             exceção de Input/Output
	 */
	private static void compactarDiretorio(File dir, String diretorioPai, ZipOutputStream zos) throws IOException {
		for (File file : dir.listFiles()) {
			if (file.isDirectory()) {
				// Entry names are built from the root directory's name and the relative path. For
				// example, "lote/sub/a.txt" is built with File.separator. Empty directories get no
				// entry.
				compactarDiretorio(file, diretorioPai + File.separator + file.getName(), zos);
				continue;
			}

			zos.putNextEntry(new ZipEntry(diretorioPai + File.separator + file.getName()));

			BufferedInputStream bis = new BufferedInputStream(new FileInputStream(file));
			try {
				long bytesRead = 0;
				byte[] bytesIn = new byte[BUFFER_SIZE];
				int read = 0;
				while ((read = bis.read(bytesIn)) != -1) {

					zos.write(bytesIn, 0, read);
					bytesRead += read;
				}
				zos.closeEntry();
			} finally {
				IOUtils.closeQuietly(bis);
			}
		}
	}

	/**
	 * Exclui o arquivo ou diretório recebido.
	 * 
	 * @param path
	 *            O path
	 * @throws IOException
	 *             Lança IOException.
	 */
	public static void excluirDiretorio(Path path) throws IOException {
		// walkFileTree visits a directory's contents before postVisitDirectory, so each directory
		// is already empty when it is deleted.
		FileVisitor<Path> visitor = new SimpleFileVisitor<Path>() {
			@Override
			public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException {
				Files.delete(file);
				return FileVisitResult.CONTINUE;
			}

			@Override
			public FileVisitResult visitFileFailed(Path file, IOException exc) throws IOException {
				Files.delete(file);
				return FileVisitResult.CONTINUE;
			}

			@Override
			public FileVisitResult postVisitDirectory(Path dir, IOException exc) throws IOException {
				// An error while listing a directory is rethrown, which ends the walk.
				if (exc != null) {
					throw exc;
				}
				Files.delete(dir);
				return FileVisitResult.CONTINUE;
			}
		};

		// A path that is a plain file is deleted through visitFile alone.
		Files.walkFileTree(path, visitor);
	}

	/**
	 * Exclui recursivamente o arquivo ou diretório informado.
	 * 
	 * @param f
	 *            file
	 */
	public static void limparDiretorio(File f) {
		// Children are removed before their parent because File.delete only removes empty
		// directories. Every delete result is ignored.
		if (f.isDirectory()) {
			File[] arquivos = f.listFiles();

			for (int i = 0; i < arquivos.length; i++) {
				limparDiretorio(arquivos[i]);
			}
		}
		f.delete();
	}

	/**
	 * Muda o nome do arquivo para o novo nome do arquivo.
	 * 
	 * @param arquivo
	 * @param aqr
	 * @return File
	 */
	public static File renomearArquivo(File arquivo, AqrArquivoRecebido aqr) {
		String dirSaida = ConfiguracaoSistema.getDiretorioSistemaTratado("3066_DIRETORIO_ARQUIVOS_XML");
		// The name uses today's date. A failed rename throws ExcecaoInfraScr.
		String nomeArquivoFinal = NomeArquivo.gerarNomeFinal3066(aqr, new LocalDate().toDate(), "zip");
		File arquivoFinal = new File(dirSaida, nomeArquivoFinal);
		if (arquivo.renameTo(arquivoFinal)) {
			LOG.info("Arquivo renomeado.");
		} else {
			throw new ExcecaoInfraScr(ARQUIVO + arquivo.getName() + " não foi renomeado para " + arquivoFinal.getPath());
		}
		return arquivoFinal;
	}

	/**
	 * Copia o arquivo de file1 para file2.
	 * 
	 * @param nomeArquivoCopiar
	 * @param nomeNovo
	 * @return File
	 * @throws ExcecaoInfraScr
	 */
	public static File copiarArquivo(String nomeArquivoCopiar, String nomeNovo) throws ExcecaoInfraScr {

		File fileCopiar = new File(nomeArquivoCopiar);
		File fileCopiado = new File(nomeNovo);

		if (!fileCopiar.exists()) {
			throw new ExcecaoInfraScr(ARQUIVO + fileCopiar.getName() + "não foi deletado");
		}

		try {
			// Without copy options Files.copy fails if the target exists. That error is printed
			// and thrown as ExcecaoInfraScr.
			Files.copy(fileCopiar.toPath(), fileCopiado.toPath());
		} catch (IOException e) {
			e.printStackTrace();
			throw new ExcecaoInfraScr(e);
		}

		return fileCopiado;
	}

	/**
	 * Cria um arquivo temporário em uma pasta específica utilizando um prefixo.
	 * 
	 * @param nomeArquivo
	 *            nome utilizado para prefixar o nome do arquivo temporário.
	 * @param diretorio
	 *            diretório onde o arquivo temporário será criado.
	 * @return instância do File refente ao arquivo temporário.
	 * @throws IOException
	 *             Exception.
	 */
	public static File criarArquivoTemporario(String nomeArquivo, String diretorio) throws IOException {
		// createTempFile requires a prefix of at least three characters and an existing directory.
		return File.createTempFile(nomeArquivo, EXTENSAO_ARQUIVO_TMP, new File(diretorio));
	}

	/**
	 * De acordo com o separador informado extrai o token da posição informada.
	 * 
	 * @param nomeArquivoSemExtensao
	 *            nome de arquivo sem extensão visto que normalmente o separador utilizado será o '.' ou '-'.
	 * @param separador
	 *            utilizado para poder segmentar o nome do arquivo de acordo com os '.', '-', etc.
	 * @param posicao
	 *            o indice do token que deverá ser extraído do nome do arquivo de acordo com o separador informado.
	 * @return token extraído do nome do arquivo caso exista na posição especificada, caso contrário retornará 'null'.
	 */
	public static String extrairToken(String nomeArquivoSemExtensao, String separador, int posicao) {
		String token = null;
		String[] listaTokens;

		// Without the separator the result is null, even for position 0. split drops trailing
		// empty tokens, so "a-b-" with "-" gives two tokens and position 2 gives null.
		// Pattern.quote makes "." literal. For example, "a.b.c" with "." at position 1 gives "b".
		if (nomeArquivoSemExtensao.contains(separador)) {
			listaTokens = nomeArquivoSemExtensao.split(Pattern.quote(separador));
			if (posicao < listaTokens.length) {
				token = listaTokens[posicao];
			}
		}

		return token;
	}

	/**
	 * Deleta o primeiro arquivo encontrado cujo nome contenha o termo recebido e termine com o sufixo informado.
	 * 
	 * @param termo
	 *            O termo que será buscado no nome
	 * @param diretorio
	 *            - o diretório das fontes
	 * @param sufixo
	 *            - o sufixo da extensão do arquivo
	 * 
	 */
	public static void limparArquivosTemporarios(final String termo, final Path diretorio, final String sufixo) {
		try {
			Files.walkFileTree(diretorio, new SimpleFileVisitor<Path>() {
				@Override
				public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException {
					if ((file.getFileName().toString().contains(termo)) && file.getFileName().toString().endsWith(sufixo)) {
						Files.delete(file);
						// TERMINATE stops the walk after the first deletion. Which match comes
						// first depends on the file system's listing order.
						return FileVisitResult.TERMINATE;
					}
					return FileVisitResult.CONTINUE;
				}

				@Override
				public FileVisitResult visitFileFailed(Path file, IOException exc) throws IOException {
					exc.printStackTrace();
					return FileVisitResult.CONTINUE;
				}
			});
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
