/*
 * Lists the periodicity options for scheduling post-load rules, with codes 0 to 2 and a label that
 * is also returned by toString. The lista method copies the constants into a new list in
 * declaration order. The get method finds a constant by code with a linear scan.
 */
package br.gov.eldara.scr2.negocio.enums;

import java.util.ArrayList;
import java.util.List;

public enum TipoAgendamentoRegrasPoscargaPeriodicidade implements IEnumerationDominiosInteger {

	NENHUMA(0, "Nenhuma"),
	MENSAL(1, "Mensal"),
	BIMESTRAL(2, "Bimestral");
	
	public static final String CLASS_NAME = "br.gov.eldara.scr2.negocio.enums.TipoAgendamentoRegrasPoscargaPeriodicidade";
	
	private Integer codigo;	
	private String descricao;

	private TipoAgendamentoRegrasPoscargaPeriodicidade(Integer codigoStatus, String descricao) {
		this.codigo = codigoStatus;
		this.descricao = descricao;
	}

	public Integer getCodigo() {
		return this.codigo;
	}

	public String getDescricao() {
		return this.descricao;
	}
	
	public String toString() {
		return this.descricao;
	}

	public static List<TipoAgendamentoRegrasPoscargaPeriodicidade> lista(){
		// A new ArrayList is built on each call, so callers can add or remove entries without
		// affecting the enum or other callers.
		List<TipoAgendamentoRegrasPoscargaPeriodicidade> lista = new ArrayList<>();
		for (TipoAgendamentoRegrasPoscargaPeriodicidade tipo : values()) {
			lista.add(tipo);
		}
		return lista;
	}
	
	public static TipoAgendamentoRegrasPoscargaPeriodicidade get (Integer codigo){
		TipoAgendamentoRegrasPoscargaPeriodicidade retorno = null;
		for (TipoAgendamentoRegrasPoscargaPeriodicidade tipo : values()) {
			// A null code or an unknown one, for example 3, matches no constant, so the loop ends
			// and null is returned.
			if (tipo.getCodigo().equals(codigo)){
				retorno = tipo;
				break;
			}
		}
		return retorno;
	}
	
	
}
