/*
 * Builds an additional-information record from the element's attributes, links it to the current
 * operation and adds it to that operation's list; closing the element does nothing.
 */
package br.gov.eldara.scr2.parsing.parsexml.doc3040;

import br.gov.eldara.scr2.negocio.entidade.DreDocResultante;
import br.gov.eldara.scr2.negocio.entidade.InfInformacaoAdicional;
import br.gov.eldara.scr2.parsing.parsexml.entidades.doc3040.FabricaInformacaoAdicional3040;

import org.xml.sax.Attributes;

/**
 * Implementação do tratamento para o elemento InfoAdicional no XML.
 * 
 */
public class ElementoXmlInfoAdicional3040
    extends AbstractElementoXml3040 {

    /**
     * Shared operation handler whose current operation is the one each record joins.
     */
    private final transient ElementoXmlEvolucaoOperacao3040 elementoOperacao;

    ElementoXmlInfoAdicional3040(final DreDocResultante docResultante,
        final TarefasProcessamento3040 tarefas, final ElementoXmlEvolucaoOperacao3040 elementoOperacao) {

        super(docResultante, tarefas);

        this.elementoOperacao = elementoOperacao;
    }

    @Override
    public void criarElemento(final Attributes attributes, final int remessa, final int parteRemessa,
        final int numeroLinha) {

        // cria o objeto de InformacaoAdicional  
        final InfInformacaoAdicional inf =
            FabricaInformacaoAdicional3040.criarInformacaoAdicional(this.docResultante, attributes);

        // associa a InfInformacaoAdicional à EopEvolucaoOperacao corrente
        inf.setEopEvolucaoOperacaoEopId(elementoOperacao.getEvolucaoOperacao());

        // The factory is not given the operation, unlike the guarantee and stage factories. So the
        // record gets its back-reference in the line above and its list entry here, both from the
        // same current operation.
        this.elementoOperacao.getEvolucaoOperacao().adicionarInformacaoAdicional(inf);
    }

    @Override
    public void concluirElemento() {
    }

    @Override
    public void criarElemento(final Attributes atributos, final int remessa, final int parteRemessa,
        final int numeroLinha, final Integer tpFundos, final String metodApPE, final String metodDifTJE) {
    }
}
