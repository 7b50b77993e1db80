/*
 * Lists prudential segments S1 to S5, each with an int code and a label equal to its name.
 * isParametroSegmentoPrudencial accepts text that StringUtil.isNula does not treat as null and
 * that either equals a label or contains one as a substring.
 */
package br.gov.eldara.scr2.negocio.enums;

import br.gov.eldara.scr2.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public enum TipoSegmentoPrudencialEnum {

    S1(1, "S1"), 
    S2(2, "S2"), 
    S3(3, "S3"),
    S4(4, "S4"),
    S5(5, "S5");
    
    private int codigo;
    private String value;
    
    /**
     * Lista todos os segmentos prudenciais
     * 
     * @return List<TipoSegmentoPrudencialEnum>
     */
    public static List<TipoSegmentoPrudencialEnum> lista() {
        // Returns a new mutable list on each call holding every constant in declaration order.
        List<TipoSegmentoPrudencialEnum> lista = new ArrayList<TipoSegmentoPrudencialEnum>();
        for (TipoSegmentoPrudencialEnum tipo : values()) {
            lista.add(tipo);
        }
        return lista;
    }
    
    /**
     * Exact, case-sensitive match against each label: "S3" gives true, while "s3" or "S3 " gives
     * false. A null argument gives false, because the label is the receiver of equals.
     */
    public static boolean isParametroSegmentoPrudencialUnico(final String conteudo) {
        boolean result = false;        
        for (TipoSegmentoPrudencialEnum iten : lista()) {
            if (iten.getValue().equals(conteudo)) {
                result = true;
                break;
            }
        }
        return result;
    }
    
    /**
     * Example: "S1,S3" passes through the substring test, "X9" fails both tests, and text that
     * isNula rejects returns false without either test.
     */
    public static boolean isParametroSegmentoPrudencial(final String conteudo) {
        boolean result = false;        
        if (!StringUtil.isNula(conteudo)) {           
            result = verificaSegmentoPrudencial(conteudo) || 
                    isParametroSegmentoPrudencialUnico(conteudo);
        }
        return result;
    }
    
    /**
     * A plain contains check, so any text holding a label passes, e.g. "S12" (it contains "S1") or
     * "AS5B".
     */
    private static boolean verificaSegmentoPrudencial(final String conteudo) {
        return conteudo.contains(S1.getValue()) || conteudo.contains(S2.getValue()) ||
                conteudo.contains(S3.getValue()) || conteudo.contains(S4.getValue()) ||
                conteudo.contains(S5.getValue());
    }
    
    private TipoSegmentoPrudencialEnum(int codigo, String value){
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
