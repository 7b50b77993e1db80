/*
 * Turns each operation-correction entity into one COP line of the 3042 output. The line is written
 * through a SerializadorWriter over a file that Arquivo3042Serializado creates for the received
 * file. serializar delegates to getStringCOP, which appends the fields in a fixed order through
 * the inherited concatenar helpers. When asked, it also adds nested groups built by three static
 * helpers: one for Sicor data and one for each of the two financial-instrument blocks.
 * SerializadorDoc3042 runs this serializer first among the operation serializers and sets its
 * sequence counters through gerarSeqOperacao.
 */
package br.gov.eldara.scr2.parsing.serializacao.doc3042;

import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.entidade.ContInstrumentosFinanceiros;
import br.gov.eldara.scr2.negocio.entidade.ContInstrumentosFinanceirosRes4966;
import br.gov.eldara.scr2.negocio.entidade.EopEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.SicInformacaoSicor;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;
import br.gov.eldara.scr2.negocio.enums.TipoAcaoCorrecaoParcial;
import br.gov.eldara.scr2.parsing.serializacao.AbstractSerializacao;
import br.gov.eldara.scr2.parsing.serializacao.InterfaceSerializacao;
import br.gov.eldara.scr2.parsing.serializacao.SerializadorWriter;
import br.gov.eldara.scr2.util.DateUtil;
import br.gov.eldara.scr2.util.StringUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Realiza a serialização do registro de COP - Correção de Evolução Operação.
 */
public class SerializacaoCorrecaoOperacao3042 extends AbstractSerializacao implements
		InterfaceSerializacao<EopEvolucaoOperacao> {

	protected static final Logger LOG = LoggerFactory.getLogger(SerializacaoCorrecaoOperacao3042.class);

	/**
	 * Received file whose key is added to each line written by serializar; getStringCOP takes the
	 * file as a parameter instead of reading this field.
	 */
	private AqrArquivoRecebido arquivoRecebido;
	/**
	 * Set by SerializadorDoc3042.gerarSeqOperacao from its running client sequence, cclSeq.
	 */
	private long seqCorrecaoClienteAtual;
	/**
	 * Set by the same call from copSeq, which grows by one on each gerarSeqOperacao call.
	 */
	private long seqCorrecaoOperacaoAtual;

	public SerializacaoCorrecaoOperacao3042(AqrArquivoRecebido arquivoRecebido) {
		// The "COP" tag picks this record's output file, and the writer exists before serializar
		// can be called.
		super(new SerializadorWriter(Arquivo3042Serializado.criarArquivoSerializado(arquivoRecebido, "COP")));
		this.arquivoRecebido = arquivoRecebido;
	}

	public AqrArquivoRecebido getArquivoRecebido() {
		return arquivoRecebido;
	}

	/**
	 * Realiza a serialização do registro.
	 *
	 * @param eop
	 *            evolucao de operacao.
	 *
	 */
	@Override
	public void serializar(EopEvolucaoOperacao eop) {
		// Always passes true, so written lines carry the Sicor, IPOC and both instrument groups.
		getWriter().escreverLinha(getStringCOP(eop, getArquivoRecebido(), true));
	}

	
	/**
	 * Builds the line without writing it. With deveEnviar false, the Sicor, IPOC and both
	 * instrument groups are left out, so the line has fewer fields. The file key comes from the
	 * aqr parameter, not the field.
	 */
	public String getStringCOP(EopEvolucaoOperacao cop, AqrArquivoRecebido aqr, boolean deveEnviar) {
		final StringBuilder builder = new StringBuilder();
		// copId comes first. In the exclusion path of SerializadorDoc3042 it is drawn from
		// SC2.SEQ_COP_ID, and the CPE lines for the same operation reuse it.
		concatenar(builder, cop.getCopId());

		// Links the line to its client correction through the cclId of the client evolution, so
		// getEvolucaoCliente must not be null here.
		concatenar(builder, cop.getEvolucaoCliente().getCclId());
		concatenar(builder, cop.getTipoAcao().getNome());

		concatenar(builder, cop.getPk().getCodigoDatabase());

		// Can be -1 when neither this operation nor a stored one has an id; see obterEopId.
		concatenar(builder, obterEopId(cop));

		concatenar(builder, cop.getEopCdDreId());

		concatenar(builder, cop.getHashOperacao());
		concatenar(builder, cop.getCnpjIf());
		concatenar(builder, cop.getCodigoCliente());

		concatenarEnum(builder, cop.getTipoCliente());
		
		// By default these are the values carried by the correction. The block below replaces both
		// only for EXCLUIR with a known existing operation; EXCLUIR without one keeps the sent
		// values.
		ModalidadeOperacao modalidade = cop.getModalidade();
		String codigoContrato = cop.getCodigoContrato();
		// Na exclusao, modalidade e contrato vem da operacao existente
		if (cop.getTipoAcao().equals(TipoAcaoCorrecaoParcial.EXCLUIR) && cop.getEvolucaoOperacaoExistente() != null ) {
			modalidade = cop.getEvolucaoOperacaoExistente().getModalidade();
			codigoContrato = cop.getEvolucaoOperacaoExistente().getCodigoContrato();
		}
		concatenarEnum(builder, modalidade);
		concatenar(builder, codigoContrato);

		concatenarEnum(builder, cop.getNatureza());

		concatenarEnum(builder, cop.getClassificacao());
		concatenar(builder, cop.getContaCosif());
		concatenar(builder, cop.getCaracteristicaEspecialTrim());

		concatenarEnum(builder, cop.getOrigemRecursos());
		concatenarEnum(builder, cop.getVariacaoCambial());
		concatenar(builder, new StringUtil().getCharacter(cop.getNegativa()));
		concatenar(builder, cop.getMetodoValoracao());

		concatenar(builder, cop.getCnpjFilial());
		concatenar(builder, cop.getCep());
		concatenarEnum(builder, cop.getIndexador());
		concatenar(builder, cop.getDiasAtraso());
		concatenar(builder, DateUtil.getStringFromDate(cop.getDataContratacao()));
		concatenar(builder, DateUtil.getStringFromDate(cop.getDataVencimento()));
		concatenar(builder, cop.getPercentualIndexador());
		concatenar(builder, cop.getTaxaEfetiva());
		concatenar(builder, cop.getTjeo());
		concatenar(builder, cop.getFatorPonderacaoRisco());

		concatenar(builder, cop.getValorContabil());
		concatenar(builder, cop.getValorCustoAmortizado());
		concatenar(builder, cop.getValorContratado());
		concatenar(builder, cop.getProvisaoConstituida());
		concatenar(builder, cop.getSaldoDevedor());

		this.concatenarFluxoVencimento(builder, cop.getFluxoVencimento());
		// Appends a literal '|' right after the maturity-flow group; dropping it changes the
		// layout of every field that follows.
		builder.append('|');
		concatenar(builder, new StringUtil().getCharacter(cop.getIndicadorSaida()));
		// Key of the received file, taken from the parameter rather than the field.
		concatenar(builder, aqr.getPk());

		if (deveEnviar) {
			// The Sicor group is built as one string, closed inside the helper by
			// concatenarUltimo, and then added here as a single field.
			concatenar(builder, SerializacaoCorrecaoOperacao3042.getStringEOPSicor(cop));
		}
		if(deveEnviar) {
			concatenar(builder, cop.getIpoc());
			concatenar(builder, SerializacaoCorrecaoOperacao3042.getStringContInstrumentosFinanceiros(cop));
			concatenar(builder, SerializacaoCorrecaoOperacao3042.getStringContInstrumentosFinanceirosRes4966(cop));
		}
		
		// concatenarUltimo closes the line with the record hash as the last field.
		concatenarUltimo(builder, cop.getHashSha1Base64());
		return builder.toString();
	}

	/**
	 * Obtem o id da operacao.
	 * <br><br>
	 * Se a operacao nao tiver id, usa o id da operacao existente no BD;
	 * se esta nao existir, retorna -1.
	 */
	private long obterEopId(EopEvolucaoOperacao cop) {
		// The operation's own id wins. For a new operation, the stored operation's id is reused: a
		// null pk id with an existing id of 42 gives 42. With no stored operation, it logs an
		// error and returns -1 instead of failing.
		if(cop.getPk().getId() == null) {
			EopEvolucaoOperacao operacaoExistenteDb = cop.getEvolucaoOperacaoExistente();
			if(operacaoExistenteDb == null) {
				LOG.error("Operação de tipoAcao ALTERAR portanto é esperado que a operação exista no BD, porém não foi encontrada.");
				return -1;
			}
			return operacaoExistenteDb.getPk().getId();
		}else {
			return cop.getPk().getId();
		}
	}
	
	/**
	 * When the operation has no Sicor data, an empty SicInformacaoSicor is used instead, so all
	 * eight fields are still emitted and the field count stays fixed.
	 */
	public static String getStringEOPSicor(EopEvolucaoOperacao eop) { 
		StringBuilder builder = new StringBuilder();
		SicInformacaoSicor informacaoSicor = eop.getInformacaoSicor();
		if (informacaoSicor == null) { // Cria Sicor vazio a ser populado com
										// brancos
			informacaoSicor = new SicInformacaoSicor();
		}

		concatenar(builder, informacaoSicor.getRefBacen());
		concatenar(builder, informacaoSicor.getOrdem());
		concatenar(builder, informacaoSicor.getVlrSaldoTot());
		concatenar(builder, informacaoSicor.getVlrSaldoVinc());
		concatenarEnum(builder, informacaoSicor.getSituacao());
		concatenarEnum(builder, informacaoSicor.getTpBonusRebate());
		concatenar(builder, informacaoSicor.getVlrBonusRebate());
		concatenarUltimo(builder, DateUtil.getStringFromDate(informacaoSicor.getDtBonusRebate()));
		return builder.toString();
	}
	
	/**
	 * Same pattern for four fields: a new empty ContInstrumentosFinanceiros replaces a missing
	 * one.
	 */
	public static String getStringContInstrumentosFinanceiros(EopEvolucaoOperacao eop) { 
		StringBuilder builder = new StringBuilder();

		ContInstrumentosFinanceiros iten = eop.getContInstrumentosFinanceiros();
		if (iten == null) {
			iten = new ContInstrumentosFinanceiros();
		}
		concatenar(builder, iten.getCategoriaContabil());
		concatenar(builder, iten.getQuantidadeInstrumento());
		concatenar(builder, iten.getVlrCustoAmortizacao());
		concatenarUltimo(builder, iten.getVlrMercado());
		return builder.toString();
	}
	
	/**
	 * Eleven fields, using a new empty ContInstrumentosFinanceirosRes4966 when none is attached.
	 */
	public static String getStringContInstrumentosFinanceirosRes4966(EopEvolucaoOperacao eop) { 
		StringBuilder builder = new StringBuilder();

		ContInstrumentosFinanceirosRes4966 item = eop.getContInstrumentosFinanceirosRes4966();
		if (item == null) {
			item = new ContInstrumentosFinanceirosRes4966();
		}
		concatenar(builder, item.getClassificacaoContabil());
		concatenar(builder, item.getEstagioInstFinanc());
		concatenar(builder, item.getQuantidade());
		concatenar(builder, item.getVlrContabilBruto());
		concatenar(builder, item.getVlrPerdaAcumulada());
		concatenar(builder, item.getVlrJusto());
		concatenar(builder, item.getTxJurosEfetiva());
		concatenar(builder, item.getRendaContabilMes());
		concatenar(builder, item.getAlocacaoEstagio1());
		concatenar(builder, item.getCarteiraProvMin());
		concatenarUltimo(builder, item.getTratamentoRisco());
		return builder.toString();
	}
	
	public long getSeqCorrecaoClienteAtual() {
		return seqCorrecaoClienteAtual;
	}

	public void setSeqCorrecaoClienteAtual(long seqCorrecaoClienteAtual) {
		this.seqCorrecaoClienteAtual = seqCorrecaoClienteAtual;
	}

	public long getSeqCorrecaoOperacaoAtual() {
		return this.seqCorrecaoOperacaoAtual;
	}

	public void setSeqCorrecaoOperacaoAtual(long seqCorrecaoOperacaoAtual) {
		this.seqCorrecaoOperacaoAtual = seqCorrecaoOperacaoAtual;
	}
}
