package br.gov.eldara.scr2.negocio.dao;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import org.hibernate.Criteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;
import org.springframework.orm.hibernate3.HibernateCallback;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

/**
 * Base dos DAOs: a sessão vem do bean {@code sessionFactory} (propriedade de cada DAO nos
 * contextos Spring). Fora de transação, cada consulta abre e fecha sua própria sessão; o que o
 * chamador percorre depois (coleções lazy) é carregado dentro da consulta.
 *
 * @param <T> entidade do DAO.
 */
public abstract class AbstractDAO<T> extends HibernateDaoSupport {

    private final Class<T> classe;

    protected AbstractDAO(final Class<T> classe) {
        this.classe = classe;
    }

    public T findById(final Serializable id) {
        return getHibernateTemplate().get(classe, id);
    }

    public void saveOrUpdate(final T entidade) {
        getHibernateTemplate().saveOrUpdate(entidade);
    }

    /**
     * Executa a consulta numa sessão do Hibernate.
     */
    protected <R> R executar(final HibernateCallback<R> consulta) {
        return getHibernateTemplate().execute(consulta);
    }

    /**
     * Lista a entidade do DAO com as restrições que {@code filtro} põe no Criteria.
     */
    @SuppressWarnings("unchecked")
    protected List<T> listar(final Consumer<Criteria> filtro) {
        return executar(session -> {
            Criteria criteria = session.createCriteria(classe);
            filtro.accept(criteria);
            return criteria.list();
        });
    }

    /**
     * Primeiro resultado do Criteria, ou null.
     */
    protected T primeiro(final Consumer<Criteria> filtro) {
        List<T> lista = listar(filtro.andThen(criteria -> criteria.setMaxResults(1)));
        return lista.isEmpty() ? null : lista.get(0);
    }

    /**
     * Filhos gravados de uma operação (garantias, informações adicionais, perdas, estágios), pela
     * associação {@code eopEvolucaoOperacao}; sem operação, lista vazia.
     */
    protected List<T> listarDaOperacao(final Object operacao) {
        if (operacao == null) {
            return Collections.emptyList();
        }
        return listar(criteria -> criteria.add(Restrictions.eq("eopEvolucaoOperacao", operacao))
                .addOrder(Order.asc("pk")));
    }
}
