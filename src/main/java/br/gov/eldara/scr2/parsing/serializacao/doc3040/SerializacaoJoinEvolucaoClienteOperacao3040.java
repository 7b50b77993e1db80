/*
 * Writes client-plus-operation lines to the "ECLxEOP" file, holding back an operation until the
 * client's running maturity total reaches FAIXA_VALOR. The total and the list of held operations
 * are state shared across serializar calls and are reset only by serializarEcl, so they carry over
 * from one operation to the next. Held operations are written together once the threshold is
 * reached. Any operations still held when serializarEcl runs are cleared without being written.
 */
package br.gov.eldara.scr2.parsing.serializacao.doc3040;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoCliente;
import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.entidade.EopEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.FluxoVencimento;
import br.gov.eldara.scr2.parsing.serializacao.AbstractSerializacao;
import br.gov.eldara.scr2.parsing.serializacao.InterfaceSerializacao;
import br.gov.eldara.scr2.parsing.serializacao.SerializadorWriter;
import br.gov.eldara.scr2.util.DateUtil;
import br.gov.eldara.scr2.util.UtilNumero;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SerializacaoJoinEvolucaoClienteOperacao3040
extends AbstractSerializacao
implements InterfaceSerializacao<EopEvolucaoOperacao>{
    public final BigDecimal FAIXA_VALOR = new BigDecimal(1000);
    private final List<EopEvolucaoOperacao> operacoes = new ArrayList<>();
    private BigDecimal total = BigDecimal.ZERO;

    public SerializacaoJoinEvolucaoClienteOperacao3040(final AqrArquivoRecebido arquivoRecebido) {
        super(new SerializadorWriter(Arquivo3040Serializado.criarArquivoSerializado(arquivoRecebido, "ECLxEOP")));
    }

    /**
     * Acumula operações enquanto o total de vencimentos do cliente estiver abaixo de FAIXA_VALOR;
     * ao atingir a faixa, escreve todas as operações acumuladas.
     */
    @Override
    public void serializar(final EopEvolucaoOperacao eop) {
        calcularTotalVencimento(eop.getFluxoVencimento());
        // Example: a first operation whose flow adds 400 gives a total of 400, below 1000, so it
        // is held. A second adds 700, giving 1100, so the else branch writes both and clears the
        // list. An operation with a null flow never meets this condition.
        if ((total.compareTo(FAIXA_VALOR) < 0) && (eop.getFluxoVencimento() != null)) {
            operacoes.add(eop);
        } else if (operacoes.isEmpty()) {
            // Reached when the threshold was already met or the flow is null and nothing is held,
            // so only this operation is written.
            serializarEop(eop.getEvolucaoCliente(), eop);
        } else {
            operacoes.add(eop);
            for (final EopEvolucaoOperacao eopEvolucaoOperacao : operacoes) {
                serializarEop(eopEvolucaoOperacao.getEvolucaoCliente(), eopEvolucaoOperacao);
            }
            // The total is not reset here, so later operations for the same client stay at or
            // above the threshold and are each written at once.
            operacoes.clear();
        }
    }
    public void serializarEcl(final AbstractEvolucaoCliente<?> ecl) {
        operacoes.clear();
        total = BigDecimal.ZERO;
    }
    /**
     * Builds one line from the operation's base EOP fields followed by the client's fields. The
     * external identification type is written twice: once as the value itself and once as its
     * code, which is empty when the type is null.
     */
    private void serializarEop(final AbstractEvolucaoCliente<?> ecl, final EopEvolucaoOperacao eop) {
        final StringBuilder s = new StringBuilder();
        concatenar(s, SerializacaoEvolucaoOperacao3040.getStringEOP(eop, false));
        concatenar(s, ecl.getAutorizacao());
        concatenarEnum(s, ecl.getPorte());
        concatenarEnum(s, ecl.getControle());
        concatenar(s, ecl.getCodCongEconomico());
        concatenar(s, DateUtil.getStringFromDate(ecl.getInicioRelacionamento()));
        concatenar(s, ecl.getFaturamentoAnual());
        concatenar(s, ecl.getClassificacaoCliente());
        concatenar(s, eop.getDataProximaParcela());
        concatenar(s, eop.getValorProximaParcela());
        concatenar(s, eop.getQuantidadeParcelas());
        concatenar(s, ecl.getNomeCli());
        concatenar(s, ecl.getTpIdentExt());
        concatenar(s, ecl.getCodExt());
        concatenar(s, ecl.getIdLiderBR());
        concatenar(s, ecl.getTpIdentExt() == null ? "" : ecl.getTpIdentExt().getCodigo());
        concatenar(s, SerializacaoEvolucaoOperacao3040.getStringEOPSicor(eop));
        concatenar(s, eop.getIpoc());
        concatenar(s, SerializacaoEvolucaoOperacao3040.getStringContInstrumentosFinanceiros(eop));
        concatenarUltimo(s, SerializacaoEvolucaoOperacao3040.getStringContInstrumentosFinanceirosRes4966(eop));
        super.getWriter().escreverLinha(s.toString());
    }
    /**
     * A null flow leaves the total unchanged; UtilNumero.somar adds the flow's total that excludes
     * credit limits and credits to release.
     */
    private void calcularTotalVencimento(final FluxoVencimento fluxoVencimento) {
        if (fluxoVencimento != null) {
            total = UtilNumero.somar(total, fluxoVencimento.getValorTotalExcluidoLimiteCreditoECreditosLiberar());
        }
    }
}
