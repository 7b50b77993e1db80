package br.gov.eldara.scr2.negocio.enums;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Enumerado que representa as diversas situações do Sicor
 */
public enum SituacaoSicor implements IEnumerationDominiosCharacter {

	/**
	 * Codes are two-digit and zero-padded, so get("01") returns SOR01 while get("1") returns null.
	 */
	SOR01 ("01", "SOR01 - Curso Normal"),
    SOR02 ("02", "SOR02 - Em atraso"),
    SOR03 ("03", "SOR03 - Prorrogada"),
    SOR04 ("04", "SOR04 - Renegociada sem nova operação"),
    SOR05 ("05", "SOR05 - Renegociada parcialmente com nova operação"),
    SOR06 ("06", "SOR06 - Renegociada totalmente com nova operação"),
    SOR07 ("07", "SOR07 - Liquidada"),
    SOR08 ("08", "SOR08 - Desclassificada Totalmente"),
    SOR09 ("09", "SOR09 - Baixada como Prejuízo"),
    SOR10 ("10", "SOR10 - Excluída"),
    SOR11 ("11", "SOR11 - Inscrita em Dívida Ativa da União"),
    SOR12 ("12", "SOR12 - Inadimplente"),
    SOR13 ("13", "SOR13 - Desclassificada Parcialmente");

	public static final String CLASS_NAME = "br.gov.eldara.scr2.negocio.enums.SituacaoSicor";

	private static final Logger LOG = LoggerFactory.getLogger(SituacaoSicor.class);

	/**
	 * Replaced by a new map in carregarMapaEnums during class initialization.
	 */
	private static Map<String, SituacaoSicor> mapaEnums = new HashMap<>();
	
	static {
		// Runs after the constants exist, and get depends on the map filled here.
		carregarMapaEnums();
	}

    
    private String    codigo;
    private String     descricao;


    private SituacaoSicor(String codigo, String descricao) 
    {
        this.codigo = codigo;
        this.descricao  = descricao;
    }

    /**
     * Obtém o código.
     * @return O código
     */	
    public String getCodigo()
    {
        return this.codigo;
    }
    
    /**
     * Obtém a descrição.
     * @return A descrição
     */
	@Override
	public String getDescricao() {
		return this.descricao;
	}	

	/**
	 * Obtém a opção correspondente a um código.	
	 * @return A Enum com o código informado, ou null se não houver
	 */
	public static SituacaoSicor get(String chave) {
		// Returns null for an unknown or null code, since HashMap accepts null lookups.
		return mapaEnums.get(chave);
	}

	/**
	 * Carrega as opções em uma lista.	
	 * @return Uma lista com todas as Enums
	 */
	public static List<SituacaoSicor> lista() {
		// A new list on every call, so changes by a caller do not reach other callers.
		List<SituacaoSicor> lista = new ArrayList<SituacaoSicor>();
		for (final SituacaoSicor situacaoSicor : SituacaoSicor.values()) {
			lista.add(situacaoSicor);
		}
		return lista;
	}

	/**
	 * Carrega as opções em um mapa.	
	 */
	private static void carregarMapaEnums() {
		mapaEnums = new HashMap<String, SituacaoSicor>();
		for (final SituacaoSicor situacaoSicor : SituacaoSicor.values()) {
			// A repeated code would overwrite the earlier constant in the map.
			mapaEnums.put(situacaoSicor.getCodigo(), situacaoSicor);
		}
	}

}
