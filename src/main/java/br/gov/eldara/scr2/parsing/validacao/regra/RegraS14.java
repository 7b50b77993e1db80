package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractInformacaoAdicional;
import br.gov.eldara.scr2.negocio.entidade.FluxoVencimento;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.NaturezaOperacao;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

/**
 * A data de vencimento deve ser posterior ou igual à data da contratação.
 */
@SuppressWarnings("rawtypes")
public class RegraS14 implements RegraValidacao<AbstractEvolucaoOperacao<?>> {

    @Override
    public void validar(AbstractEvolucaoOperacao<?> evolucaoOperacao, IRelatorioErro relatorioErro) {
        if (evolucaoOperacao == null) {
            return;
        }

        // Natures OP-02 to OP-05 are exempt only when they also have a positive overdue or
        // written-off vertex. Either condition alone does not exempt the operation.
        if (verificaNaturezaOperacao(evolucaoOperacao.getNatureza()) && verificaVerticeCreditoVencidoOuBaixado(evolucaoOperacao.getFluxoVencimento())) {
            return;
        }

        // A missing date skips the check. Equal dates pass, because only a due date strictly
        // before the contract date fails. Any additional information whose type code starts with
        // "03" also exempts the operation.
        if ((evolucaoOperacao.getDataVencimento() != null) 
                && (evolucaoOperacao.getDataContratacao() != null) 
                && (verificaDataInvalida(evolucaoOperacao))
                && (!ehInformacaoAdicional03XX(evolucaoOperacao.getInformacoesAdicionais()))) {
            relatorioErro.registrarErro(Mensagem.REGRA_S14,
                    evolucaoOperacao.getCodigoContrato(),
                    evolucaoOperacao.getNumeroRemessa(),
                    evolucaoOperacao.getNumeroParteRemessa(),
                    evolucaoOperacao.getNumeroLinha());
        }
    }

    private boolean verificaDataInvalida(AbstractEvolucaoOperacao<?> evolucaoOperacao) {
        // Negative compareTo means the due date is strictly earlier than the contract date.
        return evolucaoOperacao.getDataVencimento().compareTo(evolucaoOperacao.getDataContratacao()) < 0;
    }

    /**
     * O contrato não se enquadra quando possuir natureza OP-02, OP-03, OP-04 OP-05
     * 
     * @param naturezaOperacao
     * @return true - natureza OP-02, OP-03, OP-04 ou OP-05 / false - demais naturezas ou nula
     */
    private boolean verificaNaturezaOperacao(NaturezaOperacao naturezaOperacao) {
        // Matches by code rather than by enum identity. A null nature gives false, so it is never
        // exempt.
        return naturezaOperacao != null ? Arrays.asList(NaturezaOperacao.OP_02.getCodigo(), NaturezaOperacao.OP_03.getCodigo(), NaturezaOperacao.OP_04.getCodigo(),
                NaturezaOperacao.OP_05.getCodigo()).contains(naturezaOperacao.getCodigo()) : false;
    }
    
    /**
     * Verifica se o contrato possui informação adicional com os 2 primeiros dígitos
     * igual a 03
     * 
     * @param listaInfoAdicional
     * 
     * @return true - se possuir
     *         false - se não possuir
     */
    private boolean ehInformacaoAdicional03XX(List<? extends AbstractInformacaoAdicional> listaInfoAdicional) {
        boolean ehInfoAdicional03XX = false;
        
        // A null or empty list gives false. Entries with a null type are skipped instead of
        // failing.
        if ((listaInfoAdicional != null) && (listaInfoAdicional.size() > 0)) {
            for (AbstractInformacaoAdicional infoAdicional : listaInfoAdicional) {
                if (infoAdicional.getInfCdTp() != null && infoAdicional.getInfCdTp().getCodigo().startsWith("03")) {
                    ehInfoAdicional03XX = true;
                    break;
                }
            }
        }
        
        return ehInfoAdicional03XX;
    }

    /**
     *  O contrato não se enquadra quando possuir vértice de crédito vencido ou baixado, diferente de nulo e zerado (VENCS_205, 210, 220, 230, 240, 245, 250, 255, 260, 270, 280, 290, 310, 320, 330)
     *  
     * @param fluxoVencimento
     * @return true se algum desses vértices possuir saldo positivo
     */
    private boolean verificaVerticeCreditoVencidoOuBaixado(FluxoVencimento fluxoVencimento) {
        // A null flow gives no exemption. Null and zero amounts both count as empty, and only
        // strictly positive amounts count. compareTo ignores scale, so 0.00 is treated as zero.
        return fluxoVencimento != null ? (fluxoVencimento.getVenc205() != null && fluxoVencimento.getVenc205().compareTo(BigDecimal.ZERO) > 0)
                || (fluxoVencimento.getVenc210() != null && fluxoVencimento.getVenc210().compareTo(BigDecimal.ZERO) > 0)
                || (fluxoVencimento.getVenc220() != null && fluxoVencimento.getVenc220().compareTo(BigDecimal.ZERO) > 0)
                || (fluxoVencimento.getVenc230() != null && fluxoVencimento.getVenc230().compareTo(BigDecimal.ZERO) > 0)
                || (fluxoVencimento.getVenc240() != null && fluxoVencimento.getVenc240().compareTo(BigDecimal.ZERO) > 0)
                || (fluxoVencimento.getVenc245() != null && fluxoVencimento.getVenc245().compareTo(BigDecimal.ZERO) > 0)
                || (fluxoVencimento.getVenc250() != null && fluxoVencimento.getVenc250().compareTo(BigDecimal.ZERO) > 0)
                || (fluxoVencimento.getVenc255() != null && fluxoVencimento.getVenc255().compareTo(BigDecimal.ZERO) > 0)
                || (fluxoVencimento.getVenc260() != null && fluxoVencimento.getVenc260().compareTo(BigDecimal.ZERO) > 0)
                || (fluxoVencimento.getVenc270() != null && fluxoVencimento.getVenc270().compareTo(BigDecimal.ZERO) > 0)
                || (fluxoVencimento.getVenc280() != null && fluxoVencimento.getVenc280().compareTo(BigDecimal.ZERO) > 0)
                || (fluxoVencimento.getVenc290() != null && fluxoVencimento.getVenc290().compareTo(BigDecimal.ZERO) > 0)
                || (fluxoVencimento.getVenc310() != null && fluxoVencimento.getVenc310().compareTo(BigDecimal.ZERO) > 0)
                || (fluxoVencimento.getVenc320() != null && fluxoVencimento.getVenc320().compareTo(BigDecimal.ZERO) > 0)
                || (fluxoVencimento.getVenc330() != null && fluxoVencimento.getVenc330().compareTo(BigDecimal.ZERO) > 0) : false;
    }

    /**
     * Não há ação a ser tomada nesta implementação de validação
     */
    @Override
    public void concluirValidacao(IRelatorioErro relatorioErro) {
        // Não há ação a ser tomada nessa implementação de validação
    }

    /**
     * Não há ação a ser tomada
     */
    @Override
    public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
        // Não há ação a ser realizada

    }

}
