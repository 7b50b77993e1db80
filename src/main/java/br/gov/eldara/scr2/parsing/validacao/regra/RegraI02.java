/*
 * Flags type-B contract records whose risk classification clashes with their maturity flow, but
 * only when the maturity date falls within 1095 days of the contracting date. validar drops
 * records with missing data and applies the date window. It then asks two classification switches
 * whether the highest non-null maturity code reaches that class's threshold. If either answers
 * true, it registers REGRA_I02 with contract, remittance, part and line.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.enums.ClassificacaoRisco;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;
import br.gov.eldara.scr2.util.DateUtil;

import java.util.Calendar;

/**
 * Para cada registro de contrato do tipo B, se a classificação in-
 * formada indica AA, A, ou de B a HH, o fluxo por vencimento deve compatibilizar com essa classificação.
 *
 */
public class RegraI02 implements RegraValidacao<AbstractEvolucaoOperacao> {
	/**
	 * A fixed day count ignores leap days, so when the span contains a February 29th the window
	 * ends a day before the 36-month anniversary.
	 */
	private static final int NUMERO_DIAS_36_MESES = 1095;

	@Override
	public void validar(final AbstractEvolucaoOperacao evolucaoOperacao, final IRelatorioErro relatorioErro) {
		// These checks guard the switches below, which would throw on a null classification, and
		// the Calendar arithmetic, which needs both dates.
		if (evolucaoOperacao != null
			&& evolucaoOperacao.getClassificacao() != null
			&& evolucaoOperacao.getFluxoVencimento() != null
			&& !isDatasNull(evolucaoOperacao)) {
			// Because before is strict, a maturity exactly on the limit also skips the rule.
			if (!verificaDataVencimentoMenor36Meses(evolucaoOperacao)) {
				return;
			}

			// Example: class B with highest code 230 gives 230 >= 220, so an error is recorded;
			// class C with 225 gives 225 >= 230 false and falls to the second switch's default, so
			// nothing is recorded.
			if (validaClassificacaoVencimentoAAateD(evolucaoOperacao) || (validaClassificacaoVencimentoEateHH(evolucaoOperacao))) {
				relatorioErro.registrarErro(
						Mensagem.REGRA_I02, evolucaoOperacao.getCodigoContrato(),
						evolucaoOperacao.getNumeroRemessa(),
						evolucaoOperacao.getNumeroParteRemessa(),
						evolucaoOperacao.getNumeroLinha());
			}
		}
	}

	private boolean isDatasNull(final AbstractEvolucaoOperacao evolucaoOperacao) {
		return evolucaoOperacao.getDataContratacao() == null || evolucaoOperacao.getDataVencimento() == null;
	}

	private boolean verificaDataVencimentoMenor36Meses(final AbstractEvolucaoOperacao evolucaoOperacao) {
		Calendar dataLimite36Meses = Calendar.getInstance();
		dataLimite36Meses.setTime(DateUtil.getDateFromLocalDate(evolucaoOperacao.getDataContratacao()));
		dataLimite36Meses.add(Calendar.DAY_OF_MONTH, NUMERO_DIAS_36_MESES);

		return DateUtil.getDateFromLocalDate(evolucaoOperacao.getDataVencimento()).before(dataLimite36Meses.getTime());
	}

	@Override
	public void concluirValidacao(final IRelatorioErro relatorioErro) {
		// Não precisa de validações ao término
	}

	private boolean validaClassificacaoVencimentoAAateD(final AbstractEvolucaoOperacao evolucaoOperacao) {
		boolean retorno;
		ClassificacaoRisco classificacaoRiscos = evolucaoOperacao.getClassificacao();
		// Thresholds rise with risk: AA and A 210, B 220, C 230, D 240; every other class returns
		// false here.
		switch (classificacaoRiscos) {
		case CLASSIFICACAO_RISCO_AA:
		case CLASSIFICACAO_RISCO_A:
			retorno = verificaFluxoVencimentoMaiorOuIgual(evolucaoOperacao, 210);
			break;
		case CLASSIFICACAO_RISCO_B:
			retorno = verificaFluxoVencimentoMaiorOuIgual(evolucaoOperacao, 220);
			break;
		case CLASSIFICACAO_RISCO_C:
			retorno = verificaFluxoVencimentoMaiorOuIgual(evolucaoOperacao, 230);
			break;
		case CLASSIFICACAO_RISCO_D:
			retorno = verificaFluxoVencimentoMaiorOuIgual(evolucaoOperacao, 240);
			break;
		default:
			retorno = false;
		}
		return retorno;
	}

	private boolean validaClassificacaoVencimentoEateHH(final AbstractEvolucaoOperacao evolucaoOperacao) {
		ClassificacaoRisco classificacaoRiscos = evolucaoOperacao.getClassificacao();
		// E 245, F 250, G 255; HH and the classes already handled above reach default and never
		// fail here.
		switch (classificacaoRiscos) {
		case CLASSIFICACAO_RISCO_E:
			return verificaFluxoVencimentoMaiorOuIgual(evolucaoOperacao, 245);
		case CLASSIFICACAO_RISCO_F:
			return verificaFluxoVencimentoMaiorOuIgual(evolucaoOperacao, 250);
		case CLASSIFICACAO_RISCO_G:
			return verificaFluxoVencimentoMaiorOuIgual(evolucaoOperacao, 255);
		default:
			// Demais classificações não são verificadas
			return false;
		}
	}

	/**
	 * The threshold is an Integer unboxed for the comparison, so it must not be null.
	 */
	private boolean verificaFluxoVencimentoMaiorOuIgual(final AbstractEvolucaoOperacao agregado, final Integer vencimento) {
		return agregado.getFluxoVencimento().getMaiorCodigoVencimentoNaoNulo() >= vencimento;
	}

	@Override
	public void concluirValidacaoPai(final IRelatorioErro relatorioErro) {
	}
}
