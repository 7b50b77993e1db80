/*
 * Builds the name of the restriction response file and hands it to the ArquivoSerializado
 * constructor. The name joins the ARQUIVO_RLA serialization directory, "SCR2.RESPOSTA", a prefix
 * made from the receiving institution's key and the protocol, and "txt", with dots between the
 * last three parts.
 */
package br.gov.eldara.scr2.parsing.serializacao.docrla;

import br.gov.eldara.scr2.excecao.ExcecaoInfraScr;
import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.enums.TipoDocumento;
import br.gov.eldara.scr2.parsing.serializacao.ArquivoSerializado;
import br.gov.eldara.scr2.parsing.serializacao.SerializadorWriter;

public class ArquivoRLASerializado extends ArquivoSerializado {

	private static final String PREFIXO_ARQUIVO = "SCR2.RESPOSTA";
	private static final String EXTENSAO = "txt";
	
	public ArquivoRLASerializado(final AqrArquivoRecebido arquivo) throws ExcecaoInfraScr {
		super(getNomeArquivo(arquivo));
	}

	private static String getName(final String prefixoNome)
			throws ExcecaoInfraScr {
		// No separator is inserted between the directory returned by getDirBaseSerializacao and
		// PREFIXO_ARQUIVO.
		return String
				.format("%s%s.%s.%s", SerializadorWriter
						.getDirBaseSerializacao(TipoDocumento.ARQUIVO_RLA),
						PREFIXO_ARQUIVO, prefixoNome, EXTENSAO);
	}

	private static String getPrefixoNomeArquivo(final AqrArquivoRecebido aqr, final String protocolo){
		// %08d zero-pads the institution key to eight digits, and %8s left-pads the protocol with
		// spaces to width eight without cutting longer values; key 123 and protocol "4567" give
		// "00000123.    4567".
		return String.format("%08d.%8s", aqr.getInstituicaoFinanceira().getPk(),
				protocolo);
	}

	private static String getNomeArquivo(final AqrArquivoRecebido aqr) throws ExcecaoInfraScr {
		return getName(getPrefixoNomeArquivo(aqr, aqr.getProtocoloTrim()));
	}
}
