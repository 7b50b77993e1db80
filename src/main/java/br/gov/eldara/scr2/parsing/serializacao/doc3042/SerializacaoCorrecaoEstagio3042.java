/*
 * Writes stage-correction lines for one received file into a 3042 output file with entity CES. For
 * each operation, every stage from getEstagios becomes an INCLUIR line and every stage from
 * getListaEstagios becomes an EXCLUIR line. Each line is built field by field with the inherited
 * concatenar helpers and handed to the shared writer.
 */
package br.gov.eldara.scr2.parsing.serializacao.doc3042;

import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.entidade.EifEstagioInstrumentoFinanceiro;
import br.gov.eldara.scr2.negocio.entidade.EopEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.enums.TipoAcaoCorrecaoParcial;
import br.gov.eldara.scr2.parsing.serializacao.AbstractSerializacao;
import br.gov.eldara.scr2.parsing.serializacao.InterfaceSerializacao;
import br.gov.eldara.scr2.parsing.serializacao.SerializadorWriter;
import br.gov.eldara.scr2.parsing.util.PersistenciaUtil;

public class SerializacaoCorrecaoEstagio3042 extends AbstractSerializacao
        implements InterfaceSerializacao<EopEvolucaoOperacao> {

    private AqrArquivoRecebido aqr;
    private long seqCorrecaoOperacaoAtual;

    public SerializacaoCorrecaoEstagio3042(AqrArquivoRecebido arquivoRecebido) {
        super(new SerializadorWriter(
                Arquivo3042Serializado.criarArquivoSerializado(arquivoRecebido, "CES")));
        this.aqr = arquivoRecebido;
    }

    @Override
    public void serializar(EopEvolucaoOperacao eop) {
        // Field order per line: new CES sequence value, operation copId, action, database code of
        // the stage's operation, stage id, dreId, reason, allocation date, and finally the
        // received file's key through concatenarUltimo.
        for (EifEstagioInstrumentoFinanceiro eif : eop.getEstagios()) {
            StringBuilder builder = new StringBuilder();
            // Every line draws a fresh value from SC2.SEQ_CES_ID, so serializing the same
            // operation twice yields different line ids.
            concatenar(builder, PersistenciaUtil.getInstance().getSequencial("SC2.SEQ_CES_ID"));
            concatenar(builder, eop.getCopId());
            concatenar(builder, TipoAcaoCorrecaoParcial.INCLUIR.getNome());
            concatenar(builder, eif.getEopEvolucaoOperacao().getPk().getCodigoDatabase());
            concatenar(builder, obterEifId(eif));
            concatenar(builder, eif.getDreId());
            concatenar(builder, eif.getMotivo());
            concatenar(builder, eif.getDataAlocacao());
            concatenarUltimo(builder, aqr.getPk());
            getWriter().escreverLinha(builder.toString());
        }

        // Both loops write the same fields and differ only in the source list and the action name.
        for (EifEstagioInstrumentoFinanceiro eif : eop.getListaEstagios()) {
            StringBuilder builder = new StringBuilder();
            concatenar(builder, PersistenciaUtil.getInstance().getSequencial("SC2.SEQ_CES_ID"));
            concatenar(builder, eop.getCopId());
            concatenar(builder, TipoAcaoCorrecaoParcial.EXCLUIR.getNome());
            concatenar(builder, eif.getEopEvolucaoOperacao().getPk().getCodigoDatabase());
            concatenar(builder, obterEifId(eif));
            concatenar(builder, eif.getDreId());
            concatenar(builder, eif.getMotivo());
            concatenar(builder, eif.getDataAlocacao());
            concatenarUltimo(builder, aqr.getPk());
            getWriter().escreverLinha(builder.toString());
        }
    }

    /**
     * A stage without a stored id gets a new one from SC2.SEQ_EIF_ID. Each call draws again, so an
     * unsaved stage that is serialized twice receives two different ids.
     */
    private Long obterEifId(EifEstagioInstrumentoFinanceiro eif) {
        Long id = null;
        if (eif.getPk().getId() == null) {
            id = PersistenciaUtil.getInstance().getSequencial("SC2.SEQ_EIF_ID");
        } else {
            id = eif.getPk().getId();
        }
        return id;
    }

    public long getSeqCorrecaoOperacaoAtual() {
        return seqCorrecaoOperacaoAtual;
    }

    public void setSeqCorrecaoOperacaoAtual(long seqCorrecaoOperacaoAtual) {
        this.seqCorrecaoOperacaoAtual = seqCorrecaoOperacaoAtual;
    }

}
