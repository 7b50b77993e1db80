/*
 * Reports which parser stages a run enables: JSON validation, internal validation and
 * serialization.
 */
package br.gov.eldara.scr2.parsing.parsejson.configuracao;

public interface IConfiguracaoParser {

	public boolean isValidacaoJSON();

	public boolean isValidacaoInterna();

	public boolean isSerializacao();
	
}
