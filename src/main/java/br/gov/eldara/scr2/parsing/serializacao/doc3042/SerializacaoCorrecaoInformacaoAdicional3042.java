/*
 * Writes additional-information correction lines for one received file into a 3042 output file
 * with entity CIN. Entries from getInformacoesAdicionais are written as INCLUIR and entries from
 * getListaInfoAd as EXCLUIR, one line each, in that order.
 */
package br.gov.eldara.scr2.parsing.serializacao.doc3042;

import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.entidade.EopEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.InfInformacaoAdicional;
import br.gov.eldara.scr2.negocio.enums.TipoAcaoCorrecaoParcial;
import br.gov.eldara.scr2.parsing.serializacao.AbstractSerializacao;
import br.gov.eldara.scr2.parsing.serializacao.InterfaceSerializacao;
import br.gov.eldara.scr2.parsing.serializacao.SerializadorWriter;
import br.gov.eldara.scr2.parsing.util.MascaraCodigoCliente;
import br.gov.eldara.scr2.parsing.util.PersistenciaUtil;

public class SerializacaoCorrecaoInformacaoAdicional3042 extends AbstractSerializacao implements
        InterfaceSerializacao<EopEvolucaoOperacao> {

    private AqrArquivoRecebido aqr;
    private long seqCorrecaoOperacaoAtual;

    /**
     * Package-private, so only classes in this package can create this writer. Construction
     * already builds the output file's name from the received file.
     */
    SerializacaoCorrecaoInformacaoAdicional3042(AqrArquivoRecebido arquivoRecebido) {
        super(new SerializadorWriter(Arquivo3042Serializado.criarArquivoSerializado(arquivoRecebido,
                "CIN")));
        this.aqr = arquivoRecebido;
    }

    @Override
    public void serializar(EopEvolucaoOperacao eop) {
        // Field order: new CIN sequence value, operation copId, action, database code, info id,
        // dreId, type code, code, masked identification, value, percentage, record count, and the
        // received file's key last.
        for (InfInformacaoAdicional info : eop.getInformacoesAdicionais()) {
            StringBuilder builder = new StringBuilder();
            concatenar(builder, PersistenciaUtil.getInstance().getSequencial("SC2.SEQ_CIN_ID"));
            concatenar(builder, eop.getCopId());
            concatenar(builder, TipoAcaoCorrecaoParcial.INCLUIR.getNome());
            // Here the database code comes from the entry's own key, whereas the stage and
            // guarantee writers read it from the parent operation's key.
            concatenar(builder, info.getPk().getCodigoDatabase());
            concatenar(builder, obterInfId(info));
            concatenar(builder, info.getDreId());
            concatenar(builder, info.getInfCdTp());
            concatenar(builder, info.getInfCd());
            concatenar(builder, MascaraCodigoCliente.mascarar(info.getInfCdIdent()));
            concatenar(builder, info.getInfVl());
            concatenar(builder, info.getInfPc());
            concatenar(builder, info.getInfQtReg());
            concatenarUltimo(builder, aqr.getPk());
            getWriter().escreverLinha(builder.toString());
        }

        // Same fields as above; only the list and the EXCLUIR action differ.
        for (InfInformacaoAdicional info : eop.getListaInfoAd()) {
            StringBuilder builder = new StringBuilder();
            concatenar(builder, PersistenciaUtil.getInstance().getSequencial("SC2.SEQ_CIN_ID"));
            concatenar(builder, eop.getCopId());
            concatenar(builder, TipoAcaoCorrecaoParcial.EXCLUIR.getNome());
            concatenar(builder, info.getPk().getCodigoDatabase());
            concatenar(builder, obterInfId(info));
            concatenar(builder, info.getDreId());
            concatenar(builder, info.getInfCdTp());
            concatenar(builder, info.getInfCd());
            concatenar(builder, MascaraCodigoCliente.mascarar(info.getInfCdIdent()));
            concatenar(builder, info.getInfVl());
            concatenar(builder, info.getInfPc());
            concatenar(builder, info.getInfQtReg());
            concatenarUltimo(builder, aqr.getPk());
            getWriter().escreverLinha(builder.toString());
        }
    }

    /**
     * Reuses a stored id, or else draws a new one from SC2.SEQ_INF_ID on each call. Ids for
     * unsaved entries are therefore not stable between lines.
     */
    private Long obterInfId(InfInformacaoAdicional info) {
        Long id = null;
        if (info.getPk().getId() == null) {
            id = PersistenciaUtil.getInstance().getSequencial("SC2.SEQ_INF_ID");
        } else {
            id = info.getPk().getId();
        }
        return id;
    }

    /**
     * Held for callers; serializar does not read or change it.
     */
    public long getSeqCorrecaoOperacaoAtual() {
        return seqCorrecaoOperacaoAtual;
    }

    public void setSeqCorrecaoOperacaoAtual(long seqCorrecaoOperacaoAtual) {
        this.seqCorrecaoOperacaoAtual = seqCorrecaoOperacaoAtual;
    }
}
