package br.gov.eldara.scr2.negocio.entidade;

import br.gov.eldara.scr2.negocio.enums.ClasseProcessual;
import br.gov.eldara.scr2.negocio.enums.DefeitoContratual;
import br.gov.eldara.scr2.negocio.enums.EsferaCompetencia;
import br.gov.eldara.scr2.negocio.enums.InstanciaAtual;
import br.gov.eldara.scr2.negocio.enums.StatusRLA;
import br.gov.eldara.scr2.negocio.enums.TipoCliente;
import br.gov.eldara.scr2.negocio.enums.TipoManifestacaoDiscordancia;
import br.gov.eldara.scr2.negocio.enums.TipoRLA;
import br.gov.eldara.scr2.negocio.enums.Uf;
import br.gov.eldara.scr2.negocio.enums.Vara1Istancia;
import br.gov.eldara.scr2.util.StringUtil;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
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
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;
import org.joda.time.LocalDate;

/**
 * @SCR.Description Representa as informações de Restrição legal.
 */
@Entity
@Table(schema = "SC2", name = "RLA_RESTRICAO_LEGAL_ADM")
@org.hibernate.annotations.Table(appliesTo = "RLA_RESTRICAO_LEGAL_ADM", comment =
        "/NOME: RLA_RESTRICAO_LEGAL_ADM.\n/FUNÇÃO: Tabela de Restricao"
                + " Legal.\n/TERMOS_RELACIONADOS: Log.\n"
                + "/EXEMPLOS: n/a.\n/FONTE:Sistema SCR2.")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
public class RlaRestricaoLegalAdm extends ObjetoPersistenteSemIdMapeado<Integer>
        implements Serializable
{
    // -------------------------------------------------------------------------
    // ATRIBUTOS
    // -------------------------------------------------------------------------

    public static final int TAMANHO_DESCRICAO = 4096;

    /**
     * Identificador da classe na verão serializada.
     */
    private static final long serialVersionUID = 1L;

    /** Nome da propriedade de classe de enum. */
    private static final String ENUM_CLASS = "enumClass";

    /** Tipo customizado que persiste caracteres que representam enums. */
    private static final String CARACTER_CUSTOM_TYPE_ENUM_INTEGER =
            "br.gov.eldara.scr2.negocio.hibernate.type.CharacterCustomEnumType";

    /**
     * IfnCodigo.
     */
    private IfnInstFinanc ifnInstFinanc;

    /**
     * CNPJ do cliente.
     * 
     * @SCR.Description CPF/CNPJ do cliente.
     */
    private String codigoCliente;

    /**
     * Tipo de cliente próprio ou de correspondente.
     * 
     * @SCR.Description Tipo de cliente (Próprio ou Correspondente).
     */
    private TipoCliente tipoCliente;

    /**
     * Tipo da RLA. R - Excluidora | I - Inativadora | C - Correcao.
     * 
     * @SCR.Description Tipo da Restrição legal.
     */
    private TipoRLA tipoRla;

    /**
     * Esfera da Justiça.
     * 
     * @SCR.Description Tipo da Esfera da Justiça.
     */
    private EsferaCompetencia esferaCompetencia;

    /**
     * Ação.
     * 
     * @SCR.Description descrição da ação.
     */
    private String rlaDsAcao;

    /**
     * Comarca.
     * 
     * @SCR.Description descrição da comarca.
     */
    private String rlaDsComarca;

    /**
     * Descrição.
     * 
     * @SCR.Description descrição da RLA.
     */
    private String rlaDsDescricao;

    /**
     * Foro.
     * 
     * @SCR.Description descrição do foro.
     */
    private String rlaDsForo;

    /**
     * Mandato.
     * 
     * @SCR.Description descrição da mandato.
     */
    private String rlaDsMandato;

    /**
     * OAB do doAdvogado que movia a Acao do autor.
     * 
     * @SCR.Description descrição da OAB do doAdvogado que movia a Acao do
     *                  autor.
     */
    private String rlaDsOabAdvAut;

    /**
     * OAB do doAdvogado que defendia a Instituicao financeira.
     * 
     * @SCR.Description descrição da OAB do doAdvogado que defendia a
     *                  Instituicao financeira.
     */
    private String rlaDsOabAdvReu;

    /**
     * Ordem judicial.
     * 
     * @SCR.Description descrição da ordem judicial.
     */
    private String rlaDsOrdemJudic;

    /**
     * Vara 1 instancia.
     * 
     * @SCR.Description descrição de vara 1 instancia.
     */
    private Vara1Istancia rlaDsVara;

    /**
     * DbContabil refencia 1a formula.
     * 
     * @SCR.Description descrição do dbContable refencia 1a formula.
     */
    private LocalDate rlaDtBaseRef;

    /**
     * Data do protocolo.
     * 
     * @SCR.Description Data do protocolo.
     */
    private LocalDate rlaDtProtocolo;

    /**
     * Data do Cadastro.
     * 
     * @SCR.Description Data do Cadastro.
     */
    private LocalDate rlaDtCadastro;

    /**
     * Nome do operador.
     * 
     * @SCR.Description Nome Operador.
     */
    private String rlaNmOperador;

    /**
     * Revesao da REA.
     * 
     * @SCR.Description codigo da RLA.
     */
    private Integer rlaSqReversao;

    /**
     * Nome do Autor.
     * 
     * @SCR.Description Nome do Autor.
     */
    private String rlaNmAutor;

    /**
     * Juiz.
     * 
     * @SCR.Description Nome do Juiz.
     */
    private String rlaNmJuiz;

    /**
     * Protocolo da Inclusao.
     * 
     * @SCR.Description Protocolo da Inclusao.
     */
    private String rlaAnProtIncl;

    /**
     * Quantidade do autor.
     * 
     * @SCR.Description Quantidade do Autor.
     */
    private Integer rlaQtAutor;

    /**
     * Anotacao do oficio.
     * 
     * @SCR.Description Anotacao do Oficio.
     */
    private String rlaAnOficio;

    /**
     * Anotacao do processo.
     * 
     * @SCR.Description Anotacao do Processo.
     */
    private String rlaAnProcesso;

    /**
     * Estado da justiça.
     * 
     * @SCR.Description Estado da Justica.
     */
    private Uf rlaSlUf;

    /**
     * Tipo do Processo.
     * 
     * @SCR.Description Tipo do Processo.
     */
    private ClasseProcessual rlaCdTpProcesso;

    /**
     * Ocultacao.
     * 
     * @SCR.Description ocultacao.
     */
    private Character rlaCdOcultacao;

    /**
     * Manifestacao da D/C.
     * 
     * @SCR.Description Manifestacao da D/C.
     */
    private TipoManifestacaoDiscordancia rlaCdTpManifest;

    /**
     * Status da operacao com D/C.
     * 
     * @SCR.Description Status da operacao com D/C.
     */
    private StatusRLA statusRla;

    /**
     * Defeiçao Contratual.
     * 
     * @SCR.Description Defeiçao Contratual.
     */
    private DefeitoContratual rlaCdDefeiContr;

    /**
     * Instancia Atual.
     * 
     * @SCR.Description Instancia Atual.
     */
    private InstanciaAtual rlaDsTribunal;

    /**
     * Operações em Restrição.
     * 
     * @SCR.Description Operações em Restrição.
     */
    private Set<OreOperacaoRestricao> oreOperacoesRestricao = new HashSet<OreOperacaoRestricao>(
            0);

    /**
     * Construtor padrão.
     */
    public RlaRestricaoLegalAdm() {
        // JPA needs this no-argument constructor to create instances when loading rows.
        super();
    }

    // -------------------------------------------------------------------------
    // GETTERS E SETTERS
    // -------------------------------------------------------------------------

    /**
     * Obtém o valor do atributo <code>id</code>.
     * 
     * @return Retorna o valor do atributo id.
     */
    @Override
    @Id
    @Column(name = "RLA_ID", nullable = false)
    @GenericGenerator(name = "SEQ_RLA_ID", strategy = "sequence", 
            parameters = { @Parameter(name = "sequence", value = "SC2.SEQ_RLA_ID") })
    @GeneratedValue(generator = "SEQ_RLA_ID")
    public Integer getPk() {
        // Overridden only to carry the id mapping. Because @Id sits on a getter, JPA uses property
        // access for the whole entity: mapping annotations must stay on getters, and one placed on
        // a field would be ignored. On insert the id comes from the sequence SC2.SEQ_RLA_ID.
        return super.getPk();
    }

    /**
     * @return a ifnInstFinanc
     */
    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "IFN_CD_CNPJ", nullable = false)
    public IfnInstFinanc getIfnInstFinanc() {
        // EAGER, so loading a restriction always loads its institution as well. IFN_CD_CNPJ is NOT
        // NULL, so a restriction cannot be saved without one.
        return ifnInstFinanc;
    }

    /**
     * @param ifnInstFinanc the ifnInstFinanc to set.
     */
    public void setIfnInstFinanc(final IfnInstFinanc ifnInstFinanc) {
        this.ifnInstFinanc = ifnInstFinanc;
    }

    /**
     * Obtém o valor do atributo <code>codigoCliente</code>.
     * 
     * @return Retorna o valor do atributo codigoCliente.
     */
    @Column(name = "RLA_CD_CLIENTE", nullable = false, length = 14)
    public String getCodigoCliente() {
        return codigoCliente;
    }

    /**
     * Define o valor do atributo <code>codigoCliente</code>.
     * 
     * @param codigoCliente o codigoCliente a ser definido.
     */
    public void setCodigoCliente(final String codigoCliente) {
        // The argument passes through StringUtil.retornarSomenteNumeros before it is kept, so the
        // stored value may differ from the argument. The column holds at most 14 characters, which
        // is a CNPJ's digit count. A masked CNPJ such as 12.345.678/0001-90 has 18 characters and
        // fits only once reduced to its 14 digits.
        this.codigoCliente = StringUtil.retornarSomenteNumeros(codigoCliente);
    }

    /**
     * Obtém o valor do atributo <code>tipoCliente</code>.
     * 
     * @return Retorna o valor do atributo tipoCliente.
     */
    @Type(type = CARACTER_CUSTOM_TYPE_ENUM_INTEGER, parameters = { @Parameter(
            name = ENUM_CLASS, value = "br.gov.eldara.scr2.negocio.enums.TipoCliente") })
    @Column(name = "RLA_CD_TP_CLIENTE", nullable = false)
    public TipoCliente getTipoCliente() {
        // Stored through CharacterCustomEnumType with the enum class as the enumClass parameter,
        // as the other character-coded enums here are. The column is NOT NULL, so a null
        // tipoCliente fails on insert or update.
        return tipoCliente;
    }

    /**
     * Define o valor do atributo <code>tipoCliente</code>.
     * 
     * @param tipoCliente o tipoCliente a ser definido.
     */
    public void setTipoCliente(final TipoCliente tipoCliente) {
        this.tipoCliente = tipoCliente;
    }

    /**
     * Obtém o valor do atributo <code>tipoRla</code>.
     * 
     * @return Retorna o valor do atributo tipoRla.
     */
    @Type(type = CARACTER_CUSTOM_TYPE_ENUM_INTEGER, 
            parameters = { @Parameter(name = ENUM_CLASS, 
                    value = "br.gov.eldara.scr2.negocio.enums.TipoRLA") })
    @Column(name = "RLA_CD_TP", length = 1)
    public TipoRLA getTipoRla() {
        // The column has length 1, so every TipoRLA value must persist as a single-character code.
        return tipoRla;
    }

    /**
     * Define o valor do atributo <code>tipoRla</code>.
     * 
     * @param tipoRla o tipoRla a ser definido.
     */
    public void setTipoRla(final TipoRLA tipoRla) {
        this.tipoRla = tipoRla;
    }

    /**
     * Obtém o valor do atributo <code>esferaCompetencia</code>.
     * 
     * @return Retorna o valor do atributo esferaCompetencia.
     */
    @Type(type = CARACTER_CUSTOM_TYPE_ENUM_INTEGER, 
            parameters = { @Parameter(name = ENUM_CLASS,
                    value = "br.gov.eldara.scr2.negocio.enums.EsferaCompetencia") })
    @Column(name = "RLA_CD_TP_JUSTICA", length = 1)
    public EsferaCompetencia getEsferaCompetencia() {
        // Length 1, as in RLA_CD_TP: each EsferaCompetencia value must persist as one character.
        // Null is allowed.
        return esferaCompetencia;
    }

    /**
     * Define o valor do atributo <code>esferaCompetencia</code>.
     * 
     * @param esferaCompetencia o esferaCompetencia a ser definido.
     */
    public void setEsferaCompetencia(final EsferaCompetencia esferaCompetencia) {
        this.esferaCompetencia = esferaCompetencia;
    }

    /**
     * Obtém o valor do atributo <code>rlaDsAcao</code>.
     * 
     * @return Retorna o valor do atributo rlaDsAcao.
     */
    @Column(name = "RLA_DS_ACAO", length = 40)
    public String getRlaDsAcao() {
        return rlaDsAcao;
    }

    /**
     * Define o valor do atributo <code>rlaDsAcao</code>.
     * 
     * @param rlaDsAcao o rlaDsAcao a ser definido.
     */
    public void setRlaDsAcao(final String rlaDsAcao) {
        // None of these setters checks length. The length attribute only describes the column, so
        // an overlong value is caught only by the database, if at all.
        this.rlaDsAcao = rlaDsAcao;
    }

    /**
     * Obtém o valor do atributo <code>rlaDsComarca</code>.
     * 
     * @return Retorna o valor do atributo rlaDsComarca.
     */
    @Column(name = "RLA_DS_COMARCA", length = 40)
    public String getRlaDsComarca() {
        return rlaDsComarca;
    }

    /**
     * Define o valor do atributo <code>rlaDsComarca</code>.
     * 
     * @param rlaDsComarca o rlaDsComarca a ser definido.
     */
    public void setRlaDsComarca(final String rlaDsComarca) {
        this.rlaDsComarca = rlaDsComarca;
    }

    /**
     * Obtém o valor do atributo <code>rlaDsDescricao</code>.
     * 
     * @return Retorna o valor do atributo rlaDsDescricao.
     */
    @Column(name = "RLA_DS_DESCRICAO", length = TAMANHO_DESCRICAO)
    public String getRlaDsDescricao() {
        // The length comes from TAMANHO_DESCRICAO (4096). Any check on description size should use
        // the same constant, so it stays in step with the column.
        return rlaDsDescricao;
    }

    /**
     * Define o valor do atributo <code>rlaDsDescricao</code>.
     * 
     * @param rlaDsDescricao o rlaDsDescricao a ser definido.
     */
    public void setRlaDsDescricao(final String rlaDsDescricao) {
        this.rlaDsDescricao = rlaDsDescricao;
    }

    /**
     * Obtém o valor do atributo <code>rlaDsForo</code>.
     * 
     * @return Retorna o valor do atributo rlaDsForo.
     */
    @Column(name = "RLA_DS_FORO", length = 40)
    public String getRlaDsForo() {
        return rlaDsForo;
    }

    /**
     * Define o valor do atributo <code>rlaDsForo</code>.
     * 
     * @param rlaDsForo o rlaDsForo a ser definido.
     */
    public void setRlaDsForo(final String rlaDsForo) {
        this.rlaDsForo = rlaDsForo;
    }

    /**
     * Obtém o valor do atributo <code>rlaDsMandato</code>.
     * 
     * @return Retorna o valor do atributo rlaDsMandato.
     */
    @Column(name = "RLA_DS_MANDATO", length = 25)
    public String getRlaDsMandato() {
        return rlaDsMandato;
    }

    /**
     * Define o valor do atributo <code>rlaDsMandato</code>.
     * 
     * @param rlaDsMandato o rlaDsMandato a ser definido.
     */
    public void setRlaDsMandato(final String rlaDsMandato) {
        this.rlaDsMandato = rlaDsMandato;
    }

    /**
     * Obtém o valor do atributo <code>rlaDsOabAdvAut</code>.
     * 
     * @return Retorna o valor do atributo rlaDsOabAdvAut.
     */
    @Column(name = "RLA_DS_OAB_ADV_AUT", length = 30)
    public String getRlaDsOabAdvAut() {
        return rlaDsOabAdvAut;
    }

    /**
     * Define o valor do atributo <code>rlaDsOabAdvAut</code>.
     * 
     * @param rlaDsOabAdvAut o rlaDsOabAdvAut a ser definido.
     */
    public void setRlaDsOabAdvAut(final String rlaDsOabAdvAut) {
        this.rlaDsOabAdvAut = rlaDsOabAdvAut;
    }

    /**
     * Obtém o valor do atributo <code>rlaDsOabAdvReu</code>.
     * 
     * @return Retorna o valor do atributo rlaDsOabAdvReu.
     */
    @Column(name = "RLA_DS_OAB_ADV_REU", length = 15)
    public String getRlaDsOabAdvReu() {
        return rlaDsOabAdvReu;
    }

    /**
     * Define o valor do atributo <code>rlaDsOabAdvReu</code>.
     * 
     * @param rlaDsOabAdvReu o rlaDsOabAdvReu a ser definido.
     */
    public void setRlaDsOabAdvReu(final String rlaDsOabAdvReu) {
        this.rlaDsOabAdvReu = rlaDsOabAdvReu;
    }

    /**
     * Obtém o valor do atributo <code>rlaDsOrdemJudic</code>.
     * 
     * @return Retorna o valor do atributo rlaDsOrdemJudic.
     */
    @Column(name = "RLA_DS_ORDEM_JUDIC", length = 25)
    public String getRlaDsOrdemJudic() {
        return rlaDsOrdemJudic;
    }

    /**
     * Define o valor do atributo <code>rlaDsOrdemJudic</code>.
     * 
     * @param rlaDsOrdemJudic o rlaDsOrdemJudic a ser definido.
     */
    public void setRlaDsOrdemJudic(final String rlaDsOrdemJudic) {
        this.rlaDsOrdemJudic = rlaDsOrdemJudic;
    }

    /**
     * Obtém o valor do atributo <code>rlaDsVara</code>.
     * 
     * @return Retorna o valor do atributo rlaDsVara.
     */
    @Type(type = CARACTER_CUSTOM_TYPE_ENUM_INTEGER, 
            parameters = { @Parameter(name = ENUM_CLASS,
                    value = "br.gov.eldara.scr2.negocio.enums.Vara1Istancia") })
    @Column(name = "RLA_DS_VARA", length = 40)
    public Vara1Istancia getRlaDsVara() {
        // Although the property name suggests free text, the value is a Vara1Istancia enum stored
        // as its character code in a 40-character column.
        return rlaDsVara;
    }

    /**
     * Define o valor do atributo <code>rlaDsVara</code>.
     * 
     * @param rlaDsVara o rlaDsVara a ser definido.
     */
    public void setRlaDsVara(final Vara1Istancia rlaDsVara) {
        this.rlaDsVara = rlaDsVara;
    }

    /**
     * Obtém o valor do atributo <code>rlaDtBaseRef</code>.
     * 
     * @return Retorna o valor do atributo rlaDtBaseRef.
     */
    @Column(name = "RLA_DT_BASE_REF", length = 10)
    public LocalDate getRlaDtBaseRef() {
        return rlaDtBaseRef;
    }

    /**
     * Define o valor do atributo <code>rlaDtBaseRef</code>.
     * 
     * @param rlaDtBaseRef o rlaDtBaseRef a ser definido.
     */
    public void setRlaDtBaseRef(final LocalDate rlaDtBaseRef) {
        this.rlaDtBaseRef = rlaDtBaseRef;
    }

    /**
     * Obtém o valor do atributo <code>rlaDtProtocolo</code>.
     * 
     * @return Retorna o valor do atributo rlaDtProtocolo.
     */
    @Column(name = "RLA_DT_PROTOCOLO", length = 10)
    public LocalDate getRlaDtProtocolo() {
        return rlaDtProtocolo;
    }

    /**
     * Define o valor do atributo <code>rlaDtProtocolo</code>.
     * 
     * @param rlaDtProtocolo o rlaDtProtocolo a ser definido.
     */
    public void setRlaDtProtocolo(final LocalDate rlaDtProtocolo) {
        this.rlaDtProtocolo = rlaDtProtocolo;
    }

    /**
     * Obtém o valor do atributo <code>rlaDtCadastro</code>.
     * 
     * @return Retorna o valor do atributo rlaDtCadastro.
     */
    @Column(name = "RLA_DT_CADASTRO", length = 10)
    public LocalDate getRlaDtCadastro() {
        return rlaDtCadastro;
    }

    /**
     * Define o valor do atributo <code>rlaDtCadastro</code>.
     * 
     * @param rlaDtCadastro o rlaDtCadastro a ser definido.
     */
    public void setRlaDtCadastro(final LocalDate rlaDtCadastro) {
        this.rlaDtCadastro = rlaDtCadastro;
    }

    /**
     * Obtém o valor do atributo <code>rlaNmOperador</code>.
     * 
     * @return Retorna o valor do atributo rlaNmOperador.
     */
    @Column(name = "RLA_NM_OPERADOR", length = 40)
    public String getRlaNmOperador() {
        return rlaNmOperador;
    }

    /**
     * Define o valor do atributo <code>rlaNmOperador</code>.
     * 
     * @param rlaNmOperador o rlaNmOperador a ser definido.
     */
    public void setRlaNmOperador(final String rlaNmOperador) {
        this.rlaNmOperador = rlaNmOperador;
    }

    /**
     * Obtém o valor do atributo <code>rlaSqReversao</code>.
     * 
     * @return Retorna o valor do atributo rlaSqReversao.
     */
    @Column(name = "RLA_SQ_REVERSAO")
    public Integer getRlaSqReversao() {
        // A nullable Integer, so an unset value is stored as NULL, not 0.
        return rlaSqReversao;
    }

    /**
     * Define o valor do atributo <code>rlaSqReversao</code>.
     * 
     * @param rlaSqReversao o rlaSqReversao a ser definido.
     */
    public void setRlaSqReversao(final Integer rlaSqReversao) {
        this.rlaSqReversao = rlaSqReversao;
    }

    /**
     * Obtém o valor do atributo <code>rlaNmAutor</code>.
     * 
     * @return Retorna o valor do atributo rlaNmAutor.
     */
    @Column(name = "RLA_NM_AUTOR", length = 40)
    public String getRlaNmAutor() {
        return rlaNmAutor;
    }

    /**
     * Define o valor do atributo <code>rlaNmAutor</code>.
     * 
     * @param rlaNmAutor o rlaNmAutor a ser definido.
     */
    public void setRlaNmAutor(final String rlaNmAutor) {
        this.rlaNmAutor = rlaNmAutor;
    }

    /**
     * Obtém o valor do atributo <code>rlaNmJuiz</code>.
     * 
     * @return Retorna o valor do atributo rlaNmJuiz.
     */
    @Column(name = "RLA_NM_JUIZ", length = 40)
    public String getRlaNmJuiz() {
        return rlaNmJuiz;
    }

    /**
     * Define o valor do atributo <code>rlaNmJuiz</code>.
     * 
     * @param rlaNmJuiz o rlaNmJuiz a ser definido.
     */
    public void setRlaNmJuiz(final String rlaNmJuiz) {
        this.rlaNmJuiz = rlaNmJuiz;
    }

    /**
     * Obtém o valor do atributo <code>rlaAnProtIncl</code>.
     * 
     * @return Retorna o valor do atributo rlaAnProtIncl.
     */
    @Column(name = "RLA_AN_PROT_INCL", length = 8)
    public String getRlaAnProtIncl() {
        // The column has length 8.
        return rlaAnProtIncl;
    }

    /**
     * Define o valor do atributo <code>rlaAnProtIncl</code>.
     * 
     * @param rlaAnProtIncl o rlaAnProtIncl a ser definido.
     */
    public void setRlaAnProtIncl(final String rlaAnProtIncl) {
        this.rlaAnProtIncl = rlaAnProtIncl;
    }

    /**
     * Obtém o valor do atributo <code>rlaQtAutor</code>.
     * 
     * @return Retorna o valor do atributo rlaQtAutor.
     */
    @Column(name = "RLA_QT_AUTOR")
    public Integer getRlaQtAutor() {
        // A nullable Integer, so an unset count is stored as NULL, not 0.
        return rlaQtAutor;
    }

    /**
     * Define o valor do atributo <code>rlaQtAutor</code>.
     * 
     * @param rlaQtAutor o rlaQtAutor a ser definido.
     */
    public void setRlaQtAutor(final Integer rlaQtAutor) {
        this.rlaQtAutor = rlaQtAutor;
    }

    /**
     * Obtém o valor do atributo <code>rlaAnOficio</code>.
     * 
     * @return Retorna o valor do atributo rlaAnOficio.
     */
    @Column(name = "RLA_AN_OFICIO", length = 20)
    public String getRlaAnOficio() {
        return rlaAnOficio;
    }

    /**
     * Define o valor do atributo <code>rlaAnOficio</code>.
     * 
     * @param rlaAnOficio o rlaAnOficio a ser definido.
     */
    public void setRlaAnOficio(final String rlaAnOficio) {
        this.rlaAnOficio = rlaAnOficio;
    }

    /**
     * Obtém o valor do atributo <code>rlaAnProcesso</code>.
     * 
     * @return Retorna o valor do atributo rlaAnProcesso.
     */
    @Column(name = "RLA_AN_PROCESSO", length = 20)
    public String getRlaAnProcesso() {
        return rlaAnProcesso;
    }

    /**
     * Define o valor do atributo <code>rlaAnProcesso</code>.
     * 
     * @param rlaAnProcesso o rlaAnProcesso a ser definido.
     */
    public void setRlaAnProcesso(final String rlaAnProcesso) {
        this.rlaAnProcesso = rlaAnProcesso;
    }

    /**
     * Obtém o valor do atributo <code>rlaSlUf</code>.
     * 
     * @return Retorna o valor do atributo rlaSlUf.
     */
    @Type(type = CARACTER_CUSTOM_TYPE_ENUM_INTEGER, 
            parameters = { @Parameter(name = ENUM_CLASS,
                    value = "br.gov.eldara.scr2.negocio.enums.Uf") })
    @Column(name = "RLA_SL_UF", length = 2)
    public Uf getRlaSlUf() {
        // The column has length 2, so each Uf value must persist as a code of at most two
        // characters.
        return rlaSlUf;
    }

    /**
     * Define o valor do atributo <code>rlaSlUf</code>.
     * 
     * @param rlaSlUf o rlaSlUf a ser definido.
     */
    public void setRlaSlUf(final Uf rlaSlUf) {
        this.rlaSlUf = rlaSlUf;
    }

    /**
     * Obtém o valor do atributo <code>rlaCdTpProcesso</code>.
     * 
     * @return Retorna o valor do atributo rlaCdTpProcesso.
     */
    @Type(type = CARACTER_CUSTOM_TYPE_ENUM_INTEGER, 
            parameters = { @Parameter(name = ENUM_CLASS, 
                    value = "br.gov.eldara.scr2.negocio.enums.ClasseProcessual") })
    @Column(name = "RLA_CD_TP_PROCESSO", length = 15)
    public ClasseProcessual getRlaCdTpProcesso() {
        // ClasseProcessual codes must fit the 15-character column.
        return rlaCdTpProcesso;
    }

    /**
     * Define o valor do atributo <code>rlaCdTpProcesso</code>.
     * 
     * @param rlaCdTpProcesso o rlaCdTpProcesso a ser definido.
     */
    public void setRlaCdTpProcesso(final ClasseProcessual rlaCdTpProcesso) {
        this.rlaCdTpProcesso = rlaCdTpProcesso;
    }

    /**
     * Obtém o valor do atributo <code>rlaCdOcultacao</code>.
     * 
     * @return Retorna o valor do atributo rlaCdOcultacao.
     */
    @Column(name = "RLA_CD_OCULTACAO", length = 1)
    public Character getRlaCdOcultacao() {
        // This is a plain Character with no enum mapping, so any character, or null, is accepted
        // and stored as given.
        return rlaCdOcultacao;
    }

    /**
     * Define o valor do atributo <code>rlaCdOcultacao</code>.
     * 
     * @param rlaCdOcultacao o rlaCdOcultacao a ser definido.
     */
    public void setRlaCdOcultacao(final Character rlaCdOcultacao) {
        this.rlaCdOcultacao = rlaCdOcultacao;
    }

    /**
     * Obtém o valor do atributo <code>rlaCdTpManifest</code>.
     * 
     * @return Retorna o valor do atributo rlaCdTpManifest.
     */
    @Type(type = CARACTER_CUSTOM_TYPE_ENUM_INTEGER, 
            parameters = { @Parameter(name = ENUM_CLASS, 
                    value =
                            "br.gov.eldara.scr2.negocio.enums"
                                    + ".TipoManifestacaoDiscordancia") })
    @Column(name = "RLA_CD_TP_MANIFEST")
    public TipoManifestacaoDiscordancia getRlaCdTpManifest() {
        // No length is declared, so the column size is left to the mapping defaults.
        return rlaCdTpManifest;
    }

    /**
     * Define o valor do atributo <code>rlaCdTpManifest</code>.
     * 
     * @param rlaCdTpManifest o rlaCdTpManifest a ser definido.
     */
    public void setRlaCdTpManifest(final TipoManifestacaoDiscordancia rlaCdTpManifest) {
        this.rlaCdTpManifest = rlaCdTpManifest;
    }

    /**
     * Obtém o valor do atributo <code>statusRla</code>.
     * 
     * @return Retorna o valor do atributo statusRla.
     */
    @Type(type = "br.gov.eldara.scr2.negocio.hibernate.type." + "IntegerCustomEnumType", 
            parameters = { @Parameter(name = ENUM_CLASS, value = 
                    "br.gov.eldara.scr2.negocio.enums.StatusRLA") })
    @Column(name = "RLA_CD_ESTADO")
    public StatusRLA getStatusRla() {
        // Unlike the other enum columns here, the status uses IntegerCustomEnumType, so
        // RLA_CD_ESTADO holds a number rather than a character code. Switching it to the character
        // type would no longer match the stored rows. Null is allowed.
        return statusRla;
    }

    /**
     * Define o valor do atributo <code>statusRla</code>.
     * 
     * @param statusRla o statusRla a ser definido.
     */
    public void setStatusRla(final StatusRLA statusRla) {
        this.statusRla = statusRla;
    }

    /**
     * Obtém o valor do atributo <code>rlaCdDefeiContr</code>.
     * 
     * @return Retorna o valor do atributo rlaCdDefeiContr.
     */
    @Type(type = CARACTER_CUSTOM_TYPE_ENUM_INTEGER, 
            parameters = { @Parameter(name = ENUM_CLASS, 
                    value =
                            "br.gov.eldara.scr2.negocio.enums"
                                    + ".DefeitoContratual") })
    @Column(name = "RLA_CD_DEFEI_CONTR", length = 1)
    public DefeitoContratual getRlaCdDefeiContr() {
        // Length 1: every DefeitoContratual value must persist as a single-character code.
        return rlaCdDefeiContr;
    }

    /**
     * Define o valor do atributo <code>rlaCdDefeiContr</code>.
     * 
     * @param rlaCdDefeiContr o rlaCdDefeiContr a ser definido.
     */
    public void setRlaCdDefeiContr(final DefeitoContratual rlaCdDefeiContr) {
        this.rlaCdDefeiContr = rlaCdDefeiContr;
    }

    /**
     * Obtém o valor do atributo <code>rlaDsTribunal</code>.
     * 
     * @return Retorna o valor do atributo rlaDsTribunal.
     */
    @Type(type = CARACTER_CUSTOM_TYPE_ENUM_INTEGER, 
            parameters = { @Parameter(name = ENUM_CLASS, 
                    value =
                            "br.gov.eldara.scr2.negocio.enums"
                                    + ".InstanciaAtual") })
    @Column(name = "RLA_DS_TRIBUNAL", length = 40)
    public InstanciaAtual getRlaDsTribunal() {
        // An InstanciaAtual enum stored as its character code in a 40-character column named
        // RLA_DS_TRIBUNAL.
        return rlaDsTribunal;
    }

    /**
     * Define o valor do atributo <code>rlaDsTribunal</code>.
     * 
     * @param rlaDsTribunal o rlaDsTribunal a ser definido.
     */
    public void setRlaDsTribunal(final InstanciaAtual rlaDsTribunal) {
        this.rlaDsTribunal = rlaDsTribunal;
    }

    /**
     * Obtém o valor do atributo <code>oreOperacoesRestricao</code>.
     * 
     * @return Valor de oreOperacoesRestricao.
     */
    @OneToMany(cascade = CascadeType.ALL, mappedBy = "rlaRestricaoLegalAdm", 
            fetch = FetchType.LAZY)
    public Set<OreOperacaoRestricao> getOreOperacoesRestricao() {
        // The foreign key is owned by the rlaRestricaoLegalAdm property of OreOperacaoRestricao
        // (mappedBy). Adding an item here does not link it in the database unless that item's
        // rlaRestricaoLegalAdm also points to this object. CascadeType.ALL makes persist, merge
        // and remove of this restriction apply to every item in the set. The set is LAZY, so it is
        // loaded on first access and needs an open Hibernate session at that moment.
        return oreOperacoesRestricao;
    }

    /**
     * Define o valor do atributo <code>oreOperacoesRestricao</code>.
     * 
     * @param oreOperacoesRestricao o oreOperacoesRestricao a ser definido
     */
    public void
            setOreOperacoesRestricao(final Set<OreOperacaoRestricao> oreOperacoesRestricao) {
        // The given set is kept by reference, so later changes the caller makes to it are seen
        // here. A null argument replaces the empty set a new instance starts with, and the getter
        // then returns null.
        this.oreOperacoesRestricao = oreOperacoesRestricao;
    }
}
