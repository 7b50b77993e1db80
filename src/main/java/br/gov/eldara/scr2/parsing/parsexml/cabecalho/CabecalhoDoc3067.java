/*
 * Carries header data as a bean whose own fields sit beside the inherited CNPJ and base date, with
 * a toString that prints only the fields declared here.
 */
package br.gov.eldara.scr2.parsing.parsexml.cabecalho;

import br.gov.eldara.scr2.negocio.enums.TipoArquivo;

public class CabecalhoDoc3067 extends CabecalhoDoc {

	/**
	 * Field names start with a capital letter, so the setters below assign them without this, and
	 * their lowercase parameters never shadow them.
	 */
	private String	CnpjGbd;
	private Integer	NrRms;
	private Integer	SeqlRms;
	private String	DtRms;
	private String	DtRefBase;
	/**
	 * DtBase is a separate String: setting it leaves the inherited dataBaseDocumento untouched,
	 * and isFormatoValido reads only the inherited one.
	 */
	private String	DtBase;
	private TipoArquivo tipoArquivo;		
	
   // getters/setters
	
	public String getCnpjGbd() {
		return CnpjGbd;
	}

	public void setCnpjGbd(String cnpjGbd) {
		CnpjGbd = cnpjGbd;
	}

	public Integer getNrRms() {
		return NrRms;
	}

	public void setNrRms(Integer nrRms) {
		NrRms = nrRms;
	}

	public Integer getSeqlRms() {
		return SeqlRms;
	}

	public void setSeqlRms(Integer seqlRms) {
		SeqlRms = seqlRms;
	}

	public String getDtRms() {
		return DtRms;
	}

	public void setDtRms(String dtRms) {
		DtRms = dtRms;
	}

	public String getDtRefBase() {
		return DtRefBase;
	}

	public void setDtRefBase(String dtRefBase) {
		DtRefBase = dtRefBase;
	}

	public String getDtBase() {
		return DtBase;
	}

	public void setDtBase(String dtBase) {
		DtBase = dtBase;
	}

	public TipoArquivo getTipoArquivo() {
		return tipoArquivo;
	}

	public void setTipoArquivo(TipoArquivo tipoArquivo) {
		this.tipoArquivo = tipoArquivo;
	}

	/**
	 * Output looks like CabecalhoDoc3067 [CnpjGbd=..., NrRms=..., ...]. Unset fields print as
	 * null, and the inherited CNPJ and base date are left out.
	 */
	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("CabecalhoDoc3067 [CnpjGbd=");
		builder.append(CnpjGbd);
		builder.append(", NrRms=");
		builder.append(NrRms);
		builder.append(", SeqlRms=");
		builder.append(SeqlRms);
		builder.append(", DtRms=");
		builder.append(DtRms);
		builder.append(", DtRefBase=");
		builder.append(DtRefBase);
		builder.append(", DtBase=");
		builder.append(DtBase);
		builder.append(", tipoArquivo=");
		builder.append(tipoArquivo);
		builder.append("]");
		return builder.toString();
	}

}
