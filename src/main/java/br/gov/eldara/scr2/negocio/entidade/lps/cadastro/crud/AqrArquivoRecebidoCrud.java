package br.gov.eldara.scr2.negocio.entidade.lps.cadastro.crud;

import br.gov.eldara.lps.core.SearchView;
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

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Armazena os dados de um Arquivo Recebido.
 */
@Entity
@Table(name = "AQR_ARQUIVO_RECEBIDO", schema = "SC2")
@org.hibernate.annotations.Table(appliesTo = "AQR_ARQUIVO_RECEBIDO", 
                                 comment = "/NOME: Arquivo recebido."
                                         + "\n/FUNÇÃO: Tabela de arquivos recebidos."
                                         + "\n/TERMOS_RELACIONADOS: Log."
                                         + "\n/EXEMPLOS: n/a."
                                         + "\n/FONTE:Sistema SCR2.")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@br.gov.eldara.lps.core.metamodel.annotation.Entity(code = 50, enableAllOperations = false, title = "Arquivo Recebido", generateAuditLog = false)
@SearchOperation(roles = { "SSCR0001" })
@DetailOperation(roles = { "SSCR0001" })
@InsertOperation(roles = { "SSCR0001" })
@DeleteOperation(roles = { "SSCR0001" })
@UpdateOperation(roles = { "SSCR0001" })
public class AqrArquivoRecebidoCrud extends ObjetoPersistenteSemIdMapeado<Integer> {
    
    /** Instituicao Financiera que enviou o arquivo. */
    private Integer instituicaoFinanceira;
    
    /** Codigo da database. */
    private Integer codigoDatabase;
    
    /** CNPJ da IF da rede enviada pela IFs e que a mesma enviou pro SCR2*/
    private Integer cnpjIfAutorizada;
    
    /** Protofolo de envio e recepcao do arquivo. */
    private String protocolo;
    
    /** Protocolo de resposta ao arquivo recebido. */
    private String protocoloResposta;
    
    /** Estado que o arquivo encontrasse. */
    private EstadoAQR status;
    
    /** Tipo do documento envolvido. */
    private TipoDocumento tipoDocumento;
    
    /** Tipo do arquivo associado. */
    private TipoArquivo tipoArquivo;
    
    /** Campo que indica a data de recepcao do arquivo. */
    private String dataRecepcao;
    
    /** Campo que indica a data de entrada na fila de processamento. */
    private String dataEntradaFilaProcessamento;
    
    /** Campo que indica a data da ultima manipulacao ocorrida sobre o objeto. */
    private String dataUltimaManipulacaoProcesso;
    
    /** Campo que indica a data de inicio de validação */
    private String dataInicioValidacao;
    
    /** Campo que indica a data fim de validação */
    private String dataFimValidacao;
    
    /**
     * Campo que indica a data de inicio de processamento do arquivo.
     */
    private String dataInicioProcessamento;
    
    /** Campo que indica a data fim de processamento do arquivo. */
    private String dataFimProcessamento;
    
    /** Campo que indica a data inicio de carga do arquivo. */
    private String dataInicioCarga;
    
    /** Campo que indica a data fim de carga do arquivo. */
    private String dataFimCarga;
    
    /** Campo que indica a data de analise recebida. */
    private String dataAnalise;
    
    /** Campo que indica a data de resposta pro arquivo. */
    private String dataResposta;
    
    /** Campo que armazena o numero de erros encontrados no arquivo. */
    private Integer quantidadeErros;
    
    /** Campo que indica se o relatorio foi enviado. */
    private Character relatorioEnviado;
    
    /** Campo que identifica o tamanho do arquivo. */
    private Long tamanho;
    
    /** Campo que identifica o numero de tags associadas a um arquivo. */
    private Integer quantidadeTags;
    
    /** Numero da remessa do arquivo. */
    private Integer numeroRemessa;
    
    /**
     * Parte da remessa.
     */
    private Integer parteRemessa;
    
    /**
     * Referencia para o documento resultante.
     */
    private Integer documentoResultante;
    
    /**
     * Campo que indica o valor da carteira do arquivo.
     */
    private BigDecimal valorCarteira;
    
    /**
     * Campo que armazena o status do DW
     */
    private Integer statusDw;
    
    /**
     * Campo que armazena o id do registro de bilhetagem no BD Consulta
     */
    private Integer arquivoRegistroBilhetagem;
    
    /** Campo que armazena o caminho completo do arquivo. */
    private transient String caminhoArquivo;
    
    /**
     * Campo utilizado para mostrar a situacao da consulta
     */
    private transient String situacaoConsultaLote;
    
    /**
     * Campo que indica o tipo de consulta ao banco de consulta que originou o arquivo de retorno ou remessa.
     */
    private Integer cdTipoConsulta;
    
    /**
     * Retorna o identificador do arquivo recebido.
     * 
     * @return Identificador do arquivo recebido.
     */
    @Override
    @Id
    @Column(name = "AQR_ID", nullable = false)
    @GenericGenerator(name = "SEQ_AQR_ID", strategy = "sequence", parameters = { @Parameter(name = "sequence", value = "SC2.SEQ_AQR_ID") })
    @GeneratedValue(generator = "SEQ_AQR_ID")
    @PrimaryKey(autoGenerate = true)
    @Search(width = 5, view = SearchView.FILTER_AND_RESULT)
    @Field(required = true, title = "AQR_ID", order = 1)
    @Invisible(views = { "INSERT", "CONFIRM_INSERT" })
    @ReadOnly(views = "UPDATE")
    public Integer getPk() {
        // Overridden only to attach the mapping and screen annotations; the value itself lives in
        // the superclass. It is generated from the sequence SC2.SEQ_AQR_ID on insert, hidden on
        // the insert screens and read-only on update, so new rows should not set it by hand.
        return super.getPk();
    }
    
    // The column is nullable and hidden on insert, yet isCabecalhoValido treats a null institution
    // as an incomplete header.
    @Column(name = "IFN_CD_CNPJ", nullable = true)
    @Field(title = "IFN_CD_CNPJ", order = 2)
    @Invisible(views = { "INSERT", "CONFIRM_INSERT" })
    @Search(width = 10)
    public Integer getInstituicaoFinanceira() {
        return instituicaoFinanceira;
    }
    
    /**
     * Seta a instituicao financeira de um arquivo recebido.
     * 
     * @param instituicaoFinanceira
     *            Instituicao Financeira.
     */
    public void setInstituicaoFinanceira(final Integer instituicaoFinanceira) {
        this.instituicaoFinanceira = instituicaoFinanceira;
    }
    
    /**
     * Retorna o codigo da database em que aquele arquivo foi processado.
     * 
     * @return Codigo da Database.
     */
    
    @Column(name = "DTB_CD", nullable = true)
    @Field(title = "DTB_CD", order = 20, required = false, maxLength = 6)
    @Search
    public Integer getCodigoDatabase() {
        // The screen limits input to 6 characters while the column holds an integer. This is one
        // of the four values isCabecalhoValido requires.
        return codigoDatabase;
    }
    
    /**
     * Seta o codigo da database em que o arquivo foi processado.
     * 
     * @param codigoDatabase
     *            Codigo da database.
     */
    public void setCodigoDatabase(final Integer codigoDatabase) {
        this.codigoDatabase = codigoDatabase;
    }
    
    /**
     * Retorna o CNPJ da IF autorizada para enviar aquele arquivo.
     * 
     * @return CNPJ da IF autorizada.
     */
    
    @Column(name = "IFN_CD_CNPJ_AUTORIZADA", nullable = false)
    @Field(title = "IFN_CD_CNPJ_AUTORIZADA", order = 30)
    @Invisible(views = { "INSERT", "CONFIRM_INSERT" })
    @Search
    public Integer getCnpjIfAutorizada() {
        // The column is declared not null, while the screen field is neither required nor shown on
        // insert. Code must therefore set this value before a new row is saved, or the not-null
        // column will not accept the row.
        return cnpjIfAutorizada;
    }
    
    /**
     * Seta o CNPJ da IF autorizada a enviar aquele arquivo.
     * 
     * @param cnpjIfAutorizada
     *            CNPJ da IF autorizada.
     */
    public void setCnpjIfAutorizada(final Integer cnpjIfAutorizada) {
        this.cnpjIfAutorizada = cnpjIfAutorizada;
    }
    
    /**
     * Retorna o protocolo do arquivo.
     * 
     * @return Protocolo do arquivo.
     */
    @Column(name = "AQR_CD_PROTOCOLO", nullable = false, length = 11)
    @Field(title = "AQR_CD_PROTOCOLO", order = 40, required = false, maxLength = 11)
    @Search
    public String getProtocolo() {
        // Same mismatch as the authorised CNPJ: the column is not null and holds at most 11
        // characters, but the screen field is optional. A protocol longer than 11 characters does
        // not fit the column.
        return protocolo;
    }
    
    /**
     * Retorna o protocolo do arquivo sem espaços nas extremidades.
     * 
     * @return Protocolo do arquivo sem espaços em branco, ou null se nao houver protocolo.
     */
    @Transient
    public String getProtocoloTrim() {
        
        // Returns null rather than an empty string when no protocol is set, so callers must still
        // check for null. The method is marked @Transient so the persistence layer does not map it
        // as a column.
        if (this.protocolo == null) {
            return null;
        }
        
        // trim removes leading and trailing characters up to and including space. "  AB12  "
        // yields "AB12", and a value made only of spaces yields an empty string, not null. The
        // stored field is left unchanged.
        return this.protocolo.trim();
    }
    
    /**
     * Seta o protocolo do arquivo.
     * 
     * @param protocolo
     *            Protocolo do arquivo.
     */
    public void setProtocolo(final String protocolo) {
        this.protocolo = protocolo;
    }
    
    /**
     * Retorna o protocolo de resposta do arquivo.
     * 
     * @return Protocolo de resposta do arquivo.
     */
    @Column(name = "AQR_CD_PROTOCOLO_RESPOSTA", length = 8)
    @Field(title = "AQR_CD_PROTOCOLO_RESPOSTA", order = 50, required = false)
    @Search
    public String getProtocoloResposta() {
        // The column holds at most 8 characters. Unlike the protocol, the screen field sets no
        // maxLength, so longer input is only caught at the column.
        return protocoloResposta;
    }
    
    /**
     * Seta o protocolo de resposta ao arquivo.
     * 
     * @param protocolo
     *            Protocolo de resposta ao arquivo.
     */
    public void setProtocoloResposta(final String protocolo) {
        this.protocoloResposta = protocolo;
    }
    
    /**
     * Retorna o estado do arquivo.
     * 
     * @return Estado do arquivo.
     */
    @Type(type = "br.gov.eldara.scr2.negocio.hibernate.type.IntegerCustomEnumType", parameters = { @Parameter(name = "enumClass", 
                                                                                                            value = "br.gov.eldara.scr2.negocio.enums.EstadoAQR") })
    @Column(name = "AQR_CD_STA", nullable = false)
    @Field(title = "AQR_CD_STA", order = 60, required = false)
    @Search
    public EstadoAQR getStatus() {
        // Stored as an integer code through IntegerCustomEnumType. The enum class is named by a
        // string in the @Type parameters, so moving or renaming EstadoAQR requires updating that
        // string as well. The column is not null, so every new row needs a status.
        return status;
    }
    
    /**
     * Seta o estado do arquivo.
     * 
     * @param status
     *            Estado do arquivo.
     */
    public void setStatus(final EstadoAQR status) {
        this.status = status;
    }
    
    /**
     * Retorna o tipo do documento.
     * 
     * @return Tipo do documento.
     */
    @Type(type = "br.gov.eldara.scr2.negocio.hibernate.type.IntegerCustomEnumType", parameters = { @Parameter(name = "enumClass", 
                                                                                                            value = "br.gov.eldara.scr2.negocio.enums.TipoDocumento") })
    @Column(name = "AQR_CD_TP_DOC", nullable = false, length = 1)
    @Field(title = "AQR_CD_TP_DOC", order = 70, required = false)
    @Search
    public TipoDocumento getTipoDocumento() {
        // Also stored as an integer code through the same type, with a not-null column of length
        // 1. The string naming the enum class must follow TipoDocumento if it moves.
        return tipoDocumento;
    }
    
    /**
     * Seta o tipo do documento.
     * 
     * @param tipoDocumento
     *            Tipo do documento.
     */
    public void setTipoDocumento(final TipoDocumento tipoDocumento) {
        this.tipoDocumento = tipoDocumento;
    }
    
    /**
     * Retorna o tipo do arquivo.
     * 
     * @return Tipo do arquivo. Pode ser nulo.
     */
    @Type(type = "br.gov.eldara.scr2.negocio.hibernate.type.CharacterCustomEnumType", parameters = { @Parameter(name = "enumClass", 
                                                                                                              value = "br.gov.eldara.scr2.negocio.enums.TipoArquivo") })
    @Column(name = "AQR_CD_TP_ARQ", length = 1)
    @Field(title = "AQR_CD_TP_ARQ", order = 80, required = false)
    public TipoArquivo getTipoArquivo() {
        // Stored through CharacterCustomEnumType as a single character, unlike status and document
        // type, which use integer codes. This column accepts null.
        return tipoArquivo;
    }
    
    /**
     * Seta o tipo do arquivo.
     * 
     * @param tipoArquivo
     *            Tipo do arquivo. Pode ser nulo.
     */
    public void setTipoArquivo(final TipoArquivo tipoArquivo) {
        this.tipoArquivo = tipoArquivo;
    }
    
    /**
     * Retorna a data de recepcao do arquivo.
     * 
     * @return Data de recepcao do arquivo.
     */
    @Column(name = "AQR_DH_RECEPCAO", length = 26)
    @Field(title = "AQR_DH_RECEPCAO", order = 90, required = false, viewLength = 30)
    public String getDataRecepcao() {
        // Dates are kept as text of at most 26 characters rather than as date types, so nothing
        // here parses or validates them, and any ordering or comparison is textual. The same holds
        // for every date column below; viewLength 30 only widens the screen field.
        return dataRecepcao;
    }
    
    /**
     * Seta a data de recepcao do arquivo.
     * 
     * @param dataRecepcao
     *            Data de recepcao do arquivo.
     */
    public void setDataRecepcao(final String dataRecepcao) {
        this.dataRecepcao = dataRecepcao;
    }
    
    /**
     * Retorna a data de entrada na fila de processamento.
     * 
     * @return Data de entrada na fila de processamento.
     */
    @Column(name = "AQR_DH_ENT_FILA", length = 26)
    @Field(title = "AQR_DH_ENT_FILA", order = 100, required = false, viewLength = 30)
    public String getDataEntradaFilaProcessamento() {
        return dataEntradaFilaProcessamento;
    }
    
    /**
     * Seta a data de entrada na fila de processamento.
     * 
     * @param dataEntradaFilaProcessamento
     *            Data de entrada na fila de processamento.
     */
    public void setDataEntradaFilaProcessamento(final String dataEntradaFilaProcessamento) {
        this.dataEntradaFilaProcessamento = dataEntradaFilaProcessamento;
    }
    
    /**
     * Retorna a data da última manipulação sobre o arquivo.
     * 
     * @return Data de última manipulação sobre o arquivo.
     */
    @Column(name = "AQR_DH_IND_MANIPU", length = 26)
    @Field(title = "AQR_DH_IND_MANIPU", order = 110, required = false, viewLength = 30)
    public String getDataUltimaManipulacaoProcesso() {
        return dataUltimaManipulacaoProcesso;
    }
    
    /**
     * Seta a data da última manipulação sobre o arquivo.
     * 
     * @param dataUltimaManipulacaoProcesso
     *            Data de última manipulação sobre o arquivo.
     */
    public void setDataUltimaManipulacaoProcesso(final String dataUltimaManipulacaoProcesso) {
        this.dataUltimaManipulacaoProcesso = dataUltimaManipulacaoProcesso;
    }
    
    /**
     * Retorna a data de ínicio de validação.
     * 
     * @return Data inicio de validação.
     */
    @Column(name = "AQR_DH_INI_VALID", length = 26)
    @Field(title = "AQR_DH_INI_VALID", order = 120, viewLength = 30)
    public String getDataInicioValidacao() {
        return dataInicioValidacao;
    }
    
    /**
     * Seta a data de ínicio de validação.
     * 
     * @param dataInicioValidacao
     *            Data de ínicio de validação.
     */
    public void setDataInicioValidacao(final String dataInicioValidacao) {
        this.dataInicioValidacao = dataInicioValidacao;
    }
    
    /**
     * Retorna a data fim da validação do arquivo.
     * 
     * @return Data fim da validação do arquivo.
     */
    @Column(name = "AQR_DH_FIM_VALID", length = 26)
    @Field(title = "AQR_DH_FIM_VALID", order = 130, required = false, viewLength = 30)
    public String getDataFimValidacao() {
        return dataFimValidacao;
    }
    
    /**
     * Seta a data fim da validação do arquivo.
     * 
     * @param dataFimValidacao
     *            Data fim da validação do arquivo.
     */
    public void setDataFimValidacao(final String dataFimValidacao) {
        this.dataFimValidacao = dataFimValidacao;
    }
    
    /**
     * Retorna a data de inicio de processamento do arquivo.
     * 
     * @return Data de inicio de processamento do arquivo.
     */
    @Column(name = "AQR_DH_INI_PROCES", length = 26)
    @Field(title = "AQR_DH_INI_PROCES", order = 140, viewLength = 30)
    public String getDataInicioProcessamento() {
        return dataInicioProcessamento;
    }
    
    /**
     * Seta a data de inicio de processamento do arquivo.
     * 
     * @param dataInicioProcessamento
     *            Data de inicio de processamento do arquivo.
     */
    public void setDataInicioProcessamento(final String dataInicioProcessamento) {
        this.dataInicioProcessamento = dataInicioProcessamento;
    }
    
    /**
     * Retorna a data fim de processamento do arquivo.
     * 
     * @return Data fim de processamento do arquivo.
     */
    @Column(name = "AQR_DH_FIM_PROCES", length = 26)
    @Field(title = "AQR_DH_FIM_PROCES", order = 150, required = false, viewLength = 30)
    public String getDataFimProcessamento() {
        return dataFimProcessamento;
    }
    
    /**
     * Seta a data fim de processamento do arquivo.
     * 
     * @param dataFimProcessamento
     *            Data fim de processamento do arquivo.
     */
    public void setDataFimProcessamento(final String dataFimProcessamento) {
        this.dataFimProcessamento = dataFimProcessamento;
    }
    
    /**
     * Retorna a data inicio de carga do arquivo.
     * 
     * @return Data inicio de carga do arquivo.
     */
    @Column(name = "AQR_DH_INI_CARGA", length = 26)
    @Field(title = "AQR_DH_INI_CARGA", order = 160, required = false, viewLength = 30)
    public String getDataInicioCarga() {
        return dataInicioCarga;
    }
    
    /**
     * Seta a data inicio de carga do arquivo.
     * 
     * @param dataInicioCarga
     *            Data inicio de carga do arquivo.
     */
    public void setDataInicioCarga(final String dataInicioCarga) {
        this.dataInicioCarga = dataInicioCarga;
    }
    
    /**
     * Retorna a data fim de carga do arquivo.
     * 
     * @return Data fim de carga do arquivo.
     */
    @Column(name = "AQR_DH_FIM_CARGA", length = 26)
    @Field(title = "AQR_DH_FIM_CARGA", order = 170, required = false, viewLength = 30)
    public String getDataFimCarga() {
        return dataFimCarga;
    }
    
    /**
     * Seta a data fim de carga do arquivo.
     * 
     * @param dataFimCarga
     *            Data fim de carga do arquivo.
     */
    public void setDataFimCarga(final String dataFimCarga) {
        this.dataFimCarga = dataFimCarga;
    }
    
    /**
     * Retorna a data de analise da resposta ao arquivo.
     * 
     * @return Data de analise da resposta ao arquivo.
     */
    @Column(name = "AQR_DH_ANALISE", length = 26)
    @Field(title = "AQR_DH_ANALISE", order = 180, required = false, viewLength = 30)
    public String getDataAnalise() {
        return dataAnalise;
    }
    
    /**
     * Seta a data de analise da resposta ao arquivo.
     * 
     * @param dataAnalise
     *            Data de analise da resposta ao arquivo.
     */
    public void setDataAnalise(final String dataAnalise) {
        this.dataAnalise = dataAnalise;
    }
    
    /**
     * Retorna a data de resposta ao arquivo.
     * 
     * @return Data de resposta ao arquivo.
     */
    @Column(name = "AQR_DH_RESPOSTA", length = 26)
    @Field(title = "AQR_DH_RESPOSTA", order = 190, required = false, viewLength = 30)
    public String getDataResposta() {
        return dataResposta;
    }
    
    /**
     * Seta a data de resposta ao arquivo.
     * 
     * @param dataResposta
     *            Data de resposta ao arquivo.
     */
    public void setDataResposta(final String dataResposta) {
        this.dataResposta = dataResposta;
    }
    
    /**
     * Retorna o numero de erros encontrados no arquivo.
     * 
     * @return Numero de erros.
     */
    @Column(name = "AQR_QT_ERROS")
    @Field(title = "AQR_QT_ERROS", order = 200, required = false)
    public Integer getQuantidadeErros() {
        // A null count and a count of zero are different values here; nothing converts one into
        // the other.
        return quantidadeErros;
    }
    
    /**
     * Seta o numero de erros encontrados no arquivo.
     * 
     * @param aqrQtErros
     *            Numero de erros.
     */
    public void setQuantidadeErros(final Integer aqrQtErros) {
        this.quantidadeErros = aqrQtErros;
    }
    
    /**
     * Retorna um indicador se o relatorio foi enviado ou nao.
     * 
     * @return Indicador de envio do relatorio.
     */
    @Column(name = "AQR_IB_ENVIO_REL", length = 1)
    @Field(title = "AQR_IB_ENVIO_REL", order = 210, required = false)
    public Character getRelatorioEnviado() {
        // A single character with no allowed values enforced here; any character or null is
        // accepted.
        return relatorioEnviado;
    }
    
    /**
     * Seta o indicador de envio do relatorio.
     * 
     * @param relatorioEnviado
     *            Indicador de envio do relatorio.
     */
    public void setRelatorioEnviado(final Character relatorioEnviado) {
        this.relatorioEnviado = relatorioEnviado;
    }
    
    /**
     * Retorna o tamanho do arquivo.
     * 
     * @return o Tamanho do arquivo.
     */
    @Column(name = "AQR_QT_TAM_ARQ")
    @Field(title = "AQR_QT_TAM_ARQ", order = 220, required = false)
    public Long getTamanho() {
        // Kept as a Long, so sizes above the Integer limit of 2147483647 still fit.
        return tamanho;
    }
    
    /**
     * Seta o Tamanho de um arquivo.
     * 
     * @param tamanho
     *            Tamanho do arquivo.
     */
    public void setTamanho(final Long tamanho) {
        this.tamanho = tamanho;
    }
    
    /**
     * Retorna o numero de tags existentes no arquivo.
     * 
     * @return Numero de tags no arquivo.
     */
    @Column(name = "AQR_QT_TAGS")
    @Field(title = "AQR_QT_TAGS", order = 230, required = false)
    public Integer getQuantidadeTags() {
        return quantidadeTags;
    }
    
    /**
     * Seta o Numero de tags que existem no arquivo.
     * 
     * @param qtdTags
     *            Quantidade se Tags no arquivo.
     */
    public void setQuantidadeTags(final Integer qtdTags) {
        this.quantidadeTags = qtdTags;
    }
    
    /**
     * Retorna o numero da remessa do arquivo.
     * 
     * @return Numero da remessa do arquivo.
     */
    @Column(name = "AQR_CD_REMESSA")
    @Field(title = "AQR_CD_REMESSA", order = 240, required = false)
    public Integer getNumeroRemessa() {
        // One of the four values isCabecalhoValido requires; a null remittance number makes the
        // header invalid.
        return numeroRemessa;
    }
    
    /**
     * Seta o numero da remessa.
     * 
     * @param numeroRemessa
     *            Numero da remessa.
     */
    public void setNumeroRemessa(final Integer numeroRemessa) {
        this.numeroRemessa = numeroRemessa;
    }
    
    /**
     * Retorna a parte da remessa.
     * 
     * @return Parte da remessa.
     */
    @Column(name = "AQR_CD_PARTE")
    @Field(title = "AQR_CD_PARTE", order = 250, required = false)
    public Integer getParteRemessa() {
        // One of the four values isCabecalhoValido requires; a null part makes the header invalid.
        return parteRemessa;
    }
    
    /**
     * Seta a parte da remessa.
     * 
     * @param parteRemessa
     *            Parte da remessa.
     */
    public void setParteRemessa(final Integer parteRemessa) {
        this.parteRemessa = parteRemessa;
    }
    
    /**
     * Retorna a referencia para o documento resultante.
     * 
     * @return Id do documento resultante.
     */
    @Column(name = "DRE_ID", nullable = true)
    @Field(title = "DRE_ID", order = 3, generateAuditLog = false)
    @Search
    public Integer getDocumentoResultante() {
        // Holds the id of the resulting document as a plain integer, not a mapped association, so
        // nothing here loads or checks the referenced row. Order 3 places it right after the id
        // and the institution on the screens, and the field is left out of the audit log.
        return documentoResultante;
    }
    
    /**
     * Seta o relacionamento para o documento resultante.
     * 
     * @param documentoResultanteId
     *            Id do documento resultante.
     */
    public void setDocumentoResultante(final Integer documentoResultanteId) {
        this.documentoResultante = documentoResultanteId;
    }
    
    /**
     * Retorna o valor da carteira.
     * 
     * @return Valor da carteira.
     */
    @Column(name = "AQR_VL_CART")
    @Field(title = "AQR_VL_CART", order = 280, required = false)
    public BigDecimal getValorCarteira() {
        // The mapping sets no precision or scale for this column.
        return valorCarteira;
    }
    
    /**
     * Seta valor da carteira.
     * 
     * @param valorCarteira
     *            Valor da carteira.
     */
    public void setValorCarteira(final BigDecimal valorCarteira) {
        this.valorCarteira = valorCarteira;
    }
    
    /**
     * Retorna o campo de status do DW
     * 
     * @return Status do DW
     */
    @Column(name = "AQR_CD_STA_DW")
    @Field(title = "AQR_CD_STA_DW", order = 75, required = false)
    @Search
    public Integer getStatusDw() {
        // Screen order 75 places this between document type (70) and file type (80). The order
        // numbers leave gaps, so new fields can be placed between existing ones.
        return statusDw;
    }
    
    /**
     * Seta o campo que indica o status do DW
     * 
     * @param statusDw
     *            Status do DW.
     */
    public void setStatusDw(final Integer statusDw) {
        this.statusDw = statusDw;
    }
    
    /**
     * Retorna o campo de arquivo registro bilhetagem
     * 
     * @return Id do Registro na bilhetagem
     */
    @Column(name = "ARQ_CD_REGISTRO_BILHETAGEM")
    @Field(title = "ARQ_CD_REGISTRO_BILHETAGEM", order = 76, required = false)
    @Search
    public Integer getArquivoRegistroBilhetagem() {
        // Screen order 76 keeps this right after the DW status.
        return arquivoRegistroBilhetagem;
    }
    
    /**
     * Seta o campo que indica o Id do Registro no BD Consulta.
     * 
     * @param arquivoRegistroBilhetagem
     *            Id do registro de bilhetagem.
     */
    public void setArquivoRegistroBilhetagem(final Integer arquivoRegistroBilhetagem) {
        this.arquivoRegistroBilhetagem = arquivoRegistroBilhetagem;
    }
    
    /**
     * @return Tipo de consulta ao banco de consulta que originou o arquivo de retorno ou remessa.
     */
    @Column(name = "AQR_CD_TP_CONSULTA_ARQ")
    @Field(title = "AQR_CD_TP_CONSULTA_ARQ", order = 77, required = false)
    @Search
    public Integer getCdTipoConsulta() {
        // Screen order 77 keeps this after the billing record id and before file type (80).
        return cdTipoConsulta;
    }
    
    /**
     * @param cdTipoConsulta
     *            Tipo de consulta ao banco de consulta que originou o arquivo de retorno ou remessa.
     */
    public void setCdTipoConsulta(Integer cdTipoConsulta) {
        this.cdTipoConsulta = cdTipoConsulta;
    }
    
    /**
     * Retorna o caminho do arquivo.
     * 
     * @return Caminho do arquivo
     */
    @Transient
    public String getCaminhoArquivo() {
        // Not persisted. The getter is marked @Transient and the field is declared transient, so
        // the path is also dropped when the object is serialized and is null after the row is
        // loaded from the database.
        return caminhoArquivo;
    }
    
    /**
     * Seta o caminho do arquivo.
     * 
     * @param caminhoArquivo
     *            Caminho do arquivo.
     */
    public void setCaminhoArquivo(String caminhoArquivo) {
        this.caminhoArquivo = caminhoArquivo;
    }
    
    /**
     * Verifica se os campos que compoem o cabecalho do arquivo foram todos devidamente preenchidos.
     * 
     * @return true se database, instituicao financeira, numero e parte da remessa estiverem preenchidos.
     */
    @Transient
    public boolean isCabecalhoValido() {
        // The header counts as complete only when all four values are non-null. Zero or any other
        // value passes, and the protocol and the authorised CNPJ are not checked here. Values are
        // read through the getters, so a subclass that overrides one of them changes this result.
        // For example, database 10, institution 123, remittance 5 and part null gives false.
        return this.getCodigoDatabase() != null && this.getInstituicaoFinanceira() != null && this.getNumeroRemessa() != null
                && this.getParteRemessa() != null;
    }
}
