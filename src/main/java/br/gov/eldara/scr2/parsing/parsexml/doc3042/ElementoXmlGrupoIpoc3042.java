/*
 * Builds an Ipoc group when its element opens and validates it when the element closes, if
 * validation is on. The group is kept in a field that the IpocGrp element reads, so each entry it
 * builds is linked to the current group.
 */
package br.gov.eldara.scr2.parsing.parsexml.doc3042;

import br.gov.eldara.scr2.negocio.entidade.DreDocResultante;
import br.gov.eldara.scr2.negocio.entidade.GrupoIpoc;
import br.gov.eldara.scr2.negocio.enums.TipoAcaoCorrecaoParcial;
import br.gov.eldara.scr2.parsing.parsexml.entidades.doc3040.FabricaGrupoIpoc3040;

import org.xml.sax.Attributes;

public class ElementoXmlGrupoIpoc3042 extends AbstractElementoXml3042 {

    private transient GrupoIpoc grupoIpoc;

    ElementoXmlGrupoIpoc3042(final DreDocResultante pDocResultante, final TarefasProcessamento3042 pTarefas) {
        super(pDocResultante, pTarefas);
    }

    @Override
    public void criarElemento(final Attributes pAmbitoServico, final int pNumeroRemessa, final int pParteRemessa,
            final int pNumeroLinhaTag, final TipoAcaoCorrecaoParcial pTipoAcao) {
        // The factory gets only the attributes and the position. Unlike most elements here, the
        // result document is not passed.
        grupoIpoc =
                FabricaGrupoIpoc3040.criarGrupoIpoc(pAmbitoServico, pNumeroRemessa, pParteRemessa, pNumeroLinhaTag);

    }

    @Override
    public void concluirElemento() {
        //Validação
        if (getTarefas().isValidadorAtivo()) {
            // validarGrupoIpoc runs before concluirValidacaoGrupoIpoc, and both run only when the
            // validator is active.
            getTarefas().getValidador().validarGrupoIpoc(grupoIpoc);
            getTarefas().getValidador().concluirValidacaoGrupoIpoc();
        }

        //Serialização
        if (getTarefas().isSerializadorAtivo()) {
        }
    }

    public GrupoIpoc getGrupoIpoc() {
        return grupoIpoc;
    }

    @Override
    protected void criarElemento(final Attributes attributes, final int pNumeroRemessa, final int pParteRemessa,
                                 final int pNumeroLinhaTag, final TipoAcaoCorrecaoParcial pTipoAcao, final Integer pRank,
                                 final String pMetodologiaApuracaoPDD,
                                 final String pMetododologiaDiferenciadaTravessaJE) {
    }

}
