package br.gov.eldara.scr2.negocio.entidade;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Converte item operacao do Json para dto
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ItemOperacao {

    /**
     * With ignoreUnknown, JSON fields not mapped here are dropped instead of failing
     * deserialization, so a misspelled property simply stays null.
     */
    private Cabecalho cabecalho;

    private String database;

    private String acao;

    private String ipoc;

    /**
     * saldoDevedor and atraso stay raw strings, so no numeric conversion or validation happens on
     * deserialization.
     */
    private String saldoDevedor;

    private String atraso;

    /**
     * Despite the plural name, this holds a single ItemPagamento, not a collection.
     */
    private ItemPagamento pagamentos;

    /**
     * Retorna cabecalho.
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
     * Retorna database.
     * @return the database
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
     * Retorna acao.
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
     * Retorna ipoc.
     * @return the ipoc
     */
    public String getIpoc() {
        return ipoc;
    }

    /**
     * Seta ipoc.
     * @param ipoc the ipoc to set
     */
    public void setIpoc(String ipoc) {
        this.ipoc = ipoc;
    }

    /**
     * Retorna saldoDevedor.
     * @return the saldoDevedor
     */
    public String getSaldoDevedor() {
        return saldoDevedor;
    }

    /**
     * Seta saldoDevedor.
     * @param saldoDevedor the saldoDevedor to set
     */
    public void setSaldoDevedor(String saldoDevedor) {
        this.saldoDevedor = saldoDevedor;
    }

    /**
     * Retorna atraso.
     * @return the atraso
     */
    public String getAtraso() {
        return atraso;
    }

    /**
     * Seta atraso.
     * @param atraso the atraso to set
     */
    public void setAtraso(String atraso) {
        this.atraso = atraso;
    }

    /**
     * Retorna pagamentos.
     * @return the pagamentos
     */
    public ItemPagamento getPagamentos() {
        return pagamentos;
    }

    /**
     * Seta pagamentos.
     * @param pagamentos the pagamentos to set
     */
    public void setPagamentos(ItemPagamento pagamentos) {
        this.pagamentos = pagamentos;
    }

    /**
     * Retorna Tostring.
     * @return String
     */
    @Override
    public String toString() {
        // This leaves out cabecalho, database and pagamentos, so two items that differ only there
        // print identically.
        return "ItemOperacao [acao=" + acao + ", ipoc=" + ipoc + ", saldoDevedor=" + saldoDevedor + ", atraso=" + atraso
                + "]";
    }


}
