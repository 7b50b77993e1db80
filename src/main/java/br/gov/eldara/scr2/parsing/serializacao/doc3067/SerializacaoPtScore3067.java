/*
 * Writes one pipe-separated line per 3067 score record to a file named by Arquivo3067Serializado.
 * The received file given at construction supplies the first two columns of every line, and each
 * record supplies the rest.
 */
package br.gov.eldara.scr2.parsing.serializacao.doc3067;

import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.parsing.parsexml.entidades.cadastropositivo.Cli;
import br.gov.eldara.scr2.parsing.parsexml.entidades.doc3067.PtScore3067;
import br.gov.eldara.scr2.parsing.serializacao.AbstractSerializacao;
import br.gov.eldara.scr2.parsing.serializacao.InterfaceSerializacao;
import br.gov.eldara.scr2.parsing.serializacao.SerializadorWriter;

public class SerializacaoPtScore3067 extends AbstractSerializacao implements
		InterfaceSerializacao<PtScore3067> {

	private final AqrArquivoRecebido arquivoRecebido;

	
	/**
	 * nomeParcial must be a path whose name passes Arquivo3067Serializado's mask; otherwise
	 * MissingFormatArgumentException is thrown.
	 */
	public SerializacaoPtScore3067(AqrArquivoRecebido arquivoRecebido,
			String nomeParcial) {
		super(new SerializadorWriter(new Arquivo3067Serializado(nomeParcial)));
		this.arquivoRecebido = arquivoRecebido;
	}
	
	public SerializacaoPtScore3067(AqrArquivoRecebido aqr) {
		// The name is built from the received file's own data, with an empty entidade.
		super(new SerializadorWriter(Arquivo3067Serializado.criarArquivoSerializado(aqr, "")));
		this.arquivoRecebido = aqr;
	}
	
	

	@Override
	public void serializar(PtScore3067 ptScore) {
		StringBuilder builder = new StringBuilder();

		// Column order follows the header in SerializadorDoc3067: database code, institution key,
		// client type, client id and score. The first two columns repeat the same values on every
		// line of the file.
		concatenar(builder, arquivoRecebido.getCodigoDatabase());
		concatenar(builder, arquivoRecebido.getInstituicaoFinanceira().getPk());

		// concatenar cliente		
		Cli cli = ptScore.getCliente();
		concatenar(builder, cli.getTipCli());
		concatenar(builder, cli.getIdfcCli());

        // concatenarUltimo closes the line, so the score must stay the final field.
        concatenarUltimo(builder, ptScore.getNtScore());
		
		getWriter().escreverLinha(builder.toString());
	}
}
