/*
 * Looks up one DreDocResultante for an institution and data-base through AbstractDAO.primeiro,
 * which limits the Criteria to one row, so the descending pk order returns the newest match.
 */
package br.gov.eldara.scr2.negocio.dao;

import br.gov.eldara.scr2.negocio.entidade.DreDocResultante;
import br.gov.eldara.scr2.negocio.entidade.IfnInstFinanc;
import br.gov.eldara.scr2.negocio.enums.EstadoDRE;
import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;

import java.util.List;

import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

/**
 * Acesso aos documentos resultantes (DRE).
 */
public class DreDocResultanteDAO extends AbstractDAO<DreDocResultante> {

    /**
     * Binds the DAO to DreDocResultante, so the inherited listar and primeiro query that entity.
     */
    public DreDocResultanteDAO() {
        super(DreDocResultante.class);
    }

    /**
     * Documento da instituição na data-base, num dos estados informados (null: qualquer
     * estado); o mais recente, ou null.
     */
    public DreDocResultante consultarDocumento(final IfnInstFinanc instituicao, final CodigoDataBase dataBase,
            final List<EstadoDRE> estados) {
        return primeiro(criteria -> {
            criteria.add(Restrictions.eq("ifnInstFinanc", instituicao))
                    .add(Restrictions.eq("codigoDatabase", dataBase))
                    .addOrder(Order.desc("pk"));
            // A null list adds no state restriction, so documents in any state qualify.
            if (estados != null) {
                criteria.add(Restrictions.in("dreCdSta", estados));
            }
        });
    }
}
