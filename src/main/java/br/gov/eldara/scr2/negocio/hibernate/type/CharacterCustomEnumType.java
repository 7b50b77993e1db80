package br.gov.eldara.scr2.negocio.hibernate.type;

import br.gov.eldara.scr2.negocio.enums.IEnumerationDominios;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import org.apache.commons.lang.StringUtils;

/**
 * Enum {@link br.gov.eldara.scr2.negocio.enums.IEnumerationDominiosCharacter} gravado numa
 * coluna de texto pelo seu código (lido sem os brancos das colunas CHAR). Parâmetro
 * {@code enumClass}: a classe do enum.
 */
public class CharacterCustomEnumType extends IntegerCustomEnumType {

    @Override
    public int[] sqlTypes() {
        return new int[] { Types.VARCHAR };
    }

    @Override
    public Object nullSafeGet(final ResultSet rs, final String[] nomes, final Object dono) throws SQLException {
        final String codigo = StringUtils.trimToNull(rs.getString(nomes[0]));
        return codigo == null ? null : obterEnum(codigo);
    }

    @Override
    public void nullSafeSet(final PreparedStatement st, final Object valor, final int indice) throws SQLException {
        if (valor == null) {
            st.setNull(indice, Types.VARCHAR);
        } else {
            st.setString(indice, (String) ((IEnumerationDominios<?>) valor).getCodigo());
        }
    }
}
