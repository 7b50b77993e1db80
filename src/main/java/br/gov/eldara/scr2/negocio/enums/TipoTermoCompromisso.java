/*
 * Lists commitment term kinds, each with an Integer code and a label. get scans values() for a
 * code. getSelectList offers only a subset of the constants.
 */
package br.gov.eldara.scr2.negocio.enums;

import java.util.Arrays;
import java.util.List;

public enum TipoTermoCompromisso implements IEnumerationDominiosInteger {

    DISPENSA_CORRECAO(1, "Dispensa de correção"),
    SUSPENSAO_PRAZO(2, "Suspensão de prazo"),
    ACORDO_SEM_ACEITE(3, "Sem Aceite");

    public static final String CLASS_NAME =
        "br.gov.eldara.scr2.negocio.enums.TipoTermoCompromisso";
    
    
    private Integer codigo;
    private String descricao;

    TipoTermoCompromisso(Integer codigo, String valor) {
        this.codigo = codigo;
        this.descricao = valor;
    }

    public Integer getCodigo() {
        return this.codigo;
    }

    public String getDescricao() {
        return this.descricao;
    }

    /**
     * Returns the label, e.g. "Suspensão de prazo", rather than the code.
     */
    public String toString() {
        return this.descricao;
    }
    
    /**
     * Leaves out ACORDO_SEM_ACEITE. The result comes from Arrays.asList, so it has a fixed size.
     */
    public static List<TipoTermoCompromisso> getSelectList(){
        return Arrays.asList(DISPENSA_CORRECAO, SUSPENSAO_PRAZO);
    }
    
    /**
     * Uses getCodigo().equals(codigo), so a null or unknown code such as 4 returns null.
     */
    public static TipoTermoCompromisso get(final Integer codigo){
        for (TipoTermoCompromisso tipo : values()) {
            if (tipo.getCodigo().equals(codigo)) {
                return tipo;
            }
        }
        return null;
    }
}
