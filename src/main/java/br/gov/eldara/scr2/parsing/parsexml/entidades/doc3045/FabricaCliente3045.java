package br.gov.eldara.scr2.parsing.parsexml.entidades.doc3045;

import org.xml.sax.Attributes;

/**
 * Classe respons√°vel pela cria√ß√£o das entidades para o documento 3045
 * 
 * 
 */
public final class FabricaCliente3045 {

	private FabricaCliente3045() {

	}

	/**
	 * Cria uma nova entidade com base nos atributos recebidos.
	 * 
	 * @param atributos
	 *            objeto contendo os atributos lidos do XML
	 * @return novo objeto
	 */
	public static Cliente3045 criarCliente(final Attributes atributos, int numeroLinha) {
		return FabricaCliente3045.criarClienteComAtributos(atributos,
				numeroLinha);
	}

	/**
	 * Cria uma nova entidade.
	 * 
	 * @param atributos
	 *            objeto contendo os atributos lidos do XML
	 * @return novo objeto
	 */
	private static Cliente3045 criarClienteComAtributos(final Attributes atributos, int numeroLinha) {

		final Cliente3045 cliente = new Cliente3045();
		// With no attributes every field stays null, including numeroLinha, even though a line
		// number was passed in.
		if (atributos != null) {
			cliente.setCodigo(atributos.getValue("Cd"));
			cliente.setTipo(atributos.getValue("Tp"));
			cliente.setAutConsCli(atributos.getValue("AutConsCli"));
			// The line number is stored only alongside the attribute values, so it points back to
			// the XML line of this client.
			cliente.setNumeroLinha(numeroLinha);
		}
		return cliente;

	}

}
