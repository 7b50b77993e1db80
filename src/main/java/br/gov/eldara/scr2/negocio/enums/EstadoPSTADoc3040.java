/*
 * Fixed set of three answer-file states, each pairing an event code, a situation code and a
 * display text; the constructor stores the three values and the getters return them unchanged,
 * with no lookup by code.
 */
package br.gov.eldara.scr2.negocio.enums;

/**
 * Contém os códigos do arquivo-resposta
 * 
 */
public enum EstadoPSTADoc3040 {
    ARQUIVO_RECEBIDO(71, 2504, "ARQUIVO AGUARDANDO VALIDACAO"),
    ARQUIVO_PROCESSADO_CONFERIDO_SEM_PROBLEMAS(50, 2601, "ARQUIVO VALIDADO"),
    ARQUIVO_RECUSADO(30, 2604, "ARQUIVO REJEITADO. CONSULTE ARQUIVO-RESPOSTA (RELATÓRIO DE ERROS)");

    /**
     * These three fields are assigned only in the constructor.
     */
    private Integer evento;
    private Integer situacao;
    private String descricao;

    /**
     * Construtor privado
     * 
     */
    private EstadoPSTADoc3040(Integer evento, Integer situacao, String descricao) {
        this.evento = evento;
        this.situacao = situacao;
        this.descricao = descricao;
    }
    
    public Integer getEvento(){
    	return this.evento;
    }
    
    public Integer getSituacao(){
    	return this.situacao;
    }
    
    public String getDescricao(){
    	return this.descricao;
    }
}
