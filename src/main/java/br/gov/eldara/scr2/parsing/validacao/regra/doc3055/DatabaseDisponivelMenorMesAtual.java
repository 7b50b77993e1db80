package br.gov.eldara.scr2.parsing.validacao.regra.doc3055;

import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraValidacao;
import br.gov.eldara.scr2.util.DateUtil;

import java.util.Date;

/**
 * Verifica se o Database (DatabaseDisp) informado no cabeçalho é menor do que o mês atual
 *
 */
public class DatabaseDisponivelMenorMesAtual implements RegraValidacao<AqrArquivoRecebido> {

    private int mesAtual;

    @Override
    public void validar(AqrArquivoRecebido aqrArquivoRecebido, IRelatorioErro relatorioErro) {
        // yyyyMM read as an integer (year × 100 + month), so numeric order matches month order. It
        // is recomputed on every call.
        mesAtual = DateUtil.convertDateToInteger(new Date(), "yyyyMM");

        if (!databaseMenorMesAtual(aqrArquivoRecebido.getCodigoDatabase())) {
            relatorioErro.registrarErro(Mensagem.VALIDACAO_DATABASE_MES_MENOR_ATUAL);
        }
    }


    private boolean databaseMenorMesAtual(CodigoDataBase database){
        // The comparison only holds if the database code uses the same yyyyMM form. A null
        // database, or one equal to the current month, fails and is reported.
        return ((database != null) && (database.getCodigo().intValue() < mesAtual));
    }

    // BEGIN: Metodos que nao possuem implementcacao
    @Override
    public void concluirValidacao(IRelatorioErro relatorioErro) {
    }

    @Override
    public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
    }
    // END: Metodos que nao possuem implementacao
}
