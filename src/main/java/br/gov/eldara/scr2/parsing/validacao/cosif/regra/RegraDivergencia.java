package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

/**
 * Tipos de regras de divergência.
 * 
 */
public enum RegraDivergencia {

	/** Regra que compara lista de valores. */
	MV,

	/** Regra que compara lista de valores (baixados). */
	MB,

	/** Régua. */
	P;

}
