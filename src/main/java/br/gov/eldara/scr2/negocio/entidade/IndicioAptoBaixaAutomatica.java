package br.gov.eldara.scr2.negocio.entidade;

import br.gov.eldara.scr2.negocio.enums.CodigoUltimoEvento;

import java.sql.Timestamp;

/**
 * [Filtro de Indícios Gerados e Reincidentes] Elemento de indício gerado e apto a ser baixado automaticamente.
 * 
 *
 */
public class IndicioAptoBaixaAutomatica {
	
	private String cdRegra;
	private Integer geiId;
	private Integer dreId;
	private Integer ifnCdCnpj;
	private Integer dtbCd;
	private Timestamp geiDhInclusao;
	private CodigoUltimoEvento geiEvento;
	private Integer dreIdNovaRemessa;
	private Integer aqrId;
	/**
	 * A Boolean that is null until set, so unboxing it in a condition throws NullPointerException.
	 */
	private Boolean deveBaixar;
	/**
	 * Neither constructor sets this field, nor dreIdNovaRemessa, aqrId or deveBaixar.
	 */
	private ChaveDtbRegra chave;
	
	/**
	 * Construtor padrão.
	 */
	public IndicioAptoBaixaAutomatica() {
		super();
	}
	
	/**
	 * Construtor.
	 * 
	 * @param cdRegra
	 * @param geiId
	 * @param geiEvento
	 * @param dreId
	 * @param ifnCdCnpj
	 * @param dtbCd
	 * @param geiDhInclusao
	 */
	public IndicioAptoBaixaAutomatica(
			final String cdRegra,
			final Integer geiId,
			final CodigoUltimoEvento geiEvento,
			final Integer dreId,
			final Integer ifnCdCnpj,
			final Integer dtbCd, 
			final Timestamp geiDhInclusao) {
		// The argument order is not the field order: geiEvento comes third. dreId, ifnCdCnpj and
		// dtbCd are all Integer, so swapping them still compiles.
		super();
		this.cdRegra = cdRegra;
		this.geiId= geiId;
		this.geiEvento = geiEvento;
		this.dreId = dreId;
		this.ifnCdCnpj = ifnCdCnpj;
		this.dtbCd = dtbCd;
		this.geiDhInclusao = geiDhInclusao;
	}

	/**
	 * Recupera o valor do atributo <code>cdRegra</code>.
	 * 
	 * @return o atributo cdRegra.
	 */
	public String getCdRegra() {
		return cdRegra;
	}

	/**
	 * Define o valor do atributo <code>cdRegra</code>.
	 * 
	 * @param cdRegra valor para cdRegra.
	 */
	public void setCdRegra(final String cdRegra) {
		this.cdRegra = cdRegra;
	}

	/**
	 * Recupera o valor do atributo <code>geiId</code>.
	 * 
	 * @return o atributo geiId.
	 */
	public Integer getGeiId() {
		return geiId;
	}

	/**
	 * Define o valor do atributo <code>geiId</code>.
	 * 
	 * @param geiId valor para geiId.
	 */
	public void setGeiId(final Integer geiId) {
		this.geiId = geiId;
	}

	/**
	 * Recupera o valor do atributo <code>dreId</code>.
	 * 
	 * @return o atributo dreId.
	 */
	public Integer getDreId() {
		return dreId;
	}

	/**
	 * Define o valor do atributo <code>dreId</code>.
	 * 
	 * @param dreId valor para dreId.
	 */
	public void setDreId(final Integer dreId) {
		this.dreId = dreId;
	}

	/**
	 * Recupera o valor do atributo <code>ifnCdCnpj</code>.
	 * 
	 * @return o atributo ifnCdCnpj.
	 */
	public Integer getIfnCdCnpj() {
		return ifnCdCnpj;
	}

	/**
	 * Define o valor do atributo <code>ifnCdCnpj</code>.
	 * 
	 * @param ifnCdCnpj valor para ifnCdCnpj.
	 */
	public void setIfnCdCnpj(final Integer ifnCdCnpj) {
		this.ifnCdCnpj = ifnCdCnpj;
	}

	/**
	 * Recupera o valor do atributo <code>dtbCd</code>.
	 * 
	 * @return o atributo dtbCd.
	 */
	public Integer getDtbCd() {
		return dtbCd;
	}

	/**
	 * Define o valor do atributo <code>dtbCd</code>.
	 * 
	 * @param dtbCd valor para dtbCd.
	 */
	public void setDtbCd(final Integer dtbCd) {
		this.dtbCd = dtbCd;
	}

	/**
	 * Recupera o valor do atributo <code>geiDhInclusao</code>.
	 * 
	 * @return o atributo geiDhInclusao.
	 */
	public Timestamp getGeiDhInclusao() {
		return geiDhInclusao;
	}

	/**
	 * Define o valor do atributo <code>geiDhInclusao</code>.
	 * 
	 * @param geiDhInclusao valor para geiDhInclusao.
	 */
	public void setGeiDhInclusao(final Timestamp geiDhInclusao) {
		this.geiDhInclusao = geiDhInclusao;
	}
	
	/**
	 * Regra, Data-base, CNPJ IF and DRE ID always print, as "null" when unset. Tipo and DRE NR
	 * appear only when non-null. geiId, aqrId, deveBaixar, chave and geiDhInclusao are never
	 * printed. The text ends with a newline.
	 */
	@Override
	public String toString() {
		String msg = null;
		msg = "IndicioAptoBaixaAutomatica: " 
			+ "\nRegra: " + this.cdRegra 
			+ "\nData-base: " + this.dtbCd
			+ "\nCNPJ IF: " + this.ifnCdCnpj
			+ "\nDRE ID: " + this.dreId;

		if (geiEvento != null) {
			msg += "\nTipo: " + this.geiEvento;
		}
	
		if (dreIdNovaRemessa != null) {
			msg += "\nDRE NR: " + this.dreIdNovaRemessa;
		}
		
		msg += "\n";
		return msg;
	}

	/**
	 * Recupera o valor do atributo <code>geiEvento</code>.
	 * 
	 * @return o atributo geiEvento.
	 */
	public CodigoUltimoEvento getGeiEvento() {
		return geiEvento;
	}

	/**
	 * Define o valor do atributo <code>geiEvento</code>.
	 * 
	 * @param geiEvento valor para geiEvento.
	 */
	public void setGeiEvento(final CodigoUltimoEvento geiEvento) {
		this.geiEvento = geiEvento;
	}

	/**
	 * Recupera o valor do atributo <code>dreIdNovaRemessa</code>.
	 * 
	 * @return o atributo dreIdNovaRemessa.
	 */
	public Integer getDreIdNovaRemessa() {
		return dreIdNovaRemessa;
	}

	/**
	 * Define o valor do atributo <code>dreIdNovaRemessa</code>.
	 * 
	 * @param dreIdNovaRemessa valor para dreIdNovaRemessa.
	 */
	public void setDreIdNovaRemessa(final Integer dreIdNovaRemessa) {
		this.dreIdNovaRemessa = dreIdNovaRemessa;
	}

	/**
	 * Recupera o valor do atributo <code>aqrId</code>.
	 * 
	 * @return o atributo aqrId.
	 */
	public Integer getAqrId() {
		return aqrId;
	}

	/**
	 * Define o valor do atributo <code>aqrId</code>.
	 * 
	 * @param aqrId valor para aqrId.
	 */
	public void setAqrId(final Integer aqrId) {
		this.aqrId = aqrId;
	}

	/**
	 * Recupera o valor do atributo <code>chave</code>.
	 * 
	 * @return o atributo chave.
	 */
	public ChaveDtbRegra getChave() {
		return chave;
	}

	/**
	 * Define o valor do atributo <code>chave</code>.
	 * 
	 * @param chave valor para chave.
	 */
	public void setChave(final ChaveDtbRegra chave) {
		this.chave = chave;
	}

	/**
	 * Recupera o valor do atributo <code>deveBaixar</code>.
	 * 
	 * @return o atributo deveBaixar.
	 */
	public Boolean getDeveBaixar() {
		return deveBaixar;
	}

	/**
	 * Define o valor do atributo <code>deveBaixar</code>.
	 * 
	 * @param deveBaixar valor para deveBaixar.
	 */
	public void setDeveBaixar(final Boolean deveBaixar) {
		this.deveBaixar = deveBaixar;
	}

}
