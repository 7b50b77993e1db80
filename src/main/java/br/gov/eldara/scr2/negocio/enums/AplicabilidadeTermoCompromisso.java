/*
 * Maps six integer codes of an applicability domain for commitment terms to display labels, and
 * splits them into a main pair and a group of four, each used as a selection list. Lookup by code
 * goes through get.
 */
package br.gov.eldara.scr2.negocio.enums;

import java.util.Arrays;
import java.util.List;

public enum AplicabilidadeTermoCompromisso implements IEnumerationDominiosInteger {
	APLICAVEL(1, "Aplicável"),
	NAO_APLICAVEL(2, "Não Aplicável"),
	INDICIO(3, "Indício"),
	QUESTIONADO_ACEITO_CONFORME(4, "Questionamento aceito conforme TC"),
	QUESTIONADO_ACEITO_DESCONSIDERADO(5, "Questionamento aceito - desconsiderado"),
	APLICABILIDADE_MANUAL(6, "Aplicabilidade manual");
	
	public static final String CLASS_NAME = "br.gov.eldara.scr2.negocio.enums.AplicabilidadeTermoCompromisso";
	private Integer codigo;
	private String descricao;
	
	private AplicabilidadeTermoCompromisso(Integer codigo, String valor) {
		this.codigo = codigo;
		this.descricao = valor;
	}

	/* (non-Javadoc)
	 * @see br.gov.eldara.scr2.negocio.enums.IEnumerationDominiosInteger#getCodigo()
	 */
	@Override
	public Integer getCodigo() {
		return codigo;
	}

	/* (non-Javadoc)
	 * @see br.gov.eldara.scr2.negocio.enums.IEnumerationDominiosInteger#getDescricao()
	 */
	@Override
	public String getDescricao() {
		return descricao;
	}

	/**
	 * Returns the label rather than the constant name, so list components that render items
	 * through toString show the description.
	 */
	@Override
	public String toString(){
		return this.descricao;
	}
	
  /**
   * Arrays.asList builds a new fixed-size list on every call, so add or remove on the result
   * throws UnsupportedOperationException.
   */
  public static List<AplicabilidadeTermoCompromisso> getSelectList() {
      return Arrays.asList(AplicabilidadeTermoCompromisso.APLICAVEL,AplicabilidadeTermoCompromisso.NAO_APLICAVEL);
  }
  
  public static List<AplicabilidadeTermoCompromisso> getSubSelectList() {
      return Arrays.asList(AplicabilidadeTermoCompromisso.INDICIO,AplicabilidadeTermoCompromisso.QUESTIONADO_ACEITO_CONFORME,AplicabilidadeTermoCompromisso.QUESTIONADO_ACEITO_DESCONSIDERADO,AplicabilidadeTermoCompromisso.APLICABILIDADE_MANUAL);
  }
  
  	/**
  	 * Scans values() in order. A null or unknown code matches nothing, because every stored code
  	 * is non-null and equals(null) is false, so the result is null.
  	 */
  	public static AplicabilidadeTermoCompromisso get(Integer codigo) {
		for (AplicabilidadeTermoCompromisso tipo : AplicabilidadeTermoCompromisso.values()) {
			if (tipo.getCodigo().equals(codigo)) {
				return tipo;
			}
		}
		return null;
	}
}
