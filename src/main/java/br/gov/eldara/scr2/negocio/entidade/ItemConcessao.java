package br.gov.eldara.scr2.negocio.entidade;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Representa DTO referente ao item de concessão de uma operação do documento 3044.
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ItemConcessao {

    /**
     * Operação dona do item (dela vêm o cabeçalho e a data-base).
     */
    private ItemOperacao operacao;

    /**
     * Valores mantidos como o texto do JSON, sem conversão.
     */
    private String acao;

    private String data;

    private String class3050;

    private String valor;

    /**
     * Retorna operacao.
     * @return the operacao
     */
    public ItemOperacao getOperacao() {
        return operacao;
    }

    /**
     * Seta operacao.
     * @param operacao the operacao to set
     */
    public void setOperacao(ItemOperacao operacao) {
        this.operacao = operacao;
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
