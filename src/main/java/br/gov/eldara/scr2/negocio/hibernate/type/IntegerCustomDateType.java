/*
 * Hibernate user type that reads and writes a CodigoDataBase as one INTEGER column holding its
 * code, with SQL NULL mapped to a null reference both ways.
 */
package br.gov.eldara.scr2.negocio.hibernate.type;

import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

/**
 * {@link CodigoDataBase} gravado como inteiro aaaaMM (ex.: 202403).
 */
public class IntegerCustomDateType extends TipoImutavel {

    public int[] sqlTypes() {
        return new int[] { Types.INTEGER };
    }

    public Class<?> returnedClass() {
        return CodigoDataBase.class;
    }

    public Object nullSafeGet(final ResultSet rs, final String[] nomes, final Object dono) throws SQLException {
        // getInt gives 0 for SQL NULL, so only wasNull tells a missing value apart from a stored
        // 0.
        final int codigo = rs.getInt(nomes[0]);
        return rs.wasNull() ? null : new CodigoDataBase(Integer.valueOf(codigo));
    }

    public void nullSafeSet(final PreparedStatement st, final Object valor, final int indice) throws SQLException {
        if (valor == null) {
            st.setNull(indice, Types.INTEGER);
        } else {
            // Writes the code as it stands, e.g. 202403 for March 2024.
            st.setInt(indice, ((CodigoDataBase) valor).getCodigo());
        }
    }
}
