/*
 * Maps integer form-type codes to constants and back: each constant stores its code, a static map
 * built once at class initialization indexes the constants by code, and getEnum looks a code up in
 * that map.
 */
package br.gov.eldara.scr2.parsing.parsexml.regrasposcarga.enums;

import java.util.HashMap;
import java.util.Map;

public enum EnumBaseFormType {

    BIGDECIMAL	(11),
    DATE		(8),
    DATETIME	(1),
    EMAIL		(6),
    HTML_TAG	(7),
    HIDDEN		(-1),
    NUMBER		(2),
    PHONE		(12),
    PICTURE		(4),
    RESERVED	(0),
    SYMBOL		(10),
    TEXT		(3),
    TIME		(9),
    URL			(5);
	
	private static final Map<Integer,EnumBaseFormType> map;

    static {
        map = new HashMap<Integer,EnumBaseFormType>(EnumBaseFormType.values().length);
        for(EnumBaseFormType enumType : EnumBaseFormType.values()) {
            map.put(enumType.code, enumType);
        }
    }

	private Integer code;

	EnumBaseFormType(Integer code) {
		this.code = code;
	}

	public Integer getCode() {
	    return code;
    }
	
	/**
	 * Unknown or null codes throw IllegalArgumentException; for example 11 returns BIGDECIMAL
	 * while 13 throws.
	 */
	public static EnumBaseFormType getEnum(Integer code){
		EnumBaseFormType enumType = map.get(code);
        if (enumType == null){
            throw new IllegalArgumentException("Codigo invalido: " + code);            
        }
        return enumType;
    }
}
