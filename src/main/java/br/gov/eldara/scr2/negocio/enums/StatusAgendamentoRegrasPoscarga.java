/*
 * Lists the states of a scheduled post-load rule run, each with a one-character text code and a
 * label; toString joins them, so FINALIZADO_SUCESSO prints "2 - Finalizado com sucesso". get maps
 * an Integer onto these text codes, and getListaStatusAgendamento offers a subset of four.
 */
package br.gov.eldara.scr2.negocio.enums;

import java.util.ArrayList;
import java.util.List;

/**
 * Enum que representa os status de um agendamento das regras de pós-carga
 */
public enum StatusAgendamentoRegrasPoscarga implements IEnumerationDominiosCharacter {

	AGUARDANDO_EXECUCAO("0", "Aguardando execução"),
	EM_EXECUCAO("1","Em execução"),		
	FINALIZADO_SUCESSO("2","Finalizado com sucesso"),	
	FINALIZADO_ERRO("3","Finalizado com erro"),
	ERRO_CONSULTA_WS("4", "Erro durante consulta relatorio WS"),
	ERRO_GERACAO_INDICIO("5", "Erro em Geração de Indício"),
	ERRO_ENVIO_STA("6","Erro no envio STA"),
	ERRO_ITEM_INVALIDO("7","Erro Item Agendamento Invalido"),
	EM_GERACAO_INDICIO("8","Em Geração de Indício"),
	AGUARDANDO_REPROCESSAMENTO("9","Aguardando reprocessamento"),
	/**
	 * The letter codes T and J can't be returned by get(Integer), since the text form of an
	 * integer never holds letters.
	 */
	ERRO_TIME_OUT("T","Tempo Excedido"),
	ERRO_TIME_OUT_JAVA("J","Tempo Excedido job Java");

	public static final String CLASS_NAME = "br.gov.eldara.scr2.negocio.enums.StatusAgendamentoRegrasPoscarga";
	
	private String codigo;
	private String descricao;
	
	StatusAgendamentoRegrasPoscarga(String codigoStatus, String descricao)
	{
		this.codigo = codigoStatus;
		this.descricao = descricao;
	}

	@Override
	public String getCodigo() {
		return codigo;
	}
	
	@Override
	public String getDescricao() {
		return descricao;
	}
	
	@Override
	public String toString()
	{
		return codigo.toString() + " - " + descricao;
	}
	
	/**
	 * Método que retorna a lista de status de Agendamento utilizados 
	 * 
	 * @return {@code List<StatusAgendamentoRegrasPoscarga>} Lista de StatusAgendamentoRegrasPoscarga
	 */
	public static List<StatusAgendamentoRegrasPoscarga> getListaStatusAgendamento()
	{
	
		// Builds a new ArrayList on each call holding only codes 0 to 3; the states from code 4 on
		// are left out.
		List<StatusAgendamentoRegrasPoscarga> lista = new ArrayList<StatusAgendamentoRegrasPoscarga>();
		lista.add(AGUARDANDO_EXECUCAO);
		lista.add(EM_EXECUCAO);		
		lista.add(FINALIZADO_SUCESSO);
		lista.add(FINALIZADO_ERRO);
		return lista;
	}
	
	/**
	 * Example: get(7) compares "7" and returns ERRO_ITEM_INVALIDO; get(null) compares "null",
	 * matches nothing and returns null, as does any number outside 0 to 9.
	 */
	public static StatusAgendamentoRegrasPoscarga get(Integer codigo) {
		for (final StatusAgendamentoRegrasPoscarga status : StatusAgendamentoRegrasPoscarga.values()) {
			// o código é texto; compara com a forma textual do número informado
			if (status.getCodigo().equals(String.valueOf(codigo))) {
				return status;
			}
		}
		return null;
	}


}
