/*
 * Converts client codes between text and value by handing each call to either the CPF or the CNPJ
 * converter. Parsing picks the CPF converter when the formatted input is as long as the CPF mask.
 * Formatting picks it when the raw code is as long as the CPF digit count. Every other length goes
 * to the CNPJ converter, and both delegates get Locale.getDefault() instead of the locale passed
 * in.
 */
package br.gov.eldara.scr2.negocio.entidade.lps;

import java.util.Locale;

import org.apache.wicket.util.convert.IConverter;

public class CodigoClienteConverter implements IConverter{
	private final CNPJClienteConverter cnpjClienteConverter = new CNPJClienteConverter();
	private final CPFClienteConverter cpClienteConverter = new CPFClienteConverter();
	
	public Object convertToObject(String codigoClienteFormatado, Locale locale) {
		if (codigoClienteFormatado == null) return null;
		// Only an exact length match selects CPF, so an empty or partly typed value falls through
		// to the CNPJ converter.
		if (codigoClienteFormatado.length() == CPFClienteConverter.MASCARA.length()) {
			return cpClienteConverter.convertToObject(codigoClienteFormatado, Locale.getDefault());	
		}
		return cnpjClienteConverter.convertToObject(codigoClienteFormatado, Locale.getDefault());
	}

	public String convertToString(Object value, Locale locale) {
		// The cast throws ClassCastException for a non-String value before the null check is
		// reached.
		String codigoCliente = (String)value;
		if (codigoCliente == null) return null;
		//Com 11 caracteres o codigo e tratado como CPF; caso contrario, como CNPJ.
		if (codigoCliente.length() == CPFClienteConverter.DIGITOS) {
			return cpClienteConverter.convertToString(codigoCliente, Locale.getDefault());
		}
		return cnpjClienteConverter.convertToString(codigoCliente, Locale.getDefault());
	}

}
