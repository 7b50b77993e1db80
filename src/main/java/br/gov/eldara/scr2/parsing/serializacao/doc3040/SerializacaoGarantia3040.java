/*
 * Writes one GAR line per credit guarantee of an operation to the received file's GAR output,
 * closing each line with the operation's hash. Like the stage serializer, it assigns every
 * guarantee a new sequence id before writing it, so serializar changes the entities it reads.
 */
package br.gov.eldara.scr2.parsing.serializacao.doc3040;

import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.entidade.EopEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.GarGarantiaCredito;
import br.gov.eldara.scr2.parsing.serializacao.AbstractSerializacao;
import br.gov.eldara.scr2.parsing.serializacao.InterfaceSerializacao;
import br.gov.eldara.scr2.parsing.serializacao.SerializadorWriter;
import br.gov.eldara.scr2.parsing.util.MascaraCodigoCliente;
import br.gov.eldara.scr2.parsing.util.PersistenciaUtil;
import br.gov.eldara.scr2.util.DateUtil;

/**
 * Classe responsável por fazer a serialização das informações dos dados das garantias
 */
public class SerializacaoGarantia3040 extends AbstractSerializacao implements InterfaceSerializacao<EopEvolucaoOperacao> {
	
	public SerializacaoGarantia3040(AqrArquivoRecebido arquivoRecebido) {
		super(new SerializadorWriter(
				Arquivo3040Serializado.criarArquivoSerializado(arquivoRecebido, "GAR")));
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see br.gov.eldara.scr2.parsing.serializacao.InterfaceSerializacao#serializar(java.lang.Object)
	 */
	@Override
	public void serializar(EopEvolucaoOperacao eop) {
		
		// An operation without guarantees produces no lines, but the loop needs a non-null list.
		for (GarGarantiaCredito gar : eop.getGarantiasCredito()) {
			// The id comes from SC2.SEQ_GAR_ID and is stored on the guarantee's key first, because
			// the line writes that key a few fields later. Calling serializar twice on the same
			// operation gives each guarantee yet another id.
			gar.getPk().setId(
					PersistenciaUtil.getInstance().getSequencial("SC2.SEQ_GAR_ID")
					);
			StringBuilder builder = new StringBuilder();
			
			concatenar(builder, gar.getEopEvolucaoOperacao().getPk().getCodigoDatabase());
			concatenar(builder, gar.getPk().getId());
			concatenar(builder, gar.getEopEvolucaoOperacao().getPk().getId());
			concatenar(builder, gar.getDreId());
			concatenar(builder, gar.getTipoGarantia());
			// The guarantee's identification code is masked, like the client codes in the other
			// lines.
			concatenar(builder, MascaraCodigoCliente.mascarar(gar.getCodigoIdentificacao()));
			concatenar(builder, gar.getValorOriginal());
			concatenar(builder, gar.getValorAtual());
			concatenar(builder, gar.getPercentualCobertura());
			concatenar(builder, DateUtil.getStringFromDate(gar.getDataReavaliacao()));
			concatenarUltimo(builder, eop.getHashSha1Base64());
			
			getWriter().escreverLinha(builder.toString());
		}
	}

}
