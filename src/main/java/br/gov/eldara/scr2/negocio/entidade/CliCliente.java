package br.gov.eldara.scr2.negocio.entidade;

import br.gov.eldara.scr2.negocio.enums.TipoCliente;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

/**
 * Classe que representa um cliente.
 */
public class CliCliente implements Serializable {
	
    // Constantes
    private static final long serialVersionUID = 8410299759573975880L;

    // Atributos
	private Set<RlaRestricaoLegalAdm> limLiminars = new HashSet<RlaRestricaoLegalAdm>(0);
    /**
     * getNumeroRemessa, getNumeroParteRemessa and getNumeroLinha read from this. They throw
     * NullPointerException while it is null.
     */
    private AbstractEvolucaoCliente evolucaoCliente;
    /**
     * Kept apart from evolucaoCliente. It is read by getEvolucaoClienteExistente and written by
     * setClienteExistente.
     */
    private AbstractEvolucaoCliente clienteExistente; 
    private String codigo;
    private TipoCliente tipo;
    private boolean validaClassificacao;
    
    /**
     * Construtor.
     */
    public CliCliente() {
        // Leaves codigo and tipo null, evolucaoCliente unset, and validaClassificacao false.
        // limLiminars starts as an empty set.
        super();
    }

    /**
     * Construtor.
     * 
     * @param codigo   código do cliente
     * @param tipo     tipo do cliente
     */
    public CliCliente(String codigo, TipoCliente tipo) {
        this.codigo = codigo;
        this.tipo = tipo;
    }

    /**
     * Retorna o código do cliente.
     * 
     * @return   código do cliente 
     */
    public String getCodigo() {
        return codigo;
    }

    /**
     * Define o código do cliente.
     * 
     * @param codigo     código do cliente
     */
    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    /**
     * Retorna o tipo do cliente.
     *  
     * @return   tipo do cliente
     */
    public TipoCliente getTipo() {
        return tipo;
    }

    /**
     * Define o tipo do cliente.
     * 
     * @param tipo       tipo do cliente
     */
    public void setTipo(TipoCliente tipo) {
        this.tipo = tipo;
    }

    /**
     * Retorna o conjunto de restrições contendo liminares associadas ao cliente.
     * 
     * @return   conjunto de restrições contendo liminares associadas ao cliente
     */
	public Set<RlaRestricaoLegalAdm> getLimLiminars() {
		return limLiminars;
	}

    /**
     * Define o conjunto de restrições contendo liminares associadas ao cliente.
     * 
     * @param limLiminars   o conjunto de restrições contendo liminares
     *                      associadas ao cliente
     */
	public void setLimLiminars(final Set<RlaRestricaoLegalAdm> limLiminars) {
		// The given set is stored as is, so later changes made by the caller show here. Passing
		// null replaces the default empty set.
		this.limLiminars = limLiminars;
	}

    /**
     * Método que retorna a evolução do cliente.
     * @return evolução do cliente
     */
    public AbstractEvolucaoCliente<?> getEvolucaoCliente() {
        return evolucaoCliente;
    }

    /**
     * Método que muda a evolução do cliente atual pela evolução do cliente informado.
     * @param evolucaoCliente evolução do cliente
     */
    public void setEvolucaoCliente(final AbstractEvolucaoCliente<?> evolucaoCliente){
        this.evolucaoCliente = evolucaoCliente;
    }

    /**
     * Método que retorna o número da remessa.
     * @return número da remessa
     */
    public int getNumeroRemessa(){
        return this.evolucaoCliente.getNumeroRemessa();
    }

    /**
     * Método que retorna o número da parte da remessa.
     * @return número da parte da remessa
     */
    public int getNumeroParteRemessa(){
        return this.evolucaoCliente.getNumeroParteRemessa();
    }

    /**
     * Método que retorna o número da linha da remessa.
     * @return número da linha da remessa
     */
    public int getNumeroLinha(){
        return this.evolucaoCliente.getNumeroLinha();
    }

    public AbstractEvolucaoCliente getEvolucaoClienteExistente() {
    	return this.clienteExistente;
    }
	
	public void setClienteExistente(AbstractEvolucaoCliente evolucaoCliente) {
    	this.clienteExistente = evolucaoCliente;
    }

	public boolean isValidaClassificacao() {
		return validaClassificacao;
	}

	public void setValidaClassificacao(boolean validaClassificacao) {
		this.validaClassificacao = validaClassificacao;
	}

}
