/*
 * Handles the VENCIMENTO element. It builds a maturity flow from the attributes, attaches it to
 * whichever parent (operation or aggregate) is currently being read, and always adds the flow's
 * total to the received file's portfolio value. The enclosing operation and aggregate elements are
 * shared, so their reading flags decide where the flow goes.
 */
package br.gov.eldara.scr2.parsing.parsexml.doc3042;

import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.entidade.DreDocResultante;
import br.gov.eldara.scr2.negocio.entidade.FluxoVencimento;
import br.gov.eldara.scr2.negocio.enums.TipoAcaoCorrecaoParcial;
import br.gov.eldara.scr2.parsing.parsexml.entidades.doc3040.FabricaFluxoVencimento3040;
import br.gov.eldara.scr2.util.UtilNumero;

import org.xml.sax.Attributes;

/**
 * Elemento {@code VENCIMENTO} do Documento 3042.
 */
public class ElementoXmlVencimento3042 extends AbstractElementoXml3042 {

    private final transient ElementoXmlAgregado3042 elementoAgregado;
    private final transient ElementoXmlEvolucaoOperacao3042 elementoOperacao;
    private final transient AqrArquivoRecebido arquivoRecebido;

    ElementoXmlVencimento3042(AqrArquivoRecebido arquivoRecebido, DreDocResultante docResultante,
            TarefasProcessamento3042 tarefas, ElementoXmlAgregado3042 elementoAgregado,
            ElementoXmlEvolucaoOperacao3042 elementoOperacao) {
        super(docResultante, tarefas);
        this.arquivoRecebido = arquivoRecebido;
        this.elementoAgregado = elementoAgregado;
        this.elementoOperacao = elementoOperacao;
    }

    @Override
    public void criarElemento(Attributes atributos, int remessa, int parteRemessa, int numeroLinha,
            TipoAcaoCorrecaoParcial tipoAcao) {
        FluxoVencimento fluxo = FabricaFluxoVencimento3040.criarFluxoVencimento(atributos);
        // The operation is checked first. If both flags were set, only the operation would receive
        // the flow. If neither is set, the flow is attached nowhere but its total is still added
        // below.
        if (elementoOperacao.isLendoOperacao()) {
            elementoOperacao.getEvolucaoOperacao().setFluxoVencimento(fluxo);
            // Called only after the new flow is set, so the marking it refreshes on the evolution
            // sees this element's flow.
            elementoOperacao.getEvolucaoOperacao().atualizarMarcacaoInfoNegativa();
        } else if (elementoAgregado.isLendoAgregado()) {
            elementoAgregado.getAgregado().setFluxoVencimento(fluxo);
        }
        // This runs for every VENCIMENTO, whatever the parent. The portfolio value therefore
        // accumulates the totals of all flows in the file, each new total added to the running
        // value.
        arquivoRecebido.setValorCarteira(new UtilNumero().somarValoresBigDecimal(arquivoRecebido.getValorCarteira(),
                fluxo.getValorTotal()));
    }

    @Override
    public void concluirElemento() {
        // NADA
    }

    @Override
    protected void criarElemento(Attributes attributes, int remessa, int parteRemessa, int numeroLinha,
            TipoAcaoCorrecaoParcial tipoAcao, Integer tpFundos, String metodApPE, String metodDifTJE) {
        // Nada
    }

}
