/*
 * Writes one pipe-separated line per 3068 operation to a file named by Arquivo3068Serializado.
 * Every line starts with the received file's database code and institution key, then the client,
 * then the debt figures of the operation.
 */
package br.gov.eldara.scr2.parsing.serializacao.doc3068;

import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.parsing.parsexml.entidades.cadastropositivo.Cli;
import br.gov.eldara.scr2.parsing.parsexml.entidades.doc3068.Op3068;
import br.gov.eldara.scr2.parsing.serializacao.AbstractSerializacao;
import br.gov.eldara.scr2.parsing.serializacao.InterfaceSerializacao;
import br.gov.eldara.scr2.parsing.serializacao.SerializadorWriter;

public class SerializacaoOp3068 extends AbstractSerializacao implements
		InterfaceSerializacao<Op3068> {

	private final AqrArquivoRecebido arquivoRecebido;
	
	/**
	 * nomeParcial has to pass Arquivo3068Serializado's mask, or MissingFormatArgumentException is
	 * raised.
	 */
	public SerializacaoOp3068(AqrArquivoRecebido arquivoRecebido,
			String nomeParcial) {
		super(new SerializadorWriter(new Arquivo3068Serializado(nomeParcial)));
		this.arquivoRecebido = arquivoRecebido;
	}
	
	public SerializacaoOp3068(AqrArquivoRecebido aqr) {
		// Builds the file name from the received file, with an empty entidade.
		super(new SerializadorWriter(Arquivo3068Serializado.criarArquivoSerializado(aqr, "")));
		this.arquivoRecebido = aqr;
	}
	
	

	@Override
	public void serializar(Op3068 opr) {
		StringBuilder builder = new StringBuilder();

		// These two columns hold the same values on every line, since they come from the one
		// received file.
		concatenar(builder, arquivoRecebido.getCodigoDatabase());
		concatenar(builder, arquivoRecebido.getInstituicaoFinanceira().getPk());

		// concatenar cliente		
		Cli cli = opr.getCliente();
		concatenar(builder, cli.getTipCli());
		concatenar(builder, cli.getIdfcCli());

		// concatenar dados de OP
        concatenar(builder, opr.getTipRep());
        concatenar(builder, opr.getIdentAd());
        concatenar(builder, opr.getVlDivPaga());
        concatenar(builder, opr.getQtdDivPaga());
        concatenar(builder, opr.getVlDivAberto());
        concatenar(builder, opr.getQtdDivAberto());
        concatenar(builder, opr.getVlDiv1a14());
        concatenar(builder, opr.getQtdDiv1a14());
        concatenar(builder, opr.getVlDiv15a90());
        concatenar(builder, opr.getQtdDiv15a90());
        concatenar(builder, opr.getVlDivAcima90());
        // concatenarUltimo ends the line, so this count must remain the last field.
        concatenarUltimo(builder, opr.getQtdDivAcima90());
		
		getWriter().escreverLinha(builder.toString());
	}

}
