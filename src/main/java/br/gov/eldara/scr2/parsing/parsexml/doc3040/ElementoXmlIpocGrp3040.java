/*
 * Creates an IpocGrp entry from the element's attributes, tied to the group currently held by the
 * group handler, and validates it when the element closes. The lendoIpoc flag marks the span
 * between creation and close and is exposed through isLendoIpoc. The entry stays readable through
 * getIpocGrp after close until the next element replaces it.
 */
package br.gov.eldara.scr2.parsing.parsexml.doc3040;

import br.gov.eldara.scr2.negocio.entidade.DreDocResultante;
import br.gov.eldara.scr2.negocio.entidade.IpocGrp;
import br.gov.eldara.scr2.parsing.parsexml.entidades.doc3040.FabricaIpocGrp3040;

import org.xml.sax.Attributes;

/**
 * Classe representando o elemento XML IpocGrp.
 * 
 */
public class ElementoXmlIpocGrp3040
    extends AbstractElementoXml3040 {

    // atributos
    private final transient ElementoXmlGrupoIpoc3040 elementoXmlGrupoIpoc3040;
    private transient IpocGrp ipocGrp;
    private transient boolean lendoIpoc;

    ElementoXmlIpocGrp3040(final DreDocResultante docResultante,
        final TarefasProcessamento3040 tarefas, final ElementoXmlGrupoIpoc3040 elementoGrupoIpoc) {

        super(docResultante, tarefas);

        this.elementoXmlGrupoIpoc3040 = elementoGrupoIpoc;
    }

    @Override
    public void criarElemento(final Attributes atributos, final int remessa, final int parteRemessa,
        final int numeroLinha) {

        this.lendoIpoc = true;

        // The group is read at creation time. An entry read before any group element therefore
        // passes null as its group, since the group field starts null.
        this.ipocGrp =
            FabricaIpocGrp3040.criarIpocGrp(atributos, this.elementoXmlGrupoIpoc3040.getGrupoIpoc(),
                remessa, parteRemessa, numeroLinha);
    }

    @Override
    public void concluirElemento() {
        // The flag is cleared before validation, so it is already false while validarIpocGrp runs.
        this.lendoIpoc = false;

        if (this.getTarefas().isValidadorAtivo()) {
            getTarefas().getValidador().validarIpocGrp(this.ipocGrp);
        }

        if (this.getTarefas().isSerializadorAtivo()) {
        }
    }

    public IpocGrp getIpocGrp() {
        return this.ipocGrp;
    }

    public boolean isLendoIpoc() {
        return this.lendoIpoc;
    }

    @Override
    public void criarElemento(final Attributes atributos, final int remessa, final int parteRemessa,
        final int numeroLinha, final Integer tpFundos, final String metodApPE, final String metodDifTJE) {
    }
}
