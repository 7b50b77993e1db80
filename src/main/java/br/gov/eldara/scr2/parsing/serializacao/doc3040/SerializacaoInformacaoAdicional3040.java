/*
 * Writes one INF line per additional information entry of an operation to the received file's INF
 * output, ending each line with the operation's hash.
 */
package br.gov.eldara.scr2.parsing.serializacao.doc3040;

import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.entidade.EopEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.InfInformacaoAdicional;
import br.gov.eldara.scr2.parsing.serializacao.AbstractSerializacao;
import br.gov.eldara.scr2.parsing.serializacao.InterfaceSerializacao;
import br.gov.eldara.scr2.parsing.serializacao.SerializadorWriter;
import br.gov.eldara.scr2.parsing.util.MascaraCodigoCliente;

/**
 * Classe responsável por fazer a serialização das informações adicionais
 */
public class SerializacaoInformacaoAdicional3040 extends AbstractSerializacao implements InterfaceSerializacao<EopEvolucaoOperacao> {

	/**
	 * The constructor is package-private, so only classes in this package can create this
	 * serializer.
	 */
	SerializacaoInformacaoAdicional3040(AqrArquivoRecebido arquivoRecebido) {
		super(new SerializadorWriter(
				Arquivo3040Serializado.criarArquivoSerializado(arquivoRecebido, "INF")));
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see br.gov.eldara.scr2.parsing.serializacao.InterfaceSerializacao#serializar(java.lang.Object)
	 */
	@Override
	public void serializar(EopEvolucaoOperacao eop) {
		
		// Unlike the stage and guarantee serializers, no sequence id is drawn here, and the
		// entry's existing key id is written as is. An empty list writes nothing.
		for (InfInformacaoAdicional info : eop.getInformacoesAdicionais()) {
			
			StringBuilder builder = new StringBuilder();
			
			concatenar(builder, info.getPk().getCodigoDatabase());
			concatenar(builder, info.getPk().getId());
			// The parent id comes from the entry's own operation link, while the closing hash is
			// taken from eop.
			concatenar(builder, info.getEopEvolucaoOperacao().getPk().getId());
			concatenar(builder, info.getDreId());
			concatenar(builder, info.getInfCdTp());
			concatenar(builder, info.getInfCd());
			// The identification code is masked before being written, as client codes are
			// elsewhere.
			concatenar(builder, MascaraCodigoCliente.mascarar(info.getInfCdIdent()));
			concatenar(builder, info.getInfVl());
			concatenar(builder, info.getInfPc());
			concatenar(builder, info.getInfQtReg());
			concatenarUltimo(builder, eop.getHashSha1Base64());
			
			getWriter().escreverLinha(builder.toString());
		}
	}

}
