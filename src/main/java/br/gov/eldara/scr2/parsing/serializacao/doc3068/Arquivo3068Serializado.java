/*
 * Builds and parses the names of the pipe-separated text files for 3068 documents. A path given to
 * the public constructor must pass MASCARA, and its dot-separated parts are read back into the
 * type, dreId, cnpj, database code, protocolo and optional entidade. The static factories work the
 * other way: they collect these values from a received file or a resulting document and call the
 * private constructor. That constructor takes the directory from the document type and registers
 * the generated path with setNome.
 */
package br.gov.eldara.scr2.parsing.serializacao.doc3068;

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

public class Arquivo3068Serializado extends ArquivoSerializado {

	private static final Logger LOG = LoggerFactory.getLogger(Arquivo3068Serializado.class);
	
	/**
	 * Entidade that criarArquivoSerializadoAgregacao assigns to aggregation files.
	 */
	public static final String ENTIDADE_AGR = "AGR";
	public static final String ENTIDADE_ECL_EOP = "ECLxEOP";
	public static final String ENTIDADE_ECL_EOP_TODOS = "ECLxEOP_TODOS";
	
	// indices das partes do nome do arquivo separadas por ponto
	private static final int ENTIDADE = 6;
	/**
	 * Indexes into the name split on dots. They only hold for names that pass MASCARA, which
	 * splits into seven parts, or eight when the name carries the entidade.
	 */
	private static final int INDICE_PROTOCOLO = 5;
	private static final int INDICE_DATABASE = 4;
	private static final int INDICE_CNPJ = 3;
	private static final int INDICE_DRE_ID = 2;
	private static final int INDICE_TIPO = 1;

	/**
	 * Part 2 holds the dreId as written by Integer.toString. Part 3 allows at most 8 digits, so
	 * parseInt on it cannot overflow: the largest, 99999999, is well below 2147483647.
	 */
	private static final Pattern MASCARA = Pattern.compile("SCR2\\.\\d{4}\\.\\d+\\.\\d{8}\\.\\d{6}\\.(\\d{8,11}|DREAGREG)(\\.[A-Za-z_]{3,13})?\\.txt");
	private static final String EXTENSAO = "txt";
	private static final String SEPARADOR = "\\.";

	private final String diretorio;
	private final TipoDocumento tipoDocumento;
	private final Integer dreId;
	private final Integer cnpj;
	private final CodigoDataBase codigoDatabase;
	private final String protocolo;
	private final String entidade;

	public Arquivo3068Serializado(String caminho) {
		super(caminho);
		// The path kept here ends with its separator, so getNome can append the prefix directly.
		diretorio = FilenameUtils.getFullPath(caminho);
		String nome = FilenameUtils.getName(caminho);
		// super(caminho) must come first in Java, so the check follows it; an invalid name raises
		// the unchecked MissingFormatArgumentException.
		if (!isNomeValido(caminho)) {
			LOG.info("O nome do Arquivo não é valido: Ocorreu uma exceção do tipo: MissingFormatArgumentException para o arquivo: " + nome);
			throw new MissingFormatArgumentException("Nome do Arquivo Inválido: " + nome);
		}

		// For "SCR2.3068.7.00000099.111222.33334444.txt" there are seven parts: dreId 7, cnpj 99,
		// database code "111222", protocolo "33334444", and no entidade.
		String[] partes = nome.split(SEPARADOR);
		tipoDocumento = TipoDocumento.get(partes[INDICE_TIPO]);
		dreId = Integer.parseInt(partes[INDICE_DRE_ID]);
		cnpj = Integer.parseInt(partes[INDICE_CNPJ]);
		codigoDatabase = new CodigoDataBase(partes[INDICE_DATABASE]);
		protocolo = partes[INDICE_PROTOCOLO];
		// The entidade is read only from eight-part names; otherwise it is null.
		entidade = partes.length > ENTIDADE + 1 ? partes[ENTIDADE] : null;
	}

	/**
	 * Only the static factories call this constructor; it does no validation and gives the
	 * superclass no path.
	 */
	private Arquivo3068Serializado(TipoDocumento tipoDocumento, Integer dreId, Integer cnpj, CodigoDataBase codigoDatabase, String protocolo, String entidade)
	    throws ExcecaoInfraScr {
		diretorio = SerializadorWriter.getDirBaseSerializacao(tipoDocumento);
		this.tipoDocumento = tipoDocumento;
		this.dreId = dreId;
		this.cnpj = cnpj;
		this.codigoDatabase = codigoDatabase;
		this.protocolo = protocolo;
		this.entidade = entidade;
		// Called after every field is assigned, since getNome depends on all of them; being final,
		// getNome cannot be overridden here.
		setNome(getNome());
	}

	@Override
	public final String getNome() {
		// Rebuilt from the final fields on each call, so the result never changes for one
		// instance.
		return String.format("%s%s.%s", diretorio, gerarPrefixo(), EXTENSAO);
	}

	public String getProtocolo() {
		return protocolo;
	}

	public CodigoDataBase getCodigoDataBase() {
		return codigoDatabase;
	}

	private String gerarPrefixo() {
		// With %08d, cnpj 99 becomes "00000099", which matches the mask's eight digits; dreId
		// keeps its plain decimal form.
		return String.format("SCR2.%s.%s.%08d.%s.%s", tipoDocumento.getDescricao(), dreId.toString(), cnpj, codigoDatabase.getCodigo().toString(), protocolo);
	}

	public static boolean isNomeValido(String caminho) {

		// The directory is dropped before matching, and matches() must cover the entire name.
		String nome = FilenameUtils.getName(caminho);		
		return MASCARA.matcher(nome).matches();
	}

	public static Arquivo3068Serializado criarArquivoSerializado(AqrArquivoRecebido arquivoRecebido, String entidade)
	    throws ExcecaoInfraScr {
		// The resulting document's key becomes dreId, and the financial institution's key becomes
		// cnpj.
		return new Arquivo3068Serializado(arquivoRecebido.getTipoDocumento(), arquivoRecebido.getDocumentoResultante().getPk(), arquivoRecebido
		    .getInstituicaoFinanceira()
		        .getPk(), arquivoRecebido.getCodigoDatabase(), arquivoRecebido.getProtocoloTrim(), entidade);
	}

	public static Arquivo3068Serializado criarArquivoSerializado(DreDocResultante dreDocResultante, String entidade) throws ExcecaoInfraScr {
		// An empty value marks that no FIM_REMESSA protocolo has been found yet.
		String protocolo = "";
		if (dreDocResultante != null) {
			// Each FIM_REMESSA match overwrites the previous one, so the last such file in the
			// list decides.
			for (AqrArquivoRecebido aqrArquivoRecebido : dreDocResultante.getArquivosRecebidos()){
				if(aqrArquivoRecebido.getTipoArquivo() != null && aqrArquivoRecebido.getTipoArquivo().equals(TipoArquivo.FIM_REMESSA)){
					protocolo = aqrArquivoRecebido.getProtocoloTrim();
				}
			}
			// Falls back to the last received file, also when the match had an empty protocolo;
			// with no files, get(-1) throws IndexOutOfBoundsException.
			if(protocolo.equals("")){
				int indiceUltimoArq = dreDocResultante.getArquivosRecebidos().size()-1;
				protocolo = dreDocResultante.getArquivosRecebidos().get(indiceUltimoArq).getProtocoloTrim();
			}
		}
		
		
		return new Arquivo3068Serializado(dreDocResultante.getDreCdTpDoc(), dreDocResultante.getPk(),
		    dreDocResultante.getIfnInstFinanc().getPk(), dreDocResultante.getCodigoDatabase(),
		    protocolo, entidade);
	}	

	public static Arquivo3068Serializado criarArquivoSerializadoAgregacao(DreDocResultante documentoResultante) throws ExcecaoInfraScr {
		// The protocolo is the literal "DREAGREG", allowed by MASCARA, and the entidade is AGR.
		return new Arquivo3068Serializado(documentoResultante.getDreCdTpDoc(), documentoResultante.getPk(),
		    documentoResultante.getIfnInstFinanc().getPk(), documentoResultante.getCodigoDatabase(), "DREAGREG", ENTIDADE_AGR);
	}
	
}
