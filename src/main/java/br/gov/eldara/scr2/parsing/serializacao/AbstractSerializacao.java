package br.gov.eldara.scr2.parsing.serializacao;

import br.gov.eldara.scr2.negocio.entidade.FluxoVencimento;
import br.gov.eldara.scr2.negocio.enums.IEnumerationDominios;
import br.gov.eldara.scr2.util.StringUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Superclasse das classes de leitura / gravação de arquivos serializados.
 * <p>
 * A classe pode ser construída com um {@link SerializadorWriter} ou com um {@link SerializadorReader},
 * permitindo, com isto, gravar ou ler de um arquivo serializado.
 * <p>
 * Provê métodos utilitários para concatenar valores, inclusive códigos de IEnumerationDominios, e para ler valores.
 * Também possui um representação do total de vencimentos que são lidos/gravados no arquivo e permite fechar e deletar
 * o arquivo corrente.
 * <p>
 * Esta classe não é thread safe.
 */
public abstract class AbstractSerializacao {

	/** Total de vencimentos */
	protected static final int TOTAL_VENCIMENTOS = 31;

	/** Caracter de separação de campos */
	public static final char SEPARADOR = '|';

	/**
	 * Only one of writer or reader is set, depending on the constructor used, and the other stays
	 * null.
	 */
	private transient SerializadorWriter writer;
	private transient SerializadorReader reader;

	/**
	 * Construtor padrão.
	 * @param serializadorWriter
	 */
	public AbstractSerializacao(SerializadorWriter serializadorWriter) {
		this.writer = serializadorWriter;
	}

	/**
	 * Construtor padrão.
	 * @param serializadorReader
	 */
	public AbstractSerializacao(SerializadorReader serializadorReader) {
		this.reader = serializadorReader;
	}

	/**
	 * Retorna o SerializadorWriter desta classe.
	 * @return SerializadorWriter
	 */
	public SerializadorWriter getWriter() {
		return writer;
	}

	/**
	 * Retorna o SerializadorReader desta classe.
	 * @return SerializadorReader
	 */
	protected SerializadorReader getReader() {
		return reader;
	}

	/**
	 * Concatena o valor de <code>objeto</code> no <code>sbuilder</code>.
	 * Trata valores nulos concatenando uma string vazia quando houver.
	 * 
	 * @param sbuilder
	 * @param objeto
	 */
	protected static void concatenar(final StringBuilder sbuilder, final Object objeto) {
		// Every value is followed by SEPARADOR. The last field of a line must go through
		// concatenarUltimo so no trailing separator is written.
		sbuilder.append(new StringUtil().toStringNaoNula(objeto));
		sbuilder.append(SEPARADOR);
	}

	/**
	 * Concatena o código da enum no StringBuilder.
	 * 
	 * @param builder
	 * @param campo
	 */
	protected static void concatenarEnum(final StringBuilder builder, final IEnumerationDominios<?> campo) {
		if (campo == null) {
			// A null enum is written like a null value, so the field count per line stays fixed.
			concatenar(builder, null);
		} else {
			concatenar(builder, campo.getCodigo());
		}
	}

	/**
	 * Concatena o valor do objeto sem o SEPARADOR.
	 * 
	 * @param sbuilder
	 * @param objeto
	 */
	protected static void concatenarUltimo(final StringBuilder sbuilder, final Object objeto) {
		sbuilder.append(new StringUtil().toStringNaoNula(objeto));
	}

	/**
	 * Quebra a linha em uma lista de campos.
	 * 
	 * @param linha
	 * @return
	 */
	protected List<String> separarLinha(final String linha) {
		// The separator is escaped because split takes a regex, where '|' means alternation. split
		// also drops trailing empty fields: "1||" yields ["1"].
		return new ArrayList<String>(Arrays.asList(linha.split("\\" + SEPARADOR)));
	}

	/**
	 * Concatena um Fluxo de Vencimento no StringBuilder.
	 * 
	 * @param builder
	 * @param fluxo
	 */
	protected static void concatenarFluxoVencimento(final StringBuilder builder, final FluxoVencimento fluxo) {
		FluxoVencimento fluxoConcat;

		// A null flow is written as an empty FluxoVencimento, so all 31 fields are still emitted
		// and the line layout does not shift.
		if (fluxo == null) {
			fluxoConcat = new FluxoVencimento();
		} else {
			fluxoConcat = fluxo;
		}

		// The field order here must match lerFluxoVencimento exactly, since both sides rely only
		// on position.
		concatenar(builder, fluxoConcat.getVenc20());
		concatenar(builder, fluxoConcat.getVenc40());
		concatenar(builder, fluxoConcat.getVenc60());
		concatenar(builder, fluxoConcat.getVenc80());
		concatenar(builder, fluxoConcat.getVenc110());
		concatenar(builder, fluxoConcat.getVenc120());
		concatenar(builder, fluxoConcat.getVenc130());
		concatenar(builder, fluxoConcat.getVenc140());
		concatenar(builder, fluxoConcat.getVenc150());
		concatenar(builder, fluxoConcat.getVenc160());
		concatenar(builder, fluxoConcat.getVenc165());
		concatenar(builder, fluxoConcat.getVenc170());
		concatenar(builder, fluxoConcat.getVenc175());
		concatenar(builder, fluxoConcat.getVenc180());
		concatenar(builder, fluxoConcat.getVenc190());
		concatenar(builder, fluxoConcat.getVenc199());
		concatenar(builder, fluxoConcat.getVenc205());
		concatenar(builder, fluxoConcat.getVenc210());
		concatenar(builder, fluxoConcat.getVenc220());
		concatenar(builder, fluxoConcat.getVenc230());
		concatenar(builder, fluxoConcat.getVenc240());
		concatenar(builder, fluxoConcat.getVenc245());
		concatenar(builder, fluxoConcat.getVenc250());
		concatenar(builder, fluxoConcat.getVenc255());
		concatenar(builder, fluxoConcat.getVenc260());
		concatenar(builder, fluxoConcat.getVenc270());
		concatenar(builder, fluxoConcat.getVenc280());
		concatenar(builder, fluxoConcat.getVenc290());
		concatenar(builder, fluxoConcat.getVenc310());
		concatenar(builder, fluxoConcat.getVenc320());
		// This is the 31st field, so the number of fields written equals TOTAL_VENCIMENTOS.
		concatenarUltimo(builder, fluxoConcat.getVenc330());
	}

	/**
	 * Lê um Fluxo de Vencimento e devolve um objeto FluxoVencimento.
	 * 
	 * @param vencimentos
	 * @return
	 */
	protected FluxoVencimento lerFluxoVencimento(final List<String> vencimentos) {
		FluxoVencimento retorno = new FluxoVencimento();

		// Adiciona campos null para completar o fluxo caso venha incompleto
		List<String> valores = new ArrayList<String>(vencimentos);
		// Padding is needed because split drops trailing empty fields. Missing vencimentos are
		// read as null. A longer list is not trimmed, and entries past the 31st are ignored.
		while (valores.size() < AbstractSerializacao.TOTAL_VENCIMENTOS) {
			valores.add(null);
		}

		Iterator<String> iterator = valores.iterator();

		retorno.setVenc20(lerBigDecimal(iterator));
		retorno.setVenc40(lerBigDecimal(iterator));
		retorno.setVenc60(lerBigDecimal(iterator));
		retorno.setVenc80(lerBigDecimal(iterator));
		retorno.setVenc110(lerBigDecimal(iterator));
		retorno.setVenc120(lerBigDecimal(iterator));
		retorno.setVenc130(lerBigDecimal(iterator));
		retorno.setVenc140(lerBigDecimal(iterator));
		retorno.setVenc150(lerBigDecimal(iterator));
		retorno.setVenc160(lerBigDecimal(iterator));
		retorno.setVenc165(lerBigDecimal(iterator));
		retorno.setVenc170(lerBigDecimal(iterator));
		retorno.setVenc175(lerBigDecimal(iterator));
		retorno.setVenc180(lerBigDecimal(iterator));
		retorno.setVenc190(lerBigDecimal(iterator));
		retorno.setVenc199(lerBigDecimal(iterator));
		retorno.setVenc205(lerBigDecimal(iterator));
		retorno.setVenc210(lerBigDecimal(iterator));
		retorno.setVenc220(lerBigDecimal(iterator));
		retorno.setVenc230(lerBigDecimal(iterator));
		retorno.setVenc240(lerBigDecimal(iterator));
		retorno.setVenc245(lerBigDecimal(iterator));
		retorno.setVenc250(lerBigDecimal(iterator));
		retorno.setVenc255(lerBigDecimal(iterator));
		retorno.setVenc260(lerBigDecimal(iterator));
		retorno.setVenc270(lerBigDecimal(iterator));
		retorno.setVenc280(lerBigDecimal(iterator));
		retorno.setVenc290(lerBigDecimal(iterator));
		retorno.setVenc310(lerBigDecimal(iterator));
		retorno.setVenc320(lerBigDecimal(iterator));
		retorno.setVenc330(lerBigDecimal(iterator));

		return retorno;
	}

	/**
	 * Lê o próximo valor numérico decimal do iterador.
	 * 
	 * @param iterator
	 * @return
	 */
	protected BigDecimal lerBigDecimal(final Iterator<String> iterator) {
		BigDecimal retorno = null;
		// next() throws NoSuchElementException when the iterator is exhausted. Null or empty text
		// yields null, and non-numeric text throws NumberFormatException.
		String valor = iterator.next();
		if (valor != null && !"".equals(valor)) {
			retorno = new BigDecimal(valor);
		}
		return retorno;
	}

	/**
	 * Lê o próximo valor numérico inteiro do iterador.
	 * 
	 * @param iterator
	 * @return
	 */
	protected Integer lerInteger(final Iterator<String> iterator) {
		Integer retorno = null;
		String valor = iterator.next();
		if (valor != null && !"".equals(valor)) {
			// Throws NumberFormatException for non-numeric text or values outside the int range.
			retorno = Integer.parseInt(valor);
		}
		return retorno;
	}

	/**
	 * Lê o próximo valor caractere do iterador.
	 * 
	 * @param iterator
	 * @return
	 */
	protected Character lerCharacter(final Iterator<String> iterator) {
		Character retorno = null;
		String valor = iterator.next();
		if (valor != null && !"".equals(valor)) {
			// Only the first character is kept, so "AB" reads as 'A'.
			retorno = valor.charAt(0);
		}
		return retorno;
	}

	/**
	 * Lê a próxima string do iterador.
	 * 
	 * @param iterator
	 * @return
	 */
	protected String lerString(final Iterator<String> iterator) {
		String retorno = null;
		String valor = iterator.next();
		// Empty text is returned as null, so an empty field and an absent field cannot be told
		// apart.
		if (valor != null && !"".equals(valor)) {
			retorno = valor;
		}
		return retorno;
	}

	/**
	 * Fecha o arquivo corrente.
	 */
	public void fecharArquivo() {
		// Closes whichever side this instance was built with.
		if (writer != null) {
			this.writer.fecharArquivo();
		} else {
			reader.fecharArquivo();
		}
	}

	/**
	 * Deleta o arquivo corrente.
	 */
	public void deletarArquivo() {
		// The file is closed before it is deleted.
		this.fecharArquivo();

		if (writer != null) {
			writer.deletarArquivo();
		} else {
			reader.deletarArquivo();
		}
	}

}
