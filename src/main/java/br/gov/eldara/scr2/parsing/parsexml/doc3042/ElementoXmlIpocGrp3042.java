/*
 * Builds an IpocGrp entry tied to the group held by the GrupoIpoc element and validates it on
 * close if validation is on. A reading flag marks the span between open and close. The entry stays
 * available through getIpocGrp after the element ends.
 */
package br.gov.eldara.scr2.parsing.parsexml.doc3042;

import br.gov.eldara.scr2.negocio.entidade.DreDocResultante;
import br.gov.eldara.scr2.negocio.entidade.IpocGrp;
import br.gov.eldara.scr2.negocio.enums.TipoAcaoCorrecaoParcial;
import br.gov.eldara.scr2.parsing.parsexml.entidades.doc3040.FabricaIpocGrp3040;

import org.xml.sax.Attributes;

public class ElementoXmlIpocGrp3042 extends AbstractElementoXml3042 {

    /**
     * Shared GrupoIpoc element whose current group is read at each open, so a group element must
     * have opened first.
     */
    private final transient ElementoXmlGrupoIpoc3042 elementoXmlGrupoIpoc3040;

    private transient IpocGrp ipocGrp;

    private transient boolean lendoIpoc;

    ElementoXmlIpocGrp3042(final DreDocResultante pDocResultante, final TarefasProcessamento3042 pTarefas,
            final ElementoXmlGrupoIpoc3042 pElementoGrupoIpoc) {
        super(pDocResultante, pTarefas);
        elementoXmlGrupoIpoc3040 = pElementoGrupoIpoc;
    }

    @Override
    public void criarElemento(final Attributes pAmbitoServico, final int pNumeroRemessa, final int pParteRemessa,
            final int pNumeroLinhaTag, final TipoAcaoCorrecaoParcial pTipoAcao) {

        lendoIpoc = true;
        // Like the group factory, this one is given the attributes and position but not the result
        // document. The current group is null if no group element has opened yet.
        ipocGrp =
                FabricaIpocGrp3040.criarIpocGrp(pAmbitoServico, elementoXmlGrupoIpoc3040.getGrupoIpoc(),
                        pNumeroRemessa, pParteRemessa, pNumeroLinhaTag);
    }

    @Override
    public void concluirElemento() {
        // Cleared before validation, so isLendoIpoc is already false while the validator runs.
        lendoIpoc = false;
        //Validação
        if (getTarefas().isValidadorAtivo()) {
            getTarefas().getValidador().validarIpocGrp(ipocGrp);
        }

        //Serialização
        if (getTarefas().isSerializadorAtivo()) {
        }
    }

    public IpocGrp getIpocGrp() {
        return ipocGrp;
    }

    public boolean isLendoIpoc() {
        return lendoIpoc;
    }

    @Override
    protected void criarElemento(final Attributes attributes, final int pNumeroRemessa, final int pParteRemessa,
                                 final int pNumeroLinhaTag, final TipoAcaoCorrecaoParcial pTipoAcao, final Integer pRank,
                                 final String pMetodologiaApuracaoPDD,
                                 final String pMetododologiaDiferenciadaTravessaJE) {
    }

}
