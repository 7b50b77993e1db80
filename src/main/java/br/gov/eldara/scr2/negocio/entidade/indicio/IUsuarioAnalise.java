/*
 * Contract for reading and writing who recorded an item and when, plus who validated it and when,
 * with Joda-Time LocalDateTime values.
 */
package br.gov.eldara.scr2.negocio.entidade.indicio;

import org.joda.time.LocalDateTime;

public interface IUsuarioAnalise {

	LocalDateTime getData();
	void setData(LocalDateTime dataIndicio);

	String getUsuario();
	void setUsuario(String usuario);
	
	LocalDateTime getDataValidacao();
	void setDataValidacao( LocalDateTime dataValidacao );
	
	String getUsuarioValidacao();
	void setUsuarioValidacao( String usuarioValidacao );

}
