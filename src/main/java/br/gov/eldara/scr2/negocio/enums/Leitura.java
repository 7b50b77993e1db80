/*
 * Two constants, LIDO as 1 with "Sim" and NAO_LIDO as 2 with "Não", exposed through both
 * implemented interfaces.
 */
package br.gov.eldara.scr2.negocio.enums;

import br.gov.eldara.lps.util.LPSEnum;

/**
 * Enum para definição de leitura.
 */
public enum Leitura implements LPSEnum<Integer>, IEnumerationDominiosInteger {

    LIDO(1,"Sim"),
    NAO_LIDO(2,"Não");

    private Integer key;
    private String value;

    private Leitura(Integer key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public Integer getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
    
    /**
     * Returns the same value as getKey, just as getDescricao matches getValue, so both interfaces
     * see one code and one text.
     */
    @Override
    public Integer getCodigo() {
        return this.key;
    }

    @Override
    public String getDescricao() {
        return this.value;
    }
}
