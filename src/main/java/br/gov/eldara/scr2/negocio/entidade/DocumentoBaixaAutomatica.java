/*
 * Plain holder with no persistence mapping that groups dre, aqr, institution and data-base integer
 * codes with a two-letter type and an optional ChaveDtbRegra key. getTipoEnum turns that type into
 * a CodigoUltimoEvento.
 */
package br.gov.eldara.scr2.negocio.entidade;

import br.gov.eldara.scr2.negocio.enums.CodigoUltimoEvento;

public class DocumentoBaixaAutomatica {

    private Integer dreId;

    private Integer aqrId;

    private Integer ifnCdCnpj;

    private Integer dtbCd;

    private String tipo;

    /**
     * The five-argument constructor does not set this, so it stays null until setChave is called.
     */
    private ChaveDtbRegra chave;

    public DocumentoBaixaAutomatica() {
    }

    public DocumentoBaixaAutomatica(Integer dreId, Integer aqrId, Integer ifnCdCnpj, Integer dtbCd, String tipo) {
        this.dreId = dreId;
        this.aqrId = aqrId;
        this.ifnCdCnpj = ifnCdCnpj;
        this.dtbCd = dtbCd;
        this.tipo = tipo;

    }

    public Integer getDreId() {
        return dreId;
    }

    public void setDreId(Integer dreId) {
        this.dreId = dreId;
    }

    public Integer getIfnCdCnpj() {
        return ifnCdCnpj;
    }

    public void setIfnCdCnpj(Integer ifnCdCnpj) {
        this.ifnCdCnpj = ifnCdCnpj;
    }

    public Integer getDtbCd() {
        return dtbCd;
    }

    public void setDtbCd(Integer dtbCd) {
        this.dtbCd = dtbCd;
    }

    public Integer getAqrId() {
        return aqrId;
    }

    public void setAqrId(Integer aqrId) {
        this.aqrId = aqrId;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public CodigoUltimoEvento getTipoEnum() {
        // tipo must be non-null here. The match is exact and case-sensitive: "NR" gives
        // NOVA_REMESSA, "CW" gives CORRECAO_WEB, and any other value, such as "nr" or "XX", falls
        // through to SUBSTITUICAO_PARCIAL.
        if (tipo.equals("NR")) {
            return CodigoUltimoEvento.NOVA_REMESSA;
        } else if (tipo.equals("CW")) {
            return CodigoUltimoEvento.CORRECAO_WEB;
        } else {
            return CodigoUltimoEvento.SUBSTITUICAO_PARCIAL;
        }
    }

    public ChaveDtbRegra getChave() {
        return chave;
    }

    public void setChave(ChaveDtbRegra chave) {
        this.chave = chave;
    }

    @Override
    public String toString() {
        // Joins the labelled fields in this order and leaves chave out.
        return "dreId: " + dreId + "aqrId: " + aqrId + "ifnCdCnpj: " + ifnCdCnpj + "tipo: " + tipo + "dtbCd: " + dtbCd;
    }

}
