/*
 * Holds one credit operation's record for a database code and ties it to its client evolution,
 * additional information, guarantees, stages and losses. The embedded composite key is the
 * database code plus the operation id. The client link reuses the DTB_CD column of that key
 * together with ECL_ID, so the operation and its client share one database code. The four child
 * lists are mapped by each child's eopEvolucaoOperacao property, which makes the child the owner
 * of its foreign key, so adding to a list here does not set that key. The client identification
 * and additional-info code are derived from getTipoConsultaEOP and the first element of the
 * matching list.
 */
package br.gov.eldara.scr2.negocio.entidade;

import br.gov.eldara.scr2.negocio.enums.IdentificacaoCliente;
import br.gov.eldara.scr2.negocio.enums.InfoAdicional;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;
import br.gov.eldara.scr2.negocio.enums.TipoCliente;
import br.gov.eldara.scr2.negocio.enums.TipoConsultaEOP;
import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Embedded;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * Entidade que representa {@link EopEvolucaoOperacao}. Mapeada para a tabela
 * EOP_EVOLUCAO_OPERACAO
 * 
 * @see AbstractEvolucaoOperacao
 */
@Entity
@Table(name = "EOP_EVOLUCAO_OPERACAO", schema = "SC2")
@org.hibernate.annotations.Table(appliesTo = "EOP_EVOLUCAO_OPERACAO", comment = "/NOME: evolução operação."
		+ "\n/FUNÇÃO: Tabela de evolução operação."
		+ "\n/TERMOS_RELACIONADOS: Log."
		+ "\n/EXEMPLOS: n/a." + "\n/FONTE:Sistema SCR2.")
@Inheritance(strategy = InheritanceType.TABLE_PER_CLASS)
public class EopEvolucaoOperacao extends AbstractEvolucaoOperacao<EopEvolucaoOperacaoPK>
		implements IOperacao {
	private static final long serialVersionUID = 1L;

	/**
	 * Read-only association: both join columns are neither inserted nor updated through it, so the
	 * stored ECL_ID comes from eclId below.
	 */
	private EclEvolucaoCliente evolucaoCliente;

	private List<InfInformacaoAdicional> informacoesAdicionais;

	private List<GarGarantiaCredito> garantiasCredito;

	/**
	 * Backs the writable ECL_ID column; setEvolucaoClienteEclId keeps it equal to the id of
	 * evolucaoCliente.
	 */
	private Long eclId;

	private SicInformacaoSicor informacaoSicor;

	private ContInstrumentosFinanceiros _ContInstrumentosFinanceiros;

	private ContInstrumentosFinanceirosRes4966 contInstrumentosFinanceirosRes4966;

	/**
	 * Every constructor creates these lists empty, so the adicionar methods can append without a
	 * null check.
	 */
	private List<EifEstagioInstrumentoFinanceiro> estagios;
	
	private List<PifPerdaInstrumentoFinanceiro> perdas;
	
	/**
	 * Construtor default.
	 */
	public EopEvolucaoOperacao() {
		this.pk = new EopEvolucaoOperacaoPK();
		this.informacoesAdicionais = new ArrayList<InfInformacaoAdicional>();
		this.garantiasCredito = new ArrayList<GarGarantiaCredito>();
		this.estagios = new ArrayList<EifEstagioInstrumentoFinanceiro>();
		this.perdas = new ArrayList<PifPerdaInstrumentoFinanceiro>();
	}

	public EopEvolucaoOperacao(EopEvolucaoOperacaoPK id,
			Integer eopCdDreId, Integer eopCdCnpj, String eopCdCliente,
			TipoCliente eopCdTpCliente, ModalidadeOperacao eopCdMod, String eopCdContr) {
		super(id, eopCdDreId, eopCdCnpj, eopCdCliente, eopCdTpCliente, eopCdMod, eopCdContr);
		// Falls back to an empty key when the caller passes null, so the key is not null right
		// after construction.
		this.pk = id != null ? id : new EopEvolucaoOperacaoPK();
		this.informacoesAdicionais = new ArrayList<InfInformacaoAdicional>();
		this.garantiasCredito = new ArrayList<GarGarantiaCredito>();
		this.estagios = new ArrayList<EifEstagioInstrumentoFinanceiro>();
		this.perdas = new ArrayList<PifPerdaInstrumentoFinanceiro>();
		this.informacaoSicor = null;

	}

	public EopEvolucaoOperacao(EclEvolucaoCliente evolucaoCliente) {
		this.pk = new EopEvolucaoOperacaoPK();
		this.informacoesAdicionais = new ArrayList<InfInformacaoAdicional>();
		this.garantiasCredito = new ArrayList<GarGarantiaCredito>();
		this.estagios = new ArrayList<EifEstagioInstrumentoFinanceiro>();
		this.perdas = new ArrayList<PifPerdaInstrumentoFinanceiro>();
		// Only the association is set here; ECL_ID stays null until setEvolucaoClienteEclId is
		// called, and that column is declared not nullable.
		this.evolucaoCliente = evolucaoCliente;
	}

	@Override
	@EmbeddedId
	public EopEvolucaoOperacaoPK getPk() {
		return super.getPk();
	}
	
	/**
	 * Transient because the database code is already persisted through the DTB_CD column of the
	 * embedded key; returns null when no key is set.
	 */
	@Override
	@Transient
	public CodigoDataBase getCodigoDatabase() {
		if(getPk() == null) {
			return null;
		}
		return getPk().getCodigoDatabase();
	}
	
	/**
	 * These private accessors are still read and written by the persistence provider, since the
	 * mapping annotations sit on getters and property access is used.
	 */
	@Column(name = "ECL_ID", nullable = false)
	private Long getEclId() {
		return this.eclId;
	}
	private void setEclId(Long eclId) {
		this.eclId = eclId;
	}
	@Override
	@ManyToOne
	@JoinColumns( { @JoinColumn(name = "DTB_CD", insertable = false, updatable = false),
					@JoinColumn(name = "ECL_ID", insertable = false, updatable = false) })
	public EclEvolucaoCliente getEvolucaoCliente() {
		return this.evolucaoCliente;
	}

	private void setEvolucaoCliente(EclEvolucaoCliente evolucaoCliente) {
		this.evolucaoCliente = evolucaoCliente;
	}
	
	/**
	 * @param evolucaoCliente
	 *            the evolucaoCliente to set
	 */
	public void setEvolucaoClienteEclId( EclEvolucaoCliente evolucaoCliente ) {
		// Sets the association and the ECL_ID value together so they cannot drift apart; a null
		// client clears both. A non-null client must already have a key, because its id is read
		// directly.
		setEvolucaoCliente(evolucaoCliente);
		if (evolucaoCliente == null) {
			setEclId(null);
		} else {
			setEclId(evolucaoCliente.getPk().getId());
		}}

	/**
	 * @return the informacoesAdicionais
	 */
	@Override
	@OneToMany( mappedBy = "eopEvolucaoOperacao" )
	public List<InfInformacaoAdicional> getInformacoesAdicionais() {
		return this.informacoesAdicionais;
	}

	/**
	 * @param informacoesAdicionais
	 *            the informacoesAdicionais to set
	 */
	public void setInformacoesAdicionais(
			List<InfInformacaoAdicional> informacoesAdicionais) {
		this.informacoesAdicionais = informacoesAdicionais;
	}

	/**
	 * Adiciona {@link InfInformacaoAdicional} a lista.
	 * 
	 * @param inf
	 *            a ser adicionada
	 */
	public void adicionarInformacaoAdicional(InfInformacaoAdicional inf) {
		getInformacoesAdicionais().add(inf);
		// The exit flag is sticky: once any added item has type INF_3 it becomes true, and later
		// additions never turn it back to false.
		setIndicadorSaida(getIndicadorSaida() || isInfoSaida(inf));
	}

	/**
	 * An item whose type is null does not count as marking an exit.
	 */
	private boolean isInfoSaida(InfInformacaoAdicional inf) {
		return inf.getInfCdTp() != null
				&& InfoAdicional.INF_3 == inf.getInfCdTp().getInfoAdicional();
	}

	/**
	 * Adiciona uma garantia desta operacao.
	 * 
	 * @param garantia
	 *            the garantia to set
	 */
	public void adicionarGarantia(GarGarantiaCredito garantia) {
		// Only appends to the in-memory list; the guarantee's own setEopEvolucaoOperacaoEopId is
		// what fills its EOP_ID column.
		this.garantiasCredito.add(garantia);
	}

	@Override
	@Transient
	public IdentificacaoCliente getIdentCli() {
		IdentificacaoCliente retorno = IdentificacaoCliente.ID_0;

		// Picks the source by query kind. EOP reads the nature, GAR reads the type of the first
		// guarantee, and INF reads the type of the first additional info; any other kind yields
		// ID_0. The GAR and INF branches expect at least one element in their list, since get(0)
		// throws on an empty list.
		if( TipoConsultaEOP.EOP.equals( this.getTipoConsultaEOP() ) ) {
			retorno = this.getNatureza().getIdentificaoCliente();
		}
		else if( TipoConsultaEOP.GAR.equals( this.getTipoConsultaEOP() ) ) {
			retorno = this.garantiasCredito.get( 0 ).getTipoGarantia().getIdentificaoCliente();
		}
		else if( TipoConsultaEOP.INF.equals( this.getTipoConsultaEOP() ) ) {
			retorno = this.getInformacoesAdicionais().get( 0 ).getInfCdTp().getIdentificaoCliente();
		}

		return retorno;
	}

	@Override
	@Transient
	public InfoAdicional getInfoAdicional() {
		InfoAdicional retorno = InfoAdicional.INF_0;

		// Only INF queries carry a code, taken from the first additional info, which must exist;
		// every other kind returns INF_0.
		if( TipoConsultaEOP.INF.equals( this.getTipoConsultaEOP() ) ) {
			retorno = this.informacoesAdicionais.get( 0 ).getInfCdTp().getInfoAdicional();
		}

		return retorno;
	}

	/**
	 * @return the garantiasCredito
	 */
	@Override
	@OneToMany( mappedBy = "eopEvolucaoOperacao" )
	public List<GarGarantiaCredito> getGarantiasCredito() {
		return this.garantiasCredito;
	}

	/**
	 * @param garantiasCredito
	 *            the garantiasCredito to set
	 */
	public void setGarantiasCredito(List<GarGarantiaCredito> garantiasCredito) {
		this.garantiasCredito = garantiasCredito;
	}

	/**
	 * @return the informacaoSicor
	 */
	@Embedded
	public SicInformacaoSicor getInformacaoSicor() {
		return this.informacaoSicor;
	}

	/**
	 * @param informacaoSicor
	 *            the informacaoSicor to set
	 */
	public void setInformacaoSicor(SicInformacaoSicor informacaoSicor) {
		this.informacaoSicor = informacaoSicor;
	}

	/**
	 * @return ContInstrumentosFinanceiros
	 */
	@Embedded
	public ContInstrumentosFinanceiros getContInstrumentosFinanceiros() {
		return this._ContInstrumentosFinanceiros;
	}

	/**
	 * @param value
	 *            the value of ContInstrumentosFinanceiros to set

	 */
	public void setContInstrumentosFinanceiros(
			ContInstrumentosFinanceiros value) {
		this._ContInstrumentosFinanceiros = value;
	}
	
	/**
	 * @return ContInstrumentosFinanceirosRes4966
	 */
	@Embedded
	public ContInstrumentosFinanceirosRes4966 getContInstrumentosFinanceirosRes4966() {
		return this.contInstrumentosFinanceirosRes4966;
	}

	/**
	 * @param value
	 *            the value of ContInstrumentosFinanceirosRes4966 to set

	 */
	public void setContInstrumentosFinanceirosRes4966(
			ContInstrumentosFinanceirosRes4966 value) {
		this.contInstrumentosFinanceirosRes4966 = value;
	}

	public void adicionarEstagio(EifEstagioInstrumentoFinanceiro eifEstagioInstrumentoFinanceiro) {
		// Like the other adicionar methods, this only updates the list; the foreign key is owned
		// by the stage through its mappedBy side.
		this.estagios.add(eifEstagioInstrumentoFinanceiro);		
	}

	@Override
	@OneToMany(mappedBy = "eopEvolucaoOperacao" )
	public List<EifEstagioInstrumentoFinanceiro> getEstagios() {
		return this.estagios;
	}
	
	public void setEstagios(List<EifEstagioInstrumentoFinanceiro> estagios) {
		this.estagios = estagios;
	}

	public void adicionarPerda(PifPerdaInstrumentoFinanceiro perda) {
		this.perdas.add(perda);
	}

	@Override
	@OneToMany(mappedBy = "eopEvolucaoOperacao" )
	public List<PifPerdaInstrumentoFinanceiro> getPerdas() {
		return this.perdas;
	}
	
	public void setPerdas(List<PifPerdaInstrumentoFinanceiro> perdas) {
		this.perdas = perdas;
	}
}
