/*
 * Substituto (stubs/) do motor de páginas do framework de metadados do fabricante (lps.view):
 * botões de uma linha de tabela — detalhar, alterar, excluir — pelas operações da entidade da
 * linha; o botão de @DetailOperation/@UpdateOperation(imageButton) substitui o padrão. Cada botão
 * só aparece aos perfis da sua operação.
 */
package br.gov.eldara.lps.view.builder.table;

import br.gov.eldara.lps.core.OperationType;
import br.gov.eldara.lps.core.metamodel.EntityDescription;
import br.gov.eldara.lps.core.metamodel.EntityOperation;
import br.gov.eldara.lps.view.builder.BuilderContext;
import br.gov.eldara.lps.view.component.imagebutton.DynamicImageButton;
import br.gov.eldara.lps.view.page.util.PageUtil;
import br.gov.eldara.lps.view.resources.LPSResourceReference;

import java.lang.reflect.InvocationTargetException;

import org.apache.wicket.Component;
import org.apache.wicket.MarkupContainer;
import org.apache.wicket.authorization.strategies.role.metadata.MetaDataRoleAuthorizationStrategy;

final class RowButtons {

    private RowButtons() {
    }

    /** Põe no contêiner os botões das operações pedidas. */
    static void add(BuilderContext ct, MarkupContainer container, Object entity, Class<?> type, String property,
            boolean detail, boolean update, boolean delete) {
        EntityDescription desc = ct.getEntityDescription();
        if (detail) {
            add(desc.getOperation(OperationType.DETAIL), ct, container, entity, type, property, OperationType.DETAIL);
        }
        if (update) {
            add(desc.getOperation(OperationType.UPDATE), ct, container, entity, type, property, OperationType.UPDATE);
        }
        if (delete) {
            add(desc.getOperation(OperationType.DELETE), ct, container, entity, type, property, OperationType.DELETE);
        }
    }

    private static void add(EntityOperation operacao, BuilderContext ct, MarkupContainer container, Object entity,
            Class<?> type, String property, OperationType tipo) {
        if (operacao == null) {
            return;
        }
        Component botao;
        if (operacao.getImageButton() != null) {
            try {
                botao = (Component) operacao.getImageButton()
                        .getConstructor(BuilderContext.class, MarkupContainer.class, Object.class, Class.class, String.class)
                        .newInstance(ct, container, entity, type, property);
            } catch (InvocationTargetException e) {
                throw new IllegalStateException(operacao.getImageButton().getName(), e.getCause());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(operacao.getImageButton().getName(), e);
            }
        } else {
            botao = new Padrao(ct, container, entity, type, property, tipo);
        }
        if (!operacao.getRoles().isEmpty()) {
            MetaDataRoleAuthorizationStrategy.authorize(botao, Component.RENDER, operacao.getRoles().toString());
        }
    }

    /** Botão padrão de detalhe, alteração ou exclusão. */
    static class Padrao extends DynamicImageButton {

        private static final long serialVersionUID = 1L;

        private final OperationType tipo;

        Padrao(BuilderContext ct, MarkupContainer container, Object entity, Class<?> type, String property,
                OperationType tipo) {
            super(ct.getPage().generateId(tipo.getName()), container, new LPSResourceReference(imagem(tipo)),
                    tipo.getName(), ct.getPage(), entity, type, property);
            this.tipo = tipo;
        }

        private static String imagem(OperationType tipo) {
            return tipo == OperationType.DETAIL ? "images/display.gif"
                    : tipo == OperationType.UPDATE ? "images/edit.gif" : "images/delete.gif";
        }

        @Override
        public void onSubmit() {
            if (tipo == OperationType.DETAIL) {
                setResponsePage(PageUtil.createDetailPage(getEntityPage(), getPropertyEntity(), getEntityType(), getPropertyName()));
            } else if (tipo == OperationType.UPDATE) {
                setResponsePage(PageUtil.createEditPage(getEntityPage(), getPropertyEntity(), getEntityType(), getPropertyName()));
            } else {
                setResponsePage(PageUtil.createDeletePage(getEntityPage(), getPropertyEntity(), getEntityType(), getPropertyName()));
            }
        }
    }
}
