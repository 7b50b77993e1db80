package br.gov.eldara.scr2.parsing.parsexml.doc3068;

import br.gov.eldara.scr2.parsing.parsexml.entidades.cadastropositivo.Cli;
import br.gov.eldara.scr2.parsing.parsexml.entidades.cadastropositivo.FabricaCli;

import org.xml.sax.Attributes;

/**
 * Associar
 * <ul>
 * <li>validações no termino leitura de um {@link Cli}</li>
 * </ul>
 */
public class ElementoXmlCli3068 extends AbstractElementoXml3068 {

	/**
	 * Holds only the most recent client; each Cli start replaces it. It is null until the first
	 * Cli.
	 */
	private transient Cli cliente;
	
	/**
	 * Construtor Básico
	 * 
	 * @param tarefas
	 *            ligado ao parsing
	 */
	public ElementoXmlCli3068(final TarefasProcessamento3068 tarefas) {

		super(tarefas);

	}

	/** {@inheritDoc} */
	@Override
	public void criarElemento(final Attributes atributos, final int remessa,
			final int parteRemessa, final int numeroLinha) {
		this.cliente = FabricaCli.criarCli(atributos, numeroLinha);
	}

	/** {@inheritDoc} */
	@Override
	public void concluirElemento() {
		// Valida  Registro de Cliente
		if(this.getTarefas().isValidadorAtivo()){
		this.getTarefas().getValidador().validarCliente(cliente);
		}
	}
        
        /**
         * @return último cliente lido
         */
    public Cli getCliente(){
        return this.cliente;
    }

	/** {@inheritDoc} */
	@Override
	protected void criarElemento(Attributes attributes, int remessa,
			int parteRemessa, int numeroLinha, Integer tpFundos,
			String metodApPE, String metodDifTJE) {
		// The extra arguments are ignored; the client is built the same way as in the
		// four-argument overload.
		this.cliente = FabricaCli.criarCli(attributes, numeroLinha);
	}

}
