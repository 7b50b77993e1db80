/*
 * Builds a GrupoIpoc and its single IpocGrp from the same attributes and links them both ways: the
 * group holds the IpocGrp, and the IpocGrp refers back to the group.
 */
package br.gov.eldara.scr2.parsing.parsexml.entidades.doc3040;

import br.gov.eldara.scr2.negocio.entidade.GrupoIpoc;

import org.xml.sax.Attributes;

public final class FabricaGrupoIpoc3040
{

    private FabricaGrupoIpoc3040() 
    {
    }

    public static GrupoIpoc criarGrupoIpoc(final Attributes atributos, final int remessa, 
    		final int parteRemessa, final int numeroLinha)
    {
    	final GrupoIpoc grupoIpoc = criarGrupoIpocComAtributos(atributos);
    	grupoIpoc.setIpocGrp(
    			FabricaIpocGrp3040.criarIpocGrp(atributos, grupoIpoc, remessa, parteRemessa, numeroLinha));
    	
        return grupoIpoc;
    }

    private static GrupoIpoc criarGrupoIpocComAtributos(final Attributes atributos)
    {
    	final GrupoIpoc grupoIpoc = new GrupoIpoc();
    	// atributos must be non-null here. When the tipo attribute is absent, the group type
    	// defaults to "0".
    	String tipo = atributos.getValue("tipo");
   
    	if (tipo == null)
        {
            tipo = "0";
        }
    	grupoIpoc.setTpGrupo(tipo);

        return grupoIpoc;
    }
}
