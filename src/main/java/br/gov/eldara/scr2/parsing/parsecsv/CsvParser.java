package br.gov.eldara.scr2.parsing.parsecsv;

import de.siegmar.fastcsv.reader.CommentStrategy;
import de.siegmar.fastcsv.reader.CsvReader;

import java.io.IOException;
import java.nio.file.Path;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CsvParser
{
	private static final Logger LOGGER = LoggerFactory.getLogger(CsvParser.class);

	/**
	 * Fields are separated by '|'. Lines starting with '#' and empty rows are skipped. A row whose
	 * field count differs from the first row's raises an error while reading.
	 */
	private final CsvReader.CsvReaderBuilder leitorCsv = CsvReader.builder()
			.fieldSeparator('|')
			.quoteCharacter('"')
			.commentStrategy(CommentStrategy.SKIP)
			.commentCharacter('#')
			.skipEmptyRows(true)
			.errorOnDifferentFieldCount(true);

	/**
	 * Creates a CsvReaderRow iterator. Elements of this iterable are CsvRows
	 * with the fields parsed as Strings.
	 * 
	 * @param caminhoArquivo Path para o arquivo que será lido
	 *
	 * @return Iterable de CsvRows, um para cada registro do arquivo
	 */
	public CsvReader lerCsv(Path caminhoArquivo) throws IOException {
		// Each call opens a new reader on the file; the caller owns it and must close it.
		return leitorCsv.build(caminhoArquivo);
	}
}
