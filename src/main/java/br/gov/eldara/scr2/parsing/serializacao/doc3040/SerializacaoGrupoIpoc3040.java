/*
 * Writes a single GRP line for a group IPOC to a writer opened for the received file. The line
 * holds the resulting document's database code and key, the group type, and the group IPOC.
 */
package br.gov.eldara.scr2.parsing.serializacao.doc3040;

import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.entidade.GrupoIpoc;
import br.gov.eldara.scr2.parsing.serializacao.AbstractSerializacao;
import br.gov.eldara.scr2.parsing.serializacao.InterfaceSerializacao;
import br.gov.eldara.scr2.parsing.serializacao.SerializadorWriter;

/**
 * Classe responsável por fazer a serialização do grupo IPOC relacionado ao arquivo em questão
 */
public class SerializacaoGrupoIpoc3040 extends AbstractSerializacao implements InterfaceSerializacao<GrupoIpoc> {
	
	public SerializacaoGrupoIpoc3040(AqrArquivoRecebido arquivoRecebido) {
		super(new SerializadorWriter(
				Arquivo3040Serializado.criarArquivoSerializado(arquivoRecebido, "GRP")));
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see br.gov.eldara.scr2.parsing.serializacao.InterfaceSerializacao#serializar(java.lang.Object)
	 */
	@Override
	public void serializar(GrupoIpoc grupoIpoc) {
		
		StringBuilder builder = new StringBuilder();
		
		concatenar(builder, grupoIpoc.getDreDocResultante().getCodigoDatabase());
		concatenar(builder, grupoIpoc.getDreDocResultante().getPk());
		concatenar(builder, grupoIpoc.getTpGrupo());
		// A null group IPOC is written as an empty final field, so the line keeps its four
		// positions.
		concatenarUltimo(builder, grupoIpoc.getIpocGrp() == null ? "" : grupoIpoc.getIpocGrp());

		getWriter().escreverLinha(builder.toString());
	}
	
}
