/*
 * Lists document types, each with a unique integer code from 1 to 20 that does not follow
 * declaration order. The static block builds three maps keyed by that code: the constant, a
 * Boolean DRE flag, and a description that is usually the document number. Lookup by integer uses
 * the constant map, while lookup by string compares the text against the descriptions in a fixed
 * branch order. The constant lists group types for reception/validation, batch query and
 * correction query.
 */
package br.gov.eldara.scr2.negocio.enums;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public enum TipoDocumento implements IEnumerationDominiosInteger {
    
    ARQUIVO_3040(1),
    CORRECAO_3040(4),
    ARQUIVO_3026(3),
    ARQUIVO_3045(7),
    ARQUIVO_3046(6),
    CONSULTA_LOTE_WEB(8),
    ARQUIVO_RLA(5),
    ARQUIVO_3041(9),
    ARQUIVO_4000(2),
    ARQUIVO_3055(10),
    ARQUIVO_3056(11),
    ARQUIVO_3065(12),
    ARQUIVO_3066(13),
    ARQUIVO_3070(14),
    ARQUIVO_3067(15),
    ARQUIVO_3068(16),
    ARQUIVO_3042(17),
    ARQUIVO_3044(18),
    ARQUIVO_3057(19),
    ARQUIVO_3058(20);

    /*
     * Constantes
     */
    public static final List<TipoDocumento> L_RECEPCAO_VALIDACAO = Arrays.asList(ARQUIVO_3040,
                                                                     ARQUIVO_3041,
                                                                     ARQUIVO_3045,
                                                                     ARQUIVO_3026,
                                                                     ARQUIVO_3055,
                                                                     ARQUIVO_3065,
                                                                     ARQUIVO_3067,
                                                                     ARQUIVO_3068,
                                                                     ARQUIVO_3042,
                                                                     ARQUIVO_3044);
    
    /**
     * Groups are not exclusive: ARQUIVO_3045 and ARQUIVO_3055 are in this list and also in
     * L_RECEPCAO_VALIDACAO.
     */
    public static final List<TipoDocumento> L_CONSULTA_LOTE = Arrays.asList(ARQUIVO_3045, ARQUIVO_3055, CONSULTA_LOTE_WEB);
    
    public static final List<TipoDocumento> L_CONSULTA_CORRECAO= Arrays.asList(CORRECAO_3040, ARQUIVO_3042);
    
    public static final String CLASS_NAME = "br.gov.eldara.scr2.negocio.enums.TipoDocumento";

    private static final Logger LOG = LoggerFactory.getLogger(TipoDocumento.class);

    private static Map<Integer, TipoDocumento> mapaEnums;
    private static Map<Integer, String> mapaDescricao;
    private static Map<Integer, Boolean> mapaDRE;

    static {
        // Runs after the constants and the group lists are initialized. The constant map picks up
        // new constants from values(), but the DRE and description loaders are written by hand, so
        // a new constant needs an entry in both.
        carregaMapaEnums();
        carregaMapaDRE();
        carregaMapaDescricao();
    }

    private Integer codigo;

    private TipoDocumento(Integer codigo) {
        this.codigo = codigo;
    }

    public String toString() {
        // Gives the numeric code, not the document number: ARQUIVO_3045 prints "7".
        return this.codigo.toString();
    }

    public Integer getCodigo() {
        return this.codigo;
    }

    public String getDescricao() {
        return getTextoDescricao(this.codigo);
    }
    
    public boolean hasDRE() {
        return getDRE(this.codigo);
    }

    public static String getTextoDescricao(Integer chave) {
        return mapaDescricao.get(chave);
    }
    
    public static boolean getDRE(Integer chave) {
        // Unboxes the stored Boolean, so a code with no DRE entry (any value outside 1..20, or
        // null) throws NullPointerException instead of returning false.
        return mapaDRE.get(chave).booleanValue();
    }

    public static TipoDocumento get(Integer chave) {
        // An unknown code logs a warning and the method returns null.
        final TipoDocumento tipoDocumento = mapaEnums.get(chave);
        if (tipoDocumento == null) {
            LOG.warn(String.format("Tipo Documento '%s' não cadastrada.", chave));
        }
        return mapaEnums.get(chave);
    }

    /**
     * Matches the text against descriptions, not codes: "3040" yields ARQUIVO_3040, and "3058" is
     * also mapped to ARQUIVO_3056. "3042" hits the ARQUIVO_3042 branch before CORRECAO_3040, which
     * shares that description. "RLA", "Consulta Lote Web", null and any other text fall through to
     * null.
     */
    public static TipoDocumento get(String tipo) {
        TipoDocumento retorno = null;
        if (ARQUIVO_3040.getDescricao().equals(tipo)) {
            retorno = TipoDocumento.ARQUIVO_3040;
        } else if(ARQUIVO_3041.getDescricao().equals(tipo)) {
            retorno = TipoDocumento.ARQUIVO_3041;
        } else if (ARQUIVO_3044.getDescricao().equals(tipo)) {
            retorno = TipoDocumento.ARQUIVO_3044;
        } else if (ARQUIVO_3045.getDescricao().equals(tipo)) {
            retorno = TipoDocumento.ARQUIVO_3045;
        } else if(ARQUIVO_3055.getDescricao().equals(tipo)) {
            retorno = TipoDocumento.ARQUIVO_3055;
        } else if(ARQUIVO_3046.getDescricao().equals(tipo)) {
            retorno = TipoDocumento.ARQUIVO_3046;
        } else if(ARQUIVO_3056.getDescricao().equals(tipo) ||
                ARQUIVO_3058.getDescricao().equals(tipo)) {
            retorno = TipoDocumento.ARQUIVO_3056;
        } else if(ARQUIVO_3065.getDescricao().equals(tipo)) {
            retorno = TipoDocumento.ARQUIVO_3065;
        } else if(ARQUIVO_3066.getDescricao().equals(tipo)) {
            retorno = TipoDocumento.ARQUIVO_3066;
        } else if(ARQUIVO_3067.getDescricao().equals(tipo)) {
            retorno = TipoDocumento.ARQUIVO_3067;
        } else if(ARQUIVO_3068.getDescricao().equals(tipo)) {
            retorno = TipoDocumento.ARQUIVO_3068;
        } else if(ARQUIVO_3070.getDescricao().equals(tipo)) {
            retorno = TipoDocumento.ARQUIVO_3070;
        } else if(ARQUIVO_3042.getDescricao().equals(tipo)) {
            retorno = TipoDocumento.ARQUIVO_3042;
        } else if(ARQUIVO_3044.getDescricao().equals(tipo)) {
            retorno = TipoDocumento.ARQUIVO_3044;
        } else if(ARQUIVO_3026.getDescricao().equals(tipo)) {
            retorno = TipoDocumento.ARQUIVO_3026;
        } else if(ARQUIVO_4000.getDescricao().equals(tipo)) {
            retorno = TipoDocumento.ARQUIVO_4000;
        } else if(CORRECAO_3040.getDescricao().equals(tipo)) {
            retorno = TipoDocumento.CORRECAO_3040;
        } else if(ARQUIVO_3057.getDescricao().equals(tipo)) {
            retorno = TipoDocumento.ARQUIVO_3057;
        }
        return retorno;
    }
    
    private static void carregaMapaDescricao() {
        mapaDescricao = new HashMap<Integer, String>();

        // Descriptions are mostly the document number as text, which is what get(String) matches;
        // CORRECAO_3040 shares "3042" with ARQUIVO_3042.
        adicionarDescricaoMapa(ARQUIVO_3040, "3040");
        adicionarDescricaoMapa(CORRECAO_3040, "3042");
        adicionarDescricaoMapa(ARQUIVO_3026, "3026");
        adicionarDescricaoMapa(ARQUIVO_3044, "3044");
        adicionarDescricaoMapa(ARQUIVO_3045, "3045");
        adicionarDescricaoMapa(ARQUIVO_3055, "3055");
        adicionarDescricaoMapa(ARQUIVO_3046, "3046");
        adicionarDescricaoMapa(ARQUIVO_3056, "3056");
        adicionarDescricaoMapa(ARQUIVO_3065, "3065");
        adicionarDescricaoMapa(ARQUIVO_3066, "3066");
        adicionarDescricaoMapa(ARQUIVO_3067, "3067");
        adicionarDescricaoMapa(ARQUIVO_3068, "3068");
        adicionarDescricaoMapa(ARQUIVO_3070, "3070");
        adicionarDescricaoMapa(ARQUIVO_3042, "3042");
        adicionarDescricaoMapa(ARQUIVO_3044, "3044");
        adicionarDescricaoMapa(CONSULTA_LOTE_WEB, "Consulta Lote Web");
        adicionarDescricaoMapa(ARQUIVO_RLA, "RLA");
        adicionarDescricaoMapa(ARQUIVO_3041, "3041");
        adicionarDescricaoMapa(ARQUIVO_4000, "4000");
        adicionarDescricaoMapa(ARQUIVO_3057, "3057");
        adicionarDescricaoMapa(ARQUIVO_3058, "3058");
    }
    
    private static void adicionarDescricaoMapa(TipoDocumento estado, String descricao) {
        mapaDescricao.put(estado.getCodigo(), descricao);
    }
    
    private static void carregaMapaEnums() {
        mapaEnums = new HashMap<Integer, TipoDocumento>();
        // Iterates values(), so every constant is registered and no code can be left out of this
        // map.
        for (final TipoDocumento tp : TipoDocumento.values()) {
            adicionarEnumMapa(tp);
        }
    }

    private static void adicionarEnumMapa(TipoDocumento estado) {
        // Keys are the integer codes, so two constants with the same code would leave only the
        // later one here.
        mapaEnums.put(estado.getCodigo(), estado);
    }
    
    private static void carregaMapaDRE() {
        mapaDRE = new HashMap<Integer, Boolean>();

        // Every constant receives an entry here, so hasDRE does not fail for a constant. Only
        // 3040, its correction, 3041, 3042, 3065, 3067 and 3068 are TRUE.
        adicionarDREMapa(ARQUIVO_3040, Boolean.TRUE);
        adicionarDREMapa(CORRECAO_3040, Boolean.TRUE);
        adicionarDREMapa(ARQUIVO_3026, Boolean.FALSE);
        adicionarDREMapa(ARQUIVO_3044, Boolean.FALSE);
        adicionarDREMapa(ARQUIVO_3045, Boolean.FALSE);
        adicionarDREMapa(ARQUIVO_3055, Boolean.FALSE);
        adicionarDREMapa(ARQUIVO_3046, Boolean.FALSE);
        adicionarDREMapa(ARQUIVO_3056, Boolean.FALSE);
        adicionarDREMapa(ARQUIVO_3065, Boolean.TRUE);
        adicionarDREMapa(ARQUIVO_3066, Boolean.FALSE);
        adicionarDREMapa(ARQUIVO_3067, Boolean.TRUE);
        adicionarDREMapa(ARQUIVO_3068, Boolean.TRUE);
        adicionarDREMapa(ARQUIVO_3070, Boolean.FALSE);
        adicionarDREMapa(ARQUIVO_3042, Boolean.TRUE);
        adicionarDREMapa(ARQUIVO_3044, Boolean.FALSE);
        adicionarDREMapa(CONSULTA_LOTE_WEB, Boolean.FALSE);
        adicionarDREMapa(ARQUIVO_RLA, Boolean.FALSE);
        adicionarDREMapa(ARQUIVO_3041, Boolean.TRUE);
        adicionarDREMapa(ARQUIVO_4000, Boolean.FALSE);
        adicionarDREMapa(ARQUIVO_3057, Boolean.FALSE);
        adicionarDREMapa(ARQUIVO_3058, Boolean.FALSE);
    }

    private static void adicionarDREMapa(TipoDocumento estado, Boolean temDre) {
        mapaDRE.put(estado.getCodigo(), temDre);
    }
}
