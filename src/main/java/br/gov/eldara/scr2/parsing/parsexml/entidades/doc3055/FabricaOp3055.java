package br.gov.eldara.scr2.parsing.parsexml.entidades.doc3055;

import org.xml.sax.Attributes;

/**
 * Factory for 3055 operations. It reads only the IPOC attribute and the line number of the XML.
 */
public final class FabricaOp3055 {

	private FabricaOp3055() {

	}

	/**
	 * Cria uma nova operacao do documento 3055 com base nos atributos recebidos.
	 * 
	 * @param atributos
	 *            objeto contendo os atributos lidos do XML
	 * @return novo objeto
	 */
	public static Op3055 criarOp(final Attributes atributos, int numeroLinha) {
		return FabricaOp3055
				.criarOpComAtributos(atributos, numeroLinha);
	}

	/**
	 * Cria uma nova entidade.
	 * 
	 * @param atributos
	 *            objeto contendo os atributos lidos do XML
	 * @return novo objeto
	 */
	private static Op3055 criarOpComAtributos(final Attributes atributos,
			int numeroLinha) {

		final Op3055 op = new Op3055();
		if (atributos != null) {
			// The attribute name here is uppercase "IPOC", unlike "ipoc" in the 3040 group item.
			op.setIpoc(atributos.getValue("IPOC"));
			// The line number is set only when attributes are present.
			op.setNumeroLinha(numeroLinha);
		}
		return op;

	}

}
