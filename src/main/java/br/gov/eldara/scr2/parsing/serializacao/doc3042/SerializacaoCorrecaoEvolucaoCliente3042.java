/*
 * Writes one client-correction line per client into a 3042 output file with entity CCL. Each line
 * combines the client's evolution record, the client itself and the received file, in a fixed
 * field order.
 */
package br.gov.eldara.scr2.parsing.serializacao.doc3042;

import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.entidade.CliCliente;
import br.gov.eldara.scr2.negocio.entidade.EclEvolucaoCliente;
import br.gov.eldara.scr2.parsing.serializacao.AbstractSerializacao;
import br.gov.eldara.scr2.parsing.serializacao.InterfaceSerializacao;
import br.gov.eldara.scr2.parsing.serializacao.SerializadorWriter;
import br.gov.eldara.scr2.util.DateUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SerializacaoCorrecaoEvolucaoCliente3042 extends AbstractSerializacao
        implements InterfaceSerializacao<CliCliente> {
    
    protected static final Logger LOG = LoggerFactory
        	.getLogger(SerializacaoCorrecaoEvolucaoCliente3042.class);
    private final AqrArquivoRecebido aqr;
    private long seqCorrecaoClienteAtual;

    public SerializacaoCorrecaoEvolucaoCliente3042(AqrArquivoRecebido arquivoRecebido) {
        super(new SerializadorWriter(
                Arquivo3042Serializado.criarArquivoSerializado(arquivoRecebido, "CCL")));
        this.aqr = arquivoRecebido;
    }

    @Override
    public void serializar(CliCliente cliente) {
        StringBuilder builder = new StringBuilder();

        // The cast assumes the client's evolution is an EclEvolucaoCliente; any other type raises
        // ClassCastException.
        EclEvolucaoCliente ecl = (EclEvolucaoCliente) cliente.getEvolucaoCliente();

        // Unlike the operation correctors, the line id comes from the record's own CCL id rather
        // than a sequence. The action comes from the record rather than being fixed as INCLUIR or
        // EXCLUIR.
        concatenar(builder, ecl.getCclId());
        concatenar(builder, ecl.getTipoAcao().getNome());
        // The database code is taken from the received file, not from the evolution record.
        concatenar(builder, aqr.getCodigoDatabase());
        concatenar(builder, obterEclId(cliente, ecl));
        concatenar(builder, ecl.getCnpjIf());
        concatenar(builder, ecl.getDocResultante().getPk());

        concatenar(builder, cliente.getCodigo());
        concatenarEnum(builder, cliente.getTipo());
        concatenar(builder, ecl.getAutorizacao());
        concatenarEnum(builder, ecl.getPorte());
        concatenarEnum(builder, ecl.getControle());
        concatenar(builder, ecl.getCodCongEconomico());
        concatenar(builder, DateUtil.getStringFromDate(cliente.getEvolucaoCliente()
                        .getInicioRelacionamento()));
        concatenar(builder, ecl.getFaturamentoAnual());
        // Optional codes (classification, external id type, country) are written as an empty
        // string when absent, instead of dereferencing null.
        concatenar(builder, ecl.getClassificacaoCliente() == null ? "" : ecl
                .getClassificacaoCliente().getCodigo());
        concatenar(builder, aqr.getPk());

        concatenar(builder, ecl.getNomeCli());
        concatenar(builder, ecl.getTpIdentExt() == null ? "" : ecl.getTpIdentExt().getCodigo());
        concatenar(builder, ecl.getCodExt());
        concatenar(builder, ecl.getIdLiderBR());
        concatenarUltimo(builder, ecl.getIdPais() == null ? "" : ecl.getIdPais().getCodigo());

        getWriter().escreverLinha(builder.toString());

    }

    /**
     * Returns the record's own id, or else the id of the client already stored in the database. If
     * neither exists, it logs an error and returns -1, and that -1 is written into the line as the
     * id.
     */
    private long obterEclId(CliCliente cliente, EclEvolucaoCliente ecl) {
        long id = -1;
        if (ecl.getPk().getId() == null) {
            EclEvolucaoCliente clienteExistenteDb = (EclEvolucaoCliente) cliente
                    .getEvolucaoClienteExistente();
            if (clienteExistenteDb == null) {
                LOG.error("Cliente de tipoAcao ALTERAR portanto é esperado que o cliente exista no BD, porém não foi encontrado. Cnpj: "
                                + ecl.getCnpjIf());
            } else {
                id = clienteExistenteDb.getPk().getId();
            }
        } else {
            id = ecl.getPk().getId();
        }
        return id;
    }

    public long getSeqCorrecaoClienteAtual() {
        return seqCorrecaoClienteAtual;
    }

    public void setSeqCorrecaoClienteAtual(long seqCorrecaoClienteAtual) {
        this.seqCorrecaoClienteAtual = seqCorrecaoClienteAtual;
    }

}
