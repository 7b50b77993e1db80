/*
 * Builds a Conglomerado3026 from a SAX element's attributes by copying "Cd" into the code and then
 * stamping the line number; when the attributes are null the line number is still set but the code
 * stays null.
 */
package br.gov.eldara.scr2.parsing.parsexml.entidades.doc3026;

import org.xml.sax.Attributes;

public final class FabricaConglomerado3026{
	
	private FabricaConglomerado3026(){
	}
	
	public static Conglomerado3026 criarConglomerado(Attributes atributos, int numeroLinha){
		Conglomerado3026 conglomerado = criarConglomeradoComAtributos(atributos);
		conglomerado.setLinha(numeroLinha);
		return conglomerado;
	}
	
	private static Conglomerado3026 criarConglomeradoComAtributos(Attributes atributos){
		Conglomerado3026 conglomerado = new Conglomerado3026();
		if (atributos != null){
			conglomerado.setCodigo(atributos.getValue("Cd"));
		}
		return conglomerado;
	}
}
