package br.gov.eldara.scr2.parsing.serializacao.doc3065;

import br.gov.eldara.scr2.excecao.ExcecaoInfraScr;
import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.enums.TipoDocumento;
import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;
import br.gov.eldara.scr2.parsing.serializacao.ArquivoSerializado;
import br.gov.eldara.scr2.parsing.serializacao.SerializadorWriter;
import br.gov.eldara.scr2.util.StringUtil;

import java.util.regex.Pattern;

import org.apache.commons.io.FilenameUtils;

/**
 * Representa a gerência de arquivos a serializar para o documento 3065.
 */
public class Arquivo3065Serializado extends ArquivoSerializado {
    public static final String ENTIDADE_AGR = "AGR";
    public static final String ENTIDADE_ECL_EOP = "ECLxEOP";
    public static final String ENTIDADE_ECL_EOP_TODOS = "ECLxEOP_TODOS";    
    
    private static final int ENTIDADE = 6;
    private static final int INDICE_PROTOCOLO = 5;
    private static final int INDICE_DATABASE = 4;
    private static final int INDICE_CNPJ = 3;
    private static final int INDICE_DRE_ID = 2;
    private static final int INDICE_TIPO = 1;
    /**
     * Checked against the bare file name with matches(), so the whole name must fit: SCR2, fields
     * of 4, 10, 8 and 6 digits, 8 to 11 digits or DREAGREG, optionally 3 to 13 letters or
     * underscores, then txt.
     */
    private static final Pattern MASCARA = 
        Pattern.compile("SCR2\\.\\d{4}\\.\\d{10}\\.\\d{8}\\.\\d{6}\\.(\\d{8,11}|DREAGREG)(\\.[A-Za-z_]{3,13})?\\.txt");
    private static final String EXTENSAO = "txt";
    private static final String SEPARADOR = "\\.";

    private final String diretorio;
    private final TipoDocumento tipoDocumento;
    private final Integer dreId;
    private final Integer cnpj;
    private final CodigoDataBase codigoDatabase;
    private final String protocolo;
    private final String entidade;

    /**
     * Construtor.
     * 
     * @param tipoDocumento tipo de documento
     * @param dreId pk da DRE
     * @param cnpj pk da entidade
     * @param codigoDatabase código database
     * @param protocolo protocolo do arquivo
     * @param entidade filtro de serialização específico, pode ser null
     * 
     * @throws ExcecaoInfraScr caso ocorra alguma exceção
     */
    private Arquivo3065Serializado(final TipoDocumento tipoDocumento, final Integer dreId,
        final Integer cnpj, final CodigoDataBase codigoDatabase, final String protocolo,
        final String entidade) throws ExcecaoInfraScr {
        /* CONFIGURA O DIRETÓRIO BASE A PARTIR DO TIPO DE DOCUMENTO E SETA
         * NAS DEMAIS VARIAVEIS.
         */
        this.diretorio = SerializadorWriter.getDirBaseSerializacao(tipoDocumento);
        // Every field must be assigned before setNome(getNome()) below, because getNome reads
        // them; a null dreId or codigoDatabase throws NullPointerException there.
        this.tipoDocumento = tipoDocumento;
        this.dreId = dreId;
        this.cnpj = cnpj;
        this.codigoDatabase = codigoDatabase;
        this.protocolo = protocolo;
        this.entidade = entidade;
        //SETA O NOME DO ARQUIVO A SER SERIALIZADO USANDO A GERAÇÃO DE PREFIXO
        setNome(getNome());        
    }
    
    /**
     * Final because the constructor calls it: an override would run before a subclass set its own
     * fields. Result: <dir>SCR2.<descricao>.<dre>.<cnpj>.<codigo>.<protocolo>.txt.
     */
    @Override
    public final String getNome() {
        return String.format("%s%s.%s", diretorio, gerarPrefixo(), EXTENSAO);
    }

    public String getProtocolo() {
        return protocolo;
    }

    public CodigoDataBase getCodigoDataBase() {
        return codigoDatabase;
    }

    private String gerarPrefixo() {
        // The CNPJ is zero-padded to 8 digits, so 123 becomes 00000123.
        return String.format("SCR2.%s.%s.%08d.%s.%s",
                tipoDocumento.getDescricao(),
                StringUtil.insereZeros(dreId.toString(), 10),
                cnpj,
                codigoDatabase.getCodigo().toString(),
                protocolo);
    }

    /**
     * Verifica se o nome do arquivo a ser serializado é válido.
     * 
     * @param caminho caminho a verificar
     * @return true se o nome do arquivo for válido
     */
    public static boolean isNomeValido(final String caminho) {
        final String nome = FilenameUtils.getName(caminho);
        return MASCARA.matcher(nome).matches();
    }
    
    /**
     * Cria um arquivo serializado com as informações do arquivo recebido passado.
     * 
     * @param arquivoRecebido arquivo recebido
     * @param entidade entidade responsável pela operação
     * 
     * @return Arquivo3065Serializado
     * @throws ExcecaoInfraScr caso ocorra alguma exceção
     */
    public static Arquivo3065Serializado criarArquivoSerializado(final AqrArquivoRecebido arquivoRecebido, final String entidade) throws ExcecaoInfraScr {
        // The only way to build an instance; the protocol is taken trimmed.
        return new Arquivo3065Serializado(arquivoRecebido.getTipoDocumento(),
                arquivoRecebido.getDocumentoResultante().getPk(),
                arquivoRecebido.getInstituicaoFinanceira().getPk(),
                arquivoRecebido.getCodigoDatabase(),
                arquivoRecebido.getProtocoloTrim(),
                entidade);
    }
    
    public static String getPrefixoNomeArquivo(final AqrArquivoRecebido arquivoRecebido, final String protocolo) {
        final String dreId = String.valueOf(arquivoRecebido.getDocumentoResultante().getPk().intValue());

        // Order differs from gerarPrefixo: institution pk first, zero-padded to 8, then the DRE id
        // right-aligned to 10, then the protocol space-padded to 8.
        return String.format("%08d.%10s.%8s",
                arquivoRecebido.getInstituicaoFinanceira().getPk(),
                StringUtil.insereZeros(dreId, 10),
                protocolo);
    }    
}
