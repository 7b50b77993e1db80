package br.gov.eldara.scr2.negocio.dto;

import br.gov.eldara.comum.excecoes.BCInfraException;
import br.gov.eldara.scr2.configuracao.ConfiguracaoSistema;

import java.net.MalformedURLException;

import jcifs.smb.NtlmPasswordAuthentication;
import jcifs.smb.SmbFile;

/**
 * Local (compartilhamento SMB) onde os relatórios XLS são gravados. Servidor, compartilhamento,
 * pasta e credenciais vêm do Configuracao.properties (chaves RELATORIO_SMB_*).
 */
public class ArquivoPARelatorio {

    public static final String RELATORIO_SMB_SERVIDOR = "RELATORIO_SMB_SERVIDOR";

    public static final String RELATORIO_SMB_DOMINIO = "RELATORIO_SMB_DOMINIO";

    public static final String RELATORIO_SMB_COMPARTILHAMENTO = "RELATORIO_SMB_COMPARTILHAMENTO";

    public static final String RELATORIO_SMB_PASTA = "RELATORIO_SMB_PASTA";

    public static final String RELATORIO_SMB_USUARIO = "RELATORIO_SMB_USUARIO";

    public static final String RELATORIO_SMB_SENHA = "RELATORIO_SMB_SENHA";

    private static final String URL_SMB = "smb://%s/%s/%s/";

    private static final String MSG_CONFIGURACAO_AUSENTE = "Configuração do diretório SMB dos relatórios ausente";

    private ArquivoPARelatorio() {
    }

    /**
     * Diretório SMB dos relatórios, com as credenciais configuradas (os arquivos criados a partir
     * dele as herdam).
     *
     * @return diretório, ex.: smb://127.0.0.1/scr2/relatorios/
     * @throws MalformedURLException
     * @throws BCInfraException chave ausente no Configuracao.properties
     */
    public static SmbFile getDiretorioSmbFile() throws MalformedURLException, BCInfraException {
        String url = String.format(URL_SMB, getValor(RELATORIO_SMB_SERVIDOR),
                getValor(RELATORIO_SMB_COMPARTILHAMENTO),
                getValor(RELATORIO_SMB_PASTA));
        NtlmPasswordAuthentication autenticacao = new NtlmPasswordAuthentication(
                getValor(RELATORIO_SMB_DOMINIO),
                getValor(RELATORIO_SMB_USUARIO),
                getValor(RELATORIO_SMB_SENHA));
        return new SmbFile(url, autenticacao);
    }

    private static String getValor(String chave) {
        try {
            return ConfiguracaoSistema.getValor(chave);
        } catch (NullPointerException e) {
            // chave ausente: ConfiguracaoSistema.getValor formata um valor nulo
            throw new BCInfraException(MSG_CONFIGURACAO_AUSENTE, chave);
        }
    }
}
