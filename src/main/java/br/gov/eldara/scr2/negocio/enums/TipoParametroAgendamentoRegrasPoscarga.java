/*
 * Lists the scopes a post-load rule schedule can take, each with an Integer code and a label. get
 * finds a constant by a linear scan over values(). lista returns the constants in a fixed display
 * order.
 */
package br.gov.eldara.scr2.negocio.enums;

import java.util.ArrayList;
import java.util.List;

public enum TipoParametroAgendamentoRegrasPoscarga implements IEnumerationDominiosInteger {
    TODAS(0, "Todas"),
    IF(1, "Instituições Financeiras"),
    SEGMENTO_PRUDENCIAL(2, "Segmento Prudencial");
    
    public static final String CLASS_NAME =
            "br.gov.eldara.scr2.negocio.enums.TipoParametroAgendamentoRegrasPoscarga";

    private Integer codigo;
    private String descricao;

    private TipoParametroAgendamentoRegrasPoscarga(Integer codigoStatus, String descricao) {
        codigo = codigoStatus;
        this.descricao = descricao;
    }
    
    @Override
    public Integer getCodigo() {
        return codigo;
    }

    @Override
    public String getDescricao() {
        return descricao;
    }
    
    /**
     * Yields the numeric code as text rather than the label, e.g. "2" for SEGMENTO_PRUDENCIAL.
     */
    @Override
    public String toString() {
        return codigo.toString();
    }
    
    /**
     * Builds a new list on each call in the order TODAS, SEGMENTO_PRUDENCIAL, IF, which differs
     * from declaration order.
     */
    public static List<TipoParametroAgendamentoRegrasPoscarga> lista() {
        List<TipoParametroAgendamentoRegrasPoscarga> lista =
                new ArrayList<TipoParametroAgendamentoRegrasPoscarga>();
        lista.add(TipoParametroAgendamentoRegrasPoscarga.TODAS);
        lista.add(TipoParametroAgendamentoRegrasPoscarga.SEGMENTO_PRUDENCIAL);
        lista.add(TipoParametroAgendamentoRegrasPoscarga.IF);
        return lista;
    }
    
    /**
     * The comparison is getCodigo().equals(codigo), so a null argument matches nothing. Null and
     * unknown codes such as 3 both return null.
     */
    public static TipoParametroAgendamentoRegrasPoscarga get(final Integer codigo) {
        for (TipoParametroAgendamentoRegrasPoscarga tipo : values()) {
            if (tipo.getCodigo().equals(codigo)) {
                return tipo;
            }
        }
        return null;
    }
}
