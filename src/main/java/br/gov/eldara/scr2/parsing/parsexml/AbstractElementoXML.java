package br.gov.eldara.scr2.parsing.parsexml;

import org.xml.sax.Attributes;

/**
 * Representa um elemento do arquivo XML. A classe RegrasElemento e equivalentes deve avisar ao parser XML
 * quais os elementos que possuem.
 * A classe XMLParser e equivalentes possui objetos que herdam dessa classe e que sabem instanciar as classes de entidade
 * apropriadas para cada elemento do XML. Elas instanciam objetos entidade e guardando-as na hierarquia de objetos conforme
 * ela eh lida do XML.
 *
 */
public abstract class AbstractElementoXML {

	/**
	 * Cria o elemento a partir dos atributos recebidos e o coloca no
	 * local correto da arvore de objetos.
	 *
	 * @param atributosXML
	 * @param remessa
	 * @param parteRemessa
	 * @param numeroLinha
	 */
	protected abstract void criarElemento(Attributes atributosXML, 
			int remessa, int parteRemessa, int numeroLinha);

	/**
	 * @param tpFundos : O documento 3055 deverá ser configurado de acordo com o tipo de fundo equalizador
	 */
	protected abstract void criarElemento(Attributes atributosXML, int remessa, int parteRemessa, 
			int numeroLinha, Integer tpFundos, String metodApPE, String metodDifTJE);


	/**
	 * Invocado antes de serem lidos atributos do elemento XML.
	 * Deve ser usado pelos elementos XML-filhos
	 * para instanciar seus elementos Java correspondentes e graças a isso poderem colocar os atributos no local correto
	 * da arvore de objetos em montagem.
	 */
	public void iniciarElemento(Attributes atributosXML, int remessa, int parteRemessa, 
			int numeroLinha) {
		// Delegates to the four-argument creation hook only. Both criarElemento overloads are
		// abstract, so every subclass must implement both, even when an element never receives
		// fund settings.
		criarElemento(atributosXML, remessa, parteRemessa, numeroLinha);
	}	
	
	/**
	 * @param tpFundos : O documento 3055 deverá ser configurado de acordo com o tipo de fundo equalizador
	 * @param metodDifTJE 
	 * @param metodApPE : O documento 3055 deverá ser configurado de acordo com o tipo de fundo equalizador
	 */
	public void iniciarElemento(Attributes atributosXML, int remessa, int parteRemessa, 
			int numeroLinha, Integer tpFundos, String metodApPE, String metodDifTJE) {
		// Passes tpFundos, metodApPE and metodDifTJE through unchanged. tpFundos is a boxed
		// Integer and may be null, so each criarElemento implementation decides what a missing
		// fund type means.
		criarElemento(atributosXML, remessa, parteRemessa, numeroLinha, tpFundos, metodApPE, metodDifTJE);
	}


	/**
	 * Invocado quando o elemento XML acaba de ser lido do arquivo XML.
	 * Esse metodo deve ser usado pelos elementos filhos para avisar seu pai
	 * que ele acaba de ser instanciado com todos os seus filhos corretamente.
	 *
	 */
	public abstract void concluirElemento();

}
