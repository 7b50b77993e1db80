/*
 * Writes a restriction response file: one header line for the received file, then one line per
 * restriction without operations, or one line per operation that repeats the restriction's fields
 * and adds contract code and modality. Every field goes through getString and is joined by the
 * inherited concatenar or concatenarUltimo, the latter only for the field that ends a line. The
 * constructor builds the writer around an ArquivoRLASerializado, so the file name comes from the
 * received file; compactar later passes that name to ArquivoUtil.compactar.
 */
package br.gov.eldara.scr2.parsing.serializacao.docrla;

import br.gov.eldara.scr2.excecao.ExcecaoInfraScr;
import br.gov.eldara.scr2.negocio.dao.RlaRestricaoLegalAdmDAO;
import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.entidade.OreOperacaoRestricao;
import br.gov.eldara.scr2.negocio.entidade.RlaRestricaoLegalAdm;
import br.gov.eldara.scr2.negocio.enums.TipoRLA;
import br.gov.eldara.scr2.parsing.serializacao.AbstractSerializacao;
import br.gov.eldara.scr2.parsing.serializacao.InterfaceSerializacao;
import br.gov.eldara.scr2.parsing.serializacao.SerializadorWriter;
import br.gov.eldara.scr2.util.ArquivoUtil;
import br.gov.eldara.scr2.util.DateUtil;
import br.gov.eldara.scr2.util.StringUtil;

import java.util.List;

public class SerializacaoRestricaoLegalAdm extends AbstractSerializacao
		implements InterfaceSerializacao<List<DadosRestricao>> {

	private final AqrArquivoRecebido arquivo;
	private final RlaRestricaoLegalAdmDAO rlaDAO;

	public SerializacaoRestricaoLegalAdm(final AqrArquivoRecebido arquivo,
			final RlaRestricaoLegalAdmDAO rlaDAO)
			throws ExcecaoInfraScr {
		super(new SerializadorWriter(new ArquivoRLASerializado(arquivo)));
		this.arquivo = arquivo;
		this.rlaDAO = rlaDAO;
	}

	/**
	 * Trims the text, turns each line feed into the two characters backslash and n, drops carriage
	 * returns and wraps the result in double quotes; " a\r\nb " becomes a, backslash, n, b inside
	 * quotes.
	 */
	protected String getString(final Object objeto) {
		return "\""
				+ new StringUtil().toStringNaoNula(objeto).trim()
						.replaceAll("\n", "\\\\n").replaceAll("\r", "") + "\"";
	}

	/**
	 * Chooses the line-ending join when ultimo is true and the ordinary field join otherwise.
	 */
	private void concatenar(final StringBuilder sbuilder, final Object objeto,
			final boolean ultimo) {
		if (ultimo) {
			concatUltimo(sbuilder, objeto);
		} else {
			concat(sbuilder, objeto);
		}
	}

	private void concat(final StringBuilder sbuilder, final Object objeto) {
		concatenar(sbuilder, getString(objeto));
	}

	private void concatUltimo(final StringBuilder sbuilder, final Object objeto) {
		concatenarUltimo(sbuilder, getString(objeto));
	}

	/**
	 * Header fields in order: formatted CNPJ, institution name, protocol and reception date, the
	 * date closing the line.
	 */
	private void serializarCabecalho() {
		StringBuilder builder = new StringBuilder();
		concat(builder, arquivo.getInstituicaoFinanceira().getCNPJFormatado());
		concat(builder, arquivo.getInstituicaoFinanceira().getIfnNmTrim());
		concat(builder, arquivo.getProtocoloTrim());
		concatUltimo(builder, DateUtil.getDateComSinais(arquivo
				.getDataRecepcao()));

		getWriter().escreverLinha(builder.toString());
	}

	private void serializarDecisoesJudiciais(
			final List<DadosRestricao> dadosRestricoes) {
		for (DadosRestricao dadosRestricao : dadosRestricoes) {
			// Restrictions without operations are written as a single line; the others are written
			// only through serializarOperacoes, one line per operation.
			if (dadosRestricao.getOperacoes().isEmpty()) {
				getWriter().escreverLinha(serializarRestricao(dadosRestricao));
			} else {
				serializarOperacoes(dadosRestricao);
			}
		}
	}

	private String serializarRestricao(final DadosRestricao dadosRestricao) {
		StringBuilder builder = new StringBuilder();

		RlaRestricaoLegalAdm restricao = dadosRestricao.getRestricao();

		concat(builder, restricao.getTipoRla());
		concat(builder, restricao.getStatusRla());
		concat(builder, restricao.getRlaAnProtIncl());
		concat(builder, restricao.getTipoCliente());
		concat(builder, restricao.getCodigoCliente());
		concat(builder, restricao.getRlaDsDescricao());
		concat(builder, restricao.getEsferaCompetencia());
		concat(builder, restricao.getRlaDsVara());

		// A missing UF still emits an empty field so later columns keep their positions; the same
		// holds for the protocol date below.
		if (restricao.getRlaSlUf() == null) {
			concat(builder, null);
		} else {
			concat(builder, restricao.getRlaSlUf().getCodigo());
		}

		concat(builder, restricao.getRlaDsTribunal());
		concat(builder, restricao.getRlaDsComarca());
		concat(builder, restricao.getRlaCdTpProcesso());

		if (restricao.getRlaDtProtocolo() == null) {
			concat(builder, null);
		} else {
			concat(builder, DateUtil.getStringFromDate(
					restricao.getRlaDtProtocolo(), "dd/MM/yyyy"));
		}

		concat(builder, restricao.getRlaDsForo());
		concat(builder, restricao.getRlaAnOficio());
		concat(builder, restricao.getRlaAnProcesso());
		concat(builder, restricao.getRlaQtAutor());
		concat(builder, restricao.getRlaNmAutor());
		concat(builder, restricao.getRlaNmJuiz());
		concat(builder, restricao.getRlaDsOabAdvAut());

		// Only for LIMINAR_DE_REVERSAO does this column carry the inclusion protocol of the
		// restriction returned by consultarRlaReversaoOuOriginal; other types get null here.
		if (TipoRLA.LIMINAR_DE_REVERSAO.equals(restricao.getTipoRla())) {
			RlaRestricaoLegalAdm original = rlaDAO
					.consultarRlaReversaoOuOriginal(restricao);

			concatenar(builder, original.getRlaAnProtIncl());
		} else {
			concatenar(builder, null);
		}

		concat(builder, restricao.getRlaCdDefeiContr());
		// Ends the line only when there are no operations; otherwise the field is joined normally
		// so serializarOperacoes can append contract code and modality after it.
		concatenar(builder, restricao.getRlaCdTpManifest(), dadosRestricao
				.getOperacoes().isEmpty());

		return builder.toString();
	}

	private void serializarOperacoes(final DadosRestricao dadosRestricao) {
		List<OreOperacaoRestricao> operacoes = dadosRestricao.getOperacoes();
		for (OreOperacaoRestricao operacao : operacoes) {
			StringBuilder builder = new StringBuilder();
			String modalidade = null;

			// The restriction text is rebuilt for every operation, so for a reversal the DAO query
			// runs once per operation.
			builder.append(serializarRestricao(dadosRestricao));
			concat(builder, operacao.getCodigoContrato());

			// A null modality still writes a closing field, keeping the column count the same.
			if (operacao.getModalidade() != null) {
				modalidade = operacao.getModalidade().getCodigo();
			}

			concatUltimo(builder, modalidade);
			getWriter().escreverLinha(builder.toString());

		}
	}

	@Override
	public void serializar(final List<DadosRestricao> restricoes) {
		serializarCabecalho();
		// An empty list still produces a file holding only the header line.
		if (!restricoes.isEmpty()) {
			serializarDecisoesJudiciais(restricoes);
		}
	}

	public String compactar() {
		String nomeOriginal = getWriter().getArquivo().getNome();
		return ArquivoUtil.compactar(nomeOriginal);
	}

}
