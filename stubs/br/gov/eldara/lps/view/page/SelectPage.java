/*
 * Substituto (stubs/) do motor de páginas do framework de metadados do fabricante (lps.view),
 * escrito a partir dos usos no código: seleção de um registro para a propriedade de uma entidade
 * (visões SELECT_FILTER e SELECT_RESULT). O registro escolhido vai para a propriedade da entidade
 * da página anterior — ou, com uma lista de agregação, é acrescentado a ela — e a página volta à
 * anterior.
 */
package br.gov.eldara.lps.view.page;

import br.gov.eldara.lps.core.OperationType;
import br.gov.eldara.lps.core.metamodel.EntityOperation;
import br.gov.eldara.lps.view.builder.table.TableBuilder;
import br.gov.eldara.lps.view.page.util.ButtonUtil;

import java.io.Serializable;
import java.util.List;

public class SelectPage extends SearchPage {

    private static final long serialVersionUID = 1L;

    private final String propertyName;
    private List<Serializable> associationList;

    public SelectPage(Class<?> entityClass, String propertyName) {
        super(entityClass);
        this.propertyName = propertyName;
        setSubmitQuery(true);
    }

    @Override
    protected String getFilterView() {
        return "SELECT_FILTER";
    }

    /** Propriedade da entidade da página anterior que recebe o registro. */
    public String getPropertyName() {
        return propertyName;
    }

    @Override
    public List<Serializable> getAssociationList() {
        return associationList;
    }

    public void setAssociationList(List<Serializable> associationList) {
        this.associationList = associationList;
    }

    @Override
    protected EntityOperation getPageOperation() {
        return getEntityDescription().getOperation(OperationType.SELECT);
    }

    @Override
    public String getPageDescription() {
        return "Seleção - " + getEntityDescription().getTitle();
    }

    @Override
    protected String getSubtitle() {
        return "";
    }

    @Override
    protected void buildButtons() {
        ButtonUtil.addBackButton(getFormContext());
    }

    @Override
    protected TableBuilder getTableBuilder() {
        return new TableBuilder(getFormContext()) {
            private static final long serialVersionUID = 1L;

            @Override
            protected String getTableView() {
                return "SELECT_RESULT";
            }
        };
    }
}
