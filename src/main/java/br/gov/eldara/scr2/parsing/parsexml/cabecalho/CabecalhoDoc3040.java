package br.gov.eldara.scr2.parsing.parsexml.cabecalho;

import br.gov.eldara.scr2.negocio.enums.TipoArquivo;

/**
 * Header of the Doc3040 root. It is also the base of CabecalhoDoc3042. tpFundo and totalCli stay
 * null when absent or rejected, and no validity check here looks at them.
 */
public class CabecalhoDoc3040 extends CabecalhoDoc {
	private Integer remessa;
	private Integer parteRemessa;
	private TipoArquivo tipoArquivo;
	private String nomeResp;
	private String emailResp;
	private String telResp;
	private Integer totalCli;
	private Integer tpFundo;
	private String metodApPE;
	private String metodDifTJE;
	
	/**
	 * @return the remessa
	 */
	public Integer getRemessa() {
		return remessa;
	}
	/**
	 * @param remessa the remessa to set
	 */
	public void setRemessa(final Integer remessa) {
		this.remessa = remessa;
	}
	
	/**
	 * @return the parteRemessa
	 */
	public Integer getParteRemessa() {
		return parteRemessa;
	}
	/**
	 * @param parteRemessa the parteRemessa to set
	 */
	public void setParteRemessa(final Integer parteRemessa) {
		this.parteRemessa = parteRemessa;
	}
	
	/**
	 * @return the tipoArquivo
	 */
	public TipoArquivo getTipoArquivo() {
		return tipoArquivo;
	}
	
	/**
	 * @param tipoArquivo the tipoArquivo to set
	 */
	public void setTipoArquivo(final TipoArquivo tipoArquivo) {
		this.tipoArquivo = tipoArquivo;
	}
	
	/**
	 * @return the nomeResp
	 */
	public String getNomeResp() {
		return nomeResp;
	}
	/**
	 * @param nomeResp the nomeResp to set
	 */
	public void setNomeResp(final String nomeResp) {
		this.nomeResp = nomeResp;
	}
	
	/**
	 * @return the emailResp
	 */
	public String getEmailResp() {
		return emailResp;
	}
	/**
	 * @param emailResp the emailResp to set
	 */
	public void setEmailResp(final String emailResp) {
		this.emailResp = emailResp;
	}
	
	/**
	 * @return the telResp
	 */
	public String getTelResp() {
		return telResp;
	}
	/**
	 * @param telResp the telResp to set
	 */
	public void setTelResp(final String telResp) {
		this.telResp = telResp;
	}
	
	/**
	 * @return the totalCli
	 */
	public Integer getTotalCli() {
		return totalCli;
	}
	/**
	 * @param totalCli the totalCli to set
	 */
	public void setTotalCli(Integer totalCli) {
		this.totalCli = totalCli;
	}
	
	/**
	 * @return the tpFundo
	 */
	public Integer getTpFundo() {
		return tpFundo;
	}
	/**
	 * @param tpFundo the tpFundo to set
	 */
	public void setTpFundo(Integer tpFundo) {
		this.tpFundo = tpFundo;
	}
	
	/**
	 * @return the metodApPE
	 */
	public String getMetodApPE() {
		return metodApPE;
	}
	/**
	 * @param metodApPE the metodApPE to set
	 */
	public void setMetodApPE(String metodApPE) {
		this.metodApPE = metodApPE;
	}
	
	/**
	 * @return the metodDifTJE
	 */
	public String getMetodDifTJE() {
		return metodDifTJE;
	}
	/**
	 * @param metodDifTJE the metodDifTJE to set
	 */
	public void setMetodDifTJE(String metodDifTJE) {
		this.metodDifTJE = metodDifTJE;
	}
	
	
	/**
     * @return boolean
     */
    public boolean isFormatoRemessaValido() {
    	try {
    		// Unlike the CNPJ, zero is invalid here. Null, set when Remessa failed its check, is
    		// invalid too.
    		return (remessa == null ? false : Integer.valueOf(remessa) > 0);
    	} catch(NumberFormatException nfe) {
    		return false;
    	}
    }
    
    /**
     * @return boolean
     */
    public boolean isFormatoParteRemessaValido() {
    	try {
    		// Same rule as remessa: null or zero fails.
    		return (parteRemessa == null ? false : Integer.valueOf(parteRemessa) > 0);
    	} catch(NumberFormatException nfe) {
    		return false;
    	}
    }
    
    /**
     * @return boolean
     */
    @Override
	public boolean isFormatoValido() {
    	// Adds the Remessa and Parte checks to the CNPJ and data base checks.
    	return super.isFormatoValido() && isFormatoRemessaValido() && isFormatoParteRemessaValido();
    }
	
}
