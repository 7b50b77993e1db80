package br.gov.eldara.scr2.negocio.entidade;

import java.io.Serializable;

/**
 * Entidade auxiliar usada para capturar o resultado da query que identifica 
 * os ipocs do documento resultante
 */
public class GrupoIpoc implements Serializable {
	
	private static final long serialVersionUID = 1232295598352374678L;
	
	/**
	 * Plain holder with no mapping, filled from a query row. Unlike GruposIpoc, tpGrupo is kept as
	 * a raw String.
	 */
	private DreDocResultante dreDocResultante;
	private String tpGrupo;
	private IpocGrp ipocGrp;
	
	/**
	 * @return the dreDocResultante
	 */
	public DreDocResultante getDreDocResultante() {
		return dreDocResultante;
	}
	/**
	 * @param dreDocResultante the dreDocResultante to set
	 */
	public void setDreDocResultante(DreDocResultante dreDocResultante) {
		this.dreDocResultante = dreDocResultante;
	}
	/**
	 * @return the ipocGrp
	 */
	public IpocGrp getIpocGrp() {
		return ipocGrp;
	}
	/**
	 * @param ipocGrp the ipocGrp to set
	 */
	public void setIpocGrp(IpocGrp ipocGrp) {
		this.ipocGrp = ipocGrp;
	}
	public String getTpGrupo() {
		return tpGrupo;
	}
	public void setTpGrupo(String tpGrupo) {
		this.tpGrupo = tpGrupo;
	}
	
}
