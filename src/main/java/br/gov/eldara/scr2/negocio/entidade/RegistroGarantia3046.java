/*
 * Mutable holder for a single string, garCdTp, set and read through plain accessors.
 */
package br.gov.eldara.scr2.negocio.entidade;

public class RegistroGarantia3046 {
    private String garCdTp;

    public String getGarCdTp() {
        return garCdTp;
    }

    public void setGarCdTp(String garCdTp) {
        this.garCdTp = garCdTp;
    }
}
