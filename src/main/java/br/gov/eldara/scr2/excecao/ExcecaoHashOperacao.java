package br.gov.eldara.scr2.excecao;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Exceção lançada durante o processo de calculo do hash da operação; a mensagem
 * é registrada no LOG.
 */
public class ExcecaoHashOperacao extends RuntimeException {

	private static final long serialVersionUID = 1L;
	
	private static final Logger LOG = LoggerFactory.getLogger( ExcecaoHashOperacao.class );


	/**
	 * Construtor utilizando uma mensagem de erro
	 * 
	 * @param mensagem
	 */
	public ExcecaoHashOperacao(String mensagem) {
		super(mensagem);
		
		// The message is logged at info level whenever an instance is created, even if the
		// exception is later caught.
		LOG.info(mensagem);
	}

}
