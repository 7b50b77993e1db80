/*
 * Persists one quality-verification rule in SC2.CVQ_CADASTRO_VERIFICACOES_QUALIDADE, with its key
 * drawn from sequence SC2.SEQ_CVQ_ID. All columns are mapped on the getters, so Hibernate uses
 * property access. Status, moment and type enums go through one custom Hibernate type and severity
 * through another, both configured by the constants at the top. The critical applications linked
 * to the rule load eagerly from their own table, while two transient lists hold caller-side
 * selections and valid database scales. Several transient getters derive display text from these
 * fields: a padded sequential id, a code-plus-description label, formatted application and scale
 * lists, and the Cosif flag.
 */
package br.gov.eldara.scr2.negocio.entidade;

import br.gov.eldara.scr2.negocio.enums.EscalaDatabaseEnum;
import br.gov.eldara.scr2.negocio.enums.MomentoVerificacaoEnum;
import br.gov.eldara.scr2.negocio.enums.StatusVerificacoesEnum;
import br.gov.eldara.scr2.negocio.enums.TipoGravidadeEnum;
import br.gov.eldara.scr2.negocio.enums.TipoVerificacaoEnum;
import br.gov.eldara.scr2.util.UtilConvertAplicacoes;
import br.gov.eldara.scr2.util.UtilConvertEscala;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.apache.commons.lang.StringUtils;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;
import org.joda.time.LocalDate;

/**
 * [Cadastro de vericações de qualidade]
 * 
 */
@Entity
@Table(name = "CVQ_CADASTRO_VERIFICACOES_QUALIDADE", schema = "SC2")
public class VerificacoesQualidade extends ObjetoPersistenteSemIdMapeado<Integer>
{

    private static final String ENUM_CLASS = "enumClass";

    /**
     * Custom type class named in the status, moment and type mappings.
     */
    private static final String INTEGER_ENUM_TYPE = "br.gov.eldara.scr2.negocio.hibernate.type.IntegerCustomEnumType";

    /**
     * Custom type class named in the severity mapping, whose column is limited to length 1.
     */
    private static final String CHARACTER_CUSTOM_ENUM_TYPE = "br.gov.eldara.scr2.negocio.hibernate.type.CharacterCustomEnumType";

    private String nome;
    
    private String codigoRegra;
    
    /**
     * Backs the tipoGravidadeEnum property. Because mapping is by getter, queries must use that
     * property name, not this field's name.
     */
    private TipoGravidadeEnum gravidade;
    
    private String relatorioResumoID;
    
    private String relatorioDetalhamentoID;

    private String descricao;

    private String descricaoDivergencia;
    
    private String documentoCampo;

    private String escopo;

    private StatusVerificacoesEnum statusEnum;

    private LocalDate dataInicio;

    private LocalDate dataFim;

    private String fundamentoNormativo;
    
    /**
     * Inverse side of the link, owned by AplicacaoCritica through its verificacoesQualidade
     * property, so adding to this list alone writes no association.
     */
    private List<AplicacaoCritica> aplicacaoCritica = new ArrayList<AplicacaoCritica>();
    
    /**
     * Transient working list, never written to the table; callers fill and read it separately from
     * the persisted aplicacaoCritica list.
     */
    private List<AplicacaoCritica> aplicacaoCriticaSelecionadas = new ArrayList<AplicacaoCritica>();

    private String observacao;

    private String comentarioInterno;

    private MomentoVerificacaoEnum momentoVerificacaoEnum;

    private TipoVerificacaoEnum tipoVerificacaoEnum;

    private String equipe;

    private String servidor;
    
    private String aplicacoesFormatada;
    
    /**
     * Persisted scale text. The transient listaEscalaDatabaseValidas is neither derived from it
     * nor kept in step with it anywhere in this class.
     */
    private String escalaDatabase;
    
    private List<EscalaDatabaseEnum> listaEscalaDatabaseValidas = new ArrayList<EscalaDatabaseEnum>();

    /**
     * Overridden only to carry the mappings; the key comes from sequence SC2.SEQ_CVQ_ID when
     * Hibernate saves the object.
     */
    @Override
    @Id
    @Column(name = "CVQ_ID", nullable = false)
    @GenericGenerator(name = "SEQ_CVQ_ID", strategy = "sequence", parameters = { @Parameter(name = "sequence",
            value = "SC2.SEQ_CVQ_ID") })
    @GeneratedValue(generator = "SEQ_CVQ_ID")
    public Integer getPk()
    {
        return super.getPk();
    }
    
    @Transient
    public String getSequencial()
    {
        // Builds "ID" plus the key left-padded with zeros to six digits, e.g. key 42 gives
        // ID000042. A key of seven or more digits is kept whole, and a null key throws
        // NullPointerException.
        return "ID" +StringUtils.leftPad(getPk().toString(),6,"0");
    }    
    
    @Column(name = "CVQ_NM", nullable = false)
    public String getNome()
    {
        return nome;
    }

    public void setNome(final String nome)
    {
        this.nome = nome;
    }

    @Column(name = "CVQ_DS", nullable = false)
    public String getDescricao()
    {
        return descricao;
    }

    public void setDescricao(final String descricao)
    {
        this.descricao = descricao;
    }

    @Column(name = "CVQ_DS_DOC_CAMPO", nullable = false)
    public String getDocumentoCampo()
    {
        return documentoCampo;
    }

    public void setDocumentoCampo(final String documentoCampo)
    {
        this.documentoCampo = documentoCampo;
    }

    @Column(name = "CVQ_DS_ESCOPO")
    public String getEscopo()
    {
        return escopo;
    }

    public void setEscopo(final String escopo)
    {
        this.escopo = escopo;
    }

    /**
     * Status is mandatory in the column and is converted through the custom type keyed on
     * StatusVerificacoesEnum.
     */
    @Type(type = INTEGER_ENUM_TYPE, parameters = { @Parameter(name = ENUM_CLASS, value = "br.gov.eldara.scr2.negocio.enums.StatusVerificacoesEnum") })
    @Column(name = "CVQ_CD_STATUS", nullable = false)
    public StatusVerificacoesEnum getStatusEnum()
    {
        return statusEnum;
    }

    public void setStatusEnum(final StatusVerificacoesEnum status)
    {
        statusEnum = status;
    }
    
    
    @Transient
    public List<EscalaDatabaseEnum> getListaEscalaDatabaseValidas()
    {
        return listaEscalaDatabaseValidas;
    }

    public void setListaEscalaDatabaseValidas(List<EscalaDatabaseEnum> listaEscalaApl)
    {
        this.listaEscalaDatabaseValidas = listaEscalaApl;
    }
    
    @Transient
    public String getEscalasFormatada()
    {
        // Formats only the transient list, so the result reflects whatever the caller set, not the
        // persisted escalaDatabase column.
        return UtilConvertEscala.apresentarDescricoesDaEscala(listaEscalaDatabaseValidas);
    }
    
    @Column(name = "CVQ_DT_INICIO", nullable = false)
    public LocalDate getDataInicio()
    {
        return dataInicio;
    }

    public void setDataInicio(final LocalDate dataInicio)
    {
        this.dataInicio = dataInicio;
    }

    /**
     * End date is the only date that may be left null; the start date column is required.
     */
    @Column(name = "CVQ_DT_FIM", nullable = true)
    public LocalDate getDataFim()
    {
        return dataFim;
    }

    public void setDataFim(final LocalDate dataFim)
    {
        this.dataFim = dataFim;
    }

    @Column(name = "CVQ_DS_FUND_NORMATIVO", nullable = true)
    public String getFundamentoNormativo()
    {
        return fundamentoNormativo;
    }

    public void setFundamentoNormativo(final String fundamentoNormativo)
    {
        this.fundamentoNormativo = fundamentoNormativo;
    }

    /**
     * Eager fetch loads every linked application together with the rule, so getAplicacoesFormatada
     * can read the list even after the session has closed.
     */
    @OneToMany(mappedBy = "verificacoesQualidade",  fetch = FetchType.EAGER)
    public List<AplicacaoCritica> getAplicacaoCritica()
    {
        return aplicacaoCritica;
    }

    public void setAplicacaoCritica(final List<AplicacaoCritica> aplicacaoCritica)
    {
        this.aplicacaoCritica = aplicacaoCritica;
    }

    @Column(name = "CVQ_DS_OBSERVACAO", nullable = true)
    public String getObservacao()
    {
        return observacao;
    }

    public void setObservacao(final String observacao)
    {
        this.observacao = observacao;
    }

    @Column(name = "CVQ_DS_COMENTARIO_INTERNO", nullable = true)
    public String getComentarioInterno()
    {
        return comentarioInterno;
    }

    public void setComentarioInterno(final String comentarioInterno)
    {
        this.comentarioInterno = comentarioInterno;
    }

    @Type(type = INTEGER_ENUM_TYPE, parameters = { @Parameter(name = ENUM_CLASS, value = "br.gov.eldara.scr2.negocio.enums.MomentoVerificacaoEnum") })
    @Column(name = "CVQ_CD_MOMENTO_VERIFICACAO", nullable = true)
    public MomentoVerificacaoEnum getMomentoVerificacaoEnum()
    {
        return momentoVerificacaoEnum;
    }

    public void setMomentoVerificacaoEnum(final MomentoVerificacaoEnum momentoVerificacaoEnum)
    {
        this.momentoVerificacaoEnum = momentoVerificacaoEnum;
    }

    @Type(type = INTEGER_ENUM_TYPE, parameters = { @Parameter(name = ENUM_CLASS, value = "br.gov.eldara.scr2.negocio.enums.TipoVerificacaoEnum") })
    @Column(name = "CVQ_CD_TIPO_VERIFICACAO", nullable = true)
    public TipoVerificacaoEnum getTipoVerificacaoEnum()
    {
        return tipoVerificacaoEnum;
    }

    public void setTipoVerificacaoEnum(final TipoVerificacaoEnum tipoVerificacaoEnum)
    {
        this.tipoVerificacaoEnum = tipoVerificacaoEnum;
    }

    @Column(name = "CVQ_DS_EQUIPE", nullable = true)
    public String getEquipe()
    {
        return equipe;
    }

    public void setEquipe(final String equipe)
    {
        this.equipe = equipe;
    }

    @Column(name = "CVQ_NM_SERVIDOR", nullable = true)
    public String getServidor()
    {
        return servidor;
    }

    public void setServidor(final String servidor)
    {
        this.servidor = servidor;
    }

    @Column(name = "CVQ_DS_DIVERGENCIA", nullable = true)
    public String getDescricaoDivergencia()
    {
        return descricaoDivergencia;
    }

    public void setDescricaoDivergencia(final String value)
    {
        descricaoDivergencia = value;
    }

    /**
     * Column is nullable by default and limited to one character, to suit the character custom
     * type.
     */
    @Type(type = CHARACTER_CUSTOM_ENUM_TYPE, parameters = { @Parameter(name = ENUM_CLASS, value = "br.gov.eldara.scr2.negocio.enums.TipoGravidadeEnum") })
    @Column(name = "CVQ_CD_GRAVIDADE", length = 1)
    public TipoGravidadeEnum getTipoGravidadeEnum()
    {
        return gravidade;
    }

    public void setTipoGravidadeEnum(final TipoGravidadeEnum value)
    {
        gravidade = value;
    }
    
    @Column(name = "CVQ_CD_REGRA", nullable = false)
    public String getCodigoRegra()
    {
        return codigoRegra;
    }

    public void setCodigoRegra(String value)
    {
        codigoRegra = value;
    }
    
    @Column(name = "CVQ_DS_REL_RESUMO_ID", nullable = true)
    public String getRelatorioResumoID()
    {
        return relatorioResumoID;
    }

    public void setRelatorioResumoID(String value)
    {
        relatorioResumoID = value;
    }
    
    @Column(name = "CVQ_DS_REL_DETALHAMENTO_ID", nullable = true)
    public String getRelatorioDetalhamentoID()
    {
        return relatorioDetalhamentoID;
    }

    public void setRelatorioDetalhamentoID(String value)
    {
        relatorioDetalhamentoID = value;
    }
    
    @Transient
    public List<AplicacaoCritica> getAplicacaoCriticaSelecionadas()
    {
        return aplicacaoCriticaSelecionadas;
    }
    
    public void setAplicacaoCriticaSelecionadas(List<AplicacaoCritica> aplicacaoCriticaSelecionadas)
    {
        this.aplicacaoCriticaSelecionadas = aplicacaoCriticaSelecionadas;
    }
    
    @Transient
    public String getAplicacoesFormatada()
    {
        // Formats the persisted aplicacaoCritica list, not the selected one.
        return UtilConvertAplicacoes.apresentarDescricoesDaAplicacao(aplicacaoCritica);
    }
    
    @Column(name = "CVQ_CD_DTB_APLICADA")
    public String getEscalaDatabase()
    {
        return escalaDatabase;
    }

    public void setEscalaDatabase(String value)
    {
        escalaDatabase= value;
    }
    
    @Transient
    public String getDescricaoComCodigoRegra()
    {
        // Trims both parts and joins them with " - ", e.g. " R12 " and "Saldo negativo " give "R12
        // - Saldo negativo". A null code or description throws NullPointerException.
        return getCodigoRegra().trim() +" - " +getDescricao().trim();
    }
    
    @Transient
    public Boolean isCosif()
    {        
        // True only when the moment is ENTRADA and the type is
        // CRUZAMENTO_BASE_DIFERENTES_MESMA_FONTE. The constants sit on the left of equals, so an
        // unset moment or type yields false instead of an exception.
        return MomentoVerificacaoEnum.ENTRADA.equals(getMomentoVerificacaoEnum()) && TipoVerificacaoEnum.CRUZAMENTO_BASE_DIFERENTES_MESMA_FONTE.equals(getTipoVerificacaoEnum());
    }
    
    @Override
    public boolean equals(final Object obj)
    {
        // Equality is exactly the superclass rule; no field of this class takes part.
        return super.equals(obj);
    }
    
}
