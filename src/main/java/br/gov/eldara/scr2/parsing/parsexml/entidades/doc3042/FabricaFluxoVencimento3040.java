/*
 * Converts the maturity-bucket attributes of one element into a FluxoVencimento. Each attribute
 * named "v" plus a number goes to the setter with the same number; for example, "v165" goes to
 * setVenc165. All of them are parsed with one shared UtilNumero instance.
 */
package br.gov.eldara.scr2.parsing.parsexml.entidades.doc3042;

import br.gov.eldara.scr2.negocio.entidade.FluxoVencimento;
import br.gov.eldara.scr2.util.UtilNumero;

import org.xml.sax.Attributes;

public final class FabricaFluxoVencimento3040 {

    private FabricaFluxoVencimento3040() {
        // Classe com somente métodos estáticos
    }

    public static FluxoVencimento criarFluxoVencimento(final Attributes atributos) {

        final FluxoVencimento fluxoVencimento = new FluxoVencimento();

        // A null attribute set yields a FluxoVencimento with no bucket filled, rather than an
        // exception.
        if (atributos != null) {

            // One UtilNumero instance serves all 31 conversions, instead of a new instance per
            // field as elsewhere in this package.
            final UtilNumero utilNumero = new UtilNumero();

            // The 31 keys are not evenly spaced. They run 20, 40, 60 and 80; then 110 to 190 in
            // tens, with 165 and 175 added; then 199 and 205; then 210 to 260 with 245 and 255;
            // then 270 to 290; and then 310 to 330. There are no 100, 200 or 300 keys. A key
            // absent from the element passes null to getBigDecimal. Adding a bucket needs both a
            // new attribute name here and a matching setter on FluxoVencimento.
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
