package br.gov.eldara.scr2.excecao;

/**
 * Classe que representa exceções de infraestrutura.
 */
public class ExcecaoInfraScr extends RuntimeException {

    /**
     * This is unchecked, so the throws clauses that name it don't force callers to catch it.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Contrutor com a causa.
     * 
     * @param causa
     */
    public ExcecaoInfraScr( Throwable causa ) {

        super( causa );

    }

    /**
     * Construtor com a mensagem
     * 
     * @param mensagem
     *            - mensagem da exceção
     */
    public ExcecaoInfraScr( String mensagem ) {

        super( mensagem );

    }

    /**
     * Construtor com a mensagem e a causa
     * @param mensagem - mensagem da exceção
     * @param causa - causa da exceção
     */
    public ExcecaoInfraScr( String mensagem, Throwable causa ) {
        super( mensagem, causa );
    }
    
}
