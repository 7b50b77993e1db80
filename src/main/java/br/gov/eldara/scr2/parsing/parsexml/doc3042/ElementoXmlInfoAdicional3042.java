/*
 * Builds an additional-information record from an element's attributes and ties it to the
 * operation currently held by the operation element. It keeps no state of its own and does nothing
 * on close.
 */
package br.gov.eldara.scr2.parsing.parsexml.doc3042;

import br.gov.eldara.scr2.negocio.entidade.DreDocResultante;
import br.gov.eldara.scr2.negocio.entidade.InfInformacaoAdicional;
import br.gov.eldara.scr2.negocio.enums.TipoAcaoCorrecaoParcial;
import br.gov.eldara.scr2.parsing.parsexml.entidades.doc3042.FabricaInformacaoAdicional3042;

import org.xml.sax.Attributes;

public class ElementoXmlInfoAdicional3042 extends AbstractElementoXml3042 {

    private final transient ElementoXmlEvolucaoOperacao3042 elementoOperacao;

    ElementoXmlInfoAdicional3042(final DreDocResultante pDocResultante, final TarefasProcessamento3042 pTarefas,
            final ElementoXmlEvolucaoOperacao3042 pElementoOperacao) {
        super(pDocResultante, pTarefas);
        elementoOperacao = pElementoOperacao;
    }

    @Override
    public void criarElemento(final Attributes attributes, final int pNumeroRemessa, final int pParteRemessa,
                              final int pNumeroLinhaTag, final TipoAcaoCorrecaoParcial pTipoAcao) {

        // The factory receives only the result document and the attributes. The shipment, part,
        // line and action arguments are not used.
        final InfInformacaoAdicional inf =
            FabricaInformacaoAdicional3042.criarInformacaoAdicional(docResultante,
                attributes);
        // The record is linked to its operation before being added to it, so both sides of the
        // relation refer to each other. The operation must already exist, or this throws
        // NullPointerException.
        inf.setEopEvolucaoOperacaoEopId(this.elementoOperacao.getEvolucaoOperacao());

        elementoOperacao.getEvolucaoOperacao().adicionarInformacaoAdicional(inf);

    }

    @Override
    public void concluirElemento() {
    }

    @Override
    protected void criarElemento(final Attributes attributes, final int pNumeroRemessa, final int pParteRemessa,
                                 final int pNumeroLinhaTag, final TipoAcaoCorrecaoParcial pTipoAcao, final Integer pRank,
                                 final String pMetodologiaApuracaoPDD,
                                 final String pMetododologiaDiferenciadaTravessaJE) {
    }
}
