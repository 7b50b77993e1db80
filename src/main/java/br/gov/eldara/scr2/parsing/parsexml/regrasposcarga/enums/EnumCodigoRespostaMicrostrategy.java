/*
 * Pairs each response status constant with its integer code and resolves codes back to constants
 * through a map filled once at class initialization; SAXTerminatorException uses SUCESSO as its
 * default status and ERRO_INTERNO in its timeout test.
 */
package br.gov.eldara.scr2.parsing.parsexml.regrasposcarga.enums;

import java.util.HashMap;
import java.util.Map;

public enum EnumCodigoRespostaMicrostrategy{

	SUCESSO					(200),
	TAREFA_NAO_REQUISITADA	(303),
	TAREFA_NAO_ENCONTRADA	(404),
	REQUISICAO_MAL_FORMADA	(400),
	ERRO_INTERNO			(500),
	TAREFA_NAO_CONFIGURADA	(503);

    private final static Map<Integer,EnumCodigoRespostaMicrostrategy> map;

    static {
        map = new HashMap<Integer,EnumCodigoRespostaMicrostrategy>(EnumCodigoRespostaMicrostrategy.values().length);
        for(EnumCodigoRespostaMicrostrategy tipoEnum : EnumCodigoRespostaMicrostrategy.values()) {
            map.put(tipoEnum.codigo, tipoEnum);
        }
    }

	private Integer codigo;
		 
	private EnumCodigoRespostaMicrostrategy(Integer codigo) {
		this.codigo = codigo;
	}

	public Integer getCodigo() {
		return codigo;
	}

	/**
	 * A code with no constant, such as 201 or null, throws IllegalArgumentException instead of
	 * returning null.
	 */
	public static EnumCodigoRespostaMicrostrategy getEnum(Integer codigo){
		EnumCodigoRespostaMicrostrategy tipoEnum = map.get(codigo);
        if (tipoEnum == null)
            throw new IllegalArgumentException("Codigo invalido: " + codigo);
        return tipoEnum;
    }
}
