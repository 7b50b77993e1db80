package br.gov.eldara.scr2.parsing.parsexml.doc3067;

import br.gov.eldara.scr2.parsing.parsexml.entidades.cadastropositivo.Cli;
import br.gov.eldara.scr2.parsing.parsexml.entidades.cadastropositivo.FabricaCli;

import org.xml.sax.Attributes;

/**
 * Elemento xml do 3067 que trata a tag Cli.
 *
 *
 */
public class ElementoXmlCli3067 extends AbstractElementoXml3067 {

    /**
     * Replaced on every Cli tag. ElementoXmlPtScore3067 reads it to attach the current client to
     * each PtScore.
     */
    private Cli cliente; // NOPMD

    /**
     * Construtor.
     *
     * @param tarefas tarefa de paerser do 3067
     */
    public ElementoXmlCli3067(final TarefasProcessamento3067 tarefas) {
        super(tarefas);
    }

    /**
     * Cria o elemento de cliente a ser usado deps.
     *
     * {@inheritDoc}
     */
    @Override
    protected void criarElemento(final Attributes atributos,
            final int remessa, final int parteRemessa, final int numeroLinha) {

        this.cliente = FabricaCli.criarCli(atributos, numeroLinha);

    }

    /**
     * Executa a validacao do Cli.
     *
     * {@inheritDoc}
     */
    @Override
    public void concluirElemento() {
        // Skipped when no validator was configured or after desligarValidacaoInterna.
        if (this.getTarefas().isValidadorAtivo()) {
            this.getTarefas().getValidador().validarCliente(this.cliente);
        }
    }

    /**
     * Retorna o cliente lido.
     */
    public Cli getCliente() {
        return cliente;
    }

    /**
     * The extra arguments are ignored. The client is built the same way as in the other overload.
     */
    @Override
    protected void criarElemento(Attributes attributes, int remessa,
            int parteRemessa, int numeroLinha, Integer tpFundos,
            String metodApPE, String metodDifTJE) {
        this.cliente = FabricaCli.criarCli(attributes, numeroLinha);

    }

}
