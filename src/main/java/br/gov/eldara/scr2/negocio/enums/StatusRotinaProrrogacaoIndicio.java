package br.gov.eldara.scr2.negocio.enums;

import java.util.ArrayList;
import java.util.List;

/**
 * Enum que representa os resultados possiveis da rotina de Prorrogação de Indícios
 */
public enum StatusRotinaProrrogacaoIndicio implements IEnumerationDominiosCharacter {

	/**
	 * Codes start at "1". "T" is a letter, so get(Integer) never returns ERRO_TIME_OUT.
	 */
	FINALIZADO_SUCESSO("1","Finalizado com sucesso"),
	FINALIZADO_ERRO("2","Finalizado com erro"),
	ERRO_GERACAO_INDICIO("3", "Erro na Prorrogação do Indício"),
	ERRO_TIME_OUT("T","Tempo Excedido");

	/**
	 * Must stay equal to this enum's fully qualified name.
	 */
	public static final String CLASS_NAME = "br.gov.eldara.scr2.negocio.enums.StatusRotinaProrrogacaoIndicio";

	private String codigo;
	private String descricao;

	StatusRotinaProrrogacaoIndicio(String codigoStatus, String descricao)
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
		// Code and text, e.g. "3 - Erro na Prorrogação do Indício".
		return codigo.toString() + " - " + descricao;
	}

	/**
	 * Método que retorna a lista de status da rotina de prorrogação utilizados
	 *
	 * @return {@code List<StatusRotinaProrrogacaoIndicio>} Lista de StatusRotinaProrrogacaoIndicio
	 */
	public static List<StatusRotinaProrrogacaoIndicio> getListaStatusProrrogacaoIndicio()
	{

		// Holds every status, errors first rather than in code order.
		List<StatusRotinaProrrogacaoIndicio> lista = new ArrayList<StatusRotinaProrrogacaoIndicio>();
		lista.add(ERRO_GERACAO_INDICIO);
		lista.add(ERRO_TIME_OUT);
		lista.add(FINALIZADO_SUCESSO);
		lista.add(FINALIZADO_ERRO);
		return lista;
	}

	/**
	 * get(1) matches "1" and returns FINALIZADO_SUCESSO. An unknown or null code returns null.
	 */
	public static StatusRotinaProrrogacaoIndicio get(Integer codigo) {
		for (final StatusRotinaProrrogacaoIndicio status : StatusRotinaProrrogacaoIndicio.values()) {
			// o código é texto; compara com a forma textual do número informado
			if (status.getCodigo().equals(String.valueOf(codigo))) {
				return status;
			}
		}
		return null;
	}


}
