/*
 * Reports error B20 for a received file when a partial-correction file of type CORRECAO_3040
 * already exists for the same financial institution and database code. The DAO is fetched from
 * ContextoUtil when the rule object is created, so each instance holds its own bean references.
 * validar does all the work, and the two completion hooks do nothing.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.dao.AqrArquivoRecebidoDAO;
import br.gov.eldara.scr2.negocio.dao.DenDispensaEnvioDAO;
import br.gov.eldara.scr2.negocio.dao.DreDocResultanteDAO;
import br.gov.eldara.scr2.negocio.dao.DtbDatabaseDAO;
import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoDocumento;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;
import br.gov.eldara.scr2.util.ContextoUtil;
import br.gov.eldara.scr2.util.DateUtil;

public class B20DocumentoCorrecaoParcialEmProcessamentoPorDatabase
        implements
        RegraValidacao<AqrArquivoRecebido> {

    private AqrArquivoRecebidoDAO aqrDao = ContextoUtil.getBean(AqrArquivoRecebidoDAO.class);
    @SuppressWarnings("unused")
    private DreDocResultanteDAO dreDao = ContextoUtil.getBean(DreDocResultanteDAO.class);
    @SuppressWarnings("unused")
    private DenDispensaEnvioDAO denDao = ContextoUtil.getBean(DenDispensaEnvioDAO.class);
    private DtbDatabaseDAO dtbDao = ContextoUtil.getBean(DtbDatabaseDAO.class);

    @Override
    public void validar(AqrArquivoRecebido arquivoRecebido, IRelatorioErro relatorioErro) {

        // The lookup uses the institution's primary key, the file's database code and the document
        // type. Any non-null result triggers the error, whatever that file's state.
        AqrArquivoRecebido aqrBd = aqrDao.consultaArquivoCorrecaoParcial(arquivoRecebido
                .getInstituicaoFinanceira().getPk(), arquivoRecebido.getCodigoDatabase(),
                TipoDocumento.CORRECAO_3040);

        // Se encontrou um arquivo de correção parcial para este ifn e databse
        if (aqrBd != null) {
            // The message argument is the database code passed through DateUtil.formatarDataBase,
            // not the raw code.
            relatorioErro.registrarErro(Mensagem.B20, DateUtil
                    .formatarDataBase(arquivoRecebido.getCodigoDatabase().getCodigo()));
        }

    }

    @Override
    public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
    }

    @Override
    public void concluirValidacao(IRelatorioErro relatorioErro) {
    }

}
