/*
 * Decorates another Wicket converter with zero left-padding to a fixed width: input text is padded
 * before the wrapped converter parses it, and the wrapped converter's output is padded before
 * display.
 */
package br.gov.eldara.scr2.negocio.entidade.lps;

import java.util.Locale;

import org.apache.wicket.util.convert.IConverter;

public class ZeroLeftPadConverter implements IConverter
{
	private int tamanho;
	private IConverter wrapped;

	public ZeroLeftPadConverter(Integer tamanho, IConverter wrapped)
	{
		this.wrapped = wrapped;
		this.tamanho = tamanho;
	}

	@Override
	public Object convertToObject(String value, Locale locale)
	{
		if (value == null || "".equals(value))
		{
			return null;
		}
		else
		{
			return wrapped.convertToObject(addZeroLeftPad(value), locale);
		}
	}

	@Override
	public String convertToString(Object value, Locale locale)
	{
		return addZeroLeftPad(wrapped.convertToString(value, locale));
	}

	private String addZeroLeftPad(String str)
	{
		StringBuilder builder = new StringBuilder(tamanho);
		// Adds no zeros when the string already reaches the width; with width 5, "42" becomes
		// "00042".
		for (int i = 0; i < tamanho - str.length(); i++)
			builder.append("0");
		builder.append(str);
		return builder.toString();
	}
}
