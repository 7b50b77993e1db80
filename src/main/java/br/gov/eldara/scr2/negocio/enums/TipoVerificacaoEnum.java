/*
 * Lists six kinds of verification, coded 1 to 6 as Integer values each with a description, and
 * exposes both through the IEnumerationDominiosInteger getters; no lookup from code to constant is
 * provided here.
 */
package br.gov.eldara.scr2.negocio.enums;

public enum TipoVerificacaoEnum implements IEnumerationDominiosInteger {
	SINTATICA(1, "Sintática"),
	SEMANTICA(2, "Semântica"),
	DATA_BASE_DIFERENTES(3, "Batimento com documento de datas-bases diferentes"),
	CRUZAMENTO_BASE_DIFERENTES_MESMA_FONTE(4, "Cruzamento de bases de dados diferentes da mesma fonte"),
	CRUZAMENTO_BASE_DIFERENTES_FONTES_DIFERENTES(5, "Cruzamento de bases de dados diferentes de fontes diferentes"),
	CRUZAMENTO_MESMO_SISTEMA(6, "Cruzamento de documentos do mesmo sistema de negócio");

	public static final String CLASS_NAME = "br.gov.eldara.scr2.negocio.enums.TipoVerificacaoEnum";

	/**
	 * The code is a boxed Integer, so compare codes with equals, not ==.
	 */
	private Integer codigo;
	private String descricao;

	TipoVerificacaoEnum(Integer codigo, String descricao) {
		this.codigo = codigo;
		this.descricao = descricao;
	}

	@Override
	public Integer getCodigo() {
		return codigo;
	}

	@Override
	public String getDescricao() {
		return descricao;
	}
}
