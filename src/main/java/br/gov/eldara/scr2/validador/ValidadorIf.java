/*
 * Validates the files of a remittance before they are sent. init logs environment details and
 * calls validar. validar checks the zip contents, parses the headers, parses every file in
 * parallel through ParseValidador tasks, runs cross-file duplicate checks and, for types other
 * than 3055, builds one output package per file. Results live in static fields: a success flag and
 * an execution report list that init resets at the start and callers read through static getters,
 * so every instance shares them. Errors go into the IRelatorioErro given to the constructor, which
 * the parser threads also write into.
 */
package br.gov.eldara.scr2.validador;

import br.gov.eldara.scr2.batch.remessa.validacao.ValidadorRemessa;
import br.gov.eldara.scr2.batch.remessa.validacao.ValidadorRemessa3042;
import br.gov.eldara.scr2.configuracao.ConfiguracaoSistema;
import br.gov.eldara.scr2.excecao.ExcecaoInfraScr;
import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.entidade.DreDocResultante;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoDocumento;
import br.gov.eldara.scr2.parsing.parsexml.cabecalho.CabecalhoDoc;
import br.gov.eldara.scr2.parsing.parsexml.cabecalho.CabecalhoDoc3040;
import br.gov.eldara.scr2.parsing.parsexml.doc3040.AbstractXMLParser304X;
import br.gov.eldara.scr2.parsing.util.PersistenciaUtil;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;
import br.gov.eldara.scr2.util.ArquivoUtil;
import br.gov.eldara.scr2.util.DateUtil;
import br.gov.eldara.scr2.validador.desktop.DocumentOutputStream;

import java.io.BufferedWriter;
import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipException;

import org.apache.commons.io.IOUtils;
import org.xml.sax.SAXParseException;

/**
 * classe responsável por validar arquivos de documentos que serão enviados para o SCR.
 *
 */
final class ValidadorIf {

    /**
     * An input zip holding an entry with this name is rejected as already validated.
     */
    private static final String NOME_ARQUIVO_VALIDACAO = ConfiguracaoSistema.getValor("NOME_ARQUIVO_VALIDACAO");

    /**
     * The product of three int factors of 1024 is 2^30, which still fits in an int; dividing long
     * byte counts by it truncates, so 1.5 GiB of free space is logged as 1.
     */
    private static final long FATOR_CONVERSAO_GYGABYTE = 1024 * 1024 * 1024; //1073741824

    /**
     * Written as the second line of each signature text, after the checksum.
     */
    private static final String VERSAO_VALIDADOR = ConfiguracaoSistema.getValor("VERSAO_APLICATIVO_SWING");

    private static final String MENSAGEM_PARAMETRO_OBRIGATORIO = "Os Parametro do construtor são obrigatórios!";

    /**
     * Static, so one value is shared by every instance; init, validar, package creation and
     * signature writing all overwrite it.
     */
    private static boolean remessaValidadaComSucesso;

    /**
     * null after a normal run; it holds a single message only when init catches an unexpected
     * exception.
     */
    private static List<String> listaLogRelatorioErros;

    private final List<String> listaNomeArquivos;

    private final LogValidador logInfoValidador;

    private final LogValidador logValidador;

    /**
     * Stays null with the first constructor, and realizaParseArquivosRemessa uses that to choose
     * which ParseValidador constructor to call.
     */
    private DocumentOutputStream documentoOutputStream;

    private final IRelatorioErro relatorioErro;

    /**
     * Filled by validar with one task per document found by header parsing, in submission order.
     */
    private List<ParseValidador> listaParseArquivos;

    /**
     * A null or empty list throws IllegalArgumentException; the report argument is not checked.
     */
    public ValidadorIf(List<String> listaNomeArquivos, IRelatorioErro relatorioErro) {
        super();
        if (listaNomeArquivos != null && !listaNomeArquivos.isEmpty()) {
            this.logInfoValidador = new LogValidador(getClass().getName());
            this.logValidador = new LogValidador(getClass().getName());
            this.listaNomeArquivos = listaNomeArquivos;
            this.relatorioErro = relatorioErro;
        } else {
            throw new IllegalArgumentException(MENSAGEM_PARAMETRO_OBRIGATORIO);
        }
    }

    public ValidadorIf(List<String> listaNomeArquivos, DocumentOutputStream documentoOutputStream, IRelatorioErro relatorioErro) {
        super();
        if (listaNomeArquivos != null && !listaNomeArquivos.isEmpty()) {
            this.logInfoValidador = new LogValidador(getClass().getName(), documentoOutputStream);
            this.logValidador = new LogValidador(getClass().getName(), documentoOutputStream);
            this.documentoOutputStream = documentoOutputStream;
            this.listaNomeArquivos = listaNomeArquivos;
            this.relatorioErro = relatorioErro;
        } else {
            throw new IllegalArgumentException(MENSAGEM_PARAMETRO_OBRIGATORIO);
        }
    }

    /**
     * Runs the whole validation and does not rethrow: each exception is classified, logged and
     * leaves the static flag false. The finally block logs the outcome from that static flag, so
     * it shows whatever validar or the catch last stored.
     */
    public void init(TipoDocumento tipoDocumento) {

        try {

            // Clears the previous run's report so getRelatorioExecucao returns null unless this
            // run fails unexpectedly.
            setRelatorioExecucao(null);

            logInfoValidador.logInfo("Início da execução de validação do(s) arquivo(s) da remessa. Data: "
                    + formataDataLogValidador(new Date()));
            logInfoValidador.logInfo("Versão do Validador de Arquivos: "
                    + VERSAO_VALIDADOR);

            verificaVersaoJavaInstalado();
            verificaPermissaoAcessoDiretorio();
            verificaEspacoEmDisco();

            boolean resultado = this.validar(tipoDocumento);

            setRemessaValidadaComSucesso(resultado);

        } catch (Exception e) {

            // Causes are checked first, so an IllegalArgumentException that wraps a SAX parse
            // error is logged under the SAX branch.
            if (e.getCause() instanceof SAXParseException) {
                logValidador.logError("Arquivo XML inválido: "
                        + e.getCause().getMessage());
            } else if (e.getCause() instanceof EOFException) {
                logValidador.logError("Arquivo informado está corrompido: "
                        + e.getCause().getMessage());
            } else if (e instanceof IllegalArgumentException) {
                logValidador.logError("Arquivo XML inválido: "
                        + (e.getCause() != null ? e.getCause().getMessage() : e.getMessage()));
            } else if (e instanceof ExcecaoInfraScr) {
                logValidador.logError(e.getMessage());
            } else {
                // Only this branch fills the execution report, with the exception's message.
                logValidador.logError("Erro inesperado: \n" + e.getMessage());
                List<String> msg = new ArrayList<String>();
                msg.add(e.getMessage());
                setRelatorioExecucao(msg);
            }
            setRemessaValidadaComSucesso(false);
        } finally {
            if (isRemessaValidadaComSucesso()) {
                logInfoValidador.logInfo("Remessa passou na validação com sucesso!");
            } else {
                logInfoValidador.logInfo("Remessa não passou na validação!");
            }
            logInfoValidador.logInfo("Fim da execução de validação do(s) arquivo(s) da remessa. Data: "
                    + formataDataLogValidador(new Date()));
        }
    }

    /**
     * Checks the shared report at each checkpoint and returns false as soon as it has errors; the
     * order matters because header parsing fills the document list that per-file parsing and the
     * duplicate checks read.
     */
    protected boolean validar(TipoDocumento tipoDocumento) {

        PersistenciaUtil.getInstance().habilitarGeracaoIdsMemoria();

        validaArquivoZipValidoParaValidadorIF(relatorioErro);

        if (relatorioErro.hasErros()) {
            return false;
        }

        ParseCabecalhoValidador parseCabecalhoValidador = new ParseCabecalhoValidador(
                listaNomeArquivos, logValidador);

        List<CabecalhoDoc3040> listaCabecalhos = null;

        // Types other than 3055 read 3040-style headers and end by building packages; 3055 takes
        // the path below, which stops after the checks and builds no package.
        if (!tipoDocumento.equals(TipoDocumento.ARQUIVO_3055)) {

            listaCabecalhos = parseCabecalhoValidador.realizaParseCabecalhosXMLs(relatorioErro, tipoDocumento);

            if (relatorioErro.hasErros()) {
                return false;
            }

            // Errors from this date check are not checked at once; they land in the report that is
            // checked after parsing.
            parseCabecalhoValidador.validarDataBaseMinima(listaCabecalhos, relatorioErro);

            // Blocks until the file tasks end, so the per-file flags read later are settled.
            listaParseArquivos = realizaParseArquivosRemessa(parseCabecalhoValidador, tipoDocumento);

            // The first document's resultant object receives the received files of all documents,
            // giving the remittance-level validators one view of every file.
            DreDocResultante dreDocResultante = parseCabecalhoValidador.getListaDocResFiciticioVO().get(0).getDocumentoResultante();

            List<ParseCabecalhoValidador.DocumentoResultanteFicticioVO> listaDocResultanteFicticioVO = parseCabecalhoValidador.getListaDocResFiciticioVO();

            if (listaDocResultanteFicticioVO.size() > 0) {
                List<AqrArquivoRecebido> arquivosRecebido = new ArrayList<AqrArquivoRecebido>();
                for (ParseCabecalhoValidador.DocumentoResultanteFicticioVO docResul : listaDocResultanteFicticioVO) {
                    arquivosRecebido.add(docResul.getArquivoRecebido());
                }
                dreDocResultante.setArquivosRecebidos(arquivosRecebido);
            }

            // 3042 uses its own remittance validator, called through concluirValidacao with only
            // the document object.
            if (!tipoDocumento.equals(TipoDocumento.ARQUIVO_3042)) {
                validacaoDuplicidadeDadosRemessa(dreDocResultante);
            } else {
                validacaoDuplicidadeDadosRemessa3042(dreDocResultante);
            }

            // Both the shared report and each file's own flag must be clean; only then are
            // packages built, and the result is whatever package creation left in the static flag.
            if (!relatorioErro.hasErros() && todosArquivosPassaramValidacaoIndividual(listaParseArquivos)) {
                finalizaValidacaoRemessaValidadaComSucesso(listaParseArquivos);
                return isRemessaValidadaComSucesso();
            }

            return false;
        }

        List<CabecalhoDoc> listaCabecalhos3055 = null;

        listaCabecalhos3055 = parseCabecalhoValidador.realizaParseCabecalhosXML3055(relatorioErro, tipoDocumento);

        if (relatorioErro.hasErros()) {
            return false;
        }

        parseCabecalhoValidador.validarDataBaseMinima3055(listaCabecalhos3055, relatorioErro);

        listaParseArquivos = realizaParseArquivosRemessa(parseCabecalhoValidador, tipoDocumento);

        DreDocResultante dreDocResultante = parseCabecalhoValidador.getListaDocResFiciticioVO().get(0).getDocumentoResultante();

        List<ParseCabecalhoValidador.DocumentoResultanteFicticioVO> listaDocResultanteFicticioVO = parseCabecalhoValidador.getListaDocResFiciticioVO();

        if (listaDocResultanteFicticioVO.size() > 0) {
            List<AqrArquivoRecebido> arquivosRecebido = new ArrayList<AqrArquivoRecebido>();
            for (ParseCabecalhoValidador.DocumentoResultanteFicticioVO docResul : listaDocResultanteFicticioVO) {
                arquivosRecebido.add(docResul.getArquivoRecebido());
            }
            dreDocResultante.setArquivosRecebidos(arquivosRecebido);
        }

        // The 3055 path also checks the per-file flags, which are false after an unexpected
        // error that the shared relatorioErro does not hold.
        if (relatorioErro.hasErros() || !todosArquivosPassaramValidacaoIndividual(listaParseArquivos)) {
            return false;
        }

        return true;
    }

    private void verificaVersaoJavaInstalado() {
        logInfoValidador.logInfo("Versão Mínima do Java para o Validador de Arquivos: 1.6.0");
        logInfoValidador.logInfo("Sistema Operacional: " + System.getProperty("os.name"));
        logInfoValidador.logInfo("Versão do Java Instalado: " + System.getProperty("java.version"));
        logInfoValidador.logInfo("Vendor do Java Instalado: " + System.getProperty("java.vendor"));
    }

    /**
     * Only logs the permissions of the first file's parent directory and never fails; a bare file
     * name has a null parent, which skips the logs.
     */
    private void verificaPermissaoAcessoDiretorio() {
        if (!listaNomeArquivos.isEmpty()) {
            File diretorio = new File(listaNomeArquivos.get(0)).getParentFile();

            if (diretorio != null && diretorio.exists()) {
                logInfoValidador.logInfo("Diretório " + diretorio + " possui permissão para executar arquivos: "
                        + (diretorio.canExecute() ? "Sim" : "Não"));

                logInfoValidador.logInfo("Diretório " + diretorio + " possui permissão para escrita de arquivos: "
                        + (diretorio.canWrite() ? "Sim" : "Não"));

                logInfoValidador.logInfo("Diretório " + diretorio + " possui permissão para leitura de arquivos: "
                        + (diretorio.canRead() ? "Sim" : "Não"));
            }
        }
    }

    /**
     * Same directory lookup as the permission check; the three sizes come from the File space
     * queries, truncated to whole gigabytes.
     */
    private void verificaEspacoEmDisco() {
        if (!listaNomeArquivos.isEmpty()) {
            File diretorio = new File(listaNomeArquivos.get(0)).getParentFile();

            if (diretorio != null && diretorio.exists()) {
                logInfoValidador.logInfo("Espaço Total em Disco em Gigabyte: " + diretorio.getTotalSpace() / FATOR_CONVERSAO_GYGABYTE);
                logInfoValidador.logInfo("Espaço Livre em Disco em Gigabyte: " + diretorio.getFreeSpace() / FATOR_CONVERSAO_GYGABYTE);
                logInfoValidador.logInfo("Espaço Utilizável em Disco em Gigabyte : " + diretorio.getUsableSpace() / FATOR_CONVERSAO_GYGABYTE);
            }
        }
    }

    private String formataDataLogValidador(Date date) {
        return String.format("%s - %s", DateUtil.getDateComSinais(date), DateUtil.getHoraComSinais(date));
    }

    private void validacaoDuplicidadeDadosRemessa(DreDocResultante dreDocResultante) {

        ValidadorRemessa validadorRemessa = new ValidadorRemessa();
        validadorRemessa.setSerializar(false);
        validadorRemessa.validar(dreDocResultante, relatorioErro);
    }

    private void validacaoDuplicidadeDadosRemessa3042(DreDocResultante dreDocResultante) {

        ValidadorRemessa3042 validadorRemessa = new ValidadorRemessa3042();
        validadorRemessa.setSerializar(false);
        validadorRemessa.concluirValidacao(dreDocResultante);
    }

    /**
     * Each input is listed as a zip. An error is registered for an entry carrying the marker name,
     * and in a zip with more than one entry for each other entry too; two plain entries give two
     * errors. When the failure cause is a ZipException the file is skipped, so a non-zip input
     * passes this check; any other infrastructure failure is rethrown wrapped.
     */
    private void validaArquivoZipValidoParaValidadorIF(IRelatorioErro relatorioErro) {
        for (String nomeArquivo : listaNomeArquivos) {
            if (nomeArquivo != null) {
                try {
                    List<String> listaNomeArquivosDentroZip = new ArquivoUtil().lerNomeArquivosDentroZip(nomeArquivo);
                    for (String nome : listaNomeArquivosDentroZip) {
                        if (NOME_ARQUIVO_VALIDACAO.equals(nome)) {
                            relatorioErro.registrarErro(
                                    Mensagem.VALIDADOR_IF,
                                    "O arquivo já passou pelo validador! Por favor, informe um arquivo ainda não validado pelo Validador de Arquivos.");
                        } else if (listaNomeArquivosDentroZip.size() > 1) {
                            relatorioErro.registrarErro(Mensagem.VALIDADOR_IF,
                                    "Arquivo Zip inválido para ser validado pelo ValidadorIf. O arquivo zip deve conter um e somente um arquivo XML válido.");
                        }
                    }
                } catch (ExcecaoInfraScr e) {
                    if (!(e.getCause() instanceof ZipException)) {
                        throw new ExcecaoInfraScr(e);
                    }
                }
            }
        }
    }

    /**
     * Uses one thread per document so all files parse at once; shutdown followed by
     * awaitTermination with Long.MAX_VALUE milliseconds waits for every task. An empty document
     * list makes newFixedThreadPool throw IllegalArgumentException. An interrupt only logs its
     * message, and the list is returned straight away.
     */
    private List<ParseValidador> realizaParseArquivosRemessa(ParseCabecalhoValidador parseCabecalhoValidador, TipoDocumento tipoDocumento) {

        ExecutorService executor = Executors.newFixedThreadPool(parseCabecalhoValidador.getListaDocResFiciticioVO().size());

        List<ParseValidador> listaParseArquivos = new ArrayList<ParseValidador>();

        for (ParseCabecalhoValidador.DocumentoResultanteFicticioVO doc : parseCabecalhoValidador.getListaDocResFiciticioVO()) {
            ParseValidador realizaParse = null;

            if (documentoOutputStream == null) {
                realizaParse = new ParseValidador(doc, relatorioErro, tipoDocumento);
            } else {
                realizaParse = new ParseValidador(doc, documentoOutputStream, relatorioErro, tipoDocumento);
            }
            listaParseArquivos.add(realizaParse);
            executor.execute(realizaParse);
        }

        executor.shutdown();

        try {
            executor.awaitTermination(Long.MAX_VALUE, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            logValidador.logError(e.getMessage());
        }

        return listaParseArquivos;
    }

    /**
     * Each file gets its own package. After the loop, the static flag is true only if every file
     * got its package.
     */
    private void finalizaValidacaoRemessaValidadaComSucesso(List<ParseValidador> listaParseArquivos) {

        boolean todosPacotesGerados = true;
        for (ParseValidador parseValidador : listaParseArquivos) {
            try {

                StringBuffer stringArquivoAssinatura = null;

                // The parser is tried as the doc3040 304X base first and, on ClassCastException,
                // as the doc3042 one; any other parser type throws again and is caught below as a
                // failed package.
                try {
                    AbstractXMLParser304X xmlParser304X = (AbstractXMLParser304X) parseValidador.getXmlParser();
                    stringArquivoAssinatura = criaStringArquivoAssinatura(xmlParser304X.getCalculoFinalChecksum());
                } catch (ClassCastException e) {
                    br.gov.eldara.scr2.parsing.parsexml.doc3042.AbstractXMLParser304X xmlParser304X = (br.gov.eldara.scr2.parsing.parsexml.doc3042.AbstractXMLParser304X) parseValidador.getXmlParser();
                    stringArquivoAssinatura = criaStringArquivoAssinatura(xmlParser304X.getCalculoFinalChecksum());
                }

                // The checksum-and-version text becomes the signature content of the package built
                // from the validated file.
                String caminhoArquivoZipGerado = criaPacoteZipAposValidacao(parseValidador.getNomeArquivo(), stringArquivoAssinatura);

                logValidador.logInfo("Remessa validada com sucesso!");
                logValidador.logInfo("Arquivo informado para ser validado: " + parseValidador.getNomeArquivo());
                logValidador.logInfo("Caminho para o pacote de arquivo gerados após validação com sucesso: " + caminhoArquivoZipGerado);

                // This per-file value is overwritten after the loop by the combined result.
                setRemessaValidadaComSucesso(true);
            } catch (Exception e) {
                logValidador.logError(e.getMessage());
                todosPacotesGerados = false;
                setRemessaValidadaComSucesso(false);
            }
        }
        setRemessaValidadaComSucesso(todosPacotesGerados);
    }

    /**
     * An empty task list gives true, because the result list then contains no false.
     */
    private boolean todosArquivosPassaramValidacaoIndividual(List<ParseValidador> listaParseArquivos) {
        List<Boolean> listaResultado = new ArrayList<Boolean>();
        for (ParseValidador parseValidador : listaParseArquivos) {
            listaResultado.add(parseValidador.isArquivoValidadoComSucesso());
        }
        return !listaResultado.contains(false);
    }

    private String criaPacoteZipAposValidacao(String arquivoValidado, StringBuffer stringArquivoAssinatura) {

        return ArquivoUtil.criarArquivoFinalValidacao(arquivoValidado, stringArquivoAssinatura);
    }

    /**
     * Produces two lines, the checksum then VERSAO_VALIDADOR, each followed by the platform line
     * separator. A null checksum throws IllegalArgumentException, which the caller logs as a
     * failed package.
     */
    private StringBuffer criaStringArquivoAssinatura(String valorChecksum) throws IOException {
        if (valorChecksum == null) {
            throw new IllegalArgumentException();
        }

        StringWriter stringWriter = new StringWriter();

        BufferedWriter bufferedWriter = new BufferedWriter(stringWriter);
        try {
            bufferedWriter.write(valorChecksum);
            bufferedWriter.newLine();
            bufferedWriter.write(VERSAO_VALIDADOR);
            bufferedWriter.newLine();

        } catch (Exception e) {
            logValidador.logError(e.getMessage());
            setRemessaValidadaComSucesso(false);
        } finally {
            IOUtils.closeQuietly(bufferedWriter);
            IOUtils.closeQuietly(stringWriter);
        }

        // Closing a StringWriter has no effect, so its buffer can still be returned after the
        // finally block.
        return stringWriter.getBuffer();
    }

    public static List<String> getRelatorioExecucao() {
        return listaLogRelatorioErros;
    }

    /**
     * This replaces the list. init clears it at the start of each run, and it is only set on an
     * unexpected error.
     */
    private static void setRelatorioExecucao(List<String> listaLogRelatorioErros) {
        ValidadorIf.listaLogRelatorioErros = listaLogRelatorioErros;
    }

    /**
     * Meaningful only after init returns; the value comes from the last run of any instance.
     */
    public static boolean isRemessaValidadaComSucesso() {
        return remessaValidadaComSucesso;
    }

    private static void setRemessaValidadaComSucesso(boolean remessaValidadaComSucesso) {
        ValidadorIf.remessaValidadaComSucesso = remessaValidadaComSucesso;
    }

}
