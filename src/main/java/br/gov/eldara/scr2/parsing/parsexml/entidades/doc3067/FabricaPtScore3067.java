/*
 * Builds a PtScore3067 from the NtScore attribute of one SAX element and links it to the Cli
 * passed in.
 */
package br.gov.eldara.scr2.parsing.parsexml.entidades.doc3067;

import br.gov.eldara.scr2.parsing.parsexml.entidades.cadastropositivo.Cli;

import org.xml.sax.Attributes;

public class FabricaPtScore3067 {

    private FabricaPtScore3067() {
    }

    public static PtScore3067 criarPtScore(final Cli cliente,
            final Attributes atributos, final int numeroLinha) {

        final PtScore3067 ptScore = criarPtScoreComAtributos(atributos,
                numeroLinha);
        // The client is attached even when the attributes were null, while NtScore and the line
        // number are set only when attributes are present.
        ptScore.setCliente(cliente);

        return ptScore;
    }

    private static PtScore3067 criarPtScoreComAtributos(
            final Attributes atributos, final int numeroLinha) {

        final PtScore3067 ptScore = new PtScore3067();

        if (atributos != null) {

            ptScore.setNtScore(atributos.getValue("NtScore"));
            ptScore.setNumeroLinha(numeroLinha);

        }
        return ptScore;

    }

}
