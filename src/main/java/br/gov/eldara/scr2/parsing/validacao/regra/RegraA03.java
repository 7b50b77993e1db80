/*
 * Applies only to aggregates marked "S" for doubled provisioning. It reports REGRA_A03 when the
 * flow's highest non-null maturity code reaches the limit tied to the risk classification. The two
 * switch helpers split the classifications into AA to D and E to G. Each returns false for classes
 * it does not handle, so their OR tests each listed class once, and any other classification never
 * produces an error.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractAgregado;
import br.gov.eldara.scr2.negocio.enums.ClassificacaoRisco;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

/**
 * <p>
 * RegraA03.<br>
 * Verificar que a classificação de risco atribuída, transcrita para um código de vencimento,
 * coincida com os códigos nulos de vencimento, se a "provisão em dobro" estiver assinalada.<br>
 * Caso não coincida, reportar erro.
 */
public class RegraA03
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
        }

        // If the flag is a null reference, String.valueOf yields the text "null", which fails the
        // comparison, so no error is reported.
        if (PROVISAO_EM_DOBRO_VERDADEIRO.equalsIgnoreCase(String.valueOf(agregado.getPrazoProvisionamentoEmDobro()))) {
            if (validaClassificacaoVencimentoAAateD(agregado) ||
                    validaClassificacaoVencimentoEateHH(agregado)) {
                registraErro(agregado, relatorioErro);
            }
        }
    }

    private void registraErro(AbstractAgregado agregado, IRelatorioErro relatorioErro) {
        relatorioErro.registrarErro(Mensagem.REGRA_A03,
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
        // These limits are higher than RegraA02's for the same classes; for B it is 240 instead of
        // 220. For example, class B with a highest non-null code of 245 gives 245 >= 240, an
        // error, while 235 passes.
        switch (classificacaoRiscos) {
            case CLASSIFICACAO_RISCO_AA:
            case CLASSIFICACAO_RISCO_A:
                retorno = verificaFluxoVencimentoMaiorOuIgual(agregado, 220);
                break;
            case CLASSIFICACAO_RISCO_B:
                retorno = verificaFluxoVencimentoMaiorOuIgual(agregado, 240);
                break;
            case CLASSIFICACAO_RISCO_C:
                retorno = verificaFluxoVencimentoMaiorOuIgual(agregado, 250);
                break;
            case CLASSIFICACAO_RISCO_D:
                retorno = verificaFluxoVencimentoMaiorOuIgual(agregado, 255);
                break;
            default:
                // Classes E to G fall here and are handled by the other helper, so returning false
                // here does not hide them.
                retorno = false;
                break;
        }

        return retorno;
    }

    private boolean validaClassificacaoVencimentoEateHH(AbstractAgregado agregado) {

        // Erro se houver vencimento nao nulo a partir do codigo limite da classificacao
        ClassificacaoRisco classificacaoRiscos = agregado.getClassificacao();
        // E, F and G map to 260, 270 and 280. For example, class F with a highest code of 270
        // errs, and with 265 it does not.
        switch (classificacaoRiscos) {
            case CLASSIFICACAO_RISCO_E:
                return verificaFluxoVencimentoMaiorOuIgual(agregado, 260);
            case CLASSIFICACAO_RISCO_F:
                return verificaFluxoVencimentoMaiorOuIgual(agregado, 270);
            case CLASSIFICACAO_RISCO_G:
                return verificaFluxoVencimentoMaiorOuIgual(agregado, 280);
            default:
                return false;
        }
    }

    /**
     * Only the highest non-null maturity code decides, so empty maturities below it have no
     * effect. The Integer limit is unboxed for the comparison.
     */
    private boolean verificaFluxoVencimentoMaiorOuIgual(AbstractAgregado agregado, Integer vencimento) {

        return agregado.getFluxoVencimento().getMaiorCodigoVencimentoNaoNulo() >= vencimento;

    }

    @Override
    public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
    }

}
