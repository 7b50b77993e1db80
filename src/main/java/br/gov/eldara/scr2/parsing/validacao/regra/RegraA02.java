package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractAgregado;
import br.gov.eldara.scr2.negocio.enums.ClassificacaoRisco;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

/**
 * <p>
 * RegraA02. Regra validando a classificação com o vencimento do fluxo
 * 
 * Verificar que a classificação de risco atribuída, transcrita para um código de vencimento,
 * coincida com os códigos nulos de vencimento, se a "provisão em dobro" não estiver
 * assinalada.<br>
 * Caso não coincida, reportar erro.
 */
public class RegraA02
        implements
        RegraValidacao<AbstractAgregado> {

    private static final String PROVISAO_EM_DOBRO_VERDADEIRO = "S";

    @Override
    public void validar(AbstractAgregado agregado, IRelatorioErro relatorioErro) {

        if (agregado == null) {
            return;
        } else if (agregado.getClassificacao() == null) {
            return;
        } else if (agregado.getFluxoVencimento() == null) {
            return;
        } else if (PROVISAO_EM_DOBRO_VERDADEIRO.equalsIgnoreCase(String.valueOf(agregado.getPrazoProvisionamentoEmDobro()))) {
            return;
        }

        // Only the highest non-null code is compared with the limit for the classification. For
        // example, with B (limit 220), a highest code of 215 passes and 220 fails.
        if (validaClassificacaoVencimentoAAateD(agregado) ||
                validaClassificacaoVencimentoEateHH(agregado)) {
            registraErro(agregado, relatorioErro);
        }
    }

    private void registraErro(AbstractAgregado agregado, IRelatorioErro relatorioErro) {
        relatorioErro.registrarErro(Mensagem.REGRA_A02,
                agregado.getNumeroRemessa(),
                agregado.getNumeroParteRemessa(),
                agregado.getNumeroLinha());
    }

    @Override
    public void concluirValidacao(IRelatorioErro relatorioErro) {
    }

    private boolean validaClassificacaoVencimentoAAateD(AbstractAgregado agregado) {

        boolean retorno;
        // Erro se houver vencimento nao nulo a partir do codigo limite da classificacao
        ClassificacaoRisco classificacaoRiscos = agregado.getClassificacao();
        switch (classificacaoRiscos) {
            case CLASSIFICACAO_RISCO_AA:
            case CLASSIFICACAO_RISCO_A:
                retorno = verificaFluxoVencimentoMaiorOuIgual(agregado, 210);
                break;
            case CLASSIFICACAO_RISCO_B:
                retorno = verificaFluxoVencimentoMaiorOuIgual(agregado, 220);
                break;
            case CLASSIFICACAO_RISCO_C:
                retorno = verificaFluxoVencimentoMaiorOuIgual(agregado, 230);
                break;
            case CLASSIFICACAO_RISCO_D:
                retorno = verificaFluxoVencimentoMaiorOuIgual(agregado, 240);
                break;
            // E, F and G are handled by the other method; any other classification gives no error
            // here.
            default:
                retorno = false;
                break;
        }

        return retorno;
    }

    private boolean validaClassificacaoVencimentoEateHH(AbstractAgregado agregado) {

        // Erro se houver vencimento nao nulo a partir do codigo limite da classificacao
        ClassificacaoRisco classificacaoRiscos = agregado.getClassificacao();
        switch (classificacaoRiscos) {
            case CLASSIFICACAO_RISCO_E:
                return verificaFluxoVencimentoMaiorOuIgual(agregado, 245);
            case CLASSIFICACAO_RISCO_F:
                return verificaFluxoVencimentoMaiorOuIgual(agregado, 250);
            case CLASSIFICACAO_RISCO_G:
                return verificaFluxoVencimentoMaiorOuIgual(agregado, 255);
            // Classifications outside E to G produce no error from this method.
            default:
                return false;
        }
    }

    /**
     * Lower codes do not matter: a flow passes as long as its highest filled code stays below the
     * limit.
     */
    private boolean verificaFluxoVencimentoMaiorOuIgual(AbstractAgregado agregado, Integer codigoVencimento) {

        return agregado.getFluxoVencimento().getMaiorCodigoVencimentoNaoNulo() >= codigoVencimento;

    }

    @Override
    public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
    }

}
