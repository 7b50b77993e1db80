/*
 * Converts a day/month/year field typed under the "##/##/####" mask, delegating the digit
 * reordering to the inner converter. The stored side is a dashed year-month-day string, so parsing
 * yields text in that shape rather than a number.
 */
package br.gov.eldara.scr2.negocio.entidade.lps;

import br.gov.eldara.wicket.stuff.converters.FormattedFieldConverter;

import java.util.Locale;

import org.apache.commons.lang.StringUtils;
import org.apache.wicket.util.convert.IConverter;

public class DataPrazoProrrogacaoAnaliseQuestionamentoConverter extends FormattedFieldConverter {

	public static final String MASCARA = "##/##/####";
	
	/**
	 * Maps the stored AAAA-MM-DD date (dashes dropped) to the DDMMAAAA mask. Parsing returns a "AAAA-MM-DD" String, not
	 * a number.
	 */
	private static final class AnoMesDiaConverter implements IConverter {

		private static final int TAMANHO_ANO = 4;
		private static final int TAMANHO_MES = 2;
		private static final int TAMANHO_DIA = 2;
		
		@Override
		public String convertToString(Object value, Locale locale) {
			if (value == null) {
				return null;
			}
			
			// Example: "2024-03-15" loses its dashes to become "20240315". The slices give year
			// "2024", month "03" and day "15", so the result is "15032024".
			String dataBaseAAAAMM = value.toString().replace("-", "");
			String ano = StringUtils.substring(dataBaseAAAAMM, 0, TAMANHO_ANO);
			String mes = StringUtils.substring(dataBaseAAAAMM, TAMANHO_ANO, TAMANHO_ANO + TAMANHO_MES);
			String dia = StringUtils.substring(dataBaseAAAAMM, TAMANHO_ANO + TAMANHO_MES, TAMANHO_ANO + TAMANHO_MES + TAMANHO_DIA);
			return dia + mes + ano;
		}

		@Override
		public Object convertToObject(String value, Locale locale) {
			// Non-digits are dropped first, so "15/03/2024" becomes "15032024". Blank or
			// digit-free input returns null.
			String dataBaseMMAAAA = StringUtils.trimToEmpty(value).replaceAll("\\D", "");
			if(StringUtils.isBlank(dataBaseMMAAAA)){
				return null;
			}
	
			String dia = StringUtils.substring(dataBaseMMAAAA, 0, TAMANHO_DIA);
			// The month slice ends at TAMANHO_ANO, which is 4, the same as TAMANHO_DIA +
			// TAMANHO_MES. "15032024" therefore yields day "15", month "03" and year "2024",
			// giving "2024-03-15".
			String mes = StringUtils.substring(dataBaseMMAAAA, TAMANHO_DIA, TAMANHO_ANO);
			String ano = StringUtils.substring(dataBaseMMAAAA, TAMANHO_DIA + TAMANHO_MES, TAMANHO_ANO + TAMANHO_MES + TAMANHO_DIA);		
			return new String(ano + "-" + mes + "-" + dia);
		}
		
	}

	public DataPrazoProrrogacaoAnaliseQuestionamentoConverter() {
		super(MASCARA, new AnoMesDiaConverter());
	}
	
}
