package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import java.math.BigDecimal;
import java.util.List;

/**
 * Grupo de réguas de uma regra
 */
public class GrupoReguas {

	/**
	 * Validity bounds are kept as plain strings, and nothing here parses or compares them.
	 */
	private String inicioVigencia;

	private String fimVigencia;

	private List<Regua> reguas;

	private ReguaTipoVariacao tipoVariacao;

	/**
	 * Cria um grupo de réguas
	 * 
	 * @param inicioVigencia
	 *            Início da vigência das réguas
	 * @param fimVigencia
	 *            Fim da vigência das réguas
	 * @param reguas
	 *            Réguas
	 * @param tipoVariacao
	 *            Tipo de variação das réguas
	 */
	public GrupoReguas(String inicioVigencia, String fimVigencia, //
			List<Regua> reguas, ReguaTipoVariacao tipoVariacao) {
		this.inicioVigencia = inicioVigencia;
		this.fimVigencia = fimVigencia;
		// The list is stored by reference, so later changes made by the caller are seen by this
		// group.
		this.reguas = reguas;
		this.setTipoVariacao(tipoVariacao);
	}

	/**
	 * Valida uma coleção de réguas
	 */
	public void validarReguas(BigDecimal divergenciaRelativa, BigDecimal divergenciaAbsoluta) {
		// Every régua gets the same relative and absolute thresholds. An empty list does nothing,
		// and a null list throws.
		for(Regua regua : this.reguas) {
			regua.temDivergencia(divergenciaRelativa,divergenciaAbsoluta);
		}
	}

	/**
	 * @return the inicioVigencia
	 */
	public String getInicioVigencia() {
		return this.inicioVigencia;
	}

	/**
	 * @param inicioVigencia
	 *            the inicioVigencia to set
	 */
	public void setInicioVigencia(String inicioVigencia) {
		this.inicioVigencia = inicioVigencia;
	}

	/**
	 * @return the fimVigencia
	 */
	public String getFimVigencia() {
		return this.fimVigencia;
	}

	/**
	 * @param fimVigencia
	 *            the fimVigencia to set
	 */
	public void setFimVigencia(String fimVigencia) {
		this.fimVigencia = fimVigencia;
	}

	/**
	 * @return the reguas
	 */
	public List<Regua> getReguas() {
		return this.reguas;
	}

	/**
	 * @param reguas
	 *            the reguas to set
	 */
	public void setReguas(List<Regua> reguas) {
		this.reguas = reguas;
	}

	/**
	 * @return the tipoVariacao
	 */
	public ReguaTipoVariacao getTipoVariacao() {
		return this.tipoVariacao;
	}

	/**
	 * @param tipoVariacao
	 *            the tipoVariacao to set
	 */
	public void setTipoVariacao(ReguaTipoVariacao tipoVariacao) {
		this.tipoVariacao = tipoVariacao;
	}

}
