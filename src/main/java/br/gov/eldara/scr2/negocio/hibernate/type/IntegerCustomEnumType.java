/*
 * Hibernate user type for enums that map to an INTEGER column through their getCodigo value.
 * setParameterValues must run first, because it alone sets the enum class that returnedClass and
 * the lookup depend on. Reading takes the int, then obterEnum scans the constants for an equal
 * code; writing stores the constant's code. CharacterCustomEnumType reuses obterEnum with String
 * codes.
 */
package br.gov.eldara.scr2.negocio.hibernate.type;

import br.gov.eldara.scr2.negocio.enums.IEnumerationDominios;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Properties;

import org.hibernate.usertype.ParameterizedType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Enum {@link br.gov.eldara.scr2.negocio.enums.IEnumerationDominiosInteger} gravado numa coluna
 * inteira pelo seu código. Parâmetro {@code enumClass}: a classe do enum.
 */
public class IntegerCustomEnumType extends TipoImutavel implements ParameterizedType {

    private static final Logger LOG = LoggerFactory.getLogger(IntegerCustomEnumType.class);

    public static final String ENUM_CLASS = "enumClass";

    /**
     * Null until setParameterValues runs; any read before that fails.
     */
    private Class<?> enumClass;

    public void setParameterValues(final Properties parametros) {
        this.enumClass = carregarClasse(parametros.getProperty(ENUM_CLASS));
    }

    public int[] sqlTypes() {
        return new int[] { Types.INTEGER };
    }

    public Class<?> returnedClass() {
        return enumClass;
    }

    public Object nullSafeGet(final ResultSet rs, final String[] nomes, final Object dono) throws SQLException {
        // wasNull is needed because getInt returns 0 for SQL NULL, and 0 is a real code (e.g.
        // Bilhetado.NAO).
        final int codigo = rs.getInt(nomes[0]);
        return rs.wasNull() ? null : obterEnum(Integer.valueOf(codigo));
    }

    public void nullSafeSet(final PreparedStatement st, final Object valor, final int indice) throws SQLException {
        if (valor == null) {
            st.setNull(indice, Types.INTEGER);
        } else {
            // The cast assumes an Integer code; an enum with a String code throws
            // ClassCastException here.
            st.setInt(indice, (Integer) ((IEnumerationDominios<?>) valor).getCodigo());
        }
    }

    /**
     * Constante do enum cujo código é o lido; um código sem constante dá null (e um aviso no log).
     */
    protected Object obterEnum(final Object codigo) {
        for (Object constante : enumClass.getEnumConstants()) {
            // Uses equals on boxed values, so Integer 1 matches SIM(1), while an Integer never
            // matches a String code.
            if (codigo.equals(((IEnumerationDominios<?>) constante).getCodigo())) {
                return constante;
            }
        }
        // E.g. code 7 read for Bilhetado (codes 0 and 1) logs a warning and yields null, which the
        // entity sees the same as an empty column.
        LOG.warn(String.format("Enum '%s' não cadastrado em %s.", codigo, enumClass.getSimpleName()));
        return null;
    }
}
