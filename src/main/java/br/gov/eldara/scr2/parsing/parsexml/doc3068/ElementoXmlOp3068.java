package br.gov.eldara.scr2.parsing.parsexml.doc3068;

import br.gov.eldara.scr2.parsing.parsexml.entidades.doc3068.FabricaOp3068;
import br.gov.eldara.scr2.parsing.parsexml.entidades.doc3068.Op3068;

import org.xml.sax.Attributes;

/**
 * Associar
 * <ul>
 * <li>validações no termino leitura de um {@link Op3068}</li>
 * <li>serialização no termino leitura de um {@link Op3068}</li>
 * </ul>
 */
public class ElementoXmlOp3068 extends AbstractElementoXml3068 {

	private transient Op3068 operacao;
	/**
	 * Read at each Opr start, so an operation gets the Cli read most recently before it, or null
	 * if none came first.
	 */
	private transient ElementoXmlCli3068 elementoCliente;

	/**
	 * Construtor Básico
	 * 
	 * @param elementoCliente
	 *            ligado a esse {@link Op3068}
	 * 
	 * @param tarefas
	 *            ligado ao parsing
	 */
	public ElementoXmlOp3068(final ElementoXmlCli3068 elementoCliente,
			final TarefasProcessamento3068 tarefas) {

		super(tarefas);

		this.elementoCliente = elementoCliente;
	}

	

	/** {@inheritDoc} */
	@Override
	public void criarElemento(Attributes atributos, int remessa,
			int parteRemessa, int numeroLinha) {
		this.operacao = FabricaOp3068.criarOp(this.elementoCliente.getCliente(),
				atributos, numeroLinha);
	}

	/** {@inheritDoc} */
	@Override
	public void concluirElemento() {

		// Both checks run for each operation, because the validator and the serializer can be
		// switched off partway through the document.
		if (this.getTarefas().isValidadorAtivo()) {

			this.getTarefas().getValidador().validarOperacao(this.operacao);
		}

		if (this.getTarefas().isSerializadorAtivo()) {

			this.getTarefas().getSerializador().serializarOperacao(this.operacao);
		}
	}

	// Getters
	public Op3068 getOperacao() {
		return operacao;
	}


	/** {@inheritDoc} */
	@Override
	protected void criarElemento(Attributes attributes, int remessa,
			int parteRemessa, int numeroLinha, Integer tpFundos,
			String metodApPE, String metodDifTJE) {
		// The extra arguments are ignored; this matches the four-argument overload.
		this.operacao = FabricaOp3068.criarOp(this.elementoCliente.getCliente(),
				attributes, numeroLinha);
	}
}
