/*
 * Decides, for an operation evolution record, whether the largest non-null maturity code in its
 * flow is too high for its risk classification. Subclasses call
 * verificaMapeamentoClassificacaoVencimento, and a true result means the combination is not
 * allowed.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.FluxoVencimento;
import br.gov.eldara.scr2.negocio.enums.ClassificacaoRisco;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

public abstract class AbstractMapeamentoClassificacaoVencimentoInferior36Meses
{
    /**
     * Upper maturity-code limits per classification; a code equal to the limit already counts as
     * not allowed. AA and A share the same limit.
     */
    protected static final int LIM_VEN_SUP_AA = 220;

    protected static final int LIM_VEN_SUP_A = 220;

    protected static final int LIM_VEN_SUP_B = 240;

    protected static final int LIM_VEN_SUP_C = 250;

    protected static final int LIM_VEN_SUP_D = 255;

    protected static final int LIM_VEN_SUP_E = 260;

    protected static final int LIM_VEN_SUP_F = 270;

    protected static final int LIM_VEN_SUP_G = 280;

    /**
     * Example: classification B with a largest code of 245 gives 245 >= 240, so true; with 230 it
     * gives false. H and HH are never rejected, and any classification without its own case always
     * is. A null classification makes the switch throw NullPointerException.
     */
    protected boolean verificaMapeamentoClassificacaoVencimento(AbstractEvolucaoOperacao eopEvolucaoOperacao)
    {
        boolean naoPermitido = true;
          
        FluxoVencimento fluxoVencimento = eopEvolucaoOperacao.getFluxoVencimento();
        ClassificacaoRisco classificacaoRisco = eopEvolucaoOperacao.getClassificacao();
        switch (classificacaoRisco)
        {
            case CLASSIFICACAO_RISCO_AA:
                naoPermitido = (fluxoVencimento.getMaiorCodigoVencimentoNaoNulo() >= LIM_VEN_SUP_AA);
                break;
            case CLASSIFICACAO_RISCO_A:
                naoPermitido = (fluxoVencimento.getMaiorCodigoVencimentoNaoNulo() >= LIM_VEN_SUP_A);
                break;
            case CLASSIFICACAO_RISCO_B:
                naoPermitido = (fluxoVencimento.getMaiorCodigoVencimentoNaoNulo() >= LIM_VEN_SUP_B);
                break;
            case CLASSIFICACAO_RISCO_C:
                naoPermitido = (fluxoVencimento.getMaiorCodigoVencimentoNaoNulo() >= LIM_VEN_SUP_C);
                break;
            case CLASSIFICACAO_RISCO_D:
                naoPermitido = (fluxoVencimento.getMaiorCodigoVencimentoNaoNulo() >= LIM_VEN_SUP_D);
                break;
            case CLASSIFICACAO_RISCO_E:
                naoPermitido = (fluxoVencimento.getMaiorCodigoVencimentoNaoNulo() >= LIM_VEN_SUP_E);
                break;
            case CLASSIFICACAO_RISCO_F:
                naoPermitido = (fluxoVencimento.getMaiorCodigoVencimentoNaoNulo() >= LIM_VEN_SUP_F);
                break;
            case CLASSIFICACAO_RISCO_G:
                naoPermitido = (fluxoVencimento.getMaiorCodigoVencimentoNaoNulo() >= LIM_VEN_SUP_G);
                break;
            case CLASSIFICACAO_RISCO_H:
            case CLASSIFICACAO_RISCO_HH:
                naoPermitido = false;
                break;
            default:
                naoPermitido = true;
                break;
        }

        return naoPermitido;
    }

    /**
     * Empty: nothing is accumulated across records, so there is nothing to report at the end.
     */
    public void concluirValidacao(IRelatorioErro relatorioErro)
    {

    }
}
