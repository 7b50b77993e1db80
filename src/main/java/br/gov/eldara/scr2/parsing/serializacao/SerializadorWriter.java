package br.gov.eldara.scr2.parsing.serializacao;

import br.gov.eldara.scr2.configuracao.ConfiguracaoSistema;
import br.gov.eldara.scr2.excecao.ExcecaoInfraScr;
import br.gov.eldara.scr2.negocio.enums.TipoDocumento;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Classe responsável por gerar o Arquivo Serializado.
 */

public class SerializadorWriter {

	/** logger. */
	protected static final Logger LOG = LoggerFactory.getLogger(SerializadorWriter.class);
	/** Atributo arquivo. */
	private final transient ArquivoSerializado arquivo;
	/** arqSaida. */
	private transient FileWriter arqSaida;
	/** bufArqSaida. */
	private transient BufferedWriter bufArqSaida;

	/**
	 * Construtor.
	 */
	protected SerializadorWriter() {
		// Leaves arquivo null and opens no file, so escreverLinha, fecharArquivo and
		// deletarArquivo cannot be used on such an instance.
		arquivo = null;
	}

	/**
	 * O construtor de Serializador.
	 * 
	 * @param arquivo
	 *            o arquivo
	 */
	public SerializadorWriter(final ArquivoSerializado arquivo) {
		this.arquivo = arquivo;
		// The file is opened here, so building a writer truncates any existing file of that name
		// at once.
		gerarArquivo();
	}

	/**
	 * O construtor de Serializador, podendo acrescentar ao arquivo existente.
	 */
	public SerializadorWriter(final ArquivoSerializado arquivo, final boolean append) {
		this.arquivo = arquivo;
		gerarArquivo(append);
	}

	/**
	 * Recupera o diretorio base de serializacao.
	 *
	 * @param tipoDocumento
	 *            the tipo documento
	 * @return the diretorio base serializacao
	 * @throws ExcecaoInfraScr
	 *             the excecao infra scr
	 */
	public static String getDirBaseSerializacao(final TipoDocumento tipoDocumento) throws ExcecaoInfraScr {
		// The configuration key is the document description followed by this suffix. Callers
		// append the file name straight onto the result, with no separator added.
		return ConfiguracaoSistema.getDiretorioSistemaTratado(tipoDocumento.getDescricao()
				+ "_DIRETORIO_ARQUIVOS_TXT_SERIALIZACAO");
	}

	/**
	 * Recupera o arquivo Serializado.
	 * 
	 * @return O Arquivo serializado
	 */
	public ArquivoSerializado getArquivo() {
		return arquivo;
	}

	/**
	 * Gera o Arquivo.
	 */
	protected final void gerarArquivo() {
		try {
			// false truncates the file. FileWriter writes in the platform default charset.
			arqSaida = new FileWriter(arquivo.getNome(), false);
			bufArqSaida = new BufferedWriter(arqSaida);
		} catch (final IOException e) {
			throw new ExcecaoInfraScr("Erro ao gerar arquivo.", e);
		}
	}

	/**
	 * Gera o Arquivo.
	 */
	protected final void gerarArquivo(final boolean append) {
		try {
			arqSaida = new FileWriter(arquivo.getNome(), append);
			bufArqSaida = new BufferedWriter(arqSaida);
		} catch (final IOException e) {
			throw new ExcecaoInfraScr("Erro ao gerar arquivo.", e);
		}
	}

	/**
	 * Escreve linha no arquivo.
	 * 
	 * @param linha
	 *            A linha a ser escrita
	 */
	public void escreverLinha(final String linha) {
		try {
			bufArqSaida.write(linha);
			// newLine writes the platform line separator. Lines stay in the buffer until it
			// flushes or fecharArquivo runs, so an unclosed writer may leave the file short.
			bufArqSaida.newLine();
		} catch (final IOException e) {
			throw new ExcecaoInfraScr("Erro ao escrever linha no arquivo.", e);
		}
	}

	/**
	 * Fecha o Arquivo.
	 */
	public void fecharArquivo() {
		try {
			// Closing the BufferedWriter flushes it and closes arqSaida; the second close then has
			// no effect.
			bufArqSaida.close();
			arqSaida.close();
		} catch (final IOException e) {
			throw new ExcecaoInfraScr("Erro ao fechar o Arquivo.", e);
		}
	}

	/**
	 * Deleta o Arquivo.
	 */
	public void deletarArquivo() {
		// The file is closed first so its handle is released before the delete. A missing file is
		// skipped, and a failed delete is only logged.
		fecharArquivo();
		final File arq = new File(arquivo.getNome());
		if (arq.isFile()) {
			if (!arq.delete()) {
				LOG.warn(String.format("Não foi possível apagar o arquivo '%s'.", arq.getName()));
			}
		}
	}
}
