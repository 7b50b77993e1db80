/*
 * Mutable holder for two strings, infCdTp and infCd, each set and read through its own plain
 * accessor with no checks.
 */
package br.gov.eldara.scr2.negocio.entidade;

public class RegistroInfo3046 {
    private String infCdTp;
    private String infCd;

    public String getInfCdTp() {
        return infCdTp;
    }

    public void setInfCdTp(String infCdTp) {
        this.infCdTp = infCdTp;
    }

    public String getInfCd() {
        return infCd;
    }

    public void setInfCd(String infCd) {
        this.infCd = infCd;
    }
}
