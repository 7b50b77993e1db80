package br.gov.eldara.scr2.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.PriorityQueue;

/**
 * Ordenação externa de um arquivo texto por linhas (OrdenadorArquivoUtil). Lê o arquivo em
 * partes de até runSize bytes, ordena cada parte em memória e grava em arquivo temporário, depois
 * intercala as partes no arquivo de saída, que pode ser o próprio arquivo de entrada.
 * Sem colunas a ordem é a da linha inteira (String.compareTo); com colunas, compara as colunas
 * indicadas (separadas pelo separador), na ordem dada. Linhas iguais ficam juntas.
 */
public class FileSort {

	private int pageSize = 4 * 1024;

	private int runSize = 8 * 1024 * 1024;

	private String inFile;

	private String outFile;

	private int[] columns;

	private char separator = '|';

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public void setRunSize(int runSize) {
		this.runSize = runSize;
	}

	public void setInFile(String inFile) {
		this.inFile = inFile;
	}

	public void setOutFile(String outFile) {
		this.outFile = outFile;
	}

	public void setColumns(int[] columns) {
		this.columns = columns;
	}

	public void setSeparator(char separator) {
		this.separator = separator;
	}

	/**
	 * Ordena inFile em outFile. Arquivo de entrada inexistente: FileNotFoundException.
	 */
	public void run() throws IOException {
		File entrada = new File(inFile);
		if (!entrada.isFile()) {
			throw new FileNotFoundException(inFile);
		}
		Comparator<String> comparador = criarComparador();
		List<File> partes = new ArrayList<File>();
		try {
			try (BufferedReader reader = new BufferedReader(new FileReader(entrada), pageSize)) {
				List<String> linhas = new ArrayList<String>();
				long tamanho = 0;
				String linha;
				while ((linha = reader.readLine()) != null) {
					linhas.add(linha);
					tamanho += 2L * linha.length() + 40;
					if (tamanho >= runSize) {
						partes.add(gravarParte(linhas, comparador, entrada));
						linhas.clear();
						tamanho = 0;
					}
				}
				if (!linhas.isEmpty() || partes.isEmpty()) {
					partes.add(gravarParte(linhas, comparador, entrada));
				}
			}
			intercalar(partes, comparador);
		} finally {
			for (File parte : partes) {
				parte.delete();
			}
		}
	}

	private File gravarParte(List<String> linhas, Comparator<String> comparador, File entrada)
			throws IOException {
		Collections.sort(linhas, comparador);
		File parte = File.createTempFile("sort", ".tmp", entrada.getAbsoluteFile().getParentFile());
		try (BufferedWriter writer = new BufferedWriter(new FileWriter(parte), pageSize)) {
			for (String linha : linhas) {
				writer.write(linha);
				writer.newLine();
			}
		}
		return parte;
	}

	/** Próxima linha de uma parte, na fila da intercalação. */
	private static final class Cursor {
		private final BufferedReader reader;
		private final int ordem;
		private String linha;

		Cursor(BufferedReader reader, int ordem) throws IOException {
			this.reader = reader;
			this.ordem = ordem;
			this.linha = reader.readLine();
		}
	}

	private void intercalar(List<File> partes, final Comparator<String> comparador) throws IOException {
		// Empate entre partes: a parte anterior primeiro, para a ordenação continuar estável.
		PriorityQueue<Cursor> fila = new PriorityQueue<Cursor>(Math.max(1, partes.size()), new Comparator<Cursor>() {
			@Override
			public int compare(Cursor c1, Cursor c2) {
				int resultado = comparador.compare(c1.linha, c2.linha);
				return resultado != 0 ? resultado : Integer.compare(c1.ordem, c2.ordem);
			}
		});
		List<BufferedReader> readers = new ArrayList<BufferedReader>();
		try {
			for (int i = 0; i < partes.size(); i++) {
				BufferedReader reader = new BufferedReader(new FileReader(partes.get(i)), pageSize);
				readers.add(reader);
				Cursor cursor = new Cursor(reader, i);
				if (cursor.linha != null) {
					fila.add(cursor);
				}
			}
			try (BufferedWriter writer = new BufferedWriter(new FileWriter(outFile), pageSize)) {
				while (!fila.isEmpty()) {
					Cursor cursor = fila.poll();
					writer.write(cursor.linha);
					writer.newLine();
					cursor.linha = cursor.reader.readLine();
					if (cursor.linha != null) {
						fila.add(cursor);
					}
				}
			}
		} finally {
			for (BufferedReader reader : readers) {
				reader.close();
			}
		}
	}

	private Comparator<String> criarComparador() {
		if (columns == null || columns.length == 0) {
			return Comparator.naturalOrder();
		}
		final String separador = java.util.regex.Pattern.quote(String.valueOf(separator));
		return new Comparator<String>() {
			@Override
			public int compare(String linha1, String linha2) {
				String[] colunas1 = linha1.split(separador, -1);
				String[] colunas2 = linha2.split(separador, -1);
				for (int coluna : columns) {
					int resultado = coluna(colunas1, coluna).compareTo(coluna(colunas2, coluna));
					if (resultado != 0) {
						return resultado;
					}
				}
				return 0;
			}
		};
	}

	private static String coluna(String[] colunas, int indice) {
		return indice < colunas.length ? colunas[indice] : "";
	}
}
