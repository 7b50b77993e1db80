/*
 * Maps the attributes of a financial-instruments accounting element onto a new
 * ContInstrumentosFinanceiros. Each of the four attributes is copied only when present, so a
 * missing one leaves its field at the entity's default rather than overwriting it with null.
 */
package br.gov.eldara.scr2.parsing.parsexml.entidades.doc3042;

import br.gov.eldara.scr2.negocio.entidade.ContInstrumentosFinanceiros;
import br.gov.eldara.scr2.negocio.entidade.DreDocResultante;
import br.gov.eldara.scr2.util.UtilNumero;

import org.hibernate.tool.hbm2x.StringUtils;
import org.xml.sax.Attributes;

public final class FabricaContInstrumentosFinanceiros3040 {
    /** Constante relativa ao tamanho da ordem do Sicor. */
    private static final int TAMANHO_ORDEM_SICOR = 4;

    private FabricaContInstrumentosFinanceiros3040() {
        // Classe com somente métodos estáticos
        super();
    }

    public static ContInstrumentosFinanceiros criarInformacaoContInstrumentosFinanceiros(
            final DreDocResultante docResultante, final Attributes atributos) {

        return criarInformacaoContInstrumentosFinanceirosComAtributos(atributos);
    }

    private static ContInstrumentosFinanceiros criarInformacaoContInstrumentosFinanceirosComAtributos(
            final Attributes atributos) {
        final ContInstrumentosFinanceiros result = new ContInstrumentosFinanceiros();

        // With null attributes an empty entity is returned instead of an exception.
        if (atributos != null) {

            if (atributos.getValue("CtgCont") != null) {
                // The accounting category is trimmed with the Hibernate tools StringUtils before
                // it is stored.
                result.setCategoriaContabil(StringUtils.trim(atributos.getValue("CtgCont")));
            }

            if (atributos.getValue("QtdInst") != null) {
                // Integer.parseInt throws NumberFormatException on a present but non-numeric
                // QtdInst, such as "abc" or "3 ", because parseInt does not trim surrounding
                // spaces.
                result.setQuantidadeInstrumento(Integer.parseInt(atributos.getValue("QtdInst")));
            }

            if (atributos.getValue("CstAmort") != null) {
                result.setVlrCustoAmortizacao(new UtilNumero().getBigDecimal(atributos.getValue("CstAmort")));
            }

            if (atributos.getValue("VlrMercado") != null) {
                result.setVlrMercado(new UtilNumero().getBigDecimal(atributos.getValue("VlrMercado")));
            }

        }

        return result;
    }
}
