package br.gov.eldara.scr2.negocio.enums;

/**
 * Estado de uma validação do documento resultante (DRE_ST_VALID_COSIF, DRE_ST_VALID_SAIDA),
 * gravado como um caractere pelo CharacterCustomEnumType. Os códigos não aparecem em nenhum
 * outro lugar: são os mais simples, a inicial de cada estado.
 */
public enum EstadoValidacao implements IEnumerationDominiosCharacter {

	PENDENTE("P", "Pendente"),
	VALIDADO("V", "Validado"),
	COM_ERRO("E", "Com erro");

	public static final String CLASS_NAME = "br.gov.eldara.scr2.negocio.enums.EstadoValidacao";

	private String codigo;
	private String descricao;

	EstadoValidacao(String codigo, String descricao) {
		this.codigo = codigo;
		this.descricao = descricao;
	}

	@Override
	public String getCodigo() {
		return codigo;
	}

	@Override
	public String getDescricao() {
		return descricao;
	}
}
