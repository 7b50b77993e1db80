/*
 * Builds an IpocGrp for a given GrupoIpoc and copies its ipoc attribute. The public method only
 * delegates to the private builder.
 */
package br.gov.eldara.scr2.parsing.parsexml.entidades.doc3040;

import br.gov.eldara.scr2.negocio.entidade.GrupoIpoc;
import br.gov.eldara.scr2.negocio.entidade.IpocGrp;

import org.xml.sax.Attributes;

public final class FabricaIpocGrp3040
{

    private FabricaIpocGrp3040() 
    {
    }
    
    public static IpocGrp criarIpocGrp(final Attributes atributos, final GrupoIpoc grpIpoc,
    		final int remessa, final int parteRemessa, final int numeroLinha)
    {
    	return criarIpocGrpComAtributos(atributos, grpIpoc, remessa, parteRemessa, numeroLinha);
    }

    private static IpocGrp criarIpocGrpComAtributos(final Attributes atributos, final GrupoIpoc grpIpoc,
    		final int remessa, final int parteRemessa, final int numeroLinha)
    {
    	final IpocGrp ipocGrp = new IpocGrp();
        // The group link is set before the null check, so even an IpocGrp built without attributes
        // points to its group.
        ipocGrp.setGrpIpoc(grpIpoc);
        
    	if (atributos == null)
        {
            return ipocGrp;
        }
        
    	// The lowercase ipoc attribute is stored untrimmed.
    	ipocGrp.setIpoc(atributos.getValue("ipoc"));
        
        return ipocGrp;
    }
}
