package br.gov.eldara.scr2.parsing.excecao;

/**
 * Exceção que deve ser lançada ao finalizar a leitura do cabeçalho do arquivo
 * documento, para indicar ao parser que a leitura deve ser interrompida.
 */
public class ExcecaoFimLeituraCabecalhoXML extends RuntimeException
{
    private static final long serialVersionUID = 1L;
    
    /**
     * Unchecked, so it can leave handler methods whose signatures declare no throws clause.
     */
    public ExcecaoFimLeituraCabecalhoXML(String mensagem)
    {
        super(mensagem);
    }
}
