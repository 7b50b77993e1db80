package br.gov.eldara.scr2.negocio.dto;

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

    private ArquivoPARelatorio() {
    }

    /**
     * Diretório SMB dos relatórios, com as credenciais configuradas (os arquivos criados a partir
     * dele as herdam).
     *
     * @return diretório, ex.: smb://127.0.0.1/scr2/relatorios/
     * @throws MalformedURLException
     */
    public static SmbFile getDiretorioSmbFile() throws MalformedURLException {
        String url = String.format(URL_SMB, ConfiguracaoSistema.getValor(RELATORIO_SMB_SERVIDOR),
                ConfiguracaoSistema.getValor(RELATORIO_SMB_COMPARTILHAMENTO),
                ConfiguracaoSistema.getValor(RELATORIO_SMB_PASTA));
        NtlmPasswordAuthentication autenticacao = new NtlmPasswordAuthentication(
                ConfiguracaoSistema.getValor(RELATORIO_SMB_DOMINIO),
                ConfiguracaoSistema.getValor(RELATORIO_SMB_USUARIO),
                ConfiguracaoSistema.getValor(RELATORIO_SMB_SENHA));
        return new SmbFile(url, autenticacao);
    }
}
