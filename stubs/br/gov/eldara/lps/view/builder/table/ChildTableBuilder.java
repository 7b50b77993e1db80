/*
 * Substituto (stubs/) do motor de páginas do framework de metadados do fabricante (lps.view):
 * tabela dos filhos de uma entidade (visão CHILD_TABLE), com as linhas da lista de filhos do
 * contexto; cada linha tem o detalhe e, editável, a alteração e a retirada do filho.
 */
package br.gov.eldara.lps.view.builder.table;

import br.gov.eldara.lps.view.builder.BuilderContext;
import br.gov.eldara.lps.view.component.DynamicPanel;
import br.gov.eldara.lps.view.component.imagebutton.DynamicImageButton;
import br.gov.eldara.lps.view.resources.LPSResourceReference;

import org.apache.wicket.extensions.markup.html.repeater.data.grid.ICellPopulator;
import org.apache.wicket.extensions.markup.html.repeater.data.table.AbstractColumn;
import org.apache.wicket.extensions.markup.html.repeater.data.table.IStyledColumn;
import org.apache.wicket.markup.repeater.Item;
import org.apache.wicket.model.IModel;
import org.apache.wicket.model.Model;

public class ChildTableBuilder extends TableBuilder {

    private static final long serialVersionUID = 1L;

    private final boolean editable;

    public ChildTableBuilder(BuilderContext builderContext, boolean editable) {
        super(builderContext);
        this.editable = editable;
    }

    @Override
    protected String getTableView() {
        return "CHILD_TABLE";
    }

    @Override
    protected String getCaption() {
        return null;
    }

    @Override
    public void build() {
        super.build();
    }

    @Override
    protected IStyledColumn<?> getButtonColumn() {
        return new AbstractColumn<Object>(new Model<String>("Ações")) {
            private static final long serialVersionUID = 1L;

            public void populateItem(Item<ICellPopulator<Object>> item, String componentId, IModel<Object> rowModel) {
                DynamicPanel botoes = new DynamicPanel(componentId, "span");
                item.add(botoes);
                final Object linha = rowModel.getObject();
                BuilderContext ct = getBuilderContext();
                Class<?> tipo = ct.getEntityDescription().getEntityClass();
                RowButtons.add(ct, botoes, linha, tipo, ct.getFieldName(), true, editable, false);
                if (editable && !ct.getField().isAggregation() && ct.getEntityDescription().getOperation("Excluir") == null) {
                    return;
                }
                if (editable) {
                    new DynamicImageButton(ct.getPage().generateId("Retirar"), botoes,
                            new LPSResourceReference("images/delete.gif"), "Retirar", ct.getPage(), linha, tipo,
                            ct.getFieldName()) {
                        private static final long serialVersionUID = 1L;

                        @Override
                        public void onSubmit() {
                            getBuilderContext().getChildrenList().remove(getPropertyEntity());
                        }
                    };
                }
            }
        };
    }
}
