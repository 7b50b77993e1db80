/*
 * Turns a maturity element into a flow and attaches it to whichever owner is being read, an
 * operation or an aggregate. The flow's total is also added to the received file's portfolio
 * value. The reading flags of the operation and aggregate handlers pick the owner, so this handler
 * relies on those flags being set between their creation and close.
 */
package br.gov.eldara.scr2.parsing.parsexml.doc3040;

import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.entidade.DreDocResultante;
import br.gov.eldara.scr2.negocio.entidade.FluxoVencimento;
import br.gov.eldara.scr2.parsing.parsexml.entidades.doc3040.FabricaFluxoVencimento3040;
import br.gov.eldara.scr2.util.UtilNumero;

import org.xml.sax.Attributes;

/**
 * Implementação do tratamento para o elemento Vencimento no XML.
 * 
 */
public class ElementoXmlVencimento3040
    extends AbstractElementoXml3040 {

    private final transient ElementoXmlAgregado3040 elementoAgregado;
    private final transient ElementoXmlEvolucaoOperacao3040 elementoOperacao;
    private final transient AqrArquivoRecebido arquivoRecebido;

    ElementoXmlVencimento3040(final AqrArquivoRecebido arquivoRecebido,
        final DreDocResultante docResultante, final TarefasProcessamento3040 tarefas,
        final ElementoXmlAgregado3040 elementoAgregado, final ElementoXmlEvolucaoOperacao3040 elementoOperacao) {

        super(docResultante, tarefas);

        this.arquivoRecebido = arquivoRecebido;
        this.elementoAgregado = elementoAgregado;
        this.elementoOperacao = elementoOperacao;
    }

    @Override
    public void criarElemento(final Attributes atributos, final int remessa, final int parteRemessa,
        final int numeroLinha) {

        final FluxoVencimento fluxo = FabricaFluxoVencimento3040.criarFluxoVencimento(atributos);

        // The operation is checked first, so it wins if both flags are true. With neither flag
        // set, the flow is attached nowhere but is still counted below.
        if (this.elementoOperacao.isLendoOperacao()) {
            this.elementoOperacao.getEvolucaoOperacao().setFluxoVencimento(fluxo);
            // Called after setFluxoVencimento, so the update runs with the new flow already in
            // place.
            this.elementoOperacao.getEvolucaoOperacao().atualizarMarcacaoInfoNegativa();
        } else if (this.elementoAgregado.isLendoAgregado()) {
            this.elementoAgregado.getAgregado().setFluxoVencimento(fluxo);
        }

        // Runs for every maturity whatever its owner, which accumulates the portfolio total across
        // the file. For example, a stored value of 100 and a flow total of 25 give 125.
        this.arquivoRecebido.setValorCarteira(
            new UtilNumero().somarValoresBigDecimal(this.arquivoRecebido.getValorCarteira(), fluxo.getValorTotal()));
    }

    @Override
    public void concluirElemento() {
    }

    @Override
    public void criarElemento(final Attributes atributos, final int remessa, final int parteRemessa,
        final int numeroLinha, final Integer tpFundos, final String metodApPE, final String metodDifTJE) {
    }
}
