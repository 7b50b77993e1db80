/*
 * Builds a financial-instruments record from an element's attributes and attaches it to the
 * operation currently held by the operation element it was given. It keeps no state of its own and
 * does nothing on close.
 */
package br.gov.eldara.scr2.parsing.parsexml.doc3042;

import br.gov.eldara.scr2.negocio.entidade.ContInstrumentosFinanceiros;
import br.gov.eldara.scr2.negocio.entidade.DreDocResultante;
import br.gov.eldara.scr2.negocio.enums.TipoAcaoCorrecaoParcial;
import br.gov.eldara.scr2.parsing.parsexml.entidades.doc3040.FabricaContInstrumentosFinanceiros3040;

import org.xml.sax.Attributes;

public class ElementoXmlContInstrumentosFinanceiros3042 extends AbstractElementoXml3042 {

    private final transient ElementoXmlEvolucaoOperacao3042 elementoOperacao;

    ElementoXmlContInstrumentosFinanceiros3042(final DreDocResultante pDocResultante,
            final TarefasProcessamento3042 pTarefas, final ElementoXmlEvolucaoOperacao3042 pElementoOperacao) {
        super(pDocResultante, pTarefas);
        elementoOperacao = pElementoOperacao;
    }

    @Override
    public void criarElemento(final Attributes attributes, final int pNumeroRemessa, final int pParteRemessa,
                              final int pNumeroLinhaTag, final TipoAcaoCorrecaoParcial pTipoAcao) {

        // Only the result document and the attributes reach the factory. The shipment, part, line
        // number and action arguments are not used here.
        final ContInstrumentosFinanceiros iten =
            FabricaContInstrumentosFinanceiros3040.criarInformacaoContInstrumentosFinanceiros(docResultante,
                attributes);
        // This is a setter, not an add, so a second such element inside one operation replaces the
        // first. The operation element must already have built an operation, since a null
        // operation throws NullPointerException here.
        elementoOperacao.getEvolucaoOperacao().setContInstrumentosFinanceiros(iten);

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
