/*
 * Finds the newest recorded client matching institution, client code, client type and data-base,
 * and loads its operations while the Hibernate session is still open.
 */
package br.gov.eldara.scr2.negocio.dao;

import br.gov.eldara.scr2.negocio.entidade.EclEvolucaoCliente;
import br.gov.eldara.scr2.negocio.enums.TipoCliente;
import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;

import org.hibernate.Hibernate;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

/**
 * Acesso aos clientes (ECL) gravados.
 */
public class EclEvolucaoClienteDAO extends AbstractDAO<EclEvolucaoCliente> {

    public EclEvolucaoClienteDAO() {
        super(EclEvolucaoCliente.class);
    }

    /**
     * Cliente gravado da instituição na data-base, com suas operações já carregadas (o
     * carregamento do 3042 as percorre depois); null se não houver.
     */
    public EclEvolucaoCliente consultarCliente(final Integer cnpjIf, final String codigoCliente,
            final TipoCliente tipoCliente, final CodigoDataBase dataBase) {
        return executar(session -> {
            // Ordering by pk.id descending with setMaxResults(1) makes uniqueResult return the
            // newest row rather than fail when several rows match.
            EclEvolucaoCliente cliente = (EclEvolucaoCliente) session.createCriteria(EclEvolucaoCliente.class)
                    .add(Restrictions.eq("cnpjIf", cnpjIf))
                    .add(Restrictions.eq("codigoCliente", codigoCliente))
                    .add(Restrictions.eq("tipoCliente", tipoCliente))
                    .add(Restrictions.eq("pk.codigoDatabase", dataBase))
                    .addOrder(Order.desc("pk.id"))
                    .setMaxResults(1)
                    .uniqueResult();
            // When nothing matches, the method returns null without touching the collection.
            if (cliente != null) {
                // This must happen here: outside a transaction the session closes when executar
                // returns, so a lazy collection left untouched could not be loaded later.
                Hibernate.initialize(cliente.getEvolucaoOperacoes());
            }
            return cliente;
        });
    }
}
