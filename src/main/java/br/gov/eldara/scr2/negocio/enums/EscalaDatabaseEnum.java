package br.gov.eldara.scr2.negocio.enums;

/**
 * Meses da escala de datas-base de uma verificação de qualidade (não é persistido: a escala é
 * gravada como texto de doze posições, ver UtilConvertEscala). O código é o número do mês e a
 * descrição a abreviatura que UtilConvertEscala monta.
 */
public enum EscalaDatabaseEnum implements IEnumerationDominiosInteger {

	JAN(1, "JAN"),
	FEV(2, "FEV"),
	MAR(3, "MAR"),
	ABR(4, "ABR"),
	MAI(5, "MAI"),
	JUN(6, "JUN"),
	JUL(7, "JUL"),
	AGO(8, "AGO"),
	SET(9, "SET"),
	OUT(10, "OUT"),
	NOV(11, "NOV"),
	DEZ(12, "DEZ");

	public static final String CLASS_NAME = "br.gov.eldara.scr2.negocio.enums.EscalaDatabaseEnum";

	private Integer codigo;
	private String descricao;

	EscalaDatabaseEnum(Integer codigo, String descricao) {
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
