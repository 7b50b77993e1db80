package br.gov.eldara.scr2.parsing.parsexml;

import br.gov.eldara.scr2.negocio.enums.TipoAcaoCorrecaoParcial;

import org.xml.sax.Attributes;

	/**
	 * Representa um elemento do arquivo XML. A classe RegrasElemento e equivalentes deve avisar ao parser XML
	 * quais os elementos que possuem.
	 * A classe XMLParser e equivalentes possui objetos que herdam dessa classe e que sabem instanciar as classes de entidade
	 * apropriadas para cada elemento do XML. Elas instanciam objetos entidade e guardando-as na hierarquia de objetos conforme
	 * ela eh lida do XML.
	 *
	 */
	public abstract class AbstractElementoXMLCorrecaoParcial {

		/**
		 * Cria o elemento a partir dos atributos recebidos e o coloca no
		 * local correto da arvore de objetos.
		 *
		 * @param atributosXML
		 * @param remessa
		 * @param parteRemessa
		 * @param numeroLinha
		 * @param tipoAcao
		 */
		protected abstract void criarElemento(Attributes atributosXML, 
				int remessa, int parteRemessa, int numeroLinha, TipoAcaoCorrecaoParcial tipoAcao);

		/**
		 * @param tpFundos : O documento 3055 deverá ser configurado de acordo com o tipo de fundo equalizador
		 */
		protected abstract void criarElemento(Attributes atributosXML, int remessa, int parteRemessa, 
				int numeroLinha, TipoAcaoCorrecaoParcial tipoAcao, Integer tpFundos, String metodApPE, String metodDifTJE);


		/**
		 * Invocado antes de serem lidos atributos do elemento XML.
		 * Deve ser usado pelos elementos XML-filhos
		 * para instanciar seus elementos Java correspondentes e graças a isso poderem colocar os atributos no local correto
		 * da arvore de objetos em montagem.
		 */
		public void iniciarElemento(Attributes atributosXML, int remessa, int parteRemessa, 
				int numeroLinha, TipoAcaoCorrecaoParcial tipoAcao) {
			// Same contract as AbstractElementoXML, plus tipoAcao, which reaches the creation hook
			// untouched. Implementations must handle every TipoAcaoCorrecaoParcial value they can
			// receive, because this class applies no filtering.
			criarElemento(atributosXML, remessa, parteRemessa, numeroLinha, tipoAcao);
		}	
		
		/**
		 * @param tpFundos : O documento 3055 deverá ser configurado de acordo com o tipo de fundo equalizador
		 * @param metodDifTJE 
		 * @param metodApPE : O documento 3055 deverá ser configurado de acordo com o tipo de fundo equalizador
		 */
		public void iniciarElemento(Attributes atributosXML, int remessa, int parteRemessa, 
				int numeroLinha, TipoAcaoCorrecaoParcial tipoAcao, Integer tpFundos, String metodApPE, String metodDifTJE) {
			// Extended overload for partial corrections that carry fund settings. tpFundos may be
			// null as a boxed Integer, and nothing here checks the strings, so validating them is
			// the subclass's job.
			criarElemento(atributosXML, remessa, parteRemessa, numeroLinha, tipoAcao, tpFundos, metodApPE, metodDifTJE);
		}


		/**
		 * Invocado quando o elemento XML acaba de ser lido do arquivo XML.
		 * Esse metodo deve ser usado pelos elementos filhos para avisar seu pai
		 * que ele acaba de ser instanciado com todos os seus filhos corretamente.
		 *
		 */
		public abstract void concluirElemento();

	}
