package br.gov.eldara.scr2.negocio.hibernate.type;

import java.io.Serializable;

import org.hibernate.HibernateException;
import org.hibernate.usertype.UserType;

/**
 * Base dos tipos do Hibernate deste pacote: os valores mapeados (enums, {@code CodigoDataBase},
 * {@code Boolean}) são imutáveis, então cópia, cache e merge devolvem o próprio valor.
 */
public abstract class TipoImutavel implements UserType {

    public boolean isMutable() {
        return false;
    }

    public Object deepCopy(final Object valor) {
        return valor;
    }

    public boolean equals(final Object x, final Object y) {
        return x == y || (x != null && x.equals(y));
    }

    public int hashCode(final Object valor) {
        return valor.hashCode();
    }

    public Serializable disassemble(final Object valor) {
        return (Serializable) valor;
    }

    public Object assemble(final Serializable cache, final Object dono) {
        return cache;
    }

    public Object replace(final Object original, final Object destino, final Object dono) {
        return original;
    }

    /**
     * Carrega a classe indicada pelo parâmetro {@code enumClass} do mapeamento.
     */
    protected static Class<?> carregarClasse(final String nomeClasse) {
        try {
            return Class.forName(nomeClasse);
        } catch (ClassNotFoundException e) {
            throw new HibernateException("Classe de enum não encontrada: " + nomeClasse, e);
        }
    }
}
