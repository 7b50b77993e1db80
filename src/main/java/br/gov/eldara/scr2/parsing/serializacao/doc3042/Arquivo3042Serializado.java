/*
 * Describes one serialized output file for document 3042 and keeps its name consistent with the
 * parts encoded in it. A name has the form SCR2.type.cnpj.database.protocol.entity.txt. The public
 * constructor parses an existing path into those parts. The static factories instead take the
 * parts from received files or resulting documents, and the private constructor composes the name
 * from them. Both routes fill the same fields, so getNome always rebuilds the name from these
 * parts rather than returning the path it was given.
 */
package br.gov.eldara.scr2.parsing.serializacao.doc3042;

import br.gov.eldara.scr2.excecao.ExcecaoInfraScr;
import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.entidade.DreDocResultante;
import br.gov.eldara.scr2.negocio.enums.TipoArquivo;
import br.gov.eldara.scr2.negocio.enums.TipoDocumento;
import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;
import br.gov.eldara.scr2.parsing.serializacao.ArquivoSerializado;
import br.gov.eldara.scr2.parsing.serializacao.SerializadorWriter;

import java.util.MissingFormatArgumentException;
import java.util.regex.Pattern;

import org.apache.commons.io.FilenameUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Arquivo3042Serializado extends ArquivoSerializado {
    
    /*
     * Atributos estáticos
     */
    private static final Logger LOG = LoggerFactory
    		.getLogger(Arquivo3042Serializado.class);
    /*
     * Atributos public
     */
    public static final String ENTIDADE_AGR = "AGR";
    public static final String ENTIDADE_ECL_EOP = "ECLxEOP";
    /**
     * At 13 characters this is the longest entity the name mask accepts, which allows 3 to 13
     * letters or underscores; AGR is the shortest.
     */
    public static final String ENTIDADE_ECL_EOP_TODOS = "ECLxEOP_TODOS";
    /*
     * Atributos private
     */
    private static final int ENTIDADE = 5;
    /**
     * Positions in the name after splitting on dots. Index 0 holds SCR2 and index 6 holds the txt
     * extension, so a valid name always yields seven parts.
     */
    private static final int INDICE_PROTOCOLO = 4;
    private static final int INDICE_DATABASE = 3;
    private static final int INDICE_CNPJ = 2;
    private static final int INDICE_TIPO = 1;
    /**
     * The protocol group accepts 8 to 11 digits or the literal DREAGREG, which the aggregation
     * factory writes.
     */
    private static final Pattern MASCARA = Pattern
            .compile("SCR2\\.\\d{4}\\.\\d{8}\\.\\d{6}\\.(\\d{8,11}|DREAGREG)\\.[A-Za-z_]{3,13}\\.txt");
    private static final String EXTENSAO = "txt";
    private static final String SEPARADOR = "\\.";

    private final String diretorio;
    private final TipoDocumento tipoDocumento;
    private final Integer cnpj;
    private final CodigoDataBase codigoDatabase;
    private final String protocolo;
    private final String entidade;

    /**
     * Construtor a partir do caminho de um arquivo, extraindo os dados do
     * nome do arquivo.
     * 
     * @param caminho
     *            caminho completo do arquivo
     */
    public Arquivo3042Serializado(String caminho) {
        super(caminho);
        this.diretorio = FilenameUtils.getFullPath(caminho);
        String nome = FilenameUtils.getName(caminho);
        // Validation must come before the split. A name that fails the mask could produce fewer
        // parts and break the indexed reads below.
        if (!isNomeValido(caminho)) {
			LOG.info("O nome do Arquivo não é valido: Ocorreu uma exceção do tipo: MissingFormatArgumentException para o arquivo: "
					+ nome);
            throw new MissingFormatArgumentException("Nome do Arquivo Inválido: "
                    + nome);
        }
        String[] partes = nome.split(SEPARADOR);
        this.tipoDocumento = TipoDocumento.get(partes[INDICE_TIPO]);
        // The eight-digit field always fits an int, since it is at most 99999999. Leading zeros
        // are dropped here and restored by gerarPrefixo.
        this.cnpj = Integer.parseInt(partes[INDICE_CNPJ]);
        this.codigoDatabase = new CodigoDataBase(partes[INDICE_DATABASE]);
        this.protocolo = partes[INDICE_PROTOCOLO];
        this.entidade = partes[ENTIDADE];
    }

    /**
     * Construtor para uso normal.
     * 
     * @throws ExcecaoInfraScr
     */
    private Arquivo3042Serializado(TipoDocumento tipoDocumento, Integer ispb,
            CodigoDataBase codigoDatabase, String protocolo, String entidade)
            throws ExcecaoInfraScr {
        // In this route the directory comes from the document type's serialization base, not from
        // a given path.
        this.diretorio = SerializadorWriter
                .getDirBaseSerializacao(tipoDocumento);
        this.tipoDocumento = tipoDocumento;
        this.cnpj = ispb;
        this.codigoDatabase = codigoDatabase;
        this.protocolo = protocolo;
        this.entidade = entidade;
        // All fields must be set before this call, because getNome reads them. getNome is final,
        // so calling it from a constructor cannot reach a subclass override.
        this.setNome(getNome());
    }

    @Override
    public final String getNome() {
        return String.format("%s%s.%s", this.diretorio, gerarPrefixo(),
                EXTENSAO);
    }

    public String getProtocolo() {
        return protocolo;
    }

    public CodigoDataBase getCodigoDataBase() {
        return codigoDatabase;
    }

	private String gerarPrefixo() {
		// %08d pads the number back to eight digits, so 1234567 becomes 01234567 and the name
		// still matches the mask's eight-digit group.
		return String.format("SCR2.%s.%08d.%s.%s.%s",
				this.tipoDocumento.getDescricao(), this.cnpj, this.codigoDatabase.getCodigo()
						.toString(), this.protocolo, this.entidade);
	}

	public static boolean isNomeValido(String caminho) {
		String nome = FilenameUtils.getName(caminho);
		return MASCARA.matcher(nome).matches();
	}

    /**
     * Uses the financial institution's primary key as the numeric identifier and the received
     * file's trimmed protocol.
     */
    public static Arquivo3042Serializado criarArquivoSerializado(
            AqrArquivoRecebido arquivoRecebido, String entidade) throws ExcecaoInfraScr {
        return new Arquivo3042Serializado(arquivoRecebido.getTipoDocumento(),
                arquivoRecebido.getInstituicaoFinanceira().getPk(),
                arquivoRecebido.getCodigoDatabase(),
                arquivoRecebido.getProtocoloTrim(), entidade);
    }

    public static Arquivo3042Serializado criarArquivoSerializado(
            DreDocResultante dreDocResultante, String entidade) throws ExcecaoInfraScr {
        String protocolo = "";
        // The loop does not stop at a match, so the protocol of the last FIM_REMESSA file in the
        // list wins.
        if (dreDocResultante != null) {
            for (AqrArquivoRecebido aqrArquivoRecebido : dreDocResultante
                    .getArquivosRecebidos()) {
                if (aqrArquivoRecebido.getTipoArquivo() != null
                        && aqrArquivoRecebido.getTipoArquivo().equals(
                                TipoArquivo.FIM_REMESSA)) {
                    protocolo = aqrArquivoRecebido.getProtocoloTrim();
                }
            }
            // If no FIM_REMESSA file is found, or its trimmed protocol is empty, the last received
            // file supplies the protocol. The list must then hold at least one entry.
            if (protocolo.equals("")) {
            	int indiceUltimoArq = dreDocResultante.getArquivosRecebidos().size()-1;
            	protocolo = dreDocResultante.getArquivosRecebidos().get(indiceUltimoArq).getProtocoloTrim();
            }
        }
        return new Arquivo3042Serializado(dreDocResultante.getDreCdTpDoc(),
                dreDocResultante.getIfnInstFinanc().getPk(),
                dreDocResultante.getCodigoDatabase(), protocolo, entidade);
    }

    /**
     * Aggregation files use the fixed protocol DREAGREG and entity AGR. That is why the mask
     * accepts DREAGREG in place of digits.
     */
    public static Arquivo3042Serializado criarArquivoSerializadoAgregacao(
            DreDocResultante documentoResultante) throws ExcecaoInfraScr {
        return new Arquivo3042Serializado(
                documentoResultante.getDreCdTpDoc(),
                documentoResultante.getIfnInstFinanc().getPk(),
                documentoResultante.getCodigoDatabase(), "DREAGREG", ENTIDADE_AGR);
    }
}
