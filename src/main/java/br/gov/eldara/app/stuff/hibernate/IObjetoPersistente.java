/*
 * Lets persistent objects read and assign a serializable primary key of type PK.
 */
package br.gov.eldara.app.stuff.hibernate;

import java.io.Serializable;

public interface IObjetoPersistente<PK extends Serializable> {
	PK getPk();
	void setPk(final PK pk);
}
