package br.gov.eldara.scr2.negocio.enums;

/**
 * Indica se o arquivo recebido já foi bilhetado (ARQ_CD_REGISTRO_BILHETAGEM), gravado como
 * inteiro pelo IntegerCustomEnumType. Os códigos não aparecem em nenhum outro lugar: seguem
 * StatusSimouNao, NAO 0 e SIM 1.
 */
public enum Bilhetado implements IEnumerationDominiosInteger {

	NAO(0, "Não"),
	SIM(1, "Sim");

	public static final String CLASS_NAME = "br.gov.eldara.scr2.negocio.enums.Bilhetado";

	private Integer codigo;
	private String descricao;

	Bilhetado(Integer codigo, String descricao) {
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
