/*
 * Builds a FluxoVencimento from the attributes of one element, copying each attribute named v plus
 * a number into the setVenc setter with the same number. There are 31 such pairs, from v20 to
 * v330, and the entity gets no parent link, id or database code here.
 */
package br.gov.eldara.scr2.parsing.parsexml.entidades.doc3040;

import br.gov.eldara.scr2.negocio.entidade.FluxoVencimento;
import br.gov.eldara.scr2.util.UtilNumero;

import org.xml.sax.Attributes;

public final class FabricaFluxoVencimento3040
{
    private FabricaFluxoVencimento3040() {
    }
    
    /**
     * Returns an empty FluxoVencimento when atributos is null, so callers always receive a
     * non-null object.
     */
    public static FluxoVencimento criarFluxoVencimento(Attributes atributos)
    {
        FluxoVencimento fluxoVencimento = new FluxoVencimento();
        if (atributos != null)
        {
            // One UtilNumero instance serves all the conversions below.
            UtilNumero utilNumero = new UtilNumero();
            
            // Each value goes through UtilNumero.getBigDecimal. An attribute absent from the
            // element makes SAX getValue return null, and the setter receives whatever
            // getBigDecimal gives for null. A new field needs its own name and setter pair here,
            // for example v165 into setVenc165.
            fluxoVencimento.setVenc20(utilNumero.getBigDecimal(atributos.getValue("v20")));
            fluxoVencimento.setVenc40(utilNumero.getBigDecimal(atributos.getValue("v40")));
            fluxoVencimento.setVenc60(utilNumero.getBigDecimal(atributos.getValue("v60")));
            fluxoVencimento.setVenc80(utilNumero.getBigDecimal(atributos.getValue("v80")));
            fluxoVencimento.setVenc110(utilNumero.getBigDecimal(atributos.getValue("v110")));
            fluxoVencimento.setVenc120(utilNumero.getBigDecimal(atributos.getValue("v120")));
            fluxoVencimento.setVenc130(utilNumero.getBigDecimal(atributos.getValue("v130")));
            fluxoVencimento.setVenc140(utilNumero.getBigDecimal(atributos.getValue("v140")));
            fluxoVencimento.setVenc150(utilNumero.getBigDecimal(atributos.getValue("v150")));
            fluxoVencimento.setVenc160(utilNumero.getBigDecimal(atributos.getValue("v160")));
            fluxoVencimento.setVenc165(utilNumero.getBigDecimal(atributos.getValue("v165")));
            fluxoVencimento.setVenc170(utilNumero.getBigDecimal(atributos.getValue("v170")));
            fluxoVencimento.setVenc175(utilNumero.getBigDecimal(atributos.getValue("v175")));
            fluxoVencimento.setVenc180(utilNumero.getBigDecimal(atributos.getValue("v180")));
            fluxoVencimento.setVenc190(utilNumero.getBigDecimal(atributos.getValue("v190")));
            // The numbers are not evenly spaced, so each name must be copied exactly rather than
            // derived by a step: v190 is followed by v199, then v205, then v210.
            fluxoVencimento.setVenc199(utilNumero.getBigDecimal(atributos.getValue("v199")));
            fluxoVencimento.setVenc205(utilNumero.getBigDecimal(atributos.getValue("v205")));
            fluxoVencimento.setVenc210(utilNumero.getBigDecimal(atributos.getValue("v210")));
            fluxoVencimento.setVenc220(utilNumero.getBigDecimal(atributos.getValue("v220")));
            fluxoVencimento.setVenc230(utilNumero.getBigDecimal(atributos.getValue("v230")));
            fluxoVencimento.setVenc240(utilNumero.getBigDecimal(atributos.getValue("v240")));
            fluxoVencimento.setVenc245(utilNumero.getBigDecimal(atributos.getValue("v245")));
            fluxoVencimento.setVenc250(utilNumero.getBigDecimal(atributos.getValue("v250")));
            fluxoVencimento.setVenc255(utilNumero.getBigDecimal(atributos.getValue("v255")));
            fluxoVencimento.setVenc260(utilNumero.getBigDecimal(atributos.getValue("v260")));
            fluxoVencimento.setVenc270(utilNumero.getBigDecimal(atributos.getValue("v270")));
            fluxoVencimento.setVenc280(utilNumero.getBigDecimal(atributos.getValue("v280")));
            fluxoVencimento.setVenc290(utilNumero.getBigDecimal(atributos.getValue("v290")));
            fluxoVencimento.setVenc310(utilNumero.getBigDecimal(atributos.getValue("v310")));
            fluxoVencimento.setVenc320(utilNumero.getBigDecimal(atributos.getValue("v320")));
            fluxoVencimento.setVenc330(utilNumero.getBigDecimal(atributos.getValue("v330")));
        }
        return fluxoVencimento;
    }

}
