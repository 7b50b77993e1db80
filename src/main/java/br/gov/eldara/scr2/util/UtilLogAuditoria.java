package br.gov.eldara.scr2.util;

import br.gov.eldara.comum.bilhetagem.Informacoes;
import br.gov.eldara.comum.controle.LogCorporativo;
import br.gov.eldara.scr2.negocio.dto.CriterioConsultaClienteDTO;
import br.gov.eldara.scr2.negocio.dto.LogAuditoriaDTO;
import br.gov.eldara.scr2.seguranca.Usuario;
import br.gov.eldara.utils.logging.BCLogFactory;
import br.gov.eldara.utils.logging.BCLogger;
import br.gov.eldara.wicket.pages.AbstractBacenWebPage;

import java.io.Serializable;

/**
 * Coordenador de regras de geracao de Log
 *
 *
 */
public class UtilLogAuditoria implements Serializable {

    public static final String CORRECAO_ONLINE = "SCR2TW0301";

    /**
     * Every audit entry goes to the logger category "auditoria"; where it ends up depends on the
     * logging configuration.
     */
    private static final BCLogger LOGGER = BCLogFactory.getLogger("auditoria");

    /**
     * Registra as informações referentes a auditoria no log de auditoria.
     *
     *
     * @param auditoria
     */
    public void gerarLogAuditoria(LogAuditoriaDTO auditoria) {
        LOGGER.info(auditoria);
    }

    /**
     * Grava as informações referentes a Bilhetagem / Cobrancao.
     *
     * @param cliente
     */
    public void registraInformacoesDeCobranca(CriterioConsultaClienteDTO cliente) {
        Informacoes informacao = new Informacoes();
        // sistema, codigoServico and quantidade are trimmed and must not be null. Login and URL
        // are passed as they are.
        informacao.setSistema(cliente.getSistema().trim());
        informacao.setCodServico(cliente.getCodigoServico().trim());
        informacao.setUsuario(cliente.getLoginUsuario());
        informacao.setUrl(cliente.getUrl());
        informacao.setQuantidade(cliente.getQuantidade().trim());
        LogCorporativo.bilhetagem(informacao);
    }

    /**
     * Método Sobrecarregando o método registraInformacoesDeCobranca para grava as informações referentes a comunicação de cobrancao.
     *
     * @param pagina
     * @param codServico
     * @param quantidade
     */
    public void registraInformacoesDeCobranca(AbstractBacenWebPage pagina, String codServico, String quantidade) {
        Informacoes informacao = new Informacoes();
        informacao.setSistema(pagina.getSistema().trim());
        informacao.setCodServico(codServico.trim());
        // The user comes from the current session, not from the page, and is null when nobody is
        // logged in.
        informacao.setUsuario(getLoginUsuarioWeb());
        informacao.setUrl(pagina.getRequest().getURL());
        informacao.setQuantidade(quantidade.trim());
        LogCorporativo.bilhetagem(informacao);
    }

    /**
     * Descobre o login do usuário corrente
     *
     * @return o nome de usuário para o usuário logado. Se o usuário não está logado, o operador tomará como null indicando o usuário anônimo.
     */
    public static String getLoginUsuarioWeb() {

        // A null user means an anonymous request, reported as a null login.
        Usuario usuario = Usuario.get();

        if (usuario == null) {
            return null;
        }

        return usuario.getLogin();
    }

    /**
     * Monta as informações referentes a Bilhetagem / Cobrancao.
     * Método utilizado pela classe UtilLogAuditoriaStub
     */
    public Informacoes getInformacoesDeCobranca(CriterioConsultaClienteDTO cliente) {
        // Builds the same record as registraInformacoesDeCobranca(cliente) without sending it. The
        // two must stay in step, because the stub sends what this returns.
        Informacoes informacao = new Informacoes();
        informacao.setSistema(cliente.getSistema().trim());
        informacao.setCodServico(cliente.getCodigoServico().trim());
        informacao.setUsuario(cliente.getLoginUsuario());
        informacao.setUrl(cliente.getUrl());
        informacao.setQuantidade(cliente.getQuantidade().trim());
        return informacao;
    }
}
