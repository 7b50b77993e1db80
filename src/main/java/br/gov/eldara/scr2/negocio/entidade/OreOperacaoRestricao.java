package br.gov.eldara.scr2.negocio.entidade;

import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;
import br.gov.eldara.scr2.negocio.enums.TipoCliente;
import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;
import br.gov.eldara.scr2.util.HashUtil;
import br.gov.eldara.scr2.util.StringUtil;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * This is single-table inheritance, so any subclasses share ORE_OPERACAO_RESTRICAO. Ids come from
 * the SC2.SEQ_ORE_ID sequence.
 */
@Entity
@Table(schema = "SC2", name = "ORE_OPERACAO_RESTRICAO")
@org.hibernate.annotations.Table(
	appliesTo = "ORE_OPERACAO_RESTRICAO"
	, comment = "/NOME: Operação Restrição."
		+ "\n"
		+ "/FUNÇÃO: Tabela de Operacoes Restrição."
		+ "\n"
		+ "/TERMOS_RELACIONADOS: Log."
		+ "\n"
		+ "/EXEMPLOS: n/a."
		+ "\n"
		+ "/FONTE:Sistema SCR2."
)
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
public class OreOperacaoRestricao extends ObjetoPersistenteSemIdMapeado<Integer> implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Constantes CHARACTER_CUSTOM_ENUM_TYPE e ENUM_CLASS -  usadas para
	 * mapeamento das propriedades do tipo Enum.
	 * 
	 * @see CharacterCustomEnumType
	 * 
	 * @see TipoCliente
	 * @see ModalidadeOperacao
	 * 
	 */
	private static final String CHARACTER_CUSTOM_ENUM_TYPE
		= "br.gov.eldara.scr2.negocio.hibernate.type.CharacterCustomEnumType";
	private static final String ENUM_CLASS
		= "enumClass";
	
	/**
	 * Hash da Operação.
	 */
	private Long hashOperacao;
	
	/**
	 * CNPJ da IF.
	 */
	private Integer cnpjIf;
	
	/**
	 * Código do cliente.
	 */
	private String codigoCliente;
	
	/**
	 * Tipo do cliente.
	 */
	private TipoCliente tipoCliente;
	
	/**
	 * Modalidade da operação.
	 */
	private ModalidadeOperacao modalidade;
	
	/**
	 * Código do contrato. 
	 */
	private String codigoContrato;
	
	/**
	 * RestriçãoLegal Administrativa.
	 */
	private RlaRestricaoLegalAdm rlaRestricaoLegalAdm;
	
	/**
	 * Bean que encapsula os valores na tebela de evoluçao de operaçao.
	 */
	private EopEvolucaoOperacao eopEvolucaoOperacao;
	
	private String ipoc;
	
	public OreOperacaoRestricao() {
		super();
	}
	
	
	/* (non-Javadoc)
	 * @see br.gov.eldara.scr2.negocio.entidade.ObjetoPersistente#getPk()
	 */
	@Override
	@Id
	@Column(name = "ORE_ID", nullable = false)
	@GenericGenerator(
		name = "SEQ_ORE_ID"
		, strategy = "sequence"
		, parameters = {
			@Parameter(name="sequence", value="SC2.SEQ_ORE_ID")
		}
	)
	@GeneratedValue(generator = "SEQ_ORE_ID")
	public Integer getPk() {
		return super.getPk();
	}

	
	/**
	 * @return the hashOperacao
	 */
	@Column(name = "EOP_CD_HASH_OPER", nullable = false)
	public Long getHashOperacao() {
		return hashOperacao;
	}


	/**
	 * @param dataBase the dataBase to set
	 */
	public void setHashOperacao(CodigoDataBase dataBase) {
		// cnpjIf, codigoCliente, tipoCliente, modalidade, codigoContrato and ipoc must be set
		// before this call. Their values when it runs are what the hash is built from.
		this.hashOperacao = this.gerarChaveHash(dataBase);
	}
	
	public void setHashOperacao(boolean isByIpoc){
		
		// The flag does not change the fields that are hashed. It only selects one of two fixed
		// CodigoDataBase values passed as dataBase, one for the IPOC path and another otherwise.
		if(isByIpoc){
			this.hashOperacao = this.gerarChaveHash(new CodigoDataBase(Integer.valueOf(202012)));
		} else {
			this.hashOperacao = this.gerarChaveHash(new CodigoDataBase(Integer.valueOf(202010)));
		}
	}
	
	/**
	 * @param hash the hashOperacao to set
	 */
	private void setHashOperacao(Long hash) {
		// This private setter exists for Hibernate. It is the only way a stored EOP_CD_HASH_OPER
		// value gets back into the object on load.
		this.hashOperacao = hash;
	}

	
	/**
	 * @return the cnpjIf
	 */
	@Column(name = "ORE_CD_CNPJ", nullable = false)
	public Integer getCnpjIf() {
		return cnpjIf;
	}


	/**
	 * @param cnpjIf the cnpjIf to set
	 */
	public void setCnpjIf(Integer cnpjIf) {
		this.cnpjIf = cnpjIf;
	}


	/**
	 * @return the codigoCliente
	 */
	@Column(name = "ORE_CD_CLIENTE", nullable = false, length=11)
	public String getCodigoCliente() {
		return codigoCliente;
	}


	/**
	 * @param codigoCliente the codigoCliente to set
	 */
	public void setCodigoCliente(String codigoCliente) {
		// The stored value is the result of StringUtil.retornarSomenteNumeros, not the raw
		// argument. That result is what getCodigoCliente returns and what gerarChaveHash hashes.
		this.codigoCliente = StringUtil.retornarSomenteNumeros(codigoCliente);
	}


	/**
	 * @return the tipoCliente
	 */
	@Type(
	     type= CHARACTER_CUSTOM_ENUM_TYPE,
	     parameters = { @Parameter(name = ENUM_CLASS, value = "br.gov.eldara.scr2.negocio.enums.TipoCliente") }
    )
	@Column(name = "ORE_CD_TP_CLIENTE", nullable = false, length=1)
	public TipoCliente getTipoCliente() {
		return tipoCliente;
	}


	/**
	 * @param tipoCliente the tipoCliente to set
	 */
	public void setTipoCliente(TipoCliente tipoCliente) {
		this.tipoCliente = tipoCliente;
	}


	/**
	 * @return the modalidade
	 */
	@Type(
		type= CHARACTER_CUSTOM_ENUM_TYPE,
		parameters = { @Parameter(name = ENUM_CLASS, value = "br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao") }
	)
	@Column(name = "ORE_CD_MOD", nullable = false, length=4)
	public ModalidadeOperacao getModalidade() {
		return modalidade;
	}


	/**
	 * @param oliCdMod the modalidade to set
	 */
	public void setModalidade(ModalidadeOperacao oliCdMod) {
		this.modalidade = oliCdMod;
	}


	/**
	 * @return the codigoContrato
	 */
	@Column(name = "ORE_CD_CONTR", nullable = false, length=40)
	public String getCodigoContrato() {
		return codigoContrato;
	}


	/**
	 * @param codigoContrato the codigoContrato to set
	 */
	public void setCodigoContrato(String codigoContrato) {
		this.codigoContrato = codigoContrato;
	}

	
	/**
	 * @return the rlaRestricaoLegalAdm
	 */
	@ManyToOne(fetch=FetchType.EAGER)
	@JoinColumn(name="RLA_ID")
	public RlaRestricaoLegalAdm getRlaRestricaoLegalAdm() {
		return rlaRestricaoLegalAdm;
	}


	/**
	 * @param rlaRestricaoLegalAdm the rlaRestricaoLegalAdm to set
	 */
	public void setRlaRestricaoLegalAdm(RlaRestricaoLegalAdm rlaRestricaoLegalAdm) {
		this.rlaRestricaoLegalAdm = rlaRestricaoLegalAdm;
	}


	/**
	 * @return the eopEvolucaoOperacao
	 */
	@Transient
	public EopEvolucaoOperacao getEopEvolucaoOperacao() {
		// This field is transient and created on first access, so the getter never returns null.
		// Callers can fill it in without setting it first.
		if(this.eopEvolucaoOperacao == null){
			this.eopEvolucaoOperacao = new EopEvolucaoOperacao();
		}
		return eopEvolucaoOperacao;
	}


	/**
	 * @param eopEvolucaoOperacao the eopEvolucaoOperacao to set
	 */
	public void setEopEvolucaoOperacao(EopEvolucaoOperacao eopEvolucaoOperacao) {
		this.eopEvolucaoOperacao = eopEvolucaoOperacao;
	}


	/**
	 * Método para gerar a chave hash referente a operação.
	 * 
	 * @return
	 */
        private Long gerarChaveHash(CodigoDataBase dataBase) {
                // codigoCliente and codigoContrato are trimmed, so both must be non-null. ipoc is
                // passed as it is and may be null here, since ORE_CD_IPOC is nullable.
                return new HashUtil().gerarChaveHashOperacao(this.cnpjIf, this.codigoCliente.trim(),
                                this.tipoCliente, this.modalidade,
                                this.codigoContrato.trim(), dataBase, ipoc);		
	}


	/**
	 * IPOC may be null in this table.
	 */
	@Column(name="ORE_CD_IPOC", nullable = true)
	public String getIpoc() {
		return ipoc;
	}


	public void setIpoc(String ipoc) {
		this.ipoc = ipoc;
	}

}
