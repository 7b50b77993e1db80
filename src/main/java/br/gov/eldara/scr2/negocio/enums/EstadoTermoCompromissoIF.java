/*
 * Holds the same codes as EstadoTermoCompromisso with coarser texts: the active states with
 * pending actions read "Ativo", and ATIVO_A_ACEITAR reads "A aceitar (IF)".
 * EstadoTermoCompromisso.getDescricao calls get here to pick the text shown to institution users,
 * so a code added there must also be added here.
 */
package br.gov.eldara.scr2.negocio.enums;

import java.util.Arrays;
import java.util.List;

/**
 * Estados possíveis do Termo de Compromisso (TCC) para usuários da IF.
 * 
 *
 */
public enum EstadoTermoCompromissoIF implements IEnumerationDominiosInteger {
	
	EDICAO(1, "Em edição"),
	PENDENTE_VALIDACAO(2, "A validar"),
	PENDENTE_ACEITE_IF(3, "A aceitar (IF)"),
	PENDENTE_ACEITE_IF_A_CANCELAR(35, "A aceitar (IF)"),
	ATIVO(4, "Ativo"),
	ATIVO_A_CANCELAR(45, "Ativo"),
	ATIVO_A_CONCLUIR(46, "Ativo"),
	ATIVO_A_PRORROGAR(47, "Ativo"), 
	ATIVO_A_INTERROMPER(48, "Ativo"),
	ATIVO_A_ACEITAR(49, "A aceitar (IF)"),
	CANCELADO(5, "Cancelado"),
	CONCLUIDO(6, "Concluído"),
	INTERROMPIDO(7, "Interrompido"),
	TODOS(0, "Todos");
	
    public static final String CLASS_NAME = "br.gov.eldara.scr2.negocio.enums.EstadoTermoCompromisso";

    private Integer codigo;
	private String descricao;
	 
	/**
     * Estado associado ao TermoCompromisso.
     */
	EstadoTermoCompromissoIF(Integer codigo, String valor) {
	    this.codigo = codigo;	
	    descricao = valor;
	}
	
	/**
	 * Método 'getCodigo'
	 * 
	 * @return [Integer]
	 */
	@Override
	public Integer getCodigo() {
		return codigo;
	}
	
	/**
	 * Método 'getDescricao'
	 * 
	 * @return [String]
	 */
	@Override
	public String getDescricao(){
		// Returns the stored text directly, with no per-user choice.
		return this.descricao;
	}
	
	/**
	 * Método 'toString'
	 * 
	 * @return [String]
	 */
	@Override
    public String toString() {	
		return descricao;
	}
	
	/**
	 * Only three states, fewer than the list of the same name in EstadoTermoCompromisso; all three
	 * carry the text "Ativo".
	 */
	public static List<EstadoTermoCompromissoIF> getListEstadosAtivos() {
		return Arrays.asList(ATIVO, ATIVO_A_CANCELAR, ATIVO_A_CONCLUIR);
	}
	
	/**
	 * Leaves out ATIVO_A_PRORROGAR, ATIVO_A_INTERROMPER, ATIVO_A_ACEITAR and INTERROMPIDO.
	 */
	public static List<EstadoTermoCompromissoIF> getListaFiltro() {
		return Arrays.asList(TODOS, EDICAO, PENDENTE_VALIDACAO, PENDENTE_ACEITE_IF, 
				PENDENTE_ACEITE_IF_A_CANCELAR, ATIVO, ATIVO_A_CANCELAR, 
				ATIVO_A_CONCLUIR, CANCELADO, CONCLUIDO);
	}
	
	/**
	 * Linear scan by code. For example, get(45) returns ATIVO_A_CANCELAR, while a null or unknown
	 * code returns null.
	 */
	public static EstadoTermoCompromissoIF get(Integer codigo) {
		for (EstadoTermoCompromissoIF tipo : EstadoTermoCompromissoIF.values()) {
			if (tipo.getCodigo().equals(codigo)) { return tipo; }
		}
		return null;
	}
	
}
