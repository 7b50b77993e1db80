/*
 * Builds a static list of rule configurations once, when the class loads; each entry is made from
 * a rule code and two yyyyMM strings. GestaoRegrasCosif.buscarRegrasPorDatabase walks this list in
 * order. It keeps only the entries that verificaVigenteNaDtb finds in force for a base date and
 * that also have a class registered in GestaoRegrasCosif.regras.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif;

import java.util.ArrayList;
import java.util.List;

public class GestaoConfiguracaoRegrasCosif {

    /**
     * Public and mutable, so adding or removing entries changes which rules every later lookup
     * builds. The list order is the order in which rules are instantiated, and so the order in
     * which ValidadorCosif runs them.
     */
    public static List<ConfiguracaoRegrasCosif> regrasDefinidas = new ArrayList<ConfiguracaoRegrasCosif>();

    static {



        // Every entry here uses the same pair of bounds, 202501 and 202512. A base date that lies
        // between them puts all these codes in force at once, and a base date after the end bound
        // puts none of them in force.
        regrasDefinidas.add(new ConfiguracaoRegrasCosif("MV01", "202501", "202512"));
        regrasDefinidas.add(new ConfiguracaoRegrasCosif("MV02", "202501", "202512"));
        regrasDefinidas.add(new ConfiguracaoRegrasCosif("MV03", "202501", "202512"));
        regrasDefinidas.add(new ConfiguracaoRegrasCosif("MV04", "202501", "202512"));
        regrasDefinidas.add(new ConfiguracaoRegrasCosif("MV05A", "202501", "202512"));
        // MV05B, MV12, P05B, MB05B, MB12 and MB13C have no class in GestaoRegrasCosif.regras. They
        // are configured here, but buscarRegrasPorDatabase skips them and never instantiates them.
        regrasDefinidas.add(new ConfiguracaoRegrasCosif("MV05B", "202501", "202512"));
        regrasDefinidas.add(new ConfiguracaoRegrasCosif("MV06", "202501", "202512"));
        regrasDefinidas.add(new ConfiguracaoRegrasCosif("MV08", "202501", "202512"));
        regrasDefinidas.add(new ConfiguracaoRegrasCosif("MV09", "202501", "202512"));
        regrasDefinidas.add(new ConfiguracaoRegrasCosif("MV10", "202501", "202512"));
        regrasDefinidas.add(new ConfiguracaoRegrasCosif("MV11", "202501", "202512"));
        regrasDefinidas.add(new ConfiguracaoRegrasCosif("MV12", "202501", "202512"));
        regrasDefinidas.add(new ConfiguracaoRegrasCosif("MV13A", "202501", "202512"));
        regrasDefinidas.add(new ConfiguracaoRegrasCosif("MV13B", "202501", "202512"));
        regrasDefinidas.add(new ConfiguracaoRegrasCosif("MV14A", "202501", "202512"));
        regrasDefinidas.add(new ConfiguracaoRegrasCosif("MV14B", "202501", "202512"));
        regrasDefinidas.add(new ConfiguracaoRegrasCosif("MV15A", "202501", "202512"));

        // Codes must stay unique: if a duplicate entry were in force, buscarRegrasPorDatabase
        // would build that rule twice and it would run twice.
        regrasDefinidas.add(new ConfiguracaoRegrasCosif("P01", "202501", "202512"));
        regrasDefinidas.add(new ConfiguracaoRegrasCosif("P02", "202501", "202512"));
        regrasDefinidas.add(new ConfiguracaoRegrasCosif("P03", "202501", "202512"));
        regrasDefinidas.add(new ConfiguracaoRegrasCosif("P04", "202501", "202512"));
        regrasDefinidas.add(new ConfiguracaoRegrasCosif("P05A", "202501", "202512"));
        regrasDefinidas.add(new ConfiguracaoRegrasCosif("P05B", "202501", "202512"));
        regrasDefinidas.add(new ConfiguracaoRegrasCosif("P06", "202501", "202512"));
        regrasDefinidas.add(new ConfiguracaoRegrasCosif("P08", "202501", "202512"));
        regrasDefinidas.add(new ConfiguracaoRegrasCosif("P09", "202501", "202512"));
        regrasDefinidas.add(new ConfiguracaoRegrasCosif("P11", "202501", "202512"));
        regrasDefinidas.add(new ConfiguracaoRegrasCosif("P13A", "202501", "202512"));
        regrasDefinidas.add(new ConfiguracaoRegrasCosif("P13B", "202501", "202512"));

        regrasDefinidas.add(new ConfiguracaoRegrasCosif("MB01", "202501", "202512"));
        regrasDefinidas.add(new ConfiguracaoRegrasCosif("MB02", "202501", "202512"));
        regrasDefinidas.add(new ConfiguracaoRegrasCosif("MB03", "202501", "202512"));
        regrasDefinidas.add(new ConfiguracaoRegrasCosif("MB04", "202501", "202512"));
        regrasDefinidas.add(new ConfiguracaoRegrasCosif("MB05A", "202501", "202512"));
        regrasDefinidas.add(new ConfiguracaoRegrasCosif("MB05B", "202501", "202512"));
        regrasDefinidas.add(new ConfiguracaoRegrasCosif("MB06", "202501", "202512"));
        regrasDefinidas.add(new ConfiguracaoRegrasCosif("MB08", "202501", "202512"));
        regrasDefinidas.add(new ConfiguracaoRegrasCosif("MB09", "202501", "202512"));
        regrasDefinidas.add(new ConfiguracaoRegrasCosif("MB11", "202501", "202512"));
        regrasDefinidas.add(new ConfiguracaoRegrasCosif("MB12", "202501", "202512"));
        regrasDefinidas.add(new ConfiguracaoRegrasCosif("MB13B", "202501", "202512"));
        regrasDefinidas.add(new ConfiguracaoRegrasCosif("MB13C", "202501", "202512"));

    }
}
