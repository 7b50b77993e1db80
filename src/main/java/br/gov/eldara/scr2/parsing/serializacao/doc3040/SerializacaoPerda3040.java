/*
 * Writes one "PIF" line for each loss attached to an operation, giving every loss a new id from
 * the SC2.SEQ_PIF_ID database sequence before writing it. The line links the loss id to its
 * operation's database code and id, then adds the loss fields and the hash of the operation being
 * serialized. An operation with an empty loss list writes nothing.
 */
package br.gov.eldara.scr2.parsing.serializacao.doc3040;

import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.entidade.EopEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.PifPerdaInstrumentoFinanceiro;
import br.gov.eldara.scr2.parsing.serializacao.AbstractSerializacao;
import br.gov.eldara.scr2.parsing.serializacao.InterfaceSerializacao;
import br.gov.eldara.scr2.parsing.serializacao.SerializadorWriter;
import br.gov.eldara.scr2.parsing.util.PersistenciaUtil;

public class SerializacaoPerda3040
extends AbstractSerializacao
implements InterfaceSerializacao<EopEvolucaoOperacao> {
    public SerializacaoPerda3040(final AqrArquivoRecebido arquivoRecebido) {
        super(new SerializadorWriter(Arquivo3040Serializado.criarArquivoSerializado(arquivoRecebido, "PIF")));
    }

    @Override
    public void serializar(final EopEvolucaoOperacao eop) {
        for (final PifPerdaInstrumentoFinanceiro per : eop.getPerdas()) {
            // The id is set on the loss entity itself before the line is built, so the written id
            // and the entity's key agree.
            per.getPk().setId(PersistenciaUtil.getInstance().getSequencial("SC2.SEQ_PIF_ID"));
            final StringBuilder s = new StringBuilder();
            concatenar(s, per.getEopEvolucaoOperacao().getPk().getCodigoDatabase());
            concatenar(s, per.getPk().getId());
            concatenar(s, per.getEopEvolucaoOperacao().getPk().getId());
            concatenar(s, per.getDreId());
            concatenar(s, per.getMotivo());
            concatenar(s, per.getValor());
            // The hash comes from the operation passed in, not from the operation referenced by
            // the loss.
            concatenarUltimo(s, eop.getHashSha1Base64());
            super.getWriter().escreverLinha(s.toString());
        }
    }
}
