package br.gov.eldara.scr2.negocio.entidade;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Embedded in the owning entity's table under EOP_* columns. CopContInstrumentosFinanceiros has
 * the same four fields mapped to COP_* columns.
 */
@Embeddable
public class ContInstrumentosFinanceiros implements Serializable {

	// Atributos
	
	private static final long serialVersionUID = 1376531114310197910L;
	
	/**
	 * Mapped to a column of length 2, so longer codes will not fit.
	 */
	private String categoriaContabil;
	/**
	 * Null means not informed. No default of zero is applied.
	 */
	private Integer quantidadeInstrumento;
	private BigDecimal vlrCustoAmortizacao;
	private BigDecimal vlrMercado;

	/** 
	 * Retorna Categoria Contábil 
	 * 
	 * @return Categoria Contábil
	 */
	@Column(name = "EOP_CD_CON_CATEGORIA_CONTABIL", length = 2)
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
	@Column(name = "EOP_CD_CON_QTD_INSTRUMENTO")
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
	@Column(name = "EOP_VL_CON_CUSTO_AMORTIZACAO")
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
	@Column(name = "EOP_VL_CON_VALOR_MERCADO")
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
	
}
