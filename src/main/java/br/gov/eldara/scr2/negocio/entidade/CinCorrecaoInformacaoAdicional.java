/*
 * JPA entity holding a corrected version of an additional-information record
 * (InfInformacaoAdicional) within a correction operation (CopCorrecaoOperacao). Data can come from
 * the original via copiarDadosInfoAdicional, be cloned with criarCopia, or be wiped with
 * limparCampos. restaurar and excluir change the update type and then ask the owning operation to
 * refresh its output indicator. cancelar hands the whole decision to the operation.
 */
package br.gov.eldara.scr2.negocio.entidade;

import br.gov.eldara.scr2.negocio.enums.TipoAtualizacaoCorrecao;
import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/** classe que representa informação adicional para correção
 */ 
@Entity
@Inheritance(strategy=InheritanceType.TABLE_PER_CLASS)
@Table(name = "CIN_CORRECAO_INFORMACAO_ADICIONAL", schema = "SC2")
@AttributeOverrides({
	// Maps the fields inherited from AbstractInformacaoAdicional onto this table's CIN_ columns.
	@AttributeOverride(name = "infCdTp", column = @Column(name = "CIN_CD_TP")),
	@AttributeOverride(name = "infCd", column = @Column(name = "CIN_CD")),
	@AttributeOverride(name = "infCdIdent", column = @Column(name = "CIN_CD_IDENT")),
	@AttributeOverride(name = "infVl", column = @Column(name = "CIN_VL")),
	@AttributeOverride(name = "infPc", column = @Column(name = "CIN_PC")),
	@AttributeOverride(name = "infQtReg", column = @Column(name = "CIN_QT_REG")) })
public class CinCorrecaoInformacaoAdicional extends AbstractInformacaoAdicional<Long> implements ICorrecao {

	//atributos
	private InformacaoCorrecao infoCorrecao = new InformacaoCorrecao();
	// Read-only link to the original record. The INF_ID column is actually written through infId.
	private InfInformacaoAdicional informacaoAdicionalOriginal;
	private CopCorrecaoOperacao correcaoOperacao;
	private CodigoDataBase codigoDatabase;
	private Long infId;
	
	//hibernate
	@Id
	@Column(name = "CIN_ID", nullable = false)
	@GenericGenerator(
			name = "SEQ_CIN_ID", 
			strategy = "sequence", 
			parameters = { @Parameter(
					name = "sequence", 
					value = "SC2.SEQ_CIN_ID") 
			}
	)
	@GeneratedValue(generator="SEQ_CIN_ID")
	@Override
	public Long getPk() {
		// The key comes from the SC2.SEQ_CIN_ID sequence when the entity is inserted. The value
		// itself is stored in the superclass.
		return super.getPk();
	}
	
	// DTB_CD is written only through this property, because the join to the original marks that
	// column as not insertable or updatable.
	@Type(type = "br.gov.eldara.scr2.negocio.hibernate.type.IntegerCustomDateType")
	@Column(name = "DTB_CD", nullable = false)
	public CodigoDataBase getCodigoDatabase() {
		return codigoDatabase;
	}
	public void setCodigoDatabase(CodigoDataBase codigoDataBase) {
		this.codigoDatabase = codigoDataBase;
	}

	// infoCorrecao is created at construction. criarCopia, limparCampos, restaurar and excluir
	// call methods on it without a null check, so setInfoCorrecao(null) would make them fail.
	@Override
	@Embedded
	@AttributeOverrides({ @AttributeOverride(name = "tipoAtualizacao", column = @Column(name = "CIN_CD_TP_ATUALZ")),
			@AttributeOverride(name = "operadorAtualizacao", column = @Column(name = "CIN_NM_OPERADOR_ATUALIZACAO")),
			@AttributeOverride(name = "dataHoraAtualizacao", column = @Column(name = "CIN_DH_ATUALIZACAO")) })
	public InformacaoCorrecao getInfoCorrecao() {
		return infoCorrecao;
	}
	public void setInfoCorrecao(InformacaoCorrecao infoCorrecao) {
		this.infoCorrecao = infoCorrecao;
	}
	
	// A private property, so that callers change INF_ID only through
	// setInformacaoAdicionalOriginalInfId.
	@Column(name = "INF_ID")
	private Long getInfId() {
		return infId;
	}
	private void setInfId(Long infId) {
		this.infId = infId;
	}
	
	// Joins on the pair DTB_CD and INF_ID. This relation never writes either column; both are
	// taken from codigoDatabase and infId.
	@ManyToOne
	@JoinColumns({ @JoinColumn(name = "DTB_CD", insertable = false, updatable = false),
			@JoinColumn(name = "INF_ID", insertable = false, updatable = false) })
	public InfInformacaoAdicional getInformacaoAdicionalOriginal() {
		return informacaoAdicionalOriginal;
	}
	private void setInformacaoAdicionalOriginal(InfInformacaoAdicional informacaoAdicionalOriginal) {
		this.informacaoAdicionalOriginal = informacaoAdicionalOriginal;
	}
	/**
	 * Define a informação adicional original e o seu identificador.
	 * 
	 * @param informacaoAdicionalOriginal Informação adicional original
	 * @see  InfInformacaoAdicional
	 */
	public void setInformacaoAdicionalOriginalInfId(InfInformacaoAdicional informacaoAdicionalOriginal) {
		this.setInformacaoAdicionalOriginal(informacaoAdicionalOriginal);
		// A null original clears infId. Otherwise infId is taken from the original's composite
		// key, which must be non-null. codigoDatabase is not touched here, so it must be set
		// separately, for example through copiarDadosInfoAdicional.
		if(informacaoAdicionalOriginal == null){
			this.setInfId(null);
		}
		else{
			this.setInfId(informacaoAdicionalOriginal.getPk().getId());
		}
	}
	
	// Loaded lazily. restaurar, excluir and cancelar all need it to be non-null.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "COP_ID")
	public CopCorrecaoOperacao getCorrecaoOperacao() {
		return correcaoOperacao;
	}
	public void setCorrecaoOperacao(CopCorrecaoOperacao correcaoOperacao) {
		this.correcaoOperacao = correcaoOperacao;
	}
	
	/**
	 * Retorna uma cópia da informação adicional.
	 * 
	 * @return Uma cópia da informação adicional.
	 */
	public CinCorrecaoInformacaoAdicional criarCopia() {
		// The copy gets no key, infId, original link, correction operation, operator or timestamp.
		// It is a new unsaved entity that carries only the data fields and the update type.
		CinCorrecaoInformacaoAdicional cin = new CinCorrecaoInformacaoAdicional();
		cin.setCodigoDatabase(this.getCodigoDatabase());
		cin.setInfCdTp(this.getInfCdTp());
		cin.setInfCd(this.getInfCd());
		cin.setInfCdIdent(this.getInfCdIdent());
		cin.setInfVl(this.getInfVl());
		cin.setInfPc(this.getInfPc());
		cin.setInfQtReg(this.getInfQtReg());
		cin.getInfoCorrecao().setTipoAtualizacao(this.getInfoCorrecao().getTipoAtualizacao());
		return cin;
	}
	
	/**
	 * Limpa dados da informação adicional.
	 */
	public void limparCampos() {
		// Clears exactly the fields criarCopia copies. The key, the links and infId stay as they
		// are.
		this.setCodigoDatabase(null);
		this.setInfCdTp(null);
		this.setInfCd(null);
		this.setInfCdIdent(null);
		this.setInfVl(null);
		this.setInfPc(null);
		this.setInfQtReg(null);
		this.getInfoCorrecao().setTipoAtualizacao(null);
	}
	
	/**
	 * Copia dados da informação adicional informada.
	 * 
	 * @param infoAdicional Informação adicional
	 * @see InfInformacaoAdicional
	 */
	public void copiarDadosInfoAdicional(InfInformacaoAdicional infoAdicional) {
		// Copies the database code and data fields, but not the link, infId or update type.
		// infoAdicional and its key must be non-null.
		this.setCodigoDatabase(infoAdicional.getPk().getCodigoDatabase());
		this.setInfCdTp(infoAdicional.getInfCdTp());
		this.setInfCd(infoAdicional.getInfCd());
		this.setInfCdIdent(infoAdicional.getInfCdIdent());
		this.setInfVl(infoAdicional.getInfVl());
		this.setInfPc(infoAdicional.getInfPc());
		this.setInfQtReg(infoAdicional.getInfQtReg());
	}

	/**
	 * Altera a informação adicional para original (que não possui correção).
	 * OBS: Este método não salva a operação na base.
	 */
	public void restaurar() {
		// The update type is changed before the operation is asked to refresh its indicator.
		this.getInfoCorrecao().setTipoAtualizacao(TipoAtualizacaoCorrecao.ORIGINAL);
		this.getCorrecaoOperacao().atualizarIndicadorSaida();
	}

	/**
	 * Altera a informação adicional para EXCLUSAO
	 * OBS: Este método não salva a operação na base.
	 */
	public void excluir() {
		// Same order as in restaurar: the type is set first, then the operation is notified.
		this.getInfoCorrecao().setTipoAtualizacao(TipoAtualizacaoCorrecao.EXCLUSAO);
		this.getCorrecaoOperacao().atualizarIndicadorSaida();
	}

	public void cancelar() {
		// The operation decides how to cancel this item and receives the item itself as the
		// argument.
		this.getCorrecaoOperacao().cancelar(this);
	}

}
