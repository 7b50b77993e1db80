/*
 * Handles each Cli element. When the element starts, it builds a client from the attributes and
 * line number. When the element ends, it passes that client to the validator and then the
 * serializer, each only while it is still active.
 */
package br.gov.eldara.scr2.parsing.parsexml.doc3045;

import br.gov.eldara.scr2.parsing.parsexml.entidades.doc3045.Cliente3045;
import br.gov.eldara.scr2.parsing.parsexml.entidades.doc3045.FabricaCliente3045;

import org.xml.sax.Attributes;

public class ElementoXmlCliente3045 extends AbstractElementoXml3045 {


    /**
     * Holds only the most recent client, since each start replaces it. If concluirElemento runs
     * before any start, it passes null.
     */
    private transient Cliente3045 cliente;


    public ElementoXmlCliente3045(final TarefasProcessamento3045 tarefas) {
        super(tarefas);
    }


    public void criarElemento(final Attributes atributos, final int remessa,
            final int parteRemessa, final int numeroLinha) {
        cliente = FabricaCliente3045.criarCliente(atributos, numeroLinha);
    }

    public void concluirElemento() {
        if (getTarefas().isValidadorAtivo()) {
            getTarefas().getValidador().validarCliente(cliente);
        }

        if (getTarefas().isSerializadorAtivo()) {
            getTarefas().getSerializador().serializarCliente(cliente);
        }
    }

    public Cliente3045 getCliente() {
        return cliente;
    }

    /**
     * Gives the same result as the four-argument overload; the fund type and the two method
     * strings are ignored.
     */
    @Override
    protected void criarElemento(Attributes attributes, int remessa, int parteRemessa,
            int numeroLinha, Integer tpFundos, String metodApPE, String metodDifTJE) {
        cliente = FabricaCliente3045.criarCliente(attributes, numeroLinha);

    }
}
