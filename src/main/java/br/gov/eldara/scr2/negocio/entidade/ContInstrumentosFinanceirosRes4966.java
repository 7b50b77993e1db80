package br.gov.eldara.scr2.negocio.entidade;

import br.gov.eldara.scr2.negocio.enums.TipoCarteiraProvisaoMinima;
import br.gov.eldara.scr2.negocio.enums.TipoClassificacaoAtiva;
import br.gov.eldara.scr2.negocio.enums.TipoEstagioInstrumentoFinanceiro;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Embeddable;

import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Embedded in the owning entity's table under EOP_*_CON_* columns. Every field may be null, and no
 * default is applied.
 */
@Embeddable
public class ContInstrumentosFinanceirosRes4966 implements Serializable {

	// Atributos
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * classificacaoContabil and estagioInstFinanc are stored through IntegerCustomEnumType in
	 * columns declared with length 1. The enum class is passed as a parameter.
	 */
	private TipoClassificacaoAtiva classificacaoContabil;
	private TipoEstagioInstrumentoFinanceiro estagioInstFinanc;
	/**
	 * Maps to EOP_CD_CON_QTD_INST, not to the EOP_CD_CON_QTD_INSTRUMENTO column used by
	 * ContInstrumentosFinanceiros. If both are embedded in one entity, the names must stay
	 * distinct.
	 */
	private Integer quantidade;
	private BigDecimal vlrContabilBruto;
	private BigDecimal vlrPerdaAcumulada;
	private BigDecimal vlrJusto;
	private BigDecimal txJurosEfetiva;
	private BigDecimal rendaContabilMes;
	/**
	 * alocacaoEstagio1 and tratamentoRisco are plain one-character columns with no enum type. Any
	 * character set here is written unchecked.
	 */
	private Character alocacaoEstagio1;
	/**
	 * carteiraProvMin is the only field using CHARACTER_CUSTOM_ENUM_TYPE. Its column is declared
	 * with length 2, so its stored codes must fit in two characters.
	 */
	private TipoCarteiraProvisaoMinima carteiraProvMin;
	private Character tratamentoRisco;
	
	/**
	 * Name of the parameter the custom Hibernate enum types read to learn which enum class to map.
	 * All three enum properties share it, so renaming it here changes all of them.
	 */
	private static final String ENUM_CLASS = "enumClass";
	
	/**
	 * Held in a constant because its annotation takes a compile-time string. The two integer-typed
	 * enums spell their type name inline instead.
	 */
	private static final String CHARACTER_CUSTOM_ENUM_TYPE = "br.gov.eldara.scr2.negocio.hibernate.type.CharacterCustomEnumType";
	
	/** Retorna Classificacao Contábil 
	 * 
	 * @return Classificacao Contábil
	 */
	@Type(type = "br.gov.eldara.scr2.negocio.hibernate.type.IntegerCustomEnumType", 
			parameters = @Parameter(
					name = ENUM_CLASS, 
					value = "br.gov.eldara.scr2.negocio.enums.TipoClassificacaoAtiva"))
	@Column(name = "EOP_CD_CON_CLAS_CONTABIL", length = 1)
	public TipoClassificacaoAtiva getClassificacaoContabil() {
		return classificacaoContabil;
	}
	
	/** Define Classificacao Contábil 
	 * 
	 * @param classificacaoContabil Classificacao Contábil
	 */
	public void setClassificacaoContabil(TipoClassificacaoAtiva classificacaoContabil) {
		this.classificacaoContabil = classificacaoContabil;
	}

	/** Retorna Estágio de Instrumento Financeiro (EIF)
	 * 
	 * @return Estágio de Instrumento Financeiro (EIF)
	 */
	@Type(type = "br.gov.eldara.scr2.negocio.hibernate.type.IntegerCustomEnumType", 
			parameters = @Parameter(
					name = ENUM_CLASS, 
					value = "br.gov.eldara.scr2.negocio.enums.TipoEstagioInstrumentoFinanceiro"))
	@Column(name = "EOP_CD_CON_EST_INST_FIN", length = 1)
	public TipoEstagioInstrumentoFinanceiro getEstagioInstFinanc() {
		return estagioInstFinanc;
	}
	
	/** Define Estágio de Instrumento Financeiro (EIF)
	 * 
	 * @param estagioInstFinanc Estágio de Instrumento Financeiro (EIF)
	 */
	public void setEstagioInstFinanc(TipoEstagioInstrumentoFinanceiro estagioInstFinanc) {
		this.estagioInstFinanc = estagioInstFinanc;
	}

	/** Retorna Quantidade da Operação (créditos de pessoa natural)
	 * 
	 * @return Quantidade da Operação (créditos de pessoa natural)
	 */
	@Column(name = "EOP_CD_CON_QTD_INST")
	public Integer getQuantidade() {
		return quantidade;
	}
	
	/** Define Quantidade da Operação (créditos de pessoa natural)
	 * 
	 * @param quantidade Quantidade da Operação (créditos de pessoa natural)
	 */
	public void setQuantidade(Integer quantidade) {
		this.quantidade = quantidade;
	}

	/** Retorna Valor Contábil Bruto
	 * 
	 * @return Valor Contábil Bruto
	 */
	@Column(name = "EOP_VL_CON_VLR_CONT_BR")
	public BigDecimal getVlrContabilBruto() {
		return vlrContabilBruto;
	}
	
	/** Define Valor Contábil Bruto
	 * 
	 * @param vlrContabilBruto Valor Contábil Bruto
	 */
	public void setVlrContabilBruto(BigDecimal vlrContabilBruto) {
		this.vlrContabilBruto = vlrContabilBruto;
	}

	/** Retorna Valor de Perda Acumulada
	 * 
	 * @return Valor de Perda Acumulada
	 */
	@Column(name = "EOP_VL_CON_VLR_PERDA_ACUM")
	public BigDecimal getVlrPerdaAcumulada() {
		return vlrPerdaAcumulada;
	}
	
	/** Define Valor de Perda Acumulada
	 * 
	 * @param vlrPerdaAcumulada Valor de Perda Acumulada
	 */
	public void setVlrPerdaAcumulada(BigDecimal vlrPerdaAcumulada) {
		this.vlrPerdaAcumulada = vlrPerdaAcumulada;
	}

	/** Retorna Valor Justo da Operação 
	 * 
	 * @return Valor Justo da Operação
	 */
	@Column(name = "EOP_VL_CON_VLR_JUSTO")
	public BigDecimal getVlrJusto() {
		return vlrJusto;
	}
	
	/** Define Valor Justo da Operação 
	 * 
	 * @param vlrJusto Valor Justo da Operação
	 */
	public void setVlrJusto(BigDecimal vlrJusto) {
		this.vlrJusto = vlrJusto;
	}

	/** Retorna Taxa de Juros Efetiva da Operação 
	 * 
	 * @return Taxa de Juros Efetiva da Operação
	 */
	@Column(name = "EOP_PC_CON_TJE")
	public BigDecimal getTxJurosEfetiva() {
		return txJurosEfetiva;
	}
	
	/** Define Taxa de Juros Efetiva da Operação 
	 * 
	 * @param txJurosEfetiva Taxa de Juros Efetiva da Operação
	 */
	public void setTxJurosEfetiva(BigDecimal txJurosEfetiva) {
		this.txJurosEfetiva = txJurosEfetiva;
	}

	/** Retorna Renda Contábil do Mês 
	 * 
	 * @return Renda Contábil do Mês
	 */
	@Column(name = "EOP_VL_CON_REND_MES")
	public BigDecimal getRendaContabilMes() {
		return rendaContabilMes;
	}
	
	/** Define Renda Contábil do Mês 
	 * 
	 * @param rendaContabilMes Renda Contábil do Mês
	 */
	public void setRendaContabilMes(BigDecimal rendaContabilMes) {
		this.rendaContabilMes = rendaContabilMes;
	}

	/** Retorna Demonstrativo de Alocação ao EIF 1
	 * 
	 * @return Demonstrativo de Alocação ao EIF 1
	 */
	@Column(name = "EOP_IB_CON_PD_EST_1", length = 1)
	public Character getAlocacaoEstagio1() {
		return alocacaoEstagio1;
	}
	
	/** Define Demonstrativo de Alocação ao EIF 1
	 * 
	 * @param alocacaoEstagio1 Demonstrativo de Alocação ao EIF 1
	 */
	public void setAlocacaoEstagio1(Character alocacaoEstagio1) {
		this.alocacaoEstagio1 = alocacaoEstagio1;
	}

	/** Retorna Carteira de Cálculo da Provisão Mínima
	 * 
	 * @return Carteira de Cálculo da Provisão Mínima
	 */
	@Type(type = CHARACTER_CUSTOM_ENUM_TYPE, 
			parameters = @Parameter(
					name = ENUM_CLASS, 
					value = "br.gov.eldara.scr2.negocio.enums.TipoCarteiraProvisaoMinima"))
	@Column(name = "EOP_CD_CON_CART_PROV_MIN", length = 2)
	public TipoCarteiraProvisaoMinima getCarteiraProvMin() {
		return carteiraProvMin;
	}
	
	/** Define Carteira de Cálculo da Provisão Mínima
	 * 
	 * @param carteiraProvMin Carteira de Cálculo da Provisão Mínima
	 */
	public void setCarteiraProvMin(TipoCarteiraProvisaoMinima carteiraProvMin) {
		this.carteiraProvMin = carteiraProvMin;
	}

	/** Retorna Adoção de Tratamento para Riscos Similares
	 * 
	 * @return Adoção de Tratamento para Riscos Similares
	 */
	@Column(name = "EOP_IB_CON_TRAT_RISC", length = 1)
	public Character getTratamentoRisco() {
		return tratamentoRisco;
	}
	
	/** Define Adoção de Tratamento para Riscos Similares
	 * 
	 * @param tratamentoRisco Adoção de Tratamento para Riscos Similares
	 */
	public void setTratamentoRisco(Character tratamentoRisco) {
		this.tratamentoRisco = tratamentoRisco;
	}

}
