/*
 * Builds an aggregate entity when its XML element opens and, when the element closes, hands it to
 * the validator and then to the aggregator, each only if that task is active. The entity and a
 * reading flag live in fields between the two calls, so criarElemento must run before
 * concluirElemento for the same element. Outside code can query both through the getters.
 */
package br.gov.eldara.scr2.parsing.parsexml.doc3042;

import br.gov.eldara.scr2.negocio.entidade.AgrAgregado;
import br.gov.eldara.scr2.negocio.entidade.DreDocResultante;
import br.gov.eldara.scr2.negocio.enums.TipoAcaoCorrecaoParcial;
import br.gov.eldara.scr2.parsing.parsexml.entidades.doc3042.FabricaAgregado3042;

import org.xml.sax.Attributes;

public class ElementoXmlAgregado3042 extends AbstractElementoXml3042 {

    /**
     * Holds the entity from the latest criarElemento. It is not cleared on close, so it stays
     * readable after the element ends.
     */
    private transient AgrAgregado agregado;

    private transient boolean lendoAgregado;

    ElementoXmlAgregado3042(final DreDocResultante pDocResultante, final TarefasProcessamento3042 pTarefas) {
        super(pDocResultante, pTarefas);
    }

    @Override
    public void criarElemento(final Attributes pAmbitoServico, final int pNumeroRemessa, final int pParteRemessa,
            final int pNumeroLinhaTag, final TipoAcaoCorrecaoParcial pTipoAcao) {
        // Set here and cleared on close, so isLendoAgregado is true only while the parser is
        // inside the element.
        lendoAgregado = true;
        agregado =
                FabricaAgregado3042.criarAgregado(docResultante, pAmbitoServico, pNumeroRemessa, pParteRemessa,
                        pNumeroLinhaTag);

    }

    @Override
    public void concluirElemento() {
        lendoAgregado = false;

        if (getTarefas().isValidadorAtivo()) {
            getTarefas().getValidador().validarAgregado(agregado);
        }

        if (getTarefas().isAgregadorAtivo()) {
            getTarefas().getAgregador().agregarAgregado(agregado);
        }

    }

    public AgrAgregado getAgregado() {
        return agregado;
    }

    public boolean isLendoAgregado() {
        return lendoAgregado;
    }

    @Override
    protected void criarElemento(final Attributes attributes, final int pNumeroRemessa, final int pParteRemessa,
                                 final int pNumeroLinhaTag, final TipoAcaoCorrecaoParcial pTipoAcao, final Integer pRank,
                                 final String pMetodologiaApuracaoPDD, final String pMetododologiaDiferenciadaTravessaJE) {
    }
}
