/*
 * Handles the SICOR element of a 3042 document. It builds a SICOR information object from the
 * element's attributes and attaches it to the operation evolution held by the enclosing operation
 * element. The finishing hook and the extended creation overload do nothing, so all the work
 * happens when the element opens.
 */
package br.gov.eldara.scr2.parsing.parsexml.doc3042;

import br.gov.eldara.scr2.negocio.entidade.DreDocResultante;
import br.gov.eldara.scr2.negocio.entidade.SicInformacaoSicor;
import br.gov.eldara.scr2.negocio.enums.TipoAcaoCorrecaoParcial;
import br.gov.eldara.scr2.parsing.parsexml.entidades.doc3040.FabricaSicor3040;

import org.xml.sax.Attributes;

/**
 * Elemento {@code SICOR} do Documento 3042.
 *
 */
public class ElementoXmlSicor3042 extends AbstractElementoXml3042 {

    /**
     * Shared with the operation element. An evolution must already be in progress when SICOR is
     * read, because the result of getEvolucaoOperacao() is used without a null check.
     */
    private final transient ElementoXmlEvolucaoOperacao3042 elementoOperacao;

    ElementoXmlSicor3042(DreDocResultante docResultante, TarefasProcessamento3042 tarefas,
            ElementoXmlEvolucaoOperacao3042 elementoOperacao) {
        super(docResultante, tarefas);
        this.elementoOperacao = elementoOperacao;
    }

    @Override
    public void criarElemento(Attributes attributes, int remessa, int parteRemessa, int numeroLinha,
            TipoAcaoCorrecaoParcial tipoAcao) {
        SicInformacaoSicor informacaoSicor = FabricaSicor3040.criarInformacaoSicor(docResultante, attributes);
        elementoOperacao.getEvolucaoOperacao().setInformacaoSicor(informacaoSicor);
    }

    @Override
    public void concluirElemento() {
        // Nada
    }

    @Override
    protected void criarElemento(Attributes attributes, int remessa, int parteRemessa, int numeroLinha,
            TipoAcaoCorrecaoParcial tipoAcao, Integer tpFundos, String metodApPE, String metodDifTJE) {
        // Nada
    }

}
