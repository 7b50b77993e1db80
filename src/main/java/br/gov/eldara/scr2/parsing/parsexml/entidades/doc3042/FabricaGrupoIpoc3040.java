package br.gov.eldara.scr2.parsing.parsexml.entidades.doc3042;

import br.gov.eldara.scr2.negocio.entidade.GrupoIpoc;

import org.xml.sax.Attributes;

/**
 * Classe respons√°vel pela cria√ß√£o das entidades para o documento 3040
 * 
 * 
 */

public final class FabricaGrupoIpoc3040 {

	private FabricaGrupoIpoc3040() {

	}

	/**
	 * Cria um novo grupo de ipoc com base nos atributos recebidos.
	 * 
	 * @param atributos contendo os atributos lidos do XML
	 * @return novo objeto GrupoIpoc
	 */
	public static GrupoIpoc criarGrupoIpoc(final Attributes atributos, int remessa,
			int parteRemessa, int numeroLinha) {
		final GrupoIpoc grupoIpoc = FabricaGrupoIpoc3040.criarGrupoIpocComAtributos(atributos);
		// The group is built first because the IpocGrp created from the same attributes keeps a
		// reference back to it.
		grupoIpoc.setIpocGrp(FabricaIpocGrp3040.criarIpocGrp(atributos, grupoIpoc, remessa, parteRemessa, numeroLinha));
		return grupoIpoc;
	}

	/**
	 * Cria um novo grupo de ipoc.
	 * 
	 * @param atributos contendo os atributos lidos do XML
	 * @return novo objeto GrupoIpoc
	 */
	private static GrupoIpoc criarGrupoIpocComAtributos(final Attributes atributos) {
		final GrupoIpoc grupoIpoc = new GrupoIpoc();
		// A missing tipo attribute is stored as "0", so the group type is never null.
		String tipo = atributos.getValue("tipo");
		if (tipo == null) {
			tipo = "0";
		}
		grupoIpoc.setTpGrupo(tipo);
		return grupoIpoc;
	}

}
