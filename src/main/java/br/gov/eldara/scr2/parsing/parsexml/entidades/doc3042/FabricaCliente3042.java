/*
 * Builds a CliCliente from a client element's attributes and attaches its evolution record, which
 * FabricaEvolucaoCliente3040 creates from the same attributes. The client is filled first because
 * the evolution record is constructed around it. The evolution record then receives the resulting
 * document and the correction action read from "TipoAcao".
 */
package br.gov.eldara.scr2.parsing.parsexml.entidades.doc3042;

import br.gov.eldara.scr2.negocio.entidade.CliCliente;
import br.gov.eldara.scr2.negocio.entidade.DreDocResultante;
import br.gov.eldara.scr2.negocio.enums.TipoAcaoCorrecaoParcial;
import br.gov.eldara.scr2.negocio.enums.TipoCliente;

import org.xml.sax.Attributes;

public final class FabricaCliente3042 {

    private FabricaCliente3042() {
        // Classe com somente métodos estáticos
    }

    public static CliCliente criarCliente(final DreDocResultante docResultante, final Attributes atributos,
            final int remessa, final int parteRemessa, final int numeroLinha, final TipoAcaoCorrecaoParcial tipoAcao) {

        // Code and type must be set before the evolution record is created, because that record is
        // built from this client object.
        final CliCliente cliente = criarClienteComAtributos(atributos);

        cliente.setEvolucaoCliente(FabricaEvolucaoCliente3040.criarEvolucaoCliente(docResultante, cliente,
                atributos, remessa, parteRemessa, numeroLinha));

        cliente.getEvolucaoCliente().setDocResultante(docResultante);
        cliente.getEvolucaoCliente().setTipoAcao(TipoAcaoCorrecaoParcial.getValue(atributos.getValue("TipoAcao")));

        return cliente;
    }

    /**
     * Método que realiza o parse dos atributos.
     * 
     * @param atributos
     * @return
     */
    private static CliCliente criarClienteComAtributos(final Attributes atributos) {

        final CliCliente cliente = new CliCliente();

        if (atributos != null) {
            cliente.setCodigo(atributos.getValue("Cd"));
            cliente.setTipo(TipoCliente.get(atributos.getValue("Tp")));
            // Classification validation is switched off for every client parsed from non-null
            // attributes.
            cliente.setValidaClassificacao(false);
        }

        return cliente;
    }
}
