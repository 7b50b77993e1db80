/*
 * Builds the EOP line for an operation and writes it to the received file's EOP output. The static
 * getStringEOP lays out the operation's own fields, then, when asked to, the SICOR, IPOC,
 * financial instrument and Res4966 blocks, and finally the operation hash. Each of those blocks is
 * built by its own static helper and inserted as one field. Because these builders are static and
 * take no writer, other code can produce the same text without opening a file.
 */
package br.gov.eldara.scr2.parsing.serializacao.doc3040;

import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.entidade.ContInstrumentosFinanceiros;
import br.gov.eldara.scr2.negocio.entidade.ContInstrumentosFinanceirosRes4966;
import br.gov.eldara.scr2.negocio.entidade.EopEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.SicInformacaoSicor;
import br.gov.eldara.scr2.parsing.serializacao.AbstractSerializacao;
import br.gov.eldara.scr2.parsing.serializacao.InterfaceSerializacao;
import br.gov.eldara.scr2.parsing.serializacao.SerializadorWriter;
import br.gov.eldara.scr2.parsing.util.MascaraCodigoCliente;
import br.gov.eldara.scr2.util.DateUtil;
import br.gov.eldara.scr2.util.StringUtil;

/**
 * Classe responsável por fazer a serialização das informações de evolução operação
 */
public class SerializacaoEvolucaoOperacao3040 extends AbstractSerializacao implements InterfaceSerializacao<EopEvolucaoOperacao> {

	public SerializacaoEvolucaoOperacao3040(AqrArquivoRecebido arquivoRecebido) {
		super(new SerializadorWriter(
				Arquivo3040Serializado.criarArquivoSerializado(arquivoRecebido, "EOP")));
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see br.gov.eldara.scr2.parsing.serializacao.InterfaceSerializacao#serializar(java.lang.Object)
	 */
	@Override
	public void serializar(EopEvolucaoOperacao eop) {		
		// The instance path always asks for the full line, including the trailing blocks.
		getWriter().escreverLinha(getStringEOP(eop, true));
	}
	
	/**
	 * Método responsável por obter a String equivalente ao {@link EopEvolucaoOperacao}. 
	 * @param eop
	 * @param deveEnviar
	 * @return String
	 */
	public static String getStringEOP(EopEvolucaoOperacao eop, boolean deveEnviar) {
		StringBuilder builder = new StringBuilder();
		
		concatenar(builder, eop.getPk().getCodigoDatabase());
		concatenar(builder, eop.getPk().getId());
		concatenar(builder, eop.getEvolucaoCliente().getPk().getId());
		concatenar(builder, eop.getEopCdDreId());
		concatenar(builder, eop.getHashOperacao());
		concatenar(builder, eop.getCnpjIf());
		// The client code is masked the same way as in the ECL line.
		concatenar(builder, MascaraCodigoCliente.mascarar(eop.getCodigoCliente()));
		concatenarEnum(builder, eop.getTipoCliente());
		concatenarEnum(builder, eop.getModalidade());
		concatenar(builder, eop.getCodigoContrato());
		concatenarEnum(builder, eop.getNatureza());
		concatenarEnum(builder, eop.getClassificacao());
		concatenar(builder, eop.getContaCosif());
		concatenar(builder, eop.getCaracteristicaEspecialTrim());
		concatenarEnum(builder, eop.getOrigemRecursos());
		concatenarEnum(builder, eop.getVariacaoCambial());
		// StringUtil.getCharacter turns the negative flag into a single character field. The exit
		// indicator below uses the same conversion.
		concatenar(builder, new StringUtil().getCharacter(eop.getNegativa())); // --- convertendo boolean para char
		concatenar(builder, eop.getMetodoValoracao());
		concatenar(builder, eop.getCnpjFilial());
		concatenar(builder, eop.getCep());
		concatenarEnum(builder, eop.getIndexador());
		concatenar(builder, eop.getDiasAtraso());
		concatenar(builder, DateUtil.getStringFromDate(eop.getDataContratacao()));
		concatenar(builder, DateUtil.getStringFromDate(eop.getDataVencimento()));
		concatenar(builder, eop.getPercentualIndexador());
		concatenar(builder, eop.getTaxaEfetiva());
		concatenar(builder, eop.getTjeo());
		concatenar(builder, eop.getFatorPonderacaoRisco());
		concatenar(builder, eop.getValorContabil());
		concatenar(builder, eop.getValorCustoAmortizado());
		concatenar(builder, eop.getValorContratado());
		concatenar(builder, eop.getProvisaoConstituida());
		concatenar(builder, eop.getSaldoDevedor());
		// The maturity flow is written by its own helper. The literal '|' appended next goes
		// straight into the builder rather than through concatenar, and it sits between that block
		// and the exit indicator.
		concatenarFluxoVencimento(builder, eop.getFluxoVencimento());
		builder.append('|');
		concatenar(builder, new StringUtil().getCharacter(eop.getIndicadorSaida()));
		if (deveEnviar) {
			concatenar(builder, getStringEOPSicor(eop));
			concatenar(builder, eop.getIpoc());
			concatenar(builder, getStringContInstrumentosFinanceiros(eop));
			concatenar(builder, getStringContInstrumentosFinanceirosRes4966(eop));
		}
		concatenarUltimo(builder, eop.getHashSha1Base64());

		return builder.toString();
	}
	
	/**
	 * Método responsável por serializar o bloco de informações SICOR.
	 * @param eopEvolucaoOperacao
	 * @return String
	 */
	public static String getStringEOPSicor(EopEvolucaoOperacao eopEvolucaoOperacao) {
		StringBuilder builder = new StringBuilder();
		
		SicInformacaoSicor sic = eopEvolucaoOperacao.getInformacaoSicor();
		if (sic == null) {
			sic = new SicInformacaoSicor();
		}
		
		concatenar(builder, sic.getRefBacen());
		concatenar(builder, sic.getOrdem());
		concatenar(builder, sic.getVlrSaldoTot());
		concatenar(builder, sic.getVlrSaldoVinc());
		concatenarEnum(builder, sic.getSituacao());
		concatenarEnum(builder, sic.getTpBonusRebate());
		concatenar(builder, sic.getVlrBonusRebate());
		concatenarUltimo(builder, DateUtil.getStringFromDate(sic.getDtBonusRebate()));

		return builder.toString();
	}
	
	/**
	 * Builds the four-value financial instrument block. As with the SICOR block, an absent item is
	 * replaced by a new empty instance so the block keeps its shape.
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
	 * Método responsável por serializar as informações do Bloco CONT_INST_FINANC_RES4966.
	 * @param eop
	 * @return String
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
}
