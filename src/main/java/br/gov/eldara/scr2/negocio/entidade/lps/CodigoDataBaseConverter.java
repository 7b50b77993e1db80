/*
 * Converts between text and CodigoDataBase for Wicket fields. Parsing builds the code from the raw
 * string, and formatting renders it through DateUtil.formatarDataBase.
 */
package br.gov.eldara.scr2.negocio.entidade.lps;

import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;
import br.gov.eldara.scr2.util.DateUtil;

import java.util.Locale;

import org.apache.wicket.util.convert.IConverter;

public class CodigoDataBaseConverter implements IConverter {

	public Object convertToObject(String value, Locale locale) {
		CodigoDataBase retorno = null; 
		// Null and empty input both give a null model object.
		if (value == null || "".equals(value)) {
			return retorno;
		}
		try {
			retorno = new CodigoDataBase(value);
		} catch(Exception e) {
			// Text the CodigoDataBase constructor rejects comes back as the same String, so
			// callers can receive a String instead of a CodigoDataBase.
			return value; //Devolve o proprio valor.
		}
		
		return retorno;
	}

	public String convertToString(Object value, Locale locale) {
		CodigoDataBase dataBase = (CodigoDataBase)value;
		// Expects a non-null CodigoDataBase, because getCodigo is called with no null check.
		return DateUtil.formatarDataBase(dataBase.getCodigo()); 
	}

}
