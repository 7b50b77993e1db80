package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.configuracao.ConfiguracaoSistema;
import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.entidade.IpocGrp;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoArquivo;
import br.gov.eldara.scr2.parsing.util.ValidarDuplicidadeUtil;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import org.apache.commons.lang.StringUtils;

/**
 * <p>
 * Registra os IPOCs dos grupos de IPOCs (elemento 'ConIpocs'/'ipocCon') no mesmo arquivo de validação de duplicidade
 * da RegraS79 e, quando o arquivo é a remessa inteira, verifica o arquivo (ValidarDuplicidadeUtil):
 * <ul>
 * <li>S87: o mesmo IPOC informado duas vezes no mesmo tipo de grupo;</li>
 * <li>S88: IPOC de grupo sem operação ('Op') com esse IPOC;</li>
 * <li>S79: IPOC de 'InfA' 0316 sem operação com esse IPOC.</li>
 * </ul>
 * Em remessa de várias partes a verificação é feita sobre as partes juntas, pela
 * RegraFimValidacaoDuplicatasIPOCRemessa.
 * </p>
 */
public class RegraS87 implements RegraValidacao<IpocGrp> {

    /**
     * O mesmo prefixo (e o mesmo nome) do arquivo da RegraS79.
     */
    private static final String PREFIXO_ARQUIVO = "SCR2_VD_IPOC";

    private static final int TAMANHO_IPOC = 67;

    protected final transient ValidarDuplicidadeUtil validadorDuplicidadeUtil;

    private final transient AqrArquivoRecebido arquivoRecebido;

    public RegraS87(boolean serializar, AqrArquivoRecebido arquivoRecebido) {
        this.arquivoRecebido = arquivoRecebido;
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
     * Chamada depois da conclusão das operações (a RegraS79 já fechou o arquivo).
     */
    @Override
    public void concluirValidacao(IRelatorioErro relatorioErro) {
        if (isRemessaDeUmaParte()) {
            validadorDuplicidadeUtil.realizaValidacaoDuplicidadeDadosIpoc(relatorioErro, Mensagem.REGRA_S79);
        } else {
            validadorDuplicidadeUtil.realizafecharArquivoEscrita();
        }
    }

    private boolean isRemessaDeUmaParte() {
        return Integer.valueOf(1).equals(arquivoRecebido.getParteRemessa())
                && TipoArquivo.FIM_REMESSA.equals(arquivoRecebido.getTipoArquivo());
    }

    /**
     * O mesmo nome do arquivo da RegraS79.
     */
    private String criaNomeArquivoTemporario(AqrArquivoRecebido arquivoRecebido) {
        return String.format("%s.%s.%s.%s.%s.%s.%s.txt", PREFIXO_ARQUIVO, arquivoRecebido.getPk(),
                arquivoRecebido.getDocumentoResultante().getPk(), arquivoRecebido.getProtocoloTrim(),
                arquivoRecebido.getNumeroRemessa(), arquivoRecebido.getParteRemessa(), arquivoRecebido
                        .getInstituicaoFinanceira().getPk());
    }
}
