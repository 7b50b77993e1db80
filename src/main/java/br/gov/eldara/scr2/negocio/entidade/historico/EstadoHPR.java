/*
 * Same eighteen constants and codes as EstadoHPD, each with an integer code and a display text.
 * The static block maps each code to its constant at class load, get reads that map, and toString
 * returns the display text.
 */
package br.gov.eldara.scr2.negocio.entidade.historico;

import br.gov.eldara.scr2.negocio.enums.IEnumerationDominiosInteger;

import java.util.HashMap;
import java.util.Map;

public enum EstadoHPR implements IEnumerationDominiosInteger {

	DOCUMENTO_ESPERADO(0, "Documento Esperado"), 
	DOCUMENTO_PROCESSAMENTO(1, "Documento em Processamento"), 
	DOCUMENTO_REJEITADO(2, "Documento Rejeitado"), 
	DOCUMENTO_ACEITO(3, "Documento Aceito"), 
	DOCUMENTO_DISPONIVEL(4, "Documento Disponível"), 
	/**
	 * Code 11 at ordinal 5 starts the stretch where declaration order departs from code order.
	 * Every constant after it also has a code that differs from its ordinal.
	 */
	DOCUMENTO_QUESTIONADO(11, "Documento Questionado"),	
	DOCUMENTO_ACEITO_PROVISORIAMENTE(15, "Documento Aceito Provisoriamente"), 
	DOCUMENTO_DISPENSADO(17, "Documento Dispensado"), 
	REMESSA_PROCESSAMENTO(5, "Em Processamento"), 
	/**
	 * "Rejeitada" also labels PARTE_REJEITADA, and "Aceita" labels both REMESSA_ACEITA and
	 * PARTE_ACEITA. Only the code tells these pairs apart.
	 */
	REMESSA_REJEITADA(6, "Rejeitada"), 
	REMESSA_ACEITA(7, "Aceita"),
	REMESSA_QUESTIONADA(12, "Questionada"),	
	REMESSA_ACEITA_PROVISORIAMENTE(13, "Aceita Provisoriamente"),
	@Deprecated
	REMESSA_ACEITA_PROVISORIAMENTE_PRE_ANALISE_INDICIOS(14, "Indícios em Análise"),
	/**
	 * Unlike EstadoHPD's constant of the same name, this text is fixed and carries no %s
	 * placeholder.
	 */
	REMESSA_SUBSTITUIDA(16, "Desconsiderada - 3040 Substituído"),
	PARTE_RECEBIDA(8, "Recebida"), 
	PARTE_REJEITADA(9, "Rejeitada"), 
	PARTE_ACEITA(10, "Aceita");
	
	public static final String CLASS_NAME = "br.gov.eldara.scr2.negocio.entidade.historico.EstadoHPR";

	private Integer codigo;
	private String descricao;

	private static Map<Integer, EstadoHPR> mapaEnums = new HashMap<Integer, EstadoHPR>();

	static {
		for (EstadoHPR valor : EstadoHPR.values()) {
			mapaEnums.put(valor.getCodigo(), valor);
		}
	}

	private EstadoHPR(Integer codigo, String descricao) {
		this.codigo = codigo;
		this.descricao = descricao;
	}

	public Integer getCodigo() {
		return codigo;
	}

	public String getDescricao() {
		return descricao;
	}

	/**
	 * An unknown code or a null key returns null.
	 */
	public static EstadoHPR get(Integer chave) {
		return mapaEnums.get(chave);
	}

	@Override
	public String toString() {
		return this.getDescricao();
	}
	
}
