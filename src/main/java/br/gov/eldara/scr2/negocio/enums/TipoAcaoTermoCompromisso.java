/*
 * Maps the integer codes 0 through 6 to actions on a commitment term, each with a label that also
 * serves as its string form. The get method finds a constant by scanning all the constants for a
 * matching code.
 */
package br.gov.eldara.scr2.negocio.enums;

public enum TipoAcaoTermoCompromisso implements IEnumerationDominiosInteger{


	INTERRUPCAO (0, "Interrupção"),
	PRORROGACAO (1, "Prorrogação"),
	REGISTRO (2, "Registro"),
	CONCLUSAO (3, "Conclusão"),
	CANCELAMENTO (4, "Cancelamento"),
	INCLUSAO_IF_REPRESENTADA (5, "Inclusão IF Rep"),
	EXCLUSAO_IF_REPRESENTADA (6, "Exclusão IF Rep");

	public static final String CLASS_NAME = "br.gov.eldara.scr2.negocio.enums.TipoAcaoTermoCompromisso";
	
	private Integer codigo;
	private String descricao;

	private TipoAcaoTermoCompromisso(Integer codigo, String valor) {
		this.codigo = codigo;
		this.descricao = valor;		
	}

	@Override
	public Integer getCodigo() {
		return this.codigo;
	}

	@Override
	public String getDescricao() {
		return this.descricao;
	}
	
	public String toString() {
		return this.descricao;
	}

	public static TipoAcaoTermoCompromisso get (Integer codigo){
		TipoAcaoTermoCompromisso retorno = null;
		for (TipoAcaoTermoCompromisso tipo : values()) {
			// The comparison calls equals on the constant's code, so a null argument matches
			// nothing and returns null, as does an unknown code such as 7.
			if (tipo.getCodigo().equals(codigo)){
				retorno = tipo;
				break;
			}
		}
		return retorno;
	}
	
}
