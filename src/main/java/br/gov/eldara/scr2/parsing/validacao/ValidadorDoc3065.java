package br.gov.eldara.scr2.parsing.validacao;

import br.gov.eldara.scr2.excecao.ExcecaoInfraScr;
import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;
import br.gov.eldara.scr2.parsing.parsexml.entidades.cadastropositivo.Cli;
import br.gov.eldara.scr2.parsing.util.DataBaseUtil;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraI03_306X;

import java.io.FileNotFoundException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Classe responsavel por validar documento 3065.
 */
public class ValidadorDoc3065 {
	
	
   /**
    * Logger para essa classe.
    */
	protected static final Logger LOG = LoggerFactory
			.getLogger(ValidadorDoc3065.class);
	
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
	private static final String PREFIXO_ARQUIVO = "SCR2_VD_CLI_3065";
    
    /**
     * Construtor padrao.
     * @param pDataBase Data base para a qual sera efetuada a validacao
     * @param pRelatorioErro Relatorio de erro
     */
	public ValidadorDoc3065(CodigoDataBase pDataBase,
			IRelatorioErro pRelatorioErro) {
		super();
		// Any exception during setup is logged by message only and rethrown as ExcecaoInfraScr,
		// not as the nested ExcecaoInicializacaoValidacao.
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
		
		// The received file and the 3065 file prefix are passed to RegraI03_306X. Call this before
		// validarCliente so the rule is present for every client.
		this.validadorCliente.adicionarRegra(
				new RegraI03_306X(pArquivoRecebido, PREFIXO_ARQUIVO));

	}
	
	/**
	 * Valida Cliente.
	 * @param pCliente
	 */
	public void validarCliente(final Cli pCliente) {
		if (validadorCliente != null) {
			// After each client, the current rule list and report go to setLogRegrasCli, so rule
			// logging happens per client rather than once at the end.
			this.validadorCliente.validar(pCliente, this.relatorioErro);
			this.validadorCliente.setLogRegrasCli(
                            this.validadorCliente.getRegras(), this.relatorioErro);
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
	protected final IFabricaValidador3065 
            obtemFabricaValidadorPorDataBase(final CodigoDataBase pDataBase)
			throws ClassNotFoundException, IllegalAccessException,
			FileNotFoundException, InstantiationException {

		// Returns null only for a null data base. Unlike the 3044 lookup, only the data base is
		// passed, with no document type.
		IFabricaValidador3065 objetoRetorno = null;

		if (pDataBase != null) {
			// The cast is unchecked, so a class that does not implement IFabricaValidador3065 only
			// fails at newInstance, with ClassCastException.
			final Class<IFabricaValidador3065> classeCarregada = (Class<IFabricaValidador3065>) new DataBaseUtil()
                    .retornaClasseValidacaoPorDataBase(pDataBase);

            if (classeCarregada == null) {

				throw new FileNotFoundException("Classe de Validaï¿½ï¿½o para Data Base: "
						+ pDataBase + " nï¿½o encontrada!!!");
			}
			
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
