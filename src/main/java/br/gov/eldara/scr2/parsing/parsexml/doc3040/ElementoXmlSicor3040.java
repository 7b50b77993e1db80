/*
 * Builds the SICOR information from the element's attributes and sets it on the current operation;
 * closing the element does nothing.
 */
package br.gov.eldara.scr2.parsing.parsexml.doc3040;

import br.gov.eldara.scr2.negocio.entidade.DreDocResultante;
import br.gov.eldara.scr2.negocio.entidade.SicInformacaoSicor;
import br.gov.eldara.scr2.parsing.parsexml.entidades.doc3040.FabricaSicor3040;

import org.xml.sax.Attributes;

public class ElementoXmlSicor3040
    extends AbstractElementoXml3040 {

    /**
     * Operation handler whose current operation receives the record.
     */
    private final transient ElementoXmlEvolucaoOperacao3040 elementoOperacao;

    ElementoXmlSicor3040(final DreDocResultante docResultante,
        final TarefasProcessamento3040 tarefas, final ElementoXmlEvolucaoOperacao3040 elementoOperacao) {

        super(docResultante, tarefas);

        this.elementoOperacao = elementoOperacao;
    }

    @Override
    public void criarElemento(final Attributes attributes, final int remessa, final int parteRemessa,
        final int numeroLinha) {

        final SicInformacaoSicor informacaoSicor =
            FabricaSicor3040.criarInformacaoSicor(this.docResultante, attributes);

        // This is a setter, not a list add, so a second such element inside the same operation
        // replaces the first. The factory gets no operation, so no back-reference is set.
        this.elementoOperacao.getEvolucaoOperacao().setInformacaoSicor(informacaoSicor);
    }

    @Override
    public void concluirElemento() {
    }

    @Override
    public void criarElemento(final Attributes atributos, final int remessa, final int parteRemessa,
        final int numeroLinha, final Integer tpFundos, final String metodApPE, final String metodDifTJE) {
    }

}
