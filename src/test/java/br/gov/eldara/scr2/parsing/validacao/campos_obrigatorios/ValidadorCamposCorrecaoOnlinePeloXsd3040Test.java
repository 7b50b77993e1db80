/*
 * Tests ValidadorCamposCorrecaoOnlinePeloXsd3040, built for data-base 202403 and keyed by an
 * entity alias and an attribute name. For each field it answers whether the field is mandatory,
 * whether the field or element exists, and which Wicket validator and regular expression apply. It
 * also filters the values offered in combo boxes. With false as the second constructor argument, a
 * field the first test expects to be mandatory is no longer mandatory.
 */
package br.gov.eldara.scr2.parsing.validacao.campos_obrigatorios;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.gov.eldara.scr2.negocio.enums.ClassificacaoRisco;
import br.gov.eldara.scr2.negocio.enums.TipoCliente;
import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import org.apache.wicket.validation.IValidator;
import org.apache.wicket.validation.Validatable;
import org.joda.time.LocalDate;
import org.junit.jupiter.api.Test;

/** Campos da correção online lidos dos tipos nomeados de scr3040.201101.xsd. */
class ValidadorCamposCorrecaoOnlinePeloXsd3040Test {

    /**
     * Runs a validator of unknown type parameter on a value. The raw cast is needed because
     * getValidador returns IValidator<?>, and isValid is true only when the validator recorded no
     * error.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    private static <T> boolean valido(final IValidator<?> validador, final T valor) {
        Validatable<T> validatable = new Validatable<T>(valor);
        ((IValidator) validador).validate(validatable);
        return validatable.isValid();
    }

    @Test
    void obrigatoriedadeEValidadoresPorAtributoDaEntidade() {
        ValidadorCamposCorrecaoOnlinePeloXsd3040 campos = new ValidadorCamposCorrecaoOnlinePeloXsd3040(
                new CodigoDataBase(202403), true);

        assertTrue(campos.isObrigatorio("ecl", "codigoCliente"));
        assertFalse(campos.isObrigatorio("ecl", "nomeCli"));
        assertTrue(campos.isObrigatorio("sic", "ordem"));
        assertTrue(campos.isCampoExistente("eop", "copContInstrumentosFinanceirosRes4966.txJurosEfetiva"));
        assertTrue(campos.isElementoExistente("agr"));
        assertFalse(campos.isCampoExistente("eop", "naoExiste"));

        IValidator<?> contrato = campos.getValidador("eop", "codigoContrato");
        assertTrue(valido(contrato, "C1"));
        // C1 passes and 41 characters fail, so the contract code limit lies between 2 and 40
        // characters.
        assertFalse(valido(contrato, "C".repeat(41)));
        IValidator<?> taxa = campos.getValidador("eop", "taxaEfetiva");
        assertTrue(valido(taxa, new BigDecimal("100.5")));
        // 100.5 passes, while 100000000000, with 12 integer digits, exceeds the decimal size
        // allowed for taxaEfetiva.
        assertFalse(valido(taxa, new BigDecimal("100000000000")));

        // Every TipoCliente value is kept, in its original order.
        List<TipoCliente> tipos = campos.filtrarListaValoresCombo(Arrays.asList(TipoCliente.values()), "ecl", "tipoCliente");
        assertEquals(Arrays.asList(TipoCliente.values()), tipos);
        assertEquals(List.of(ClassificacaoRisco.values()).size(),
                campos.filtrarListaValoresCombo(Arrays.asList(ClassificacaoRisco.values()), "eop", "classificacao").size());
        // The matcher must match the whole string: 6 is accepted and 7 is not.
        assertTrue(campos.getExpressaoRegular("agr", "tipoCliente").matcher("6").matches());
        assertFalse(campos.getExpressaoRegular("agr", "tipoCliente").matcher("7").matches());

        // The same field is no longer mandatory when the second argument is false.
        assertFalse(new ValidadorCamposCorrecaoOnlinePeloXsd3040(new CodigoDataBase(202403), false)
                .isObrigatorio("ecl", "codigoCliente"));
    }

    @Test
    void perdaEstagioEDataTemValidadorProprio() {
        ValidadorCamposCorrecaoOnlinePeloXsd3040 campos = new ValidadorCamposCorrecaoOnlinePeloXsd3040(
                new CodigoDataBase(202403), true);

        // 1500.25 fits the pif value validator, but 1E+19 has too many integer digits.
        assertTrue(valido(campos.getValidador("pif", "valor"), new BigDecimal("1500.25")));
        assertFalse(valido(campos.getValidador("pif", "valor"), new BigDecimal("1E+19")));
        // Each entity has its own pattern for the same attribute name. pif accepts 2 and rejects
        // 101, while eif does the opposite.
        assertTrue(campos.getExpressaoRegular("pif", "motivo").matcher("2").matches());
        assertFalse(campos.getExpressaoRegular("pif", "motivo").matcher("101").matches());
        assertTrue(campos.getExpressaoRegular("eif", "motivo").matcher("101").matches());
        assertFalse(campos.getExpressaoRegular("eif", "motivo").matcher("2").matches());
        assertTrue(campos.isObrigatorio("eif", "dataAlocacao"));
        // Only the year-month form with a hyphen is accepted, not the month/year form.
        assertTrue(valido(campos.getValidador("eif", "dataAlocacao"), "2024-03"));
        assertFalse(valido(campos.getValidador("eif", "dataAlocacao"), "03/2024"));
        assertFalse(campos.isCampoExistente("gar", "motivo"));

        IValidator<?> vencimento = campos.getValidador("eop", "dataVencimento");
        assertTrue(valido(vencimento, new LocalDate(2030, 1, 10)));
        // A date in 2030 passes, but a year with five digits fails.
        assertFalse(valido(vencimento, new LocalDate(10000, 1, 2)));
    }
}
