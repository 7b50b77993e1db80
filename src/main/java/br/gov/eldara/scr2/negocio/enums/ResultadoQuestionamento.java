/*
 * Lists the possible outcomes of analysing a query, each pairing an integer key with a label. Keys
 * 1 to 13 each appear once, and key and label are each exposed under two getter names to meet both
 * interfaces.
 */
package br.gov.eldara.scr2.negocio.enums;

import br.gov.eldara.lps.util.LPSEnum;

/**
 * Enumerado que representa os resultados possiveis de uma analise de questionamento, de acordo com a tela de Analise de Indicio
 */
public enum ResultadoQuestionamento implements LPSEnum<Integer>,IEnumerationDominiosInteger {

	/**
	 * Declared first but keyed 5: values() and ordinal() follow declaration order, so PRORROGAR
	 * has ordinal 0 while COMUNICAR, with key 1, has ordinal 1.
	 */
	PRORROGAR									(5, "Prorrogar"),	
	COMUNICAR									(1, "Comunicar IF"),
	ACEITAR										(2, "Aceitar"),
	REJEITAR									(3, "Rejeitar"),
	REJEITAR_DECURSO							(4, "Rejeitar (decurso de prazo)"),
	ACEITAR_NOVA_REMESSA						(6, "Aceitar (nova remessa)"),
	ACEITAR_CORRECAO_WEB						(7, "Aceitar (correção web)"),
	ACEITAR_COM_RESSALVAS						(8, "Aceitar com Ressalvas"),
	ACEITAR_COM_RESSALVAS_PRAZO					(9, "Aceitar com ressalvas (prazo para regularização)"),
	ACEITAR_COM_RESSALVAS_TERMO					(10, "Aceitar com ressalvas (Termo de Correção/Regularização)"),
	ACEITAR_COM_RESSALVAS_SEM_RESPOSTA			(11, "Aceitar com ressalvas (sem resposta IF)"),
	ACEITAR_DESCONSIDERAR_QUESTIONAMENTO		(12, "Desconsiderar questionamento"),
	ACEITAR_CORRECAO_PARCIAL					(13, "Aceitar (substituição parcial)");
	
	private Integer key;
	private String value;
	
	private ResultadoQuestionamento(Integer key, String value)
	{
		this.key = key;
		this.value = value;
	}
	
	public Integer getKey()
	{
		return key;
	}

	public String getValue()
	{
		return value;
	}

	/**
	 * Returns the same key as getKey.
	 */
	public Integer getCodigo() {
		return key;
	}

	public String getDescricao() {
		return value;
	}
}
