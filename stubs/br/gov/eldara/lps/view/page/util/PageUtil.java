/*
 * Substituto (stubs/) do motor de páginas do framework de metadados do fabricante (lps.view),
 * escrito a partir dos usos no código: as páginas que os botões abrem, já iniciadas e com a
 * página de origem como anterior. Fora de uma lista de filhos, a entidade da linha é relida da
 * sessão corrente (com as associações dos campos carregadas); dentro, a operação criada é filha
 * da operação da página de origem.
 */
package br.gov.eldara.lps.view.page.util;

import br.gov.eldara.lps.core.Operation;
import br.gov.eldara.lps.core.OperationType;
import br.gov.eldara.lps.core.metamodel.EntityDescription;
import br.gov.eldara.lps.core.metamodel.Field;
import br.gov.eldara.lps.core.metamodel.MetainfoRepository;
import br.gov.eldara.lps.persistence.LPSDAO;
import br.gov.eldara.lps.util.ClassUtils;
import br.gov.eldara.lps.util.LPSBeanUtils;
import br.gov.eldara.lps.view.WicketUtil;
import br.gov.eldara.lps.view.page.AbstractEntityPage;
import br.gov.eldara.lps.view.page.IEntityPage;
import br.gov.eldara.lps.view.page.OperationPage;
import br.gov.eldara.lps.view.page.PageFactory;

import java.beans.PropertyDescriptor;
import java.io.Serializable;
import java.util.List;

import org.apache.commons.beanutils.PropertyUtils;
import org.hibernate.Hibernate;

public final class PageUtil {

    private PageUtil() {
    }

    public static IEntityPage createDetailPage(IEntityPage page, Object entity, Class<?> type, String property) {
        return operationPage(page, entity, type, property, OperationType.DETAIL);
    }

    public static IEntityPage createEditPage(IEntityPage page, Object entity, Class<?> type, String property) {
        return operationPage(page, entity, type, property, OperationType.UPDATE);
    }

    public static IEntityPage createDeletePage(IEntityPage page, Object entity, Class<?> type, String property) {
        return operationPage(page, entity, type, property, OperationType.DELETE);
    }

    /** Pesquisa da entidade da página. */
    public static IEntityPage createSearchPage(IEntityPage page) {
        IEntityPage pesquisa = PageFactory.get().createSearchPage(entityClass(page));
        pesquisa.init();
        return pesquisa;
    }

    /** Inclusão de uma nova entidade da classe da página. */
    public static IEntityPage createInsertPage(IEntityPage page) {
        Class<?> classe = entityClass(page);
        Operation<?> operacao = MetainfoRepository.getDescription(classe)
                .createOperation(ClassUtils.createNewInstance(classe), OperationType.INSERT, null, null);
        return open(page, classe, operacao);
    }

    /**
     * Inclusão de um filho na propriedade property da entidade da página: o filho novo já aponta
     * para o pai, e a operação dele é filha da da página (o confirmado entra em childList).
     */
    public static IEntityPage createInsertChildPage(IEntityPage page, Class<?> childType, String property,
            List<Serializable> childList) {
        Object filho = ClassUtils.createNewInstance(childType);
        Object pai = page.getEntity();
        EntityDescription desc = MetainfoRepository.getDescription(childType);
        Field paraPai = desc.getChildToParentField();
        if (paraPai != null) {
            paraPai.setValue(filho, pai);
        } else {
            for (PropertyDescriptor propriedade : PropertyUtils.getPropertyDescriptors(childType)) {
                if (propriedade.getWriteMethod() != null && propriedade.getPropertyType().isInstance(pai)
                        && propriedade.getPropertyType() != Object.class) {
                    LPSBeanUtils.setProperty(filho, propriedade.getName(), pai);
                    break;
                }
            }
        }
        Operation<?> operacao = desc.createOperation(filho, OperationType.INSERT, ((OperationPage) page).getOperation(), property);
        return open(page, childType, operacao);
    }

    private static IEntityPage operationPage(IEntityPage page, Object entity, Class<?> type, String property,
            OperationType tipo) {
        Class<?> classe = type != null ? type : Hibernate.getClass(entity);
        Operation<?> pai = property != null && page instanceof OperationPage ? ((OperationPage) page).getOperation() : null;
        Object alvo = pai == null ? reload(classe, entity) : entity;
        Operation<?> operacao = MetainfoRepository.getDescription(classe).createOperation(alvo, tipo, pai, property);
        return open(page, classe, operacao);
    }

    private static IEntityPage open(IEntityPage page, Class<?> classe, Operation<?> operacao) {
        IEntityPage nova = PageFactory.get().createOperationPage(classe, operacao);
        nova.setPreviousPage(page);
        nova.init();
        return nova;
    }

    private static Class<?> entityClass(IEntityPage page) {
        if (page instanceof AbstractEntityPage && ((AbstractEntityPage) page).getEntityClass() != null) {
            return ((AbstractEntityPage) page).getEntityClass();
        }
        return page.getEntityDescription().getEntityClass();
    }

    /** A entidade relida da sessão corrente pela chave, com as associações dos campos carregadas. */
    private static Object reload(Class<?> classe, Object entity) {
        Object chave = WicketUtil.getPrimaryKey(entity);
        if (!(chave instanceof Serializable)) {
            return entity;
        }
        Object relida = load(classe, (Serializable) chave);
        return relida != null ? relida : entity;
    }

    /** A entidade da classe com a chave, com as associações dos campos carregadas; null quando não há. */
    public static Object load(Class<?> classe, Serializable chave) {
        Object entidade = LPSDAO.get().get(classe, chave);
        if (entidade == null) {
            return null;
        }
        for (Field campo : MetainfoRepository.getDescription(classe).getFields()) {
            try {
                Hibernate.initialize(campo.getValue(entidade));
            } catch (RuntimeException e) {
                // campo calculado que não se lê sem a tela: fica como está
            }
        }
        return entidade;
    }
}
