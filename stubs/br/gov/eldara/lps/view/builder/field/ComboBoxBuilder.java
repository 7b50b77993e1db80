/*
 * Substituto (stubs/) do motor de páginas do framework de metadados do fabricante (lps.view):
 * lista de escolha para enumerações, Boolean (@BooleanText) e associações a uma entidade (todas
 * as linhas dela); só para leitura, o texto do valor.
 */
package br.gov.eldara.lps.view.builder.field;

import br.gov.eldara.lps.core.metamodel.Field;
import br.gov.eldara.lps.core.metamodel.MetainfoRepository;
import br.gov.eldara.lps.persistence.LPSDAO;
import br.gov.eldara.lps.view.WicketUtil;
import br.gov.eldara.lps.view.builder.BuilderContext;
import br.gov.eldara.lps.view.component.DynamicDropDownChoice;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.apache.wicket.markup.html.form.ChoiceRenderer;
import org.hibernate.Criteria;
import org.hibernate.criterion.Order;

public class ComboBoxBuilder extends FieldBuilderBase {

    private static final long serialVersionUID = 1L;

    /** Limite de linhas de uma entidade oferecidas numa lista. */
    private static final int MAXIMO_OPCOES = 1000;

    /** Tipo das opções (posto por getAssociationList). */
    protected Class<?> assocType;

    /** Campo em montagem, para o texto das opções. */
    private Field field;

    @Override
    public void build(BuilderContext ct) {
        field = ct.getField();
        super.build(ct);
    }

    @Override
    protected void buildDisplayable(BuilderContext ct) {
        field = ct.getField();
        super.buildDisplayable(ct);
    }

    @Override
    protected void buildEditable(BuilderContext ct) {
        field = ct.getField();
        DynamicDropDownChoice choice = new DynamicDropDownChoice(ct, getAssociationList(ct));
        choice.setChoiceRenderer(createChoiceRenderer());
    }

    /** Opções: constantes da enumeração, verdadeiro/falso, ou as linhas da entidade. */
    protected List<?> getAssociationList(BuilderContext ct) {
        assocType = getAssociationType(ct);
        return opcoes(assocType);
    }

    /** Tipo das opções: o do campo (o dos elementos, numa coleção). */
    protected Class<?> getAssociationType(BuilderContext ct) {
        Field campo = ct.getField();
        if (Collection.class.isAssignableFrom(campo.getType()) && campo.getElementType() != null) {
            return campo.getElementType();
        }
        return campo.getType() == boolean.class ? Boolean.class : campo.getType();
    }

    /** Textos de verdadeiro e falso (@BooleanText, ou Sim/Não). */
    protected String[] getBooleanText(BuilderContext ct) {
        String[] textos = ct.getField().getBooleanText();
        return textos != null ? textos : new String[] { "Sim", "Não" };
    }

    /** Mostra cada opção pelo texto das telas; id = chave, nome da constante ou texto. */
    protected ChoiceRenderer<Object> createChoiceRenderer() {
        final Field campo = field;
        return new ChoiceRenderer<Object>() {
            private static final long serialVersionUID = 1L;

            @Override
            public Object getDisplayValue(Object object) {
                return WicketUtil.getText(campo, object);
            }

            @Override
            public String getIdValue(Object object, int index) {
                return WicketUtil.getIdValue(object);
            }
        };
    }

    static List<?> opcoes(Class<?> tipo) {
        if (tipo.isEnum()) {
            return Arrays.asList(tipo.getEnumConstants());
        }
        if (tipo == Boolean.class) {
            return Arrays.asList(Boolean.TRUE, Boolean.FALSE);
        }
        if (WicketUtil.isEntity(tipo)) {
            Criteria consulta = LPSDAO.get().getSession().createCriteria(tipo).setMaxResults(MAXIMO_OPCOES);
            String rotulo = MetainfoRepository.getDescription(tipo).getLabelProperty();
            if (rotulo != null) {
                consulta.addOrder(Order.asc(rotulo));
            }
            return consulta.list();
        }
        return new ArrayList<Object>();
    }
}
