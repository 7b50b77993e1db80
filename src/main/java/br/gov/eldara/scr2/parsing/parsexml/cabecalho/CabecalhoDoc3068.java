/*
 * Carries header data as a bean alongside the inherited CNPJ and base date, with no added checks
 * or conversions.
 */
package br.gov.eldara.scr2.parsing.parsexml.cabecalho;

import br.gov.eldara.scr2.negocio.enums.TipoArquivo;

public class CabecalhoDoc3068 extends CabecalhoDoc {

	private String cnpjGbd;
	private Integer nrRms;
	private String DtRms;
	/**
	 * Unlike the CabecalhoDoc3067 bean, SeqlRms is kept here as a String, while nrRms is an
	 * Integer.
	 */
	private String SeqlRms;
	/**
	 * DtBase is independent of the inherited dataBaseDocumento, so the inherited
	 * isFormatoDataBaseValido ignores it.
	 */
	private String DtBase;
	private String DtRefBase;
	private TipoArquivo tipoArquivo;		

	public String getCnpjGbd() {
		return cnpjGbd;
	}
	public void setCnpjGbd(String cnpjGbd) {
		this.cnpjGbd = cnpjGbd;
	}
	public Integer getNrRms() {
		return nrRms;
	}
	public void setNrRms(Integer nrRms) {
		this.nrRms = nrRms;
	}
	public String getDtRms() {
		return DtRms;
	}
	public void setDtRms(String dtRms) {
		DtRms = dtRms;
	}
	public String getSeqlRms() {
		return SeqlRms;
	}
	public void setSeqlRms(String seqlRms) {
		SeqlRms = seqlRms;
	}
	public String getDtBase() {
		return DtBase;
	}
	public void setDtBase(String dtBase) {
		DtBase = dtBase;
	}
	public String getDtRefBase() {
		return DtRefBase;
	}
	public void setDtRefBase(String dtRefBase) {
		DtRefBase = dtRefBase;
	}
	public TipoArquivo getTipoArquivo() {
		return tipoArquivo;
	}
	public void setTipoArquivo(TipoArquivo tipoArquivo) {
		this.tipoArquivo = tipoArquivo;
	}
	   

}
