package br.gov.eldara.scr2.parsing.parsexml.configuracao;

/**
 * Switches shared by every document type. The implementations shown default each flag to true and
 * add document-specific steps, such as aggregation and loading, outside this interface.
 */
public interface IConfiguracaoParser {

	/**
	 * Retorna o valor indicador da necessidade ou não de se realizar a
	 * validação conforme a descrição do XSD associado ao XML.
	 * 
	 * @return <code>true</code> caso se deseje realizar a validação XSD
	 * ou <code>false</code> c.c.
	 */
	public boolean isValidacaoXSD();

	/**
	 * Retorna o valor indicador da necessidade ou não de se realizar a
	 * validação interna dos objetos de uma instância de um determinado
	 * tipo de documento.
	 * 
	 * @return <code>true</code> caso se deseje realizar a validação interna
	 * ou <code>false</code> c.c.
	 */
	public boolean isValidacaoInterna();

	/**
	 * Retorna o valor indicador da necessidade ou não de se realizar a
	 * serialização do documento.
	 * 
	 * @return <code>true</code> caso se deseje realizar a serialização do documento
	 * ou <code>false</code> c.c.
	 */
	public boolean isSerializacao();

}
