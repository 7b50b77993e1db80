/*
 * Handles a client element. Opening it advances the serializer's client sequence and builds the
 * client entity. Closing it completes, validates, aggregates and serializes that client, each step
 * only when its task is enabled. The client is kept in a field so the operation element, which
 * holds a reference to this one, can attach operations to the current client between the open and
 * close calls.
 */
package br.gov.eldara.scr2.parsing.parsexml.doc3042;

import br.gov.eldara.scr2.negocio.entidade.CliCliente;
import br.gov.eldara.scr2.negocio.entidade.DreDocResultante;
import br.gov.eldara.scr2.negocio.enums.TipoAcaoCorrecaoParcial;
import br.gov.eldara.scr2.parsing.parsexml.entidades.doc3042.FabricaCliente3042;

import org.xml.sax.Attributes;

public class ElementoXmlCliente3042 extends AbstractElementoXml3042 {

    private transient CliCliente cliente;

    ElementoXmlCliente3042(final DreDocResultante pDocResultante, final TarefasProcessamento3042 pTarefas) {
        super(pDocResultante, pTarefas);
    }

    @Override
    public void criarElemento(final Attributes pAmbitoServico, final int pNumeroRemessa, final int pParteRemessa,
            final int pNumeroLinhaTag, final TipoAcaoCorrecaoParcial pTipoAcao) {
        // The sequence is advanced before the factory call, so the new client sequence exists
        // before the client is built.
        if (getTarefas().isSerializadorAtivo()) {
            //Seta a sequencia da cliente no serializador
            getTarefas().getSerializador().gerarSeqCliente();
        }
        cliente =
                FabricaCliente3042.criarCliente(docResultante, pAmbitoServico, pNumeroRemessa, pParteRemessa,
                        pNumeroLinhaTag, pTipoAcao);
    }

    @Override
    public void concluirElemento() {

        // Client data is completed first, so the validation and serialization below see the
        // finished entity.
        if (getTarefas().isSerializadorAtivo()) {
            //completa as informacoes de operacoes de cliente.
            getTarefas().finalizarDadosCliente(cliente);
        }
        //Validação
        if (getTarefas().isValidadorAtivo()) {
            // The validator entry point depends on the serializer flag as well as the validator
            // flag. concluirValidacaoCliente runs after either branch.
            if (getTarefas().isSerializadorAtivo()) {
                getTarefas().getValidador().validarCliente(cliente);
            }
            else {
                getTarefas().getValidador().validarClienteExternamente(cliente);
            }
            getTarefas().getValidador().concluirValidacaoCliente();
        }

        //Agregação
        if (getTarefas().isAgregadorAtivo()) {
            // Passes the per-client aggregator, which operation elements fill while this client is
            // open, to the overall aggregator.
            getTarefas().getAgregador().agregarAgregadorCliente(getTarefas().getAgregadorCliente());
        }

        //Serialização
        if (getTarefas().isSerializadorAtivo()) {
            // Serialization runs last, after the same client has been completed and validated.
            getTarefas().getSerializador().serializarCliente(cliente);
        }

    }

    public CliCliente getCliente() {
        return cliente;
    }

    @Override
    protected void criarElemento(final Attributes attributes, final int pNumeroRemessa, final int pParteRemessa,
                                 final int pNumeroLinhaTag, final TipoAcaoCorrecaoParcial pTipoAcao, final Integer pRank,
                                 final String pMetodologiaApuracaoPDD,
                                 final String pMetododologiaDiferenciadaTravessaJE) {
    }

}
