/*
 * Maps four-digit resource-origin codes to constants, each with a description and a boolean flag.
 * A static block builds a code-to-constant map once at class load. get completes a short key with
 * leading zeros through EnumUtil before looking it up in that map. getOrigemRecursosOperacao
 * filters the constants whose flag is true. getOrigemRecursosAgregado turns a code into its group
 * code by replacing the last two digits with "00" and resolving the result through get.
 */
package br.gov.eldara.scr2.negocio.enums;

import br.gov.eldara.scr2.util.EnumUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public enum TipoOrigemRecursos implements IEnumerationDominiosCharacter{
    
    /**
     * The third argument is stored in operacao. It is false only for 0100 and 0200, the two codes
     * that getOrigemRecursosAgregado can resolve to.
     */
    OR_0100("0100", "0100 - Recursos livres", false),
    OR_0101("0101", "0101 - Recursos livres - não liberados", true), 
    OR_0102("0102", "0102 - Recursos livres - repasses do exterior", true), 
    OR_0199("0199", "0199 - Recursos livres - outros", true),
    OR_0200("0200", "0200 - Recursos direcionados", false),
    OR_0201("0201", "0201 - Recursos direcionados - não liberados", true),
    OR_0202("0202", "0202 - Recursos direcionados - BNDES - Banco Nacional de Desenvolvimento Econômico e Social", true),
    OR_0203("0203", "0203 - Recursos direcionados - Finame - Agência Especial de Financiamento Industrial", true),
    OR_0204("0204", "0204 - Recursos direcionados - FCO - Fundo Constitucional do Centro Oeste", true),
    OR_0205("0205", "0205 - Recursos direcionados - FNE - Fundo Constitucional do Nordeste", true),
    OR_0206("0206", "0206 - Recursos direcionados - FNO - Fundo Constitucional do Norte", true),
    OR_0207("0207", "0207 - Recursos direcionados - fundos estaduais ou distritais", true),
    OR_0208("0208", "0208 - Recursos direcionados - recursos do SBPE destinados ao financ. habitacional no SFH", true),
    OR_0209("0209", "0209 - Recursos direcionados - financiamentos concedidos para crédito rural", true),
    OR_0210("0210", "0210 - Recursos direcionados - repasses de organismos multilaterais no exterior", true),
    OR_0211("0211", "0211 - Recursos direcionados - outros repasses do exterior", true),
    OR_0212("0212", "0212 - Recursos direcionados - fundos ou programas especiais do governo federal", true),
    OR_0213("0213", "0213 - Recursos direcionados - FGTS \u0096 Fundo de Garantia do Tempo de Serviço", true),
    OR_0299("0299", "0299 - Recursos direcionados - outros", true);
    
    /**
     * get passes this width to EnumUtil.getEnumZeroLeftPad, so a key such as "100" is completed
     * with zeros to match the four-character code "0100".
     */
    public static final int TAM_ORIGEM_REC = 4;
    
    public static final String CLASS_NAME =
        "br.gov.eldara.scr2.negocio.enums.TipoOrigemRecursos";

     private static final Logger LOG =
        LoggerFactory.getLogger(TipoOrigemRecursos.class);
    
    /**
     * Keyed by the four-digit codigo, and every constant's code is distinct. It is assigned by the
     * static block, which runs after all constants exist, so values() is complete at that point.
     */
    private static Map<String, TipoOrigemRecursos> mapaEnums;
    
    static {
        carregaMapaEnums();
    }
    
    private final String codigo;
    private final String descricao;
    private final boolean operacao;
    
    /**
     * The detalhado argument ends up in operacao, which isOperacao exposes.
     */
    private TipoOrigemRecursos(final String codigo, final String descricao, final boolean detalhado) {
        this.codigo = codigo;
        this.descricao = descricao;
        this.operacao = detalhado;
    }
       
    /**
     * Returns the full description, which already starts with the code, e.g. "0100 - Recursos
     * livres".
     */
    public String toString() {
        return this.getDescricao();
    }

    public String getCodigo() {
        return this.codigo;
    }

    public String getDescricao() {
        return this.descricao;
    }
    
    public boolean isOperacao() {
        return operacao;
    }
    
    public static TipoOrigemRecursos get(final String chave) {
        //adiciona zeros para completar o código do enum
        return EnumUtil.getEnumZeroLeftPad(chave, 
                TAM_ORIGEM_REC, mapaEnums);
        
    }   
    
    /**
     * Fills a local map and assigns it to mapaEnums only at the end, so the field never refers to
     * a partly built map.
     */
    private static void carregaMapaEnums() {
        Map<String, TipoOrigemRecursos> mapa = new HashMap<>();
        for (TipoOrigemRecursos or : Arrays.asList(TipoOrigemRecursos.values())) {
            mapa.put(or.getCodigo(), or);
        }
        mapaEnums = mapa;        
    }
      
    /**
     * Returns a new mutable list on each call. It holds the constants whose operacao is true, in
     * declaration order: all 19 except OR_0100 and OR_0200, so 17 entries.
     */
    public static List<TipoOrigemRecursos> getOrigemRecursosOperacao() {    
        List<TipoOrigemRecursos> listaDetalhados = new ArrayList<TipoOrigemRecursos>();
        for (TipoOrigemRecursos origRec : TipoOrigemRecursos.values()) {
            if (origRec.isOperacao()) {
                listaDetalhados.add(origRec);
            }
        }        
        return listaDetalhados;
    }
    
    /**
     * Returns null for a null argument. Otherwise it keeps the first two digits and appends "00":
     * OR_0205 gives "02" + "00" = "0200", which resolves to OR_0200. A group code such as OR_0100
     * maps to itself.
     */
    public static TipoOrigemRecursos getOrigemRecursosAgregado(TipoOrigemRecursos origemRecursosEop) {
        if (origemRecursosEop == null) {
            return null;
        }
        return TipoOrigemRecursos.get(origemRecursosEop.getCodigo().substring(0, 2).concat("00"));
    }
    
    
}
