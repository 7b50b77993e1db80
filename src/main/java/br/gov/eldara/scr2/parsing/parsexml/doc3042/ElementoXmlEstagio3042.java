/*
 * Builds a stage entry for the current operation and appends it to that operation. It reaches the
 * operation indirectly, through the Res4966 element's operation element, so an operation element
 * must have opened an operation before this element starts. Nothing happens on close.
 */
package br.gov.eldara.scr2.parsing.parsexml.doc3042;

import br.gov.eldara.scr2.negocio.entidade.DreDocResultante;
import br.gov.eldara.scr2.negocio.entidade.EifEstagioInstrumentoFinanceiro;
import br.gov.eldara.scr2.negocio.enums.TipoAcaoCorrecaoParcial;
import br.gov.eldara.scr2.parsing.parsexml.entidades.doc3040.FabricaEstagio3040;

import org.xml.sax.Attributes;

public class ElementoXmlEstagio3042 extends AbstractElementoXml3042 {

    private final transient ElementoXmlContInstrumentosFinanceirosRes49663042 elementoContInstFinRes4966;

    ElementoXmlEstagio3042(final DreDocResultante pDocResultante, final TarefasProcessamento3042 pTarefas,
            final ElementoXmlContInstrumentosFinanceirosRes49663042 pElementoContInstFinRes4966) {
        super(pDocResultante, pTarefas);
        elementoContInstFinRes4966 = pElementoContInstFinRes4966;
    }

    @Override
    public void criarElemento(final Attributes attributes, final int pNumeroRemessa, final int pParteRemessa,
                              final int pNumeroLinhaTag, final TipoAcaoCorrecaoParcial pTipoAcao) {
        // The factory receives the operation as well as the attributes. The same operation then
        // gets the item through adicionarEstagio, so repeated stage elements accumulate rather
        // than replace each other.
        final EifEstagioInstrumentoFinanceiro item =
            FabricaEstagio3040.criarEstagio(elementoContInstFinRes4966.getElementoOperacao().getEvolucaoOperacao(),
                docResultante, attributes);
        elementoContInstFinRes4966.getElementoOperacao().getEvolucaoOperacao().adicionarEstagio(item);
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
