/*
 * Builds in-memory fixtures and output folders for the document-parsing tests. arquivoRecebido
 * links an instituição, a resulting document and a received file in both directions, and
 * outraParte adds further parts to that same document. The directory helpers empty a folder under
 * target/testes-documentos and point a ConfiguracaoSistema key at it. Call them before running a
 * parser, so its output lands in the fresh folder. linhasDoArquivo and codigosErros then read back
 * what the parser produced.
 */
package br.gov.eldara.scr2.parsing;

import br.gov.eldara.scr2.configuracao.ConfiguracaoSistema;
import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.entidade.DreDocResultante;
import br.gov.eldara.scr2.negocio.entidade.IfnInstFinanc;
import br.gov.eldara.scr2.negocio.enums.TipoDocumento;
import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.io.FileUtils;

/**
 * Dados comuns dos testes dos documentos: arquivo recebido com seu documento resultante e o
 * diretório de serialização (sob target/) de um tipo de documento.
 */
public final class DocumentosTeste {

    /**
     * Only static helpers; not instantiated.
     */
    private DocumentosTeste() {
    }

    /**
     * The same pk feeds both ids: the file gets pk and the document pk * 10 (pk 5 gives document
     * 50). The file starts as remessa 1, part 1.
     */
    public static AqrArquivoRecebido arquivoRecebido(final TipoDocumento tipo, final int cnpj, final int database,
            final int pk, final String protocolo) {
        final IfnInstFinanc ifn = new IfnInstFinanc();
        ifn.setPk(cnpj);
        final DreDocResultante dre = new DreDocResultante();
        dre.setPk(pk * 10);
        dre.setIfnInstFinanc(ifn);
        // Each entity gets its own CodigoDataBase object, built from the same database value.
        dre.setCodigoDatabase(new CodigoDataBase(database));
        dre.setDreCdTpDoc(tipo);
        // A fresh mutable list is created here so outraParte can append further parts to it.
        dre.setArquivosRecebidos(new ArrayList<AqrArquivoRecebido>());
        final AqrArquivoRecebido aqr = new AqrArquivoRecebido();
        aqr.setPk(pk);
        aqr.setInstituicaoFinanceira(ifn);
        aqr.setCodigoDatabase(new CodigoDataBase(database));
        aqr.setTipoDocumento(tipo);
        aqr.setProtocolo(protocolo);
        aqr.setNumeroRemessa(1);
        aqr.setParteRemessa(1);
        aqr.setDocumentoResultante(dre);
        // Back-link from the document, so code that walks from the document to its files finds
        // this one.
        dre.getArquivosRecebidos().add(aqr);
        return aqr;
    }

    /** Outra parte da mesma remessa (mesmo documento resultante). */
    public static AqrArquivoRecebido outraParte(final AqrArquivoRecebido primeira, final int pk, final String protocolo,
            final int parte) {
        // The new part reuses the first part's document, instituição, database, type and remessa
        // number. Only pk, protocol and part number differ.
        final DreDocResultante dre = primeira.getDocumentoResultante();
        final AqrArquivoRecebido aqr = new AqrArquivoRecebido();
        aqr.setPk(pk);
        aqr.setInstituicaoFinanceira(primeira.getInstituicaoFinanceira());
        aqr.setCodigoDatabase(primeira.getCodigoDatabase());
        aqr.setTipoDocumento(primeira.getTipoDocumento());
        aqr.setProtocolo(protocolo);
        aqr.setNumeroRemessa(primeira.getNumeroRemessa());
        aqr.setParteRemessa(parte);
        aqr.setDocumentoResultante(dre);
        dre.getArquivosRecebidos().add(aqr);
        return aqr;
    }

    /**
     * Aponta &lt;doc&gt;_DIRETORIO_ARQUIVOS_TXT_SERIALIZACAO para target/testes-documentos/&lt;doc&gt;/,
     * vazio.
     */
    public static Path diretorioSerializacao(final TipoDocumento tipo) throws IOException {
        // The key and the folder name both come from the type's description.
        return apontar(tipo.getDescricao() + "_DIRETORIO_ARQUIVOS_TXT_SERIALIZACAO", tipo.getDescricao());
    }

    /**
     * Aponta &lt;doc&gt;_DIRETORIO_ARQUIVOS_VALIDACAO (arquivos SCR2_VD_* das regras de duplicidade)
     * para target/testes-documentos/validacao-&lt;doc&gt;/, vazio.
     */
    public static Path diretorioValidacao(final TipoDocumento tipo) throws IOException {
        return apontar(tipo.getDescricao() + "_DIRETORIO_ARQUIVOS_VALIDACAO", "validacao-" + tipo.getDescricao());
    }

    /**
     * Cria target/testes-documentos/&lt;nome&gt;/ vazio e grava na chave o caminho dele relativo a
     * DIRETORIO_ARQUIVOS_RAIZ (que outros testes mudam), começando por "./", que o
     * ConfiguracaoSistema tira.
     */
    private static Path apontar(final String chave, final String nome) throws IOException {
        // Made absolute so relativize below compares two absolute paths.
        final Path diretorio = Paths.get("target", "testes-documentos", nome).toAbsolutePath();
        // Emptying the folder first means tests that count or read its files see only what the
        // current run wrote.
        FileUtils.deleteDirectory(diretorio.toFile());
        Files.createDirectories(diretorio);
        // The root is read on every call because other tests change it. For example, root
        // /p/target/x and folder /p/target/testes-documentos/y give "./../testes-documentos/y/".
        final Path raiz = Paths.get(ConfiguracaoSistema.getDiretorio("DIRETORIO_ARQUIVOS_RAIZ")).toAbsolutePath();
        ConfiguracaoSistema.setValor(chave, "./" + raiz.relativize(diretorio) + "/");
        return diretorio;
    }

    /** Linhas do único arquivo gravado no diretório. */
    public static List<String> linhasDoArquivo(final Path diretorio) throws IOException {
        final File[] arquivos = diretorio.toFile().listFiles();
        // listFiles returns null when the path is not a readable directory. Zero files or more
        // than one also fail here, instead of picking one arbitrarily.
        if (arquivos == null || arquivos.length != 1) {
            throw new IllegalStateException("Esperado um arquivo em " + diretorio);
        }
        // Read as ISO-8859-1, the same charset the JSON parser test uses to read its serialized
        // output.
        return Files.readAllLines(arquivos[0].toPath(), StandardCharsets.ISO_8859_1);
    }

    /**
     * Writes the content as UTF-8 into the folder, replacing a file of the same name if one
     * exists.
     */
    public static Path escrever(final Path diretorio, final String nome, final String conteudo) throws IOException {
        final Path arquivo = diretorio.resolve(nome);
        Files.write(arquivo, conteudo.getBytes(StandardCharsets.UTF_8));
        return arquivo;
    }

    /** Códigos de regra dos erros registrados, na ordem. */
    public static List<String> codigosErros(final IRelatorioErro relatorio) {
        // Keeps the order the report holds, so tests can compare against an exact list of codes.
        return relatorio.getErros().stream().map(e -> e.getRegraValidacao().getCodigo()).collect(Collectors.toList());
    }
}
