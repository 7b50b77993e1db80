/*
 * Writes guarantee-correction lines for one received file into a 3042 output file with entity CGA.
 * Each guarantee in getGarantiasCredito becomes an INCLUIR line and each one in getListaGarantias
 * becomes an EXCLUIR line. All lines go through the same writer in that order.
 */
package br.gov.eldara.scr2.parsing.serializacao.doc3042;

import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.entidade.EopEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.GarGarantiaCredito;
import br.gov.eldara.scr2.negocio.enums.TipoAcaoCorrecaoParcial;
import br.gov.eldara.scr2.parsing.serializacao.AbstractSerializacao;
import br.gov.eldara.scr2.parsing.serializacao.InterfaceSerializacao;
import br.gov.eldara.scr2.parsing.serializacao.SerializadorWriter;
import br.gov.eldara.scr2.parsing.util.MascaraCodigoCliente;
import br.gov.eldara.scr2.parsing.util.PersistenciaUtil;
import br.gov.eldara.scr2.util.DateUtil;

public class SerializacaoCorrecaoGarantia3042 extends AbstractSerializacao
        implements InterfaceSerializacao<EopEvolucaoOperacao> {

    private AqrArquivoRecebido aqr;
    private long seqCorrecaoOperacaoAtual;

    public SerializacaoCorrecaoGarantia3042(AqrArquivoRecebido p_aqrArquivoRecebido) {
        super(new SerializadorWriter(Arquivo3042Serializado.criarArquivoSerializado(
                p_aqrArquivoRecebido, "CGA")));
        this.aqr = p_aqrArquivoRecebido;
    }

    @Override
    public void serializar(EopEvolucaoOperacao p_eopEvolucaoOperacao) {
        // Field order: new CGA sequence value, operation copId, action, database code of the
        // guarantee's operation, guarantee id, dreId, guarantee type, masked identification code,
        // original value, current value, coverage percentage, reassessment date, and the received
        // file's key last.
        for (GarGarantiaCredito gar : p_eopEvolucaoOperacao.getGarantiasCredito()) {
            StringBuilder builder = new StringBuilder();
            // A new SC2.SEQ_CGA_ID value is drawn for each line, independent of the guarantee's
            // own id.
            concatenar(builder, PersistenciaUtil.getInstance().getSequencial("SC2.SEQ_CGA_ID"));
            concatenar(builder, p_eopEvolucaoOperacao.getCopId());
            concatenar(builder, TipoAcaoCorrecaoParcial.INCLUIR.getNome());
            concatenar(builder, gar.getEopEvolucaoOperacao().getPk().getCodigoDatabase());
            concatenar(builder, obterGarId(gar));
            concatenar(builder, gar.getDreId());
            concatenar(builder, gar.getTipoGarantia());
            // The identification code passes through MascaraCodigoCliente before it is written, in
            // both loops.
            concatenar(builder, MascaraCodigoCliente.mascarar(gar.getCodigoIdentificacao()));
            concatenar(builder, gar.getValorOriginal());
            concatenar(builder, gar.getValorAtual());
            concatenar(builder, gar.getPercentualCobertura());
            concatenar(builder, DateUtil.getStringFromDate(gar.getDataReavaliacao()));
            concatenarUltimo(builder, aqr.getPk());
            getWriter().escreverLinha(builder.toString());
        }

        // Mirrors the first loop except for the source list and the EXCLUIR action.
        for (GarGarantiaCredito gar : p_eopEvolucaoOperacao.getListaGarantias()) {
            StringBuilder builder = new StringBuilder();
            concatenar(builder, PersistenciaUtil.getInstance().getSequencial("SC2.SEQ_CGA_ID"));
            concatenar(builder, p_eopEvolucaoOperacao.getCopId());
            concatenar(builder, TipoAcaoCorrecaoParcial.EXCLUIR.getNome());
            concatenar(builder, gar.getEopEvolucaoOperacao().getPk().getCodigoDatabase());
            concatenar(builder, obterGarId(gar));
            concatenar(builder, gar.getDreId());
            concatenar(builder, gar.getTipoGarantia());
            concatenar(builder, MascaraCodigoCliente.mascarar(gar.getCodigoIdentificacao()));
            concatenar(builder, gar.getValorOriginal());
            concatenar(builder, gar.getValorAtual());
            concatenar(builder, gar.getPercentualCobertura());
            concatenar(builder, DateUtil.getStringFromDate(gar.getDataReavaliacao()));
            concatenarUltimo(builder, aqr.getPk());
            getWriter().escreverLinha(builder.toString());
        }
    }

    /**
     * Keeps a stored guarantee id, or else draws a new one from SC2.SEQ_GAR_ID. An unsaved
     * guarantee that is serialized more than once therefore gets a different id on each line.
     */
    private Long obterGarId(GarGarantiaCredito gar) {
        Long id = null;
        if (gar.getPk().getId() == null) {
            id = PersistenciaUtil.getInstance().getSequencial("SC2.SEQ_GAR_ID");
        } else {
            id = gar.getPk().getId();
        }
        return id;
    }

    /**
     * Held for callers through this getter and setter; serializar neither reads nor updates it.
     */
    public long getSeqCorrecaoOperacaoAtual() {
        return seqCorrecaoOperacaoAtual;
    }

    public void setSeqCorrecaoOperacaoAtual(long seqCorrecaoOperacaoAtual) {
        this.seqCorrecaoOperacaoAtual = seqCorrecaoOperacaoAtual;
    }

}
