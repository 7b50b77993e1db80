/*
 * Turns each <Cli> element into a Cli object and passes it on when the element ends.
 * ContentHandlerDoc3065 registers one instance under the name "Cli", calls iniciarElemento when
 * the tag opens and concluirElemento when it closes, and shares its TarefasProcessamento3065 with
 * this class, so clients see the same stage switches the handler turns off on errors.
 */
package br.gov.eldara.scr2.parsing.parsexml.doc3065;

import br.gov.eldara.scr2.parsing.parsexml.entidades.cadastropositivo.Cli;
import br.gov.eldara.scr2.parsing.parsexml.entidades.doc3065.FabricaCliente3065;

import org.xml.sax.Attributes;

public class ElementoXmlCli3065 extends AbstractElementoXml3065 {

    /**
     * Holds only the most recent client: each new element replaces it, so concluirElemento and
     * getCliente work on the last <Cli> created.
     */
    private transient Cli cliente;

    /**
     * Construtor com parâmetros.
     * 
     * @param tarefas
     *        - objeto que gerencia as tarefas executadas nos elementos
     */
    public ElementoXmlCli3065(final TarefasProcessamento3065 tarefas) {
        super(tarefas);
    }

    /**
     * {@inheritDoc}
     * 
     * @param atributos
     * @param remessa
     * @param parteRemessa
     * @param numeroLinha
     */
    @Override
    public void criarElemento(final Attributes atributos, final int remessa, final int parteRemessa,
            final int numeroLinha) {
        this.cliente = FabricaCliente3065.criarCliente(atributos, numeroLinha);
    }

    @Override
    public void concluirElemento() {

        // The stages are checked on every element because the handler may null the validator or
        // serializer mid-document after an error; later clients then skip that stage.
        if (getTarefas().isValidadorAtivo()) {
            getTarefas().getValidador().validarCliente(this.cliente);
        }

        if (getTarefas().isSerializadorAtivo()) {
            getTarefas().getSerializador().serializarCliente(this.cliente);
        }
    }

    /**
     * Retorna o cliente
     * 
     * @return Retorna o cliente.
     */
    public Cli getCliente() {
        return this.cliente;
    }

    @Override
    protected void criarElemento(final Attributes attributes, final int remessa, final int parteRemessa,
            final int numeroLinha, final Integer tpFundos, final String metodApPE, final String metodDifTJE) {
        // Builds the client exactly as the four-argument overload does; the extra values are not
        // used.
        this.cliente = FabricaCliente3065.criarCliente(attributes, numeroLinha);
    }
}
