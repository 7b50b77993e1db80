package br.gov.eldara.scr2.nomearquivo;

import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Nomes finais dos arquivos gerados pelo sistema.
 */
public final class NomeArquivo {

    private static final String PREFIXO_ARQUIVO_3066 = "SCR2.3066";

    private NomeArquivo() {
    }

    /**
     * Nome final de um arquivo 3066, no padrão dos demais arquivos do sistema:
     * SCR2.3066.&lt;cnpj 8 dígitos&gt;.&lt;data aaaaMMdd&gt;.&lt;protocolo&gt;.&lt;extensão&gt;, por
     * exemplo SCR2.3066.00000007.20240517.P1.zip.
     */
    public static String gerarNomeFinal3066(final AqrArquivoRecebido aqr, final Date data, final String extensao) {
        return String.format("%s.%08d.%s.%s.%s", PREFIXO_ARQUIVO_3066,
                aqr.getInstituicaoFinanceira().getPk(),
                new SimpleDateFormat("yyyyMMdd").format(data),
                aqr.getProtocoloTrim(), extensao);
    }
}
