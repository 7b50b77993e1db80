/*
 * Reports REGRA_A12 when the maturity-flow value, excluding the credit limit and credits to
 * release, exceeds 200 times the operation count. Null aggregates, aggregates without a flow and
 * those with nature [32] are skipped. The constructor flag goes to ControleRegistroAvisoErro,
 * whose helper does the recording.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractAgregado;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.NaturezaOperacao;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import java.math.BigDecimal;

/**
 * Regra A12 - Valor (excluídos limite de crédito e créditos a liberar) excede
 * o limite [200,00] multiplicado pela quantidade de operações.
 */
public class RegraA12 extends ControleRegistroAvisoErro implements RegraValidacao<AbstractAgregado> {
	
	public RegraA12(boolean isRegistrarErro) {
		super(isRegistrarErro);
	}

	@Override
	public void validar(AbstractAgregado agregado, IRelatorioErro relatorioErro) {
		
	    if (agregado == null) return;

        if (agregado.getFluxoVencimento() == null)
            return;

        if (NaturezaOperacao.OP_32.equals(agregado.getNatureza())) {
            return;
        }

        // The product is computed in long before building the BigDecimal, so it cannot overflow
        // int. For example, 5 operations give a limit of 1000.
        BigDecimal totalPermitido = new BigDecimal(
                200L * agregado.getNumOperacoes().intValue());

        BigDecimal somatorio = agregado.getFluxoVencimento().getValorTotalExcluidoLimiteCreditoECreditosLiberar();

        // compareTo ignores scale, so 1000.00 equals 1000 and is not reported. Only a sum above
        // the limit, such as 1000.01, is reported.
        if (somatorio.compareTo(totalPermitido) > 0) {
            registraErro(agregado, relatorioErro);
        }
	}

	private void registraErro(AbstractAgregado agregado, IRelatorioErro relatorioErro) {
	    super.registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_A12, agregado.getNumeroRemessa(), 
                agregado.getNumeroParteRemessa(), agregado.getNumeroLinha());
	}

    @Override
    public void concluirValidacao(IRelatorioErro relatorioErro) { /*Implementação vazia*/}

    @Override
    public void concluirValidacaoPai(IRelatorioErro relatorioErro) { /*Implementação vazia*/}
}
