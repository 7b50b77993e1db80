/*
 * Enumerates additional-information codes 0 to 6 and resolves codes to constants and to
 * descriptions through two static maps. The constants carry only their code. Descriptions live in
 * a separate map keyed by code, so getDescricao looks its own code up there. The static block
 * fills the constant map and then the description map; both fields stay null until it runs. A
 * lookup of an absent code makes get log a warning and return null, while getTextoDescricao
 * returns null without logging.
 */
package br.gov.eldara.scr2.negocio.enums;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public enum InfoAdicional implements IEnumerationDominiosInteger {

    INF_0(0), INF_1(1), INF_2(2), INF_3(3), INF_4(4), INF_5(5), INF_6(6);

    public final static String       CLASS_NAME = "br.gov.eldara.scr2.negocio.enums.InfoAdicional";

    private Integer                  codigo;

    /**
     * Every constant except INF_3, that is six of the seven codes.
     */
    public final static Set<InfoAdicional> IA_DIF_3  =
                                                                 new HashSet<InfoAdicional>(
                                                                     Arrays.asList(INF_0, INF_1,
                                                                         INF_2, INF_4, INF_5, INF_6));

    /**
     * Holds INF_1 and INF_6 only; each set below holds a single constant.
     */
    public final static Set<InfoAdicional> IA_1_OU_6 =
                                                                 new HashSet<InfoAdicional>(Arrays
                                                                     .asList(INF_1, INF_6));

    public final static Set<InfoAdicional> IA_1      =
                                                                 new HashSet<InfoAdicional>(Arrays
                                                                     .asList(INF_1));

    public final static Set<InfoAdicional> IA_2      =
                                                                 new HashSet<InfoAdicional>(Arrays
                                                                     .asList(INF_2));

    public final static Set<InfoAdicional> IA_6      =
                                                                 new HashSet<InfoAdicional>(Arrays
                                                                     .asList(INF_6));

    private final static Logger      LOG        =
                                                    LoggerFactory.getLogger(InfoAdicional.class);

    /**
     * Has no initializer: carregaMapaDescricao assigns it from the static block, so any access
     * before that block completes would meet null.
     */
    private static Map<Integer, String>            mapaDescricao;

    private static Map<Integer, InfoAdicional>     mapaEnums;

    InfoAdicional(final Integer codigo) {
        this.codigo = codigo;
    }

    @Override
    public String toString() {
        return codigo.toString();
    }

    @Override
    public Integer getCodigo() {
         return codigo;
    }

    @Override
    public String getDescricao() {
        // Reads the description map by this constant's code; INF_3 gives "Saídas".
        return getTextoDescricao(this.codigo);
    }

    public static String getTextoDescricao(final Integer chave) {
        return mapaDescricao.get(chave);
    }

    public static InfoAdicional get(final Integer chave) {
        final InfoAdicional tipo = mapaEnums.get(chave);

        if (tipo == null) {
            LOG.warn(String.format("Tipo InfoAdicional '%s' não cadastrado.", chave));
        }

        return tipo;
    }

    static {
        // Runs after the constants and the set fields above exist, which the loaders need because
        // they read the constants. The two loaders fill separate maps, so their relative order
        // does not matter.
        carregaMapaEnums();
        carregaMapaDescricao();
    }

    private static void carregaMapaDescricao() {
        mapaDescricao = new HashMap<Integer, String>();

        adicionarDescricaoMapa(INF_0, "Não tem");
        adicionarDescricaoMapa(INF_1, "Coobrigação");
        adicionarDescricaoMapa(INF_2, "Interveniência");
        adicionarDescricaoMapa(INF_3, "Saídas");
        adicionarDescricaoMapa(INF_4, "Títulos representativos de operações de crédito");
        adicionarDescricaoMapa(INF_5,
            "Certificados agregadores de títulos representativos de operações de crédito");
        adicionarDescricaoMapa(INF_6,
            "Negociação de operações com pessoa não integrante do SFN com retenção de risco");
    }

    /**
     * Keys by the constant's Integer code, the same key that getTextoDescricao receives.
     */
    private static void adicionarDescricaoMapa(final InfoAdicional erro, final String descricao) {
        mapaDescricao.put(erro.codigo, descricao);
    }

    /**
     * Registers each constant by hand. A constant added to the enum but not listed here would make
     * get return null for its code.
     */
    private static void carregaMapaEnums() {
        mapaEnums = new HashMap<Integer, InfoAdicional>();

        adicionarEnumMapa(INF_0);
        adicionarEnumMapa(INF_1);
        adicionarEnumMapa(INF_2);
        adicionarEnumMapa(INF_3);
        adicionarEnumMapa(INF_4);
        adicionarEnumMapa(INF_5);
        adicionarEnumMapa(INF_6);
    }

    private static void adicionarEnumMapa(final InfoAdicional estado) {
        mapaEnums.put(estado.codigo, estado);
    }
}
