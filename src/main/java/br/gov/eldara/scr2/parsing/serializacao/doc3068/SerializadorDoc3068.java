/*
 * Owns the 3068 output file: it creates the operation serializer, writes the header at once, then
 * forwards every operation to it. Close and delete requests go through the list of serializers,
 * which holds only that one.
 */
package br.gov.eldara.scr2.parsing.serializacao.doc3068;

import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.parsing.parsexml.entidades.doc3068.Op3068;
import br.gov.eldara.scr2.parsing.serializacao.AbstractSerializacao;

import java.util.ArrayList;
import java.util.List;

public class SerializadorDoc3068 {

	/**
	 * Contains only the operation serializer added in the constructor; the close and delete loops
	 * walk this list.
	 */
	private final transient List<AbstractSerializacao> serializadores;
	private final transient SerializacaoOp3068 serializadorOperacao;
	/**
	 * Sixteen column names, matching the order that SerializacaoOp3068.serializar writes its
	 * sixteen fields.
	 */
	private final String cabecalhoArquivoTXT = "DTB|IFN|TP_CLI|CLI|TIP_REP|IDENT_AD|VL_DIV_PAGA|QTD_DIV_PAGA|VL_DIV_ABERTO|QTD_DIV_ABERTO|VL_DIV_1_14|QTD_DIV_1_14|VL_DIV_15_90|QTD_DIV_15_90|VL_DIV_ACIMA_90|QTD_DIV_ACIMA_90";
	
	

	public SerializadorDoc3068(AqrArquivoRecebido aqr) {		
		serializadores = new ArrayList<>();
		serializadorOperacao = new SerializacaoOp3068(aqr);
		// Writing in the constructor puts the header above every operation line.
		serializadorOperacao.getWriter().escreverLinha(cabecalhoArquivoTXT);		
		serializadores.add(serializadorOperacao);
	}

	public void fechaTodosArquivos() {
		for (AbstractSerializacao serializador : serializadores) {
			serializador.fecharArquivo();
		}
	}

	public void deletaTodosArquivos() {
		for (AbstractSerializacao serializador : serializadores) {
			serializador.deletarArquivo();
		}
	}
	
	public void serializarOperacao(Op3068 operacao) {
		serializadorOperacao.serializar(operacao);
	}
}
