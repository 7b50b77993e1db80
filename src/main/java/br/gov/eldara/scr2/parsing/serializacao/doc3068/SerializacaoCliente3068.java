/*
 * Writes each client as a line holding its id and type, into a file whose name comes from the
 * received file with entidade "CL68".
 */
package br.gov.eldara.scr2.parsing.serializacao.doc3068;

import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.parsing.parsexml.entidades.cadastropositivo.Cli;
import br.gov.eldara.scr2.parsing.serializacao.AbstractSerializacao;
import br.gov.eldara.scr2.parsing.serializacao.InterfaceSerializacao;
import br.gov.eldara.scr2.parsing.serializacao.SerializadorWriter;

public class SerializacaoCliente3068 extends AbstractSerializacao implements
		InterfaceSerializacao<Cli> {

	public SerializacaoCliente3068(AqrArquivoRecebido arquivoRecebido) {
		super(new SerializadorWriter(
				Arquivo3068Serializado.criarArquivoSerializado(arquivoRecebido, "CL68")));
	}

	@Override
	public void serializar(Cli cliente) {
		StringBuilder builder = new StringBuilder();

		// The id comes first here, while operation lines start with the client type.
		concatenar(builder, cliente.getIdfcCli());
		concatenarUltimo(builder, cliente.getTipCli());
		
		getWriter().escreverLinha(builder.toString());
	}
}
