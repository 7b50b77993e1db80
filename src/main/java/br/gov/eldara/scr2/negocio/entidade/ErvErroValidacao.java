/*
 * Records one validation error found in a received file: the rule that failed, the kind of error,
 * a text of up to 900 characters and an optional flag for CRD signalling. The id is drawn from the
 * SC2.SEQ_ERV_ID sequence when the row is inserted, and the file link is loaded lazily. Enum
 * values are stored as codes through custom Hibernate types: the rule as a three-character code,
 * and the error kind and the flag as integers.
 */
package br.gov.eldara.scr2.negocio.entidade;

import br.gov.eldara.scr2.negocio.enums.CodigoRegra;
import br.gov.eldara.scr2.negocio.enums.TipoBoolean;
import br.gov.eldara.scr2.negocio.enums.TipoErro;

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

import org.apache.commons.lang.StringUtils;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Classe que representa {@link ErvErroValidacao}
 *
 * {@link AqrArquivoRecebido}	ARQUIVO RECEBIDO/LEIAUTE
 * {@link TipoErro}				TIPO DE ERRO/LEIAUTE
 * descricao					TEXTO/LEIAUTE
 * {@link CodigoRegra}			REGRA VALIDAÇÃO/LEIAUTE
 */
@Entity
@Table( name = "ERV_ERRO_VALIDACAO", schema = "SC2" )
@org.hibernate.annotations.Table(appliesTo = "ERV_ERRO_VALIDACAO", comment = "/NOME: erro de validação."
    + "\n/FUNÇÃO: Tabela de erro de validação."
    + "\n/TERMOS_RELACIONADOS: Log."
    + "\n/EXEMPLOS: n/a." 
    + "\n/FONTE:Sistema SCR2."
)
@Inheritance( strategy = InheritanceType.SINGLE_TABLE )
public class ErvErroValidacao extends ObjetoPersistenteSemIdMapeado<Integer> implements Serializable {
  
  private AqrArquivoRecebido aqrArquivoRecebido;
  private CodigoRegra regraValidacao;
  private String descricao;
  private TipoErro tipoErro;
  private TipoBoolean sinalizadoCrd;
    
  /**
   * Null until persistence assigns the next sequence value, so new instances have no usable id
   * before they are saved.
   */
  @Override
  @Id
  @Column( name = "ERV_ID", nullable = false )
  @GenericGenerator( name = "SEQ_ERV_ID", strategy = "sequence", parameters = {
      @Parameter( name = "sequence", value = "SC2.SEQ_ERV_ID" )
  } )
  @GeneratedValue( generator = "SEQ_ERV_ID" )
  public Integer getPk() {
      return super.getPk();
  }
    
  /**
   * Lazy fetch gives a proxy that loads on first access, so reading the file outside an open
   * session can fail.
   */
  @ManyToOne( fetch = FetchType.LAZY )
  @JoinColumn( name = "AQR_ID", nullable = false )
  public AqrArquivoRecebido getAqrArquivoRecebido() {
  	return this.aqrArquivoRecebido;
  }
  
  /**
   * @param aqrArquivoRecebido
   *            valor de aqrArquivoRecebido
   */
  public void setAqrArquivoRecebido( AqrArquivoRecebido aqrArquivoRecebido ) {
  	this.aqrArquivoRecebido = aqrArquivoRecebido;
  }
  
  /**
	 * @return Código da regra de validação.
	 */
	@Type( type = "br.gov.eldara.scr2.negocio.hibernate.type.CharacterCustomEnumType", parameters = { @Parameter( name = "enumClass", value = "br.gov.eldara.scr2.negocio.enums.CodigoRegra" ) } )
	@Column( name = "ERV_DS_REGRA", length = 3, nullable = false )
	public CodigoRegra getRegraValidacao() {
	  return regraValidacao;
	}

	/**
   * @param ervDsRegra
   *            valor de regra Validacao
   */
  public void setRegraValidacao( CodigoRegra ervDsRegra ) {
      this.regraValidacao = ervDsRegra;
  }

  /**
   * @return descricao do erro
   */
  @Column( name = "ERV_DS_TEXTO", length = 900, nullable = false )
  public String getDescricao() {
      return descricao;
  }

  /**
   * @param ervDsTexto
   *            valor de descricao Erro
   */
  public void setDescricao( String ervDsTexto ) {
  	// Keeps the text inside the 900-character column. For example, a 1000-character text is stored
  	// as its first 899 characters, while null, empty or texts of 900 or fewer characters are
  	// stored as given.
  	if( StringUtils.isNotEmpty( ervDsTexto ) && ervDsTexto.length() > 900 ) {
  		this.descricao = ervDsTexto.substring( 0, 899 );
  	} else {
  		this.descricao = ervDsTexto;
  	}
  }

  /**
   * @param tipoErro the tipoErro to set
   */
  public void setTipoErro( TipoErro tipoErro ) {
      this.tipoErro = tipoErro;
  }
  
  /**
   * @return {@link TipoErro}
   */
  @Type( type = "br.gov.eldara.scr2.negocio.hibernate.type.IntegerCustomEnumType", parameters = { @Parameter( name = "enumClass", value = "br.gov.eldara.scr2.negocio.enums.TipoErro" ) } )
  @Column( name = "ERV_CD_TP", nullable = false, length = 1 )
  public TipoErro getTipoErro() {
      return tipoErro;
  }
  
  /**
   * @return indica se erro foi sinalizado para CRD
   */
  @Column( name = "ERV_IB_SINALIZADO_CRD", nullable = true )
 	@Type( type = "br.gov.eldara.scr2.negocio.hibernate.type.IntegerCustomEnumType", parameters = { @Parameter( name = "enumClass", value = "br.gov.eldara.scr2.negocio.enums.TipoBoolean" ) } )
  public TipoBoolean getSinalizadoCrd() {
  	// May return null, since this is the only nullable column in the entity; callers comparing the
  	// flag have to handle that case.
  	return sinalizadoCrd;
  }

  /**
   * @param sinalizadoCrd indica se erro foi sinalizado para CRD
   */
  public void setSinalizadoCrd( TipoBoolean sinalizadoCrd ) {
  	this.sinalizadoCrd = sinalizadoCrd;
  }

  @Override
	public String toString() {
		// Includes the string form of aqrArquivoRecebido, which on a lazy proxy may require
		// loading the file.
		return "ErvErroValidacao [aqrArquivoRecebido=" + aqrArquivoRecebido + ", regraValidacao=" + regraValidacao
				+ ", descricao=" + descricao + ", tipoErro=" + tipoErro + ", sinalizadoCrd=" + sinalizadoCrd + "]";
	}

}
