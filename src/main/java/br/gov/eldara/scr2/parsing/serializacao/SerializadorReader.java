package br.gov.eldara.scr2.parsing.serializacao;

import br.gov.eldara.scr2.excecao.ExcecaoInfraScr;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SerializadorReader {

    protected static final Logger LOG = LoggerFactory.getLogger(SerializadorReader.class);
	
	private final ArquivoSerializado arquivo;
	private FileReader fileReader;
	private BufferedReader bufferedReader;

	/**
	 * Construtor padrão.
	 * 
	 * @param arquivo ArquivoSerializado.
	 */
	public SerializadorReader(final ArquivoSerializado arquivo) {
		this.arquivo = arquivo;
		// The file is opened in the constructor, so a missing file makes construction fail with
		// ExcecaoInfraScr.
		abrirArquivo();
	}

	/**
	 * Abre o arquivo corrente para leitura.
	 */
	private void abrirArquivo() {
		try {
			// FileReader decodes with the platform default charset.
			fileReader = new FileReader(arquivo.getNome());
			bufferedReader = new BufferedReader(fileReader);
		} catch (FileNotFoundException e) {
			throw new ExcecaoInfraScr("Erro ao abrir o arquivo.", e);
		}
	}

	/**
	 * Método que lê uma linha do arquivo.
	 * @return String
	 */
	public String lerLinha() {
		try {
			// Returns null at end of file.
			return bufferedReader.readLine();
		} catch (IOException e) {
			throw new ExcecaoInfraScr("Erro ao ler o arquivo.", e);
		}
	}

	/**
	 * Método que fecha o arquivo.
	 */
	public void fecharArquivo() {
		try {
			bufferedReader.close();
			fileReader.close();
		} catch (IOException e) {
			throw new ExcecaoInfraScr("Erro ao fechar o arquivo.", e);
		}
	}

	/**
	 * Método que deleta o arquivo corrente do sistema de arquivos.
	 */
	public void deletarArquivo() {
		// The file is closed before deletion. A path that is not a regular file is skipped
		// silently, and a failed delete only logs a warning.
		fecharArquivo();

		File arq = new File(arquivo.getNome());

		if (arq.isFile() && !arq.delete()) {
		    LOG.warn(String.format("Não foi possível apagar o arquivo '%s'.", arq.getName()));
		}
	}
}
