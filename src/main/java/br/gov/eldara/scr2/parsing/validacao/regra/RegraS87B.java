package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.configuracao.ConfiguracaoSistema;
import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.entidade.IpocGrp;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.parsing.util.ValidarDuplicidadeUtil;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import org.apache.commons.lang.StringUtils;

/**
 * <p>
 * RegraS87 do documento 3042: registra os IPOCs dos grupos de IPOCs no arquivo de validação de duplicidade da
 * RegraS79A (externo) ou RegraS79B (interno) e, ao final do arquivo, verifica o arquivo
 * (ValidarDuplicidadeUtil, versão 3042): S87 (mesmo IPOC duas vezes no mesmo tipo de grupo), S88 (IPOC de grupo sem
 * operação) e a mensagem recebida (REGRA_S79A, como alerta, ou REGRA_S79B) para 'InfA' 0316 sem operação.
 * O documento 3042 tem sempre uma parte, então a verificação é sempre feita aqui.
 * </p>
 */
public class RegraS87B implements RegraValidacao<IpocGrp> {

    /**
     * O mesmo prefixo (e o mesmo nome) do arquivo das RegraS79A e RegraS79B.
     */
    private static final String PREFIXO_ARQUIVO = "SCR2_VD_IPOC";

    private static final int TAMANHO_IPOC = 67;

    private final transient ValidarDuplicidadeUtil validadorDuplicidadeUtil;

    private final Mensagem mensagem;

    public RegraS87B(boolean serializar, AqrArquivoRecebido arquivoRecebido, Mensagem mensagem) {
        this.mensagem = mensagem;
        this.validadorDuplicidadeUtil = new ValidarDuplicidadeUtil(ConfiguracaoSistema.getDiretorioValidacao(arquivoRecebido.getTipoDocumento()) + criaNomeArquivoTemporario(arquivoRecebido), true);
        this.validadorDuplicidadeUtil.setArquivoRecebido(arquivoRecebido);
        this.validadorDuplicidadeUtil.setDocumentoResultante(arquivoRecebido.getDocumentoResultante());
        this.validadorDuplicidadeUtil.setSerializar(serializar);
    }

    /**
     * Linha do grupo: o IPOC completado com brancos até 67, "GP" e o tipo do grupo (um caractere, coluna 69).
     */
    @Override
    public void validar(IpocGrp ipocGrp, IRelatorioErro relatorioErro) {
        if (ipocGrp == null || StringUtils.isEmpty(ipocGrp.getIpoc())) {
            return;
        }
        String tipoGrupo = ipocGrp.getGrpIpoc() == null ? null : ipocGrp.getGrpIpoc().getTpGrupo();
        validadorDuplicidadeUtil.escreverLinha(StringUtils.rightPad(ipocGrp.getIpoc(), TAMANHO_IPOC) + "GP"
                + StringUtils.defaultString(tipoGrupo));
    }

    @Override
    public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
        // Não existe nada a ser feito
    }

    /**
     * Chamada depois da conclusão das operações (a RegraS79A/S79B já fechou o arquivo).
     */
    @Override
    public void concluirValidacao(IRelatorioErro relatorioErro) {
        validadorDuplicidadeUtil.realizaValidacaoDuplicidadeDadosIpoc3042(relatorioErro, mensagem);
    }

    /**
     * O mesmo nome do arquivo das RegraS79A e RegraS79B.
     */
    private String criaNomeArquivoTemporario(AqrArquivoRecebido arquivoRecebido) {
        return String.format("%s.%s.%s.%s.%s.%s.%s.txt", PREFIXO_ARQUIVO, arquivoRecebido.getPk(),
                arquivoRecebido.getDocumentoResultante().getPk(), arquivoRecebido.getProtocoloTrim(),
                arquivoRecebido.getNumeroRemessa(), arquivoRecebido.getParteRemessa(), arquivoRecebido
                        .getInstituicaoFinanceira().getPk());
    }
}
