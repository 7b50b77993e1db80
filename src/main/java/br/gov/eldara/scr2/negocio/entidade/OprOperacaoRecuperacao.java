/*
 * JPA entity for a row of SC2.OPR_OPERACAO_RECUPERACAO, with its mapping annotations on the
 * getters so the persistence provider reads and writes state through them. Its key comes from the
 * SC2.SEQ_OPR_ID sequence, and it links eagerly to a recovery, a recovery operation type and a
 * database row. The operation hash is computed by HashUtil from caller-supplied client data plus
 * this object's own modality and contract code, so those two must be set before the five-argument
 * setHashOperacao is called.
 */
package br.gov.eldara.scr2.negocio.entidade;

import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;
import br.gov.eldara.scr2.negocio.enums.TipoCliente;
import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;
import br.gov.eldara.scr2.util.HashUtil;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * The Hibernate table annotation only attaches a descriptive comment to the table; the mapped
 * columns come from the getter annotations below.
 */
@SuppressWarnings("serial")
@Entity
@Table(schema = "SC2", name = "OPR_OPERACAO_RECUPERACAO")
@org.hibernate.annotations.Table(
		appliesTo = "OPR_OPERACAO_RECUPERACAO"
		, comment = "/NOME: operação recuperação."
		+ "\n"
		+ "/FUNÇÃO: Tabela de recuperação."
		+ "\n"
		+ "/TERMOS_RELACIONADOS: Log."
		+ "\n"
		+ "/EXEMPLOS: n/a."
		+ "\n"
		+ "/FONTE:Sistema SCR2."
)
public class OprOperacaoRecuperacao extends ObjetoPersistenteSemIdMapeado<Long> {
	
	/**
	 * Constantes CHARACTER_CUSTOM_ENUM_TYPE e ENUM_CLASS -  usadas para
	 * mapeamento das propriedades do tipo Enum.
	 * 
	 * @see CharacterCustomEnumType
	 * @see ModalidadeOperacao
	 * 
	 */
	private static final String CHARACTER_CUSTOM_ENUM_TYPE
		= "br.gov.eldara.scr2.negocio.hibernate.type.CharacterCustomEnumType";
	private static final String ENUM_CLASS
		= "enumClass";
	
	private RecRecuperacao recuperacao;
	
	private TorTipoOperacaoRecuperacao tipoOperacaoRecuperacao;
	
	private DtbDatabase database;
	
	private String codigoContrato;
	
	private ModalidadeOperacao modalidade;
	
	/**
	 * Stored in OPR_CD_HASH_OPER; filled either by the persistence provider through the private
	 * setter or by computing it from the operation data.
	 */
	private Long hashOperacao;
	
	private String ipoc;
	
	
	/**
	 * No-argument constructor that JPA needs to instantiate rows it loads.
	 */
	public OprOperacaoRecuperacao() {}
	
		
	@Override
	@Id
	@Column(name = "OPR_ID", nullable = false)
	@GenericGenerator(
			name = "SEQ_OPR_ID"
			, strategy = "sequence"
			, parameters = {
					@Parameter(name="sequence", value="SC2.SEQ_OPR_ID")
			}
	)
	@GeneratedValue(generator = "SEQ_OPR_ID")
	public Long getPk() {
		// The identifier field lives in the superclass; this override exists only to carry the id
		// and sequence annotations.
		return super.getPk();
	}
	
	@ManyToOne(fetch=FetchType.EAGER)
	@JoinColumn(name="REC_ID")
	public RecRecuperacao getRecuperacao() {
		return recuperacao;
	}
	
	@ManyToOne(fetch=FetchType.EAGER)
	@JoinColumn(name="TOR_ID")
	public TorTipoOperacaoRecuperacao getTipoOperacaoRecuperacao() {
		return tipoOperacaoRecuperacao;
	}
	
	@Column(name = "OPR_CD_HASH_OPER")
	public Long getHashOperacao() {
		return hashOperacao;
	}
	
	@ManyToOne(fetch=FetchType.EAGER)
	@JoinColumn(name="DTB_CD")
	public DtbDatabase getDatabase() {
		return database;
	}
	
	@Column(name="OPR_CD_CONTR")
	public String getCodigoContrato() {
		return codigoContrato;
	}
	
	@Type(
			type= CHARACTER_CUSTOM_ENUM_TYPE,
			parameters = { @Parameter(name= ENUM_CLASS, value="br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao") }
	)
	@Column(name="OPR_CD_MOD", nullable=false, length=4)
	public ModalidadeOperacao getModalidade() {
		return modalidade;
	}
	
	public void setCodigoContrato(String contrato) {
		this.codigoContrato = contrato;
	}
	
	public void setModalidade(ModalidadeOperacao modalidade) {
		this.modalidade = modalidade;
	}
	
	/**
	 * Private, so callers can only set the hash by having it computed, while the persistence
	 * provider can still use it under property access.
	 */
	private void setHashOperacao(Long hashOper) {
		this.hashOperacao = hashOper;
	}
	
	public void setHashOperacao(Integer cnpjInstituicaoFinanceira, String codigoCliente,
			 					 TipoCliente tipoCliente, CodigoDataBase dataBase, String ipoc) {
		this.hashOperacao = gerarChaveHash(cnpjInstituicaoFinanceira, codigoCliente,
				 							tipoCliente, dataBase, ipoc);
	}

        /**
         * Trims the client and contract codes so padded values give the same hash; a null client
         * code or a null contract code throws NullPointerException here.
         */
        public Long gerarChaveHash(Integer cnpjInstituicaoFinanceira, String codigoCliente, TipoCliente tipoCliente,
                CodigoDataBase dataBase, String ipoc) {
                return new HashUtil().gerarChaveHashOperacao(cnpjInstituicaoFinanceira, codigoCliente.trim(),
                                tipoCliente, this.modalidade, this.codigoContrato.trim(),
                                dataBase, ipoc);
	}

	public void setRecuperacao(RecRecuperacao recuperacao) {
		this.recuperacao = recuperacao;
	}

	public void setTipoOperacaoRecuperacao(TorTipoOperacaoRecuperacao tipoOper) {
		this.tipoOperacaoRecuperacao = tipoOper;
	}


	public void setDatabase(DtbDatabase database) {
		this.database = database;
	}

	@Override
	public boolean equals(Object obj) {
		// The instanceof test also returns false for null before any field is read.
		if(!(obj instanceof OprOperacaoRecuperacao)){
			return false;
		}
		if(this == obj){
			return true;
		}
		OprOperacaoRecuperacao opr = (OprOperacaoRecuperacao) obj;
		// Equal only when contract code, database key, modality code and operation type key all
		// match; if any of them is null on either side the result is false, so unfilled instances
		// are unequal to everything except themselves.
		return codigoContrato != null && codigoContrato.equals(opr.getCodigoContrato())
		&& database != null && opr.getDatabase() != null && database.getPk().equals(opr.getDatabase().getPk())
		&& modalidade != null && opr.getModalidade() != null && modalidade.getCodigo().equals(opr.getModalidade().getCodigo())
		&&  tipoOperacaoRecuperacao != null && opr.getTipoOperacaoRecuperacao() != null && tipoOperacaoRecuperacao.getPk().equals(opr.getTipoOperacaoRecuperacao().getPk())
		&& codigoContrato != null && codigoContrato.equals(opr.getCodigoContrato());
	}
	
	@Column(name = "OPR_CD_IPOC",nullable = false)
	public String getIpoc(){
		return this.ipoc;
	}
	
	public void setIpoc(String ipoc){
		this.ipoc = ipoc;
	}
	
}
