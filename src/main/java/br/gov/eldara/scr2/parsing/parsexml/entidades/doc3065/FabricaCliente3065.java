/*
 * Builds a Cli from the attributes of one SAX element and normalizes the client type and
 * identifier as it does so. criarCliente hands the work to criarClienteComAtributos. That method
 * first maps type "3" to "2". For type "2" it then fits the identifier to
 * Constantes.QTD_DE_CARACTER_CODIGO_PESSOA_JURIDICA characters. The type must be normalized first,
 * because the length rule tests the mapped type.
 */
package br.gov.eldara.scr2.parsing.parsexml.entidades.doc3065;

import br.gov.eldara.scr2.parsing.parsexml.entidades.cadastropositivo.Cli;
import br.gov.eldara.scr2.util.Constantes;

import org.apache.commons.lang.StringUtils;
import org.xml.sax.Attributes;

public final class FabricaCliente3065 {

    private static final String TIP_CLI_PF = "1";
    private static final String TIP_CLI_PJ_COMPLETO = "2";
    private static final String TIP_CLI_PJ_RADICAL = "3";

    private FabricaCliente3065() {
    }

    public static Cli criarCliente(final Attributes atributos,
            final int numeroLinha) {
        return criarClienteComAtributos(atributos, numeroLinha);
    }

    private static Cli criarClienteComAtributos(final Attributes atributos,
            final int numeroLinha) {

        final Cli cliente = new Cli();

        // With null attributes the Cli comes back unfilled, without even the line number.
        if (atributos != null) {

            final String tipCli = tratarTipoCliente(atributos
                    .getValue("TipCli"));

            final String idfcCli = tratarDocumentoCliente(tipCli,
                    atributos.getValue("IdfcCli"));

            cliente.setTipCli(tipCli);
            cliente.setIdfcCli(idfcCli);
            cliente.setNumeroLinha(numeroLinha);

        }

        return cliente;

    }

    /**
     * Calls equalsIgnoreCase on the value itself, so the TipCli attribute must be present; any
     * value other than "3" passes through unchanged.
     */
    private static String tratarTipoCliente(final String tipCli) {

        return (tipCli.equalsIgnoreCase(TIP_CLI_PJ_RADICAL)) ? (TIP_CLI_PJ_COMPLETO)
                : (tipCli);

    }

    private static String tratarDocumentoCliente(final String tipCli,
            final String idfcCli) {

        String idfcCliRetorno = idfcCli;

        // Only type "2" is reshaped, and after tratarTipoCliente that also covers an input type of
        // "3". A longer identifier keeps its leftmost characters, and a shorter one is padded with
        // '0' on the left. An identifier exactly as long as the limit, or a null one, is returned
        // as given.
        if (tipCli.equals(TIP_CLI_PJ_COMPLETO) && idfcCli != null) {

            if (idfcCli.length() > Constantes.QTD_DE_CARACTER_CODIGO_PESSOA_JURIDICA) {

                idfcCliRetorno = idfcCli.substring(0, Constantes.QTD_DE_CARACTER_CODIGO_PESSOA_JURIDICA);

            } else if (idfcCli.length() < Constantes.QTD_DE_CARACTER_CODIGO_PESSOA_JURIDICA) {

                idfcCliRetorno = StringUtils.leftPad(idfcCli, Constantes.QTD_DE_CARACTER_CODIGO_PESSOA_JURIDICA, "0");
            }
        }
        return idfcCliRetorno;
    }

    /**
     * Prints the result of tratarDocumentoCliente for a sample seven-character identifier under
     * type "2".
     */
    public static void main(final String[] args) {

        final String cnpjCompleto = "3236536";

        final String cnpjRadical = tratarDocumentoCliente(
                TIP_CLI_PJ_COMPLETO, cnpjCompleto);

        System.out.println("cnpjRadical -> " + cnpjRadical);

    }

}
