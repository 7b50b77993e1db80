/*
 * Substituto (stubs/) da operação do framework de metadados do fabricante (lps), escrita a partir
 * dos usos no código (as 17 operações da aplicação e os builders que leem as listas de filhos).
 *
 * Ciclo de vida que execute() percorre, na ordem:
 *   onValidate() (validateInsert()/validateUpdate() pelo tipo) -> onValidateConfirm() -> se não
 *   houve error(): prepareForExecute() -> onValidateExecute() -> onExecute()
 *   (executeInsert()/executeUpdate()/executeDelete() pelo tipo) -> onExecuteChildren().
 * A gravação roda numa transação da sessão corrente (LPSDAO), aberta aqui quando não há uma ativa.
 * A página valida o formulário com validate() e, na confirmação, chama confirm(): a operação de
 * um filho (com pai) roda onChildConfirm(), que por padrão só põe o filho na lista do pai, gravada
 * quando o pai executa; a de uma entidade sem pai executa.
 */
package br.gov.eldara.lps.core;

import br.gov.eldara.lps.core.metamodel.Field;
import br.gov.eldara.lps.core.metamodel.MetainfoRepository;
import br.gov.eldara.lps.persistence.LPSDAO;
import br.gov.eldara.lps.util.LPSBeanUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.EntityMode;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.engine.EntityKey;
import org.hibernate.engine.SessionImplementor;
import org.hibernate.persister.entity.EntityPersister;

public class Operation<E> implements Serializable {

    private static final long serialVersionUID = 1L;

    private final Object entity;
    private final OperationType operationType;
    private final Operation<?> parent;
    private final String parentProperty;

    /** Listas de filhos em edição, por propriedade da entidade; gravadas quando esta operação executa. */
    private final Map<String, List<Serializable>> childLists = new LinkedHashMap<String, List<Serializable>>();

    private final List<String> errorList = new ArrayList<String>();
    private final List<String> warningList = new ArrayList<String>();

    /**
     * @param entity entidade sobre a qual a operação age
     * @param type tipo da operação
     * @param parent operação da entidade pai, quando esta entidade é filha dela
     * @param parentProperty propriedade do pai que guarda a lista de filhos
     */
    public Operation(Object entity, OperationType type, Operation<?> parent, String parentProperty) {
        this.entity = entity;
        this.operationType = type;
        this.parent = parent;
        this.parentProperty = parentProperty;
    }

    public Operation(Object entity, OperationType type) {
        this(entity, type, null, null);
    }

    @SuppressWarnings("unchecked")
    public E getEntity() {
        return (E) entity;
    }

    public OperationType getOperationType() {
        return operationType;
    }

    public Operation<?> getParent() {
        return parent;
    }

    public String getParentProperty() {
        return parentProperty;
    }

    /** Lista de filhos da propriedade, criada vazia no primeiro pedido; quem a pede a preenche. */
    public List<Serializable> getChildList(String property) {
        List<Serializable> lista = childLists.get(property);
        if (lista == null) {
            lista = new ArrayList<Serializable>();
            childLists.put(property, lista);
        }
        return lista;
    }

    /** Diz se a lista de filhos da propriedade já foi criada. */
    public boolean hasChildList(String property) {
        return childLists.containsKey(property);
    }

    /** Erros registrados com error() desde a última validação ou execução. */
    public List<String> getErrorList() {
        return errorList;
    }

    /** Avisos registrados com warn(); não impedem a execução. */
    public List<String> getWarningList() {
        return warningList;
    }

    /**
     * Valida os dados do formulário (onValidate()).
     *
     * @return true quando não houve erro
     */
    public boolean validate() {
        errorList.clear();
        warningList.clear();
        onValidate();
        return errorList.isEmpty();
    }

    /**
     * Confirma a operação: onValidateConfirm() e, sem erro, onChildConfirm() quando há pai, ou
     * execute() quando não há.
     *
     * @return true quando não houve erro
     */
    public boolean confirm() {
        errorList.clear();
        onValidateConfirm();
        if (!errorList.isEmpty()) {
            return false;
        }
        if (parent != null) {
            onChildConfirm();
        } else {
            execute();
        }
        return errorList.isEmpty();
    }

    /** Percorre o ciclo de vida inteiro (ver o comentário da classe) e grava. */
    public void execute() {
        errorList.clear();
        warningList.clear();
        onValidate();
        onValidateConfirm();
        if (!errorList.isEmpty()) {
            return;
        }
        prepareForExecute();
        if (!onValidateExecute()) {
            return;
        }
        Session sessao = LPSDAO.get().getSession();
        Transaction transacao = sessao.getTransaction();
        boolean propria = !transacao.isActive();
        if (propria) {
            transacao.begin();
        }
        try {
            onExecute();
            if (!errorList.isEmpty()) {
                if (propria) {
                    transacao.rollback();
                }
                return;
            }
            onExecuteChildren();
            sessao.flush();
            if (propria) {
                transacao.commit();
            }
        } catch (RuntimeException e) {
            if (propria && transacao.isActive()) {
                transacao.rollback();
            }
            throw e;
        }
    }

    /** Validação do formulário; por padrão a do tipo da operação. */
    protected void onValidate() {
        if (operationType == OperationType.INSERT) {
            validateInsert();
        } else if (operationType == OperationType.UPDATE) {
            validateUpdate();
        }
    }

    protected void validateInsert() {
    }

    protected void validateUpdate() {
    }

    /** Validação feita na confirmação, antes de gravar. */
    protected void onValidateConfirm() {
    }

    /**
     * Confirmação do formulário de um filho: põe (ou repõe, na alteração) a entidade na lista do
     * pai, que a grava quando executar.
     */
    protected void onChildConfirm() {
        List<Serializable> lista = parent.getChildList(parentProperty);
        int posicao = lista.indexOf(entity);
        if (posicao >= 0) {
            lista.set(posicao, (Serializable) entity);
        } else {
            lista.add((Serializable) entity);
        }
    }

    /** Preparação antes de gravar. */
    protected void prepareForExecute() {
    }

    /** Última verificação antes de gravar; por padrão, nenhum erro registrado. */
    protected boolean onValidateExecute() {
        return errorList.isEmpty();
    }

    /** Gravação da entidade pelo tipo da operação. */
    protected void onExecute() {
        if (operationType == OperationType.INSERT) {
            executeInsert();
        } else if (operationType == OperationType.UPDATE) {
            executeUpdate();
        } else if (operationType == OperationType.DELETE) {
            executeDelete();
        }
    }

    protected void executeInsert() {
        LPSDAO.get().getSession().save(entity);
    }

    /**
     * A entidade alterada vem de uma requisição anterior e é religada à sessão, como os filhos e
     * o que as operações gravam depois dela. Quando a validação já leu a mesma linha nesta sessão
     * (a dispensa de envio lê as da instituição), os valores são copiados sobre a instância da
     * sessão (merge).
     */
    protected void executeUpdate() {
        gravar(LPSDAO.get().getSession(), entity);
    }

    /** Religa (ou inclui) a entidade, ou copia os valores sobre outra instância da mesma linha já na sessão. */
    private static void gravar(Session sessao, Object entidade) {
        SessionImplementor implementacao = (SessionImplementor) sessao;
        EntityPersister persister = implementacao.getEntityPersister(null, entidade);
        Serializable id = persister.getIdentifier(entidade, implementacao);
        Object naSessao = id == null ? null
                : implementacao.getPersistenceContext().getEntity(new EntityKey(id, persister, EntityMode.POJO));
        if (naSessao != null && naSessao != entidade) {
            sessao.merge(entidade);
        } else {
            sessao.saveOrUpdate(entidade);
        }
    }

    protected void executeDelete() {
        LPSDAO.get().getSession().delete(entity);
    }

    /**
     * Grava os filhos das listas em edição: liga cada um à entidade (campo ChildToParent do
     * filho, quando vazio), grava-o e põe a lista na coleção da entidade.
     */
    @SuppressWarnings("unchecked")
    protected void onExecuteChildren() {
        Session sessao = LPSDAO.get().getSession();
        for (Map.Entry<String, List<Serializable>> item : childLists.entrySet()) {
            for (Serializable filho : item.getValue()) {
                Field paraPai = MetainfoRepository.getDescription(filho.getClass()).getChildToParentField();
                if (paraPai != null && paraPai.getValue(filho) == null) {
                    paraPai.setValue(filho, entity);
                }
                gravar(sessao, filho);
            }
            Object colecao = LPSBeanUtils.getProperty(entity, item.getKey());
            if (colecao instanceof Collection && colecao != item.getValue()) {
                Collection<Object> atual = (Collection<Object>) colecao;
                atual.clear();
                atual.addAll(item.getValue());
            }
        }
    }

    /** Registra um erro: a operação não grava. */
    protected void error(String msg) {
        errorList.add(msg);
    }

    /** Registra um aviso, mostrado ao usuário sem impedir a gravação. */
    protected void warn(String msg) {
        warningList.add(msg);
    }
}
