package br.gov.eldara.scr2.negocio.entidade.indicio.converter;

import java.util.Locale;

import org.apache.commons.lang.StringUtils;
import org.apache.wicket.util.convert.converters.AbstractConverter;
import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Converts between text in the form day/month/year hours:minutes (24-hour clock) and a
 * LocalDateTime, with blank text and null as the empty value.
 */
public class DateTimeConverter extends AbstractConverter {
	private static final long serialVersionUID = 1L;
	private DateTimeFormatter fmt = DateTimeFormat.forPattern("dd/MM/yyyy HH:mm");

	@Override
	protected Class<?> getTargetType() {
		return LocalDateTime.class;
	}

	@Override
	public Object convertToObject(String value, Locale locale) {
		if (StringUtils.isBlank(value)) {
			return null;
		} else {
			// Text that does not match the pattern makes Joda throw IllegalArgumentException; it
			// becomes a ConversionException, which the form shows as a validation message.
			try {
				return fmt.parseDateTime(value).toLocalDateTime();
			} catch (IllegalArgumentException e) {
				throw newConversionException(e.getMessage(), value, locale);
			}
		}
	}

	@Override
	public String convertToString(Object value, Locale locale) {
		if (value == null) {
			return "";
		} else {
			// The value must be a LocalDateTime; any other type fails the cast.
			return fmt.print((LocalDateTime) value);
		}
	}
}
