/*
 * Reports REGRA_A11 when the maturity-flow value, excluding the credit limit and credits to
 * release, is greater than 1000 times the aggregate's operation count. Null aggregates, aggregates
 * without a flow and those with nature [32] are skipped. Recording goes through the inherited
 * ControleRegistroAvisoErro helper, which receives the constructor flag.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractAgregado;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.NaturezaOperacao;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import java.math.BigDecimal;

/**
 * Regra A11 - Valor excede o limite [1.000,00] multiplicado pela quantidade de
 * operações.
 * 
 */
public class RegraA11 extends ControleRegistroAvisoErro
		implements
			RegraValidacao<AbstractAgregado> {

	public RegraA11(boolean isRegistrarErro) {
		super(isRegistrarErro);
	}

	@Override
	public void validar(AbstractAgregado agregado,
			IRelatorioErro relatorioErro) {

		if (agregado == null) return;

		if (agregado.getFluxoVencimento() == null) return;
		
		if (NaturezaOperacao.OP_32.equals(agregado.getNatureza())) {
			return;
		}

        // The long literal keeps the product in long arithmetic, so a large operation count cannot
        // overflow int. For example, 3 operations allow 3000.
        BigDecimal totalPermitido = new BigDecimal(
                1000L * agregado
                        .getNumOperacoes().intValue());

        BigDecimal somatorio = agregado.getFluxoVencimento()
                .getValorTotalExcluidoLimiteCreditoECreditosLiberar();

        // The check is strictly greater: with 3 operations, 3000.00 passes and 3000.01 is
        // reported.
        if (somatorio.compareTo(totalPermitido) > 0) {
            registraErro(agregado, relatorioErro);
        }
	}

	private void registraErro(AbstractAgregado agregado, IRelatorioErro relatorioErro) {
		registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_A11, agregado.getNumeroRemessa(),
				agregado.getNumeroParteRemessa(), agregado.getNumeroLinha());
	}

    @Override
    public void concluirValidacao(IRelatorioErro relatorioErro) { /*Implementação vazia*/}

    @Override
    public void concluirValidacaoPai(IRelatorioErro relatorioErro) { /*Implementação vazia*/}

}
