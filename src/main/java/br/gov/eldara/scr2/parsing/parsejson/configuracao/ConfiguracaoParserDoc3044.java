package br.gov.eldara.scr2.parsing.parsejson.configuracao;

import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.parsing.agregacao.AgregadorDoc3044;
import br.gov.eldara.scr2.parsing.serializacao.doc3044.SerializadorDoc3044;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;
import br.gov.eldara.scr2.parsing.validacao.ValidadorDoc3044;

/**
 * Esta classe possibilita diferentes configurações de execução do parser do
 * Documento 3044.
 */
public class ConfiguracaoParserDoc3044 implements IConfiguracaoParser {

	/**
	 * Atributo <code>validacaoJSON</code> booleano - Indica se a validação
	 * padrão json está ativa.
	 */
	protected transient boolean validacaoJSON;

	/**
	 * Atributo <code>validacaoInterna</code> booleano - Indica se a validação
	 * Interna está ativa.
	 */
	protected transient boolean validacaoInterna;

	/**
	 * Atributo <code>agregacao</code> booleano - Indica se a agregação está
	 * ativa.
	 */
	protected transient boolean agregacao;

	/**
	 * Atributo <code>serializacao</code> booleano - Indica se a serialização
	 * está ativa.
	 */
	protected transient boolean serializacao;

	/**
	 * Cria uma configuração padrão do <code>ContentHandler</code>:
	 * <ul>
	 * <li>validacaoJSON = true
	 * <li>validacaoInterna = true
	 * <li>agregacao = true
	 * <li>serializacao = true
	 * </ul>
	 */
	public ConfiguracaoParserDoc3044() {
		// The default configuration turns on every stage. The no-argument parser therefore
		// validates, aggregates and serializes.
		this.validacaoJSON = true;
		this.validacaoInterna = true;
		this.agregacao = true;
		this.serializacao = true;
	}

	/**
	 * Cria uma configuração customizada do <code>ContentHandler</code>.
	 * 
	 * @param validacaoJSON Indica se a validação padrão JSON será feita
	 * @param validacaoInterna Indica se a validação interna será feita
	 * @param agregacao Indica se o processo de agregação será feito
	 * @param serializacao Indica se o processo de serialização será feito
	 */
	public ConfiguracaoParserDoc3044(boolean validacaoJSON, boolean validacaoInterna, boolean agregacao, boolean serializacao) {
		this.validacaoJSON = validacaoJSON;
		this.validacaoInterna = validacaoInterna;
		this.agregacao = agregacao;
		this.serializacao = serializacao;
	}

	/**
	 * Retorna se a validação json está ativa.
	 * 
	 * @return the validacaoJSON
	 */
	public boolean isValidacaoJSON() {
		return this.validacaoJSON;
	}

	/**
	 * Retorna se a validação interna está ativa.
	 * 
	 * @return the validacaoInterna
	 */
	public boolean isValidacaoInterna() {
		return this.validacaoInterna;
	}

	/**
	 * Retorna se a agregação está ativa.
	 * 
	 * @return the agregacao
	 */
	public boolean isAgregacao() {
		return this.agregacao;
	}

	/**
	 * Retorna se a serialização está ativa.
	 * 
	 * @return the serializacao
	 */
	public boolean isSerializacao() {
		return this.serializacao;
	}

	/**
	 * Cria o <code>SerializadorDoc3044</code> caso a <code>Serializacao</code>
	 * esteja ativa.
	 * 
	 * @param arquivoRecebido Entidade base para consultas no banco de dados
	 * @return <code>null</code> caso a <code>Serializacao</code> esteja
	 *         desativada. Instancia da classe <code>SerializadorDoc3044</code>
	 *         em caso contrário
	 */
	public SerializadorDoc3044 criaSerializador(AqrArquivoRecebido arquivoRecebido) {
		// Null means serialization is off. TarefasProcessamento3044 treats a null serializer as
		// the off switch and does not read the flag again.
		SerializadorDoc3044 retorno = null;
		if (!this.isSerializacao()) {
			retorno = null;
		}
		else {
			// Each call builds a new serializer bound to the given received file.
			retorno = new SerializadorDoc3044(arquivoRecebido);
		}
		return retorno;
	}

	/**
	 * Cria o <code>ValidadorDoc3044</code> caso a validação interna esteja
	 * ativa.
	 * 
	 * @param dataBase Data Base do arquivo
	 * @param relatorioErro Relatorio com todos os eventuais erros do parser
	 * @return <code>null</code> caso a validação interna esteja desativada.
	 *         Instância da classe <code>ValidadorDoc3044</code> em caso
	 *         contrário
	 */
	public ValidadorDoc3044 criaValidador(String dataBase, IRelatorioErro relatorioErro) {
		ValidadorDoc3044 retorno = null;
		// Only validacaoInterna decides whether a validator exists. validacaoJSON plays no part
		// here.
		if (this.isValidacaoInterna()) {
			retorno = new ValidadorDoc3044(dataBase, relatorioErro);
		}
		return retorno;
	}

	/**
	 * Cria o <code>AgregadorDoc3044</code> caso a <code>Agregacao</code> esteja
	 * ativa.
	 * 
	 * @return <code>null</code> caso a <code>Agregacao</code> esteja
	 *         desativada. Instancia da classe
	 *         <code>AgregadorDoc3044</code> em caso contrário
	 */
	public AgregadorDoc3044 criaAgregador() {
		AgregadorDoc3044 retorno = null;
		// Each call returns a fresh instance. Two calls give two independent aggregators, which is
		// how agregador and agregadorCliente stay separate.
		if (this.isAgregacao()) {
			retorno = new AgregadorDoc3044();
		}
		return retorno;
	}

}
