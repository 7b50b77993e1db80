/*
 * Gives access to DtbDatabase entities through the inherited AbstractDAO lookups only, such as
 * findById.
 */
package br.gov.eldara.scr2.negocio.dao;

import br.gov.eldara.scr2.negocio.entidade.DtbDatabase;

/**
 * Acesso às data-bases (DTB).
 */
public class DtbDatabaseDAO extends AbstractDAO<DtbDatabase> {

    public DtbDatabaseDAO() {
        super(DtbDatabase.class);
    }
}
