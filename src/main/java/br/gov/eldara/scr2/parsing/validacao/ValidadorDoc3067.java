package br.gov.eldara.scr2.parsing.validacao;

import br.gov.eldara.scr2.excecao.ExcecaoInfraScr;
import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;
import br.gov.eldara.scr2.parsing.parsexml.entidades.cadastropositivo.Cli;
import br.gov.eldara.scr2.parsing.util.DataBaseUtil;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraI03_306X;
import br.gov.eldara.scr2.parsing.validacao.regra.doc3068.RegraX15ValidacaoDigitoVerificador;

import java.io.FileNotFoundException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Classe responsavel por validar documento 3067.
 */
public class ValidadorDoc3067 {
	
   /**
    * Logger para essa classe.
    */
	protected static final Logger LOG = LoggerFactory
			.getLogger(ValidadorDoc3067.class);
	
   /**
    * Relatorio de erro.
    */
	private transient IRelatorioErro relatorioErro;
	
	/**
	 * Validador de CLIENTE.
	 */
	private transient Validador<Cli> validadorCliente;
	
	/**
	 * Prefixo relativo ao nome dos arquivos de negocio para a TRC.
	 */
	private static final String PREFIXO_ARQUIVO = "SCR2_VD_CLI_3067";
    
    /**
     * Construtor padrao.
     * @param pDataBase Data base para a qual sera efetuada a validacao
     * @param pRelatorioErro Relatorio de erro
     */
	public ValidadorDoc3067(CodigoDataBase pDataBase,
			IRelatorioErro pRelatorioErro) {
		super();
		// Any exception during setup is logged by message only and rethrown as ExcecaoInfraScr.
		try {
			this.relatorioErro = pRelatorioErro;
			this.validadorCliente = new Validador<Cli>();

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
		
		// The rules are added in this order: first RegraI03_306X, with the received file and the
		// 3067 prefix, then RegraX15ValidacaoDigitoVerificador.
		this.validadorCliente.adicionarRegra(
				new RegraI03_306X(pArquivoRecebido, PREFIXO_ARQUIVO));
		
		// Call this method before validarCliente so both rules are present for every client.
		this.validadorCliente.adicionarRegra(
				new RegraX15ValidacaoDigitoVerificador()); 

	}
	
	/**
	 * Valida Cliente.
	 * @param pCliente
	 */
	public void validarCliente(final Cli pCliente) {
		if (validadorCliente != null) {
			this.validadorCliente.validar(pCliente, this.relatorioErro);
			// After each client, the current rule list and report go to setLogRegrasCli, so rule
			// logging happens per client.
			this.validadorCliente.setLogRegrasCli(this.validadorCliente.getRegras(), this.relatorioErro);
		}
	}	

	/**
	 * Concluir validacao.
	 */
	public void concluirValidacao() {
		if (validadorCliente != null) {
			this.validadorCliente.concluirValidacao(this.relatorioErro);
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
	protected final FabricaValidador3067Interface obtemFabricaValidadorPorDataBase(
                       final CodigoDataBase pDataBase)
			throws ClassNotFoundException, IllegalAccessException,
			FileNotFoundException, InstantiationException {

		// Returns null only for a null data base. Only the data base is passed, with no document
		// type.
		FabricaValidador3067Interface objetoRetorno = null;

		if (pDataBase != null) {
			// The cast is unchecked, so a class that does not implement the interface only fails
			// at newInstance, with ClassCastException.
			final Class<FabricaValidador3067Interface> classeCarregada = (Class<FabricaValidador3067Interface>) new DataBaseUtil()
                     .retornaClasseValidacaoPorDataBase(pDataBase);
			if (classeCarregada == null) {
                            throw new FileNotFoundException("Classe de Validacao para Data " + 
                                                            "Base: " + pDataBase + " nao " +
                                                            "encontrada!!!");
			}			
			// Class.newInstance needs an accessible no-argument constructor.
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
            // ValidadorDoc classes.
            super(pExcecao);
        }

        private static final long serialVersionUID = 1L;

    }	

}
