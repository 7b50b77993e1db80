/*
 * Turns a ContInstFinRes4966 tag into a ContInstrumentosFinanceirosRes4966 and attaches it to the
 * operation held by the shared operation element. The handler builds the Perda and Estagio
 * elements with this element, and getElementoOperacao gives access to the operation element behind
 * it.
 */
package br.gov.eldara.scr2.parsing.parsexml.doc3040;

import br.gov.eldara.scr2.negocio.entidade.ContInstrumentosFinanceirosRes4966;
import br.gov.eldara.scr2.negocio.entidade.DreDocResultante;
import br.gov.eldara.scr2.parsing.parsexml.entidades.doc3040.FabricaContInstrumentosFinanceiros3040;

import org.xml.sax.Attributes;

/**
 * Representação de uma tag ContInstFinRes4966.
 * 
 * 
 */
public class ElementoXmlContInstrumentosFinanceirosRes49663040 extends AbstractElementoXml3040 {

    /**
     * @return the elementoOperacao
     */
    public ElementoXmlEvolucaoOperacao3040 getElementoOperacao() {
        // Returns the same operation element instance that the handler also passes to Gar, Inf,
        // Sicor and ContInstFin.
        return elementoOperacao;
    }

    private final transient ElementoXmlEvolucaoOperacao3040 elementoOperacao;

    /**
     * Construtor.
     * 
     * @param docResultante
     * @param elementoOperacao
     */
    ElementoXmlContInstrumentosFinanceirosRes49663040(
            DreDocResultante docResultante, 
            TarefasProcessamento3040 tarefas,
            ElementoXmlEvolucaoOperacao3040 elementoOperacao) {
        
        super(docResultante, tarefas);
        this.elementoOperacao = elementoOperacao;
        
    }

	@Override
	public void criarElemento(Attributes attributes, int remessa, int parteRemessa, int numeroLinha) {
        
        // Remessa, parte and line number are not used; the item is built from docResultante and
        // the tag's attributes alone.
        ContInstrumentosFinanceirosRes4966 item = 
                FabricaContInstrumentosFinanceiros3040.criarInformacaoContInstrumentosFinanceirosRes4966(docResultante, attributes);
		// Requires the operation element to hold an operation; if it holds null, this call throws
		// NullPointerException.
		elementoOperacao
                .getEvolucaoOperacao().setContInstrumentosFinanceirosRes4966(item);
        
	}

	/**
	 * Nothing is validated or serialized here; the item is reachable only through the operation it
	 * was attached to.
	 */
	@Override
	public void concluirElemento() {
		//Não tem tarefas adicionais nessa classe que estende a superclasse
	}
	
    /**
     * Left empty; only the operation element receives TpFundo, MetodApPE and MetodDifTJE.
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
	        


}
