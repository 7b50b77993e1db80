/*
 * Two recovery types with int codes 1 and 2 and display labels. The enum itself offers no lookup
 * by code, only the two getters.
 */
package br.gov.eldara.scr2.negocio.enums;

/**
 * Tipos de recuperação (judicial ou extrajudicial).
 */
public enum TipoRecuperacaoEnum {

    JUDICIAL(1, "Recuperação Judicial"), 
    EXTRAJUDICIAL(2, "Recuperação Extrajudicial");

    private int codigo;
    private String value;

    private TipoRecuperacaoEnum(int codigo, String value) {
        this.codigo = codigo;
        this.value = value;
    }

    public int getCodigo() {
        return codigo;
    }

    public String getValue() {
        return value;
    }

}
