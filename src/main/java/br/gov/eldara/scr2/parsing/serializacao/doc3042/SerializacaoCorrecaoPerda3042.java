/*
 * Writes CPE lines for the losses attached to an operation correction into a "CPE" file of the
 * received file. serializar first emits one INCLUIR line per loss in getPerdas(), then one EXCLUIR
 * line per loss in getListaPerdas(). An operation with both lists empty writes nothing. Each line
 * carries the operation's copId, which SerializadorDoc3042 assigns before running the operation
 * serializers on the same entity.
 */
package br.gov.eldara.scr2.parsing.serializacao.doc3042;

import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.entidade.EopEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.PifPerdaInstrumentoFinanceiro;
import br.gov.eldara.scr2.negocio.enums.TipoAcaoCorrecaoParcial;
import br.gov.eldara.scr2.parsing.serializacao.AbstractSerializacao;
import br.gov.eldara.scr2.parsing.serializacao.InterfaceSerializacao;
import br.gov.eldara.scr2.parsing.serializacao.SerializadorWriter;
import br.gov.eldara.scr2.parsing.util.PersistenciaUtil;

/**
 * Realiza a serialização do registro de CPE - Correção de Perdas em Instrumentos Financeiros.
 */
public class SerializacaoCorrecaoPerda3042  extends AbstractSerializacao implements InterfaceSerializacao<EopEvolucaoOperacao>{
	/**
	 * Received file whose key closes every CPE line.
	 */
	private AqrArquivoRecebido aqr;
	private long seqCorrecaoOperacaoAtual;

	public SerializacaoCorrecaoPerda3042(AqrArquivoRecebido arquivoRecebido) {
		super(new SerializadorWriter(Arquivo3042Serializado.criarArquivoSerializado(arquivoRecebido, "CPE")));
		this.aqr = arquivoRecebido;
	}

	/**
	  * 
	  * Trata o caso em que é enviado registro de Perda (PIF).
	  * <br><br>
	  * As perdas de getPerdas() saem com tipoAcao incluir; as de getListaPerdas() com excluir.
	  *
	  */
	@Override
	public void serializar(EopEvolucaoOperacao eop) {
		for(final PifPerdaInstrumentoFinanceiro pif : eop.getPerdas()){
			final StringBuilder builder = new StringBuilder();
			// Incluir
			concatenar(builder, PersistenciaUtil.getInstance().getSequencial("SC2.SEQ_CPE_ID"));
			concatenar(builder, eop.getCopId());
			concatenar(builder, TipoAcaoCorrecaoParcial.INCLUIR.getNome());
			// Takes codigoDatabase from the loss's own operation, not from eop.
			concatenar(builder, pif.getEopEvolucaoOperacao().getPk().getCodigoDatabase());
			concatenar(builder, obterPifId(pif));
			concatenar(builder, pif.getDreId());
			concatenar(builder, pif.getMotivo());
			concatenar(builder, pif.getValor());
			concatenarUltimo(builder, this.aqr.getPk());
			getWriter().escreverLinha(builder.toString());
			
		}
		
		//Trata o caso em que é enviado registro de Perda (PIF) para se remover.
		for(final PifPerdaInstrumentoFinanceiro pif : eop.getListaPerdas()){
			final StringBuilder builder = new StringBuilder();

			// Removal lines keep the same field order as inclusions; only the action name differs.
			concatenar(builder, PersistenciaUtil.getInstance().getSequencial("SC2.SEQ_CPE_ID"));
			concatenar(builder, eop.getCopId());
			concatenar(builder, TipoAcaoCorrecaoParcial.EXCLUIR.getNome());
			concatenar(builder, pif.getEopEvolucaoOperacao().getPk().getCodigoDatabase());
			concatenar(builder, obterPifId(pif));
			concatenar(builder, pif.getDreId());
			concatenar(builder, pif.getMotivo());
			concatenar(builder, pif.getValor());
			concatenarUltimo(builder, this.aqr.getPk());
			getWriter().escreverLinha(builder.toString());
			
		}
	}

	/**
	 * Logica de negocio do campo pif_id.
	 */
	private Long obterPifId(PifPerdaInstrumentoFinanceiro pif) {
		// An existing loss keeps its stored id. A new one consumes a value of SC2.SEQ_PIF_ID on
		// every call, so two calls for the same new loss give two different ids.
		if(pif.getPk().getId() == null) {
			return PersistenciaUtil.getInstance().getSequencial("SC2.SEQ_PIF_ID");
		}else {
			return pif.getPk().getId();
		}
	}

	public long getSeqCorrecaoOperacaoAtual() {
		return seqCorrecaoOperacaoAtual;
	}

	public void setSeqCorrecaoOperacaoAtual(long seqCorrecaoOperacaoAtual) {
		this.seqCorrecaoOperacaoAtual = seqCorrecaoOperacaoAtual;
	}
}
