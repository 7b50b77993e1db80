package br.gov.eldara.scr2.negocio.entidade;

import java.io.Serializable;

/**
 * Representa informações DmiReg para possiveis alterações.
 *
 */
public class InfoCliente  implements Serializable{

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 1L;

    /**
     * equals and hashCode are not overridden, so instances compare by identity. Two objects with
     * the same code and line are distinct in sets and maps.
     */
    private String codigoCliente;

    private Integer linha;

    /**
     * Leaves both fields null; toString then prints "null" for each.
     */
    public InfoCliente(){

    }

    /**
     * @param codigoCliente
     * @param linha
     */
    public InfoCliente(String codigoCliente, Integer linha) {
        this.codigoCliente = codigoCliente;
        this.linha = linha;
    }

    /**
     * Recupera o valor do atributo <code>codigoCliente</code>.
     *
     * @return o atributo codigoCliente.
     */
    public String getCodigoCliente() {
        return codigoCliente;
    }

    /**
     * Define o valor do atributo <code>codigoCliente</code>.
     *
     * @param codigoCliente valor para codigoCliente.
     */
    public void setCodigoCliente(String codigoCliente) {
        this.codigoCliente = codigoCliente;
    }

    /**
     * Recupera o valor do atributo <code>linha</code>.
     *
     * @return o atributo linha.
     */
    public Integer getLinha() {
        return linha;
    }

    /**
     * Define o valor do atributo <code>linha</code>.
     *
     * @param linha valor para linha.
     */
    public void setLinha(Integer linha) {
        this.linha = linha;
    }

    /**
     * Prints both fields, as "null" when unset.
     */
    @Override
    public String toString() {
        return "InfoCliente [codigoCliente=" + codigoCliente + ", linha="
                        + linha + "]";
    }
    
    

}
