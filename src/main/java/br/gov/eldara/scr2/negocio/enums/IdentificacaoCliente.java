/*
 * Enumerates client identification codes 0 to 11, each with a fixed description, and resolves a
 * numeric code back to its constant. The constructor stores code and description. Once the
 * constants exist, the static block copies every value into a code-keyed map, which get reads. For
 * any code not in that map, get logs a warning and returns null, so callers must handle null.
 */
package br.gov.eldara.scr2.negocio.enums;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Identificacao Cliente
 */
public enum IdentificacaoCliente implements IEnumerationDominiosInteger {

    ID_0(0, "Não tem"),
    ID_1(1, "Cliente Principal"),
    ID_2(2, "Cessionário"),
    ID_3(3, "Cedente"),
    ID_4(4, "Garantidor fidejussório"),
    ID_5(5, "Interveniente/Cedente"),
    ID_6(6, "Tomador Final/Sacado"),
    ID_7(7, "Retenção de risco"),
    ID_8(8, "Instituição Financeira informante do documento <Doc3040 CNPJ=\"\">"),
    ID_9(9, "Ente Consignante"),
    ID_10(10, "Correspondente Bancário"),
    ID_11(11, "Credor");

    public final static String CLASS_NAME = "br.gov.eldara.scr2.negocio.enums.IdentificacaoCliente";

    private Integer            codigo;
    private String             descricao;

    /**
     * One-element sets; IDENT_1 holds only ID_1, so a membership test against it matches exactly
     * one constant.
     */
    public final static Set<IdentificacaoCliente> IDENT_1 =
                                                              new HashSet<IdentificacaoCliente>(
                                                                  Arrays.asList(ID_1));

    public final static Set<IdentificacaoCliente> IDENT_3 =
                                                              new HashSet<IdentificacaoCliente>(
                                                                  Arrays.asList(ID_3));

    public final static Set<IdentificacaoCliente> IDENT_5 =
                                                              new HashSet<IdentificacaoCliente>(
                                                                  Arrays.asList(ID_5));

    public final static Set<IdentificacaoCliente> IDENT_8 =
                                                              new HashSet<IdentificacaoCliente>(
                                                                  Arrays.asList(ID_8));

    private final static Logger                  LOG         =
                                                                 LoggerFactory
                                                                     .getLogger(IdentificacaoCliente.class);

    /**
     * Initialized in its declaration, before the static block below, because static fields run in
     * textual order after the enum constants; the loop therefore finds the map already created.
     */
    private static Map<Integer, IdentificacaoCliente> mapaEnums   =
                                                                      new HashMap<Integer, IdentificacaoCliente>();

    static {

        for (final IdentificacaoCliente identificacaoCliente : IdentificacaoCliente.values()) {

            // Keys are the Integer codes, all distinct here, so each constant gets its own entry;
            // a repeated code would let the later constant replace the earlier one.
            mapaEnums.put(identificacaoCliente.getCodigo(), identificacaoCliente);
        }
    }

    IdentificacaoCliente(final Integer codigo, final String descricao) {
        this.codigo = codigo;
        this.descricao = descricao;
    }

    @Override
    public String toString() {
        // Yields the numeric code as text, not the name or description; ID_6 prints as "6".
        return this.codigo.toString();
    }

    @Override
    public Integer getCodigo() {
        return this.codigo;
    }

    @Override
    public String getDescricao() {
        return this.descricao;
    }

    public static IdentificacaoCliente get(final Integer chave) {
        final IdentificacaoCliente tipo = mapaEnums.get(chave);

        // An unknown code such as 12, or a null key, finds no entry; the miss is logged and null
        // is returned rather than an exception thrown.
        if (tipo == null) {
            LOG.warn(String.format("Tipo identificação cliente '%s' não cadastrado.", chave));
        }

        return tipo;
    }
}
