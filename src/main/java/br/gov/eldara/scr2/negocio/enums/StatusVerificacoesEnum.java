package br.gov.eldara.scr2.negocio.enums;

/**
 * Situação de uma verificação de qualidade no cadastro (CVQ_CD_STATUS, obrigatório). Os códigos
 * não aparecem em nenhum outro lugar: seguem StatusSimouNao, INATIVO 0 e ATIVO 1.
 */
public enum StatusVerificacoesEnum implements IEnumerationDominiosInteger {

	INATIVO(0, "Inativo"),
	ATIVO(1, "Ativo");

	public static final String CLASS_NAME = "br.gov.eldara.scr2.negocio.enums.StatusVerificacoesEnum";

	private Integer codigo;
	private String descricao;

	StatusVerificacoesEnum(Integer codigo, String descricao) {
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
