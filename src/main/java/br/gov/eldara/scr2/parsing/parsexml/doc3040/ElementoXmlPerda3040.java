/*
 * Builds a loss record from the element's attributes and adds it to the operation reached through
 * the ContInstrumentosFinanceirosRes4966 handler; closing the element does nothing.
 */
package br.gov.eldara.scr2.parsing.parsexml.doc3040;

import br.gov.eldara.scr2.negocio.entidade.DreDocResultante;
import br.gov.eldara.scr2.negocio.entidade.PifPerdaInstrumentoFinanceiro;
import br.gov.eldara.scr2.parsing.parsexml.entidades.doc3040.FabricaPerda3040;

import org.xml.sax.Attributes;

/**
 * Implementação do tratamento para o elemento Perda no XML.
 *
 */
public class ElementoXmlPerda3040
    extends AbstractElementoXml3040 {

    /**
     * Gives access to the operation handler; each loss goes to the operation that is current when
     * criarElemento runs.
     */
    private final transient ElementoXmlContInstrumentosFinanceirosRes49663040 elementoContInstFinRes4966;

    ElementoXmlPerda3040(final DreDocResultante docResultante,
        final TarefasProcessamento3040 tarefas,
        final ElementoXmlContInstrumentosFinanceirosRes49663040 elementoContInstFinRes4966) {

        super(docResultante, tarefas);

        this.elementoContInstFinRes4966 = elementoContInstFinRes4966;
    }

    @Override
    public void criarElemento(final Attributes attributes, final int remessa, final int parteRemessa,
        final int numeroLinha) {

        final PifPerdaInstrumentoFinanceiro item =
            FabricaPerda3040.criarPerda(this.elementoContInstFinRes4966.getElementoOperacao().getEvolucaoOperacao(), this.docResultante, attributes);

        // The factory gets the operation for the back-reference, and then the operation adds the
        // item to its loss list. With no operation read yet, the operation is null and this line
        // would throw NullPointerException.
        this.elementoContInstFinRes4966.getElementoOperacao().getEvolucaoOperacao().adicionarPerda(item);
    }

    @Override
    public void concluirElemento() {
    }

    @Override
    public void criarElemento(final Attributes atributos, final int remessa, final int parteRemessa,
        final int numeroLinha, final Integer tpFundos, final String metodApPE, final String metodDifTJE) {
    }
}
