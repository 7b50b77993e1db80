/*
 * Maps each row of SC2.AQR_ARQUIVO_RECEBIDO onto a JPA entity that also carries the metadata a
 * CRUD framework uses for its search, detail, insert, update and delete operations, each limited
 * to role SSCR0001. Every mapping annotation sits on a getter, so Hibernate uses property access
 * and reads and writes state through these getters and setters rather than through the fields.
 * Scalar getters belong to the AQR_ARQUIVO_RECEBIDO group and are ranked by their @Field order,
 * while five lazy one-to-many lists attach correction child rows, each in its own group. The
 * primary key comes from a database sequence through the overridden getPk, and two @Transient
 * helpers derive values without touching any column.
 */
package br.gov.eldara.scr2.negocio.entidade.lps.cadastro.crud;

import br.gov.eldara.lps.core.SearchView;
import br.gov.eldara.lps.core.metamodel.annotation.Aggregation;
import br.gov.eldara.lps.core.metamodel.annotation.DeleteOperation;
import br.gov.eldara.lps.core.metamodel.annotation.DetailOperation;
import br.gov.eldara.lps.core.metamodel.annotation.Field;
import br.gov.eldara.lps.core.metamodel.annotation.InsertOperation;
import br.gov.eldara.lps.core.metamodel.annotation.Invisible;
import br.gov.eldara.lps.core.metamodel.annotation.PrimaryKey;
import br.gov.eldara.lps.core.metamodel.annotation.ReadOnly;
import br.gov.eldara.lps.core.metamodel.annotation.Search;
import br.gov.eldara.lps.core.metamodel.annotation.SearchOperation;
import br.gov.eldara.lps.core.metamodel.annotation.UpdateOperation;
import br.gov.eldara.scr2.negocio.entidade.ObjetoPersistenteSemIdMapeado;
import br.gov.eldara.scr2.negocio.enums.EstadoAQR;
import br.gov.eldara.scr2.negocio.enums.TipoArquivo;
import br.gov.eldara.scr2.negocio.enums.TipoDocumento;

import java.math.BigDecimal;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Mapeia os atributos da tabela: AQR_ARQUIVO_RECEBIDO.
 */
@Entity
@Table(name = "AQR_ARQUIVO_RECEBIDO", schema = "SC2")
@org.hibernate.annotations.Table(appliesTo = "AQR_ARQUIVO_RECEBIDO", comment =
      "/NOME: Arquivo recebido."                                                                         + "\n" +
      "/FUNÇÃO: Tabela de arquivos recebidos."                                                           + "\n" +
      "/TERMOS_RELACIONADOS: Log."                                                                       + "\n" +
      "/EXEMPLOS: n/a."                                                                                  + "\n" +
      "/FONTE:Sistema SCR2.")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@br.gov.eldara.lps.core.metamodel.annotation.Entity(
      code = 50,
      enableAllOperations = false,
      title = "Correção [IND] [AGR]",
      generateAuditLog = false)
@SearchOperation(roles = { "SSCR0001" })
@DetailOperation(roles = { "SSCR0001" })
@InsertOperation(roles = { "SSCR0001" })
@DeleteOperation(roles = { "SSCR0001" })
@UpdateOperation(roles = { "SSCR0001" })
public class AqrCorrecaoAgregadoCrud extends ObjetoPersistenteSemIdMapeado<Integer> {

   // Group keys passed to @Field so the scalar columns and each child collection land in separate
   // groups; the strings reuse the table name or the child collection titles, and changing one
   // regroups every field that uses it.
   private static final String                            GROUP_AQR                  = "AQR_ARQUIVO_RECEBIDO";
   private static final String                            GROUP_CAG                  = "CAG_CORRECAO_AGREGADO";
   private static final String                            GROUP_CCL                  = "CCL_CORRECAO_CLIENTE";
   private static final String                            GROUP_COP                  = "COP_CORRECAO_OPERACAO";
   private static final String                            GROUP_CGA                  = "CGA_CORRECAO_GARANTIA";
   private static final String                            GROUP_CIN                  =
         "CIN_CORRECAO_INFORMACAO_ADICIONAL";

   // Backing state for the mapped properties; with property access the persistent property names
   // come from the getter names, so renaming a getter renames the property in queries, while
   // renaming a field alone does not.
   private Integer                                        instituicaoFinanceira;
   private Integer                                        codigoDatabase;
   private Integer                                        cnpjIfAutorizada;
   private String                                         protocolo;
   private String                                         protocoloResposta;
   private EstadoAQR                                      status;
   private TipoDocumento                                  tipoDocumento;
   private TipoArquivo                                    tipoArquivo;
   // Timestamps are held as plain strings sized for 26-character columns, so nothing here parses
   // them and any comparison on them is textual, where "9" sorts after "10".
   private String                                         dataRecepcao;
   private String                                         dataEntradaFilaProcessamento;
   private String                                         dataUltimaManipulacaoProcesso;
   private String                                         dataInicioValidacao;
   private String                                         dataFimValidacao;
   private String                                         dataInicioProcessamento;
   private String                                         dataFimProcessamento;
   private String                                         dataInicioCarga;
   private String                                         dataFimCarga;
   private String                                         dataAnalise;
   private String                                         dataResposta;
   private Integer                                        quantidadeErros;
   private Character                                      relatorioEnviado;
   private Long                                           tamanho;
   private Integer                                        quantidadeTags;
   private Integer                                        numeroRemessa;
   private Integer                                        parteRemessa;
   private Integer                                        documentoResultante;

   // Mapped through getValorCarteira; BigDecimal keeps the exact decimal scale of the stored
   // amount.
   private BigDecimal                                     valorCarteira;
   // The Java transient keyword only makes serialization skip these; caminhoArquivo reaches
   // callers through a @Transient getter and is never stored in a column.
   private transient String                               caminhoArquivo;
   private transient String                               situacaoConsultaLote;

   // Child collections set by Hibernate through the setters below; each stays null until set or
   // loaded, and each is the inverse side of a relation owned by the child entity.
   public List<CagCorrecaoAgregadoCrud>                   agregados;
   public List<CclCorrecaoClienteCrud>                    clientes;
   public List<CopCorrecaoOperacaoCrud>                   operacoes;
   public List<CgaCorrecaoGarantiaCrud>                   garantias;

   public List<CinCorrecaoInformacaoAdicionalCrud>        informacoes;

    // Overrides the inherited key accessor to attach the mapping: on insert the AQR_ID value comes
    // from sequence SC2.SEQ_AQR_ID, it is marked invisible in the INSERT and CONFIRM_INSERT views
    // and read-only in UPDATE, and it is declared for both the search filter and the result list.
    @Override
   @Id
   @Column(name = "AQR_ID", nullable = false)
   @GenericGenerator(name = "SEQ_AQR_ID", strategy = "sequence",
               parameters = { @Parameter(name = "sequence", value = "SC2.SEQ_AQR_ID") })
   @GeneratedValue(generator = "SEQ_AQR_ID")
   @PrimaryKey(autoGenerate = true)
   @Search(width = 5, view = SearchView.FILTER_AND_RESULT)
   @Field(required = true, title = "AQR_ID", order = 1, group = GROUP_AQR)
   @Invisible(views = { "INSERT", "CONFIRM_INSERT" })
   @ReadOnly(views = { "UPDATE" })
   public Integer getPk() {
      // The key value itself lives in the superclass; this override adds no logic of its own.
      return super.getPk();
   }

   // Nullable Integer column; order 2 places it right after the key.
   @Column(name = "IFN_CD_CNPJ", nullable = true)
   @Field(title = "IFN_CD_CNPJ", order = 2, group = GROUP_AQR)
   @Search(width = 10)
   public Integer getInstituicaoFinanceira() {
      return instituicaoFinanceira;
   }

   public void setInstituicaoFinanceira(Integer instituicaoFinanceira) {
      this.instituicaoFinanceira = instituicaoFinanceira;
   }

   // @Field caps input at six characters while the column type is Integer; a null value here makes
   // isCabecalhoValido return false.
   @Column(name = "DTB_CD", nullable = true)
   @Field(title = "DTB_CD", order = 20, required = false, maxLength = 6, group = GROUP_AQR)
   @Search
   public Integer getCodigoDatabase() {
      return codigoDatabase;
   }

   public void setCodigoDatabase(Integer codigoDatabase) {
      this.codigoDatabase = codigoDatabase;
   }

   // The column is declared non-null, so a row with this unset cannot be stored even though @Field
   // does not mark it required; it is hidden from the search filter yet still declared with
   // @Search.
   @Column(name = "IFN_CD_CNPJ_AUTORIZADA", nullable = false)
   @Field(title = "IFN_CD_CNPJ_AUTORIZADA", order = 30, group = GROUP_AQR)
   @Invisible(views = { "SEARCH_FILTER" })
   @Search
   public Integer getCnpjIfAutorizada() {
      return cnpjIfAutorizada;
   }

   public void setCnpjIfAutorizada(Integer cnpjIfAutorizada) {
      this.cnpjIfAutorizada = cnpjIfAutorizada;
   }

   // Also a non-null column, of length 11; getProtocoloTrim offers a whitespace-stripped copy
   // without altering this stored value.
   @Column(name = "AQR_CD_PROTOCOLO", nullable = false, length = 11)
   @Field(title = "AQR_CD_PROTOCOLO", order = 40, required = false, maxLength = 11, group =
         GROUP_AQR)
   @Search
   public String getProtocolo() {
      return protocolo;
   }

   // @Transient keeps this out of the mapping; null passes through as null, and a padded value
   // such as "12345      " comes back as "12345" while the field keeps its padding.
   @Transient
   public String getProtocoloTrim(){
      if(protocolo==null){
         return null;
      }else {
         return protocolo.trim();
      }
   }

   // Stores the value exactly as given; trimming happens only when read through getProtocoloTrim.
   public void setProtocolo(String protocolo) {
      this.protocolo = protocolo;
   }

   @Column(name = "AQR_CD_PROTOCOLO_RESPOSTA", length = 8)
   @Field(title = "AQR_CD_PROTOCOLO_RESPOSTA", order = 50, required = false, group = GROUP_AQR)
   @Search
   @Invisible(views = { "SEARCH_FILTER" })
   public String getProtocoloResposta() {
      return protocoloResposta;
   }

   // The value is written to protocoloResposta, whose column length is 8, shorter than the 11
   // allowed for protocolo.
   public void setProtocoloResposta(String protocolo) {
      this.protocoloResposta = protocolo;
   }

   // Stored through the custom Hibernate type named in @Type, which receives EstadoAQR as its
   // enumClass parameter; the column is non-null, so a status must be set before insert.
   @Type(type = "br.gov.eldara.scr2.negocio.hibernate.type.IntegerCustomEnumType",
      parameters = { @Parameter(name = "enumClass", value = "br.gov.eldara.scr2.negocio.enums.EstadoAQR") })
   @Column(name = "AQR_CD_STA", nullable = false)
   @Field(title = "AQR_CD_STA", order = 60, required = false, group = GROUP_AQR)
   @Search()
   @Invisible(views = { "SEARCH_FILTER" })
   public EstadoAQR getStatus() {
      return status;
   }

   public void setStatus(EstadoAQR status) {
      this.status = status;
   }

   // Same custom integer enum type, here parameterized with TipoDocumento, on a non-null column of
   // length 1.
   @Type(type = "br.gov.eldara.scr2.negocio.hibernate.type.IntegerCustomEnumType",
      parameters = { @Parameter(name = "enumClass", value = "br.gov.eldara.scr2.negocio.enums.TipoDocumento") })
   @Column(name = "AQR_CD_TP_DOC", nullable = false, length = 1)
   @Field(title = "AQR_CD_TP_DOC", order = 70, required = false, group = GROUP_AQR)
   @Search()
   public TipoDocumento getTipoDocumento() {
      return tipoDocumento;
   }

   public void setTipoDocumento(TipoDocumento tipoDocumento) {
      this.tipoDocumento = tipoDocumento;
   }

   // Uses the Character variant of the custom enum type for TipoArquivo; the column allows null,
   // and no @Search is declared on this property.
   @Type(type = "br.gov.eldara.scr2.negocio.hibernate.type.CharacterCustomEnumType",
      parameters = { @Parameter(name = "enumClass", value = "br.gov.eldara.scr2.negocio.enums.TipoArquivo") })
   @Column(name = "AQR_CD_TP_ARQ", length = 1)
   @Field(title = "AQR_CD_TP_ARQ", order = 80, required = false, group = GROUP_AQR)
   public TipoArquivo getTipoArquivo() {
      return tipoArquivo;
   }

   public void setTipoArquivo(TipoArquivo tipoArquivo) {
      this.tipoArquivo = tipoArquivo;
   }

   // The date getters from here through getDataResposta share one pattern: a 26-character string
   // column, a view length of 30, order steps of 10, and invisibility in the search filter.
   @Column(name = "AQR_DH_RECEPCAO", length = 26)
   @Field(title = "AQR_DH_RECEPCAO", order = 90, required = false, viewLength = 30, group = GROUP_AQR)
   @Invisible(views = { "SEARCH_FILTER" })
   public String getDataRecepcao() {
      return dataRecepcao;
   }

   public void setDataRecepcao(String dataRecepcao) {
      this.dataRecepcao = dataRecepcao;
   }

   @Column(name = "AQR_DH_ENT_FILA", length = 26)
   @Field(title = "AQR_DH_ENT_FILA", order = 100, required = false, viewLength = 30, group = GROUP_AQR)
   @Invisible(views = { "SEARCH_FILTER" })
   public String getDataEntradaFilaProcessamento() {
      return dataEntradaFilaProcessamento;
   }

   public void setDataEntradaFilaProcessamento(String dataEntradaFilaProcessamento) {
      this.dataEntradaFilaProcessamento = dataEntradaFilaProcessamento;
   }

   @Column(name = "AQR_DH_IND_MANIPU", length = 26)
   @Field(title = "AQR_DH_IND_MANIPU", order = 110, required = false, viewLength = 30, group = GROUP_AQR)
   @Invisible(views = { "SEARCH_FILTER" })
   public String getDataUltimaManipulacaoProcesso() {
      return dataUltimaManipulacaoProcesso;
   }

   public void setDataUltimaManipulacaoProcesso(String dataUltimaManipulacaoProcesso) {
      this.dataUltimaManipulacaoProcesso = dataUltimaManipulacaoProcesso;
   }

   // Unlike its neighbours, this @Field and the one on getDataInicioProcessamento omit required =
   // false, so they take whatever default the annotation defines.
   @Column(name = "AQR_DH_INI_VALID", length = 26)
   @Field(title = "AQR_DH_INI_VALID", order = 120, viewLength = 30, group = GROUP_AQR)
   @Invisible(views = { "SEARCH_FILTER" })
   public String getDataInicioValidacao() {
      return dataInicioValidacao;
   }

   public void setDataInicioValidacao(String dataInicioValidacao) {
      this.dataInicioValidacao = dataInicioValidacao;
   }

   @Column(name = "AQR_DH_FIM_VALID", length = 26)
   @Field(title = "AQR_DH_FIM_VALID", order = 130, required = false, viewLength = 30, group = GROUP_AQR)
   @Invisible(views = { "SEARCH_FILTER" })
   public String getDataFimValidacao() {
      return dataFimValidacao;
   }

   public void setDataFimValidacao(String dataFimValidacao) {
      this.dataFimValidacao = dataFimValidacao;
   }

   @Column(name = "AQR_DH_INI_PROCES", length = 26)
   @Field(title = "AQR_DH_INI_PROCES", order = 140, viewLength = 30, group = GROUP_AQR)
   @Invisible(views = { "SEARCH_FILTER" })
   public String getDataInicioProcessamento() {
      return dataInicioProcessamento;
   }

   public void setDataInicioProcessamento(String dataInicioProcessamento) {
      this.dataInicioProcessamento = dataInicioProcessamento;
   }

   @Column(name = "AQR_DH_FIM_PROCES", length = 26)
   @Field(title = "AQR_DH_FIM_PROCES", order = 150, required = false, viewLength = 30, group = GROUP_AQR)
   @Invisible(views = { "SEARCH_FILTER" })
   public String getDataFimProcessamento() {
      return dataFimProcessamento;
   }

   public void setDataFimProcessamento(String dataFimProcessamento) {
      this.dataFimProcessamento = dataFimProcessamento;
   }

   @Column(name = "AQR_DH_INI_CARGA", length = 26)
   @Field(title = "AQR_DH_INI_CARGA", order = 160, required = false, viewLength = 30, group = GROUP_AQR)
   @Invisible(views = { "SEARCH_FILTER" })
   public String getDataInicioCarga() {
      return dataInicioCarga;
   }

   public void setDataInicioCarga(String dataInicioCarga) {
      this.dataInicioCarga = dataInicioCarga;
   }

   @Column(name = "AQR_DH_FIM_CARGA", length = 26)
   @Field(title = "AQR_DH_FIM_CARGA", order = 170, required = false, viewLength = 30, group = GROUP_AQR)
   @Invisible(views = { "SEARCH_FILTER" })
   public String getDataFimCarga() {
      return dataFimCarga;
   }

   public void setDataFimCarga(String dataFimCarga) {
      this.dataFimCarga = dataFimCarga;
   }

   @Column(name = "AQR_DH_ANALISE", length = 26)
   @Field(title = "AQR_DH_ANALISE", order = 180, required = false, viewLength = 30, group = GROUP_AQR)
   @Invisible(views = { "SEARCH_FILTER" })
   public String getDataAnalise() {
      return dataAnalise;
   }

   public void setDataAnalise(String dataAnalise) {
      this.dataAnalise = dataAnalise;
   }

   @Column(name = "AQR_DH_RESPOSTA", length = 26)
   @Field(title = "AQR_DH_RESPOSTA", order = 190, required = false, viewLength = 30, group = GROUP_AQR)
   @Invisible(views = { "SEARCH_FILTER" })
   public String getDataResposta() {
      return dataResposta;
   }

   public void setDataResposta(String dataResposta) {
      this.dataResposta = dataResposta;
   }

   // Counts and sizes from here on are wrapper types, so a missing column value reads back as null
   // rather than 0, and unboxing it into a primitive throws NullPointerException.
   @Column(name = "AQR_QT_ERROS")
   @Field(title = "AQR_QT_ERROS", order = 200, required = false, group = GROUP_AQR)
   @Invisible(views = { "SEARCH_FILTER" })
   public Integer getQuantidadeErros() {
      return quantidadeErros;
   }

   public void setQuantidadeErros(Integer aqrQtErros) {
      this.quantidadeErros = aqrQtErros;
   }

   // A single Character flag; nothing in this class limits which characters may be stored.
   @Column(name = "AQR_IB_ENVIO_REL", length = 1)
   @Field(title = "AQR_IB_ENVIO_REL", order = 210, required = false, group = GROUP_AQR)
   @Invisible(views = { "SEARCH_FILTER" })
   public Character getRelatorioEnviado() {
      return relatorioEnviado;
   }

   public void setRelatorioEnviado(Character relatorioEnviado) {
      this.relatorioEnviado = relatorioEnviado;
   }

   // Long rather than Integer, so sizes beyond Integer.MAX_VALUE (2147483647) still fit.
   @Column(name = "AQR_QT_TAM_ARQ")
   @Field(title = "AQR_QT_TAM_ARQ", order = 220, required = false, group = GROUP_AQR)
   @Invisible(views = { "SEARCH_FILTER" })
   public Long getTamanho() {
      return tamanho;
   }

   public void setTamanho(Long tamanho) {
      this.tamanho = tamanho;
   }

   @Column(name = "AQR_QT_TAGS")
   @Field(title = "AQR_QT_TAGS", order = 230, required = false, group = GROUP_AQR)
   @Invisible(views = { "SEARCH_FILTER" })
   public Integer getQuantidadeTags() {
      return quantidadeTags;
   }

   public void setQuantidadeTags(Integer quantidadeTags) {
      this.quantidadeTags = quantidadeTags;
   }

   // numeroRemessa and parteRemessa are two of the four values isCabecalhoValido requires to be
   // non-null.
   @Column(name = "AQR_CD_REMESSA")
   @Field(title = "AQR_CD_REMESSA", order = 240, required = false, group = GROUP_AQR)
   @Invisible(views = { "SEARCH_FILTER" })
   public Integer getNumeroRemessa() {
      return numeroRemessa;
   }

   public void setNumeroRemessa(Integer numeroRemessa) {
      this.numeroRemessa = numeroRemessa;
   }

   @Column(name = "AQR_CD_PARTE")
   @Field(title = "AQR_CD_PARTE", order = 250, required = false, group = GROUP_AQR)
   @Invisible(views = { "SEARCH_FILTER" })
   public Integer getParteRemessa() {
      return parteRemessa;
   }

   public void setParteRemessa(Integer parteRemessa) {
      this.parteRemessa = parteRemessa;
   }

   // Declared after the processing columns but given order 3, so it ranks between
   // instituicaoFinanceira (2) and codigoDatabase (20); generateAuditLog is switched off for this
   // field.
   @Column(name = "DRE_ID", nullable = true)
   @Field(title = "DRE_ID", order = 3, generateAuditLog = false, group = GROUP_AQR)
   @Invisible(views = { "SEARCH_FILTER" })
   @Search
   public Integer getDocumentoResultante() {
      return documentoResultante;
   }

   public void setDocumentoResultante(Integer documentoResultante) {
      this.documentoResultante = documentoResultante;
   }

   // Not mapped: the path exists only in memory on this instance and is absent after reloading the
   // entity from the database.
   @Transient
   public String getCaminhoArquivo() {
      return caminhoArquivo;
   }

   public void setCaminhoArquivo(String caminhoArquivo) {
      this.caminhoArquivo = caminhoArquivo;
   }

   // The setter comes before its getter, which does not matter because property access pairs them
   // by name.
   public void setValorCarteira(BigDecimal valorCarteira) {
      this.valorCarteira = valorCarteira;
   }

   @Column(name = "AQR_VL_CART")
   @Field(title = "AQR_VL_CART", order = 280, required = false, group = GROUP_AQR)
   public BigDecimal getValorCarteira() {
      return valorCarteira;
   }

   // Checks presence only: it returns true when codigoDatabase, instituicaoFinanceira,
   // numeroRemessa and parteRemessa are all non-null. With numeroRemessa 7, parteRemessa 0 and the
   // other two set it returns true, since zero is not tested; if parteRemessa is null it returns
   // false. @Transient stops this is-prefixed accessor from being mapped as a boolean property.
   @Transient
   public boolean isCabecalhoValido() {
      return getCodigoDatabase() != null && getInstituicaoFinanceira() != null &&
            getNumeroRemessa() != null && getParteRemessa() != null;
   }

   // Inverse side of the link: the child's aqrCorrecaoAgregadoCrud property owns the foreign key,
   // so adding to this list alone does not persist the association. Loading is lazy, so reading
   // the list after its Hibernate session has closed raises LazyInitializationException.
   @OneToMany(fetch = FetchType.LAZY, mappedBy = "aqrCorrecaoAgregadoCrud")
   @Field(order = 290, title = "CAG_CORRECAO_AGREGADO", group = GROUP_CAG)
   @Aggregation()
   public List<CagCorrecaoAgregadoCrud> getAgregados() {
      return agregados;
   }

   public void setAgregados(List<CagCorrecaoAgregadoCrud> agregados) {
      this.agregados = agregados;
   }

   // Same lazy, inverse mapping as getAgregados, for client corrections, placed in the CCL group
   // at order 300.
   @OneToMany(fetch = FetchType.LAZY, mappedBy = "aqrCorrecaoAgregadoCrud")
   @Field(order = 300, title = "CCL_CORRECAO_CLIENTE", group = GROUP_CCL)
   @Aggregation()
   public List<CclCorrecaoClienteCrud> getClientes() {
      return clientes;
   }

   public void setClientes(List<CclCorrecaoClienteCrud> clientes) {
      this.clientes = clientes;
   }

   // Operation corrections, lazily loaded and owned from the child side; listed at order 310.
   @OneToMany(fetch = FetchType.LAZY, mappedBy = "aqrCorrecaoAgregadoCrud")
   @Field(order = 310, title = "COP_CORRECAO_OPERACAO", group = GROUP_COP)
   @Aggregation()
   public List<CopCorrecaoOperacaoCrud> getOperacoes() {
      return operacoes;
   }

   public void setOperacoes(List<CopCorrecaoOperacaoCrud> operacoes) {
      this.operacoes = operacoes;
   }

   // Guarantee corrections with the same inverse mapping; order 320 places them after operations.
   @OneToMany(fetch = FetchType.LAZY, mappedBy = "aqrCorrecaoAgregadoCrud")
   @Field(order = 320, title = "CGA_CORRECAO_GARANTIA", group = GROUP_CGA)
   @Aggregation()
   public List<CgaCorrecaoGarantiaCrud> getGarantias() {
      return garantias;
   }

   public void setGarantias(List<CgaCorrecaoGarantiaCrud> garantias) {
      this.garantias = garantias;
   }

   // Additional-information corrections, the last group at order 330; the same lazy-loading and
   // owning-side rules apply here.
   @OneToMany(fetch = FetchType.LAZY, mappedBy = "aqrCorrecaoAgregadoCrud")
   @Field(order = 330, title = "CIN_CORRECAO_INFORMACAO_ADICIONAL", group = GROUP_CIN)
   @Aggregation()
   public List<CinCorrecaoInformacaoAdicionalCrud> getInformacoes() {
      return informacoes;
   }

   public void setInformacoes(List<CinCorrecaoInformacaoAdicionalCrud> informacoes) {
      this.informacoes = informacoes;
   }

}
