/*
 * Template for JSON elements: iniciarElemento hands the tag name and current line to the
 * subclass's criarElemento, and concluirElemento completes the element.
 */
package br.gov.eldara.scr2.parsing.parsejson;

public abstract class AbstractElementoJSON
{

    
    protected abstract void criarElemento(String tagName, int numeroLinhaAtual);
    public void iniciarElemento(String tagName, int numeroLinhaAtual)
    {
        criarElemento(tagName, numeroLinhaAtual);
    }
    
    public abstract void concluirElemento();
	
}
