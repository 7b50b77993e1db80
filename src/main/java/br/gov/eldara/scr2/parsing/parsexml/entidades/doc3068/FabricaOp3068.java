/*
 * Builds an Op3068 from one SAX element: criarOp copies the element's attributes into a new object
 * and then attaches the given Cli.
 */
package br.gov.eldara.scr2.parsing.parsexml.entidades.doc3068;

import br.gov.eldara.scr2.parsing.parsexml.entidades.cadastropositivo.Cli;

import org.xml.sax.Attributes;

public final class FabricaOp3068 {

    private FabricaOp3068() {
    }

    public static Op3068 criarOp(final Cli cli, final Attributes atributos,
            final int numeroLinha) {
        final Op3068 op3068 = criarOpComAtributos(atributos, numeroLinha);
        // The client is set after the attributes are copied, so it is linked whatever the
        // attributes held.
        op3068.setCliente(cli);
        return op3068;
    }

    private static Op3068 criarOpComAtributos(final Attributes atributos,
            final int numeroLinha) {
        final Op3068 op = new Op3068();

        // Each value is copied as raw text with no parsing. Attributes.getValue returns null for
        // an attribute the element lacks, so that field stays null. With null attributes, only the
        // client is set on the result.
        if (atributos != null) {

            op.setTipRep(atributos.getValue("TipRep"));
            op.setIdentAd(atributos.getValue("IdentAd"));
            op.setVlDivPaga(atributos.getValue("VlDivPaga"));
            op.setQtdDivPaga(atributos.getValue("QtdDivPaga"));
            op.setVlDivAberto(atributos.getValue("VlDivAberto"));
            op.setQtdDivAberto(atributos.getValue("QtdDivAberto"));
            op.setVlDiv15a90(atributos.getValue("VlDiv15a90"));
            op.setQtdDiv15a90(atributos.getValue("QtdDiv15a90"));
            op.setVlDivAcima90(atributos.getValue("VlDivAcima90"));
            op.setQtdDivAcima90(atributos.getValue("QtdDivAcima90"));
            op.setVlDiv1a14(atributos.getValue("VlDiv1a14"));
            op.setQtdDiv1a14(atributos.getValue("QtdDiv1a14"));
            op.setNumeroLinha(numeroLinha);

        }

        return op;
    }

}
