/*
 * Pairs each recovery operation kind with a string code and a label. LIST holds both constants in
 * declaration order.
 */
package br.gov.eldara.scr2.negocio.enums;

import java.util.Arrays;
import java.util.List;

public enum TipoOperacaoRecuperacao {
    
    CONCURSAL("1", "Concursal"), EXTRACONCURSAL("2", "ExtraConcursal");
    
    /**
     * Built with Arrays.asList, so it has a fixed size and add or remove calls throw
     * UnsupportedOperationException.
     */
    public static final List<TipoOperacaoRecuperacao> LIST = Arrays.asList(CONCURSAL, EXTRACONCURSAL);
    
    private String codigo;
    private String value;

    private TipoOperacaoRecuperacao(String codigo, String value){
        this.codigo = codigo;
        this.value = value;
    }

    public String getCodigo() {
        return codigo;
    }

    public String getValue() {
        return value;
    }

}
