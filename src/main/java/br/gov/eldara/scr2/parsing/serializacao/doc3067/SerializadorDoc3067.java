/*
 * Owns the 3067 output file: it opens the score serializer, writes the column header first, then
 * forwards each score to it. Closing or deleting goes through the list, which holds that single
 * serializer.
 */
package br.gov.eldara.scr2.parsing.serializacao.doc3067;

import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.parsing.parsexml.entidades.doc3067.PtScore3067;
import br.gov.eldara.scr2.parsing.serializacao.AbstractSerializacao;

import java.util.ArrayList;
import java.util.List;

public class SerializadorDoc3067 {

	/**
	 * Holds the only serializer created here; fechaTodosArquivos and deletaTodosArquivos act on
	 * this list.
	 */
	private final transient List<AbstractSerializacao> serializadores;
	private final transient SerializacaoPtScore3067 serializadorPtScore;
	/**
	 * Column names in the same order that SerializacaoPtScore3067.serializar writes the values.
	 */
	private final String cabecalhoArquivoTXT = "DTB|IFN|TP_CLI|CLI|NT_SCORE";
	
	

	public SerializadorDoc3067(AqrArquivoRecebido aqr) {		
		serializadores = new ArrayList<>();
		serializadorPtScore = new SerializacaoPtScore3067(aqr);
		// Written in the constructor, so the header line comes before any score line.
		serializadorPtScore.getWriter().escreverLinha(cabecalhoArquivoTXT);		
		serializadores.add(serializadorPtScore);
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
	
	public void serializarPtScore(PtScore3067 ptScore) {
		serializadorPtScore.serializar(ptScore);
	}
}
