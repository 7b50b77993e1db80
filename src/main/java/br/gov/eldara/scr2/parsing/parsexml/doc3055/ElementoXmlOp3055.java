/*
 * Handles each Op element. When the element starts, it builds an operation from the attributes and
 * line number. When the element ends, it passes that operation to the validator and then the
 * serializer, each only while it is still active.
 */
package br.gov.eldara.scr2.parsing.parsexml.doc3055;

import br.gov.eldara.scr2.parsing.parsexml.entidades.doc3055.FabricaOp3055;
import br.gov.eldara.scr2.parsing.parsexml.entidades.doc3055.Op3055;

import org.xml.sax.Attributes;

public class ElementoXmlOp3055 extends AbstractElementoXml3055 {


    /**
     * Holds only the most recent operation, since each start replaces it. If concluirElemento runs
     * before any start, it passes null.
     */
    private transient Op3055 operacao;


    public ElementoXmlOp3055(final TarefasProcessamento3055 tarefas) {
        super(tarefas);
    }


    public void criarElemento(final Attributes atributos, final int remessa,
            final int parteRemessa, final int numeroLinha) {
        operacao = FabricaOp3055.criarOp(atributos, numeroLinha);
    }

    public void concluirElemento() {
        if (getTarefas().isValidadorAtivo()) {
            getTarefas().getValidador().validarOperacao(operacao);
        }

        if (getTarefas().isSerializadorAtivo()) {
            getTarefas().getSerializador().serializarOperacao(operacao);
        }
    }

    public Op3055 getOperacao() {
        return operacao;
    }

    /**
     * Gives the same result as the four-argument overload; the fund type and the two method
     * strings are ignored.
     */
    @Override
    protected void criarElemento(Attributes attributes, int remessa, int parteRemessa,
            int numeroLinha, Integer tpFundos, String metodApPE, String metodDifTJE) {
        operacao = FabricaOp3055.criarOp(attributes, numeroLinha);
    }
}
