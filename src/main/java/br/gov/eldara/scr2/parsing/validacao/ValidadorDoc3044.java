package br.gov.eldara.scr2.parsing.validacao;

import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.entidade.Cabecalho;
import br.gov.eldara.scr2.negocio.entidade.ItemAgregado;
import br.gov.eldara.scr2.negocio.entidade.ItemConcessao;
import br.gov.eldara.scr2.negocio.entidade.ItemOperacao;
import br.gov.eldara.scr2.negocio.entidade.ItemPagamento;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoDocumento;
import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;
import br.gov.eldara.scr2.parsing.util.DataBaseUtil;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS79Semanal;

import java.io.FileNotFoundException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Classe responsavel por validar documento 3044
 */
public class ValidadorDoc3044 {
	
   /**
    * Logger para essa classe.
    */
	protected static final Logger LOG = LoggerFactory
			.getLogger(ValidadorDoc3044.class);
	
    /**
     * Relatorio de erro.
     */
	private transient IRelatorioErro relatorioErro;
	
    /**
     * Validador da OPERACAO.
     */
	private transient Validador<ItemOperacao> validadorOperacao;
	
    /**
     * Validador do AGREGADO.
     */
	private transient Validador<ItemAgregado> validadorAgregado;
	
    /**
     * Validador do PAGAMENTO.
     */
	private transient Validador<ItemPagamento> validadorPagamento;
	
    /**
     * Validador da CONCESSAO.
     */
	private transient Validador<ItemConcessao> validadorConcessao;
	
    /**
     * Validador do CABECALHO.
     */
	private transient Validador<Cabecalho> validadorCabecalho;
	
    /**
     * Construtor padrao.
     * @param pDataBase Data base para a qual sera efetuada a validacao
     * @param pRelatorioErro Relatorio de erro
     */
	public ValidadorDoc3044(final String pDataBase, 
			final IRelatorioErro pRelatorioErro) {
		super();
		// Any failure below, including the factory lookup and each create call, is passed to
		// registrarErroInicializacaoValidacao. That method always throws, so the constructor never
		// returns a half-built instance.
		try {

			this.relatorioErro = pRelatorioErro;

			// Obtem o validador especifico para a data base
			final FabricaValidador3044Interface fab = this
					.obtemFabricaValidadorPorDataBase(new CodigoDataBase(
							pDataBase));

			// The factory is not null here, because a CodigoDataBase is always passed in. A data
			// base with no matching class arrives as FileNotFoundException instead.
			if (fab != null) {
				LOG.info("Obteve o ValidadorDoc3044 para data Base: "
						+ pDataBase);
			}

			// If a create call returns null, that validator stays null, and its validar and
			// concluir calls below skip it without reporting anything.
			this.validadorCabecalho = fab.criarValidadorCabecalho();
			this.validadorOperacao = fab.criarValidadorEvolucaoOperacao();
			this.validadorAgregado = fab.criarValidadorAgreg();
			this.validadorPagamento = fab.criarValidadorEvolucaoPagamento();
			this.validadorConcessao = fab.criarValidadorConcessao();

		} catch (Exception rException) {
			this.registrarErroInicializacaoValidacao(rException);
		}
	}
	
   /**
    * Registra erro na inicializacao do ValidadorOperacao.
    * @param pExcecao Excecao geradora do problema.
    */
    private void registrarErroInicializacaoValidacao(
                                        final Exception pExcecao) {
        // Always ends by throwing ExcecaoInicializacaoValidacao, with the original exception kept
        // as the cause.
        LOG.error("Impossível inicializar classe "
                 + "de validaï¿½ï¿½o por data base!!!");
        this.validadorOperacao = null;
        this.validadorPagamento = null;
        this.validadorConcessao = null;
        //Gera excecao
        throw new ExcecaoInicializacaoValidacao(pExcecao);
    }
		
	/**
	 * Adiciona regras.
	 * @param pArquivoRecebido 
	 * @param pSerializar Flag de serializacao
	 */
	public void adicionarRegrasSerializacaoValidacaoRemessa(
			final AqrArquivoRecebido pArquivoRecebido,
			final boolean pSerializar) {
		
		// Only operation items get RegraS79Semanal. Call this before validarOperacao so the rule
		// is in place for them. There is no null guard here, unlike the validar methods.
		this.validadorOperacao
			.adicionarRegra(new RegraS79Semanal(
					true, pArquivoRecebido));
		
	}

	/**
	 * Valida Operacao.
	 * @param pItemOperacao
	 */
	public void validarOperacao(final ItemOperacao pItemOperacao) {
		
		if (validadorOperacao != null) {
			this.validadorOperacao.validar(pItemOperacao, this.relatorioErro);
		}
	}
	
	/**
	 * Valida Agregado.
	 * @param pItemAgregado
	 */
	public void validarAgregado(final ItemAgregado pItemAgregado) {
		
		if (validadorAgregado != null) {
			this.validadorAgregado.validar(pItemAgregado, this.relatorioErro);
		}
	}
	
	/**
	 * Valida Pagamento.
	 * @param pItemPagamento
	 */
	public void validarPagamento(final ItemPagamento pItemPagamento) {
		
		if (validadorPagamento != null) {
			this
				.validadorPagamento
					.validar(pItemPagamento, this.relatorioErro);
		}
	}
	
	/**
	 * @param pItemConcessao
	 * Valida Concessao.
	 */
	public void validarConcessao(final ItemConcessao pItemConcessao) {
		
		
		if (validadorConcessao != null) {
			this
				.validadorConcessao
					.validar(pItemConcessao, this.relatorioErro);
		}
	}

	/**
	 * Valida Cabecalho
	 * @param pCabecalho
	 */
	public void validarCabecalho(final Cabecalho pCabecalho) {
		
		if (validadorCabecalho != null) {
			this.validadorCabecalho.validar(pCabecalho, this.relatorioErro);
		}
	}

	/**
	 * Concluir validacao.
	 */
	public void concluirValidacao() {
		// Validators are concluded in this fixed order, agregado first and cabecalho last, all
		// into the same report. Null validators are skipped.
		if (validadorAgregado != null) {
			this.validadorAgregado.concluirValidacao(this.relatorioErro);
		}
		if (validadorOperacao != null) {
			this.validadorOperacao.concluirValidacao(this.relatorioErro);
		}
		if (validadorPagamento != null) {
			this.validadorPagamento.concluirValidacao(this.relatorioErro);
		}
		if (validadorConcessao != null) {
			this.validadorConcessao.concluirValidacao(relatorioErro);
		}
		if (validadorCabecalho != null) {
			this.validadorCabecalho.concluirValidacao(relatorioErro);
		}
	}
	
   
    /**
     * Registra erro no Relatorio de Erros.
     * @param pMensagem Mensagem do erro
     */
    public void registrarErro(final Mensagem pMensagem) {
        // Needs the report given to the constructor to be non-null.
        this.relatorioErro.registrarErro(pMensagem);
    }

    /**
     * Metodo de acesso ao RELATORIOERRO.
     * @return IRelatorioErro
     */
    public IRelatorioErro getRelatorioErro() {
        return this.relatorioErro;
    }
    
	/**
	 * Obtem a fabrica de validadores correspondente a data base.
	 * @param pDataBase Data base da validacao
	 * @return Fabrica de validadores, ou null se a data base for nula
	 * @throws ClassNotFoundException
	 * @throws IllegalAccessException
	 * @throws FileNotFoundException
	 * @throws InstantiationException
	 */
	protected final FabricaValidador3044Interface 
        obtemFabricaValidadorPorDataBase(final CodigoDataBase pDataBase)
			throws ClassNotFoundException, IllegalAccessException,
			FileNotFoundException, InstantiationException {

		// Returns null only for a null data base. Otherwise it yields an instance or throws.
		FabricaValidador3044Interface objetoRetorno = null;

		if (pDataBase != null) {
		    // The lookup is keyed on both the document type ARQUIVO_3044 and the data base. The
		    // cast is unchecked, so a class that does not implement the interface only fails at
		    // newInstance below, with ClassCastException.
		    final Class<FabricaValidador3044Interface> classeCarregada = 
			   (Class<FabricaValidador3044Interface>) 
		       new DataBaseUtil().retornaClasseValidacaoPorDataBaseTipoDocumento(
		                                    TipoDocumento.ARQUIVO_3044, pDataBase); 

			if (classeCarregada == null) {

				throw new FileNotFoundException("Classe de Validação para Data Base: "
						+ pDataBase + " não encontrada!!!");
			}

			// Class.newInstance needs an accessible no-argument constructor. It also propagates
			// any exception that constructor throws.
			objetoRetorno = classeCarregada.newInstance();
		}
		return objetoRetorno;
	}
	
    /**
     * Excecao lancada quando a inicializacao da validacao falha.
    */
    static class ExcecaoInicializacaoValidacao extends RuntimeException {

        /**
         * @param pExcecao Excecao geradora do problema.
         */
        public ExcecaoInicializacaoValidacao(final Exception pExcecao) {
            // Keeps the original exception as the cause, so the trace shows why initialization
            // failed.
            super(pExcecao);
        }

        private static final long serialVersionUID = 1L;

    }
}
