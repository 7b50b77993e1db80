/*
 * Serializable holder that pairs an ipoc string with its GrupoIpoc, with only plain accessors and
 * no logic.
 */
package br.gov.eldara.scr2.negocio.entidade;

import java.io.Serializable;

/**
 * 
 * Classe referente ao json de IPOC agrupadas. 
 *
 */
public class IpocGrp implements Serializable {
    
    /**
     * A fixed serial version keeps serialized instances readable while the fields stay compatible.
     */
    private static final long serialVersionUID = 1232295598352374678L;

    private GrupoIpoc grpIpoc;
    
    private String ipoc;
    
    public GrupoIpoc getGrpIpoc() {
        return grpIpoc;
    }
    
    public void setGrpIpoc(GrupoIpoc grpIpoc) {
        this.grpIpoc = grpIpoc;
    }
    
    public String getIpoc() {
        return ipoc;
    }
    
    public void setIpoc(String ipoc) {
        this.ipoc = ipoc;
    }
    
}
