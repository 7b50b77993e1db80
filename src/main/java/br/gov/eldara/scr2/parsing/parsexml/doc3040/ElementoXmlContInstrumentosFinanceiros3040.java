/*
 * Turns a ContInstFin tag into a ContInstrumentosFinanceiros and attaches it to the operation held
 * by the shared operation element. Its data reaches later steps only through that operation, since
 * nothing is validated or serialized here.
 */
package br.gov.eldara.scr2.parsing.parsexml.doc3040;

import br.gov.eldara.scr2.negocio.entidade.ContInstrumentosFinanceiros;
import br.gov.eldara.scr2.negocio.entidade.DreDocResultante;
import br.gov.eldara.scr2.parsing.parsexml.entidades.doc3040.FabricaContInstrumentosFinanceiros3040;

import org.xml.sax.Attributes;

/**
 * Representação de uma tag ContInstFin.
 * 
 * 
 */
public class ElementoXmlContInstrumentosFinanceiros3040 extends AbstractElementoXml3040 {

    private final transient ElementoXmlEvolucaoOperacao3040 elementoOperacao;

    /**
     * Construtor.
     * 
     * @param docResultante
     */
    ElementoXmlContInstrumentosFinanceiros3040(
            DreDocResultante docResultante, 
            TarefasProcessamento3040 tarefas,
            ElementoXmlEvolucaoOperacao3040 elementoOperacao) {
        
        super(docResultante, tarefas);
        
        this.elementoOperacao = elementoOperacao;
    }

	@Override
	public void criarElemento(Attributes attributes, int remessa, int parteRemessa,	int numeroLinha) {
        
        // Only docResultante and the tag's attributes are used; remessa, parteRemessa and
        // numeroLinha are ignored.
        ContInstrumentosFinanceiros iten =
                FabricaContInstrumentosFinanceiros3040.criarInformacaoContInstrumentosFinanceiros(docResultante, 
                		attributes);
        // Depends on getEvolucaoOperacao returning an operation; if it returns null, this call
        // throws NullPointerException.
        elementoOperacao.getEvolucaoOperacao().setContInstrumentosFinanceiros(iten);
        
	}
	
	/**
	 * Left empty, because the item was already attached to the operation when the tag was read.
	 */
	@Override
	public void concluirElemento() {
		//Não tem tarefas adicionais nessa classe que estende a superclasse
	}

    /**
     * Left empty; the handler uses this form only for the operation element.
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
