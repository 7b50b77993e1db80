/*
 * Substituto (stubs/) do motor de páginas do framework de metadados do fabricante (lps.view):
 * página genérica de inclusão, alteração, detalhe e exclusão de uma entidade (ver OperationPage).
 */
package br.gov.eldara.lps.view.page;

import br.gov.eldara.lps.core.Operation;
import br.gov.eldara.lps.core.OperationType;
import br.gov.eldara.lps.core.metamodel.MetainfoRepository;
import br.gov.eldara.lps.util.ClassUtils;
import br.gov.eldara.lps.view.page.util.PageUtil;

import org.apache.wicket.PageParameters;

public class EditPage extends OperationPage {

    private static final long serialVersionUID = 1L;

    /**
     * Parâmetros: "entity" (classe), "operation" (INSERT, UPDATE, DETAIL, DELETE; padrão INSERT) e,
     * fora da inclusão, "id" (chave inteira).
     */
    public EditPage(PageParameters parameters) {
        super(parameters);
        Class<?> classe = entityClass(parameters);
        setEntityClass(classe);
        OperationType tipo = OperationType.valueOf(parameters.getString("operation", "INSERT"));
        Object entidade = tipo == OperationType.INSERT ? ClassUtils.createNewInstance(classe)
                : PageUtil.load(classe, Integer.valueOf(parameters.getInt("id")));
        setOperation(MetainfoRepository.getDescription(classe).createOperation(entidade, tipo, null, null));
    }

    /** Página da operação dada. */
    public EditPage(Class<?> entityClass, Operation<?> operation) {
        super();
        setEntityClass(entityClass);
        setOperation(operation);
    }

    /** Inclusão de uma nova entidade da classe. */
    public EditPage(Class<?> entityClass) {
        this(entityClass, MetainfoRepository.getDescription(entityClass)
                .createOperation(ClassUtils.createNewInstance(entityClass), OperationType.INSERT, null, null));
    }
}
