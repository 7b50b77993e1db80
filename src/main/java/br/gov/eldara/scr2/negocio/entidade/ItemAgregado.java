package br.gov.eldara.scr2.negocio.entidade;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Representa DTO referente ao item agregado.
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ItemAgregado {

    /**
     * With ignoreUnknown, JSON fields not mapped below are dropped instead of failing
     * deserialization. Extra fields in the input are therefore silent, and a misspelled property
     * here simply stays null.
     */
    private Cabecalho cabecalho;

    /**
     * Every value, including data and valor, is kept as the raw JSON string. No parsing or
     * validation of dates or numbers happens in this class.
     */
    private String database;

    private String acao;

    private String data;

    private String class3050;

    private String valor;

    /**
     * Retorna cabecalho
     * @return the cabecalho
     */
    public Cabecalho getCabecalho() {
        return cabecalho;
    }

    /**
     * Seta cabecalho.
     * @param cabecalho the cabecalho to set
     */
    public void setCabecalho(Cabecalho cabecalho) {
        this.cabecalho = cabecalho;
    }

    /**
     * Retorna a database.
     * @return String
     */
    public String getDatabase() {
        return database;
    }

    /**
     * Seta database.
     * @param database the database to set
     */
    public void setDatabase(String database) {
        this.database = database;
    }

    /**
     * Retorna a acao.
     * @return the acao
     */
    public String getAcao() {
        return acao;
    }

    /**
     * Seta acao.
     * @param acao the acao to set
     */
    public void setAcao(String acao) {
        this.acao = acao;
    }

    /**
     * Retorna a data.
     * @return String
     */
    public String getData() {
        return data;
    }

    /**
     * seta data.
     * @param data the data to set
     */
    public void setData(String data) {
        this.data = data;
    }

    /**
     * Retorna class3050.
     * @return String
     */
    public String getClass3050() {
        return class3050;
    }

    /**
     * seta class3050.
     * @param class3050 the class3050 to set
     */
    public void setClass3050(String class3050) {
        this.class3050 = class3050;
    }

    /**
     * Retorna o valor.
     * @return String
     */
    public String getValor() {
        return valor;
    }

    /**
     * seta valor.
     * @param valor the valor to set
     */
    public void setValor(String valor) {
        this.valor = valor;
    }

}
