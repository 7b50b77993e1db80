/*
 * Holds the IPOC group created from the element's attributes so that IpocGrp handlers can tie
 * their entries to it. The group is validated when the element closes.
 */
package br.gov.eldara.scr2.parsing.parsexml.doc3040;

import br.gov.eldara.scr2.negocio.entidade.DreDocResultante;
import br.gov.eldara.scr2.negocio.entidade.GrupoIpoc;
import br.gov.eldara.scr2.parsing.parsexml.entidades.doc3040.FabricaGrupoIpoc3040;

import org.xml.sax.Attributes;

/**
 * Classe representando o elemento XML grupo IPOC.
 * 
 */
public class ElementoXmlGrupoIpoc3040
    extends AbstractElementoXml3040 {

    // atributos
    private transient GrupoIpoc grupoIpoc;

    ElementoXmlGrupoIpoc3040(final DreDocResultante docResultante,
        final TarefasProcessamento3040 tarefas) {
        super(docResultante, tarefas);
    }

    @Override
    public void criarElemento(final Attributes attributes, final int remessa, final int parteRemessa,
        final int numeroLinha) {

        this.grupoIpoc = FabricaGrupoIpoc3040.criarGrupoIpoc(attributes, remessa, parteRemessa, numeroLinha);
    }

    @Override
    public void concluirElemento() {

        // The group is validated before concluirValidacaoGrupoIpoc is called, so that closing step
        // runs with this group already checked. With validation off, neither call runs.
        if (this.getTarefas().isValidadorAtivo()) {
            getTarefas().getValidador().validarGrupoIpoc(this.grupoIpoc);
            getTarefas().getValidador().concluirValidacaoGrupoIpoc();
        }

        if (this.getTarefas().isSerializadorAtivo()) {
        }
    }

    /**
     * Returns the last group created, or null if none has been read yet; the group is not reset on
     * close.
     */
    public GrupoIpoc getGrupoIpoc() {
        return grupoIpoc;
    }

    @Override
    public void criarElemento(final Attributes atributos, final int remessa, final int parteRemessa,
        final int numeroLinha, final Integer tpFundos, final String metodApPE, final String metodDifTJE) {
    }
}
