/*
 * Unchecked exception that holds only a message, passed unchanged to RuntimeException.
 */
package br.gov.eldara.scr2.parsing.excecao;

public class ExcecaoNumeroMaximoErrosAtingido extends RuntimeException
{
    private static final long serialVersionUID = 1L;
    
    public ExcecaoNumeroMaximoErrosAtingido(String mensagem)
    {
        super(mensagem);
    }
}
