package br.gov.eldara.scr2.parsing.parsexml.entidades.doc3042;

import br.gov.eldara.scr2.negocio.entidade.GrupoIpoc;
import br.gov.eldara.scr2.negocio.entidade.IpocGrp;

import org.xml.sax.Attributes;

/**
 * Classe respons√°vel pela cria√ß√£o das entidades para o documento 3040
 * 
 * 
 */

public final class FabricaIpocGrp3040 {

	private FabricaIpocGrp3040() {

	}

	/**
	 * Cria um novo ipoc por grupo com base nos atributos recebidos.
	 * 
	 * @param atributos contendo os atributos lidos do XML
	 * @return novo objeto IpocGrp
	 */
	public static IpocGrp criarIpocGrp(final Attributes atributos, GrupoIpoc grpIpoc,
			int remessa, int parteRemessa, int numeroLinha) {
		return FabricaIpocGrp3040.criarIpocGrpComAtributos(atributos, grpIpoc, remessa, parteRemessa,
				numeroLinha);
	}

	/**
	 * Cria um novo ipoc por grupo.
	 * 
	 * @param atributos contendo os atributos lidos do XML
	 * @return novo objeto IpocGrp
	 */
	private static IpocGrp criarIpocGrpComAtributos(final Attributes atributos, GrupoIpoc grpIpoc,
			int remessa, int parteRemessa, int numeroLinha) {
		final IpocGrp ipocGrp = new IpocGrp();
		// The group link is set before the null check, so even without attributes the returned
		// item belongs to its group.
		ipocGrp.setGrpIpoc(grpIpoc);
		if (atributos == null) {
			return ipocGrp;
		}
		// The attribute name is lowercase "ipoc". SAX names are case-sensitive, so "IPOC" would
		// not match.
		ipocGrp.setIpoc(atributos.getValue("ipoc"));
		return ipocGrp;
	}

}
