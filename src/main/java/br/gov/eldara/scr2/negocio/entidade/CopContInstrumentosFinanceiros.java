package br.gov.eldara.scr2.negocio.entidade;

import br.gov.eldara.scr2.util.StringUtil;

import java.beans.Transient;
import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Same fields as ContInstrumentosFinanceiros but mapped to COP_* columns. Changes to one usually
 * need to be matched in the other.
 */
@Embeddable
public class CopContInstrumentosFinanceiros implements Serializable {

	// Atributos
	private static final long serialVersionUID = 1L;
	
	private String categoriaContabil;
	private Integer quantidadeInstrumento;
	private BigDecimal vlrCustoAmortizacao;
	private BigDecimal vlrMercado;

	/** 
	 * Retorna Categoria Contábil 
	 * 
	 * @return Categoria Contábil
	 */
	@Column(name = "COP_CD_CON_CATEGORIA_CONTABIL", length = 2)
	public String getCategoriaContabil() {
		return categoriaContabil;
	}
	/**
	 * Define Categoria Contábil
	 * 
	 * @param value Categoria Contábil
	 */
	public void setCategoriaContabil(String value) {
		this.categoriaContabil = value;
	}
	
	/** 
	 * Retorna Quantidade de Instrumento
	 * 
	 * @return Quantidade de Instrumento
	 */
	@Column(name = "COP_CD_CON_QTD_INSTRUMENTO")
	public Integer getQuantidadeInstrumento() {
		return quantidadeInstrumento;
	}
	
	/**
	 * Define Quantidade de Instrumento
	 * 
	 * @param value Quantidade de Instrumento
	 */
	public void setQuantidadeInstrumento(Integer value) {
		this.quantidadeInstrumento = value;
	}
	
	/** 
	 * Retorna Valor de Custo de Amortização
	 * 
	 * @return Valor de Custo de Amortização
	 */
	@Column(name = "COP_VL_CON_CUSTO_AMORTIZACAO")
	public BigDecimal getVlrCustoAmortizacao() {
		return vlrCustoAmortizacao;
	}

	/**
	 * Define Valor de Custo de Amortização
	 * 
	 * @param value Valor de Custo de Amortização
	 */
	public void setVlrCustoAmortizacao(BigDecimal value) {
		this.vlrCustoAmortizacao = value;
	}
	
	/** 
	 * Retorna Valor de Mercado
	 * 
	 * @return Valor de Mercado
	 */
	@Column(name = "COP_VL_CON_VALOR_MERCADO")
	public BigDecimal getVlrMercado() {
		return vlrMercado;
	}
	
	/**
	 * Define Valor de Mercado
	 * 
	 * @param value Valor de Mercado
	 */
	public void setVlrMercado(BigDecimal value) {
		this.vlrMercado = value;
	}
	
	// Comum
	
	/**
	 * Verifica se todos os campos estão em branco.
	 * 
	 * @return true se todos os campos estão em branco
	 */
	@Transient
	public boolean IsCamposNulos() {
		boolean result = false;
		// True only when all four are empty. categoriaContabil counts as empty when
		// StringUtil.isBlank says so, while the other three count only when null. A quantity of 0
		// therefore makes the result false.
		if (StringUtil.isBlank(this.categoriaContabil) && 
				this.quantidadeInstrumento == null &&
				this.vlrCustoAmortizacao == null && 
				this.vlrMercado == null) {
			result = true;
		}
		return result;
	}

}
