/*
 * Maps a nullable Boolean to a one-character CHAR column as "S" or "N", and inherits the
 * immutable-value copy, cache and merge behaviour from TipoImutavel.
 */
package br.gov.eldara.scr2.negocio.hibernate.type;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

/**
 * {@link Boolean} gravado num caractere: 'S' para verdadeiro, 'N' para falso.
 */
public class SimNaoType extends TipoImutavel {

    private static final String SIM = "S";

    private static final String NAO = "N";

    public int[] sqlTypes() {
        return new int[] { Types.CHAR };
    }

    public Class<?> returnedClass() {
        return Boolean.class;
    }

    public Object nullSafeGet(final ResultSet rs, final String[] nomes, final Object dono) throws SQLException {
        final String valor = rs.getString(nomes[0]);
        // On read, anything other than "S" after trimming, case ignored, becomes false: " s "
        // gives true, "X" gives false, and SQL NULL stays null.
        return valor == null ? null : Boolean.valueOf(SIM.equalsIgnoreCase(valor.trim()));
    }

    public void nullSafeSet(final PreparedStatement st, final Object valor, final int indice) throws SQLException {
        if (valor == null) {
            st.setNull(indice, Types.CHAR);
        } else {
            st.setString(indice, ((Boolean) valor) ? SIM : NAO);
        }
    }
}
