/*
 * Persists one result row from processing the IPOCs of a data load. It keeps plain ids for the
 * database code, the operation and the resulting document instead of entity links. Each row takes
 * its id from the SC2.SEQ_GRP_ID sequence and stores the group type as an integer code through a
 * custom enum type. The type, the IPOC text and the hash may be left empty. A formatted form of
 * the database code is computed on demand and never stored.
 */
package br.gov.eldara.scr2.negocio.entidade;

import br.gov.eldara.scr2.negocio.enums.TipoGrupoIpoc;
import br.gov.eldara.scr2.util.DateUtil;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Entidade auxiliar usada para persistir resultado do processamento dos ipocs
 * da carga de dados.
 */
@Entity
@Table( name = "GRP_GRUPO_IPOCS", schema = "SC2" )
public class GruposIpoc extends ObjetoPersistenteSemIdMapeado<Long> implements Serializable {
	
	/**
	 * Raw integer database code, unlike the key classes that wrap it in CodigoDataBase;
	 * getCodigoDatabaseFormatado turns it into text.
	 */
	private Integer codigoDatabase;
	/**
	 * Holds only the operation's id value for EOP_ID; no association is loaded from it.
	 */
	private Long eopEvolucacaoOperacao;
	private Integer dre;
	private TipoGrupoIpoc tipoGrpIpoc;
	private String ipoc;
	private Long hashIpoc;
	
    /**
     * Used by the type mapping on getTipoGrpIpoc, so the custom type name and its parameter key
     * are written in one place.
     */
    private static final String INTEGER_ENUM_TYPE = "br.gov.eldara.scr2.negocio.hibernate.type.IntegerCustomEnumType";
    private static final String ENUM_CLASS = "enumClass";

	@Override
	@Id
	@Column( name = "GRP_ID", nullable = false )
	@GenericGenerator( name = "SEQ_GRP_ID", strategy = "sequence", parameters = { @Parameter( name = "sequence", value = "SC2.SEQ_GRP_ID" ) } )
	@GeneratedValue( generator = "SEQ_GRP_ID" )
	public Long getPk() {
	    return super.getPk();
	}
	
	@Column( name = "DTB_CD", nullable = false )
	public Integer getCodigoDatabase() {
		return codigoDatabase;
	}

	public void setCodigoDatabase(final Integer codigoDatabase) {
		this.codigoDatabase = codigoDatabase;
	}
	
	@Column( name = "EOP_ID", nullable = false )
	public Long getEopEvolucacaoOperacao() {
		return eopEvolucacaoOperacao;
	}

	public void setEopEvolucacaoOperacao(final Long eopEvolucacaoOperacao) {
		this.eopEvolucacaoOperacao = eopEvolucacaoOperacao;
	}

	@Column( name = "DRE_ID", nullable = false )
	public Integer getDre() {
		return dre;
	}

	public void setDre(final Integer dre) {
		this.dre = dre;
	}
	
	@Type( type = INTEGER_ENUM_TYPE, parameters = { @Parameter( name = ENUM_CLASS, value = "br.gov.eldara.scr2.negocio.enums.TipoGrupoIpoc" ) } )
	@Column( name = "GRP_CD_TP", nullable = true )
	public TipoGrupoIpoc getTipoGrpIpoc() {
		return tipoGrpIpoc;
	}

	public void setTipoGrpIpoc(final TipoGrupoIpoc tipoGrpIpoc) {
		this.tipoGrpIpoc = tipoGrpIpoc;
	}

	@Column( name = "GRP_CD_IPOC", nullable = true )
	public String getIpoc() {
		return ipoc;
	}

	public void setIpoc(final String ipoc) {
		this.ipoc = ipoc;
	}

	@Column( name = "GRP_CD_HASH_OPER", nullable = true )
	public Long getHashIpoc() {
		return hashIpoc;
	}

	public void setHashIpoc(final Long hashIpoc) {
		this.hashIpoc = hashIpoc;
	}
	
	/**
	 * @return o codigo do database formatado
	 */
    @Transient
    public String getCodigoDatabaseFormatado() {
    	// Returns an empty string rather than null when no code is set, so the result can always
    	// be concatenated or displayed.
    	if(this.getCodigoDatabase() == null){
    		return "";
    	}
        return DateUtil.formatarDataBase( this.getCodigoDatabase() );
    }
    
}
