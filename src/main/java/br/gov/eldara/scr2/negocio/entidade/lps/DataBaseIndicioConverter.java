/*
 * Converts a month/year field typed under the "##/####" mask. The inner converter turns the stored
 * year-month integer into a month-then-year digit string for display. Parsing strips the input to
 * digits and rebuilds the integer.
 */
package br.gov.eldara.scr2.negocio.entidade.lps;

import br.gov.eldara.wicket.stuff.converters.FormattedFieldConverter;

import java.util.Locale;

import org.apache.commons.lang.StringUtils;
import org.apache.wicket.util.convert.IConverter;

public class DataBaseIndicioConverter extends FormattedFieldConverter {

	public static final String MASCARA = "##/####";
	
	/**
	 * Holds the reordering between stored year-first digits and displayed month-first digits.
	 * StringUtils.substring clamps indexes, so short strings do not throw.
	 */
	private static final class AnoMesConverter implements IConverter {

		private static final int TAMANHO_ANO = 4;
		private static final int TAMANHO_MES = 2;
		
		@Override
		public String convertToString(Object value, Locale locale) {
			if (value == null) {
				return null;
			}
			
			// Example: 202403 becomes "202403", giving year "2024" and month "03", so the result
			// is "032024".
			String dataBaseAAAAMM = value.toString();
			String ano = StringUtils.substring(dataBaseAAAAMM, 0, TAMANHO_ANO);
			String mes = StringUtils.substring(dataBaseAAAAMM, TAMANHO_ANO, TAMANHO_ANO + TAMANHO_MES);
			return mes + ano;
		}

		@Override
		public Object convertToObject(String value, Locale locale) {
			// Dropping every non-digit turns "03/2024" into "032024", and all-blank or digit-free
			// input gives null.
			String dataBaseMMAAAA = StringUtils.trimToEmpty(value).replaceAll("\\D", "");
			if(StringUtils.isBlank(dataBaseMMAAAA)){
				return null;
			}
	
			// Continuing the example, month "03" and year "2024" join as "202403", which becomes
			// Integer 202403. Non-numeric leftovers cannot occur because only digits remain.
			String mes = StringUtils.substring(dataBaseMMAAAA, 0, TAMANHO_MES);
			String ano = StringUtils.substring(dataBaseMMAAAA, TAMANHO_MES, TAMANHO_ANO + TAMANHO_MES);
			
			return Integer.valueOf(ano + mes);
		}
		
	}

	public DataBaseIndicioConverter() {
		super(MASCARA, new AnoMesConverter());
	}
	
}
