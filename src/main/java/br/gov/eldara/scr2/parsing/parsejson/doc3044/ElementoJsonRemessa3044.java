package br.gov.eldara.scr2.parsing.parsejson.doc3044;

import br.gov.eldara.scr2.negocio.entidade.Cabecalho;

/**
 * Representa a tag com a remessa <code>remessa</code>, responsável por realizar
 * verificações da estrutura básica do documento.
 *
 */
public class ElementoJsonRemessa3044 extends AbstractElementoJSON3044 {

	/** Cnpj da remessa */
	private final String cnpj;

	/** Data e hora em que a remessa foi gerada */
	private final String dataHoraRemessa;

	/** Data base de processamento */
	private final String dataBase;

	/**
	 * The header passed to the validator. The string-based constructor builds it from the three
	 * strings.
	 */
	private Cabecalho cabecalho;

	/**
	 * Construtor padrão utilizado durante o parser de interpretação padrão
	 *
	 * @param tarefas Conjunto de tarefas que serão realizadas para validar,
	 *        serializar e contabilizar o arquivo
	 * @param cnpj Cnpj do arquivo
	 * @param dataHoraRemessa Data-hora de remessa do arquivo
	 * @param dataBase Data base do arquivo
	 */
	ElementoJsonRemessa3044(TarefasProcessamento3044 tarefas, String cnpj, String dataHoraRemessa, String dataBase) {
		// This path keeps the raw header strings and also carries them in cabecalho.
		super(tarefas);
		this.cnpj = cnpj;
		this.dataHoraRemessa = dataHoraRemessa;
		this.dataBase = dataBase;
		this.cabecalho = new Cabecalho();
		this.cabecalho.setCnpjIF(cnpj);
		this.cabecalho.setDataHoraRemessa(dataHoraRemessa);
		this.cabecalho.setDatabase(dataBase);
	}

	/**
	 * Construtor que recebe o cabecalho a ser validado
	 *
	 * @param tarefas Conjunto de tarefas que serão realizadas para validar,
	 *        serializar e contabilizar o arquivo
	 * @param cabecalho Informações cadastrais para consultas de validação
	 */
	ElementoJsonRemessa3044(TarefasProcessamento3044 tarefas, Cabecalho cabecalho) {
		super(tarefas);

		// The three string fields are final and must be assigned, so they are null here. The
		// header data travels in the cabecalho object.
		this.cabecalho = cabecalho;
		this.cnpj = null;
		this.dataHoraRemessa = null;
		this.dataBase = null;
	}

	/**
	 * Não faz nada
	 */
	@Override
	public void criarElemento(String atributos, int numeroLinha) {
	}

	/**
	 * Indica o termino da analise do elemento atual e valida o cabecalho.
	 */
	@Override
	public void concluirElemento() {
		// Verificação base da remessa (cnpj, data-base,data-hora-remessa)
		if (this.getTarefas().isValidadorAtivo()) {
			// Only the cabecalho field is passed to the validator; it holds the cnpj and dates.
			this.getTarefas().getValidador().validarCabecalho(this.cabecalho);
		}
	}

}
