package br.gov.eldara.scr2.negocio.enums;

import java.util.ArrayList;
import java.util.List;

/**
 * Enum que indica se um contrato possui instrumento Simou ou não.
 */
public enum StatusSimouNao implements IEnumerationDominiosInteger {

	/**
	 * NAO is 0 and SIM is 1, matching declaration order.
	 */
	NAO(0,"Não"), SIM(1, "Sim");

	public static final String CLASS_NAME = "br.gov.eldara.scr2.negocio.enums.StatusSimouNao";
	
	private Integer codigo;
	private String descricao;
	
	StatusSimouNao(Integer codigoStatus, String descricao)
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
	 * Método que retorna a lista de status Sim ou Não.
	 * 
	 * @return {@code List<StatusSimouNao>} Lista de StatusSimouNao
	 */
	public static List<StatusSimouNao> getListaStatusSimOuNao()
	{
		
		// A new list per call, NAO before SIM.
		List<StatusSimouNao> lista = new ArrayList<StatusSimouNao>();
		lista.add(NAO);
		lista.add(SIM);
		return lista;
	}
	
	/**
	 * Returns null when no status has the code, including for a null argument.
	 */
	public static StatusSimouNao get(Integer codigo) {
		for (final StatusSimouNao status : StatusSimouNao.values()) {
			if (status.getCodigo().equals(codigo)) {
				return status;
			}
		}
		return null;
	}


}
