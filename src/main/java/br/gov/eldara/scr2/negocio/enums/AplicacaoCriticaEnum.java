/*
 * Lists four integer-coded moments at which a check is applied, each with a label and a mutable
 * marcado flag that starts as false.
 */
package br.gov.eldara.scr2.negocio.enums;

public enum AplicacaoCriticaEnum implements IEnumerationDominiosInteger {
	SOB_DEMANDA(0, "Sob Demanda"),
	EVENTUAL(1,"Eventual"),
	NOVAS_REMESSAS(2,"Novas Remessas"),
	ALTERACAO_WEB(3,"Alteração Web");
	
	public static final String CLASS_NAME = "br.gov.eldara.scr2.negocio.enums.AplicacaoCriticaEnum";

	private Integer codigo;
	private String descricao;
	/**
	 * Each enum constant is one shared instance, so a value set through setMarcado is seen by
	 * every caller that reads the same constant.
	 */
	private Boolean marcado = Boolean.FALSE;

	AplicacaoCriticaEnum(Integer codigo, String descricao) {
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

	public Boolean getMarcado() {
		return marcado;
	}

	public void setMarcado(Boolean marcado) {
		this.marcado = marcado;
	}

}
