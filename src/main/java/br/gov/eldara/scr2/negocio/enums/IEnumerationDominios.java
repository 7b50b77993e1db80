package br.gov.eldara.scr2.negocio.enums;

public interface IEnumerationDominios<T> {

    /**
     * These strings equal the bean property names derived from getCodigo and getDescricao.
     */
    public final static String CODIGO_PROP    = "codigo";
    public final static String DESCRICAO_PROP = "descricao";

    /**
     * Retorna o codigo
     * 
     * @return codigo Integer ou String
     */
    public T getCodigo();

    /**
     * Retorna a descricao do enumerador
     * 
     * @return descricao
     */
    public String getDescricao();
}
