/*
 * Writes 3040 aggregates as one text line each and reads such lines back into aggregates, so
 * serializar and desSerializar must keep the same field order. Each instance is built around
 * either a writer or a reader, and the calls used should match that side. The temID flag decides
 * whether an id column follows the database code, in writing, in reading and in the key columns
 * alike. desSerializarTodos drains the reader and then closes the file.
 */
package br.gov.eldara.scr2.parsing.serializacao.doc3040;

import br.gov.eldara.scr2.negocio.entidade.AgrAgregado;
import br.gov.eldara.scr2.negocio.entidade.DreDocResultante;
import br.gov.eldara.scr2.negocio.enums.CaracteristicaEspecial;
import br.gov.eldara.scr2.negocio.enums.ClassificacaoRisco;
import br.gov.eldara.scr2.negocio.enums.DesempenhoOperacao;
import br.gov.eldara.scr2.negocio.enums.FaixaValor;
import br.gov.eldara.scr2.negocio.enums.Localizacao;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;
import br.gov.eldara.scr2.negocio.enums.NaturezaOperacao;
import br.gov.eldara.scr2.negocio.enums.TipoAgregado;
import br.gov.eldara.scr2.negocio.enums.TipoCliente;
import br.gov.eldara.scr2.negocio.enums.TipoControle;
import br.gov.eldara.scr2.negocio.enums.TipoOrigemRecursos;
import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;
import br.gov.eldara.scr2.parsing.agregacao.AgregadorDoc3040;
import br.gov.eldara.scr2.parsing.serializacao.AbstractSerializacao;
import br.gov.eldara.scr2.parsing.serializacao.InterfaceSerializacao;
import br.gov.eldara.scr2.parsing.serializacao.SerializadorReader;
import br.gov.eldara.scr2.parsing.serializacao.SerializadorWriter;
import br.gov.eldara.scr2.parsing.util.PersistenciaUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SerializacaoAgregado3040 extends AbstractSerializacao implements InterfaceSerializacao<AgrAgregado> {

	/**
	 * When true, serializing draws a fresh id from a database sequence, and reading expects that
	 * id in the second field.
	 */
	private final boolean temID;
	/**
	 * Counts the lines read by this instance, so the first aggregate returned gets line number 1.
	 */
	private int numeroLinha;

	/**
	 * Construtor para desserializar agregação do doc 3040.
	 */
	public SerializacaoAgregado3040(final SerializadorReader serializadorReader, final boolean temID) {
		super(serializadorReader);
		this.temID = temID;
	}

	public SerializacaoAgregado3040(final SerializadorWriter serializadorWriter, final boolean temID) {
		super(serializadorWriter);
		this.temID = temID;
	}

	@Override
	public void serializar(final AgrAgregado agregado) {

		final StringBuilder builder = new StringBuilder();

		// Codigo da database
		concatenar(builder, agregado.getPk().getCodigoDatabase());

		// Each aggregate written uses up one sequence value, and the id is also stored on the
		// aggregate's key, so the caller's object carries the same id as the file.
		if (temID) {
			// Gerando o ID
			agregado.getPk().setId(Long.valueOf(PersistenciaUtil.getInstance().getSequencial("SC2.SEQ_AGR_ID")).intValue());
			concatenar(builder, agregado.getPk().getId());
		}

		// Documento Resultante
		concatenar(builder, agregado.getDocumentoResultante().getPk());

		// Modalidade Operacao
		concatenarEnum(builder, agregado.getModalidade());

		// Classificacao
		concatenarEnum(builder, agregado.getClassificacao());

		// Faixa Valor
		concatenarEnum(builder, agregado.getFaixaValor());

		// Tipo Cliente
		concatenarEnum(builder, agregado.getTipoCliente());

		// Controle
		concatenarEnum(builder, agregado.getControle());

		// Desempenho Operacao
		concatenarEnum(builder, agregado.getDesempenhoOperacao());

		// Localizacao
		concatenarEnum(builder, agregado.getLocalizacao());

		// Origem Recursos
		concatenarEnum(builder, agregado.getOrigemRecursos());

		// Natureza
		concatenarEnum(builder, agregado.getNatureza());

		// Caracteristica especial
		concatenarEnum(builder, agregado.getCaracteristicaEspecial());

		// Vinculada moeda estrangeira
		concatenar(builder, agregado.getVincMoedaEstrangeira());

		// Prazo provisionamento em dobro
		concatenar(builder, agregado.getPrazoProvisionamentoEmDobro());

		// Numero de operacoes
		concatenar(builder, agregado.getNumOperacoes());

		// Numero de clientes
		concatenar(builder, agregado.getNumClientes());

		// Provisao constituida
		concatenar(builder, agregado.getProvisaoConstituida());

		// Valor contabil
		concatenar(builder, agregado.getValorContabil());

		// Fluxo vencimento
		concatenarFluxoVencimento(builder, agregado.getFluxoVencimento());

		// The type code and the gross book value come after the flow; desSerializar takes at most
		// TOTAL_VENCIMENTOS values for the flow before reading them, so the layout written here
		// must stay in step with that count.
		builder.append('|');

		concatenar(builder, agregado.getTipoAgregado().getCodigo());

		// Valor Contabil Bruto
		concatenarUltimo(builder, agregado.getValorContabilBruto());

		getWriter().escreverLinha(builder.toString());

	}

	/**
	 * Writes one line per aggregate in iterator order; with temID on, each one uses up a sequence
	 * value.
	 */
	public void serializar(final AgregadorDoc3040 agregador) {
		final Iterator<AgrAgregado> iterator = agregador.getIterator();

		while (iterator.hasNext()) {
			serializar(iterator.next());
		}

	}

	@SuppressWarnings("unchecked")
	public AgrAgregado desSerializar() {
		AgrAgregado retorno = null;
		// A null line means the reader is exhausted, and the method then returns null, which ends
		// the loop in desSerializarTodos.
		final String linha = getReader().lerLinha();
		int total = 0;

		if (linha != null) {

			final List<String> fluxoVencimento = new ArrayList<String>();

			final List<String> valores = separarLinha(linha);
			final Iterator<String> iterator = valores.iterator();
			retorno = new AgrAgregado();
			retorno.setNumeroLinha(++numeroLinha);

			// Codigo da database
			retorno.getPk().setCodigoDatabase(new CodigoDataBase(iterator.next()));

			if (temID) {
				// Setando o valor do ID que esta no arquivo
				retorno.getPk().setId(lerInteger(iterator));
			}

			// Document Resultante
			DreDocResultante dre = new DreDocResultante();
			// Only the key of the resulting document is restored; the rest of that new object
			// stays unset.
			dre.setPk(lerInteger(iterator));
			retorno.setDocumentoResultante(dre);

			// Modalidade Operacao
			retorno.setModalidade(ModalidadeOperacao.get(iterator.next()));

			// Classificacao
			retorno.setClassificacao(ClassificacaoRisco.get(iterator.next()));

			// Faixa Valor
			retorno.setFaixaValor(FaixaValor.get(iterator.next()));

			// Tipo Cliente
			retorno.setTipoCliente(TipoCliente.get(iterator.next()));

			// Controle
			retorno.setControle(TipoControle.get(iterator.next()));

			// Desempenho Operacao
			retorno.setDesempenhoOperacao(DesempenhoOperacao.get(iterator.next()));

			// Localizacao
			retorno.setLocalizacao(Localizacao.get(iterator.next()));

			// Origem Recursos
			retorno.setOrigemRecursos(TipoOrigemRecursos.get(iterator.next()));

			// Natureza
			retorno.setNatureza(NaturezaOperacao.get(iterator.next()));

			// Caracteristica especial
			retorno.setCaracteristicaEspecial(CaracteristicaEspecial.get(iterator.next()));

			// Vinculada moeda estrangeira
			retorno.setVincMoedaEstrangeira(lerCharacter(iterator));

			// Prazo provisionamento em dobro
			retorno.setPrazoProvisionamentoEmDobro(lerCharacter(iterator));

			// Numero de Operacoes
			retorno.setNumOperacoes(lerInteger(iterator));

			// Numero de Clientes
			retorno.setNumClientes(lerInteger(iterator));

			// Provisao constituida
			retorno.setProvisaoConstituida(lerBigDecimal(iterator));

			// Valor de contabil
			retorno.setValorContabil(lerBigDecimal(iterator));

			// Fluxo de vencimento: ate 31 valores
			while (iterator.hasNext() && total < TOTAL_VENCIMENTOS) {
				// Fields before the flow are read with next and fail if the line is short; here at
				// most TOTAL_VENCIMENTOS fields are taken, and any left over feed the type and the
				// gross value below.
				fluxoVencimento.add(iterator.next());
				total++;
			}

			retorno.setFluxoVencimento(lerFluxoVencimento(fluxoVencimento));

			// Lines without the trailing fields still parse: a missing type becomes
			// TipoAgregado.get("0") and a missing gross book value becomes zero.
			if (iterator.hasNext()) {
				retorno.setTipoAgregado(TipoAgregado.get(lerString(iterator).trim()));
			} else {
				retorno.setTipoAgregado(TipoAgregado.get("0"));
			}

			if (iterator.hasNext()) {
				retorno.setValorContabilBruto(lerBigDecimal(iterator));
			} else {
				retorno.setValorContabilBruto(BigDecimal.ZERO);
			}

		}
		return retorno;
	}

	/**
	 * Returns every remaining aggregate in file order; an empty file yields an empty list.
	 */
	public List<AgrAgregado> desSerializarTodos() {
		final List<AgrAgregado> agregados = new ArrayList<AgrAgregado>();
		try {
			AgrAgregado agregado = null;
			while ((agregado = desSerializar()) != null) {
				agregados.add(agregado);
			}
		} finally {
			// Closing in finally releases the file even when a line fails to parse partway
			// through.
			fecharArquivo();
		}
		return agregados;
	}

	public int[] getColunasChave() {
		// A new array is built on every call, so the shift below never builds up across calls;
		// with temID, 49 becomes 50 and 10 becomes 11 to make room for the id column.
		final int[] retorno = { 49, 10, 2, 9, 12, 3, 4, 13, 8, 5, 6, 7, 11 };
		if (temID) {
			for (int i = 0; i < retorno.length; i++) {
				retorno[i]++;
			}
		}
		return retorno;
	}
}
