/*
 * Maps a correction of an aggregate to CAG_CORRECAO_AGREGADO: the aggregate properties come from
 * AbstractAgregado and get CAG_ column names through the class-level overrides, and this class
 * adds the DTB_CD code, embedded correction data and a link to the original AgrAgregado. The link
 * to the original is mapped twice, once as a read-only association over DTB_CD and AGR_ID and once
 * as the writable agrId column, so setAgregadoOriginalAgrId must be used to keep both in step.
 * After linking, copiarDadosDoAgregadoOriginal fills the correction's fields from the original.
 */
package br.gov.eldara.scr2.negocio.entidade;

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
import javax.persistence.Transient;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Representa a tabela "CAG_CORRECAO_AGREGADO".
 */
@Entity
@Table(name = "CAG_CORRECAO_AGREGADO", schema = "SC2")
@org.hibernate.annotations.Table(appliesTo = "CAG_CORRECAO_AGREGADO", 
	comment = "/NOME: Agregados.\n" +
			"/FUNÇÃO: Tabela de agregados.\n" +
			"/TERMOS_RELACIONADOS: Log.\n" +
			"/EXEMPLOS: n/a.\n" +
			"/FONTE:Sistema SCR2.")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@AttributeOverrides({
	// Each name must match an inherited property exactly; dotted names such as
	// fluxoVencimento.venc20 reach into the embedded fluxoVencimento object, giving one
	// CAG_VL_VENC_ column per maturity field.
	@AttributeOverride(name = "dreId", column = @Column(name = "DRE_ID")), 
	@AttributeOverride(name = "natureza", column = @Column(name = "CAG_CD_NAT")),
	@AttributeOverride(name = "modalidade", column = @Column(name = "CAG_CD_MOD")),
	@AttributeOverride(name = "classificacao", column = @Column(name = "CAG_CD_CLASS")),
	@AttributeOverride(name = "caracteristicaEspecial", column = @Column(name = "CAG_CD_CARAC_ESP")),
	@AttributeOverride(name = "tipoCliente", column = @Column(name = "CAG_CD_TP_CLI")),
	@AttributeOverride(name = "controle", column = @Column(name = "CAG_CD_TP_CTRL")),
	@AttributeOverride(name = "faixaValor", column = @Column(name = "CAG_CD_FAIXA_VLR")),
	@AttributeOverride(name = "desempenhoOperacao", column = @Column(name = "CAG_CD_DESEMP_OP")),
	@AttributeOverride(name = "localizacao", column = @Column(name = "CAG_CD_LOCALIZ")),
	@AttributeOverride(name = "origemRecursos", column = @Column(name = "CAG_CD_ORIGEM_REC")),
	@AttributeOverride(name = "vincMoedaEstrangeira", column = @Column(name = "CAG_IB_VINC_ME")),
	@AttributeOverride(name = "prazoProvisionamentoEmDobro", column = @Column(name = "CAG_IB_PRZ_PROV")),
	@AttributeOverride(name = "provisaoConstituida", column = @Column(name = "CAG_VL_PROV_CONST")),
	@AttributeOverride(name = "valorContabil", column = @Column(name = "CAG_VL_TOTAL")),
	@AttributeOverride(name = "numClientes", column = @Column(name = "CAG_QT_CLI")),
	@AttributeOverride(name = "numOperacoes", column = @Column(name = "CAG_QT_OPE")),
	@AttributeOverride(name = "tipoAgregado", column = @Column(name = "CAG_IB_GERADO")),
	@AttributeOverride(name = "fluxoVencimento.venc20", 	column = @Column(name = "CAG_VL_VENC_20")), 
	@AttributeOverride(name = "fluxoVencimento.venc40", 	column = @Column(name = "CAG_VL_VENC_40")),
	@AttributeOverride(name = "fluxoVencimento.venc60", 	column = @Column(name = "CAG_VL_VENC_60")),
	@AttributeOverride(name = "fluxoVencimento.venc80", 	column = @Column(name = "CAG_VL_VENC_80")),
	@AttributeOverride(name = "fluxoVencimento.venc110", 	column = @Column(name = "CAG_VL_VENC_110")),
	@AttributeOverride(name = "fluxoVencimento.venc120", 	column = @Column(name = "CAG_VL_VENC_120")),
	@AttributeOverride(name = "fluxoVencimento.venc130", 	column = @Column(name = "CAG_VL_VENC_130")),
	@AttributeOverride(name = "fluxoVencimento.venc140", 	column = @Column(name = "CAG_VL_VENC_140")),
	@AttributeOverride(name = "fluxoVencimento.venc150", 	column = @Column(name = "CAG_VL_VENC_150")),
	@AttributeOverride(name = "fluxoVencimento.venc160", 	column = @Column(name = "CAG_VL_VENC_160")),
	@AttributeOverride(name = "fluxoVencimento.venc165", 	column = @Column(name = "CAG_VL_VENC_165")),
	@AttributeOverride(name = "fluxoVencimento.venc170", 	column = @Column(name = "CAG_VL_VENC_170")),
	@AttributeOverride(name = "fluxoVencimento.venc175", 	column = @Column(name = "CAG_VL_VENC_175")),
	@AttributeOverride(name = "fluxoVencimento.venc180", 	column = @Column(name = "CAG_VL_VENC_180")),
	@AttributeOverride(name = "fluxoVencimento.venc190", 	column = @Column(name = "CAG_VL_VENC_190")),
	@AttributeOverride(name = "fluxoVencimento.venc199", 	column = @Column(name = "CAG_VL_VENC_199")),
	@AttributeOverride(name = "fluxoVencimento.venc205", 	column = @Column(name = "CAG_VL_VENC_205")),
	@AttributeOverride(name = "fluxoVencimento.venc210", 	column = @Column(name = "CAG_VL_VENC_210")),
	@AttributeOverride(name = "fluxoVencimento.venc220", 	column = @Column(name = "CAG_VL_VENC_220")),
	@AttributeOverride(name = "fluxoVencimento.venc230", 	column = @Column(name = "CAG_VL_VENC_230")),
	@AttributeOverride(name = "fluxoVencimento.venc240", 	column = @Column(name = "CAG_VL_VENC_240")),
	@AttributeOverride(name = "fluxoVencimento.venc245", 	column = @Column(name = "CAG_VL_VENC_245")),
	@AttributeOverride(name = "fluxoVencimento.venc250", 	column = @Column(name = "CAG_VL_VENC_250")),
	@AttributeOverride(name = "fluxoVencimento.venc255", 	column = @Column(name = "CAG_VL_VENC_255")),
	@AttributeOverride(name = "fluxoVencimento.venc260", 	column = @Column(name = "CAG_VL_VENC_260")),
	@AttributeOverride(name = "fluxoVencimento.venc270", 	column = @Column(name = "CAG_VL_VENC_270")),
	@AttributeOverride(name = "fluxoVencimento.venc280", 	column = @Column(name = "CAG_VL_VENC_280")),
	@AttributeOverride(name = "fluxoVencimento.venc290", 	column = @Column(name = "CAG_VL_VENC_290")),
	@AttributeOverride(name = "fluxoVencimento.venc310", 	column = @Column(name = "CAG_VL_VENC_310")),
	@AttributeOverride(name = "fluxoVencimento.venc320", 	column = @Column(name = "CAG_VL_VENC_320")),
	@AttributeOverride(name = "fluxoVencimento.venc330", 	column = @Column(name = "CAG_VL_VENC_330"))
})	
public class CagCorrecaoAgregado extends 
	AbstractAgregado<Integer> {
		
	// Writes DTB_CD; the same column also backs the agregadoOriginal join, but that join is not
	// insertable or updatable, so this field alone sets the stored value.
	private CodigoDataBase codigoDatabase;
	// Starts non-null so a new correction already has an embedded object to fill; the setter can
	// still replace it.
	private InformacaoCorrecao infoCorrecao = new InformacaoCorrecao();
	private AgrAgregado agrAgregadoOriginal;
	// Source of the AGR_ID value that is actually written, since the association over the same
	// column is read-only.
	private Integer agrId;

	
	@Override
	@Id
	@Column(name = "CAG_ID", nullable = false)
	@GenericGenerator(name = "SEQ_CAG_ID", strategy = "sequence", parameters = { @Parameter(name = "sequence", value = "SC2.SEQ_CAG_ID")})
	@GeneratedValue(generator = "SEQ_CAG_ID")
	public Integer getPk() {
		return super.getPk();
	}
	
	// DTB_CD is read and written through the custom Hibernate type class named here, which maps it
	// to CodigoDataBase.
	@Type(type = "br.gov.eldara.scr2.negocio.hibernate.type.IntegerCustomDateType")
	@Column(name = "DTB_CD", nullable = false)
	public CodigoDataBase getCodigoDataBase() {
		return codigoDatabase;
	}
	
	
	public void setCodigoDataBase(CodigoDataBase eclCdDatabase) {
		this.codigoDatabase = eclCdDatabase;
	}	
	
	@Embedded
	@AttributeOverrides({
		// Routes the three InformacaoCorrecao properties to columns of this table.
		@AttributeOverride(name = "tipoAtualizacao", column = @Column(name = "CAG_CD_TP_ATUALZ")),
		@AttributeOverride(name = "operadorAtualizacao", column = @Column(name = "CAG_NM_OPERADOR_ATUALIZACAO")),
		@AttributeOverride(name = "dataHoraAtualizacao", column = @Column(name = "CAG_DH_ATUALIZACAO"))
	})	
	public InformacaoCorrecao getInfoCorrecao() {
		return infoCorrecao;
	}
	
	public void setInfoCorrecao(InformacaoCorrecao infoCorrecao) {
		this.infoCorrecao = infoCorrecao;
	}

	// Private so callers cannot set AGR_ID on its own; Hibernate still reaches it through property
	// access, and setAgregadoOriginalAgrId is the public way in.
	@Column(name = "AGR_ID")
	private Integer getAgrId() {
		return agrId;
	}

	private void setAgrId(Integer agrId) {
		this.agrId = agrId;
	}

	// Lazy, read-only join over DTB_CD and AGR_ID; changing only this field writes nothing,
	// because both columns take their values from codigoDatabase and agrId.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns(
			{
				@JoinColumn(name = "DTB_CD", insertable = false , updatable = false), 
				@JoinColumn(name = "AGR_ID", insertable = false , updatable = false)
			})
	public AgrAgregado getAgregadoOriginal() {
		return agrAgregadoOriginal;
	}
	
	// Private so the association cannot be changed without also updating agrId.
	private void setAgregadoOriginal(AgrAgregado agrAgregadoOriginal) {
		this.agrAgregadoOriginal = agrAgregadoOriginal;
	}
	
	/**
	 * <b>Utilizar esta combinação de métodos, ao invés somente do setAgregadoOriginal,
	 * 	para refletir o relacionamento entre Agregados no banco de dados.
	 * </b>
	 * @param agrAgregadoOriginal
	 */
	public void setAgregadoOriginalAgrId(AgrAgregado agrAgregadoOriginal) {
		// Sets the association first and then derives agrId from it. An original whose key has id
		// 42 gives agrId 42 and AGR_ID 42, while null clears both. DTB_CD is not touched here and
		// comes from setCodigoDataBase or copiarDadosDoAgregadoOriginal.
		setAgregadoOriginal(agrAgregadoOriginal);

		if (agrAgregadoOriginal == null) {
			setAgrId(null);
		} else {
			// A non-null original must already have a key, or getPk() here fails with a
			// NullPointerException.
			setAgrId(agrAgregadoOriginal.getPk().getId());
		}
	}
	
	// Not persisted; builds a readable label from ten of the domain fields, and a null field
	// prints as "null".
	@Transient
	public String getIdentificacao() {
		return String.format("Mod.: '%s', nat.: '%s', class.: %s, fx. valor: '%s', tp. cli.: '%s', controle: '%s', desemp.: '%s', origem dos rec.: '%s', caract. esp.: %s, vinc. me: %s",
				getModalidade(),
				getNatureza(),
				getClassificacao(),
				getFaixaValor(), 
				getTipoCliente(),
				getControle(),
				getDesempenhoOperacao(),
				getOrigemRecursos(),
				getCaracteristicaEspecial(),
				getVincMoedaEstrangeira());
	}
	
	/**
	 * Copia alguns dados que podem ser persistidos do
	 * 	agregado original para a correção, são eles: domínios,
	 * 	os números gerais, o fluxo de vencimento e o tipo de agregado.  
	 */
	public void copiarDadosDoAgregadoOriginal() {
		// Does nothing when no original is linked, so setAgregadoOriginalAgrId has to run first.
		// Values not set below, such as valorContabil, infoCorrecao and agrId, keep what the
		// correction already holds.
		if (agrAgregadoOriginal != null) {			
			// Taking DTB_CD from the original's key makes the stored DTB_CD and AGR_ID point at
			// the same original that the read-only join will load.
			setCodigoDataBase(agrAgregadoOriginal.getPk().getCodigoDatabase());
			setModalidade(agrAgregadoOriginal.getModalidade());
			setClassificacao(agrAgregadoOriginal.getClassificacao());
			setFaixaValor(agrAgregadoOriginal.getFaixaValor());		
			setTipoCliente(agrAgregadoOriginal.getTipoCliente());
			setControle(agrAgregadoOriginal.getControle());
			setDesempenhoOperacao(agrAgregadoOriginal.getDesempenhoOperacao());
			setLocalizacao(agrAgregadoOriginal.getLocalizacao());
			setOrigemRecursos(agrAgregadoOriginal.getOrigemRecursos());
			setNatureza(agrAgregadoOriginal.getNatureza());					
			setCaracteristicaEspecial(agrAgregadoOriginal.getCaracteristicaEspecial());
			setVincMoedaEstrangeira(agrAgregadoOriginal.getVincMoedaEstrangeira());
			setPrazoProvisionamentoEmDobro(agrAgregadoOriginal.getPrazoProvisionamentoEmDobro());
			setNumOperacoes(agrAgregadoOriginal.getNumOperacoes());
			setNumClientes(agrAgregadoOriginal.getNumClientes());
			setProvisaoConstituida(agrAgregadoOriginal.getProvisaoConstituida());
			setFluxoVencimento(agrAgregadoOriginal.getFluxoVencimento());
			setTipoAgregado(agrAgregadoOriginal.getTipoAgregado());
		}
	}
}
