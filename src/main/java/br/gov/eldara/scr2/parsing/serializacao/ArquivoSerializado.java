package br.gov.eldara.scr2.parsing.serializacao;

/**
 * Arquivo texto lido ou gravado pela serialização, identificado pelo nome (caminho completo).
 * As subclasses por documento montam o nome a partir dos seus campos e sobrescrevem getNome; o
 * construtor só guarda o nome recebido, pois os campos da subclasse ainda não existem ao chamá-lo.
 */
public class ArquivoSerializado {

	private String nome;

	/**
	 * Usado pelas subclasses que atribuem o nome depois (setNome).
	 */
	protected ArquivoSerializado() {
	}

	public ArquivoSerializado(final String nome) {
		this.nome = nome;
	}

	public String getNome() {
		return nome;
	}

	protected void setNome(final String nome) {
		this.nome = nome;
	}
}
