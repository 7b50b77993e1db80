/*
 * Enumerates court instances by two-letter string codes and maps each code to its constant and to
 * a description. The static block builds a code-to-constant map and a code-to-description map. get
 * and getTextoDescricao read them by exact, case-sensitive code. An unknown code yields null from
 * both, and get also logs a warning.
 */
package br.gov.eldara.scr2.negocio.enums;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public enum InstanciaAtual implements IEnumerationDominiosCharacter {

    JUSTICA_ESTADUAL_TRIBUNAL_JUSTICA("JE"),
    PRIMEIRA_INSTANCIA("1I"),
    CONSELHO_RECURSAL("CR"),
    JUSTICA_ESTADUAL_1_TAC("J1"),
    JUSTICA_ESTADUAL_2_TAC("J2"),
    JUSTICA_FEDERAL("JF"),
    STJ("SJ"),
    STF("SF");

    public final static String       CLASS_NAME = "br.gov.eldara.scr2.negocio.enums.InstanciaAtual";

    private String                   codigo;

    private final static Logger      LOG        =
                                                    LoggerFactory.getLogger(InstanciaAtual.class);

    private static Map<String, String>       mapaDescricao;

    private static Map<String, InstanciaAtual> mapaEnums;

    InstanciaAtual(final String codigo) {
        this.codigo = codigo;
    }

    @Override
    public String toString() {
        // Unlike getCodigo, returns the description. STJ prints as "STJ" while its code is "SJ",
        // and JUSTICA_FEDERAL prints "Justiça Federal".
        return getTextoDescricao(this.codigo);
    }

    @Override
    public String getCodigo() {
        return this.codigo;
    }

    @Override
    public String getDescricao() {
        return getTextoDescricao(this.codigo);
    }

    public static String getTextoDescricao(final String chave) {
        return mapaDescricao.get(chave);
    }

    /**
     * Looks up by code, not by name or description. get("SJ") yields STJ, while get("STJ") or
     * get("sj") finds nothing, logs a warning and returns null.
     */
    public static InstanciaAtual get(final String chave) {
        final InstanciaAtual instanciaAtual = mapaEnums.get(chave);

        if (instanciaAtual == null) {
            LOG.warn(String.format("Instancia Atual '%s' não cadastrada.", chave));
        }

        return instanciaAtual;
    }

    static {
        // The map fields have no initializer, so they are assigned here, after all constants
        // exist. Descriptions read before this block finishes would hit a null map.
        carregaMapaEnums();
        carregaMapaDescricao();
    }

    private static void carregaMapaDescricao() {
        mapaDescricao = new HashMap<String, String>();

        adicionarDescricaoMapa(JUSTICA_ESTADUAL_TRIBUNAL_JUSTICA, "Justiça Estadual/Tribunal de Justiça");
        adicionarDescricaoMapa(PRIMEIRA_INSTANCIA, "1ª Instância");
        adicionarDescricaoMapa(CONSELHO_RECURSAL, "Conselho Recursal");
        adicionarDescricaoMapa(JUSTICA_ESTADUAL_1_TAC, "Justiça Estadual/1º TAC");
        adicionarDescricaoMapa(JUSTICA_ESTADUAL_2_TAC, "Justiça Estadual/2º TAC");
        adicionarDescricaoMapa(JUSTICA_FEDERAL, "Justiça Federal");
        adicionarDescricaoMapa(STJ, "STJ");
        adicionarDescricaoMapa(STF, "STF");
    }

    private static void adicionarDescricaoMapa(final InstanciaAtual erro, final String descricao) {
        mapaDescricao.put(erro.codigo, descricao);
    }

    /**
     * Each constant is listed by hand; one left out here could not be reached through get.
     */
    private static void carregaMapaEnums() {
        mapaEnums = new HashMap<String, InstanciaAtual>();

        adicionarEnumMapa(JUSTICA_ESTADUAL_TRIBUNAL_JUSTICA);
        adicionarEnumMapa(PRIMEIRA_INSTANCIA);
        adicionarEnumMapa(CONSELHO_RECURSAL);
        adicionarEnumMapa(JUSTICA_ESTADUAL_1_TAC);
        adicionarEnumMapa(JUSTICA_ESTADUAL_2_TAC);
        adicionarEnumMapa(JUSTICA_FEDERAL);
        adicionarEnumMapa(STJ);
        adicionarEnumMapa(STF);
    }

    private static void adicionarEnumMapa(final InstanciaAtual instanciaAtual) {
        mapaEnums.put(instanciaAtual.codigo, instanciaAtual);
    }
}
