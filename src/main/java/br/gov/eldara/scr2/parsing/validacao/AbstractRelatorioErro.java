package br.gov.eldara.scr2.parsing.validacao;

import br.gov.eldara.scr2.negocio.entidade.ErvErroValidacao;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoErro;
import br.gov.eldara.scr2.parsing.excecao.ExcecaoNumeroMaximoErrosAtingido;
import br.gov.eldara.scr2.util.ArquivoPropertiesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Metodo abstrato para algumas implementações de relatórios de erro e avisos
 * que contém métodos em comum.
 *
 */
public abstract class AbstractRelatorioErro implements IRelatorioErro {

    /**
     * Número padrão de erros
     */
    protected static final int DEFAULT_NUM_MAX_ERROS = 100;

    /**
     * Número padrão de avisos
     */
    protected static final int DEFAULT_NUM_MAX_AVISOS = 0;

    /**
     * Arquivo de properties com todas as mensagens da aplicação.
     */
    public static final String ARQ_MENSAGEM = "Message.properties";

    /**
     * Mensagens de erro
     */
    protected ArquivoPropertiesUtil mensagens;

    /**
     * Número máximo de erros que o RelatorioErro suporta.
     */
    private transient int numMaximoErros;

    /**
     * Número máximo de avisos que o RelatorioErro suporta.
     */
    private transient int numMaximoAvisos;

    /**
     * Lista de erros
     */
    private transient List<ErvErroValidacao> erros;

    /**
     * Lista de avisos
     */
    private transient List<ErvErroValidacao> avisos;

    /**
     * paraErro latches once the error limit is reached, and paraWarn once warnings turn out to be
     * disabled. Neither is ever reset, so the instance stops recording that kind for good.
     */
    private boolean paraWarn;
    private boolean paraErro;

    /**
     * Seta o número máximo de erros para o padrão de
     * {@link #DEFAULT_NUM_MAX_ERROS}.
     */
    public AbstractRelatorioErro() {

        // These defaults allow 100 errors and 0 warnings, so every warning is discarded.
        this(DEFAULT_NUM_MAX_ERROS, DEFAULT_NUM_MAX_AVISOS);

    }

    /**
     * Construtor padrão para inicializar o <i>numMaximoErros</i>. Se o valor
     * for <code>-1</code>, será permitido o registro ilimitado de erros, que
     * são repassados a {@link #erroRegistrado(String, String)} sem serem
     * mantidos em memória.
     *
     * @param numMaximoErros
     *            Número máximo de erros que o RelatorioErro suporta. Deve ser
     *            maior ou igual a zero, ou igual a -1 (menos 1), caso se queira
     *            permitir o registro ilimitado de erros. Porém, neste último
     *            caso, os erros não são mantidos em memória.
     * @param numeroMaximoAvisos
     *            número máximo de avisos
     */
    public AbstractRelatorioErro(int numMaximoErros, int numeroMaximoAvisos) {

        // Only -1 means unlimited. Any other negative limit matches neither branch in
        // registrarErro or registrarAviso, so nothing is recorded.
        if (numMaximoErros < 0) {

            this.numMaximoErros = numMaximoErros;

            this.erros = new ArrayList<ErvErroValidacao>();

        } else if (numMaximoErros >= 0) {

            this.numMaximoErros = numMaximoErros;

            // The capacity equals the limit, but a full list ends with one extra entry, the limit
            // notice.
            this.erros = new ArrayList<ErvErroValidacao>(this.numMaximoErros);

        }

        if (numeroMaximoAvisos < 0) {

            this.numMaximoAvisos = numeroMaximoAvisos;

            this.avisos = new ArrayList<ErvErroValidacao>();

        } else if (numeroMaximoAvisos >= 0) {

            this.numMaximoAvisos = numeroMaximoAvisos;

            this.avisos = new ArrayList<ErvErroValidacao>(this.numMaximoAvisos);

        }

        // This method can be overridden and is called from the constructor. An override therefore
        // runs before subclass fields are initialised and must not depend on them.
        carregarArquivoDeMensagens();

    }

    /**
     * Metodo responsável por realizar o carregamento do arquivo de erros.
     */
    protected void carregarArquivoDeMensagens() {

        mensagens = new ArquivoPropertiesUtil(ARQ_MENSAGEM);

    }

    public boolean hasErros() {

        return !erros.isEmpty();

    }

    public boolean hasAvisos() {

        return !avisos.isEmpty();
    }

    public int getNumeroErros() {

        return erros.size();

    }

    public int getNumeroAvisos() {

        return avisos.size();

    }

    public List<ErvErroValidacao> getErros() {

        return erros;

    }

    public List<ErvErroValidacao> getAvisos() {

        return avisos;

    }

    /**
     * Inclui o ErvErroValidacao de parâmetro de acordo com seu tipo na lista
     * correspondente.
     *
     * @param erv
     *            ErvErroValidacao
     */
    private void adicionar(ErvErroValidacao erv) {

        // Types other than ERRO and AVISO are neither stored nor passed to the callbacks. The rule
        // returned by getRegraValidacao must be non-null, because it is dereferenced for the
        // callback.
        if (TipoErro.ERRO == erv.getTipoErro()) {

            erros.add(erv);

            erroRegistrado(erv.getRegraValidacao().getCodigo(), erv
                    .getDescricao());

        } else if (TipoErro.AVISO == erv.getTipoErro()) {

            avisos.add(erv);

            avisoRegistrado(erv.getRegraValidacao().getCodigo(), erv
                    .getDescricao());

        }

    }

    public void registrarErro(Mensagem mensagem, Object... args) {

        if (paraErro) {

            return;

        }

        // With a limit of 100, calls 1 to 100 are stored, and the 100th also appends the limit
        // notice and throws. With a limit of 0, nothing is stored and nothing is thrown.
        if (getNumeroErros() < numMaximoErros && numMaximoErros >= 0) {

            ErvErroValidacao erro = criarErv(TipoErro.ERRO, mensagem, args);

            adicionar(erro);

            verificaEstouroNumErros();

        } else if ((numMaximoErros == -1) && !paraErro) {

            ErvErroValidacao erro = criarErv(TipoErro.ERRO, mensagem, args);

            adicionar(erro);

            // The list is cleared right after the callback. In unlimited mode erroRegistrado is
            // the only consumer, and hasErros stays false.
            getErros().clear();

        }

    }

    public void registrarAviso(Mensagem mensagem, Object... args) {

        // A warning limit of 0 disables warnings permanently.
        if (numMaximoAvisos == 0) {

            paraWarn = true;

        }

        if (paraWarn) {

            return;

        }

        if (getNumeroAvisos() < numMaximoAvisos && numMaximoAvisos >= 0) {

            ErvErroValidacao aviso = criarErv(TipoErro.AVISO, mensagem, args);

            adicionar(aviso);

            verificaEstouroNumAvisos();

        } else if ((numMaximoAvisos == -1) && !paraWarn) {

            ErvErroValidacao aviso = criarErv(TipoErro.AVISO, mensagem, args);

            adicionar(aviso);

            getAvisos().clear();

        }

    }

    private void verificaEstouroNumErros() {

        if (getNumeroErros() == numMaximoErros && numMaximoErros >= 0) {

            ErvErroValidacao erro = criarErv(TipoErro.ERRO,
                    Mensagem.NUMERO_MAX_ERROS, numMaximoErros);

            adicionar(erro);

            // The flag is set before throwing, so every later registrarErro returns at once.
            paraErro = true;

            throw new ExcecaoNumeroMaximoErrosAtingido(erro.getDescricao());

        }

    }

    /**
     * Reaching the warning limit appends a notice, but unlike errors it neither throws nor
     * latches. The count then exceeds the limit, so later warnings are skipped. For example, a
     * limit of 5 leaves 6 entries.
     */
    private void verificaEstouroNumAvisos() {

        if (getNumeroAvisos() == numMaximoAvisos && numMaximoAvisos >= 0) {

            ErvErroValidacao aviso = criarErv(TipoErro.AVISO,
                    Mensagem.NUMERO_MAX_AVISOS, numMaximoAvisos);

            adicionar(aviso);

        }

    }

    /**
     * Gerar mensagem do registro de erro
     *
     * @param tipoErro
     *            tipo de regra de erro
     * @param mensagem
     *            mensagem
     * @param args
     *            argumentos
     * @return entidade erro.
     */
    private ErvErroValidacao criarErv(TipoErro tipoErro, Mensagem mensagem,
            Object... args) {

        ErvErroValidacao erv = new ErvErroValidacao();

        switch (tipoErro) {

        case ERRO:

            erv.setDescricao("ERRO: " + mensagens.getMessage(mensagem
                    .getChaveMensagem(), args));

            break;

        case AVISO:

            erv.setDescricao("ALERTA: " + mensagens.getMessage(mensagem
                    .getChaveMensagem(), args));

            break;

        default:

            erv.setDescricao(mensagens.getMessage(mensagem.getChaveMensagem(),
                    args));

            break;

        }

        erv.setRegraValidacao(mensagem.getCodigoRegra());

        erv.setTipoErro(tipoErro);

        return erv;

    }

    public abstract void erroRegistrado(String codigoRegra, String mensagem);

    public abstract void avisoRegistrado(String codigoRegra, String mensagem);

}
