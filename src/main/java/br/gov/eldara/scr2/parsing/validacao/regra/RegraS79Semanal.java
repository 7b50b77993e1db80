/*
 * Writes the IPOC of each ItemOperacao, space-padded to 67 characters, as one line of a temporary
 * file. At the end, ValidarDuplicidadeUtil checks the collected lines and reports through
 * REGRA_S79S. The constructor opens the file, validar appends, and concluirValidacao runs the
 * check, so it must come after all items are validated.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.configuracao.ConfiguracaoSistema;
import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.entidade.ItemOperacao;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.parsing.util.ValidarDuplicidadeUtil;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

public class RegraS79Semanal extends ControleRegistroAvisoErro implements RegraValidacao<ItemOperacao> {

    private static final String PREFIXO_ARQUIVO = "SCR2_VD_IPOC";

    private final transient ValidarDuplicidadeUtil validadorDuplicidadeUtil;


    public RegraS79Semanal(final boolean registraErro, final AqrArquivoRecebido arquivoRecebido) {
        super(registraErro);
        // The name built here uses fewer fields than RegraS79B's name for the same received file.
        this.validadorDuplicidadeUtil = new ValidarDuplicidadeUtil(ConfiguracaoSistema.getDiretorioValidacao(arquivoRecebido.getTipoDocumento())
                + criaNomeArquivoTemporario(arquivoRecebido), true);

        validadorDuplicidadeUtil.setArquivoRecebido(arquivoRecebido);

    }

    /**
     * Same zero left-padding as in RegraS79B: shorter input grows to the target length, longer
     * input is kept whole.
     */
    protected String obterEopIdComZerosAEsquerda(String eopId, int tamanhoTotalEopId) {
        if (eopId == null) {
            return "";
        }

        int tamanhoEopId = eopId.length();
        int necessarioAdicionar = tamanhoTotalEopId - tamanhoEopId;
        StringBuilder eopIdComZeros = new StringBuilder();
        for (int i = 0; i <= (necessarioAdicionar - 1); i++) {
            eopIdComZeros.append("0");
        }
        eopIdComZeros.append(eopId);
        return eopIdComZeros.toString();
    }

    /**
     * Pads with trailing spaces to the target width, so every IPOC of up to 67 characters yields a
     * line of exactly 67.
     */
    protected String obterIpocComBrancosADireita(String ipoc, int tamanhoTotalIpoc) {
        if (ipoc == null) {
            return "";
        }

        int tamanhoIpoc = ipoc.length();
        int necessarioAdicionar = tamanhoTotalIpoc - tamanhoIpoc;
        StringBuilder ipocComBrancos = new StringBuilder();
        ipocComBrancos.append(ipoc);
        for (int i = 0; i <= (necessarioAdicionar - 1); i++) {
            ipocComBrancos.append(" ");
        }
        return ipocComBrancos.toString();
    }

    @Override
    public void validar(ItemOperacao eop, IRelatorioErro relatorioErro) {

        // Items without an IPOC produce no line and so take no part in the final check.
        if (eop != null
                && eop.getIpoc() != null) {

            String ipoc = obterIpocComBrancosADireita(eop.getIpoc(), 67);
            this.validadorDuplicidadeUtil.escreverLinha(String.format("%s", ipoc));

        }

        return;
    }

    /**
     * Name: prefix, received-file key, trimmed protocol and institution key joined by dots, ending
     * in .txt.
     */
    private String criaNomeArquivoTemporario(final AqrArquivoRecebido arquivoRecebido) {
        String retorno = null;
        if (arquivoRecebido != null) {
            retorno = String.format("%s.%s.%s.%s.txt", PREFIXO_ARQUIVO, arquivoRecebido.getPk(),
                    arquivoRecebido.getProtocoloTrim(),
                    arquivoRecebido.getInstituicaoFinanceira().getPk());
        }

        return retorno;
    }

    @Override
    public void concluirValidacao(IRelatorioErro relatorioErro) {

        // Runs on everything written by earlier validar calls, reporting findings into
        // relatorioErro.
        this.validadorDuplicidadeUtil.realizaValidacaoDuplicidadeDadosIpoc3044(relatorioErro, Mensagem.REGRA_S79S);

    }

    @Override
    public void concluirValidacaoPai(IRelatorioErro relatorioErro) {

    }
}
