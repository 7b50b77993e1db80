/*
 * Plain mutable holder for seven values, namely ids, short codes and a java.sql.Timestamp of
 * reception. They are filled all at once through the full constructor or one by one through the
 * setters. There are no annotations or checks, and every value may be null.
 */
package br.gov.eldara.scr2.negocio.entidade;

import java.sql.Timestamp;

public class RegistroEntregaFidcCvm {
    private Integer dreId;
    private Integer ifnCdCnpj;
    private Integer dtbCd;
    private Short dreCdSta;
    private Integer aqrId;
    private Timestamp aqrDhRecepcao;
    private Short lscCdRequisicao;

    public RegistroEntregaFidcCvm() {
        super();
    }
    /**
     * Assigns the arguments in order. The last one goes through setLscCdRequisicao, which only
     * assigns, so the result matches a direct assignment.
     */
    public RegistroEntregaFidcCvm(Integer dreId, Integer ifnCdCnpj, Integer dtbCd,
            Short dreCdSta, Integer aqrId, Timestamp aqrDhRecepcao, Short lscCdRequisicao) {
        this.dreId = dreId;
        this.ifnCdCnpj = ifnCdCnpj;
        this.dtbCd = dtbCd;
        this.dreCdSta = dreCdSta;
        this.aqrId = aqrId;
        this.aqrDhRecepcao = aqrDhRecepcao;
        this.setLscCdRequisicao(lscCdRequisicao);
    }
    
    public Integer getDreId() {
        return dreId;
    }
    public void setDreId(Integer dreId) {
        this.dreId = dreId;
    }
    /**
     * The accessor pair for field ifnCdCnpj is named getInfCdCnpj/setInfCdCnpj, so anything
     * binding by bean property name sees infCdCnpj, not ifnCdCnpj.
     */
    public Integer getInfCdCnpj() {
        return ifnCdCnpj;
    }
    public void setInfCdCnpj(Integer ifnCdCnpj) {
        this.ifnCdCnpj = ifnCdCnpj;
    }
    public Integer getDtbCd() {
        return dtbCd;
    }
    public void setDtbCd(Integer dtbCd) {
        this.dtbCd = dtbCd;
    }
    public Short getDreCdSta() {
        return dreCdSta;
    }
    public void setDreCdSta(Short dreCdSta) {
        this.dreCdSta = dreCdSta;
    }
    public Integer getAqrId() {
        return aqrId;
    }
    public void setAqrId(Integer aqrId) {
        this.aqrId = aqrId;
    }
    public Timestamp getAqrDhRecepcao() {
        return aqrDhRecepcao;
    }
    public void setAqrDhRecepcao(Timestamp aqrDhRecepcao) {
        this.aqrDhRecepcao = aqrDhRecepcao;
    }
    public Short getLscCdRequisicao() {
        return lscCdRequisicao;
    }
    public void setLscCdRequisicao(Short lscCdRequisicao) {
        this.lscCdRequisicao = lscCdRequisicao;
    }
}
