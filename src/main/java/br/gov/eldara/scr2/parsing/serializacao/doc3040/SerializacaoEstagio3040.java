/*
 * Writes one EIF line for each stage of an operation to the serialized file opened for the
 * received file. Each line lists the stage's fields in a fixed order and ends with the operation's
 * SHA-1 Base64 hash. The constructor opens the writer, and each serializar call only appends lines
 * through it.
 */
package br.gov.eldara.scr2.parsing.serializacao.doc3040;

import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.entidade.EifEstagioInstrumentoFinanceiro;
import br.gov.eldara.scr2.negocio.entidade.EopEvolucaoOperacao;
import br.gov.eldara.scr2.parsing.serializacao.AbstractSerializacao;
import br.gov.eldara.scr2.parsing.serializacao.InterfaceSerializacao;
import br.gov.eldara.scr2.parsing.serializacao.SerializadorWriter;
import br.gov.eldara.scr2.parsing.util.PersistenciaUtil;

/**
 * Classe responsável por fazer a serialização das informações de estagio
 */
public class SerializacaoEstagio3040 extends AbstractSerializacao implements InterfaceSerializacao<EopEvolucaoOperacao> {
	
	public SerializacaoEstagio3040(AqrArquivoRecebido arquivoRecebido) {
		super(new SerializadorWriter(
				Arquivo3040Serializado.criarArquivoSerializado(arquivoRecebido, "EIF")));
	}
	

	/*
	 * (non-Javadoc)
	 * 
	 * @see br.gov.eldara.scr2.parsing.serializacao.InterfaceSerializacao#serializar(java.lang.Object)
	 */
	@Override
	public void serializar(EopEvolucaoOperacao eop) {
		
		// An operation with no stages writes nothing, and a null list throws NullPointerException
		// from the enhanced for loop.
		for (EifEstagioInstrumentoFinanceiro est : eop.getEstagios()) {
			// Each stage draws a fresh id from the SC2.SEQ_EIF_ID sequence and stores it on its
			// own key first. That way the id written a few steps below is the new one, and the
			// entity still carries it after the call.
			est.getPk().setId(
					PersistenciaUtil.getInstance().getSequencial("SC2.SEQ_EIF_ID")
					);
			StringBuilder builder = new StringBuilder();
			
			// The database code and parent id come from the stage's own link to its operation.
			// Only the closing hash is taken from eop.
			concatenar(builder, est.getEopEvolucaoOperacao().getPk().getCodigoDatabase());
			concatenar(builder, est.getPk().getId());
			concatenar(builder, est.getEopEvolucaoOperacao().getPk().getId());
			concatenar(builder, est.getDreId());
			concatenar(builder, est.getMotivo());
			concatenar(builder, est.getDataAlocacao());
			concatenarUltimo(builder, eop.getHashSha1Base64());

			getWriter().escreverLinha(builder.toString());
		}
		
	}

}
