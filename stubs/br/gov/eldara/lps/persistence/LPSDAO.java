/*
 * Substituto (stubs/) do acesso a dados do framework de metadados do fabricante (lps), escrito a
 * partir dos usos no código: a sessão Hibernate corrente da SessionFactory do bean Spring
 * "sessionFactory" (ContextoUtil), que quem hospeda a aplicação abre e fecha a cada requisição.
 */
package br.gov.eldara.lps.persistence;

import br.gov.eldara.scr2.util.ContextoUtil;

import java.io.Serializable;

import org.hibernate.LockOptions;
import org.hibernate.Session;
import org.hibernate.SessionFactory;

public final class LPSDAO {

    private static final LPSDAO INSTANCE = new LPSDAO();

    private LPSDAO() {
    }

    public static LPSDAO get() {
        return INSTANCE;
    }

    public Session getSession() {
        SessionFactory fabrica = ContextoUtil.getBean("sessionFactory", SessionFactory.class);
        return fabrica.getCurrentSession();
    }

    /** Liga à sessão corrente uma entidade que veio de outra (sem reler nem travar a linha). */
    public void attach(Object entidade) {
        Session sessao = getSession();
        if (!sessao.contains(entidade)) {
            sessao.buildLockRequest(LockOptions.NONE).lock(entidade);
        }
    }

    /** A entidade da classe com a chave, ou null. */
    public Object get(Class<?> classe, Serializable id) {
        return getSession().get(classe, id);
    }
}
