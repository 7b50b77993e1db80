/*
 * Creates the operation record for the element under the current client and keeps it as the
 * operation that the guarantee, information, SICOR and maturity handlers attach to. When the
 * element closes, it runs the enabled tasks over that operation. The lendoOperacao flag is true
 * from creation until close, which lets the maturity handler tell whether a flow belongs to an
 * operation.
 */
package br.gov.eldara.scr2.parsing.parsexml.doc3040;

import br.gov.eldara.scr2.negocio.entidade.DreDocResultante;
import br.gov.eldara.scr2.negocio.entidade.EclEvolucaoCliente;
import br.gov.eldara.scr2.negocio.entidade.EopEvolucaoOperacao;
import br.gov.eldara.scr2.parsing.parsexml.entidades.doc3040.FabricaEvolucaoOperacao3040;

import org.xml.sax.Attributes;

/**
 * Implementação do tratamento para o elemento EvolucaoOperacao no XML.
 * 
 */
public class ElementoXmlEvolucaoOperacao3040
    extends AbstractElementoXml3040 {

    private final transient ElementoXmlCliente3040 elementoCliente;
    /**
     * Not cleared on close, so it still holds the last operation after concluirElemento; the next
     * creation replaces it.
     */
    private transient EopEvolucaoOperacao evolucaoOperacao;
    private transient boolean lendoOperacao;

    ElementoXmlEvolucaoOperacao3040(final DreDocResultante docResultante,
        final TarefasProcessamento3040 tarefas, final ElementoXmlCliente3040 elementoCliente) {
        super(docResultante, tarefas);

        this.elementoCliente = elementoCliente;
    }

    /**
     * Same as the four-argument form, but it also passes the fund type and the two method codes on
     * to the factory.
     */
    @Override
    public void criarElemento(final Attributes atributos, final int remessa, final int parteRemessa,
        final int numeroLinha, final Integer tpFundos, final String metodApPE, final String metodDifTJE) {

        this.lendoOperacao = true;
        // The cast throws ClassCastException if the client's evolution object is not an
        // EclEvolucaoCliente.
        this.evolucaoOperacao =
            FabricaEvolucaoOperacao3040.criarEvolucaoOperacao((EclEvolucaoCliente)
                this.elementoCliente.getCliente().getEvolucaoCliente(),
                atributos, remessa, parteRemessa, numeroLinha, tpFundos, metodApPE, metodDifTJE);
    }

    @Override
    public void concluirElemento() {
        // The flag is cleared first, so the operation no longer counts as being read while the
        // tasks run.
        this.lendoOperacao = false;

        if (this.getTarefas().isValidadorAtivo()) {
            this.getTarefas().getValidador().validarEvolucaoOperacao(this.evolucaoOperacao);
        }

        // The step is guarded by the main aggregator being active but feeds the client aggregator.
        // After desligarSerializacaoAgregacao clears the main aggregator, this step is skipped
        // even though the client aggregator remains.
        if (this.getTarefas().isAgregadorAtivo()) {
            this.getTarefas().getAgregadorCliente().agregarEvolucaoOperacaoCliente(this.evolucaoOperacao);
        }

        if (this.getTarefas().isSerializadorAtivo()) {
            this.getTarefas().getSerializador().serializarOperacao(this.evolucaoOperacao);
        }
    }

    public EopEvolucaoOperacao getEvolucaoOperacao() {
        return this.evolucaoOperacao;
    }

    public boolean isLendoOperacao() {
        return this.lendoOperacao;
    }

    @Override
    protected void criarElemento(final Attributes attributes, final int remessa, final int parteRemessa,
        final int numeroLinha) {

        this.lendoOperacao = true;
        this.evolucaoOperacao =
            FabricaEvolucaoOperacao3040.criarEvolucaoOperacao((EclEvolucaoCliente)
                this.elementoCliente.getCliente().getEvolucaoCliente(),
                attributes, remessa, parteRemessa, numeroLinha);
    }
}
