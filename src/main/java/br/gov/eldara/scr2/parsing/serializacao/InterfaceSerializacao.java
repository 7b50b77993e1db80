/*
 * Single-method contract for serializing one object of the parameter type.
 */
package br.gov.eldara.scr2.parsing.serializacao;

public interface InterfaceSerializacao <TipoSerializado> {

	void serializar(final TipoSerializado objetoSerializacao);
}
