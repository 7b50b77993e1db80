package br.gov.eldara.scr2.parsing.parsexml.entidades.cadastropositivo;

import org.xml.sax.Attributes;

/**
 * Fábrica para entidade Cli
 */
public class FabricaCli {

    /**
     * Construtor privado para evitar instanciação.
     */
    private FabricaCli() {
    }

    /**
     * Cria uma nova Cli a partir do Attributes do xml
     * @param atributos
     * @param numeroLinha
     * @return cli
     */
    public static Cli criarCli(final Attributes atributos, final int numeroLinha) {
        return criarCliComAtributos(atributos, numeroLinha);
    }
    
    private static Cli criarCliComAtributos(final Attributes atributos, final int numeroLinha) {
        Cli cli = new Cli();
        // Null attributes give an empty Cli with null fields and numeroLinha 0, not an exception.
        if (atributos != null) {
            // getValue returns null when the attribute is absent.
            cli.setTipCli(atributos.getValue("TipCli"));
            cli.setIdfcCli(atributos.getValue("IdfcCli"));
            cli.setNumeroLinha(numeroLinha);
        }
        return cli;
    }    
    
}
