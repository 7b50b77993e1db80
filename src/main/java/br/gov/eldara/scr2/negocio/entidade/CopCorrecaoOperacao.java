/*
 * Holds a corrected copy of an operation's evolution record and maps it to table
 * COP_CORRECAO_OPERACAO through JPA and Hibernate annotations on its getters.
 * copiarEvolucaoOperacao fills the entity from an EopEvolucaoOperacao. It rebuilds the embedded
 * groups into new objects, links the original, regenerates the hash and throws if the hash differs
 * from the original's. The child corrections (additional information, guarantees, losses and
 * stages) sit in lists mapped by their own correcaoOperacao property, and transient getters expose
 * them under the generic names. Adding or cancelling an additional information recomputes the exit
 * indicator. The link to the original record can only be read through the relation, so its EOP_ID
 * is written through the private eopId property, and setEvolucaoOperacaoOriginalEopId keeps the
 * two together.
 */
package br.gov.eldara.scr2.negocio.entidade;

import br.gov.eldara.scr2.excecao.ExcecaoInfraScr;
import br.gov.eldara.scr2.negocio.enums.InfoAdicional;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;
import br.gov.eldara.scr2.negocio.enums.TipoAtualizacaoCorrecao;
import br.gov.eldara.scr2.negocio.enums.TipoCliente;
import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;
import org.hibernate.tool.hbm2x.StringUtils;

/**
 * Mapped entity whose inherited properties from AbstractEvolucaoOperacao get their COP_ column
 * names from the class-level overrides below.
 */
@Entity
@Table(name = "COP_CORRECAO_OPERACAO", schema = "SC2")
@org.hibernate.annotations.Table(
		appliesTo = "COP_CORRECAO_OPERACAO", 
		comment = "/NOME: correção de operação.\n"+
		          "/FUNÇÃO: Tabela de correção operação.\n"+
		          "/FONTE:Sistema SCR2.")
@AttributeOverrides({
    // Names such as fluxoVencimento.venc20 reach into the embedded maturity-flow component of the
    // superclass, giving each of its bucket properties its own COP_VL_VENC_ column.
    @AttributeOverride(name = "hashOperacao", column = @Column(name = "COP_CD_HASH_OPER")),
    @AttributeOverride(name = "eopCdDreId", column = @Column(name = "DRE_ID")),
    @AttributeOverride(name = "cnpjIf", column = @Column(name = "COP_CD_CNPJ")),
    @AttributeOverride(name = "codigoCliente", column = @Column(name = "COP_CD_CLIENTE")),
    @AttributeOverride(name = "tipoCliente", column = @Column(name = "COP_CD_TP_CLIENTE")),
    @AttributeOverride(name = "modalidade", column = @Column(name = "COP_CD_MOD")),
    @AttributeOverride(name = "codigoContrato", column = @Column(name = "COP_CD_CONTR")),
    @AttributeOverride(name = "natureza", column = @Column(name = "COP_CD_NAT")),
    @AttributeOverride(name = "classificacao", column = @Column(name = "COP_CD_CLASS")),
    @AttributeOverride(name = "contaCosif", column = @Column(name = "COP_CD_CONTA_COSIF")),
    @AttributeOverride(name = "caracteristicaEspecial", column = @Column(name = "COP_CD_CARAC_ESP")),
    @AttributeOverride(name = "origemRecursos", column = @Column(name = "COP_CD_ORIGEM_REC")),
    @AttributeOverride(name = "variacaoCambial", column = @Column(name = "COP_CD_VAR_CAMB")),
    @AttributeOverride(name = "infoNeg", column = @Column(name = "COP_IB_INFO_NEG")),
    @AttributeOverride(name = "metodoValoracao", column = @Column(name = "COP_CD_MET_VALORACAO")),
    @AttributeOverride(name = "cnpjFilial", column = @Column(name = "COP_CD_DET_CLI_PJ")),
    @AttributeOverride(name = "cep", column = @Column(name = "COP_CD_CEP")),
    @AttributeOverride(name = "ipoc", column = @Column(name = "COP_CD_IPOC")),
    @AttributeOverride(name = "indexador", column = @Column(name = "COP_CD_INDX")),
    @AttributeOverride(name = "diasAtraso", column = @Column(name = "COP_QT_DIAS_ATRASO")),
    @AttributeOverride(name = "dataContratacao", column = @Column(name = "COP_DT_CONTR")),
    @AttributeOverride(name = "dataVencimento", column = @Column(name = "COP_DT_VENC")),
    @AttributeOverride(name = "percentualIndexador", column = @Column(name = "COP_PC_INDX")),
    @AttributeOverride(name = "taxaEfetiva", column = @Column(name = "COP_PC_TAX_EFT")),
    @AttributeOverride(name = "tjeo", column = @Column(name = "COP_PC_TJEO")),
    @AttributeOverride(name = "fatorPonderacaoRisco", column = @Column(name = "COP_PC_FATOR_POND_RISCO")),
    @AttributeOverride(name = "valorContabil", column = @Column(name = "COP_VL_CONTABIL")),
    @AttributeOverride(name = "valorCustoAmortizado", column = @Column(name = "COP_VL_CUSTO_AMORT")),
    @AttributeOverride(name = "valorContratado", column = @Column(name = "COP_VL_CONTRATADO")),
    @AttributeOverride(name = "provisaoConstituida", column = @Column(name = "COP_VL_PROV_CONSTT")),
    @AttributeOverride(name = "saldoDevedor", column = @Column(name = "COP_VL_SALDO_DEVEDOR")),
    @AttributeOverride(name = "indicadorSaida", column = @Column(name = "COP_IB_SAIDA")),
    @AttributeOverride(name = "negativa", column = @Column(name = "COP_IB_INFO_NEG")),
    @AttributeOverride(name = "fluxoVencimento.venc20", column = @Column(name = "COP_VL_VENC_20")),
    @AttributeOverride(name = "fluxoVencimento.venc40", column = @Column(name = "COP_VL_VENC_40")),
    @AttributeOverride(name = "fluxoVencimento.venc60", column = @Column(name = "COP_VL_VENC_60")),
    @AttributeOverride(name = "fluxoVencimento.venc80", column = @Column(name = "COP_VL_VENC_80")),
    @AttributeOverride(name = "fluxoVencimento.venc110", column = @Column(name = "COP_VL_VENC_110")),
    @AttributeOverride(name = "fluxoVencimento.venc120", column = @Column(name = "COP_VL_VENC_120")),
    @AttributeOverride(name = "fluxoVencimento.venc130", column = @Column(name = "COP_VL_VENC_130")),
    @AttributeOverride(name = "fluxoVencimento.venc140", column = @Column(name = "COP_VL_VENC_140")),
    @AttributeOverride(name = "fluxoVencimento.venc150", column = @Column(name = "COP_VL_VENC_150")),
    @AttributeOverride(name = "fluxoVencimento.venc160", column = @Column(name = "COP_VL_VENC_160")),
    @AttributeOverride(name = "fluxoVencimento.venc165", column = @Column(name = "COP_VL_VENC_165")),
    @AttributeOverride(name = "fluxoVencimento.venc170", column = @Column(name = "COP_VL_VENC_170")),
    @AttributeOverride(name = "fluxoVencimento.venc175", column = @Column(name = "COP_VL_VENC_175")),
    @AttributeOverride(name = "fluxoVencimento.venc180", column = @Column(name = "COP_VL_VENC_180")),
    @AttributeOverride(name = "fluxoVencimento.venc190", column = @Column(name = "COP_VL_VENC_190")),
    @AttributeOverride(name = "fluxoVencimento.venc199", column = @Column(name = "COP_VL_VENC_199")),
    @AttributeOverride(name = "fluxoVencimento.venc205", column = @Column(name = "COP_VL_VENC_205")),
    @AttributeOverride(name = "fluxoVencimento.venc210", column = @Column(name = "COP_VL_VENC_210")),
    @AttributeOverride(name = "fluxoVencimento.venc220", column = @Column(name = "COP_VL_VENC_220")),
    @AttributeOverride(name = "fluxoVencimento.venc230", column = @Column(name = "COP_VL_VENC_230")),
    @AttributeOverride(name = "fluxoVencimento.venc240", column = @Column(name = "COP_VL_VENC_240")),
    @AttributeOverride(name = "fluxoVencimento.venc245", column = @Column(name = "COP_VL_VENC_245")),
    @AttributeOverride(name = "fluxoVencimento.venc250", column = @Column(name = "COP_VL_VENC_250")),
    @AttributeOverride(name = "fluxoVencimento.venc255", column = @Column(name = "COP_VL_VENC_255")),
    @AttributeOverride(name = "fluxoVencimento.venc260", column = @Column(name = "COP_VL_VENC_260")),
    @AttributeOverride(name = "fluxoVencimento.venc270", column = @Column(name = "COP_VL_VENC_270")),
    @AttributeOverride(name = "fluxoVencimento.venc280", column = @Column(name = "COP_VL_VENC_280")),
    @AttributeOverride(name = "fluxoVencimento.venc290", column = @Column(name = "COP_VL_VENC_290")),
    @AttributeOverride(name = "fluxoVencimento.venc310", column = @Column(name = "COP_VL_VENC_310")),
    @AttributeOverride(name = "fluxoVencimento.venc320", column = @Column(name = "COP_VL_VENC_320")),
    @AttributeOverride(name = "fluxoVencimento.venc330", column = @Column(name = "COP_VL_VENC_330")) })
public class CopCorrecaoOperacao extends AbstractEvolucaoOperacao<Long> implements ICorrecao {
	
	// Serialization version for this entity class.
	private static final long serialVersionUID = 1L;
	
	// Starts as an empty instance, so getInfoCorrecao returns an object whose update fields can be
	// set without a null check unless a caller replaces it with null.
	private InformacaoCorrecao infoCorrecao = new InformacaoCorrecao();
	// The evolution record this correction was copied from; Hibernate reads it through the join on
	// DTB_CD and EOP_ID, never writes it.
	private EopEvolucaoOperacao evolucaoOperacaoOriginal;
	private CclCorrecaoCliente correcaoCliente;
	// The child lists start empty so the incluir methods can add to them on a new, unsaved entity
	// before any list is loaded.
	private List<CinCorrecaoInformacaoAdicional> correcaoInformacoesAdicionais = new ArrayList<CinCorrecaoInformacaoAdicional>();
	private List<CgaCorrecaoGarantia> correcaoGarantias = new ArrayList<CgaCorrecaoGarantia>();
	private CodigoDataBase codigoDatabase;
	private CopSicInformacaoSicor informacaoSicor;
	private CopContInstrumentosFinanceiros copContInstrumentosFinanceiros;
	private CopContInstrumentosFinanceirosRes4966 copContInstrumentosFinanceirosRes4966;
	private List<CpeCorrecaoPerda> correcaoPerdas = new ArrayList<CpeCorrecaoPerda>();
	private List<CesCorrecaoEstagio> correcaoEstagios = new ArrayList<CesCorrecaoEstagio>();
	
	// Flags not persisted; they start false, the marcar methods only ever set them to true, and
	// nothing in this class resets them.
	private boolean garantiasEInfoAdicionaisCarregadas;
	
    private boolean perdasEEstagiosCarregados;
	
	/**
	* O identificador utilizado para referenciar o relacionamento com a Evolução da Operação
	* 
	* Obs. Serve para possibilitar a escrita do identificador no Relacionamento com a 
	* evolução da operação. A leitura do identificador é feita através do mapeamento no Relacionamento com a evolução de 
	* operação {@link EopEvolucaoOperacao}.
	*/
	private Long eopId;
	
	/** 
	* Construtor default 
	*/
	public CopCorrecaoOperacao() {
		// Leaves every inherited field at the superclass defaults; the persistence layer needs
		// this no-argument form.
		super();
	}
	
    public CopCorrecaoOperacao(Long pk, Integer eopCdDreId, Integer cnpjIf, String codigoCliente, TipoCliente tipoCliente,
            ModalidadeOperacao modalidade, String codigoContrato) {
        // Hands the primary key and the identifying operation fields to the superclass
        // constructor; the correction-specific fields stay at their initial values.
        super(pk, eopCdDreId, cnpjIf, codigoCliente, tipoCliente, modalidade, codigoContrato);
    }

	
	// Overridden only to attach the id mapping; on insert the key comes from the database sequence
	// SC2.SEQ_COP_ID through the generator named SEQ_COP_ID.
	@Override
	@Id
	@Column(name = "COP_ID", nullable = false)
	@GenericGenerator(name="SEQ_COP_ID",
            strategy = "sequence",
            parameters = @Parameter(name = "sequence", value = "SC2.SEQ_COP_ID")
            ) 
	@GeneratedValue(generator = "SEQ_COP_ID")
    public Long getPk() {
        return super.getPk();
    }
    
    // The date base is stored in DTB_CD through a custom integer date type; the same column is
    // also half of the read-only join to the original record.
    @Override
	@Type(type="br.gov.eldara.scr2.negocio.hibernate.type.IntegerCustomDateType")
	@Column(name="DTB_CD", nullable = false, length=8)
	public CodigoDataBase getCodigoDatabase() {
		return codigoDatabase;
	}

	public void setCodigoDatabase(CodigoDataBase codigoDatabase) {
		this.codigoDatabase = codigoDatabase;
	}
	
	// Embeds the update metadata of the correction and renames its three columns to the COP_
	// prefix.
	@Override
	@Embedded
	@AttributeOverrides({
				@AttributeOverride(name = "tipoAtualizacao",
						column = @Column(name = "COP_CD_TP_ATUALZ")),
				@AttributeOverride(name = "operadorAtualizacao",
						column = @Column(name = "COP_NM_OPERADOR_ATUALIZACAO")),
				@AttributeOverride(name = "dataHoraAtualizacao",
						column = @Column(name = "COP_DH_ATUALIZACAO")) })
	public InformacaoCorrecao getInfoCorrecao() {
		return infoCorrecao;
	}

	// Replaces the whole metadata object; passing null makes getInfoCorrecao return null, which
	// atualizarIndicadorSaida does not guard against for child items.
	public void setInfoCorrecao(InformacaoCorrecao infoCorrecao) {
		this.infoCorrecao = infoCorrecao;
	}
	
	/**
	* O identificador utilizado para referenciar o relacionamento com a Evolução da Operação
	* 
	* Obs. Mapeado apenas para possibilitar 
	* a escrita no relacionamento com a Evolução da Operação original. A leitura é 
	* realizada através da anotação no relacionamento com a Evolução da Operação.
	*/
	@Column(name = "EOP_ID")
	private Long getEopId() {
		return eopId;
	}
	
	/**
	* O identificador utilizado para referenciar o relacionamento com a Evolução de Operação.
	*/
	private void setEopId(Long eopId) {
		this.eopId = eopId;
	}
	
	/**
	* O relacionamento utilizado para relacionar a entidade Correção com a entidade Evolução Operação original
	* 
	* Obs. Define as chaves estrangeiras baseado no Id da entidade referenciada {@link EopEvolucaoOperacao} e no "EOP_ID" definido acima.
	*/
	@ManyToOne(fetch = FetchType.LAZY) 
	@JoinColumns({
		// Both join columns are insertable = false and updatable = false, so the relation never
		// writes them; DTB_CD comes from getCodigoDatabase and EOP_ID from getEopId.
		@JoinColumn(name="DTB_CD", insertable = false, updatable = false),
		@JoinColumn(name="EOP_ID", insertable = false, updatable = false)
		})
	public EopEvolucaoOperacao getEvolucaoOperacaoOriginal() {
		return evolucaoOperacaoOriginal;
	}
	
	/**
	* Define a Evolução da Operação original sem alterar o identificador "EOP_ID".
	*/
	private void setEvolucaoOperacaoOriginal(EopEvolucaoOperacao operacaoOriginal) {
		evolucaoOperacaoOriginal = operacaoOriginal;
	}
	
	// Sets the relation and the writable id together; for an original whose key id is 57, eopId
	// becomes 57, and a null original clears both.
	public void setEvolucaoOperacaoOriginalEopId(EopEvolucaoOperacao operacaoOriginal) {
		
		setEvolucaoOperacaoOriginal(operacaoOriginal);
		
		if (operacaoOriginal == null) {
			setEopId(null);
		} else {
			// Only the id half of the original's composite key is stored; the DTB_CD half of the
			// join is codigoDatabase, which must hold the same date base for the join to find the
			// original.
			setEopId(operacaoOriginal.getPk().getId());
		}
	}

	// Every correction must belong to a client correction; CCL_ID is not nullable, so this must be
	// set before the entity is flushed.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CCL_ID", nullable = false)
	public CclCorrecaoCliente getCorrecaoCliente() {
		return correcaoCliente;
	}

	public void setCorrecaoCliente(CclCorrecaoCliente cliente) {
		this.correcaoCliente = cliente;
	}

	// Inverse side of the relation: the foreign key comes from each child's correcaoOperacao
	// property, not from membership in this list.
	@OneToMany(mappedBy = "correcaoOperacao")
	public List<CinCorrecaoInformacaoAdicional> getCorrecaoInformacoesAdicionais() {
		return correcaoInformacoesAdicionais;
	}

	public void setCorrecaoInformacoesAdicionais(List<CinCorrecaoInformacaoAdicional> informacoesAdicional) {
		this.correcaoInformacoesAdicionais = informacoesAdicional;
	}
	
	// Exposes the mapped list under the generic name used by the overridden interface method; it
	// is transient so the same association is not mapped twice.
	@Override
	@Transient
	public List<CinCorrecaoInformacaoAdicional> getInformacoesAdicionais() {
		return getCorrecaoInformacoesAdicionais();
	}
	
	// Inverse side as well; the child CgaCorrecaoGarantia objects carry the foreign key.
	@OneToMany(mappedBy = "correcaoOperacao")
	public List<CgaCorrecaoGarantia> getCorrecaoGarantias() {
		return correcaoGarantias;
	}

	public void setCorrecaoGarantias(List<CgaCorrecaoGarantia> correcaoGarantias) {
		this.correcaoGarantias = correcaoGarantias;
	}

	// Loss corrections, mapped by their own correcaoOperacao property.
	@OneToMany(mappedBy = "correcaoOperacao")
	public List<CpeCorrecaoPerda> getCorrecaoPerdas() {
		return correcaoPerdas;
	}

	public void setCorrecaoPerdas(List<CpeCorrecaoPerda> correcaoPerdas) {
		this.correcaoPerdas = correcaoPerdas;
	}
	
	// Transient alias so generic code reading losses gets this correction's list.
	@Override
	@Transient
	public List<CpeCorrecaoPerda> getPerdas() {
		return getCorrecaoPerdas();
	}
	
	// Stage corrections, mapped by their own correcaoOperacao property.
	@OneToMany(mappedBy = "correcaoOperacao")
	public List<CesCorrecaoEstagio> getCorrecaoEstagios() {
		return correcaoEstagios;
	}

	public void setCorrecaoEstagios(List<CesCorrecaoEstagio> correcaoEstagios) {
		this.correcaoEstagios = correcaoEstagios;
	}
	
	// Transient alias returning the stage correction list.
	@Override
	@Transient
	public List<CesCorrecaoEstagio> getEstagios() {
		return getCorrecaoEstagios();
	}
	
	// Embedded columns for the Sicor data; copiarEvolucaoOperacao builds this object when the
	// original has one.
	@Embedded
	public CopSicInformacaoSicor getInformacaoSicor() {
		return informacaoSicor;
	}

	public void setInformacaoSicor(CopSicInformacaoSicor informacaoSicor) {
		this.informacaoSicor = informacaoSicor;
	}

	// Embedded financial-instrument accounting columns, filled in copiarEvolucaoOperacao from the
	// original's group.
	@Embedded
	public CopContInstrumentosFinanceiros getCopContInstrumentosFinanceiros() {
		return copContInstrumentosFinanceiros;
	}

	public void setCopContInstrumentosFinanceiros(
			CopContInstrumentosFinanceiros value) {
		this.copContInstrumentosFinanceiros = value;
	}
	
	// Second embedded group of instrument accounting columns, also rebuilt field by field during
	// the copy.
	@Embedded
	public CopContInstrumentosFinanceirosRes4966 getCopContInstrumentosFinanceirosRes4966() {
		return copContInstrumentosFinanceirosRes4966;
	}

	public void setCopContInstrumentosFinanceirosRes4966(
			CopContInstrumentosFinanceirosRes4966 value) {
		this.copContInstrumentosFinanceirosRes4966 = value;
	}

	// Transient alias returning the guarantee correction list.
	@Override
	@Transient
	public List<CgaCorrecaoGarantia> getGarantiasCredito() {
		return getCorrecaoGarantias();
	}

	// Tells callers whether the guarantee and additional-information lists have already been
	// filled, so they need not be loaded again.
	@Transient
	public boolean isGarantiasEInfoAdicionaisCarregadas() {
		return garantiasEInfoAdicionaisCarregadas;
	}
	
	public void marcarGarantiasEInfoAdicionaisCarregadas() {
		this.garantiasEInfoAdicionaisCarregadas = true;
	}
	
	@Transient
	public boolean isPerdasEEstagiosCarregados() {
		return perdasEEstagiosCarregados;
	}

	// One-way switch for the losses and stages flag, read through isPerdasEEstagiosCarregados.
	public void marcarPerdasEEStagiosCarregados() {
		this.perdasEEstagiosCarregados = true;
	}

	// Builds a new list on each call, so adding to or removing from the result leaves
	// correcaoGarantias unchanged.
	@Transient
	public List<CgaCorrecaoGarantia> getCorrecaoGarantiasFidejussorias() {
	    
		List<CgaCorrecaoGarantia> lista = new ArrayList<CgaCorrecaoGarantia>();
		for (CgaCorrecaoGarantia garantia : getCorrecaoGarantias()) {
		    
			// Together with the negated test in the next method, this splits the guarantees into
			// two lists that share no item and together cover all of them.
			if (garantia.isGarantiaFidejussoria()) {
			    
				lista.add(garantia);
				
			}
		}
		
		return lista;
	}

	// Complement of the previous method: items for which isGarantiaFidejussoria is false, in their
	// original order.
	@Transient
	public List<CgaCorrecaoGarantia> getCorrecaoGarantiasNaoFidejussorias() {
	    
		List<CgaCorrecaoGarantia> lista = new ArrayList<CgaCorrecaoGarantia>();
		
		for (CgaCorrecaoGarantia garantia : getCorrecaoGarantias()) {
		    
			if (!garantia.isGarantiaFidejussoria()) {
			    
				lista.add(garantia);
				
			}
			
		}
		return lista;
	}
	
	// Satisfies the generic accessor by returning the client correction typed as
	// AbstractEvolucaoCliente.
	@Override
	@Transient
	public AbstractEvolucaoCliente getEvolucaoCliente() {
		return getCorrecaoCliente();
	}
    
	/**
	 * Efetua a cópia dos atributos de uma evolução de operação.
	 * 
	 * Dados de informações adicionais e garantias não entram na cópia.
	 * 
	 * @param operacao
	 * @throws ExcecaoInfraScr se o hash gerado for diferente do hash da operação original
	 */
	public void copiarEvolucaoOperacao(EopEvolucaoOperacao 
	        operacao) {
	    
	    // The date base is taken from the original's composite key; it later feeds both the join
	    // to the original and gerarChaveHash.
	    this.setCodigoDatabase(operacao.getPk().getCodigoDatabase());							
	    this.setCodigoContrato(operacao.getCodigoContrato());
		this.setCaracteristicaEspecial(operacao.getCaracteristicaEspecial());
		this.setCep(operacao.getCep());
		this.setClassificacao(operacao.getClassificacao());
		this.setCnpjFilial(operacao.getCnpjFilial());
		this.setCnpjIf(operacao.getCnpjIf());
		this.setCodigoCliente(operacao.getCodigoCliente());
		this.setTipoCliente(operacao.getTipoCliente());
		this.setContaCosif(operacao.getContaCosif());
		this.setDataContratacao(operacao.getDataContratacao());
		this.setDataVencimento(operacao.getDataVencimento());
		this.setDiasAtraso(operacao.getDiasAtraso());
		this.setEopCdDreId(operacao.getEopCdDreId());
		this.setFatorPonderacaoRisco(operacao.getFatorPonderacaoRisco());
		this.setIndexador(operacao.getIndexador());
		this.setIndicadorSaida(operacao.getIndicadorSaida());
		this.setMetodoValoracao(operacao.getMetodoValoracao());
		this.setModalidade(operacao.getModalidade());
		this.setNatureza(operacao.getNatureza());
		this.setNegativa(operacao.getNegativa());
		this.setOrigemRecursos(operacao.getOrigemRecursos());
		this.setPercentualIndexador(operacao.getPercentualIndexador());
		this.setProvisaoConstituida(operacao.getProvisaoConstituida());
		this.setSaldoDevedor(operacao.getSaldoDevedor());
		this.setTaxaEfetiva(operacao.getTaxaEfetiva());
		this.setTjeo(operacao.getTjeo());
		this.setValorContabil(operacao.getValorContabil());
		this.setValorContratado(operacao.getValorContratado());
		this.setValorCustoAmortizado(operacao.getValorCustoAmortizado());
		this.setVariacaoCambial(operacao.getVariacaoCambial());
		
		// IPOC is stored trimmed, not as read from the original.
		this.setIpoc(StringUtils.trim(operacao.getIpoc()));
				
		// When the original has no maturity flow, nothing is assigned, so this entity keeps
		// whatever flow it already had.
		if (operacao.getFluxoVencimento() != null) { 
		    this.setFluxoVencimento(operacao.getFluxoVencimento().criarCopia());
		}		
		
		// The Sicor group is rebuilt into a new instance field by field; when the original has
		// none, this entity's current value is left untouched.
		if (operacao.getInformacaoSicor() != null) {
			CopSicInformacaoSicor informacaoSicor = new CopSicInformacaoSicor();

			informacaoSicor.setRefBacen(operacao.getInformacaoSicor().getRefBacen());
			informacaoSicor.setOrdem(operacao.getInformacaoSicor().getOrdem());
			informacaoSicor.setVlrSaldoTot(operacao.getInformacaoSicor().getVlrSaldoTot());
			informacaoSicor.setVlrSaldoVinc(operacao.getInformacaoSicor().getVlrSaldoVinc());
			informacaoSicor.setTpBonusRebate(operacao.getInformacaoSicor().getTpBonusRebate());
			informacaoSicor.setVlrBonusRebate(operacao.getInformacaoSicor().getVlrBonusRebate());
			informacaoSicor.setDtBonusRebate(operacao.getInformacaoSicor().getDtBonusRebate());
			
			this.setInformacaoSicor(informacaoSicor);
		}
		// Same pattern for the instrument group: a new instance is filled from the original only
		// when the original's group is not null.
		if (operacao.getContInstrumentosFinanceiros()!=null) {
		    CopContInstrumentosFinanceiros iten = new CopContInstrumentosFinanceiros();
	        iten.setCategoriaContabil(operacao.getContInstrumentosFinanceiros().getCategoriaContabil());
	        iten.setQuantidadeInstrumento(operacao.getContInstrumentosFinanceiros().getQuantidadeInstrumento());
        	iten.setVlrCustoAmortizacao(operacao.getContInstrumentosFinanceiros().getVlrCustoAmortizacao());
        	iten.setVlrMercado(operacao.getContInstrumentosFinanceiros().getVlrMercado());
            this.setCopContInstrumentosFinanceiros(iten);
        }
		// The second instrument group follows the same rule, with eleven fields copied one by one.
		if (operacao.getContInstrumentosFinanceirosRes4966()!=null) {
		    CopContInstrumentosFinanceirosRes4966 iten = new CopContInstrumentosFinanceirosRes4966();
		    
		    iten.setAlocacaoEstagio1(operacao.getContInstrumentosFinanceirosRes4966().getAlocacaoEstagio1());
		    iten.setCarteiraProvMin(operacao.getContInstrumentosFinanceirosRes4966().getCarteiraProvMin());
		    iten.setClassificacaoContabil(operacao.getContInstrumentosFinanceirosRes4966().getClassificacaoContabil());
		    iten.setEstagioInstFinanc(operacao.getContInstrumentosFinanceirosRes4966().getEstagioInstFinanc());
		    iten.setQuantidade(operacao.getContInstrumentosFinanceirosRes4966().getQuantidade());
		    iten.setRendaContabilMes(operacao.getContInstrumentosFinanceirosRes4966().getRendaContabilMes());
		    iten.setTratamentoRisco(operacao.getContInstrumentosFinanceirosRes4966().getTratamentoRisco());
		    iten.setTxJurosEfetiva(operacao.getContInstrumentosFinanceirosRes4966().getTxJurosEfetiva());
		    iten.setVlrContabilBruto(operacao.getContInstrumentosFinanceirosRes4966().getVlrContabilBruto());
		    iten.setVlrJusto(operacao.getContInstrumentosFinanceirosRes4966().getVlrJusto());
		    iten.setVlrPerdaAcumulada(operacao.getContInstrumentosFinanceirosRes4966().getVlrPerdaAcumulada());
		    this.setCopContInstrumentosFinanceirosRes4966(iten);
		}
		
        // These three fields are copied after the embedded groups and before the hash is computed.
        this.setTpFundos(operacao.getTpFundos());
        this.setMetodApPE(operacao.getMetodApPE());
        this.setMetodDifTJE(operacao.getMetodDifTJE());
        
		
		// Uses the private setter, so eopId is not set here; EOP_ID is written only if the caller
		// also sets eopId, for example through setEvolucaoOperacaoOriginalEopId.
		this.setEvolucaoOperacaoOriginal(operacao);	
				
		//remove espaços dos campos utilizados para gerar o hash
        this.removerEspacosCamposUsadosNoHash();	
		
		// The original hash is read first. gerarChaveHash then recomputes hashOperacao over the
		// copied fields; if the original's hash is 123 and the recomputed one is 123 the copy is
		// accepted, any other value raises ExcecaoInfraScr.
		Long hashOperacaoOriginal = operacao.getHashOperacao();
		this.gerarChaveHash(getCodigoDatabase());

		// The recomputed hash must not be null here, or equals is called on null; a null original
		// hash always fails the comparison.
		if (!getHashOperacao().equals(hashOperacaoOriginal)) {
		    
			throw new ExcecaoInfraScr("Hash incompatível durante cópia de objeto.");
			
		}

	}
	
	/**
	 * Inclui uma Informação Adicional na Lista de Informações Adicionais
	 * @param cin
	 */
	public void incluir(CinCorrecaoInformacaoAdicional cin) {
		
		// The indicator is recomputed after each addition, because the new item may be a
		// non-excluded INF_3.
		getCorrecaoInformacoesAdicionais().add(cin);
		atualizarIndicadorSaida();
		
	}
	
	/**
	 * Inclui uma Informação de CGA na Lista de Garantias
	 * @param cga
	 */
	public void incluirGarantia(CgaCorrecaoGarantia cga) {
	    
		// Unlike incluir, adding a guarantee does not touch the exit indicator.
		getCorrecaoGarantias().add(cga);
		
	}
	/**
	 * Inclui uma Informação de Perdas na Lista de Perdas
	 * @param cpe
	 */
	public void incluirPerda(CpeCorrecaoPerda cpe) {
	    // Appends without setting the child's correcaoOperacao; the foreign key comes from that
	    // property on the child.
	    getCorrecaoPerdas().add(cpe);
	}
	
    /**
     * Inclui uma Informação de Estagio na Lista de Estagios
     * @param ces
     */
    public void incluirEstagio(CesCorrecaoEstagio ces) {
        // Appends the stage correction; the child's correcaoOperacao property still decides the
        // foreign key.
        getCorrecaoEstagios().add(ces);
    }
	
	/**
	 * Cancela uma Informação Adicional na Lista de Informações Adicionais
	 * @param cin
	 */
	public void cancelar(CinCorrecaoInformacaoAdicional cin) {
		
		// Removal uses the item's equals, and afterwards the indicator is recomputed from the
		// items that remain.
		getCorrecaoInformacoesAdicionais().remove(cin);
		atualizarIndicadorSaida();
		
	}
	
	// Derives the exit indicator from the additional information alone. It overwrites any value
	// copied from the original, so an empty list gives false.
	protected void atualizarIndicadorSaida() {
	    
		// The reset is needed because the loop below can only turn the indicator on; without it, a
		// cancelled INF_3 item would leave it true.
		setIndicadorSaida(false);
		
		for (CinCorrecaoInformacaoAdicional cin : getInformacoesAdicionais()) {
		    
			// Items marked EXCLUSAO are skipped. With an excluded INF_3 item and an included INF_1
			// item the indicator is false; adding an included INF_3 item makes it true.
			if (TipoAtualizacaoCorrecao.EXCLUSAO != cin.getInfoCorrecao().getTipoAtualizacao()) {
			    // The OR keeps the indicator true once any counted item is INF_3, no matter what
			    // the later items hold.
			    setIndicadorSaida(getIndicadorSaida() || InfoAdicional.INF_3 == cin.getInfCdTp().getInfoAdicional());
			}
				
		}
			
	}
	
}
