/*
 * Keeps a static registry from rule codes to lists of GrupoReguas, built once in the static
 * initializer, and picks the group that applies to a rule for a base date and variation type. MV
 * and P codes map to one positive-variation group only. MB codes map to a positive group and a
 * negative group, and those same codes are listed in considerarTipoVariacao so that the lookup can
 * tell the two apart.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;
import br.gov.eldara.scr2.parsing.validacao.cosif.GestaoRegrasCosif;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class ReguaGerenciador {
	
	/**
	 * Public and mutable, so any change made at runtime affects every later lookup.
	 */
	public static HashMap<String, List<GrupoReguas>> reguas = new HashMap<String, List<GrupoReguas>>();
	
    /**
     * These thirteen codes are exactly the ones mapped to two groups. A two-group code missing
     * from this list would get whichever valid group comes first, whatever type was asked for.
     */
    static List<String> considerarTipoVariacao = Arrays.asList(
        "MB01","MB02","MB03","MB04","MB05A",
        "MB05B","MB06","MB08","MB09","MB11",
        "MB12","MB13B","MB13C"
    );

	
	
	static
	{
		// Arguments are (variacao, valorAbsoluto); e.g. reguaA flags a difference only above 0.05
		// relative and 1000000 absolute.
		Regua reguaA = new Regua(0.05,    1000000);
		Regua reguaB = new Regua(0.001, 100000000);
		Regua reguaC = new Regua(0.20, 	    10000);

		Regua reguaD = new Regua(0.15,    1000000);
		Regua reguaF = new Regua(0.30,     100000);
		
		// Both groups share one validity window, so within it an MB code resolves to one group or
		// the other only by the requested type.
		GrupoReguas grupoA1 = new GrupoReguas("202501", "202512", Arrays.asList(reguaA, reguaB, reguaC), ReguaTipoVariacao.POSITIVA);
		GrupoReguas grupoA2 = new GrupoReguas("202501", "202512", Arrays.asList(reguaD, reguaF), ReguaTipoVariacao.NEGATIVA);		
		
		reguas.put("MV01", Arrays.asList(grupoA1));
		reguas.put("MV02", Arrays.asList(grupoA1));
		reguas.put("MV03", Arrays.asList(grupoA1));
		reguas.put("MV04", Arrays.asList(grupoA1));
		reguas.put("MV05A", Arrays.asList(grupoA1));
		reguas.put("MV05B", Arrays.asList(grupoA1));
		reguas.put("MV06", Arrays.asList(grupoA1));
		reguas.put("MV08", Arrays.asList(grupoA1));
		reguas.put("MV09", Arrays.asList(grupoA1));
		reguas.put("MV10", Arrays.asList(grupoA1));
		reguas.put("MV11", Arrays.asList(grupoA1));
		reguas.put("MV12", Arrays.asList(grupoA1));
		reguas.put("MV13A", Arrays.asList(grupoA1));
		reguas.put("MV13B", Arrays.asList(grupoA1));
		reguas.put("MV13C", Arrays.asList(grupoA1));
		reguas.put("MV14A", Arrays.asList(grupoA1));
		reguas.put("MV14B", Arrays.asList(grupoA1));
		reguas.put("MV15A", Arrays.asList(grupoA1));
		reguas.put("P01", Arrays.asList(grupoA1));
		reguas.put("P02", Arrays.asList(grupoA1));
		reguas.put("P03", Arrays.asList(grupoA1));
		reguas.put("P04", Arrays.asList(grupoA1));
		reguas.put("P05A", Arrays.asList(grupoA1));
		reguas.put("P05B", Arrays.asList(grupoA1));
		reguas.put("P06", Arrays.asList(grupoA1));
		reguas.put("P08", Arrays.asList(grupoA1));
		reguas.put("P09", Arrays.asList(grupoA1));
		reguas.put("P11", Arrays.asList(grupoA1));
		reguas.put("P13A", Arrays.asList(grupoA1));
		reguas.put("P13B", Arrays.asList(grupoA1));
		reguas.put("MB01", Arrays.asList(grupoA1, grupoA2));
		reguas.put("MB02", Arrays.asList(grupoA1, grupoA2));
		reguas.put("MB03", Arrays.asList(grupoA1, grupoA2));
		reguas.put("MB04", Arrays.asList(grupoA1, grupoA2));
		reguas.put("MB05A", Arrays.asList(grupoA1, grupoA2));
		reguas.put("MB05B", Arrays.asList(grupoA1, grupoA2));
		reguas.put("MB06", Arrays.asList(grupoA1, grupoA2));
		reguas.put("MB08", Arrays.asList(grupoA1, grupoA2));
		reguas.put("MB09", Arrays.asList(grupoA1, grupoA2));
		reguas.put("MB11", Arrays.asList(grupoA1, grupoA2));
		reguas.put("MB12", Arrays.asList(grupoA1, grupoA2));
		reguas.put("MB13B", Arrays.asList(grupoA1, grupoA2));
		reguas.put("MB13C", Arrays.asList(grupoA1, grupoA2));
	}
	
	/**
	 * Groups are scanned in list order, and the first one valid for dtb wins; codes in
	 * considerarTipoVariacao also need a matching type. E.g. MB01 with NEGATIVA skips grupoA1 and
	 * returns grupoA2, while MV01 with NEGATIVA still returns the positive grupoA1. The method
	 * returns null when no group qualifies. For a code absent from the map, get returns null and
	 * the loop throws NullPointerException.
	 */
	static GrupoReguas obterGrupoRegras(String codigoRegra, CodigoDataBase dtb, ReguaTipoVariacao tipoVariacao) {
		
		List<GrupoReguas> gruposDaRegra = reguas.get(codigoRegra);
		for(GrupoReguas grupo: gruposDaRegra) {
			if(GestaoRegrasCosif.verificaVigenteNaDtb(dtb, grupo.getInicioVigencia(), grupo.getFimVigencia())){
                // regras com réguas positivas e negativas escolhem o grupo pelo tipo de variação
                if (considerarTipoVariacao.contains(codigoRegra)) {
                    if (grupo.getTipoVariacao() == tipoVariacao) {
                        return grupo;
                    }
                } else {
                    return grupo;
                }
			}
		}
		return null;
	}
}
