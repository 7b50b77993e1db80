/*
 * Builds the Res4966 variant of the financial-instruments record from an element's attributes and
 * sets it on the operation currently held by the shared operation element. It also exposes that
 * operation element, so the stage and loss elements, which receive this object, can reach the same
 * current operation through it. It does nothing on close.
 */
package br.gov.eldara.scr2.parsing.parsexml.doc3042;

import br.gov.eldara.scr2.negocio.entidade.ContInstrumentosFinanceirosRes4966;
import br.gov.eldara.scr2.negocio.entidade.DreDocResultante;
import br.gov.eldara.scr2.negocio.enums.TipoAcaoCorrecaoParcial;
import br.gov.eldara.scr2.parsing.parsexml.entidades.doc3040.FabricaContInstrumentosFinanceiros3040;

import org.xml.sax.Attributes;

public class ElementoXmlContInstrumentosFinanceirosRes49663042 extends
        AbstractElementoXml3042 {

    private final transient ElementoXmlEvolucaoOperacao3042 elementoOperacao;

    ElementoXmlContInstrumentosFinanceirosRes49663042(final DreDocResultante pDocResultante,
            final TarefasProcessamento3042 pTarefas,
            final ElementoXmlEvolucaoOperacao3042 pElementoOperacao) {
        super(pDocResultante, pTarefas);
        elementoOperacao = pElementoOperacao;
    }

    @Override
    public void criarElemento(final Attributes attributes, final int pNumeroRemessa,
                              final int pParteRemessa, final int pNumeroLinhaTag,
                              final TipoAcaoCorrecaoParcial pTipoAcao) {
        final ContInstrumentosFinanceirosRes4966 iten =
            FabricaContInstrumentosFinanceiros3040.criarInformacaoContInstrumentosFinanceirosRes4966(docResultante,
                attributes);
        // The record is set rather than added, so a repeated element within one operation replaces
        // the earlier record. An operation must already be open, otherwise the null operation
        // throws NullPointerException.
        elementoOperacao.getEvolucaoOperacao().setContInstrumentosFinanceirosRes4966(iten);

    }

    @Override
    public void concluirElemento() {
    }

    /**
     * The stage and loss elements use this to reach the current operation.
     */
    public ElementoXmlEvolucaoOperacao3042 getElementoOperacao() {
        return elementoOperacao;
    }

    @Override
    protected void criarElemento(final Attributes attributes, final int pNumeroRemessa, final int pParteRemessa,
                                 final int pNumeroLinhaTag, final TipoAcaoCorrecaoParcial pTipoAcao, final Integer pRank,
                                 final String pMetodologiaApuracaoPDD,
                                 final String pMetododologiaDiferenciadaTravessaJE) {
    }

}
