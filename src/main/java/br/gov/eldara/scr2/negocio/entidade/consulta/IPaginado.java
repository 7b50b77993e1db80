/*
 * Generic read contract over entity T with key PK and filter C: key lookups, a projection query, a
 * filtered list and its count.
 */
package br.gov.eldara.scr2.negocio.entidade.consulta;

import java.io.Serializable;
import java.util.List;

public interface IPaginado<T, PK extends Serializable, C extends Consulta<T>> {

	public abstract T buscar(PK pk);

	public abstract <P> P buscarProjecao(C consulta, Class<P> projecao, List<String> campo, List<String> ordem);

	public abstract T obter(PK id);
	
	public List<T> consultar(C consulta);

	public Long total(C listar);

}
