package br.gov.eldara.scr2.negocio.entidade;

/**
 * Interface para operações correção, mesmo com classes diferentes
 * terão o mesmo conteúdo {@link InformacaoCorrecao}
 */
public interface ICorrecao {
	
	/**
	 * Obtém o conteúdo de correção independente do tipo de operação
	 * @return o {@link InformacaoCorrecao}
	 */
	InformacaoCorrecao getInfoCorrecao();

}
