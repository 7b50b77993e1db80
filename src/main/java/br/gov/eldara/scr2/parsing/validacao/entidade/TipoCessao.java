package br.gov.eldara.scr2.parsing.validacao.entidade;

import br.gov.eldara.scr2.negocio.enums.IEnumerationDominiosInteger;
import br.gov.eldara.scr2.util.EnumUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Kind of cession record. Reading converts the stored integer code back through get, so codes must
 * stay stable and unique.
 */
public enum TipoCessao implements IEnumerationDominiosInteger {

    PACOTE(Integer.valueOf(0), "Pacote"),

    OPERACAO(Integer.valueOf(1), "Operação");

    // Mapa em memoria dos tipo tipos existentes, com chave = codigo e o valor =
    // Tipo Enumerado
    private static Map<Integer, TipoCessao> mapaEnums = new HashMap<Integer, TipoCessao>();

    /**
     * Filled once at class load. A duplicate code would replace the earlier constant in the map.
     */
    static
    {
        for (TipoCessao info : values())
        {
            mapaEnums.put(info.getCodigo(), info);
        }
    }

    private Integer codigo;

    private String descricao;

    /**
     * Construtor.
     * 
     * @param codigoParam Argumento do tipo Integer.
     * @param descricaoParam Argumento do tipo String.
     */
    private TipoCessao(Integer codigoParam, String descricaoParam)
    {
        codigo = codigoParam;
        descricao = descricaoParam;
    }

    /**
     * Obtem o código do registrado.
     * 
     * @return codigo.
     */
    public Integer getCodigo()
    {
        return codigo;
    }

    /**
     * Obtem a descricao do registrado.
     * 
     * @return descricao.
     */
    public String getDescricao()
    {
        return descricao;
    }

    /**
     * Lookup by code through the map built above.
     */
    public static TipoCessao get(Integer chave)
    {
        return EnumUtil.getEnumGenerico(chave, mapaEnums);
    }

}
