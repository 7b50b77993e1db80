/*
 * Checks that every part of a submission reports the same client total as the first part that
 * reports one, and registers REGRA_C47 for each part that differs or reports none. validar first
 * scans the parts for the reference total, then walks them again and compares each part against
 * it. Messages go through ControleRegistroAvisoErro, with this rule passed as the source of the
 * aviso and erro date bases. The rule keeps no state, and its conclusion and serialization hooks
 * do nothing.
 */
package br.gov.eldara.scr2.batch.remessa.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.entidade.DreDocResultante;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;
import br.gov.eldara.scr2.parsing.validacao.regra.ControleRegistroAvisoErro;
import br.gov.eldara.scr2.parsing.validacao.regra.IControleAvisoErroDataBase;

/** 
 * Verifica se todas as partes da remessa informam o mesmo total de clientes,
 * tomando como referência o primeiro total informado.
 */
public class RegraC47TotalClientes implements IRegraValidacaoRemessa, IControleAvisoErroDataBase {

    /** {@inheritDoc} */
    @Override
    public void validar(DreDocResultante documentoResultante, IRelatorioErro relatorioErro) {
        // Null only when no part reports a total; every part then fails the null test below, so
        // equals is never reached and each part is reported.
        Integer totalClientesReferencia = this.getTotalReferencia(documentoResultante);
        for (AqrArquivoRecebido arquivo : documentoResultante.getArquivosRecebidos()) {
            // Example: totals 120, null and 130 give a reference of 120; the first part passes,
            // the second is reported with a null total, and the third with 130.
            if (arquivo.getTotalClientes() != null 
                    && totalClientesReferencia.equals(arquivo.getTotalClientes())) {
                continue;
            }
            ControleRegistroAvisoErro.registrarMensagemRelatorioErro(
                    this,
                    arquivo.getCodigoDatabase(),
                    relatorioErro,
                    Mensagem.REGRA_C47,
                    arquivo.getTotalClientes(),
                    arquivo.getNumeroRemessa(),
                    arquivo.getParteRemessa(),
                    1);
                                
        }
    }

    private Integer getTotalReferencia(DreDocResultante documentoResultante) {
        for (AqrArquivoRecebido arquivo : documentoResultante.getArquivosRecebidos()) {
            if (arquivo.getTotalClientes() != null) {
                return arquivo.getTotalClientes();
            }
        }
        return null;
    }

    /** {@inheritDoc} */
    @Override
    public void concluirValidacao(DreDocResultante documentoResultante){}
    
    /** {@inheritDoc} */
    @Override
    public void setSerializar(boolean serializar) {
    }
    
    /** {@inheritDoc} */
    @Override
    public boolean isSerializar() {
        // Always false, so the empty setSerializar above has no effect on this rule.
        return false;
    }

    /** {@inheritDoc} */
    @Override
    public CodigoDataBase getDataBaseAviso() {
        return new CodigoDataBase(201312); 
    }

    /** {@inheritDoc} */
    @Override
    public CodigoDataBase getDataBaseErro() {
        return new CodigoDataBase(201403);
    }

}
