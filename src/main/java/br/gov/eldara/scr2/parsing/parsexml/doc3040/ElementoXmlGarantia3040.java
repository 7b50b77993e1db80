/*
 * Builds a guarantee from the element's attributes and adds it to the operation currently held by
 * the operation handler; closing the element needs no work.
 */
package br.gov.eldara.scr2.parsing.parsexml.doc3040;

import br.gov.eldara.scr2.negocio.entidade.DreDocResultante;
import br.gov.eldara.scr2.parsing.parsexml.entidades.doc3040.FabricaGarantia3040;

import org.xml.sax.Attributes;

/**
 * Implementação do tratamento para o elemento Garantia no XML.
 * 
 */
public class ElementoXmlGarantia3040
    extends AbstractElementoXml3040 {

    private final transient ElementoXmlEvolucaoOperacao3040 elementoOperacao;

    ElementoXmlGarantia3040(final DreDocResultante docResultante,
        final TarefasProcessamento3040 tarefas, final ElementoXmlEvolucaoOperacao3040 elementoOperacao) {
        super(docResultante, tarefas);
        this.elementoOperacao = elementoOperacao;
    }

    @Override
    public void criarElemento(final Attributes attributes, final int remessa, final int parteRemessa,
        final int numeroLinha) {

        // The factory receives the same operation the guarantee is added to, so the link runs both
        // ways. A guarantee read before any operation would meet a null operation here.
        this.elementoOperacao.getEvolucaoOperacao().adicionarGarantia(FabricaGarantia3040.criarGarantia(
            this.elementoOperacao.getEvolucaoOperacao(), this.docResultante, attributes));
    }

    @Override
    public void concluirElemento() {
    }

    @Override
    public void criarElemento(final Attributes atributos, final int remessa, final int parteRemessa,
        final int numeroLinha, final Integer tpFundos, final String metodApPE, final String metodDifTJE) {
    }
}
