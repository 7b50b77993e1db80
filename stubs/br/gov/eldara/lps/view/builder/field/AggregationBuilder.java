/*
 * Substituto (stubs/) do motor de páginas do framework de metadados do fabricante (lps.view):
 * coleção de filhos (ou de entidades agregadas, @Aggregation) da entidade: a tabela dos
 * elementos (buildTable) e, editável, os botões (buildButtons) — incluir um filho, ou adicionar
 * uma entidade existente pela página de seleção na agregação. A lista é a de filhos da operação
 * da página (Operation.getChildList), preenchida da entidade na primeira vez.
 */
package br.gov.eldara.lps.view.builder.field;

import br.gov.eldara.lps.core.Operation;
import br.gov.eldara.lps.core.metamodel.EntityDescription;
import br.gov.eldara.lps.core.metamodel.EntityOperation;
import br.gov.eldara.lps.core.metamodel.MetainfoRepository;
import br.gov.eldara.lps.view.builder.BuilderContext;
import br.gov.eldara.lps.view.builder.table.ChildTableBuilder;
import br.gov.eldara.lps.view.component.DynamicPanel;
import br.gov.eldara.lps.view.component.button.DynamicButton;
import br.gov.eldara.lps.view.component.button.InsertChildButton;
import br.gov.eldara.lps.view.page.IEntityPage;
import br.gov.eldara.lps.view.page.OperationPage;
import br.gov.eldara.lps.view.page.PageFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.wicket.Component;
import org.apache.wicket.authorization.strategies.role.metadata.MetaDataRoleAuthorizationStrategy;

public class AggregationBuilder extends FieldBuilderBase {

    private static final long serialVersionUID = 1L;

    @Override
    protected void buildDisplayable(BuilderContext ct) {
        buildTable(ct, getChildList(ct));
    }

    @Override
    protected void buildEditable(BuilderContext ct) {
        List<Serializable> filhos = getChildList(ct);
        buildTable(ct, filhos);
        buildButtons(ct, filhos);
    }

    /** Lista de filhos da propriedade na operação da página. */
    @SuppressWarnings("rawtypes")
    protected List<Serializable> getChildList(BuilderContext ct) {
        IEntityPage page = ct.getPage();
        String propriedade = ct.getFieldName();
        if (page instanceof OperationPage && ((OperationPage) page).getOperation() != null) {
            Operation operacao = ((OperationPage) page).getOperation();
            if (!operacao.hasChildList(propriedade)) {
                operacao.getChildList(propriedade).addAll(page.getListForProperty(ct.getEntity(), propriedade));
            }
            return operacao.getChildList(propriedade);
        }
        return new ArrayList<Serializable>(page.getListForProperty(ct.getEntity(), propriedade));
    }

    /** Tabela dos filhos (ChildTableBuilder, visão CHILD_TABLE). */
    protected void buildTable(BuilderContext ct, List<Serializable> childList) {
        Class<?> tipo = ct.getField().getElementType();
        if (tipo == null) {
            return;
        }
        EntityDescription desc = MetainfoRepository.getInstance().getEntityDescriptionCopy(tipo, "CHILD_TABLE");
        BuilderContext filhoCt = new BuilderContext(ct.getPage(), desc);
        filhoCt.setContainer(ct.getContainer());
        filhoCt.setChildrenList(childList);
        filhoCt.setElement(ct.getField());
        new ChildTableBuilder(filhoCt, ct.getField().isEditable()).build();
    }

    /**
     * Botões: na agregação, "Adicionar" (página de seleção que acrescenta à lista); nos filhos,
     * "Incluir" quando o filho tem inclusão, visível só aos perfis dela.
     */
    protected void buildButtons(final BuilderContext ct, final List<Serializable> childList) {
        final Class<?> tipo = ct.getField().getElementType();
        if (tipo == null) {
            return;
        }
        DynamicPanel botoes = new DynamicPanel(ct.getPage().generateId(ct.getFieldName() + "_botoes"), "div");
        ct.getContainer().add(botoes);
        BuilderContext botoesCt = new BuilderContext(ct.getPage(), ct.getEntityDescription());
        botoesCt.setContainer(botoes);
        botoesCt.setElement(ct.getField());
        if (ct.getField().isAggregation()) {
            final IEntityPage page = ct.getPage();
            final String propriedade = ct.getFieldName();
            DynamicButton adicionar = new DynamicButton(page.generateId("Adicionar"), botoes, "Adicionar") {
                private static final long serialVersionUID = 1L;

                @Override
                public void onSubmit() {
                    IEntityPage selecao = PageFactory.get().createSelectPage(tipo, propriedade, childList);
                    selecao.setPreviousPage(page);
                    selecao.init();
                    setResponsePage(selecao);
                }
            };
            adicionar.setDefaultFormProcessing(false);
            return;
        }
        EntityOperation inclusao = MetainfoRepository.getDescription(tipo).getOperation("Incluir");
        if (inclusao == null) {
            return;
        }
        DynamicButton incluir = new InsertChildButton("Incluir", botoesCt, childList);
        incluir.setDefaultFormProcessing(false);
        if (!inclusao.getRoles().isEmpty()) {
            MetaDataRoleAuthorizationStrategy.authorize(incluir, Component.RENDER, inclusao.getRoles().toString());
        }
    }
}
