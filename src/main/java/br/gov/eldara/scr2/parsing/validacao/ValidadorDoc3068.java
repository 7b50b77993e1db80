package br.gov.eldara.scr2.parsing.validacao;

import br.gov.eldara.scr2.excecao.ExcecaoInfraScr;
import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;
import br.gov.eldara.scr2.parsing.parsexml.entidades.cadastropositivo.Cli;
import br.gov.eldara.scr2.parsing.parsexml.entidades.doc3068.Op3068;
import br.gov.eldara.scr2.parsing.util.DataBaseUtil;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraI03_306X;
import br.gov.eldara.scr2.parsing.validacao.regra.doc3068.RegraX13ValidacaoIdentAd;
import br.gov.eldara.scr2.parsing.validacao.regra.doc3068.RegraX14ValidacaoDividasPagas;
import br.gov.eldara.scr2.parsing.validacao.regra.doc3068.RegraX15ValidacaoDigitoVerificador;

import java.io.FileNotFoundException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Classe responsavel por validar documento 3068.
 */
public class ValidadorDoc3068 {
	
   /**
    * Logger para essa classe.
    */
	protected static final Logger LOG = LoggerFactory
			.getLogger(ValidadorDoc3068.class);
	
   /**
    * Relatorio de erro.
    */
	private transient IRelatorioErro relatorioErro;
	
	/**
	 * Validador de CLIENTE.
	 */
	private transient Validador<Cli> validadorCliente;
	
	/**
	 * Validador de OPERACAO.
	 */
	private transient Validador<Op3068> validadorOperacao;    
    
	/**
	 * Prefixo relativo ao nome dos arquivos de negocio para a TRC.
	 */
	private static final String PREFIXO_ARQUIVO = "SCR2_VD_CLI_3068";
    
    /**
     * Construtor padrao.
     * @param pDataBase Data base para a qual sera efetuada a validacao
     * @param pRelatorioErro Relatorio de erro
     */
	public ValidadorDoc3068(CodigoDataBase pDataBase,
			IRelatorioErro pRelatorioErro) {
		super();
		// Both validators are created together. Any exception is logged by message only and
		// rethrown as ExcecaoInfraScr.
		try {
			this.relatorioErro = pRelatorioErro;
			this.validadorCliente = new Validador<Cli>();
			this.validadorOperacao = new Validador<Op3068>();
		} catch (Exception e) {
			LOG.error(e.getMessage());
			throw new ExcecaoInfraScr(e);
		}
	}		
	
	/**
	 * Adiciona regras.
	 * @param pArquivoRecebido 
	 * @param pSerializar Flag de serializacao
	 */
	public void adicionarRegrasSerializacaoValidacaoRemessa(
                                        final AqrArquivoRecebido pArquivoRecebido,
			final boolean pSerializar) {
		
		// Client rules are added in this order: RegraI03_306X, with the received file and the 3068
		// prefix, then RegraX15ValidacaoDigitoVerificador.
		this.validadorCliente.adicionarRegra(
				new RegraI03_306X(pArquivoRecebido, PREFIXO_ARQUIVO));

                this.validadorCliente.adicionarRegra(
                                new RegraX15ValidacaoDigitoVerificador());

		
                // Operation rules are added in this order: RegraX13ValidacaoIdentAd, then
                // RegraX14ValidacaoDividasPagas. Call this method before any validar call so all
                // four rules are present.
                this.validadorOperacao.adicionarRegra(
                        new RegraX13ValidacaoIdentAd());

		this.validadorOperacao.adicionarRegra(
                                new RegraX14ValidacaoDividasPagas());

	}
	
	/**
	 * Valida Cliente.
	 * @param pCliente
	 */
	public void validarCliente(final Cli pCliente) {
		if (validadorCliente != null) {
			this.validadorCliente.validar(pCliente, this.relatorioErro);
			// After each client, the client rule list and report go to setLogRegrasCli, so logging
			// happens per client.
			this.validadorCliente.setLogRegrasCli(this.validadorCliente.getRegras(), this.relatorioErro);
		}
	}
	
	/**
	 * Valida operacao.
	 * @param pOperacao
	 */
	public void validarOperacao(final Op3068 pOperacao) {
		if (this.validadorOperacao != null) {
			this.validadorOperacao.validar(pOperacao, this.relatorioErro);
			// The operation validator also reports through setLogRegrasCli, passing its own rules
			// and the shared report.
			this.validadorOperacao.setLogRegrasCli(this.validadorOperacao.getRegras(), this.relatorioErro);
		}
	}	

	/**
	 * Concluir validacao.
	 */
	public void concluirValidacao() {
		// Clients are concluded before operations, into the same report. A null validator is
		// skipped.
		if (validadorCliente != null) {
			this.validadorCliente.concluirValidacao(this.relatorioErro);
		}		
                if (this.validadorOperacao != null) {
                        this.validadorOperacao.concluirValidacao(this.relatorioErro);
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
	protected final FabricaValidador3068Interface obtemFabricaValidadorPorDataBase(
                       final CodigoDataBase pDataBase)
			throws ClassNotFoundException, IllegalAccessException,
			FileNotFoundException, InstantiationException {

		// Returns null only for a null data base. Only the data base is passed, with no document
		// type.
		FabricaValidador3068Interface objetoRetorno = null;

		if (pDataBase != null) {
			// The cast is unchecked, so a class that does not implement the interface only fails
			// at newInstance, with ClassCastException.
			final Class<FabricaValidador3068Interface> classeCarregada = (Class<FabricaValidador3068Interface>) new DataBaseUtil()
                     .retornaClasseValidacaoPorDataBase(pDataBase);
            if (classeCarregada == null) {
                            throw new FileNotFoundException("Classe de Validaï¿½ï¿½o para " + 
                                                            "Data Base: " + pDataBase + " nï¿½o " +
                                                            "encontrada!!!");
			}
			
			// Class.newInstance needs an accessible no-argument constructor and propagates any
			// exception it throws.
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
            // This nested type is distinct from the same-named exceptions in the other
            // ValidadorDoc classes, so a catch must name this one.
            super(pExcecao);
        }

        private static final long serialVersionUID = 1L;

    }	

}
