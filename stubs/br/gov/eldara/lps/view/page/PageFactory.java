/*
 * Substituto (stubs/) do motor de páginas do framework de metadados do fabricante (lps.view):
 * cria as páginas de uma entidade — a registrada pela aplicação para a entidade e a operação
 * (registerPage), ou a genérica (SearchPage, EditPage, SelectPage).
 */
package br.gov.eldara.lps.view.page;

import br.gov.eldara.lps.core.Operation;
import br.gov.eldara.lps.core.OperationType;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.wicket.Page;

public final class PageFactory implements Serializable {

    private static final long serialVersionUID = 1L;

    private static final PageFactory INSTANCE = new PageFactory();

    private final Map<String, Class<? extends Page>> paginas = new ConcurrentHashMap<String, Class<? extends Page>>();

    private PageFactory() {
    }

    public static PageFactory get() {
        return INSTANCE;
    }

    /**
     * Registra a página própria de uma operação da entidade. Páginas de pesquisa e seleção têm o
     * construtor (Class); as demais, (Class, Operation).
     */
    public void registerPage(Class<?> entityClass, OperationType type, Class<? extends Page> pageClass) {
        paginas.put(chave(entityClass, type), pageClass);
    }

    /** A página registrada para a entidade e a operação, ou null. */
    public Class<? extends Page> getPageClass(Class<?> entityClass, OperationType type) {
        return paginas.get(chave(entityClass, type));
    }

    private static String chave(Class<?> entityClass, OperationType type) {
        return entityClass.getName() + "#" + type.name();
    }

    /** Página de pesquisa da entidade (não iniciada). */
    public IEntityPage createSearchPage(Class<?> entityClass) {
        Class<? extends Page> propria = getPageClass(entityClass, OperationType.SEARCH);
        return propria == null ? new SearchPage(entityClass) : criar(propria, new Class<?>[] { Class.class }, entityClass);
    }

    /** Página da operação (não iniciada). */
    public IEntityPage createOperationPage(Class<?> entityClass, Operation<?> operation) {
        Class<? extends Page> propria = getPageClass(entityClass, operation.getOperationType());
        return propria == null ? new EditPage(entityClass, operation)
                : criar(propria, new Class<?>[] { Class.class, Operation.class }, entityClass, operation);
    }

    /** Seleção de um registro de uma classe sem telas próprias, para a propriedade dada (não iniciada). */
    public IEntityPage createExternalSelectPage(Class<?> entityClass, String propertyName) {
        return createSelectPage(entityClass, propertyName, null);
    }

    /** Seleção para a propriedade; com lista, o escolhido é acrescentado a ela (não iniciada). */
    public IEntityPage createSelectPage(Class<?> entityClass, String propertyName, List<Serializable> associationList) {
        SelectPage pagina = new SelectPage(entityClass, propertyName);
        pagina.setAssociationList(associationList);
        return pagina;
    }

    private static IEntityPage criar(Class<? extends Page> classe, Class<?>[] tipos, Object... argumentos) {
        try {
            return (IEntityPage) classe.getConstructor(tipos).newInstance(argumentos);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw new IllegalStateException(classe.getName(), e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(classe.getName(), e);
        }
    }
}
