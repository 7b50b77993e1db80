/*
 * Writes a single ECL line per client to the received file's ECL output. The line merges fields
 * from the client itself (masked code, type, start of relationship) with fields from its client
 * evolution record. Each serializar call builds exactly one line and hands it to the writer.
 */
package br.gov.eldara.scr2.parsing.serializacao.doc3040;

import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.entidade.CliCliente;
import br.gov.eldara.scr2.negocio.entidade.EclEvolucaoCliente;
import br.gov.eldara.scr2.parsing.serializacao.AbstractSerializacao;
import br.gov.eldara.scr2.parsing.serializacao.InterfaceSerializacao;
import br.gov.eldara.scr2.parsing.serializacao.SerializadorWriter;
import br.gov.eldara.scr2.parsing.util.MascaraCodigoCliente;
import br.gov.eldara.scr2.util.DateUtil;

/**
 * Classe responsável por fazer a serialização das informações da evolução cliente
 */
public class SerializacaoEvolucaoCliente3040 extends AbstractSerializacao implements InterfaceSerializacao<CliCliente> {

	public SerializacaoEvolucaoCliente3040(AqrArquivoRecebido arquivoRecebido) {
		super(new SerializadorWriter(
				Arquivo3040Serializado.criarArquivoSerializado(arquivoRecebido, "ECL")));
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see br.gov.eldara.scr2.parsing.serializacao.InterfaceSerializacao#serializar(java.lang.Object)
	 */
	@Override
	public void serializar(CliCliente cliente) {
		
		StringBuilder builder = new StringBuilder();
		// The evolution is cast to EclEvolucaoCliente, so any other implementation fails here with
		// ClassCastException before anything is written.
		EclEvolucaoCliente ecl = (EclEvolucaoCliente) cliente.getEvolucaoCliente();
		
		concatenar(builder, ecl.getPk().getCodigoDatabase());
		concatenar(builder, ecl.getPk().getId());
		concatenar(builder, ecl.getCnpjIf());
		concatenar(builder, ecl.getDocResultante().getPk());
		// The client code goes through MascaraCodigoCliente rather than being written raw. The
		// EOP, GAR and INF lines treat their codes the same way.
		concatenar(builder, MascaraCodigoCliente.mascarar(cliente.getCodigo()));
		concatenarEnum(builder, cliente.getTipo());
		concatenar(builder, ecl.getAutorizacao());
		concatenarEnum(builder, ecl.getPorte());
		concatenarEnum(builder, ecl.getControle());
		concatenar(builder, ecl.getCodCongEconomico());
		// DateUtil.getStringFromDate turns the start date into text. This reads the same evolution
		// object as ecl.
		concatenar(builder, DateUtil.getStringFromDate(cliente.getEvolucaoCliente().getInicioRelacionamento()));
		concatenar(builder, ecl.getFaturamentoAnual());
		// Optional lookups such as classification, external id type and country become an empty
		// field when absent instead of throwing, so their positions in the line are kept. The same
		// pattern repeats for the last field.
		concatenar(builder, ecl.getClassificacaoCliente() == null ? "" : ecl.getClassificacaoCliente().getCodigo());
		concatenar(builder, ecl.getNomeCli());
		concatenar(builder, ecl.getTpIdentExt() == null ? "" : ecl.getTpIdentExt().getCodigo());
		concatenar(builder, ecl.getCodExt());
		concatenar(builder, ecl.getIdLiderBR());
		concatenarUltimo(builder, ecl.getIdPais() == null ? "" : ecl.getIdPais().getCodigo());
	
		getWriter().escreverLinha(builder.toString());
	}
	
}
