package br.gov.eldara.scr2.negocio.enums;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Enumeração que representa os estados possíveis para cada DW de documentos.
 * 
 *
 */
public enum EstadoDW implements IEnumerationDominiosInteger {
	/**
	 * Codes are not consecutive (0, 2, 4, 5, 7, 8), so lookups must go by code, never by
	 * ordinal().
	 */
	AGUARDANDO_CARGA(0, "Aguardando carga"),
    CARREGANDO(2, "Carregando"),
    CARREGADO(4, "Carregado"),
    SUBSTITUIDO(5, "Substituído"),
    DISPONIVEL(7, "Disponível"),
    VERIFICADO_BAIXA_AUTOMATICA(8, "Verificado Baixa Automatica");
    
    /**
     * A HashSet gives constant-time membership checks; its iteration order does not follow
     * declaration order.
     */
    public static final Set<EstadoDW> L_EXCLUSAO
    	= new HashSet<EstadoDW>(
    			Arrays.asList(
    					CARREGADO, SUBSTITUIDO, DISPONIVEL, VERIFICADO_BAIXA_AUTOMATICA)
    	);
    
    public static final String CLASS_NAME = "br.gov.eldara.scr2.negocio.enums.EstadoDW";

    private Integer codigo;
	private String descricao;
	
    /*
     * Compõe um mapa das instâncias associadas a cada código
     */
    private static Map<Integer, EstadoDW> mapaEnums = new HashMap<Integer, EstadoDW>(); 
    
    static {
    	// Static parts run in textual order, so the map created by the initializer above must
    	// exist before this loop fills it.
    	for(EstadoDW valor : EstadoDW.values()) {
			mapaEnums.put(valor.getCodigo(), valor);
		}
    }    

	/**
     * Construtor privado
     * 
     */
    private EstadoDW(Integer codigo, String descricao) {
        this.codigo = codigo;
        this.descricao = descricao;
    }

    /**
     * Obtém o código da instância ativa deste objeto.
     * 
     * @return [Integer] Código corrente.
     */
    public Integer getCodigo() {
        return this.codigo;
    }
    
    /**
     * Obtém a descrição conforme a enumeração
     * 
     * @return [String] descrição 
     */
    public String getDescricao(){
    	return this.descricao;
    }
    
}
