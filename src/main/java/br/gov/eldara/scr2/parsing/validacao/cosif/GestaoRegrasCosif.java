/*
 * Chooses and builds the rule set for a base date. The static regras table maps rule codes to rule
 * classes. buscarRegrasPorDatabase walks the configurations in GestaoConfiguracaoRegrasCosif and
 * keeps those that verificaVigenteNaDtb finds in force and that have a mapped class. It creates
 * each one by reflection and gives it the base date. criarValidadorCosifV2 picks between the
 * factory's own validator and a new ValidadorCosif filled with these rules, depending on whether
 * the base date falls before DATABASE_CORTE_V15.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif;

import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;
import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;
import br.gov.eldara.scr2.parsing.validacao.FabricaValidador3040Interface;
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.AbstractRegraCosifV2;
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.RegraCosif;
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.RegraMB01;
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.RegraMB02;
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.RegraMB03;
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.RegraMB04;
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.RegraMB05A;
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.RegraMB06;
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.RegraMB08;
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.RegraMB09;
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.RegraMB11;
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.RegraMB13B;
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.RegraMV01;
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.RegraMV02;
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.RegraMV03;
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.RegraMV04;
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.RegraMV05A;
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.RegraMV06;
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.RegraMV08;
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.RegraMV09;
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.RegraMV10;
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.RegraMV11;
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.RegraMV13A;
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.RegraMV13B;
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.RegraMV14A;
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.RegraMV14B;
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.RegraMV15A;
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.RegraP01;
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.RegraP02;
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.RegraP03;
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.RegraP04;
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.RegraP05A;
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.RegraP06;
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.RegraP08;
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.RegraP09;
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.RegraP11;
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.RegraP13A;
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.RegraP13B;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;

public class GestaoRegrasCosif {

    /**
     * Cutoff in yyyyMM form. criarValidadorCosifV2 parses it to the first day of that month, so
     * any base date before that day takes the factory path.
     */
    static final String DATABASE_CORTE_V15 = "202501";

    /**
     * Public, mutable and shared by all callers. Each mapped class needs a no-argument constructor
     * that newInstance can reach, or the call throws InstantiationException or
     * IllegalAccessException. It must also extend AbstractRegraCosifV2, or the cast in
     * buscarRegrasPorDatabase throws ClassCastException.
     */
    public static Map<String, Class<?>> regras = new HashMap<String, Class<?>>();

    static {
        regras.put("MV01", RegraMV01.class);
        regras.put("MV02", RegraMV02.class);
        regras.put("MV03", RegraMV03.class);
        regras.put("MV04", RegraMV04.class);
        regras.put("MV05A", RegraMV05A.class);
        regras.put("MV06", RegraMV06.class);
        regras.put("MV08", RegraMV08.class);
        regras.put("MV09", RegraMV09.class);
        regras.put("MV10", RegraMV10.class);
        regras.put("MV11", RegraMV11.class);
        regras.put("MV13A", RegraMV13A.class);
        regras.put("MV13B", RegraMV13B.class);
        regras.put("MV14A", RegraMV14A.class);
        regras.put("MV14B", RegraMV14B.class);
        regras.put("MV15A", RegraMV15A.class);

        regras.put("P01", RegraP01.class);
        regras.put("P02", RegraP02.class);
        regras.put("P03", RegraP03.class);
        regras.put("P04", RegraP04.class);
        regras.put("P05A", RegraP05A.class);
        regras.put("P06", RegraP06.class);
        regras.put("P08", RegraP08.class);
        regras.put("P09", RegraP09.class);
        regras.put("P11", RegraP11.class);
        regras.put("P13A", RegraP13A.class);
        regras.put("P13B", RegraP13B.class);

        regras.put("MB01", RegraMB01.class);
        regras.put("MB02", RegraMB02.class);
        regras.put("MB03", RegraMB03.class);
        regras.put("MB04", RegraMB04.class);
        regras.put("MB05A", RegraMB05A.class);
        regras.put("MB06", RegraMB06.class);
        regras.put("MB08", RegraMB08.class);
        regras.put("MB09", RegraMB09.class);
        regras.put("MB11", RegraMB11.class);
        regras.put("MB13B", RegraMB13B.class);
    }

    /**
     * Lists the twelve codes for which DocumentoCosif passes absolute account values. It is
     * checked with List.contains against regra.getCodigoRegra().getCodigo(). Because Arrays.asList
     * returns a fixed-size list, adding to it throws UnsupportedOperationException.
     */
    public static List<String> REGRAS_PROVISAO_CONSTITUIDA = Arrays.asList(CodigoIndicio.P01.getCodigo(),
            CodigoIndicio.P02.getCodigo(), CodigoIndicio.P03.getCodigo(), CodigoIndicio.P04.getCodigo(),
            CodigoIndicio.P05A.getCodigo(), CodigoIndicio.P05B.getCodigo(), CodigoIndicio.P06.getCodigo(),
            CodigoIndicio.P08.getCodigo(), CodigoIndicio.P09.getCodigo(), CodigoIndicio.P11.getCodigo(),
            CodigoIndicio.P13A.getCodigo(), CodigoIndicio.P13B.getCodigo());

    /**
     * Clears the whole table before storing the single entry. The static block does not run again,
     * so every other mapping stays gone, and later lookups can build only instances of this one
     * class, and only for configured codes that are in force.
     */
    public static void setRegra(final String codigo, final Class<?> regra) {
        regras.clear();
        regras.put(codigo, regra);
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    public static List<RegraCosif> buscarRegrasPorDatabase(final CodigoDataBase dtb)
            throws InstantiationException, IllegalAccessException {
        final List<RegraCosif> listaRetorno = new ArrayList<RegraCosif>();
        // The configuration order sets the order of the returned list.
        for (final ConfiguracaoRegrasCosif configuracaoRegra : GestaoConfiguracaoRegrasCosif.regrasDefinidas) {
            final boolean vigenteNaDtb = verificaVigenteNaDtb(dtb, configuracaoRegra.getInicioVigencia(),
                    configuracaoRegra.getFimVigencia());

            // Entries that are not in force, and codes with no mapped class, are skipped without
            // any error.
            if (vigenteNaDtb && regras.get(configuracaoRegra.getCodigoRegra()) != null) {
                // Each call creates new rule objects, so separate validations do not share rule
                // instances.
                final AbstractRegraCosifV2 regra = (AbstractRegraCosifV2) ((Class<RegraCosif>) regras.get(configuracaoRegra.getCodigoRegra()))
                        .newInstance();
                // The rule gets its base date before it is added to the list.
                regra.setDtb(dtb);
                listaRetorno.add(regra);
            }
        }
        return listaRetorno;
    }

    /**
     * Parses the bounds with pattern yyyyMM, which gives the first day of each month, and the
     * checks include both ends. An empty start leaves the range open below, an empty end leaves it
     * open above, and two empty strings return false. Malformed strings make parse throw
     * IllegalArgumentException, and null strings throw NullPointerException at isEmpty. Example:
     * with bounds 202501 and 202512, a base date in 202503 is neither before the start nor after
     * the end, so the method returns true.
     */
    public static boolean verificaVigenteNaDtb(final CodigoDataBase dtb, final String vigenciaInicioStr,
            final String vigenciaFimStr) {
        final LocalDate database = dtb.getLocalDate();

        LocalDate vInicio;
        LocalDate vFim;

        // If both bounds are given and the date lies outside them, the two branches below cannot
        // match because both strings are non-empty, so the method falls through to false.
        if ((!vigenciaInicioStr.isEmpty()) && (!vigenciaFimStr.isEmpty())) {
            vInicio = LocalDate.parse(vigenciaInicioStr, DateTimeFormat.forPattern("yyyyMM"));
            vFim = LocalDate.parse(vigenciaFimStr, DateTimeFormat.forPattern("yyyyMM"));

            if ((!database.isBefore(vInicio)) && (!database.isAfter(vFim))) {
                return true;
            }
        }

        // Start bound only: every date from the first day of that month onward counts as in force.
        if ((!vigenciaInicioStr.isEmpty()) && (vigenciaFimStr.isEmpty())) {
            vInicio = LocalDate.parse(vigenciaInicioStr, DateTimeFormat.forPattern("yyyyMM"));

            if (!database.isBefore(vInicio)) {
                return true;
            }
        }

        // End bound only: every date up to and including the first day of that month counts as in
        // force.
        if ((!vigenciaFimStr.isEmpty()) && (vigenciaInicioStr.isEmpty())) {
            vFim = LocalDate.parse(vigenciaFimStr, DateTimeFormat.forPattern("yyyyMM"));

            if (!database.isAfter(vFim)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Example: a base date in a month before 202501 is before the parsed cutoff, so the method
     * returns the factory's criarValidadorCosif result and builds no configured rule. A base date
     * in 202501 or later gets a new ValidadorCosif filled by buscarRegrasPorDatabase, whose
     * reflection exceptions propagate to the caller.
     */
    public static ValidadorCosif criarValidadorCosifV2(final FabricaValidador3040Interface fab,
            final CodigoDataBase dtb) throws InstantiationException, IllegalAccessException {

        // The cutoff is parsed again on every call, so DATABASE_CORTE_V15 must stay in yyyyMM form
        // or parse throws.
        final LocalDate corte = LocalDate.parse(DATABASE_CORTE_V15, DateTimeFormat.forPattern("yyyyMM"));
        final boolean usarCosifAntigo = dtb.getLocalDate().isBefore(corte);

        if (usarCosifAntigo) {
            return fab.criarValidadorCosif();
        }
        final ValidadorCosif validador = new ValidadorCosif();
        validador.adicionaRegras(buscarRegrasPorDatabase(dtb));
        return validador;
    }
}
