/*
 * Gives batch code one folder on an SMB disk share, reached with the SMBJ client built in the
 * constructor, for copying, appending, reading, listing, deleting and zipping files. conectar must
 * run first: it sets the session and share that every operation checks, and those operations throw
 * ExcecaoSessaoInexistente when the share is missing. Most paths are built as pasta plus a
 * backslash plus a name. compactarArquivos renames an existing zip to .old, copies its entries
 * into a new zip, then adds the requested files through compactarArquivo. desconectar closes the
 * share, the session and the client.
 */
package br.gov.eldara.scr2.util;

import br.gov.eldara.scr2.batch.excecao.ExcecaoErroCompactacao;
import br.gov.eldara.scr2.batch.excecao.ExcecaoSessaoInexistente;

import com.hierynomus.msdtyp.AccessMask;
import com.hierynomus.msfscc.FileAttributes;
import com.hierynomus.msfscc.fileinformation.FileIdBothDirectoryInformation;
import com.hierynomus.mssmb2.SMB2CreateDisposition;
import com.hierynomus.mssmb2.SMB2CreateOptions;
import com.hierynomus.mssmb2.SMB2ShareAccess;
import com.hierynomus.mssmb2.SMBApiException;
import com.hierynomus.smbj.SMBClient;
import com.hierynomus.smbj.SmbConfig;
import com.hierynomus.smbj.auth.AuthenticationContext;
import com.hierynomus.smbj.connection.Connection;
import com.hierynomus.smbj.session.Session;
import com.hierynomus.smbj.share.DiskShare;
import com.hierynomus.smbj.utils.SmbFiles;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.StringJoiner;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>Objeto para manipulação de arquivos em um compartilhamento SMB.</p>
 */
public class SmbjUtil {

  private static final Logger log = LoggerFactory.getLogger(SmbjUtil.class);

  /**
   * Put before every chunk that escrever appends, so each call starts on a new line of the remote
   * file.
   */
  private static final char   NOVA_LINHA = '\n';
  private final String        servidor;
  private final String        dominio;
  private final String        compartilhamento;
  private final String        pasta;
  private final String        usuario;
  private final String        senha;
  private final SMBClient     smbClient;
  /**
   * Set by conectar and nulled by desconectar.
   */
  private Session             sessao;
  /**
   * Set by conectar; each operation first tests it for null, and most also test isConnected.
   */
  private DiskShare           discoCompartilhado;

  private static final String SEPARADOR = "\\";

  /**
   * Suffix given to a previous zip while compactarArquivos rebuilds it.
   */
  private static final String EXT_OLD = ".old";

  /**
   * <p>Construtor</p>
   *
   * @param servidor servidor SMB
   * @param dominio dominio
   * @param compartilhamento compartilhamento
   * @param pasta pasta
   * @param usuario usuario
   * @param senha senha
   */
  public SmbjUtil(final String servidor,
                  final String dominio,
                  final String compartilhamento,
                  final String pasta,
                  final String usuario,
                  final String senha) {
    // Connection timeout is 120 s and socket read timeout is 180 s.
    SmbConfig smbConfig = SmbConfig.builder()
                                   .withTimeout(120, TimeUnit.SECONDS)
                                   .withSoTimeout(180, TimeUnit.SECONDS)
                                   .build();
    this.smbClient = new SMBClient(smbConfig);
    this.servidor = servidor;
    this.dominio = dominio;
    this.compartilhamento = compartilhamento;
    this.pasta = pasta;
    this.usuario = usuario;
    this.senha = senha;
  }

  /**
   * <p>Método que copia o arquivo para o compartilhamento</p>
   *
   * @param arquivo arquivo a ser copiado para o compartilhamento
   * @param excluiOriginal flag para indicar se o arquivo local original deve ser excluído
   * @throws ExcecaoSessaoInexistente
   */
  public void copiarArquivo(final File arquivo, final boolean excluiOriginal) throws ExcecaoSessaoInexistente {
    // Checks only that conectar set the share; unlike the other operations it does not test
    // isConnected.
    if (this.discoCompartilhado == null) {
      throw new ExcecaoSessaoInexistente();
    }
    try {
      String caminhoArquivo = this.pasta + SEPARADOR + arquivo.getName();
      log.info("copiarArquivo :: copiando arquivo {} para {}...", arquivo.getName(), getCaminhoCompleto());
      // The last argument lets SmbFiles overwrite a remote file of the same name; the local file
      // name becomes the remote name inside pasta.
      final long bytes = SmbFiles.copy(arquivo, this.discoCompartilhado, caminhoArquivo, true);
      log.info("copiarArquivo :: arquivo copiado com sucesso. ({} bytes)", bytes);
      // The local file is deleted only after a copy that did not throw; a failed delete is only
      // logged.
      if (excluiOriginal) {
        try {
          log.info("Excluindo arquivo original");
          Files.delete(arquivo.toPath());
          log.info("{} excluido com sucesso", arquivo.getName());
        } catch (IOException e) {
          log.error("ERRO ao excluir arquivo " + arquivo.getName(), e);
        }
      }
    } catch (IOException e) {
      // Copy failures are logged and not rethrown, so callers cannot tell a failed copy from a
      // successful one.
      log.error("Nao foi possivel copiar o arquivo", e);
    }
  }

  /**
   * <p>Método copia os arquivos para o compartilhamento</p>
   * 
   * @param caminhosArquivos caminhos dos arquivos
   * @param excluiOriginal flag para indicar se o arquivo local original deve ser excluído
   * @throws ExcecaoSessaoInexistente
   */
  public void copiarArquivos(final List<Path> caminhosArquivos, final boolean excluiOriginal) {
    log.info("copiarArquivos :: {} arquivos para copiar", caminhosArquivos.size());

    // Each file is copied in list order; one failure is logged and the rest are still tried.
    caminhosArquivos.forEach(caminhoArquivo -> {
      this.copiarArquivo(caminhoArquivo.toFile(), excluiOriginal);
    });
  }

  /**
   * <p>Método que escreve conteúdo no arquivo do compartilhamento</p>
   *
   * @param caminhoArquivo nome do arquivo que será escrito
   * @param conteudo conteúdo que será escrito no arquivo
   * @throws ExcecaoSessaoInexistente
   */
  public void escrever(final String caminhoArquivo, final String conteudo) {
    if (this.discoCompartilhado == null || !this.discoCompartilhado.isConnected()) {
      throw new ExcecaoSessaoInexistente();
    } else {
      // The content gets one leading newline; for example, 4999 characters become 5000 bytes if
      // each character takes one byte in the platform default charset, written in chunks of 2048,
      // 2048 and 904.
      InputStream isConteudo = IOUtils.toInputStream(NOVA_LINHA + conteudo);
      final String caminho = this.pasta + SEPARADOR + caminhoArquivo;

      Set<AccessMask> mascarasAcesso = new HashSet<>(EnumSet.of(AccessMask.FILE_READ_DATA, AccessMask.FILE_WRITE_DATA, AccessMask.FILE_APPEND_DATA));
      Set<SMB2ShareAccess> permissoesAcesso = new HashSet<>(EnumSet.of(SMB2ShareAccess.FILE_SHARE_READ, SMB2ShareAccess.FILE_SHARE_WRITE));

      try (final com.hierynomus.smbj.share.File arquivo = discoCompartilhado.openFile(caminho,
                                                                                      mascarasAcesso,
                                                                                      EnumSet.of(FileAttributes.FILE_ATTRIBUTE_NORMAL),
                                                                                      permissoesAcesso,
                                                                                      SMB2CreateDisposition.FILE_OPEN_IF,
                                                                                      EnumSet.noneOf(SMB2CreateOptions.class))) {
        final int maxReadBufferSize = 2048;

        int length;
        long offset;
        byte[] buffer = new byte[maxReadBufferSize];

        while((length = isConteudo.read(buffer)) > 0) {
          // The offset is read again before each chunk as the file's current end, so every chunk
          // is appended after the existing data and after the previous chunk.
          offset = this.discoCompartilhado.getFileInformation(caminho).getStandardInformation().getEndOfFile();
          arquivo.write(buffer, offset, 0, length);
        }
        arquivo.flush();

      } catch (IOException e) {
        // I/O errors are logged and not rethrown.
        log.error("Nao foi possivel escrever no arquivo {}", caminho);
        log.error("Erro: ", e);
      } finally {
        try {
          // The stream is closed in finally so it is released even when opening or writing fails.
          isConteudo.close();
        } catch (IOException e) {
          log.error("Nao foi possivel fechar o inputStream do conteudo", e);
        }
      }
    }
  }

  /**
   * <p>Método para ler conteúdo do arquivo</p>
   * 
   * @param caminhoArquivo caminho do arquivo
   * @return conteúdo do arquivo
   * @throws ExcecaoSessaoInexistente
   */
  public String ler(final String caminhoArquivo) {
    if (this.discoCompartilhado == null || !this.discoCompartilhado.isConnected()) {
      throw new ExcecaoSessaoInexistente();
    } else {
      String conteudo = null;
      final String caminho = this.pasta + SEPARADOR + caminhoArquivo;

      try (final com.hierynomus.smbj.share.File arquivo = discoCompartilhado.openFile(caminho,
                                                                                      EnumSet.of(AccessMask.FILE_READ_DATA),
                                                                                      null,
                                                                                      SMB2ShareAccess.ALL,
                                                                                      SMB2CreateDisposition.FILE_OPEN,
                                                                                      null)) {
        try (BufferedReader leitor = new BufferedReader(new InputStreamReader(arquivo.getInputStream()))) {
          // Lines are joined with the platform line separator, so the original line endings are
          // replaced and a trailing newline is dropped.
          conteudo = leitor.lines().collect(Collectors.joining(System.lineSeparator()));
        } catch (IOException e) {
          log.error("Nao foi possivel ler arquivo");
          log.error("Erro: ", e);
        }
      }
      // Null when the read failed with an IOException.
      return conteudo;
    }
  }

  /**
   * <p>Método que abre um arquivo no compartilhamento</p>
   * 
   * @param caminhoArquivo caminho do arquivo
   * @return arquivo aberto
   * @throws ExcecaoSessaoInexistente
   */
  public com.hierynomus.smbj.share.File abrir(final String caminhoArquivo) {
    if (this.discoCompartilhado == null || !this.discoCompartilhado.isConnected()) {
      throw new ExcecaoSessaoInexistente();
    } else {
      // Unlike the other methods, the path is used as given without the pasta prefix, so callers
      // pass a full path inside the share. The caller owns the returned handle and must close it.
      return this.discoCompartilhado.openFile(caminhoArquivo,
                                              EnumSet.of(AccessMask.MAXIMUM_ALLOWED),
                                              null,
                                              SMB2ShareAccess.ALL,
                                              SMB2CreateDisposition.FILE_OPEN,
                                              null);
    }
  }

  /**
   * <p>Método que exclui um arquivo no compartilhamento</p>
   * 
   * @param nomeArquivo nome do arquivo que será excluído
   * @throws ExcecaoSessaoInexistente
   */
  public void excluir(final String nomeArquivo) {
    if (this.discoCompartilhado == null || !this.discoCompartilhado.isConnected()) {
      throw new ExcecaoSessaoInexistente();
    } else {
      final String caminhoArquivo = this.pasta + SEPARADOR + nomeArquivo;
      try {
        // Deletion failures from the server are logged and not rethrown.
        this.discoCompartilhado.rm(caminhoArquivo);
      } catch (SMBApiException e) {
        log.error("Nao foi possivel excluir arquivo {}", caminhoArquivo);
        log.error("Erro: ", e);
      }
    }
  }

  /**
   * <p>Método que lista os arquivos de um compartilhamento a partir da raiz</p>
   * 
   * @return lista dos arquivos do diretório
   * @throws ExcecaoSessaoInexistente
   */
  public List<FileIdBothDirectoryInformation> listarArquivos() {
    // An empty name lists pasta itself, with a trailing backslash.
    return this.listarArquivos("");
  }

  /**
   * <p>Método que lista os arquivos de um compartilhamento</p>
   * 
   * @param diretorio diretório onde listará os arquivos
   * @return lista dos arquivos do diretório
   * @throws ExcecaoSessaoInexistente
   */
  public List<FileIdBothDirectoryInformation> listarArquivos(final String diretorio) {
    if (this.discoCompartilhado == null || !this.discoCompartilhado.isConnected()) {
      throw new ExcecaoSessaoInexistente();
    } else {
      return this.discoCompartilhado.list(this.pasta + SEPARADOR + diretorio);
    }
  }

  /**
   * <p>Método para compactar arquivos em um zip</p>
   * 
   * @param nomeArquivoZip nome do arquivo zip
   * @param nomeArquivos nome dos arquivos que serão compactados
   * @return lista dos arquivos não compactados
   * @throws SMBApiException
   * @throws ExcecaoErroCompactacao
   * @throws ExcecaoSessaoInexistente
   */
  public List<String> compactarArquivos(final String nomeArquivoZip, final List<String> nomeArquivos) {
    if (this.discoCompartilhado == null || !this.discoCompartilhado.isConnected()) {
      throw new ExcecaoSessaoInexistente();
    } else {
      List<String> arquivosNaoCompactados = new ArrayList<>();

      // Both paths are inside pasta; the old zip keeps the full zip name plus .old.
      final String caminhoArquivoZip = this.pasta + SEPARADOR + nomeArquivoZip;
      final String caminhoArquivoZipOld = this.pasta + SEPARADOR + nomeArquivoZip + EXT_OLD;

      // An existing zip is moved aside first, so the FILE_OPEN_IF below creates a new empty file.
      if (this.discoCompartilhado.fileExists(caminhoArquivoZip)) {
        log.info("compactarArquivos :: Arquivo zip existente para a database, renomeando para .old");
        try (final com.hierynomus.smbj.share.File arquivoZipRemoto = this.abrir(caminhoArquivoZip)) {
          arquivoZipRemoto.rename(caminhoArquivoZipOld);
        }
      }

      log.info("compactarArquivos :: Criando novo arquivo zip");

      // The new zip is written straight to the share through the handle's output stream.
      try (final com.hierynomus.smbj.share.File arquivoZipRemoto = this.discoCompartilhado.openFile(caminhoArquivoZip,
                                                                                                    EnumSet.of(AccessMask.MAXIMUM_ALLOWED),
                                                                                                    EnumSet.of(FileAttributes.FILE_ATTRIBUTE_COMPRESSED),
                                                                                                    SMB2ShareAccess.ALL,
                                                                                                    SMB2CreateDisposition.FILE_OPEN_IF,
                                                                                                    EnumSet.noneOf(SMB2CreateOptions.class))) {
        final OutputStream fos = arquivoZipRemoto.getOutputStream();
        final ZipOutputStream zos = new ZipOutputStream(fos);
        boolean zipOldCopiado = false;

        /*
         * Tratamento para copiar os arquivos do zip antigo, caso ele exista, para dentro do novo zip
         */
        if (this.discoCompartilhado.fileExists(caminhoArquivoZipOld)) {
          // The old zip is downloaded to a local file named after the zip, relative to the working
          // directory, because ZipFile reads a local file.
          final File arquivoZipLocal = new File(nomeArquivoZip);
          try (final com.hierynomus.smbj.share.File arquivoZipRemotoOld = this.abrir(caminhoArquivoZipOld);
               final InputStream in = arquivoZipRemotoOld.getInputStream();
               final OutputStream out = new FileOutputStream(arquivoZipLocal)) {
            IOUtils.copyLarge(in, out);
            try (final ZipFile zipFile = new ZipFile(arquivoZipLocal)) {
            if (zipFile.size() > 0) {
              log.info("compactarArquivos :: Copiando arquivos existentes para novo zip");
              final Enumeration<? extends ZipEntry> entries = zipFile.entries();
              while (entries.hasMoreElements()) {
                final ZipEntry entry = entries.nextElement();
                // Every old entry is copied into the new zip, including entries whose names were
                // also requested.
                ZipUtil.copiar(zos, entry.getName(), zipFile.getInputStream(entry));
                String nomeArquivoExistente = entry.getName();
                // Requested names already in the old zip are removed from the caller's list, which
                // must therefore be mutable, and are reported as not compressed. Example: old
                // entries a.txt and b.txt with the request [b.txt, c.txt] give a new zip with
                // a.txt, b.txt and c.txt, leave [c.txt] in the list and return [b.txt].
                if (nomeArquivos.contains(nomeArquivoExistente)) {
                  log.warn("compactarArquivos :: Arquivo {} ja existe e nao sera compactado", nomeArquivoExistente);
                  nomeArquivos.remove(nomeArquivoExistente);
                  arquivosNaoCompactados.add(nomeArquivoExistente);
                }
              }
            }
            }
            IOUtils.closeQuietly(in);
            IOUtils.closeQuietly(out);
            zipOldCopiado = true;
          } catch (IOException erroZipLocal) {
            // A ZipException whose message contains "empty" is only a warning; zipOldCopiado stays
            // false, so the .old file is kept.
            if (erroZipLocal instanceof ZipException && erroZipLocal.getMessage().toLowerCase().contains("empty")) {
              log.warn("compactarArquivos :: Arquivo zip vazio -> {}", erroZipLocal.getMessage());
            } else {
              log.error("compactarArquivos :: Nao foi possivel trabalhar no arquivo zip local");
              log.error("compactarArquivos :: Erro: ", erroZipLocal);
              throw new ExcecaoErroCompactacao();
            }
          } finally {
            // The local copy is deleted whether the merge succeeded or failed.
            if (arquivoZipLocal.delete()) {
              log.info("compactarArquivos :: Arquivo zip local temporario excluido");
            }
          }
        }

        nomeArquivos.forEach(nomeArquivo -> {
          // compactarArquivo returns false for a duplicate entry, and that name is added to the
          // returned list.
          if (!this.compactarArquivo(nomeArquivo, zos)) {
            arquivosNaoCompactados.add(nomeArquivo);
          }
        });

        zos.flush();
        // Closing writes the zip's central directory and closes the remote output stream; the .old
        // file is removed only after this.
        zos.close();
        if (zipOldCopiado) {
          try {
            // .old is removed only after the new zip was completed. If removal fails, this is only
            // logged and the new zip is kept.
            this.discoCompartilhado.rm(caminhoArquivoZipOld);
          } catch (Exception excecaoRemocao) {
            log.error("compactarArquivos :: Nao foi possivel excluir arquivo zip old");
            log.error("compactarArquivos :: Erro: ", excecaoRemocao);
          }
        }
      } catch (IOException | SMBApiException e) {
        log.error("compactarArquivos :: Nao foi possivel compactar arquivo");
        log.error("compactarArquivos :: Erro: ", e);
        throw new ExcecaoErroCompactacao();
      }

      // Names that were not added: those found in the old zip plus those rejected as duplicates.
      return arquivosNaoCompactados;
    }
  }

  /**
   * <p>Método auxiliar para compactar arquivos em um zip</p>
   * 
   * @param nomeArquivo nome do arquivo
   * @param zos {@link ZipOutputStream}
   * @return arquivoCompactado flag sinalizando se o arquivo foi compactado
   * @throws ExcecaoErroCompactacao
   * @throws SMBApiException
   */
  public boolean compactarArquivo(final String nomeArquivo, final ZipOutputStream zos) {
    // Stays true unless a ZipException reports a duplicate; every other failure throws instead of
    // returning false.
    boolean arquivoCompactado = true;
    final String caminhoArquivo = this.pasta + SEPARADOR + nomeArquivo;

    try {
      log.info("compactarArquivo :: Copiando arquivo {} para dentro do zip", nomeArquivo);
      try (com.hierynomus.smbj.share.File arquivo = this.abrir(caminhoArquivo)) {
        // The entry is named with nomeArquivo, so names with path separators keep them inside the
        // zip.
        ZipUtil.copiar(zos, nomeArquivo, arquivo.getInputStream());
      }
    } catch (IOException e) {
      arquivoCompactado = false;
      if (e instanceof ZipException) {
        log.warn(e.getMessage());
        // Only a ZipException whose message contains "duplicate" is tolerated; other ZipExceptions
        // and any other IOException end with ExcecaoErroCompactacao.
        if (e.getMessage().toLowerCase().contains("duplicate")) {
          log.warn("compactarArquivo :: Arquivo ja existe no zip e nao sera compactado");
        } else {
          log.error("compactarArquivo :: Nao foi possivel copiar arquivo dentro do zip");
          log.error("compactarArquivo :: Erro: ", e);
          throw new ExcecaoErroCompactacao();
        }
      } else {
        log.error("compactarArquivo :: Nao foi possivel copíar arquivo dentro do zip");
        log.error("compactarArquivo :: Erro: ", e);
        throw new ExcecaoErroCompactacao();
      }
    }
    return arquivoCompactado;
  }

  /**
   * <p>Método auxiliar para fazer a conexão com o compartilhamento</p>
   */
  public void conectar() {
    try {
      // Connects, authenticates with user, password and domain, then opens the named share; all
      // three steps must succeed before any file operation.
      Connection conexao = this.smbClient.connect(this.servidor);

      AuthenticationContext auth = new AuthenticationContext(this.usuario, this.senha.toCharArray(), this.dominio);

      this.sessao = conexao.authenticate(auth);

      this.discoCompartilhado = (DiskShare) this.sessao.connectShare(this.compartilhamento);
    } catch (IOException e) {
      // Failures are only logged, so the fields keep their previous values; after a first failed
      // call the share stays null and later operations throw ExcecaoSessaoInexistente.
      log.error("Nao foi possivel conectar ao servidor {}.", this.servidor);
      log.error("Erro: ", e);
    }
  }

  /**
   * <p>Método auxiliar para fechar a conexão com o compartilhamento</p>
   */
  public void desconectar() {
    try {
      if (this.discoCompartilhado != null) {
        // Share, session and client are closed in that order.
        this.discoCompartilhado.close();
      }
      if (this.sessao != null) {
        this.sessao.close();
      }
      this.smbClient.close();
    } catch (IOException e) {
      log.error("Nao foi possivel encerrar a sessao", e);
    } finally {
      // Only sessao is reset; discoCompartilhado keeps its closed reference, so the isConnected
      // checks in the other methods are what reject later calls.
      this.sessao = null;
    }
  }

  /**
   * <p>Método auxiliar para montar o caminho completo de onde o arquivo será gravado</p>
   * 
   * @return caminho completo
   */
  public String getCaminhoCompleto() {
    // The joiner puts a backslash between items, and the first item is itself a backslash.
    // Example: servidor "srv", compartilhamento "dados" and pasta "lotes" give \\srv\dados\lotes.
    return new StringJoiner("\\").add("\\").add(servidor).add(compartilhamento).add(pasta).toString();
  }
}
