/*
 * Handles an operation element nested in a client. Opening it advances the serializer's operation
 * sequence and builds the operation under the current client's evolution. Closing it completes,
 * validates, aggregates and serializes that operation. The operation stays in a field between the
 * calls, and the guarantee, additional-info and financial-instrument elements read it through
 * getEvolucaoOperacao to attach their children, so those children must open between this element's
 * open and close. The reading flag tells callers whether an operation is in progress.
 */
package br.gov.eldara.scr2.parsing.parsexml.doc3042;

import br.gov.eldara.scr2.negocio.entidade.DreDocResultante;
import br.gov.eldara.scr2.negocio.entidade.EclEvolucaoCliente;
import br.gov.eldara.scr2.negocio.entidade.EopEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.enums.TipoAcaoCorrecaoParcial;
import br.gov.eldara.scr2.parsing.parsexml.entidades.doc3042.FabricaEvolucaoOperacao3042;

import org.xml.sax.Attributes;

public class ElementoXmlEvolucaoOperacao3042 extends AbstractElementoXml3042 {

    private final transient ElementoXmlCliente3042 elementoCliente;

    /**
     * Not cleared on close, so it still points to the last operation after the element ends.
     */
    private transient EopEvolucaoOperacao evolucaoOperacao;

    private transient boolean lendoOperacao;

    ElementoXmlEvolucaoOperacao3042(final DreDocResultante pDocResultante, final TarefasProcessamento3042 pTarefas,
            final ElementoXmlCliente3042 pElementoCliente) {
        super(pDocResultante, pTarefas);
        elementoCliente = pElementoCliente;
    }

    @Override
    public void criarElemento(final Attributes atributos, final int pNumeroRemessa, final int pParteRemessa,
                              final int pNumeroLinhaTag, final TipoAcaoCorrecaoParcial pTipoAcao, final Integer pRank,
                              final String pMetodologiaApuracaoPDD,
                              final String pMetododologiaDiferenciadaTravessaJE) {

        lendoOperacao = true;
        if (getTarefas().isSerializadorAtivo()) {
            getTarefas().getSerializador().gerarSeqOperacao();
        }
        // The client element must already hold a client whose evolution is an EclEvolucaoCliente.
        // A null client throws NullPointerException, and any other evolution type fails the cast.
        evolucaoOperacao =
            FabricaEvolucaoOperacao3042.criarEvolucaoOperacao(
                (EclEvolucaoCliente) elementoCliente.getCliente().getEvolucaoCliente(),
                atributos, pNumeroRemessa, pParteRemessa, pNumeroLinhaTag, pTipoAcao, pRank,
                pMetodologiaApuracaoPDD, pMetododologiaDiferenciadaTravessaJE);

    }

    @Override
    public void concluirElemento() {
        lendoOperacao = false;


        if (getTarefas().isSerializadorAtivo()) {
            getTarefas().finalizarDadosOperacao(evolucaoOperacao);

        }

        if (getTarefas().isValidadorAtivo()) {
            if (getTarefas().isSerializadorAtivo()) {
                getTarefas().getValidador().validarEvolucaoOperacao(evolucaoOperacao);
            }
            else {
                getTarefas().getValidador().validarEvolucaoOperacaoExternamente(evolucaoOperacao);
            }
        }

        // Operations with no modality are left out of the per-client aggregator, which the client
        // element later hands to the overall aggregator.
        if (getTarefas().isAgregadorAtivo() && evolucaoOperacao.getModalidade() != null) {
            getTarefas().getAgregadorCliente().agregarEvolucaoOperacaoCliente(evolucaoOperacao);
        }

        if (getTarefas().isSerializadorAtivo()) {
            getTarefas().getSerializador().serializarOperacao(evolucaoOperacao);
        }

    }

    public EopEvolucaoOperacao getEvolucaoOperacao() {
        return evolucaoOperacao;
    }

    public boolean isLendoOperacao() {
        return lendoOperacao;
    }

    /**
     * Runs the same steps as the public overload, but calls the factory without the rank and the
     * two methodology strings.
     */
    @Override
    protected void criarElemento(final Attributes atributos, final int pNumeroRemessa, final int pParteRemessa,
                                 final int pNumeroLinhaTag, final TipoAcaoCorrecaoParcial pTipoAcao) {
        lendoOperacao = true;
        if (getTarefas().isSerializadorAtivo()) {
            getTarefas().getSerializador().gerarSeqOperacao();
        }
        evolucaoOperacao =
            FabricaEvolucaoOperacao3042.criarEvolucaoOperacao(
                (EclEvolucaoCliente) elementoCliente.getCliente().getEvolucaoCliente(),
                atributos, pNumeroRemessa, pParteRemessa, pNumeroLinhaTag, pTipoAcao);

    }

}
