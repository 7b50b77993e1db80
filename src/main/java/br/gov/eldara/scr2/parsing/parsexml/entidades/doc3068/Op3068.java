/*
 * Holds one operation row as the raw attribute strings of its source element, plus the line it
 * came from and the Cli it belongs to. FabricaOp3068 fills the twelve string fields by attribute
 * name and then sets the client. No field is parsed or checked, so each value keeps whatever
 * format the source used.
 */
package br.gov.eldara.scr2.parsing.parsexml.entidades.doc3068;

import br.gov.eldara.scr2.parsing.parsexml.entidades.cadastropositivo.Cli;

public class Op3068 {

    /**
     * Each field holds the text of the attribute with the same name but an upper-case first
     * letter, or null when the element lacked that attribute.
     */
    private String tipRep;
    private String identAd;
    /**
     * From here on the fields come in pairs that share a suffix, one vl and one qtd, and each is
     * filled on its own.
     */
    private String vlDivPaga;
    private String qtdDivPaga;
    private String vlDivAberto;
    private String qtdDivAberto;
    private String vlDiv1a14;
    private String qtdDiv1a14;
    private String vlDiv15a90;
    private String qtdDiv15a90;
    private String vlDivAcima90;
    private String qtdDivAcima90;

    /**
     * Boxed, so it stays null on an object built from null attributes; FabricaOp3068 sets it only
     * when attributes exist.
     */
    private Integer numeroLinha;

    /**
     * Set by FabricaOp3068 from its caller's argument, even when the attributes were null.
     */
    private Cli cliente;

    public void setNumeroLinha(final Integer numeroLinha) {
        this.numeroLinha = numeroLinha;
    }

    /**
     * @return the numeroLinha
     */
    public Integer getNumeroLinha() {
        return numeroLinha;
    }

    public Cli getCliente() {
        return cliente;
    }

    public void setCliente(final Cli cliente) {
        this.cliente = cliente;
    }

    public String getTipRep() {
        return tipRep;
    }

    public void setTipRep(final String tipRep) {
        this.tipRep = tipRep;
    }

    public String getIdentAd() {
        return identAd;
    }

    public void setIdentAd(final String identAd) {
        this.identAd = identAd;
    }

    public String getVlDivPaga() {
        return vlDivPaga;
    }

    public void setVlDivPaga(final String vlDivPaga) {
        this.vlDivPaga = vlDivPaga;
    }

    public String getQtdDivPaga() {
        return qtdDivPaga;
    }

    public void setQtdDivPaga(final String qtdDivPaga) {
        this.qtdDivPaga = qtdDivPaga;
    }

    public String getVlDivAberto() {
        return vlDivAberto;
    }

    public void setVlDivAberto(final String vlDivAberto) {
        this.vlDivAberto = vlDivAberto;
    }

    public String getQtdDivAberto() {
        return qtdDivAberto;
    }

    public void setQtdDivAberto(final String qtdDivAberto) {
        this.qtdDivAberto = qtdDivAberto;
    }

    public String getVlDiv15a90() {
        return vlDiv15a90;
    }

    public void setVlDiv15a90(final String vlDiv15a90) {
        this.vlDiv15a90 = vlDiv15a90;
    }

    public String getQtdDiv15a90() {
        return qtdDiv15a90;
    }

    public void setQtdDiv15a90(final String qtdDiv15a90) {
        this.qtdDiv15a90 = qtdDiv15a90;
    }

    public String getVlDivAcima90() {
        return vlDivAcima90;
    }

    public void setVlDivAcima90(final String vlDivAcima90) {
        this.vlDivAcima90 = vlDivAcima90;
    }

    public String getQtdDivAcima90() {
        return qtdDivAcima90;
    }

    public void setQtdDivAcima90(final String qtdDivAcima90) {
        this.qtdDivAcima90 = qtdDivAcima90;
    }

    public String getVlDiv1a14() {
        return vlDiv1a14;
    }

    public void setVlDiv1a14(final String vlDiv1a14) {
        this.vlDiv1a14 = vlDiv1a14;
    }

    public String getQtdDiv1a14() {
        return qtdDiv1a14;
    }

    public void setQtdDiv1a14(final String qtdDiv1a14) {
        this.qtdDiv1a14 = qtdDiv1a14;
    }

}
