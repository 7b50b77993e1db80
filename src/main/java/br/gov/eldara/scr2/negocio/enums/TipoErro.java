/*
 * Distinguishes error from warning, with integer codes 0 and 1 and a description for each. The
 * static block fills a code-to-constant map and a code-to-description map. get resolves a code and
 * logs a warning when it is not registered, while getTextoDescricao returns null silently.
 */
package br.gov.eldara.scr2.negocio.enums;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public enum TipoErro implements IEnumerationDominiosInteger {
    ERRO(0),
    AVISO(1);
    
    public static final String CLASS_NAME = "br.gov.eldara.scr2.negocio.enums.TipoErro";
    
    private static final Logger LOG = LoggerFactory.getLogger(TipoErro.class);

    private static Map<Integer, TipoErro> mapaEnums;
    
    private static Map<Integer, String> mapaDescricao;

    static {
        carregaMapaEnums();
        carregaMapaDescricao();
    }
    
    private Integer codigo;
    
    private TipoErro(Integer codigo) {
        this.codigo = codigo;
    }
    
    public String toString() {
        // Prints the code, so ERRO gives "0" and AVISO "1"; the text comes from getDescricao.
        return this.codigo.toString();
    }
    
    public Integer getCodigo() {
        return this.codigo;
    }
    
    public String getDescricao() {
        return getTextoDescricao(this.codigo);
    }

    public static String getTextoDescricao(Integer chave) {
        return mapaDescricao.get(chave);
    }

    public static TipoErro get(Integer chave) {
        // For any key other than 0 or 1, e.g. 2 or null, a warning is logged and null is returned.
        TipoErro tipo = mapaEnums.get(chave);
        if (tipo == null) {
            LOG.warn(String.format("Tipo Erro '%s' não cadastrado.", chave));
        }
        return tipo;
    }
    
    private static void carregaMapaDescricao() {
        mapaDescricao = new HashMap<Integer, String>();

        adicionarDescricaoMapa(ERRO, "Erro");
        adicionarDescricaoMapa(AVISO, "Aviso");
    }

    private static void adicionarDescricaoMapa(TipoErro erro, String descricao) {
        mapaDescricao.put(erro.getCodigo(), descricao);
    }
    
    private static void carregaMapaEnums() {
        mapaEnums = new HashMap<Integer, TipoErro>();
        adicionarEnumMapa(ERRO);
        adicionarEnumMapa(AVISO);
    }

    private static void adicionarEnumMapa(TipoErro estado) {
        mapaEnums.put(estado.getCodigo(), estado);
    }
}
