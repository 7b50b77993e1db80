package br.gov.eldara.scr2.negocio.entidade.consulta;

import java.io.Serializable;

/**
 * Base dos critérios de consulta de entidades do tipo T (ver IPaginado).
 */
public abstract class Consulta<T> implements Serializable {

	private static final long serialVersionUID = 1L;

}
