/*
 * Builds a Participante3026 from a SAX element's attributes: "Cd" becomes the code and "Tp" is
 * mapped through TipoCliente.get. The line number is set afterwards in criarParticipante, so it is
 * filled even when the attributes are null.
 */
package br.gov.eldara.scr2.parsing.parsexml.entidades.doc3026;

import br.gov.eldara.scr2.negocio.enums.TipoCliente;

import org.xml.sax.Attributes;

public final class FabricaParticipante3026{
	
	private FabricaParticipante3026(){
	}
	
	public static Participante3026 criarParticipante(Attributes atributos, int numeroLinha){
		Participante3026 participante = criarParticipanteComAtributos(atributos);
		participante.setNumeroLinha(numeroLinha);
		return participante;
	}
	
	private static Participante3026 criarParticipanteComAtributos(Attributes atributos){
		Participante3026 participante = new Participante3026();
		if (atributos != null){
			participante.setCodigo(atributos.getValue("Cd"));
			participante.setTipo(TipoCliente.get(atributos.getValue("Tp")));
		}
		return participante;
	}
}
