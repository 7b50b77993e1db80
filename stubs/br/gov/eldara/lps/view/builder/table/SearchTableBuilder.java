/*
 * Substituto (stubs/) do motor de páginas do framework de metadados do fabricante (lps.view):
 * tabela do resultado de uma pesquisa, com os botões de detalhe, alteração e exclusão por linha
 * (estes dois só quando a tabela é editável).
 */
package br.gov.eldara.lps.view.builder.table;

import br.gov.eldara.lps.view.builder.BuilderContext;
import br.gov.eldara.lps.view.component.DynamicPanel;

import org.apache.wicket.extensions.markup.html.repeater.data.grid.ICellPopulator;
import org.apache.wicket.extensions.markup.html.repeater.data.table.AbstractColumn;
import org.apache.wicket.markup.repeater.Item;
import org.apache.wicket.model.IModel;
import org.apache.wicket.model.Model;

public class SearchTableBuilder extends TableBuilder {

    private static final long serialVersionUID = 1L;

    public SearchTableBuilder(BuilderContext builderContext) {
        super(builderContext);
    }

    @Override
    protected String getCaption() {
        return "Resultado da pesquisa";
    }

    @Override
    protected boolean isSortable() {
        return true;
    }

    /** Linhas podem ser alteradas e excluídas da tabela. */
    public boolean isEditable() {
        return true;
    }

    @Override
    protected AbstractColumn<?> getButtonColumn() {
        return new AbstractColumn<Object>(new Model<String>("Ações")) {
            private static final long serialVersionUID = 1L;

            public void populateItem(Item<ICellPopulator<Object>> item, String componentId, IModel<Object> rowModel) {
                DynamicPanel botoes = new DynamicPanel(componentId, "span");
                item.add(botoes);
                Object linha = rowModel.getObject();
                RowButtons.add(getBuilderContext(), botoes, linha, getBuilderContext().getEntityDescription().getEntityClass(),
                        null, true, isEditable(), isEditable());
            }
        };
    }
}
