package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.FluxoVencimento;
import br.gov.eldara.scr2.negocio.enums.ClassificacaoRisco;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.NaturezaOperacao;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

/**
 * Registra erro quando a operação possui vencimentos posteriores a 360 dias (VENCS_310 a VENCS_330)
 * preenchidos, não tem classificação HH e não tem natureza OP-34.
 */
@SuppressWarnings("rawtypes")
public class RegraS20 implements RegraValidacao<AbstractEvolucaoOperacao<?>> {

    /**
     * Não há ação a ser tomada nesta implementação de validação
     */
    @Override
    public void concluirValidacao(IRelatorioErro relatorioErro) {
        // Não há ação a ser tomada nessa implementação de validação
    }

    @Override
    public void validar(AbstractEvolucaoOperacao<?> evolucaoOperacao, IRelatorioErro relatorioErro) {
        if ((evolucaoOperacao == null) || (evolucaoOperacao.getFluxoVencimento() == null)
            || (evolucaoOperacao.getClassificacao() == null)) {
            return;
        }

        FluxoVencimento fluxo = evolucaoOperacao.getFluxoVencimento();
        // All three conditions are required: some vertex between 310 and 330 is filled according
        // to isVencsNulosInterv, the classification is not HH, and the nature is not OP_34. A null
        // flow or classification skips the rule.
        if (!fluxo.isVencsNulosInterv(310, 330)
            && (evolucaoOperacao.getClassificacao() != ClassificacaoRisco.CLASSIFICACAO_RISCO_HH)
            && !NaturezaOperacao.OP_34.equals(evolucaoOperacao.getNatureza())) {  
            relatorioErro.registrarErro(
                    Mensagem.REGRA_S20,
                    evolucaoOperacao.getCodigoContrato(),
                    evolucaoOperacao.getNumeroRemessa(),
                    evolucaoOperacao.getNumeroParteRemessa(),
                    evolucaoOperacao.getNumeroLinha());
        }
    }

    /**
     * Não há ação a ser tomada.
     */
    @Override
    public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
        // Não há ação a ser realizada
    }
}
