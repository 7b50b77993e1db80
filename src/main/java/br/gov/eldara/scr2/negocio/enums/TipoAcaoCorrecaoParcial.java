package br.gov.eldara.scr2.negocio.enums;

/**
 * Tipo de ação de correção parcial
 */

public enum TipoAcaoCorrecaoParcial {
		
	INCLUIR ("I"),
	ALTERAR ("A"),
	EXCLUIR ("E");
	
	private final String nome;

	private TipoAcaoCorrecaoParcial(final String valor) {
	    nome = valor;
	}
	
	/**
	 * Devolve um tipo de ação de correção a partir de uma string. Qualquer valor diferente de "I" e "A", inclusive nulo, resulta em EXCLUIR.
	 * @param tipo
	 * @return
	 */
	public static TipoAcaoCorrecaoParcial getValue(String tipo){
		
		// The comparison is case-sensitive and starts from the constant, so a null tipo is
		// handled; "i" or "a" also yield EXCLUIR.
		if (INCLUIR.nome.equals(tipo)){
			return INCLUIR;
		}
		
		if (ALTERAR.nome.equals(tipo)){
			return ALTERAR;
		}
		
		return EXCLUIR;
			
	}	
	
	public String getNome(){
		return nome;
	}
		
}
