/*
 * Holds header values as plain strings on top of the inherited CNPJ and base-date fields. No
 * validation is added, so isFormatoValido still checks only the inherited pair.
 */
package br.gov.eldara.scr2.parsing.parsexml.cabecalho;

public class CabecalhoDoc3065 extends CabecalhoDoc {
	
	/**
	 * Every field here stays as the raw text given to its setter; nothing converts or checks it.
	 */
	private String cnpjOgm;
	private String nmOgm;
	private String nrRms;
	private String nomeResp;
	private String dtRms;
	private String seqlRms;
	
	public String getCnpjOgm() {
		return cnpjOgm;
	}
	public void setCnpjOgm(String cnpjOgm) {
		this.cnpjOgm = cnpjOgm;
	}
	public String getNmOgm() {
		return nmOgm;
	}
	public void setNmOgm(String nmOgm) {
		this.nmOgm = nmOgm;
	}
	public String getNrRms() {
		return nrRms;
	}
	public void setNrRms(String nrRms) {
		this.nrRms = nrRms;
	}
	public String getNomeResp() {
		return nomeResp;
	}
	public void setNomeResp(String nomeResp) {
		this.nomeResp = nomeResp;
	}
	public String getDtRms() {
		return dtRms;
	}
	public void setDtRms(String dtRms) {
		this.dtRms = dtRms;
	}
	public String getSeqlRms() {
		return seqlRms;
	}
	public void setSeqlRms(String seqlRms) {
		this.seqlRms = seqlRms;
	}
	
   

}
