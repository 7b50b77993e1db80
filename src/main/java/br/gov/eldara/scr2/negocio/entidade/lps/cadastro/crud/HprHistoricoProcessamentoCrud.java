/*
 * Maps one row of the processing-history table in schema SC2 as a JPA entity, and adds metamodel
 * annotations that set how each column appears in the framework's search, insert and update views.
 * All six operation annotations give the same single role, SSCR0001. The key is generated from the
 * sequence SC2.SEQ_HPR_ID and is stored in the superclass. The institution, received file and
 * GEI_ID are kept as plain Integer ids rather than associations, so no related row is loaded or
 * checked here. Because @Id sits on a getter, JPA uses property access, and every getter/setter
 * pair below is a mapped property.
 */
package br.gov.eldara.scr2.negocio.entidade.lps.cadastro.crud;

import br.gov.eldara.lps.core.metamodel.annotation.DeleteOperation;
import br.gov.eldara.lps.core.metamodel.annotation.DetailOperation;
import br.gov.eldara.lps.core.metamodel.annotation.Field;
import br.gov.eldara.lps.core.metamodel.annotation.InsertOperation;
import br.gov.eldara.lps.core.metamodel.annotation.Invisible;
import br.gov.eldara.lps.core.metamodel.annotation.PrimaryKey;
import br.gov.eldara.lps.core.metamodel.annotation.ReadOnly;
import br.gov.eldara.lps.core.metamodel.annotation.Search;
import br.gov.eldara.lps.core.metamodel.annotation.SearchOperation;
import br.gov.eldara.lps.core.metamodel.annotation.SelectOperation;
import br.gov.eldara.lps.core.metamodel.annotation.UpdateOperation;
import br.gov.eldara.scr2.negocio.entidade.ObjetoPersistenteSemIdMapeado;
import br.gov.eldara.scr2.negocio.entidade.historico.EstadoHPR;
import br.gov.eldara.scr2.negocio.entidade.historico.TipoEntidade;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

@Entity
@Table(name = "HPR_HISTORICO_PROCESSAMENTO", schema = "SC2")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@br.gov.eldara.lps.core.metamodel.annotation.Entity(code = 98, title = "Histórico Processamernto", enableAllOperations = false)
@SearchOperation(roles = "SSCR0001")
@DetailOperation(roles = "SSCR0001")
@InsertOperation(roles = "SSCR0001")
@DeleteOperation(roles = "SSCR0001")
@UpdateOperation(roles = "SSCR0001")
@SelectOperation(roles = "SSCR0001")
public class HprHistoricoProcessamentoCrud extends
	ObjetoPersistenteSemIdMapeado<Integer> implements Serializable {

	private Integer instituicaoFinanceira;
	private Integer codigoDatabase;
	private Date dataHoraInclusao;
	private TipoEntidade tipoEntidade;
	private EstadoHPR estadoEntidade;
	private Integer arquivoRecebido;
	private Integer numeroRemessa;
	private Integer gestaoIndicio;

	/**
	 * Overridden only to carry the mapping, since the value lives in the superclass. The key comes
	 * from the sequence at insert time, so it is hidden on the insert views and read-only on
	 * update, where a change would point the row at a different record.
	 */
	@Override
	@PrimaryKey(autoGenerate = true)
	@Id
	@Column(name = "HPR_ID", nullable = false)
	@GenericGenerator(name = "SEQ_HPR_ID", strategy = "sequence", parameters = { @Parameter(name = "sequence", value = "SC2.SEQ_HPR_ID") })
	@GeneratedValue(generator = "SEQ_HPR_ID")
	@Field(required = true, title = "HPR_ID", order = 1)
	@Invisible(views = { "INSERT", "CONFIRM_INSERT" })
	@ReadOnly(views = "UPDATE")
	@Search(width = 5)
	public Integer getPk() {
		return super.getPk();
	}

	/**
	 * Holds the institution's IFN_CD_CNPJ value as a bare number with no join, so a value with no
	 * matching institution is not rejected by this class.
	 */
	@Column(name = "IFN_CD_CNPJ", nullable = true)
	@Field(title = "IFN_CD_CNPJ", order = 10)
	@Invisible(views = { "INSERT", "CONFIRM_INSERT" })
	@Search(width = 10)
	public Integer getInstituicaoFinanceira() {
		return instituicaoFinanceira;
	}

	public void setInstituicaoFinanceira(Integer instituicaoFinanceira) {
		this.instituicaoFinanceira = instituicaoFinanceira;
	}

	/**
	 * The property name comes from the getter/setter pair (codigoDataBase), not from the field
	 * codigoDatabase. Renaming only one of the two methods would break the mapping under property
	 * access.
	 */
	@Column(name = "DTB_CD", nullable = true)
	@Field(title = "DTB_CD", order = 20, required = false, maxLength = 7, viewLength = 10)
	@Invisible(views = { "INSERT", "CONFIRM_INSERT" })
	@Search(width = 7)
	public Integer getCodigoDataBase() {
		return codigoDatabase;
	}

	public void setCodigoDataBase(Integer codigoDatabase) {
		this.codigoDatabase = codigoDatabase;
	}

	/**
	 * The column is NOT NULL, so a row cannot be stored while this is null. The getter returns a
	 * clone, so callers cannot change the stored instant through the returned Date; null is passed
	 * through as null.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "HPR_DH_INCLUSAO", nullable = false)
	public Date getDataHoraInclusao() {
		Date retorno = null;
		if (dataHoraInclusao != null) {
			retorno = (Date) dataHoraInclusao.clone();
		}
		return retorno;
	}

	/**
	 * Stores a clone so that later changes to the caller's Date do not alter this entity. Passing
	 * null clears the value.
	 */
	public void setDataHoraInclusao(Date dataHoraInclusao) {
		if (dataHoraInclusao == null) {
			this.dataHoraInclusao = null;
		} else {
			this.dataHoraInclusao = (Date) dataHoraInclusao.clone();
		}
	}

	/**
	 * The custom Hibernate type maps the enum to the integer column, and the enum class is given
	 * as a string. Moving or renaming TipoEntidade is therefore not caught by the compiler and
	 * fails only when the mapping is built.
	 */
	@Type(type = "br.gov.eldara.scr2.negocio.hibernate.type.IntegerCustomEnumType", parameters = { @Parameter(name = "enumClass", value = "br.gov.eldara.scr2.negocio.entidade.historico.TipoEntidade") })
	@Column(name = "HPR_CD_TP_ENTIDADE", nullable = false)
	@Field(order = 30, title = "HPR_CD_TP_ENTIDADE")
	@Search(width = 10)
	public TipoEntidade getTipoEntidade() {
		return tipoEntidade;
	}

	public void setTipoEntidade(TipoEntidade tipoEntidade) {
		this.tipoEntidade = tipoEntidade;
	}

	/**
	 * Uses the same string-based enum mapping as the entity type above, here for EstadoHPR. The
	 * column is NOT NULL, so every row needs a state.
	 */
	@Type(type = "br.gov.eldara.scr2.negocio.hibernate.type.IntegerCustomEnumType", parameters = { @Parameter(name = "enumClass", value = "br.gov.eldara.scr2.negocio.entidade.historico.EstadoHPR") })
	@Column(name = "HPR_CD_STA_ENTIDADE", nullable = false)
	@Field(order = 40, title = "HPR_CD_STA_ENTIDADE")
	@Search(width = 23)
	public EstadoHPR getEstadoEntidade() {
		return estadoEntidade;
	}

	public void setEstadoEntidade(EstadoHPR estadoEntidade) {
		this.estadoEntidade = estadoEntidade;
	}

	/**
	 * The field is required in the framework's forms even though the column itself accepts null.
	 */
	@Column(name = "AQR_ID", nullable = true)
	@Field(title = "AQR_ID", order = 6, required = true, viewLength = 20)
	@Search
	public Integer getArquivoRecebido() {
		return arquivoRecebido;
	}

	public void setArquivoRecebido(Integer arquivoRecebido) {
		this.arquivoRecebido = arquivoRecebido;
	}

	@Column(name = "HPR_CD_REMESSA", nullable = true)
	@Search
	@Field(title = "HPR_CD_REMESSA", order = 60)
	public Integer getNumeroRemessa() {
		return numeroRemessa;
	}

	public void setNumeroRemessa(Integer numeroRemessa) {
		this.numeroRemessa = numeroRemessa;
	}

	@Column(name = "GEI_ID", nullable = true)
	@Field(order = 3, title = " GEI_ID")
	@Search
	public Integer getGestaoIndicio() {
		return gestaoIndicio;
	}

	public void setGestaoIndicio(Integer gestaoIndicio) {
		this.gestaoIndicio = gestaoIndicio;
	}

}
