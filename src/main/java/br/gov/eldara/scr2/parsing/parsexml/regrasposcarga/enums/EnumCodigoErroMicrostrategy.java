/*
 * Holds the numeric error codes that can be resolved to constants, here the single TIMEOUT
 * constant, indexed by a map filled once at class initialization; SAXTerminatorException compares
 * against TIMEOUT to recognise a timeout.
 */
package br.gov.eldara.scr2.parsing.parsexml.regrasposcarga.enums;

import java.util.HashMap;
import java.util.Map;

public enum EnumCodigoErroMicrostrategy{

	TIMEOUT (-2147206497);
		
	private final static Map<Integer,EnumCodigoErroMicrostrategy> map;

    static {
        map = new HashMap<Integer,EnumCodigoErroMicrostrategy>(EnumCodigoErroMicrostrategy.values().length);
        for(EnumCodigoErroMicrostrategy tipoEnum : EnumCodigoErroMicrostrategy.values()) {
            map.put(tipoEnum.codigo, tipoEnum);
        }
    }
    
	private Integer codigo;
		 
	private EnumCodigoErroMicrostrategy(Integer codigo) {
		this.codigo = codigo;
	}

	public Integer getCodigo() {
		return codigo;
	}

	/**
	 * Any code other than TIMEOUT's, including null, throws IllegalArgumentException.
	 */
	public static EnumCodigoErroMicrostrategy getEnum(Integer codigo){
		EnumCodigoErroMicrostrategy tipoEnum = map.get(codigo);
        if (tipoEnum == null)
            throw new IllegalArgumentException("Codigo invalido: " + codigo);
        return tipoEnum;
    }
}
