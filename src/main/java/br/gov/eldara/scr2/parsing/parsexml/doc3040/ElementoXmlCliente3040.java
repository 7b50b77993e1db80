/*
 * Builds a CliCliente from a Cli tag's attributes. When the tag closes, it validates, aggregates
 * and serializes the client in that order, each step only when its task is active.
 */
package br.gov.eldara.scr2.parsing.parsexml.doc3040;

import br.gov.eldara.scr2.negocio.entidade.CliCliente;
import br.gov.eldara.scr2.negocio.entidade.DreDocResultante;
import br.gov.eldara.scr2.parsing.parsexml.entidades.doc3040.FabricaCliente3040;

import org.xml.sax.Attributes;

/**
 * Representação de uma tag Cli.
 * 
 * 
 */
public class ElementoXmlCliente3040 extends AbstractElementoXml3040 {

    /**
     * Client from the latest Cli tag; the handler gives this element to the operation element when
     * building it.
     */
    private transient CliCliente cliente;

    /**
     * Construtor.
     * 
     * @param docResultante
     */
    ElementoXmlCliente3040(DreDocResultante docResultante, TarefasProcessamento3040 tarefas) {
        super(docResultante, tarefas);
    }

	@Override
	public void criarElemento(Attributes atributos, int remessa, int parteRemessa,int numeroLinha) {
		
        cliente = FabricaCliente3040.criarCliente(docResultante, atributos, remessa, parteRemessa, numeroLinha);
        
	}
	
    @Override
    public void concluirElemento() {

        if (getTarefas().isValidadorAtivo()) {
            getTarefas().getValidador().validarCliente(cliente);
            // After validating this client, the validator is told that client validation is
            // finished.
            getTarefas().getValidador().concluirValidacaoCliente();
        }

        if (getTarefas().isAgregadorAtivo()) {
            // Aggregation merges the tasks' client aggregator into the main aggregator; the
            // CliCliente itself is not passed.
            getTarefas().getAgregador().agregarAgregadorCliente(getTarefas().getAgregadorCliente());
        }

        if (getTarefas().isSerializadorAtivo()) {
            getTarefas().getSerializador().serializarCliente(cliente);
        }

    }

    /**
     * Left empty; only the operation element receives the extra root values.
     */
    @Override
    public void criarElemento(
    		Attributes atributos, 
    		int remessa, 
    		int parteRemessa,
    		int numeroLinha, 
    		Integer tpFundos,
    		String metodApPE, 
    		String metodDifTJE) {
    	
    	//Não é usado
        
    }

	/**
	 * @return the cliente
	 */
	public CliCliente getCliente() {
		return cliente;
	}
	
}
