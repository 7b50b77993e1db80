package br.gov.eldara.scr2.negocio.entidade;

import br.gov.eldara.scr2.negocio.enums.ClassificacaoRisco;

import java.math.BigDecimal;

/**
 * Interface para objetos CLF que possuem relação MUITOS PARA UM com a
 * classificação de crédito.
 * 
 */
public interface IRegraPercentagemProvisaoConstituidaPorClassificacao {
	
    /**
     * @return Fluxo de vencimento relacionado ao CLF.
     */
    FluxoVencimento getFluxoVencimento();

    /**
     * @return Código da classificação de crédito do CLF.
     */
    ClassificacaoRisco getClassificacao();

    /**
     * @return Provisão constituída para o fluxo de vencimento e classificação
     *         de crédito correspondentes a este CLF.
     */
    BigDecimal getProvisaoConstituida();

}
