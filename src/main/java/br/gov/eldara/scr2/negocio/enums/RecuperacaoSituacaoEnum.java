/*
 * Lists the stages a recovery case can be in, each with a numeric code and a label, and groups
 * them into two fixed lists that share REQUERIMENTO, CREDITO_LIQUIDADO, FALENCIA and NORMALIZACAO.
 */
package br.gov.eldara.scr2.negocio.enums;

import java.util.Arrays;
import java.util.List;

public enum RecuperacaoSituacaoEnum
{
	REQUERIMENTO		(1, "Requerimento"),
	DEFERIMENTO			(2, "Deferimento"),
	CONCESSAO			(3, "Concessão"),
	HOMOLOGACAO			(4, "Homologação"),
	FALENCIA			(5, "Falência/Insolvência"),
	NORMALIZACAO		(6, "Normalização"),
	INDEFERIMENTO		(7, "Indeferimento"),
	CREDITO_LIQUIDADO	(8, "Crédito Liquidado");
	
	/**
	 * Holds every constant except HOMOLOGACAO; Arrays.asList gives a fixed-size list, so add or
	 * remove throws UnsupportedOperationException.
	 */
	public static final List<RecuperacaoSituacaoEnum> JUDICIAL = Arrays.asList(
			RecuperacaoSituacaoEnum.REQUERIMENTO, 
			RecuperacaoSituacaoEnum.DEFERIMENTO, 
			RecuperacaoSituacaoEnum.INDEFERIMENTO, 
			RecuperacaoSituacaoEnum.CONCESSAO, 
			RecuperacaoSituacaoEnum.CREDITO_LIQUIDADO, 
			RecuperacaoSituacaoEnum.FALENCIA, 
			RecuperacaoSituacaoEnum.NORMALIZACAO);
	
	/**
	 * Holds five constants, leaving out DEFERIMENTO, CONCESSAO and INDEFERIMENTO.
	 */
	public static final List<RecuperacaoSituacaoEnum> EXTRAJUDICIAL = Arrays.asList(
			RecuperacaoSituacaoEnum.REQUERIMENTO, 
			RecuperacaoSituacaoEnum.HOMOLOGACAO, 
			RecuperacaoSituacaoEnum.CREDITO_LIQUIDADO, 
			RecuperacaoSituacaoEnum.FALENCIA, 
			RecuperacaoSituacaoEnum.NORMALIZACAO);
	
	private int codigo;
	private String value;
	RecuperacaoSituacaoEnum(int codigo, String value) {
		this.codigo=codigo;
		this.value = value;
	}
	public int getCodigo() {
		return codigo;
	}
	public String getValue() {
		return value;
	}
}
