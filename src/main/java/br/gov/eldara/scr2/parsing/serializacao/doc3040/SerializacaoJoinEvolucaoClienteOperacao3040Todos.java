/*
 * Writes one "ECLxEOP_TODOS" line for every operation it receives, with no buffering or threshold.
 * Each line joins the operation's base EOP fields with the fields of the client reached through
 * the operation. The field order matches the threshold-based ECLxEOP writer except at two points.
 * The identification type code appears where that writer puts the raw type, and the country code
 * appears where it repeats the type code.
 */
package br.gov.eldara.scr2.parsing.serializacao.doc3040;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoCliente;
import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.entidade.EopEvolucaoOperacao;
import br.gov.eldara.scr2.parsing.serializacao.AbstractSerializacao;
import br.gov.eldara.scr2.parsing.serializacao.InterfaceSerializacao;
import br.gov.eldara.scr2.parsing.serializacao.SerializadorWriter;
import br.gov.eldara.scr2.util.DateUtil;

public class SerializacaoJoinEvolucaoClienteOperacao3040Todos
extends AbstractSerializacao
implements InterfaceSerializacao<EopEvolucaoOperacao> {

    public SerializacaoJoinEvolucaoClienteOperacao3040Todos(final AqrArquivoRecebido arquivoRecebido) {
        super(new SerializadorWriter(Arquivo3040Serializado.criarArquivoSerializado(arquivoRecebido, "ECLxEOP_TODOS")));
    }
    @Override
    public void serializar(final EopEvolucaoOperacao eop) {
        final StringBuilder s = new StringBuilder();

        // The client comes from the operation and is dereferenced without a check, so an operation
        // with no client fails here.
        final AbstractEvolucaoCliente<?> ecl = eop.getEvolucaoCliente();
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
        // A null identification type or country is written as an empty field, which keeps the
        // later fields in their positions.
        concatenar(s, ecl.getTpIdentExt() == null ? "" : ecl.getTpIdentExt().getCodigo());
        concatenar(s, ecl.getCodExt());
        concatenar(s, ecl.getIdLiderBR());
        concatenar(s, ecl.getIdPais() == null ? "" : ecl.getIdPais().getCodigo());
        concatenar(s, SerializacaoEvolucaoOperacao3040.getStringEOPSicor(eop));
        concatenar(s, eop.getIpoc());
        concatenar(s, SerializacaoEvolucaoOperacao3040.getStringContInstrumentosFinanceiros(eop));
        concatenarUltimo(s, SerializacaoEvolucaoOperacao3040.getStringContInstrumentosFinanceirosRes4966(eop));
        super.getWriter().escreverLinha(s.toString());
    }


}
