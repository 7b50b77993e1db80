package br.gov.eldara.scr2.negocio.entidade;

import br.gov.eldara.scr2.excecao.ExcecaoHashOperacao;
import br.gov.eldara.scr2.excecao.ExcecaoInfraScr;
import br.gov.eldara.scr2.negocio.enums.CaracteristicaEspecial;
import br.gov.eldara.scr2.negocio.enums.ClassificacaoRisco;
import br.gov.eldara.scr2.negocio.enums.DesempenhoOperacao;
import br.gov.eldara.scr2.negocio.enums.FaixaValor;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;
import br.gov.eldara.scr2.negocio.enums.NaturezaOperacao;
import br.gov.eldara.scr2.negocio.enums.OperacaoPropria;
import br.gov.eldara.scr2.negocio.enums.OperacaoSomador;
import br.gov.eldara.scr2.negocio.enums.TipoAcaoCorrecaoParcial;
import br.gov.eldara.scr2.negocio.enums.TipoCliente;
import br.gov.eldara.scr2.negocio.enums.TipoConsultaEOP;
import br.gov.eldara.scr2.negocio.enums.TipoIndexador;
import br.gov.eldara.scr2.negocio.enums.TipoOrigemRecursos;
import br.gov.eldara.scr2.negocio.enums.TipoVariacaoCambial;
import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;
import br.gov.eldara.scr2.parsing.util.ValidarIPOCUtil;
import br.gov.eldara.scr2.util.HashUtil;
import br.gov.eldara.scr2.util.StringUtil;
import br.gov.eldara.scr2.util.UtilNumero;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.Embedded;
import javax.persistence.MappedSuperclass;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.apache.commons.lang.StringUtils;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;
import org.joda.time.LocalDate;

/**
 * Entidade que representa evolução operação.
 */
@SuppressWarnings("serial")
@Table(name = "EOP_EVOLUCAO_OPERACAO", schema = "SC2")
@org.hibernate.annotations.Table(appliesTo = "EOP_EVOLUCAO_OPERACAO",
                                 comment = "/NOME: evolução operação."
                                                 + '\n' + "/FUNÇÃO: Tabela de evolução operação."
                                                 + '\n' + "/TERMOS_RELACIONADOS: Log." + '\n'
                                                 + "/EXEMPLOS: n/a." + '\n' + "/FONTE:Sistema SCR2.")
@MappedSuperclass
public abstract class AbstractEvolucaoOperacao<PK extends Serializable> extends
    ObjetoPersistenteSemIdMapeado<PK> implements IRegraPercentagemProvisaoConstituidaPorClassificacao {
    
  private String metodApPE;

  @Transient
	public String getMetodApPE() {
		return metodApPE;
	}

	public void setMetodApPE(String metodApPE) {
		this.metodApPE = metodApPE;
	}
	
	/**
	 * Like metodApPE, this lives only in memory and is not stored in EOP_EVOLUCAO_OPERACAO.
	 */
	private String metodDifTJE;

	@Transient
	public String getMetodDifTJE() {
		return metodDifTJE;
	}

	public void setMetodDifTJE(String metodDifTJE) {
		this.metodDifTJE = metodDifTJE;
	}

	/** Código do último vencimento do fluxo de vencimentos. */
    public static final Integer ULTIMO_VENCIMENTO = 330;

    public static final int TAM_CAMPO_NATUREZA = 2;
    public static final int TAM_CAMPO_CLASSIFICACAO = 2;
    public static final int TAM_CAMPO_METODO_VALORACAO = 2;
    
    /**
     * Parameter name through which the custom enum types receive the enum class they convert.
     */
    private static final String ENUM_CLASS = "enumClass";
    private static final String CHARACTER_CUSTOM_ENUM_TYPE = 
        "br.gov.eldara.scr2.negocio.hibernate.type.CharacterCustomEnumType";
    private static final String NATUREZA_CUSTOM_ENUM_TYPE =
        "br.gov.eldara.scr2.negocio.hibernate.type.NaturezaCustomEnumType";

    /**
     * (long) Define valor do parâmetro serialVersionUID.
     */
    private static final long serialVersionUID = -7800161662824819630L;

    /**
     * Chave da entidade de evolução de outras operações.
     */
    private Long hashOperacao;

    /** Cnpj da Dependencia. */
    private Integer eopCdDreId;

    /** Cnpj da instituicao financeira. */
    private Integer cnpjIf;

    /** Codigo do cliente. */
    private String codigoCliente;

    /** Tipo do cliente definido pelo Bacen. */
    private TipoCliente tipoCliente;

    /** Modalidade da operacao definido pelo Bacen. */
    private ModalidadeOperacao modalidade;

    /** Codigo do contrato da operacao. */
    private String codigoContrato;

    /** Codigo da Natureza da operacao. */
    private NaturezaOperacao natureza;

    /** Codigo da classificacao dada para a operacao. */
    private ClassificacaoRisco classificacao;

    /**
     * Conta contabil declarada pela IF para determinada OP
     */
    private String contaCosif;
    
    /** Caracteristica especial da operacao. */
    private String caracteristicaEspecial;

    /** Origem dos recursos de operacoes de credito */
    private TipoOrigemRecursos origemRecursos;

    /** Indica variação cambial. */
    private TipoVariacaoCambial variacaoCambial;

    /** Codigo da operacao foi negativado devido alguma caracteristica. */
    private Boolean negativa = Boolean.FALSE;

    /**
     * Codigo do metodo de valoracao, preenchido onde exista instrumentos
     * derivativos ou operações contratadas em mercados de balcão organizados
     */
    private String metodoValoracao;

    /** CNPJ de detalhamento do cliente pessoa jurídica. */
    private String cnpjFilial;

    /**
     * Identificador da operação composto da concatenação dos seguintes campos: 
     * CNPJ: Cadastro Nacional da Pessoa Jurídica; 
     * CODCLI: Código atribuído ao cliente pela instituição;
     * TIPOCLI: Tipo de cliente; 
     * CODMOD: Código da modalidade; 
     * CODCONTR: Código do contrato.
     */
    private String ipoc;
    
    /**
     * Número de CEP(Código de Endereçamento Postal) original do logradouro ao 
     * qual está vinculado o IPOC.
     */
    private String cep;
    
    /**
     * Índice de correção monetária, quando houver.
     */
    private TipoIndexador indexador;

    /**
     * Dias em atraso do contrato.
     */
    private Integer diasAtraso;

    /**
     * Data em que a operação foi contratada.
     */
    private LocalDate dataContratacao;

    /**
     * Data de vencimento do contrato.
     */
    private LocalDate dataVencimento;

    /**
     * Percentual de correção monetária quando houver.
     */
    private BigDecimal percentualIndexador;

    /**
     * Taxa paga pelo cliente.
     */
    private BigDecimal taxaEfetiva;

    /**
     * Taxa média efetiva de juros de mercado.
     */
    private BigDecimal tjeo;

    /**
     * Fator de ponderação de risco.
     */
    private BigDecimal fatorPonderacaoRisco;

    /**
     * Valor atualizado da dívida a ser apresentado.
     */
    private BigDecimal valorContabil;

    /**
     * Valor do Custo Amortizado do crédito. Obrigatório para Operações  oneradas
     * pelo risco de crédito algrupadas em quaisquer uma das naturezas 2, 3,
     * 4, Q, R, S e 5.
     */
    private BigDecimal valorCustoAmortizado;

    /**
     * Valor desembolsado (liberado) para o cliente, relacionado à operação.
     */
    private BigDecimal valorContratado;

    /**
     * Valor da provisão constituída, referente a cada operação.
     */
    private BigDecimal provisaoConstituida;

    /**
     * Valor do saldo devedor apresentado em F-Bacen.
     */
    private BigDecimal saldoDevedor;

    /**
     * Lista de liminares de restrições associadas à operação.
     */
    private List<OreOperacaoRestricao> liminaresOperacao;

    /**
     * Distribuição a vencer do saldo devedor da operação atual ou acumulado.
     */
    private FluxoVencimento fluxoVencimento;

    /** Indica se a parte remessa e linha são da base atual ou da antiga. */
    private Boolean indicadorSaida = Boolean.FALSE;

    /** Numero da remessa do log original. */
    private int numeroRemessa;

    /** Identificacao da parte da remessa do Log Original. */
    private int numeroParteRemessa;

    /** Numero da linha do Log Original. */
    private int numeroLinha;

    /** Hash da Operacao Sha1Base64. */
    private transient String hashSha1Base64;

    /** Tipo de Consulta da EOP, se é via evolução do cliente ou normal. */
    private transient TipoConsultaEOP tipoConsulta;

    /**
     * Identifica a operacao como sendo SOMAR ou PROPAGAR
     */
    private OperacaoSomador operacaoSomador = OperacaoSomador.SOMAR;

    /**
     * Informação opcional. Data devencimento da próxima parcela. Deve ser 
     * informado somente para operações com fluxo irregular de pagamento.
     */
    private LocalDate dataProximaParcela;

    /**
     * Informação opcional. Valor da próxima parcela não vencida da parcela.
     * Deve ser informado somente para operações com fluxo irregular de pagamento.
     */
    private BigDecimal valorProximaParcela;

    /**
     * Informação opcional. Quantidade de parcelas de pagamento programadas 
     * sem exceder o intervalo de 330 dias.
     */
    private Integer quantidadeParcelas;

    /** Tipo da Acao da Correcao Parcial. */
    private TipoAcaoCorrecaoParcial tipoAcao;

    /** Eventos de Operacao Existente. */
    private EopEvolucaoOperacao evolucaoOperacaoExistente;

    /**
     * Informações adicionais referentes à operação de crédito prestadas pela 
     * instituição financeira.
     */
    private List<InfInformacaoAdicional> listaInfoAd = new ArrayList<InfInformacaoAdicional>();

    /** Garantias das Operações. */
    private List<GarGarantiaCredito> listaGarantias = new ArrayList<GarGarantiaCredito>();

    /** Perdas esperadas das operações. */
    private List<PifPerdaInstrumentoFinanceiro> listaPerdas = new ArrayList<PifPerdaInstrumentoFinanceiro>();

    /** Estágios das operações. */
    private List<EifEstagioInstrumentoFinanceiro> listaEstagios = new ArrayList<EifEstagioInstrumentoFinanceiro>();

    private long copId;

    /** Campo tp_fundos, obrigatório oupara preenchimento para Operações referenciadas 
     * 790 ou 721 ou oneradas pelo risco de câmbio e com exposição ao Risco de Crédito, 
     * algrupadas nas naturezas 2, 3, 4, Q, R, S e 5.
     */
    private Integer tpFundos;
    
    /**
     * Contrução padrão.
     */
    public AbstractEvolucaoOperacao() {
        // Leaves every field at its declared default: negativa and indicadorSaida are FALSE,
        // operacaoSomador is SOMAR, the four lists are empty and liminaresOperacao is null.
        super();
    }

    /**
     * Cria uma nova instância de EvolucaoOperacao utilizando os parâmetros
     * informados.
     * 
     * @param id PK
     * @param eopCdDreId Integer
     * @param eopCdCnpj Integer
     * @param eopCdCliente String
     * @param eopCdTpCliente TipoCliente
     * @param eopCdMod ModalidadeOperacao
     * @param eopCdContr String
     */
    // CHECKSTYLE IGNORE HiddenFieldCheck FOR 8 LINES
    public AbstractEvolucaoOperacao(final PK id, final Integer eopCdDreId, final Integer eopCdCnpj,
                                    final String eopCdCliente, final TipoCliente eopCdTpCliente,
                                    final ModalidadeOperacao eopCdMod,
                                    final String eopCdContr) {
        super();
        // Only the identifying columns are set. classificacao is also mapped as non-null and must
        // be filled before persisting.
        setPk(id);
        this.eopCdDreId = eopCdDreId;
        cnpjIf = eopCdCnpj;
        codigoCliente = eopCdCliente;
        tipoCliente = eopCdTpCliente;
        modalidade = eopCdMod;
        codigoContrato = eopCdContr;
    }

    /**
     * Obtém o valor do atributo hashOperacao.
     * 
     * @return Valor do atributo hashOperacao.
     */
    @Column(name = "EOP_CD_HASH_OPER")
    public Long getHashOperacao() {
        return hashOperacao;
    }

    /**
     * Metódo setter para atribuir hashOperacao.
     * 
     * @param hashOperacao Long: dados.
     */
    public void setHashOperacao(final Long hashOperacao) {
        this.hashOperacao = hashOperacao;
    }

    /**
     * Obtém o valor do atributo hashSha1Base64.
     * 
     * @return Valor do atributo hashSha1Base64.
     */
    @Transient
    public String getHashSha1Base64() {
        return hashSha1Base64;
    }

    /**
     * Metódo setter para atribuir hashSha1Base64.
     * 
     * @param hashOperacao String: dados.
     */
    private void setHashSha1Base64(final String hashOperacao) {
        // Called only from gerarChaveHash.
        hashSha1Base64 = hashOperacao;
    }

    /**
     * Obtém o valor do atributo eopCdDreId.
     * 
     * @return Valor do atributo eopCdDreId.
     */
    @Column(name = "DRE_ID", nullable = false)
    public Integer getEopCdDreId() {
        return eopCdDreId;
    }

    /**
     * Altera o valor do atributo eopCdDreId.
     *
     * @param eopCdDreId O novo eopCdDreId.
     */
    public void setEopCdDreId(final Integer eopCdDreId) {
        this.eopCdDreId = eopCdDreId;
    }

    /**
     * atribuir cnpjIf.
     * 
     * @return Integer: Cnpj if
     */
    @Column(name = "EOP_CD_CNPJ", nullable = false)
    public Integer getCnpjIf() {
        return cnpjIf;
    }

    /**
     * Modificar cnpjIf.
     * 
     * @param cnpjIf Integer: Cnpj if
     */
    public void setCnpjIf(final Integer cnpjIf) {
        this.cnpjIf = cnpjIf;
    }

    /**
     * atribuir codigoCliente.
     * 
     * @return String: Código cliente
     */
    @Column(name = "EOP_CD_CLIENTE", nullable = false, length = 14)
    public String getCodigoCliente() {
        return codigoCliente;
    }

    /**
     * Modificar codigoCliente.
     * 
     * @param eopCdCliente String: Código cliente a ser modificado
     */
    public void setCodigoCliente(final String eopCdCliente) {
        codigoCliente = eopCdCliente;
    }

    /**
     * atribuir tipoCliente.
     * 
     * @return TipoCliente: Tipo Cliente
     */
    @Type(type = CHARACTER_CUSTOM_ENUM_TYPE,
        parameters = @Parameter(name = ENUM_CLASS,
                                value = "br.gov.eldara.scr2.negocio.enums.TipoCliente"))
    @Column(name = "EOP_CD_TP_CLIENTE", nullable = false, length = 1)
    public TipoCliente getTipoCliente() {
        return tipoCliente;
    }

    /**
     * atribuir tipoCliente.
     * 
     * @param eopCdTpCliente TipoCliente: tipo Cliente
     */
    public void setTipoCliente(final TipoCliente eopCdTpCliente) {
        tipoCliente = eopCdTpCliente;
    }

    /**
     * Atribuir modalidade.
     * 
     * @return ModalidadeOperacao: Modalidade Operacao
     */
    @Type(type = CHARACTER_CUSTOM_ENUM_TYPE,
        parameters = @Parameter(name = ENUM_CLASS,
                                value = "br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao"))
    @Column(name = "EOP_CD_MOD", nullable = false, length = 4)
    public ModalidadeOperacao getModalidade() {
        return modalidade;
    }

    /**
     * Modificar Modalidade da operacao.
     * 
     * @param modalidade ModalidadeOperacao: modalidade
     */
    public void setModalidade(final ModalidadeOperacao modalidade) {
        this.modalidade = modalidade;
    }

    /**
     * atribuir codigoContrato.
     * 
     * @return String: Código Contrato
     */
    @Column(name = "EOP_CD_CONTR", nullable = false, length = 40)
    public String getCodigoContrato() {
        return codigoContrato;
    }

    /**
     * Modificar codigoContrato.
     * 
     * @param codigoContrato String: Código Contrato
     */
    public void setCodigoContrato(final String codigoContrato) {
        this.codigoContrato = codigoContrato;
    }

    /**
     * atribuir natureza.
     * 
     * @return NaturezaOperacao: Natureza Operacao
     */
    @Type(type = NATUREZA_CUSTOM_ENUM_TYPE,
        parameters = @Parameter(name = ENUM_CLASS,
                                value = "br.gov.eldara.scr2.negocio.enums.NaturezaOperacao"))
    @Column(name = "EOP_CD_NAT", length = TAM_CAMPO_NATUREZA)
    public NaturezaOperacao getNatureza() {
        return natureza;
    }

    /**
     * Modificar natureza.
     * 
     * @param natureza NaturezaOperacao: Natureza Operação
     */
    public void setNatureza(final NaturezaOperacao natureza) {
        this.natureza = natureza;
    }

    /**
     * atribuir classificacao.
     * 
     * @return ClassificacaoRisco: Classificacao
     */
    @Override
    @Type(type = CHARACTER_CUSTOM_ENUM_TYPE,
        parameters = @Parameter(name = ENUM_CLASS,
                                value = "br.gov.eldara.scr2.negocio.enums.ClassificacaoRisco"))
    @Column(name = "EOP_CD_CLASS", nullable = false, length = TAM_CAMPO_CLASSIFICACAO)
    public ClassificacaoRisco getClassificacao() {
        return classificacao;
    }

    /**
     * Modificar classificacao.
     * 
     * @param classificacao ClassificacaoRisco: Classificação
     */
    public void setClassificacao(final ClassificacaoRisco classificacao) {
        this.classificacao = classificacao;
    }

    /**
     * atribuir contaCosif.
     * 
     * @return String: Conta Cosif 
     */
    @Column(name = "EOP_CD_CONTA_COSIF", length = 255)
    public String getContaCosif() {
        return contaCosif;
    }

    /**
     * Modificar contaCosif.
     * 
     * @param contaCosif String: Conta Cosif
     */
    public void setContaCosif(final String contaCosif) {
        this.contaCosif = contaCosif;
    }

    /**
     * atribuir caracteristicaEspecial.
     * 
     * @return String: Caracteristica Especial
     */
    @Column(name = "EOP_CD_CARAC_ESP", length = 40)
    public String getCaracteristicaEspecial() {
        return caracteristicaEspecial;
    }

    /**
     * Atribui valor de "CaracteristicaEspecial".
     * 
     * @return Caracteristica especial.
     */
    @Transient
    public String getCaracteristicaEspecialTrim() {
        // The column holds up to 40 characters. All comparisons use this trimmed copy, while the
        // stored value stays untouched.
        String retorno = caracteristicaEspecial;
        if (retorno != null) {
            retorno = retorno.trim();
        }
        return retorno;
    }

    /**
     * Modificar caracteristicaEspecial.
     * 
     * @param caracteristicaEspecial String: Caracteristica Especial
     */
    public void setCaracteristicaEspecial(final String caracteristicaEspecial) {
        this.caracteristicaEspecial = caracteristicaEspecial;
    }

    /**
     * atribuir origemRecursos.
     * 
     * @return TipoOrigemRecursos: Origem Recursos
     */
    @Type(type = CHARACTER_CUSTOM_ENUM_TYPE,
        parameters = @Parameter(name = ENUM_CLASS,
                                value = "br.gov.eldara.scr2.negocio.enums.TipoOrigemRecursos"))
    @Column(name = "EOP_CD_ORIGEM_REC", length = 4)
    public TipoOrigemRecursos getOrigemRecursos() {
        return origemRecursos;
    }

    /**
     * Modificar origemRecursos.
     * 
     * @param origemRecursos TipoOrigemRecursos: Origem Recursos
     */
    public void setOrigemRecursos(final TipoOrigemRecursos origemRecursos) {

        // null is accepted and clears the field. A non-null origin that is not valid for an
        // operation throws ExcecaoInfraScr and leaves the field unchanged.
        if ((origemRecursos != null) && !origemRecursos.isOperacao()) {
            throw new ExcecaoInfraScr(String.format("Origem de recursos '%s' não"
                                                            + " pode ser associada a uma operação.",
                                                    origemRecursos.getDescricao()));
        }

        this.origemRecursos = origemRecursos;
    }

    /**
     * Indica variação cambial.
     * 
     * @return TipoVariacaoCambial: Variação Cambial
     */
    @Type(type = CHARACTER_CUSTOM_ENUM_TYPE,
        parameters = @Parameter(name = ENUM_CLASS,
                                value = "br.gov.eldara.scr2.negocio.enums.TipoVariacaoCambial"))
    @Column(name = "EOP_CD_VAR_CAMB", length = 3)
    public TipoVariacaoCambial getVariacaoCambial() {
        return variacaoCambial;
    }

    /**
     * Indica variação cambial.
     * 
     * @param variacaoCambial TipoVariacaoCambial: Variação cambial
     */
    public void setVariacaoCambial(final TipoVariacaoCambial variacaoCambial) {
        this.variacaoCambial = variacaoCambial;
    }

    /**
     * Indica informações negativadas.
     * 
     * @return Boolean: Negativa
     */
    @Type(type = "br.gov.eldara.scr2.negocio.hibernate.type.SimNaoType")
    @Column(name = "EOP_IB_INFO_NEG", length = 1)
    public Boolean getNegativa() {
        // Stored through SimNaoType. It defaults to FALSE and is overwritten by
        // atualizarMarcacaoInfoNegativa.
        return negativa;
    }

    /**
     * Indica informações negativada.
     * 
     * @param negativa Boolean: Negativa
     */
    public void setNegativa(final Boolean negativa) {
        this.negativa = negativa;
    }

    /**
     * atribuir metodoValoracao.
     * 
     * @return String: Método Valoracao
     */
    @Column(name = "EOP_CD_MET_VALORACAO", length = TAM_CAMPO_METODO_VALORACAO)
    public String getMetodoValoracao() {
        return metodoValoracao;
    }

    /**
     * Modificar metodoValoracao.
     * 
     * @param metodoValoracao String: Método Valoracao
     */
    public void setMetodoValoracao(final String metodoValoracao) {
        this.metodoValoracao = metodoValoracao;
    }

    /**
     * Obtém o valor do atributo cnpjFilial.
     * 
     * @return Valor do atributo cnpjFilial.
     */
    @Column(name = "EOP_CD_DET_CLI_PJ", length = 14)
    public String getCnpjFilial() {
        return cnpjFilial;
    }

    /**
     * Altera o valor do atributo cnpjFilial.
     * 
     * @param cnpjFilial O novo cnpjFilial.
     */
    public void setCnpjFilial(final String cnpjFilial) {
        this.cnpjFilial = cnpjFilial;
    }

    /**
     * Devolver identificador da operacao.
     * 
     * @return Identificador da operacao
     */
    @Column(name = "EOP_CD_IPOC", length = 67)
    public String getIpoc() {
        return ipoc;
    }

    /**
     * Modificar identificador da operacao.
     * 
     * @param value String: IPOC
     */
    public void setIpoc(final String value) {
        ipoc = value;
    }

    /**
     * Devolver Número de CEP.
     * 
     * @return String: CEP
     */
    @Column(name = "EOP_CD_CEP")
    public String getCep() {
        return cep;
    }

    /**
     * Modificar número de CEP.
     * 
     * @param cep String: CEP
     */
    public void setCep(final String cep) {
        this.cep = cep;
    }

    /**
     * Devolver dados do índice de correção.
     * 
     * @return TipoIndexador: Indexador
     */
    @Type(type = CHARACTER_CUSTOM_ENUM_TYPE,
        parameters = @Parameter(name = ENUM_CLASS,
                                value = "br.gov.eldara.scr2.negocio.enums.TipoIndexador"))
    @Column(name = "EOP_CD_INDX", length = 2)
    public TipoIndexador getIndexador() {
        return indexador;
    }

    /**
     * Modificar dados sobre o índice de correção, quando houver.
     * 
     * @param indexador TipoIndexador: índice de correção
     */
    public void setIndexador(final TipoIndexador indexador) {
        this.indexador = indexador;
    }

    /**
     * Devolver valor de dias em atraso do contrato.
     * 
     * @return Integer: diasAtraso
     */
    @Column(name = "EOP_QT_DIAS_ATRASO")
    public Integer getDiasAtraso() {
        return diasAtraso;
    }

    /**
     * Modificar diasAtraso.
     * 
     * @param diasAtraso Integer: Dias de Atraso
     */
    public void setDiasAtraso(final Integer diasAtraso) {
        this.diasAtraso = diasAtraso;
    }

    /**
     * Devolver data de contratação da operação.
     * 
     * @return LocalDate: Data Contratação.
     */
    @Column(name = "EOP_DT_CONTR")
    public LocalDate getDataContratacao() {
        // Both paths return the stored value, so null comes back as null.
        LocalDate retorno = null;
        if (dataContratacao != null) {
            retorno = dataContratacao;
        }
        return retorno;
    }

    /**
     * Modificar data de contratação.
     * 
     * @param dataContratacao Localdate: Data Contratação
     */
    public void setDataContratacao(final LocalDate dataContratacao) {
        // Both branches store the argument as given, including null.
        if (dataContratacao == null) {
            this.dataContratacao = null;
        }
        else {
            this.dataContratacao = dataContratacao;
        }
    }

    /**
     * Devolver data de vencimento do contrato.
     * 
     * @return LocalDate: Data Vencimento
     */
    @Column(name = "EOP_DT_VENC")
    public LocalDate getDataVencimento() {
        // Both paths return the stored value, so null comes back as null.
        LocalDate retorno = null;
        if (dataVencimento != null) {
            retorno = dataVencimento;
        }
        return retorno;
    }

    /**
     * Modificar data de vencimento.
     * 
     * @param dataVencimento LocalDate: Data Vencimento
     */
    public void setDataVencimento(final LocalDate dataVencimento) {
        // Both branches store the argument as given, including null.
        if (dataVencimento == null) {
            this.dataVencimento = null;
        }
        else {
            this.dataVencimento = dataVencimento;
        }
    }

    /**
     * Devolver percentual de correção monetaria.
     * 
     * @return BigDecimal: percentual Indexador
     */
    @Column(name = "EOP_PC_INDX", precision = 11, scale = 7)
    public BigDecimal getPercentualIndexador() {
        return percentualIndexador;
    }

    /**
     * Modificar vpercentual indexador.
     * 
     * @param percentualIndexador BigDecimal: Percentual Indexador
     */
    public void setPercentualIndexador(final BigDecimal percentualIndexador) {
        this.percentualIndexador = percentualIndexador;
    }

    /**
     * Devolver taxa efetiva.
     * 
     * @return BigDecimal: Taxa Cliente
     */
    @Column(name = "EOP_PC_TAX_EFT", precision = 11, scale = 7)
    public BigDecimal getTaxaEfetiva() {
        return taxaEfetiva;
    }

    /**
     * Modificar a taxa efetiva do cliente.
     * 
     * @param taxaEfetiva BigDecimal: Taxa Efetiva do Cliente
     */
    public void setTaxaEfetiva(final BigDecimal taxaEfetiva) {
        this.taxaEfetiva = taxaEfetiva;
    }

    /**
     * Devolver valor tjeo.
     * 
     * @return BigDecimal: TJEO
     */
    @Column(name = "EOP_PC_TJEO", precision = 11, scale = 7)
    public BigDecimal getTjeo() {
        return tjeo;
    }

    /**
     * Modificar tjeo.
     * 
     * @param tjeo BigDecimal: TJEO
     */
    public void setTjeo(final BigDecimal tjeo) {
        this.tjeo = tjeo;
    }

    /**
     * (BigDecimal) Retorna o valor de fatorPonderacaoRisco.
     * 
     * @return the fatorPonderacaoRisco
     */
    @Column(name = "EOP_PC_FATOR_POND_RISCO", precision = 11, scale = 7)
    public BigDecimal getFatorPonderacaoRisco() {
        return fatorPonderacaoRisco;
    }

    /**
     * (void) Atribui valor de "fatorPonderacaoRisco".
     * 
     * @param fatorPonderacaoRisco the fatorPonderacaoRisco to set
     */
    public void setFatorPonderacaoRisco(BigDecimal fatorPonderacaoRisco) {
        this.fatorPonderacaoRisco = fatorPonderacaoRisco;
    }

    /**
     * Devolver Valor Contábil.
     * 
     * @return BigDecimal: Valor Contábil
     */
    @Column(name = "EOP_VL_CONTABIL")
    public BigDecimal getValorContabil() {
        return valorContabil;
    }

    /**
     * Modificar valor contábil.
     * 
     * @param valorContabil BigDecimal: Valor Contábil
     */
    public void setValorContabil(final BigDecimal valorContabil) {
        this.valorContabil = valorContabil;
    }

    /**
     * (BigDecimal) Retorna o valor de valorCustoAmortizado.
     * 
     * @return the valorCustoAmortizado
     */
    @Column(name = "EOP_VL_CUSTO_AMORT")
    public BigDecimal getValorCustoAmortizado() {
        return valorCustoAmortizado;
    }

    /**
     * (void) Atribui valor de "valorCustoAmortizado".
     *
     * @param valorCustoAmortizado the valorCustoAmortizado to set
     */
    public void setValorCustoAmortizado(BigDecimal valorCustoAmortizado) {
        this.valorCustoAmortizado = valorCustoAmortizado;
    }

    /**
     * Devolver valor contratado.
     * 
     * @return BigDecimal: Valor Contratado
     */
    @Column(name = "EOP_VL_CONTRATADO")
    public BigDecimal getValorContratado() {
        return valorContratado;
    }

    /**
     * Modificar valor contratado.
     * 
     * @param valorContratado BigDecimal: Valor Contratado
     */
    public void setValorContratado(final BigDecimal valorContratado) {
        this.valorContratado = valorContratado;
    }

    /**
     * Devolver provisão constituída para a operação.
     * 
     * @return BigDecimal: Provisão Constituída
     */
    @Override
    @Column(name = "EOP_VL_PROV_CONSTT")
    public BigDecimal getProvisaoConstituida() {
        return provisaoConstituida;
    }

    /**
     * Modificar provisão constituída.
     * 
     * @param provisaoConstituida BigDecimal: Provisão Constituída
     */
    public void setProvisaoConstituida(final BigDecimal provisaoConstituida) {
        this.provisaoConstituida = provisaoConstituida;
    }

    /**
     * Devolver saldo devedor.
     * 
     * @return BigDecimal: Saldo Devedor
     */
    @Column(name = "EOP_VL_SALDO_DEVEDOR")
    public BigDecimal getSaldoDevedor() {
        return saldoDevedor;
    }

    /**
     * Modificar saldoDevedor.
     * 
     * @param saldoDevedor BigDecimal: Saldo Devedor
     */
    public void setSaldoDevedor(final BigDecimal saldoDevedor) {
        this.saldoDevedor = saldoDevedor;
    }

    /**
     * Indica registro de força 12.
     * 
     * @return Boolean: Indicador Saida
     */
    @Type(type = "br.gov.eldara.scr2.negocio.hibernate.type.SimNaoType")
    @Column(name = "EOP_IB_SAIDA")
    public Boolean getIndicadorSaida() {
        // Stored through SimNaoType. It defaults to FALSE, but null can be set.
        return indicadorSaida;
    }

    /**
     * Indicar registro de força 12.
     * 
     * @param indicadorSaida Boolean: Indicador Saida
     */
    public void setIndicadorSaida(final Boolean indicadorSaida) {
        this.indicadorSaida = indicadorSaida;
    }

    /**
     * Devolver dados sobre a distribuição a vencer.
     * 
     * @return FluxoVencimento: Fluxo de Vencimento
     */
    @Override
    @Embedded
    @AttributeOverrides(value = {
        @AttributeOverride(name = "venc20",
                           column = @Column(name = "EOP_VL_VENC_20")),
        @AttributeOverride(name = "venc40",
                           column = @Column(name = "EOP_VL_VENC_40")),
        @AttributeOverride(name = "venc60",
                           column = @Column(name = "EOP_VL_VENC_60")),
        @AttributeOverride(name = "venc80",
                           column = @Column(name = "EOP_VL_VENC_80")),
        @AttributeOverride(name = "venc110",
                           column = @Column(name = "EOP_VL_VENC_110")),
        @AttributeOverride(name = "venc120",
                           column = @Column(name = "EOP_VL_VENC_120")),
        @AttributeOverride(name = "venc130",
                           column = @Column(name = "EOP_VL_VENC_130")),
        @AttributeOverride(name = "venc140",
                           column = @Column(name = "EOP_VL_VENC_140")),
        @AttributeOverride(name = "venc150",
                           column = @Column(name = "EOP_VL_VENC_150")),
        @AttributeOverride(name = "venc160",
                           column = @Column(name = "EOP_VL_VENC_160")),
        @AttributeOverride(name = "venc165",
                           column = @Column(name = "EOP_VL_VENC_165")),
        @AttributeOverride(name = "venc170",
                           column = @Column(name = "EOP_VL_VENC_170")),
        @AttributeOverride(name = "venc175",
                           column = @Column(name = "EOP_VL_VENC_175")),
        @AttributeOverride(name = "venc180",
                           column = @Column(name = "EOP_VL_VENC_180")),
        @AttributeOverride(name = "venc190",
                           column = @Column(name = "EOP_VL_VENC_190")),
        @AttributeOverride(name = "venc199",
                           column = @Column(name = "EOP_VL_VENC_199")),
        @AttributeOverride(name = "venc205",
                           column = @Column(name = "EOP_VL_VENC_205")),
        @AttributeOverride(name = "venc210",
                           column = @Column(name = "EOP_VL_VENC_210")),
        @AttributeOverride(name = "venc220",
                           column = @Column(name = "EOP_VL_VENC_220")),
        @AttributeOverride(name = "venc230",
                           column = @Column(name = "EOP_VL_VENC_230")),
        @AttributeOverride(name = "venc240",
                           column = @Column(name = "EOP_VL_VENC_240")),
        @AttributeOverride(name = "venc245",
                           column = @Column(name = "EOP_VL_VENC_245")),
        @AttributeOverride(name = "venc250",
                           column = @Column(name = "EOP_VL_VENC_250")),
        @AttributeOverride(name = "venc255",
                           column = @Column(name = "EOP_VL_VENC_255")),
        @AttributeOverride(name = "venc260",
                           column = @Column(name = "EOP_VL_VENC_260")),
        @AttributeOverride(name = "venc270",
                           column = @Column(name = "EOP_VL_VENC_270")),
        @AttributeOverride(name = "venc280",
                           column = @Column(name = "EOP_VL_VENC_280")),
        @AttributeOverride(name = "venc290",
                           column = @Column(name = "EOP_VL_VENC_290")),
        @AttributeOverride(name = "venc310",
                           column = @Column(name = "EOP_VL_VENC_310")),
        @AttributeOverride(name = "venc320",
                           column = @Column(name = "EOP_VL_VENC_320")),
        @AttributeOverride(name = "venc330",
                           column = @Column(name = "EOP_VL_VENC_330")) })
    public FluxoVencimento getFluxoVencimento() {
        // Each FluxoVencimento bucket maps to its own EOP_VL_VENC_nnn column. The codes are not
        // contiguous (165, 175, 199, 205 and so on), and the last one, 330, equals
        // ULTIMO_VENCIMENTO.
        return fluxoVencimento;
    }

    /**
     * Modificar dados sobre o fluxo de vencimento.
     * 
     * @param fluxoVencimento FluxoVencimento: Fluxo Vencimento
     */
    public void setFluxoVencimento(final FluxoVencimento fluxoVencimento) {
        this.fluxoVencimento = fluxoVencimento;
    }

    /**
     * Metódo que retorna se possui moeda estrageira vinculada.
     * 
     * @return Vinculo moeda.
     */
    @Transient
    public boolean isVincMoedaEstrangeira() {
        // false when there is no exchange variation, when its code is blank after trimming, or
        // when it is REAL_790.
        return getVariacaoCambial() != null
               && !"".equals(getVariacaoCambial().getCodigo().trim())
               && !TipoVariacaoCambial.REAL_790.equals(getVariacaoCambial());
    }

    /**
     * Vínculo em moeda estrangeira.
     * 
     * @return Vincular moeda estrangeira.
     */
    @Transient
    public Character getVincMoedaEstrangeira() {
        // The same rule as isVincMoedaEstrangeira, rendered as 'S' or 'N'.
        return isVincMoedaEstrangeira() ? 'S' : 'N';
    }

    /**
     * Gerar a chave hash baseada em campos da operação.
     * 
     * @param dataBase {@link CodigoDataBase}
     */
    public void gerarChaveHash(final CodigoDataBase dataBase) {
        // Calls on the same instance run one at a time. Each call therefore assigns the two hash
        // fields as a pair.
        synchronized (this) {
            CodigoDataBase dataBase202011 = new CodigoDataBase(202011);
            // Both hashes are rebuilt only in two cases: the data-base comes before 202011
            // (compareTo returns 1 when 202011 is the greater code), or the IPOC passes
            // validation. In any other case both hash fields keep their earlier values, which on a
            // new instance means null.
            if (dataBase202011.compareTo(dataBase) == 1
                    || ValidarIPOCUtil.isIpocValido(this)) {
                // The 64-bit hash and the SHA-1/Base64 hash take the same seven arguments in the
                // same order. If one argument list changes without the other, the two hashes stop
                // describing the same key.
                setHashOperacao(new HashUtil()
                        .gerarChaveHashOperacao(getCnpjIf(),
                                                getCodigoCliente(),
                                                getTipoCliente(),
                                                getModalidade(),
                                                getCodigoContrato(),
                                                dataBase, getIpoc()));
                // setHashSha1Base64 is private and is called only here. The field is transient, so
                // after serialization it is empty until this method runs again.
                setHashSha1Base64(new HashUtil()
                        .gerarChaveHashSha1Base64Operacao(getCnpjIf(),
                                                          getCodigoCliente(),
                                                          getTipoCliente(),
                                                          getModalidade(),
                                                          getCodigoContrato(),
                                                          dataBase, getIpoc()));
            }
        }
    }

    /**
     * Indica se a operação possui a característica especial 11.
     * 
     * @return Valor do atributo caracteristica especial.
     */
    @Transient
    public Boolean isCaracteristicaEspecial11() {
        // Boxes the primitive result, so the return value is never null.
        return isCaracteristicaEspecial(CaracteristicaEspecial.CARACTERISTICA_ESPECIAL_11);
    }

    /**
     * Atualiza a marcação de informação negativa das operações.
     */
    public void atualizarMarcacaoInfoNegativa() {
        // Overwrites any earlier value. The result is TRUE exactly when special characteristic 11
        // is present, and never null.
        setNegativa(isCaracteristicaEspecial11());
    }

    /**
     * Verifica fluxo de vencimentos nulos.
     * 
     * @param min Intervalo mínimo
     * @param max Intervalo máximo
     * @return {@code true} se o bucket estiver em um intervalo de códigos de vencimentos nulos
     *         (MIN ou MAX)
     */
    @Transient
    public boolean verificarVencsNulosInterv(final Integer min, final Integer max) {
        // getFluxoVencimento() must be non-null.
        return getFluxoVencimento().isVencsNulosInterv(min, max);
    }

    /**
     * Preenche o campo Desempenho.
     * 
     * @return Desempenho de opção.
     */
    @Transient
    public DesempenhoOperacao getDesempenho() {
        return getDesempenho(getFluxoVencimento());
    }

    /**
     * Preenche o campo Desempenho.
     * 
     * @param fluxoVencimento Fluxo vencimento.
     * @return Desempenho de opção.
     */
    @Transient
    public static DesempenhoOperacao getDesempenho(final FluxoVencimento fluxoVencimento) {

        // The performance band depends only on the largest maturity code that is not null. For
        // example, 205 gives 01, 210 gives 02, 235 gives 04, 300 gives 05 and 310 gives 06.
        // fluxoVencimento must be non-null.
        int ultimoVencimento = fluxoVencimento.getMaiorCodigoVencimentoNaoNulo();

        // The test is strictly greater, so a last code of exactly 300 falls into band 05, not 06.
        if (ultimoVencimento > 300) {
            return DesempenhoOperacao.DESEMPENHO_OPERACAO_06;
        }
        else if (ultimoVencimento >= 240) {
            return DesempenhoOperacao.DESEMPENHO_OPERACAO_05;
        }
        else if (ultimoVencimento >= 230) {
            return DesempenhoOperacao.DESEMPENHO_OPERACAO_04;
        }
        else if (ultimoVencimento >= 220) {
            return DesempenhoOperacao.DESEMPENHO_OPERACAO_03;
        }
        else if (ultimoVencimento >= 210) {
            return DesempenhoOperacao.DESEMPENHO_OPERACAO_02;
        }

        return DesempenhoOperacao.DESEMPENHO_OPERACAO_01;
    }

    /**
     * Preenche o Fato Valor.
     * 
     * @return FaixaValor.
     */
    @Transient
    public FaixaValor getFaixaValor() {
        // getFluxoVencimento() must be non-null. A null total inside it is handled by the static
        // overload.
        return (getFaixaValor(getFluxoVencimento().getValorTotal()));
    }

    /**
     * Preenche o Fato Valor Total Fluxo de Vencimento.
     * 
     * @param valorTotal Valor Total de Fluxo de Vencimentos.
     * @return Código da Faixa de Valor.
     */
    @Transient
    public static FaixaValor getFaixaValor(final BigDecimal valorTotal) {

        // A null total counts as the lowest band. BigDecimal.compareTo ignores scale, so 100.00
        // and 100 compare equal. Each constant is the exclusive upper bound of its band: a total
        // exactly equal to BIGDEC_500 already lands in ENTRE_500_E_999.
        if ((valorTotal == null) || (valorTotal.compareTo(UtilNumero.BIGDEC_100) == -1)) {
            return FaixaValor.ATE_99;
        }
        else if (valorTotal.compareTo(UtilNumero.BIGDEC_500) == -1) {
            return FaixaValor.ENTRE_100_E_499;
        }
        else if (valorTotal.compareTo(UtilNumero.BIGDEC_1000) == -1) {
            return FaixaValor.ENTRE_500_E_999;
        }
        else if (valorTotal.compareTo(UtilNumero.BIGDEC_5000) == -1) {
            return FaixaValor.ENTRE_1000_E_4999;
        }

        return FaixaValor.ACIMA_DE_5000;
    }

    /**
     * Obtém localização (UF) de acordo com o CEP.
     * 
     * <p>
     * Não está sendo considerado na composição do hash de operação.
     * </p>
     * 
     * @return String com localização da operação.
     */
    @Transient
    public String getLocalizacao() {
        String retorno = null;

        if (cep != null) {
            try {
                // Only the first three characters are read. A CEP shorter than three characters
                // throws IndexOutOfBoundsException, and a non-digit prefix throws
                // NumberFormatException; both end as null. For example, "01310-100" gives 13,
                // which is SP, and "70040-000" gives 700, which is DF.
                int valor = Integer.parseInt(cep.substring(0, 3));

                // Prefixes with no branch, such as 0 to 9 or 789, leave the result null.
                // Integer.parseInt accepts a leading sign, so "-12" gives -12, which is unmapped.
                if ((valor >= 10) && (valor <= 199)) {
                    retorno = "SP";
                }
                else if ((valor >= 200) && (valor <= 289)) {
                    retorno = "RJ";
                }
                else if ((valor >= 290) && (valor <= 299)) {
                    retorno = "ES";
                }
                else if ((valor >= 300) && (valor <= 399)) {
                    retorno = "MG";
                }
                else if ((valor >= 400) && (valor <= 489)) {
                    retorno = "BA";
                }
                else if ((valor >= 490) && (valor <= 499)) {
                    retorno = "SE";
                }
                else if ((valor >= 500) && (valor <= 569)) {
                    retorno = "PE";
                }
                else if ((valor >= 570) && (valor <= 579)) {
                    retorno = "AL";
                }
                else if ((valor >= 580) && (valor <= 589)) {
                    retorno = "PB";
                }
                else if ((valor >= 590) && (valor <= 599)) {
                    retorno = "RN";
                }
                else if ((valor >= 600) && (valor <= 639)) {
                    retorno = "CE";
                }
                else if ((valor >= 640) && (valor <= 649)) {
                    retorno = "PI";
                }
                else if ((valor >= 650) && (valor <= 659)) {
                    retorno = "MA";
                }
                else if ((valor >= 660) && (valor <= 688)) {
                    retorno = "PA";
                }
                else if (valor == 689) {
                    retorno = "AP";
                }
                else if (((valor >= 690) && (valor <= 692))
                        || ((valor >= 694) && (valor <= 698))) {
                    retorno = "AM";
                }
                else if (valor == 693) {
                    retorno = "RR";
                }
                else if (valor == 699) {
                    retorno = "AC";
                }
                else if (((valor >= 700) && (valor <= 727))
                        || ((valor >= 730) && (valor <= 736))) {
                    retorno = "DF";
                }
                else if ((((valor >= 728) && (valor <= 729))
                        || ((valor >= 737) && (valor <= 767)))) {
                    retorno = "GO";
                }
                else if ((valor >= 768) && (valor <= 769)) {
                    retorno = "RO";
                }
                else if ((valor >= 770) && (valor <= 779)) {
                    retorno = "TO";
                }
                else if ((valor >= 780) && (valor <= 788)) {
                    retorno = "MT";
                }
                else if ((valor >= 790) && (valor <= 799)) {
                    retorno = "MS";
                }
                else if ((valor >= 800) && (valor <= 879)) {
                    retorno = "PR";
                }
                else if ((valor >= 880) && (valor <= 899)) {
                    retorno = "SC";
                }
                else if ((valor >= 900) && (valor <= 999)) {
                    retorno = "RS";
                }
            }
            catch (NumberFormatException lve) {
                retorno = null;
            }
            catch (IndexOutOfBoundsException iobe) {
                retorno = null;
            }
        }
        return retorno;
    }

    /**
     * Retorna o agregado da caracterísica especial.
     * 
     * @return String.
     */
    @Transient
    public String getCaracteristicaEspecialAgregado() {
        // Looks up the aggregate from the trimmed characteristic. The result is null when no
        // aggregate matches.
        final CaracteristicaEspecial caracteristica = CaracteristicaEspecial
            .getAgregado(getCaracteristicaEspecialTrim());
        String retorno = null;
        if (caracteristica != null) {
            retorno = caracteristica.getCodigo();
        }
        return retorno;
    }

    /**
     * Verifica se a operação possui a característica especial informada.
     * 
     * @param caracteristica CaracteristicaEspecial.
     * @return Valor do tipo boolean
     */
    @Transient
    public boolean isCaracteristicaEspecial(final CaracteristicaEspecial caracteristica) {
        // Compares against the trimmed value, so padding in the 40-character column does not
        // prevent a match.
        return CaracteristicaEspecial.isContemCaracteristicaEspecial(caracteristica,
                                                                     getCaracteristicaEspecialTrim());
    }

    /**
     * Obtém o valor do atributo numeroRemessa.
     * 
     * @return Valor do atributo numeroRemessa.
     */
    @Transient
    public int getNumeroRemessa() {
        // This and the other log-position getters are @Transient primitives, so they start at 0
        // and are not stored.
        return numeroRemessa;
    }

    /**
     * Altera o valor do atributo numeroRemessa.
     * 
     * @param numeroRemessa O novo numeroRemessa.
     */
    public void setNumeroRemessa(final int numeroRemessa) {
        this.numeroRemessa = numeroRemessa;
    }

    /**
     * Obtém o valor do atributo numeroParteRemessa.
     * 
     * @return Valor do atributo numeroParteRemessa.
     */
    @Transient
    public int getNumeroParteRemessa() {
        return numeroParteRemessa;
    }

    /**
     * Altera o valor do atributo numeroParteRemessa.
     * 
     * @param numeroParteRemessa O novo numeroParteRemessa.
     */
    public void setNumeroParteRemessa(final int numeroParteRemessa) {
        this.numeroParteRemessa = numeroParteRemessa;
    }

    /**
     * Obtém o valor do atributo numeroLinha.
     * 
     * @return Valor do atributo numeroLinha.
     */
    @Transient
    public int getNumeroLinha() {
        return numeroLinha;
    }

    /**
     * Altera o valor do atributo numeroLinha.
     * 
     * @param numeroLinha O novo numeroLinha.
     */
    public void setNumeroLinha(final int numeroLinha) {
        this.numeroLinha = numeroLinha;
    }

    /**
     * Seta cliente e tipo a partir do Objeto de Cliente.
     * 
     * @param cliente Novo Código do cliente.
     */
    public void setCliente(final CliCliente cliente) {
        // A null client clears both code and type. A non-null client sets both, so the two fields
        // always come from the same client.
        if (cliente == null) {
            this.codigoCliente = null;
            this.tipoCliente = null;
        }
        else {
            this.codigoCliente = cliente.getCodigo();
            this.tipoCliente = cliente.getTipo();
        }
    }

    /**
     * Seta o tipo de consulta.
     * 
     * @param tipoConsulta O novo tipo de consulta.
     */
    public void setTipoConsultaEOP(final TipoConsultaEOP tipoConsulta) {
        this.tipoConsulta = tipoConsulta;
    }

    /**
     * Indica se operação do tipo 2.
     * 
     * @return {@code true} se a operação é do tipo 2, {@code false} do contrário
     */
    @Transient
    public boolean isOperPropria2() {
        boolean retorno = false;

        // A null natureza counts as not type 2.
        if (natureza != null) {
            retorno = OperacaoPropria.OP_2.equals(natureza.getOperacaoPropria());
        }

        return retorno;
    }

    /**
     * Obtém o valor do atributo tipoConsulta.
     * 
     * @return Valor do atributo tipoConsulta.
     */
    @Transient
    public TipoConsultaEOP getTipoConsultaEOP() {
        return tipoConsulta;
    }

    /**
     * Obtem a lista de liminares da operação.
     * 
     * @return Lista de liminares.
     */
    @Transient
    public List<OreOperacaoRestricao> getLiminaresOperacao() {
        // Unlike the other lists, this one is never initialized and may be null.
        return liminaresOperacao;
    }

    /**
     * Atribui a lista de liminares.
     * 
     * @param liminaresOperacao Lista de liminares.
     */
    public void setLiminaresOperacao(final List<OreOperacaoRestricao> liminaresOperacao) {
        this.liminaresOperacao = liminaresOperacao;
    }

    /**
     * Setar operacao.
     * 
     * @param operacao the operacao to set
     */
    public void setOperacao(final OperacaoSomador operacao) {
        // The accessor names differ from the field name operacaoSomador. The default value is
        // SOMAR.
        this.operacaoSomador = operacao;
    }

    /**
     * Obter operacao.
     * 
     * @return the operacao.
     */
    @Transient
    public OperacaoSomador getOperacao() {
        return operacaoSomador;
    }

    /**
     * Verifica se a operação informada tem a mesma chave natural desta.
     * 
     * @param eop Operação a comparar.
     * @return {@code true} se hash, CNPJ, código e tipo de cliente coincidirem.
     */
    public boolean temMesmaChaveNatural(final AbstractEvolucaoOperacao eop) {
        // The hash is compared first, so getHashOperacao() on this instance must be non-null. A
        // null hash on eop just yields false. Modality and contract enter only through the hash;
        // CNPJ, trimmed client code and client type are then checked directly.
        if (this.getHashOperacao().equals(eop.getHashOperacao())) {
            // &= runs every comparison even after one fails. Client code and client type must
            // therefore be non-null on both objects.
            boolean mesmaChave = this.getCnpjIf().equals(eop.getCnpjIf());
            mesmaChave &= this.getCodigoCliente().trim()
                    .equals(eop.getCodigoCliente().trim());
            mesmaChave &= this.getTipoCliente().equals(eop.getTipoCliente());
            return mesmaChave;
        }
        return false;
    }

    /**
     * remove espacos em branco.
     */
    public void removerEspacosCamposUsadosNoHash() {
        // Both fields must be non-null. gerarChaveHash reads these getters, so run this first if
        // the hash must not depend on padding.
        this.setCodigoContrato(this.getCodigoContrato().trim());
        this.setCodigoCliente(this.getCodigoCliente().trim());
    }

    /**
     * retorna lista de informações adicionais.
     * 
     * @return Lista de informações adicionais.
     */
    @Transient
    public abstract List<? extends AbstractInformacaoAdicional> getInformacoesAdicionais();

    /**
     * retorna lista de garantia de crédito.
     * 
     * @return Lista de garantia de crédito.
     */
    @Transient
    public abstract List<? extends AbstractGarantiaCredito> getGarantiasCredito();

    /**
     * retorna lista de informaçõs de estagios.
     * 
     * @return Lista de estágios.
     */
    @Transient
    public abstract List<? extends AbstractEstagioInstrumentoFinanceiro> getEstagios();

    /**
     * retorna lista de informaçõs de perdas.
     * 
     * @return Lista de perdas.
     */
    @Transient
    public abstract List<? extends AbstractPerdaInstrumentoFinanceiro> getPerdas();

    /**
     * Retorna a evolução do cliente da operação.
     * 
     * @return Evolução do cliente.
     */
    @Transient
    public abstract AbstractEvolucaoCliente<?> getEvolucaoCliente();

    /**
     * Retorna o código da data-base da operação.
     * 
     * @return Código da data-base.
     */
    @Transient
    public abstract CodigoDataBase getCodigoDatabase();

    /**
     * Na data-base 202011, verifica se os hashes gerados a partir do IPOC coincidem
     * com os gerados a partir dos campos da operação.
     * 
     * @param data {@link CodigoDataBase}
     */
    public void verificarIgualdadeHash202011(final CodigoDataBase data) {

        CodigoDataBase dataBase202011 = new CodigoDataBase(202011);
        // The checks run only when the data-base equals 202011 exactly. For any other code the
        // method returns without comparing anything.
        if (dataBase202011.compareTo(data) == 0) {

            Integer cnpjIpoc = null;
            // If the CNPJ taken from the IPOC cannot be parsed, it becomes null instead of
            // stopping the method. A bad CNPJ therefore shows up as a hash divergence below.
            try {
                cnpjIpoc = Integer.parseInt(ValidarIPOCUtil.obterCNPJByIPOC(ipoc));
            }
            catch (Exception e) {
                cnpjIpoc = null;
            }
            TipoCliente tipoByIpoc = ValidarIPOCUtil.obterTipoClienteIPOC(ipoc);
            ModalidadeOperacao modalidadeByIpoc =
                ModalidadeOperacao.get(ValidarIPOCUtil.obterModalidadeByIPOC(ipoc));

            // This key is rebuilt from the parts of the IPOC. The client code is reduced to digits
            // and the contract is trimmed, exactly as for the stored fields below, so differences
            // in padding or punctuation do not count as divergence.
            long hashIpoc = new HashUtil()
                .hash64(HashUtil.retornaStringFormat(cnpjIpoc,
                                                     StringUtil
                                                             .retornarSomenteNumeros(ValidarIPOCUtil
                                                                     .obterCodClienteByIPOC(ipoc)),
                                                     tipoByIpoc, modalidadeByIpoc,
                                                     ValidarIPOCUtil.obterContratoByIPOC(ipoc)
                                                             .trim()));
            // The same string format is built from the stored fields. codigoContrato must be
            // non-null here, or trim() throws NullPointerException.
            long hashAntigo = new HashUtil()
                .hash64(HashUtil.retornaStringFormat(cnpjIf,
                                                     StringUtil
                                                             .retornarSomenteNumeros(codigoCliente),
                                                     tipoCliente, modalidade, codigoContrato.trim()));

            // The 64-bit comparison comes first. A mismatch throws ExcecaoHashOperacao with both
            // values and the IPOC, and the SHA-1 comparison is never reached.
            if (hashIpoc != hashAntigo) {
                String mensagemErro =
                    "Atenção!!! - Divergência no Hash: Antigo = " + hashAntigo + " Novo =  " + hashIpoc
                            + " IPOC = "
                            + ipoc;
                throw new ExcecaoHashOperacao(mensagemErro);
            }

            String hashIpocBase64 = new HashUtil()
                .sha1Base64(HashUtil.retornaStringFormat(cnpjIpoc,
                                                         StringUtil
                                                                 .retornarSomenteNumeros(ValidarIPOCUtil
                                                                         .obterCodClienteByIPOC(ipoc)),
                                                         tipoByIpoc, modalidadeByIpoc,
                                                         ValidarIPOCUtil.obterContratoByIPOC(ipoc)
                                                                 .trim()));
            String hashBase64Antigo = new HashUtil()
                .sha1Base64(HashUtil.retornaStringFormat(cnpjIf,
                                                         StringUtil
                                                                 .retornarSomenteNumeros(codigoCliente),
                                                         tipoCliente, modalidade, codigoContrato.trim()));

            // StringUtils.equals treats two nulls as equal and a single null as different.
            if (!StringUtils.equals(hashIpocBase64, hashBase64Antigo)) {
                String mensagemErroBase64 =
                    "Atenção!!! - Divergência no Hash sha1Base64: Antigo = " + hashBase64Antigo
                            + " Novo =  "
                            + hashIpocBase64 + " IPOC = " + ipoc;
                throw new ExcecaoHashOperacao(mensagemErroBase64);
            }
        }
    }

    /**
     * uma propriedade de dados futuros para o captador de dados denominada "dataProximaParcela".
     * 
     * @return atributo
     */
    @Transient
    public LocalDate getDataProximaParcela() {
        return dataProximaParcela;
    }

    /**
     * uma propriedade de dados futuros para o captador de dados denominada "dataProximaParcela".
     * 
     * @param data atributo
     */
    public void setDataProximaParcela(final LocalDate data) {
        this.dataProximaParcela = data;
    }

    /**
     * uma propriedade de dados futuros para o captador de dados denominada "valorProximaParcela".
     * 
     * @return atributo
     */
    @Transient
    public BigDecimal getValorProximaParcela() {
        return valorProximaParcela;
    }

    /**
     * uma propriedade de dados futuros para o captador de dados denominada "valorProximaParcela".
     * 
     * @param valor atributo
     */
    public void setValorProximaParcela(final BigDecimal valor) {
        this.valorProximaParcela = valor;
    }

    /**
     * uma propriedade de dados futuros para o captador de dados denominada "quantidadeParcelas".
     * 
     * @return atributo
     */
    @Transient
    public Integer getQuantidadeParcelas() {
        return quantidadeParcelas;
    }

    /**
     * uma propriedade de dados futuros para o captador de dados denominada "quantidadeParcelas".
     * 
     * @param valor atributo
     */
    public void setQuantidadeParcelas(final Integer valor) {
        this.quantidadeParcelas = valor;
    }

    /**
     * Obtém o valor do atributo tipoAcao.
     * 
     * @return Valor do atributo tipoAcao.
     */
    @Transient
    public TipoAcaoCorrecaoParcial getTipoAcao() {
        return tipoAcao;
    }

    /**
     * Altera o valor do atributo tipoAcao.
     * 
     * @param tipoAcao O novo tipoAcao.
     */
    public void setTipoAcao(final TipoAcaoCorrecaoParcial tipoAcao) {
        this.tipoAcao = tipoAcao;
    }

    /**
     * Obtém o valor do atributo evolucaoOperacaoExistente.
     * 
     * @return Valor do atributo evolucaoOperacaoExistente.
     */
    @Transient
    public EopEvolucaoOperacao getEvolucaoOperacaoExistente() {
        return evolucaoOperacaoExistente;
    }

    /**
     * Altera o valor do atributo evolucaoOperacaoExistente.
     * 
     * @param evolucaoOperacaoExistente O novo evolucaoOperacaoExistente.
     */
    public void setEvolucaoOperacaoExistente(final EopEvolucaoOperacao evolucaoOperacaoExistente) {
        this.evolucaoOperacaoExistente = evolucaoOperacaoExistente;
    }

    /**
     * Obtém o valor do atributo listaInfoAd.
     * 
     * @return Valor do atributo listaInfoAd.
     */
    @Transient
    public List<InfInformacaoAdicional> getListaInfoAd() {
        // Returns the live list, not a copy, so changes made by the caller affect this entity.
        return listaInfoAd;
    }

    /**
     * Altera o valor do atributo listaInfoAd.
     * 
     * @param listaInfoAd O novo listaInfoAd.
     */
    public void setListaInfoAd(final List<InfInformacaoAdicional> listaInfoAd) {
        this.listaInfoAd = listaInfoAd;
    }

    /**
     * Obtém o valor do atributo listaGarantias.
     * 
     * @return Valor do atributo listaGarantias.
     */
    @Transient
    public List<GarGarantiaCredito> getListaGarantias() {
        return listaGarantias;
    }

    /**
     * Altera o valor do atributo listaGarantias.
     * 
     * @param listaGarantias O novo listaGarantias.
     */
    public void setListaGarantias(final List<GarGarantiaCredito> listaGarantias) {
        this.listaGarantias = listaGarantias;
    }

    /**
     * Obtém o valor do atributo listaPerdas.
     * 
     * @return Valor do atributo listaPerdas.
     */
    @Transient
    public List<PifPerdaInstrumentoFinanceiro> getListaPerdas() {
        return listaPerdas;
    }

    /**
     * Altera o valor do atributo listaPerdas.
     * 
     * @param listaPerdas O novo listaPerdas.
     */
    public void setListaPerdas(final List<PifPerdaInstrumentoFinanceiro> listaPerdas) {
        this.listaPerdas = listaPerdas;
    }

    /**
     * Obtém o valor do atributo listaEstagios.
     * 
     * @return Valor do atributo listaEstagios.
     */
    @Transient
    public List<EifEstagioInstrumentoFinanceiro> getListaEstagios() {
        return listaEstagios;
    }

    /**
     * Altera o valor do atributo listaEstagios.
     * 
     * @param listaEstagios O novo listaEstagios.
     */
    public void setListaEstagios(final List<EifEstagioInstrumentoFinanceiro> listaEstagios) {
        this.listaEstagios = listaEstagios;
    }

    /**
     * (long) Retorna o valor de copId.
     * 
     * @return the copId
     */
    @Transient
    public long getCopId() {
        return copId;
    }

    /**
     * (void) Atribui valor de "copId".
     * 
     * @param copId the copId to set
     */
    public void setCopId(final long copId) {
        this.copId = copId;
    }

    /**
     * Obtém o valor do atributo tpFundos.
     * 
     * @return Valor do atributo tpFundos.
     */
    @Transient
	public Integer getTpFundos() {
		return tpFundos;
	}

	/**
     * Altera o valor do atributo tpFundos.
     * 
     * @param tpFundos O novo tpFundos.
     */
	public void setTpFundos(Integer tpFundos) {
		this.tpFundos = tpFundos;
	}
}
