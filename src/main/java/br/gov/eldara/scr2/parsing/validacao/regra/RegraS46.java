/*
 * Checks that, for the listed additional information types, every filled value is a real calendar
 * date written exactly as yyyy-MM-dd. validar only needs a record with a non-null list.
 * realizaValidacaoRegra skips null values, passes the rest to isFormatoDataInvalido, and registers
 * one REGRA_S46 message per rejected value.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractInformacaoAdicional;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoInformacaoAdicional;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Os valores das informações adicionais dos tipos listados, quando preenchidos, devem ser datas válidas
 * no formato yyyy-MM-dd.
 */
public class  RegraS46 extends ControleRegistroAvisoErro implements RegraValidacao<AbstractEvolucaoOperacao<?>> {
	
	protected static final Set<TipoInformacaoAdicional> TIPO_INFORMACAO_ADICIONAL_VALIDACAO_REGRA = 
		new HashSet<TipoInformacaoAdicional>(Arrays.asList(
			    TipoInformacaoAdicional.INF_ADICIONAL_0101,
			    TipoInformacaoAdicional.INF_ADICIONAL_0102,
			    TipoInformacaoAdicional.INF_ADICIONAL_0103,
			    TipoInformacaoAdicional.INF_ADICIONAL_0104,
			    TipoInformacaoAdicional.INF_ADICIONAL_0105,
			    TipoInformacaoAdicional.INF_ADICIONAL_0303,
			    TipoInformacaoAdicional.INF_ADICIONAL_0304,
			    TipoInformacaoAdicional.INF_ADICIONAL_0701,
			    TipoInformacaoAdicional.INF_ADICIONAL_0702,
			    TipoInformacaoAdicional.INF_ADICIONAL_0703,
			    TipoInformacaoAdicional.INF_ADICIONAL_0704,
			    TipoInformacaoAdicional.INF_ADICIONAL_0705,
			    TipoInformacaoAdicional.INF_ADICIONAL_0706,
			    TipoInformacaoAdicional.INF_ADICIONAL_0707,
			    TipoInformacaoAdicional.INF_ADICIONAL_1001,
			    TipoInformacaoAdicional.INF_ADICIONAL_1002,
			    TipoInformacaoAdicional.INF_ADICIONAL_1003,
			    TipoInformacaoAdicional.INF_ADICIONAL_1201,
			    TipoInformacaoAdicional.INF_ADICIONAL_1701
			));
	
	/**
	 * Four-digit year, two-digit month and two-digit day separated by hyphens. With strict parsing
	 * the month and day must actually exist.
	 */
	private static final String FORMATO_DATA = "yyyy-MM-dd"; 

	public RegraS46(final boolean isRegistrarErro) {
		super(isRegistrarErro);
	}

	@Override
	public void validar(AbstractEvolucaoOperacao<?> eopEvolucaoOperacao, IRelatorioErro relatorioErro) {
		if (eopEvolucaoOperacao == null || eopEvolucaoOperacao.getInformacoesAdicionais() == null) {
			return;
	    }
		realizaValidacaoRegra(eopEvolucaoOperacao, relatorioErro);
	}
	
	private void realizaValidacaoRegra(final AbstractEvolucaoOperacao<?> evolucaoOperacao, final IRelatorioErro relatorioErro) {
		// Declared outside the loop but assigned in both branches for each matching item, so an
		// earlier item's result never decides a later one.
		boolean identidadeInvalido = false;
		for (AbstractInformacaoAdicional<?> info : evolucaoOperacao.getInformacoesAdicionais()) {
			if (TIPO_INFORMACAO_ADICIONAL_VALIDACAO_REGRA.contains(info.getInfCdTp())) {
				// A null value is optional and passes. An empty string is not null, so it reaches
				// the parser, which rejects it.
				if (info.getInfCd() == null) {
					identidadeInvalido = false; 
				} else  {
					identidadeInvalido = isFormatoDataInvalido(info.getInfCd());
				}
				if (identidadeInvalido) {
					super.registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_S46, evolucaoOperacao.getNumeroRemessa(), evolucaoOperacao.getNumeroParteRemessa(), evolucaoOperacao.getNumeroLinha());
				}
			}
		}
	}
	
	/**
	 * Returns true when the text is not a complete strict date. The first parse throws
	 * ParseException when no valid date begins the text. The second parse uses ParsePosition to
	 * report how far it read, so text with extra characters after a valid date stops short of the
	 * full length and counts as invalid.
	 */
	private boolean isFormatoDataInvalido(final String strData) {
		try {
            // A new formatter is created on every call because SimpleDateFormat keeps mutable
            // parsing state inside the instance.
            DateFormat df = new SimpleDateFormat(FORMATO_DATA);
            // Strict mode rejects out-of-range fields such as month 13 or day 32 instead of
            // rolling them into the following month or year.
            df.setLenient(false);
            df.parse(strData);
            // The whole text must be consumed; trailing characters after the date are not accepted.
            ParsePosition pos = new ParsePosition(0);
            df.parse(strData, pos);
            return pos.getIndex() != strData.length();
        } catch (ParseException e) {
            return true;
        }
	}
	
	/**
	 * Each value is judged and reported inside validar, so nothing is pending here.
	 */
	public void concluirValidacao(final IRelatorioErro relatorioErro) {
	}

	public void concluirValidacaoPai(final IRelatorioErro relatorioErro) {
	}
	
}
