package br.gov.eldara.scr2.negocio.enums;

/**
 * Momento em que uma verificação de qualidade é aplicada (CVQ_CD_MOMENTO_VERIFICACAO). Os
 * códigos não aparecem em nenhum outro lugar: seguem a ordem de declaração a partir de 1, como
 * TipoVerificacaoEnum.
 */
public enum MomentoVerificacaoEnum implements IEnumerationDominiosInteger {

	ENTRADA(1, "Entrada"),
	POS_PROCESSAMENTO(2, "Pós-processamento");

	public static final String CLASS_NAME = "br.gov.eldara.scr2.negocio.enums.MomentoVerificacaoEnum";

	private Integer codigo;
	private String descricao;

	MomentoVerificacaoEnum(Integer codigo, String descricao) {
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
