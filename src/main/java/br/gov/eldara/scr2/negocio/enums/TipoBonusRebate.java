/*
 * Lists bonus and rebate types keyed by the two-digit string codes "01" to "03". A static block
 * indexes every constant by its code in the map that get reads. The lista method returns the
 * constants in declaration order as a new list.
 */
package br.gov.eldara.scr2.negocio.enums;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Tipo de bônus ou rebate.
 */

public enum TipoBonusRebate implements IEnumerationDominiosCharacter {
	
	BONUS_ADIMPLENCIA ("01", "Bônus de adimplência"), 
	BONUS_PGPAF ("02", "Bônus do PGPAF"),
	OUTROS_REBATES_BONUS("03", "Outros rebates/bônus");
	
	public static final String CLASS_NAME = "br.gov.eldara.scr2.negocio.enums.TipoBonusRebate";
	
	private static final Logger LOG = LoggerFactory.getLogger(TipoBonusRebate.class);
	
	private static Map<String, TipoBonusRebate> mapaEnums = new HashMap<String, TipoBonusRebate>();
	
	static {
		carregarMapaEnums();
	}
	
    private String codigo;    
	private String descricao;
	
	private TipoBonusRebate(final String codigo, final String descricao) {
	    this.codigo = codigo;    
	    this.descricao = descricao;
	}
		
	public String getCodigo(){
		return this.codigo;
	}

	public String getDescricao(){
		return this.descricao;
	}
	
	public static TipoBonusRebate get(final String chave){
		// Only an exact match is found, so "1" does not find "01". Unknown or null keys return
		// null without logging anything.
		TipoBonusRebate tipoBonusRebate = mapaEnums.get(chave);
		return tipoBonusRebate;
	}
	
	public static List<TipoBonusRebate> lista(){
		// A new list is built on each call, so callers can modify it without affecting the enum.
		List<TipoBonusRebate> lista = new ArrayList<TipoBonusRebate>();
		for(TipoBonusRebate tipoBonusRebate : TipoBonusRebate.values()) {
			lista.add(tipoBonusRebate);
		}
		return lista;
	}

	private static void carregarMapaEnums() {
		mapaEnums = new HashMap<String, TipoBonusRebate>();
		// Because the loop iterates values(), a new constant is indexed without changing this
		// method.
		for(TipoBonusRebate tipoBonusRebate : TipoBonusRebate.values()) {
			mapaEnums.put(tipoBonusRebate.getCodigo(), tipoBonusRebate);
		}
	}
}
