/*
 * Builds a loss entry for the current operation and appends it to that operation. Like the stage
 * element, it reaches the operation through the Res4966 element's operation element, so an
 * operation must be open when this element starts. Nothing happens on close.
 */
package br.gov.eldara.scr2.parsing.parsexml.doc3042;

import br.gov.eldara.scr2.negocio.entidade.DreDocResultante;
import br.gov.eldara.scr2.negocio.entidade.PifPerdaInstrumentoFinanceiro;
import br.gov.eldara.scr2.negocio.enums.TipoAcaoCorrecaoParcial;
import br.gov.eldara.scr2.parsing.parsexml.entidades.doc3040.FabricaPerda3040;

import org.xml.sax.Attributes;

public class ElementoXmlPerda3042 extends AbstractElementoXml3042 {

    private final transient ElementoXmlContInstrumentosFinanceirosRes49663042 elementoContInstFinRes4966;

    ElementoXmlPerda3042(final DreDocResultante pDocResultante, final TarefasProcessamento3042 pTarefas,
            final ElementoXmlContInstrumentosFinanceirosRes49663042 pElementoContInstFinRes4966) {
        super(pDocResultante, pTarefas);
        elementoContInstFinRes4966 = pElementoContInstFinRes4966;
    }

    @Override
    public void criarElemento(final Attributes attributes, final int pNumeroRemessa, final int pParteRemessa,
                              final int pNumeroLinhaTag, final TipoAcaoCorrecaoParcial pTipoAcao) {
        // The factory receives the operation and the attributes, then adicionarPerda appends the
        // result. Several loss elements in one operation therefore accumulate, and a null
        // operation throws NullPointerException.
        final PifPerdaInstrumentoFinanceiro item =
            FabricaPerda3040.criarPerda(elementoContInstFinRes4966.getElementoOperacao().getEvolucaoOperacao(),
                docResultante, attributes);
        elementoContInstFinRes4966.getElementoOperacao().getEvolucaoOperacao().adicionarPerda(item);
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
