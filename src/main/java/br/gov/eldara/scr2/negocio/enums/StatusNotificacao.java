/*
 * Lists a notification's three states with integer codes 0 to 2 and labels; toString shows only
 * the label, and get does a linear search over values() by code.
 */
package br.gov.eldara.scr2.negocio.enums;

import java.util.ArrayList;
import java.util.List;

/**
 * Enum que representa os status de uma notificação
 */
public enum StatusNotificacao implements IEnumerationDominiosInteger {

	DESATIVADO(0,"Desativado"), ATIVO(1, "Ativo"), TEMPORARIO(2, "Temporário");

	public static final String CLASS_NAME = "br.gov.eldara.scr2.negocio.enums.StatusNotificacao";
	
	private Integer codigo;
	private String descricao;
	
	StatusNotificacao(Integer codigoStatus, String descricao)
	{
		this.codigo = codigoStatus;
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
	
	@Override
	public String toString()
	{
		return descricao;
	}
	
	/**
	 * Método que retorna a lista de status da notificação.
	 * 
	 * @return {@code List<StatusNotificacao>} Lista de StatusNotificacao
	 */
	public static List<StatusNotificacao> getListaStatusNotificacao()
	{
		
		// Builds a new ArrayList on each call with all three states in code order.
		List<StatusNotificacao> lista = new ArrayList<StatusNotificacao>();
		lista.add(DESATIVADO);
		lista.add(ATIVO);
		lista.add(TEMPORARIO);
		return lista;
	}
	
	public static StatusNotificacao get(Integer codigo) {
		for (final StatusNotificacao status : StatusNotificacao.values()) {
			// Calls equals on the stored code, so get(null) finds no match and returns null, as
			// does an unknown code.
			if (status.getCodigo().equals(codigo)) {
				return status;
			}
		}
		return null;
	}


	
}
