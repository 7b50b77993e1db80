package br.gov.eldara.scr2.negocio.enums;

import br.gov.eldara.scr2.util.EnumUtil;

import java.util.HashMap;
import java.util.Map;

/* ----->>>>>
 * Objetivo: 
 * Tipo Agregado
 * Manter lista com tipo de agregado.
 * ----->>>>>
 */
public enum TipoAgregado implements IEnumerationDominiosCharacter{

	// ----->>>>>>>>>>>>>>> Constructor Enum <<<<<<<<<<<<<<<<<<<<<<<
	
	DECLARADO("0","Declarado"),
	GERADO("1","Gerado");
	
	// ----->>>>>>>>>>>>>>> Membros estáticos da Classe <<<<<<<<<<<<<<<<<<<<<<<
	
	public static final String CLASS_NAME = "br.gov.eldara.scr2.negocio.enums.TipoAgregado";

	private static Map<String, TipoAgregado> mapaEnums;
	
	// ----->>>>>>>>>>>>>>> Membros DInamicos da Classe <<<<<<<<<<<<<<<<<<<<<<<

	private String codigo;
	
	private String descricao;
	
	
	// ----->>>>>>>>>>>>>>> Construtor Estatico da Classe <<<<<<<<<<<<<<<<<<<<<<<
	static{
		// Filled in the static block because an enum constructor cannot read non-constant static
		// fields; by this point every constant already exists.
		mapaEnums = new HashMap<String, TipoAgregado>();
		for(TipoAgregado info : TipoAgregado.values()){
			// Codes must be unique. A repeated code would overwrite the earlier entry and leave
			// that constant unreachable through get.
			mapaEnums.put(info.getCodigo(), info);
		}
	}
	
	// ----->>>>>>>>>>>>>>> Construtor da Classe <<<<<<<<<<<<<<<<<<<<<<<
	
	private TipoAgregado(String codigo, String descricao) {
		this.codigo = codigo;
		this.descricao = descricao;
	}

	// ----->>>>>>>>>>>>>>> Getter/Setters da Classe <<<<<<<<<<<<<<<<<<<<<<<
	
	public String getCodigo() {
		return codigo;
	}

	public String getDescricao() {
		return descricao;
	}
	
	// ----->>>>>>>>>>>>>>> Metodos Static da Classe <<<<<<<<<<<<<<<<<<<<<<<

	/**
	 * Retorna o tipo CharacterDominios correspondente ao codigo.<br>
	 * 
	 * @param Codigo do TipoAgregado
	 * @return TipoAgregado.
	 */
	public static TipoAgregado get(String chave){
		return EnumUtil.getEnumGenerico(chave, mapaEnums);
	}

}
