/*
 * Builds an AgrAgregado from an Agreg tag's attributes. When the tag closes, it hands the
 * aggregate to the validator and to the aggregator, each only if its task is active. lendoAgregado
 * marks the span between the two calls.
 */
package br.gov.eldara.scr2.parsing.parsexml.doc3040;

import br.gov.eldara.scr2.negocio.entidade.AgrAgregado;
import br.gov.eldara.scr2.negocio.entidade.DreDocResultante;
import br.gov.eldara.scr2.parsing.parsexml.entidades.doc3040.FabricaAgregado3040;

import org.xml.sax.Attributes;

/**
 * Representação de uma tag Agreg.
 * 
 * 
 */
public class ElementoXmlAgregado3040 extends AbstractElementoXml3040 {

    /**
     * Aggregate built most recently; each new Agreg tag replaces it.
     */
    private transient AgrAgregado agregado;
    /**
     * True from criarElemento until concluirElemento; the Venc element is built with a reference
     * to this element and can read it through isLendoAgregado.
     */
    private transient boolean lendoAgregado;

    /**
     * Construtor.
     * 
     * @param docResultante
     */
    ElementoXmlAgregado3040(DreDocResultante docResultante, TarefasProcessamento3040 tarefas) {
        super(docResultante, tarefas);
    }

    @Override
    public void criarElemento(
    		Attributes atributos, 
    		int remessa, 
    		int parteRemessa,
    		int numeroLinha) {
    	
        lendoAgregado = true;

        this.agregado =
                FabricaAgregado3040.criarAgregado(docResultante, atributos, remessa, parteRemessa,
                    numeroLinha);

    }

    @Override
    public void concluirElemento() {

        lendoAgregado = false;

        // Validation runs before aggregation, and each runs only when its task is active; the
        // aggregate is not serialized here.
        if (getTarefas().isValidadorAtivo()) {
            getTarefas().getValidador().validarAgregado(agregado);
        }

        if (getTarefas().isAgregadorAtivo()) {
            getTarefas().getAgregador().agregarAgregado(agregado);
        }

    }

    /**
     * Left empty: the handler calls the seven-argument form only for the operation element.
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
	 * @return the agregado
	 */
	public AgrAgregado getAgregado() {
		return agregado;
	}

	/**
	 * @return the lendoAgregado
	 */
	public boolean isLendoAgregado() {
		return lendoAgregado;
	}
	
}
