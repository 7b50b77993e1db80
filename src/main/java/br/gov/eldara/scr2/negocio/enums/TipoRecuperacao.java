/*
 * Enumerates the two recovery types by string code, using the same scheme as the RLA enum. A
 * static block fills a code-to-constant map for get and a code-to-description map for getDescricao
 * and toString. get logs a warning and returns null for a key it does not know.
 */
package br.gov.eldara.scr2.negocio.enums;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public enum TipoRecuperacao implements IEnumerationDominiosCharacter {
	
    TIPO_RECUPERACAO_JUDICIAL("1"),
    TIPO_RECUPERACAO_EXTRAJUDICIAL("2");
    
    public static final String CLASS_NAME =
            "br.gov.eldara.scr2.negocio.enums.TipoRecuperacao";

    private static final Logger LOG =
            LoggerFactory.getLogger(TipoRecuperacao.class);

    private String codigo;

    /**
     * Maps code to description. It is read by getTextoDescricao, and through it by toString and
     * getDescricao.
     */
    private static Map<String, String> mapaDescricao;

    private static Map<String, TipoRecuperacao> mapaEnums;

    static {
        // Both loaders read each constant's codigo, which is set because enum constants are built
        // before this block runs.
        carregaMapaEnums();
        carregaMapaDescricao();
    }

    private TipoRecuperacao(final String codigo) {
        this.codigo = codigo;
    }

    @Override
    public String toString() {
        // Returns the description, e.g. TIPO_RECUPERACAO_EXTRAJUDICIAL gives code "2", which maps
        // to "Recuperação Extrajudicial".
        return this.getTextoDescricao(this.codigo);
    }

    @Override
    public String getCodigo() {
        return codigo;
    }

    @Override
    public String getDescricao() {
        return this.getTextoDescricao(codigo);
    }

    /**
     * Método que dado um código de tipo de recuperação, retorna a sua descrição.
     * 
     * @param chave
     *            Código do tipo de recuperação desejado.
     * @return Descrição do tipo de recuperação requisitado.
     */
    public static String getTextoDescricao(final String chave) {
        return TipoRecuperacao.mapaDescricao.get(chave);
    }

    public static TipoRecuperacao get(final String chave) {
        // A null or unknown key such as "3" is not in the map, so the warning is logged and null
        // is returned.
        TipoRecuperacao tipoLiminar = TipoRecuperacao.mapaEnums.get(chave);
        if (tipoLiminar == null) {
            LOG.warn(String.format("Tipo Recuperacao '%s' não cadastrado.", chave));
        }
        return tipoLiminar;
    }

    /**
     * Returns a new mutable list on each call holding both constants in declaration order.
     */
    public static List<TipoRecuperacao> getRlasQuePodeReverter() {
        List<TipoRecuperacao> lista = new ArrayList<TipoRecuperacao>();
        lista.add(TipoRecuperacao.TIPO_RECUPERACAO_JUDICIAL);
        lista.add(TipoRecuperacao.TIPO_RECUPERACAO_EXTRAJUDICIAL);
        return lista;
    }

    /**
     * Registers a description for each constant. A constant added to the enum without a line here
     * would get a null description and toString.
     */
    private static void carregaMapaDescricao() {
        TipoRecuperacao.mapaDescricao = new HashMap<String, String>();

        adicionarDescricaoMapa(TipoRecuperacao.TIPO_RECUPERACAO_JUDICIAL,
                "Recuperação Judicial");
        adicionarDescricaoMapa(TipoRecuperacao.TIPO_RECUPERACAO_EXTRAJUDICIAL,
                "Recuperação Extrajudicial");
    }

    private static void adicionarDescricaoMapa(TipoRecuperacao tipoRecuperacao,
            String descricao) {
        TipoRecuperacao.mapaDescricao.put(tipoRecuperacao.getCodigo(), descricao);
    }

    /**
     * Registers both constants by code. A new constant must also be added here, or get will report
     * it as unknown.
     */
    private static void carregaMapaEnums() {
        TipoRecuperacao.mapaEnums = new HashMap<String, TipoRecuperacao>();

        adicionarEnumMapa(TipoRecuperacao.TIPO_RECUPERACAO_JUDICIAL);
        adicionarEnumMapa(TipoRecuperacao.TIPO_RECUPERACAO_EXTRAJUDICIAL);
    }

    private static void adicionarEnumMapa(TipoRecuperacao tipoRecuperacao) {
        TipoRecuperacao.mapaEnums.put(tipoRecuperacao.getCodigo(),
                tipoRecuperacao);
    }

}
