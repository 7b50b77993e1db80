/*
 * Term-of-commitment states, each holding an integer code and a text. getDescricao chooses the
 * text by the current user: for institution users it returns the EstadoTermoCompromissoIF text
 * with the same code, so both enums must keep matching codes. Static methods return fixed subsets
 * for queries and filters, each call building a new fixed-size list from Arrays.asList. get finds
 * a state by code with a linear scan over values().
 */
package br.gov.eldara.scr2.negocio.enums;

import br.gov.eldara.scr2.seguranca.Usuario;

import java.util.Arrays;
import java.util.List;

/**
 * Estados possíveis do Termo de Compromisso (TCC).
 * 
 *
 */
public enum EstadoTermoCompromisso implements IEnumerationDominiosInteger {
	
	EDICAO(1, "Em edição"),
	PENDENTE_VALIDACAO(2, "A validar"),
	PENDENTE_ACEITE_IF(3, "A aceitar (IF)"),
	PENDENTE_ACEITE_IF_A_CANCELAR(35, "A aceitar (IF) / A Cancelar"),
	ATIVO(4, "Ativo"),
	ATIVO_A_CANCELAR(45, "Ativo / A Cancelar"),
	ATIVO_A_CONCLUIR(46, "Ativo / A Concluir"),
	ATIVO_A_PRORROGAR(47, "Ativo / A Prorrogar"),
	ATIVO_A_INTERROMPER(48, "Ativo / A Interromper"),
	ATIVO_A_ACEITAR(49, "Ativo / A aceitar (IF)"),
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
	EstadoTermoCompromisso(Integer codigo, String valor) {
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
	    // For institution users the code is looked up in EstadoTermoCompromissoIF, so
	    // ATIVO_A_CANCELAR (45) shows "Ativo" instead of "Ativo / A Cancelar". Every code here
	    // must exist there, because get returns null for an unknown code.
	    if (Usuario.get().isInstituicao()) {
            return EstadoTermoCompromissoIF
                .get(this.getCodigo()).getDescricao();
        } else {
    		return this.descricao;
        }
	}
	
	/**
	 * Método 'toString'
	 * 
	 * @return [String]
	 */
	@Override
    public String toString() {	
		// Returns the stored full text, not the code, and skips the per-user choice made by
		// getDescricao.
		return descricao;
	}
	
	/**
	 * CONCLUIDO is included with the active states, but INTERROMPIDO is not; the next method adds
	 * it.
	 */
	public static List<EstadoTermoCompromisso> getListEstadosAtivos() {
		return Arrays.asList(ATIVO, ATIVO_A_CANCELAR, ATIVO_A_CONCLUIR, 
		    ATIVO_A_PRORROGAR, ATIVO_A_INTERROMPER, ATIVO_A_ACEITAR, CONCLUIDO);
	}
    
    public static List<EstadoTermoCompromisso> getListEstadosAtivosComInterrupcao() {
        return Arrays.asList(ATIVO, ATIVO_A_CANCELAR, ATIVO_A_CONCLUIR, 
            ATIVO_A_PRORROGAR, INTERROMPIDO, ATIVO_A_INTERROMPER, ATIVO_A_ACEITAR, 
            CONCLUIDO);
    }
	
	/**
	 * Same states as getListEstadosAtivos, minus CONCLUIDO.
	 */
	public static List<EstadoTermoCompromisso> getListEstadosAtivosSemConcluido() {
		return Arrays.asList(ATIVO, ATIVO_A_CANCELAR, ATIVO_A_CONCLUIR, 
			ATIVO_A_PRORROGAR, ATIVO_A_INTERROMPER, ATIVO_A_ACEITAR);
	}
	
	public static List<EstadoTermoCompromisso> getListEstadosSobreposicao() {
		return Arrays.asList(EDICAO, PENDENTE_VALIDACAO, PENDENTE_ACEITE_IF, 
			PENDENTE_ACEITE_IF_A_CANCELAR, ATIVO, ATIVO_A_CANCELAR, ATIVO_A_CONCLUIR, 
			ATIVO_A_PRORROGAR, ATIVO_A_INTERROMPER, ATIVO_A_ACEITAR, CONCLUIDO, 
			INTERROMPIDO);
	}
	
	public static List<EstadoTermoCompromisso> getListaFiltro() {
		return Arrays.asList(TODOS, EDICAO, PENDENTE_VALIDACAO, PENDENTE_ACEITE_IF, 
			PENDENTE_ACEITE_IF_A_CANCELAR, ATIVO, ATIVO_A_CANCELAR, ATIVO_A_CONCLUIR, 
			ATIVO_A_PRORROGAR, ATIVO_A_INTERROMPER, ATIVO_A_ACEITAR, INTERROMPIDO, 
			CANCELADO, CONCLUIDO);
	}

	/**
	 * Compares with equals on each stored code, so a null or unknown code falls through the loop
	 * and returns null.
	 */
	public static EstadoTermoCompromisso get(Integer codigo) {
		for (EstadoTermoCompromisso tipo : EstadoTermoCompromisso.values()) {
			if (tipo.getCodigo().equals(codigo)) { return tipo; }
		}
		return null;
	}

}
