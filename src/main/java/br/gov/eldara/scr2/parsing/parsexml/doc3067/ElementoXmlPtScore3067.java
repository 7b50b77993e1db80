package br.gov.eldara.scr2.parsing.parsexml.doc3067;

import br.gov.eldara.scr2.parsing.parsexml.entidades.doc3067.FabricaPtScore3067;
import br.gov.eldara.scr2.parsing.parsexml.entidades.doc3067.PtScore3067;

import org.xml.sax.Attributes;

/**
 * Elemento xml do 3067 especifico para a TAG PtScore.
 *
 *
 */
public class ElementoXmlPtScore3067 extends AbstractElementoXml3067 {

    private transient PtScore3067 ptScore;
    /**
     * This is the Cli element of the same handler. Its current client is read each time a PtScore
     * starts.
     */
    private transient ElementoXmlCli3067 elementoCilente;

    /**
     * Construtor.
     *
     * @param elementoCliente Um elemento de cliente
     * @param tarefas Tarefa de processamento do parser 3067
     */
    public ElementoXmlPtScore3067(final ElementoXmlCli3067 elementoCliente,
            final TarefasProcessamento3067 tarefas) {
        super(tarefas);
        this.elementoCilente = elementoCliente;

    }

    /**
     * Cria o elemento de PtScore com as informaçoes passadas pelo elemento de Cliente.
     * {@inheritDoc}
     */
    @Override
    protected void criarElemento(final Attributes atributos,
            final int remessa, final int parteRemessa, final int numeroLinha) {
        // Uses the Cli read most recently. When no Cli tag came before, getCliente returns null.
        this.ptScore = FabricaPtScore3067.criarPtScore(this.elementoCilente
                .getCliente(), atributos, numeroLinha);
    }

    /**
     * Concluir a tag e gerencia a serializacao, passando para o adaptador os dados da entidade anotada.
     *
     * {@inheritDoc}
     */
    @Override
    public void concluirElemento() {
        // Skipped when no serializer was configured, or after serialization was turned off because
        // of an error. In that case its files were already deleted.
        if (this.getTarefas().isSerializadorAtivo()) {
            this.getTarefas().getSerializador().serializarPtScore(this.ptScore);
        }
    }

    /**
     * Retorna o PtScore lido.
     */
    public PtScore3067 getPtScore() {
        return ptScore;
    }

    @Override
    protected void criarElemento(Attributes attributes, int remessa,
            int parteRemessa, int numeroLinha, Integer tpFundos,
            String metodApPE, String metodDifTJE) {
        // The extra arguments are ignored, and the PtScore is built as in the other overload.
        this.ptScore = FabricaPtScore3067.criarPtScore(this.elementoCilente
                .getCliente(), attributes, numeroLinha);
    }
}
