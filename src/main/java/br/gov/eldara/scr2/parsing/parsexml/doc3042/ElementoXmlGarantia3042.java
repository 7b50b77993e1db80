/*
 * Builds a guarantee from an element's attributes and appends it to the operation currently held
 * by the operation element passed in. A guarantee element therefore only works while an operation
 * is open. Nothing happens on close.
 */
package br.gov.eldara.scr2.parsing.parsexml.doc3042;

import br.gov.eldara.scr2.negocio.entidade.DreDocResultante;
import br.gov.eldara.scr2.negocio.enums.TipoAcaoCorrecaoParcial;
import br.gov.eldara.scr2.parsing.parsexml.entidades.doc3042.FabricaGarantia3042;

import org.xml.sax.Attributes;

public class ElementoXmlGarantia3042 extends AbstractElementoXml3042 {

    private final transient ElementoXmlEvolucaoOperacao3042 elementoOperacao;

    ElementoXmlGarantia3042(final DreDocResultante pDocResultante, final TarefasProcessamento3042 pTarefas,
            final ElementoXmlEvolucaoOperacao3042 pElementoOperacao) {
        super(pDocResultante, pTarefas);
        elementoOperacao = pElementoOperacao;
    }

    @Override
    public void criarElemento(final Attributes attributes, final int pNumeroRemessa, final int pParteRemessa,
                              final int pNumeroLinhaTag, final TipoAcaoCorrecaoParcial pTipoAcao) {

        // The operation is read twice from the same field, once for the factory and once to add
        // the result. Because the result is added, several guarantees in one operation accumulate.
        elementoOperacao.getEvolucaoOperacao().adicionarGarantia(
            FabricaGarantia3042.criarGarantia(elementoOperacao.getEvolucaoOperacao(), docResultante,
                attributes));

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
