/*
 * Builds one stage record from the element's attributes and attaches it to the operation currently
 * being read. The operation is reached through the ContInstrumentosFinanceirosRes4966 handler and
 * its operation handler, and closing the element does nothing.
 */
package br.gov.eldara.scr2.parsing.parsexml.doc3040;

import br.gov.eldara.scr2.negocio.entidade.DreDocResultante;
import br.gov.eldara.scr2.negocio.entidade.EifEstagioInstrumentoFinanceiro;
import br.gov.eldara.scr2.parsing.parsexml.entidades.doc3040.FabricaEstagio3040;

import org.xml.sax.Attributes;

/**
 * Implementação do tratamento para o elemento Estagio no XML.
 * 
 */
public class ElementoXmlEstagio3040
    extends AbstractElementoXml3040 {

    /**
     * Used only to reach the current operation; the stage joins whatever operation that handler
     * holds when criarElemento runs.
     */
    private final transient ElementoXmlContInstrumentosFinanceirosRes49663040 elementoContInstFinRes4966;

    ElementoXmlEstagio3040(final DreDocResultante docResultante,
        final TarefasProcessamento3040 tarefas,
        final ElementoXmlContInstrumentosFinanceirosRes49663040 elementoContInstFinRes4966) {

        super(docResultante, tarefas);

        this.elementoContInstFinRes4966 = elementoContInstFinRes4966;
    }

    @Override
    public void criarElemento(final Attributes attributes, final int remessa, final int parteRemessa,
        final int numeroLinha) {

        final EifEstagioInstrumentoFinanceiro item =
            FabricaEstagio3040.criarEstagio(this.elementoContInstFinRes4966.getElementoOperacao()
                .getEvolucaoOperacao(), this.docResultante, attributes);

        // The factory gets the operation so the stage can point back to it, and then the operation
        // adds the stage to its own list. Before any operation has been read, getEvolucaoOperacao
        // returns null and this line would throw NullPointerException.
        this.elementoContInstFinRes4966.getElementoOperacao().getEvolucaoOperacao().adicionarEstagio(item);
    }

    @Override
    public void concluirElemento() {
    }

    @Override
    public void criarElemento(final Attributes atributos, final int remessa, final int parteRemessa,
        final int numeroLinha, final Integer tpFundos, final String metodApPE, final String metodDifTJE) {
    }
}
