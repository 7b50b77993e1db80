package br.gov.eldara.scr2.negocio.enums;

/**
 * Codes start at 0, so PENDENTE is code 0 and REJEITADA is code 2.
 */
public enum ResultadoAcaoTermoCompromisso implements IEnumerationDominiosInteger {

	PENDENTE(0, "Pendente"),
	CONCLUIDA(1, "Concluída"),
	REJEITADA(2, "Rejeitada");

	/**
	 * Must stay equal to this enum's fully qualified name if it is moved or renamed.
	 */
	public static final String CLASS_NAME = "br.gov.eldara.scr2.negocio.enums.ResultadoAcaoTermoCompromisso";

    
    private Integer    codigo;
    private String     descricao;


    private ResultadoAcaoTermoCompromisso(Integer codigo, String valor) 
    {
        this.codigo = codigo;
        this.descricao  = valor;
    }

    /**
     * Obtém o código.
     * @return O código
     */
    public Integer getCodigo()
    {
        return this.codigo;
    }
    
    /**
     * Obtém a descrição.
     * @return A descrição
     */
	@Override
	public String getDescricao() {
		return this.descricao;
	}	
    
    @Override
    public String toString() {
    	// Shows the description, not the code or the constant name.
    	return this.descricao;
    }

	/**
	 * Obtém a opção correspondente a um código.
	 * @return A Enum com o código informado, ou null se não houver
	 */
	public static ResultadoAcaoTermoCompromisso get(Integer codigo) {
		for (ResultadoAcaoTermoCompromisso tipo : ResultadoAcaoTermoCompromisso.values()) {
			if (tipo.getCodigo().equals(codigo)) {
				return tipo;
			}
		}
		return null;
	}

}
