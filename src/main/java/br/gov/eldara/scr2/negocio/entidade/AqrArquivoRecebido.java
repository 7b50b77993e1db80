/*
 * Maps one received-file record of table SC2.AQR_ARQUIVO_RECEBIDO as a Hibernate entity with
 * property access: the mapping annotations sit on the getters, so Hibernate reads and writes state
 * through them. Persisted columns hold the file's identity, protocols, stage timestamps, counters
 * and enum codes. Transient values such as the file path, batch-query situation and client map are
 * never stored. Derived getters turn the document type and status into display labels, the two
 * protocol generators format the primary key, and atribuirCaminhoArquivo builds a zip path from
 * the document type, CNPJ, reception date and protocol, so those must be set before it runs.
 */
package br.gov.eldara.scr2.negocio.entidade;

import br.gov.eldara.scr2.negocio.entidade.lps.InstituicaoFinanceira;
import br.gov.eldara.scr2.negocio.enums.Bilhetado;
import br.gov.eldara.scr2.negocio.enums.EstadoAQR;
import br.gov.eldara.scr2.negocio.enums.EstadoAQRCustom;
import br.gov.eldara.scr2.negocio.enums.EstadoDW;
import br.gov.eldara.scr2.negocio.enums.TipoArquivo;
import br.gov.eldara.scr2.negocio.enums.TipoDocumento;
import br.gov.eldara.scr2.negocio.enums.TipoFundo;
import br.gov.eldara.scr2.negocio.enums.TipoMetodologia;
import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;
import br.gov.eldara.scr2.util.DateUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.persistence.Version;

import org.apache.commons.lang.StringUtils;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Single-table inheritance means any subclass is stored in this same table, so subclass columns
 * must be nullable here.
 */
@Entity
@Table(name = "AQR_ARQUIVO_RECEBIDO", schema = "SC2")
@org.hibernate.annotations.Table(appliesTo = "AQR_ARQUIVO_RECEBIDO", comment = "/NOME: Arquivo recebido."
	+ "\n/FUNÇÃO: Tabela de arquivos recebidos."
	+ "\n/TERMOS_RELACIONADOS: Log."
	+ "\n/EXEMPLOS: n/a."
	+ "\n/FONTE:" + "Sistema SCR2.")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
public class AqrArquivoRecebido extends ObjetoPersistenteSemIdMapeado<Integer> {

    /**
     * Column length of AQR_CD_PROTOCOLO; it matches the generated protocols, which are one letter
     * plus ten digits, for example "R0000000042".
     */
    public static final int TAMANHO_PROTOCOLO = 11;

    private IfnInstFinanc instituicaoFinanceira;

    private CodigoDataBase codigoDatabase;

    /**
     * Kept as a plain integer in its own non-null column, apart from the institution association's
     * IFN_CD_CNPJ join column; atribuirCaminhoArquivo pads it to eight digits.
     */
    private Integer cnpjIfAutorizada;

    private String protocolo;

    private String protocoloResposta;

    private String protocoloResposta2;

    private EstadoAQR status;

    private TipoDocumento tipoDocumento;

    private TipoDocumento tipoDocumentoRedirec;

    private TipoArquivo tipoArquivo;

    private Date dataRecepcao;

    private Date dataEntradaFilaProcessamento;

    private Date dataUltimaManipulacaoProcesso;

    private Date dataInicioValidacao;

    private Date dataFimValidacao;

    private Date dataInicioProcessamento;

    private Date dataFimProcessamento;

    private Date dataInicioCarga;

    private Date dataFimCarga;

    private Date dataAnalise;

    private Date dataResposta;

    private Integer quantidadeErros;

    private Character relatorioEnviado;

    private Long tamanho;

    private Integer quantidadeTags;

    private Integer numeroRemessa;

    private Integer parteRemessa;

    private EstadoDW estadoDW;

    private EstadoDW estadoDWTd;

    private DreDocResultante documentoResultante;

    /**
     * Starts empty so new, unsaved instances can be iterated without a null check; on load
     * Hibernate supplies its own collection through the setter.
     */
    private List<ErvErroValidacao> errosValidacao = new ArrayList<ErvErroValidacao>();

    private BigDecimal valorCarteira;

    private transient String caminhoArquivo;

    /**
     * Only returned by getSituacaoConsultaLote when the status is LIXO; every other status gets a
     * computed label instead.
     */
    private transient String situacaoConsultaLote;

    private SolSolicitacaoCliente solicitacaoCliente;

    private Integer totalClientes;

    private Bilhetado bilhetado;

    private Integer cdTipoConsulta;

    private Map<String, InfoCliente> mapInfoCliente;

    private TipoMetodologia metodApPE;

    private Character metodDifTJE;

    private TipoFundo tpFundo;

    public AqrArquivoRecebido() {
    }

    /**
     * Fills only the listed fields; every other reference stays null and errosValidacao stays
     * empty, so derived getters that need dates, CNPJ or protocol will not have them.
     */
    public AqrArquivoRecebido(final Integer aqrId, final IfnInstFinanc instituicaoFinanceira,
	    final CodigoDataBase codigoDatabase, final EstadoAQR status, final TipoDocumento tipoDocumento,
	    final TipoArquivo tipoArquivo, final String situacaoConsultaLote) {
	super();
	setPk(aqrId);
	this.instituicaoFinanceira = instituicaoFinanceira;
	this.codigoDatabase = codigoDatabase;
	this.status = status;
	this.tipoDocumento = tipoDocumento;
	this.tipoArquivo = tipoArquivo;
	this.situacaoConsultaLote = situacaoConsultaLote;
    }

    /**
     * Overridden only to attach the id mapping; new rows take their key from sequence
     * SC2.SEQ_AQR_ID on insert, so getPk is null before the entity is saved.
     */
    @Override
    @Id
    @Column(name = "AQR_ID", nullable = false)
    @GenericGenerator(name = "SEQ_AQR_ID", strategy = "sequence", parameters = { @Parameter(name = "sequence", value = "SC2.SEQ_AQR_ID") })
    @GeneratedValue(generator = "SEQ_AQR_ID")
    public Integer getPk() {
	return super.getPk();
    }

    /**
     * Lazy, so the institution is loaded on first access and needs an open session at that point;
     * the column allows null.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "IFN_CD_CNPJ", nullable = true)
    @InstituicaoFinanceira
    public IfnInstFinanc getInstituicaoFinanceira() {
	return instituicaoFinanceira;
    }

    public void setInstituicaoFinanceira(final IfnInstFinanc instituicaoFinanceira) {
	this.instituicaoFinanceira = instituicaoFinanceira;
    }

    /**
     * The custom Hibernate type converts the integer column DTB_CD to and from CodigoDataBase.
     */
    @Type(type = "br.gov.eldara.scr2.negocio.hibernate.type.IntegerCustomDateType")
    @Column(name = "DTB_CD", nullable = true)
    public CodigoDataBase getCodigoDatabase() {
	return codigoDatabase;
    }

    public void setCodigoDatabase(final CodigoDataBase codigoDatabase) {
	this.codigoDatabase = codigoDatabase;
    }

    @Column(name = "IFN_CD_CNPJ_AUTORIZADA", nullable = false)
    public Integer getCnpjIfAutorizada() {
	return cnpjIfAutorizada;
    }

    public void setCnpjIfAutorizada(final Integer cnpjIfAutorizada) {
	this.cnpjIfAutorizada = cnpjIfAutorizada;
    }

    @Column(name = "AQR_CD_PROTOCOLO", nullable = false, length = TAMANHO_PROTOCOLO)
    public String getProtocolo() {
	return protocolo;
    }

    @Transient
    public String getProtocoloTrim() {
	// A null protocol gives null rather than an exception; otherwise only surrounding whitespace
	// is removed.
	if (protocolo == null) {
	    return null;
	}
	return protocolo.trim();
    }

    @Transient
    public String getProtocoloNumerico() {
	// Null, empty or whitespace-only protocols give null.
	if (StringUtils.isBlank(protocolo)) {
	    return null;
	}
	// Strips ASCII letters, then trims: "R0000000042" becomes "0000000042", and " S0000000007 "
	// becomes "0000000007".
	return protocolo.replaceAll("([a-zA-Z])", "").trim();
    }

    public void setProtocolo(final String protocolo) {
	this.protocolo = protocolo;
    }

    @Column(name = "AQR_CD_PROTOCOLO_RESPOSTA", length = 11)
    public String getProtocoloResposta() {
	return protocoloResposta;
    }

    public void setProtocoloResposta(final String protocolo) {
	this.protocoloResposta = protocolo;
    }

    @Column(name = "AQR_CD_PROTOCOLO_RESPOSTA2", length = 11)
    public String getProtocoloResposta2() {
	return protocoloResposta2;
    }

    public void setProtocoloResposta2(final String protocolo) {
	this.protocoloResposta2 = protocolo;
    }

    /**
     * The custom type stores the enum as an integer code in a non-null column, so status must be
     * set before insert.
     */
    @Type(type = "br.gov.eldara.scr2.negocio.hibernate.type.IntegerCustomEnumType", parameters = { @Parameter(name = "enumClass", value = "br.gov.eldara.scr2.negocio.enums.EstadoAQR") })
    @Column(name = "AQR_CD_STA", nullable = false)
    public EstadoAQR getStatus() {
	return status;
    }

    public void setStatus(final EstadoAQR status) {
	this.status = status;
    }

    @Type(type = "br.gov.eldara.scr2.negocio.hibernate.type.IntegerCustomEnumType", parameters = { @Parameter(name = "enumClass", value = "br.gov.eldara.scr2.negocio.enums.TipoDocumento") })
    @Column(name = "AQR_CD_TP_DOC", nullable = false, length = 2)
    public TipoDocumento getTipoDocumento() {
	return tipoDocumento;
    }

    public void setTipoDocumento(final TipoDocumento tipoDocumento) {
	this.tipoDocumento = tipoDocumento;
    }

    /**
     * Optional second document type; when set, atribuirCaminhoArquivo uses its description in the
     * file name instead of tipoDocumento's.
     */
    @Type(type = "br.gov.eldara.scr2.negocio.hibernate.type.IntegerCustomEnumType", parameters = { @Parameter(name = "enumClass", value = "br.gov.eldara.scr2.negocio.enums.TipoDocumento") })
    @Column(name = "AQR_CD_TP_DOC_REDIREC", length = 2)
    public TipoDocumento getTipoDocumentoRedirec() {
	return tipoDocumentoRedirec;
    }

    public void setTipoDocumentoRedirec(final TipoDocumento tipoDocumentoRedirec) {
	this.tipoDocumentoRedirec = tipoDocumentoRedirec;
    }

    /**
     * Stored as a single character through the character-based custom enum type.
     */
    @Type(type = "br.gov.eldara.scr2.negocio.hibernate.type.CharacterCustomEnumType", parameters = { @Parameter(name = "enumClass", value = "br.gov.eldara.scr2.negocio.enums.TipoArquivo") })
    @Column(name = "AQR_CD_TP_ARQ", length = 1)
    public TipoArquivo getTipoArquivo() {
	return tipoArquivo;
    }

    public void setTipoArquivo(final TipoArquivo tipoArquivo) {
	this.tipoArquivo = tipoArquivo;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "AQR_DH_RECEPCAO", length = 26)
    public Date getDataRecepcao() {
	// Returns a copy so callers cannot change the entity's date by mutating the returned object;
	// the same copy-on-read and copy-on-write pattern repeats in every date accessor below.
	Date retorno = null;
	if (this.dataRecepcao != null) {
	    retorno = (Date) this.dataRecepcao.clone();
	}
	return retorno;
    }

    public void setDataRecepcao(final Date dataRecepcao) {
	// Null clears the field; any other value is copied, so later changes to the caller's Date do
	// not leak into the entity.
	if (dataRecepcao == null) {
	    this.dataRecepcao = null;
	} else {
	    this.dataRecepcao = (Date) dataRecepcao.clone();
	}
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "AQR_DH_ENT_FILA", length = 26)
    public Date getDataEntradaFilaProcessamento() {
	Date retorno = null;
	if (this.dataEntradaFilaProcessamento != null) {
	    retorno = (Date) this.dataEntradaFilaProcessamento.clone();
	}
	return retorno;
    }

    public void setDataEntradaFilaProcessamento(final Date dataEntradaFilaProcessamento) {
	if (dataEntradaFilaProcessamento == null) {
	    this.dataEntradaFilaProcessamento = null;
	} else {
	    this.dataEntradaFilaProcessamento = (Date) dataEntradaFilaProcessamento.clone();
	}
    }

    @Version
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "AQR_DH_IND_MANIPU", length = 26)
    public Date getDataUltimaManipulacaoProcesso() {
	Date retorno = null;
	if (this.dataUltimaManipulacaoProcesso != null) {
	    retorno = (Date) this.dataUltimaManipulacaoProcesso.clone();
	}
	return retorno;
    }

    public void setDataUltimaManipulacaoProcesso(final Date dataUltimaManipulacaoProcesso) {
	if (dataUltimaManipulacaoProcesso == null) {
	    this.dataUltimaManipulacaoProcesso = null;
	} else {
	    this.dataUltimaManipulacaoProcesso = (Date) dataUltimaManipulacaoProcesso.clone();
	}
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "AQR_DH_INI_VALID", length = 26)
    public Date getDataInicioValidacao() {
	Date retorno = null;
	if (this.dataInicioValidacao != null) {
	    retorno = (Date) this.dataInicioValidacao.clone();
	}
	return retorno;
    }

    public void setDataInicioValidacao(final Date dataInicioValidacao) {
	if (dataInicioValidacao == null) {
	    this.dataInicioValidacao = null;
	} else {
	    this.dataInicioValidacao = (Date) dataInicioValidacao.clone();
	}
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "AQR_DH_FIM_VALID", length = 26)
    public Date getDataFimValidacao() {
	Date retorno = null;
	if (this.dataFimValidacao != null) {
	    retorno = (Date) this.dataFimValidacao.clone();
	}
	return retorno;
    }

    public void setDataFimValidacao(final Date dataFimValidacao) {
	if (dataFimValidacao == null) {
	    this.dataFimValidacao = null;
	} else {
	    this.dataFimValidacao = (Date) dataFimValidacao.clone();
	}
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "AQR_DH_INI_PROCES", length = 26)
    public Date getDataInicioProcessamento() {
	Date retorno = null;
	if (this.dataInicioProcessamento != null) {
	    retorno = (Date) this.dataInicioProcessamento.clone();
	}
	return retorno;
    }

    public void setDataInicioProcessamento(final Date dataInicioProcessamento) {
	if (dataInicioProcessamento == null) {
	    this.dataInicioProcessamento = null;
	} else {
	    this.dataInicioProcessamento = (Date) dataInicioProcessamento.clone();
	}
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "AQR_DH_FIM_PROCES", length = 26)
    public Date getDataFimProcessamento() {
	Date retorno = null;
	if (this.dataFimProcessamento != null) {
	    retorno = (Date) this.dataFimProcessamento.clone();
	}
	return retorno;
    }

    public void setDataFimProcessamento(final Date dataFimProcessamento) {
	if (dataFimProcessamento == null) {
	    this.dataFimProcessamento = null;
	} else {
	    this.dataFimProcessamento = (Date) dataFimProcessamento.clone();
	}
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "AQR_DH_INI_CARGA", length = 26)
    public Date getDataInicioCarga() {
	Date retorno = null;
	if (dataInicioCarga != null) {
	    retorno = (Date) dataInicioCarga.clone();
	}
	return retorno;
    }

    public void setDataInicioCarga(final Date dataInicioCarga) {
	if (dataInicioCarga == null) {
	    this.dataInicioCarga = null;
	} else {
	    this.dataInicioCarga = (Date) dataInicioCarga.clone();
	}
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "AQR_DH_FIM_CARGA", length = 26)
    public Date getDataFimCarga() {
	Date retorno = null;
	if (this.dataFimCarga != null) {
	    retorno = (Date) this.dataFimCarga.clone();
	}
	return retorno;
    }

    public void setDataFimCarga(final Date dataFimCarga) {
	if (dataFimCarga == null) {
	    this.dataFimCarga = null;
	} else {
	    this.dataFimCarga = (Date) dataFimCarga.clone();
	}
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "AQR_DH_ANALISE", length = 26)
    public Date getDataAnalise() {
	Date retorno = null;
	if (this.dataAnalise != null) {
	    retorno = (Date) this.dataAnalise.clone();
	}
	return retorno;
    }

    public void setDataAnalise(final Date dataAnalise) {
	if (dataAnalise == null) {
	    this.dataAnalise = null;
	} else {
	    this.dataAnalise = (Date) dataAnalise.clone();
	}
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "AQR_DH_RESPOSTA", length = 26)
    public Date getDataResposta() {
	Date retorno = null;
	if (dataResposta != null) {
	    // Returns the copy directly instead of through retorno; the result is the same as in the
	    // other date getters.
	    return (Date) dataResposta.clone();
	}
	return retorno;
    }

    public void setDataResposta(final Date dataResposta) {
	if (dataResposta == null) {
	    this.dataResposta = null;
	} else {
	    this.dataResposta = (Date) dataResposta.clone();
	}
    }

    @Column(name = "AQR_QT_ERROS")
    public Integer getQuantidadeErros() {
	return quantidadeErros;
    }

    public void setQuantidadeErros(final Integer aqrQtErros) {
	quantidadeErros = aqrQtErros;
    }

    @Column(name = "AQR_IB_ENVIO_REL", length = 1)
    public Character getRelatorioEnviado() {
	return relatorioEnviado;
    }

    public void setRelatorioEnviado(final Character relatorioEnviado) {
	this.relatorioEnviado = relatorioEnviado;
    }

    @Column(name = "AQR_QT_TAM_ARQ")
    public Long getTamanho() {
	return tamanho;
    }

    public void setTamanho(final Long tamanho) {
	this.tamanho = tamanho;
    }

    @Column(name = "AQR_QT_TAGS")
    public Integer getQuantidadeTags() {
	return quantidadeTags;
    }

    public void setQuantidadeTags(final Integer quantidadeTags) {
	this.quantidadeTags = quantidadeTags;
    }

    @Column(name = "AQR_CD_REMESSA")
    public Integer getNumeroRemessa() {
	return numeroRemessa;
    }

    public void setNumeroRemessa(final Integer numeroRemessa) {
	this.numeroRemessa = numeroRemessa;
    }

    @Column(name = "AQR_CD_PARTE")
    public Integer getParteRemessa() {
	return parteRemessa;
    }

    public void setParteRemessa(final Integer parteRemessa) {
	this.parteRemessa = parteRemessa;
    }

    @Type(type = "br.gov.eldara.scr2.negocio.hibernate.type.IntegerCustomEnumType", parameters = { @Parameter(name = "enumClass", value = "br.gov.eldara.scr2.negocio.enums.EstadoDW") })
    @Column(name = "AQR_CD_STA_DW")
    public EstadoDW getEstadoDW() {
	return estadoDW;
    }

    public void setEstadoDW(final EstadoDW estadoDW) {
	this.estadoDW = estadoDW;
    }

    @Type(type = "br.gov.eldara.scr2.negocio.hibernate.type.IntegerCustomEnumType", parameters = { @Parameter(name = "enumClass", value = "br.gov.eldara.scr2.negocio.enums.EstadoDW") })
    @Column(name = "AQR_CD_STA_DW_TD")
    public EstadoDW getEstadoDWTd() {
	return estadoDWTd;
    }

    public void setEstadoDWTd(final EstadoDW estadoDWTd) {
	this.estadoDWTd = estadoDWTd;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "DRE_ID", nullable = true)
    public DreDocResultante getDocumentoResultante() {
	return documentoResultante;
    }

    public void setDocumentoResultante(final DreDocResultante documentoResultante) {
	this.documentoResultante = documentoResultante;
    }

    /**
     * Inverse side of the relation: each ErvErroValidacao's aqrArquivoRecebido property owns the
     * foreign key, so adding to this list alone writes nothing to the database.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "aqrArquivoRecebido")
    public List<ErvErroValidacao> getErrosValidacao() {
	return errosValidacao;
    }

    public void setErrosValidacao(final List<ErvErroValidacao> errosValidacao) {
	this.errosValidacao = errosValidacao;
    }

    @Transient
    public String getCaminhoArquivo() {
	return caminhoArquivo;
    }

    public void setCaminhoArquivo(final String caminhoArquivo) {
	this.caminhoArquivo = caminhoArquivo;
    }

    /**
     * Prefix R plus the key zero-padded to ten digits, for example key 42 gives "R0000000042"; any
     * non-negative Integer fits in ten digits, so the result is always 11 characters, and the key
     * must already be assigned.
     */
    public String gerarProtocoloSolicitacaoRla() {
	return String.format("R%010d", getPk());
    }

    /**
     * Same layout as the R variant with prefix S: key 1234 gives "S0000001234".
     */
    public String gerarProtocoloSolicitacaoWeb() {
	return String.format("S%010d", getPk());
    }

    /**
     * The directory is concatenated as is, so it must end with a path separator; the protocol is
     * taken trimmed.
     */
    public void atribuirCaminhoArquivo(final String diretorio) {
	final String protocolo = getProtocoloTrim();
	// Document types 3065, 3067 and 3068 leave the CNPJ out of the name:
	// SCR2.<description>.<date>.<time>.<protocol>.zip, with date and time taken from the reception
	// date through DateUtil.
	if ((tipoDocumento != null)
		&& (tipoDocumento.equals(TipoDocumento.ARQUIVO_3065)
			|| tipoDocumento.equals(TipoDocumento.ARQUIVO_3067) || tipoDocumento
			    .equals(TipoDocumento.ARQUIVO_3068))) {
	    setCaminhoArquivo(diretorio + String.format("SCR2." + getTipoDocumento().getDescricao()
	    	+ ".%s.%s.%s.zip", DateUtil.getDateSemSinais(getDataRecepcao()), DateUtil
		    .getHoraSemSinais(getDataRecepcao()), protocolo));
	} else {
	    // Otherwise the redirect type's description takes precedence over tipoDocumento's when
	    // present.
	    final String descricao = (getTipoDocumentoRedirec() != null) ? getTipoDocumentoRedirec()
		    .getDescricao() : getTipoDocumento().getDescricao();
		    // The CNPJ is padded with %08d, so 1234 becomes 00001234, giving
		    // SCR2.<description>.00001234.<date>.<time>.<protocol>.zip.
		    setCaminhoArquivo(diretorio + String.format("SCR2." + descricao + ".%08d.%s.%s.%s.zip",
			    getCnpjIfAutorizada(), DateUtil.getDateSemSinais(getDataRecepcao()), DateUtil
			    .getHoraSemSinais(getDataRecepcao()), protocolo));
	}
    }

    public void setValorCarteira(final BigDecimal valorCarteira) {
	this.valorCarteira = valorCarteira;
    }

    @Column(name = "AQR_VL_CART")
    public BigDecimal getValorCarteira() {
	return valorCarteira;
    }

    @Transient
    public String getCodigoDatabaseFormatado() {
	// Returns an empty string instead of null so views can print it directly.
	if (getCodigoDatabase() == null) {
	    return "";
	}
	return DateUtil.formatarDataBase(getCodigoDatabase().getCodigo());
    }

    @OneToOne(fetch = FetchType.LAZY, mappedBy = "aqrArquivoRecebido")
    public SolSolicitacaoCliente getSolicitacaoCliente() {
	return solicitacaoCliente;
    }

    public void setSolicitacaoCliente(final SolSolicitacaoCliente solicitacaoCliente) {
	this.solicitacaoCliente = solicitacaoCliente;
    }

    @Transient
    public String getSituacaoConsultaLote() {
	// Only batch-query documents (ARQUIVO_3045 or CONSULTA_LOTE_WEB) get a situation; every other
	// type returns null.
	if (!getTipoDocumento().equals(TipoDocumento.ARQUIVO_3045)
		&& !getTipoDocumento().equals(TipoDocumento.CONSULTA_LOTE_WEB)) {
	    return null;
	}
	if (getStatus() == null) {
	    return null;
	}
	// Any status but LIXO is mapped to a fixed label; statuses not listed in the switch give null.
	if (getStatus() != EstadoAQR.LIXO) {
	    switch (getStatus()) {
	    case RECEBIDO:
	    case AGUARDANDO_VALIDACAO_ARQUIVO:
	    case VALIDANDO_ARQUIVO:
		return "Documento 3045 Recebido";
	    case REJEITADO:
		return "Documento 3045 Inválido";
	    // Same status, two labels: a 3045 file reads "Documento 3045 Aceito", a web batch query
	    // reads "Solicitação Web Recebida".
	    case AGUARDANDO_CARGA:
		if (getTipoDocumento().equals(TipoDocumento.ARQUIVO_3045)) {
		    return "Documento 3045 Aceito";
		} else {
		    return "Solicitação Web Recebida";
		}
	    case CARREGADO:
		return "Documento 3046 Disponível";
	    default:
		return null;
	    }
	}
	// Reached only for LIXO, where the stored transient value from the constructor or setter is
	// returned.
	return situacaoConsultaLote;
    }

    @Transient
    public void setSituacaoConsultaLote(final String situacaoConsultaLote) {
	this.situacaoConsultaLote = situacaoConsultaLote;
    }

    @Transient
    public boolean isCabecalhoValido() {
	return (getCodigoDatabase() != null) && (getInstituicaoFinanceira() != null)
		&& (getNumeroRemessa() != null) && (getParteRemessa() != null);
    }

    @Transient
    public String getStatusCorrecaoOnline() {
	// Labels exist only for CORRECAO_3040 and ARQUIVO_3042 with a non-null status other than LIXO;
	// all other cases return null.
	if ((getTipoDocumento().equals(TipoDocumento.CORRECAO_3040) || getTipoDocumento().equals(
		TipoDocumento.ARQUIVO_3042))
		&& (getStatus() != null) && (getStatus() != EstadoAQR.LIXO)) {
	    // Statuses with no case fall out of the switch and end in the null below.
	    switch (getStatus()) {
	    case AGUARDANDO_VALIDACAO_ARQUIVO:
		return "Solicitado";
	    case REJEITADO:
		return "Rejeitado";
	    case AGUARDANDO_CARGA:
		return "Aguardando carga";
	    case CARREGADO:
		return "Carregado";
	    // Shares the label with AGUARDANDO_CARGA, so ETL processing is shown as still waiting for
	    // load.
	    case EM_PROCESSAMENTO_ETL:
		return "Aguardando carga";
	    case SUBSTITUIDO:
		return "Substituído";
	    case ACEITO:
		return "Aceito";
	    case AGUARDANDO_REGISTRO_DOCUMENTO:
		return "Validado";
	    case EM_REGISTRO_DOCUMENTO:
		return "Em processamento";
	    // Shares the label with EM_REGISTRO_DOCUMENTO, so a registration error is shown as still
	    // in processing.
	    case ERRO_REGISTRO_DOCUMENTO:
		return "Em processamento";
	    case CANCELADO_PELA_IF:
		return "Cancelado pela IF";
	    }
	}
	return null;
    }

    @Transient
    public String getTipoCorrecao() {
	// Non-correction types return an empty string rather than null.
	if (!getTipoDocumento().equals(TipoDocumento.CORRECAO_3040)
		&& !getTipoDocumento().equals(TipoDocumento.ARQUIVO_3042)) {
	    return "";
	}
	switch (getTipoDocumento()) {
	case CORRECAO_3040:
	    return "Correção WEB";
	case ARQUIVO_3042:
	    return "Substituição Parcial";
	default:
	    return "";
	}
    }

    @Transient
    public boolean exibirApenasCorrecaoWeb() {
	if (!getTipoDocumento().equals(TipoDocumento.CORRECAO_3040)
		&& !getTipoDocumento().equals(TipoDocumento.ARQUIVO_3042)) {
	    return false;
	}
	switch (getTipoDocumento()) {
	case CORRECAO_3040:
	    return true;
	case ARQUIVO_3042:
	    return false;
	default:
	    return false;
	}
    }

    @Column(name = "AQR_TO_CLIENTES")
    public Integer getTotalClientes() {
	return totalClientes;
    }

    public void setTotalClientes(final Integer totalClientes) {
	this.totalClientes = totalClientes;
    }

    @Type(type = "br.gov.eldara.scr2.negocio.hibernate.type.IntegerCustomEnumType", parameters = { @Parameter(name = "enumClass", value = "br.gov.eldara.scr2.negocio.enums.Bilhetado") })
    @Column(name = "ARQ_CD_REGISTRO_BILHETAGEM")
    public Bilhetado getBilhetado() {
	return bilhetado;
    }

    public void setBilhetado(final Bilhetado bilhetado) {
	this.bilhetado = bilhetado;
    }

    @Column(name = "AQR_CD_TP_CONSULTA_ARQ")
    public Integer getCdTipoConsulta() {
	return cdTipoConsulta;
    }

    public void setCdTipoConsulta(final Integer cdTipoConsulta) {
	this.cdTipoConsulta = cdTipoConsulta;
    }

    /**
     * Transient and not initialized, so it stays null until set.
     */
    @Transient
    public Map<String, InfoCliente> getMapInfoCliente() {
	return mapInfoCliente;
    }

    @Transient
    public void setMapInfoCliente(final Map<String, InfoCliente> mapInfoCliente) {
	this.mapInfoCliente = mapInfoCliente;
    }

    @Transient
    public String getStatusWeb() {
	// ARQUIVO_3066 files take their label from the EstadoAQRCustom lookup; every other case uses
	// the status enum's own description.
	if ((this.tipoDocumento != null) && (this.tipoDocumento == TipoDocumento.ARQUIVO_3066)
		&& (this.status != null)) {
	    return EstadoAQRCustom.buscaDescricaoAqr(this.status);
	}
	return this.status.getDescricao();
    }

    /**
     * Single-character column mapped to TipoMetodologia through the character-based custom type.
     */
    @Type(type = "br.gov.eldara.scr2.negocio.hibernate.type.CharacterCustomEnumType", parameters = { @Parameter(name = "enumClass", value = "br.gov.eldara.scr2.negocio.enums.TipoMetodologia") })
    @Column(name = "AQR_CD_TP_METOD_AP_PE", length = 1)
    public TipoMetodologia getMetodApPE() {
        return metodApPE;
    }

    public void setMetodApPE(final TipoMetodologia metodApPE) {
        this.metodApPE = metodApPE;
    }

    /**
     * Raw one-character column with no enum mapping, so callers read and write the character
     * directly.
     */
    @Column(name = "AQR_IB_METOD_DIF_TJE", length = 1)
    public Character getMetodDifTJE() {
        return metodDifTJE;
    }

    public void setMetodDifTJE(final Character metodDifTJE) {
        this.metodDifTJE = metodDifTJE;
    }

    /**
     * Integer code column mapped to TipoFundo through the integer-based custom type.
     */
    @Type(type = "br.gov.eldara.scr2.negocio.hibernate.type.IntegerCustomEnumType", parameters = { @Parameter(name = "enumClass", value = "br.gov.eldara.scr2.negocio.enums.TipoFundo") })
    @Column(name = "AQR_CD_TP_FUNDO", length = 2)
    public TipoFundo getTpFundo() {
        return tpFundo;
    }

    public void setTpFundo(final TipoFundo tpFundo) {
        this.tpFundo = tpFundo;
    }

}
