/*
 * Substituto (stubs/) do motor de páginas do framework de metadados do fabricante (lps.view),
 * escrito a partir dos usos no código: página que roda uma operação (lps.core.Operation) sobre a
 * entidade — inclusão, alteração, detalhe ou exclusão. O formulário da visão da operação (INSERT,
 * UPDATE, DETAIL) é validado pela operação (Operation.validate); com @...Operation(confirm) passa
 * à visão de confirmação (CONFIRM_INSERT, CONFIRM_UPDATE), só para leitura, e então é confirmado
 * (Operation.confirm: o filho entra na lista do pai e a página volta ao pai; a entidade sem pai
 * é gravada). Depois de gravar, com @...Operation(result) a página mostra o registro gravado;
 * sem, volta à página anterior (ou à pesquisa).
 */
package br.gov.eldara.lps.view.page;

import br.gov.eldara.lps.core.Operation;
import br.gov.eldara.lps.core.OperationType;
import br.gov.eldara.lps.core.metamodel.EntityOperation;
import br.gov.eldara.lps.core.metamodel.Field;
import br.gov.eldara.lps.persistence.LPSDAO;
import br.gov.eldara.lps.view.component.button.ConfirmSaveButton;
import br.gov.eldara.lps.view.component.button.DynamicButton;
import br.gov.eldara.lps.view.component.button.SaveButton;
import br.gov.eldara.lps.view.page.util.ButtonUtil;
import br.gov.eldara.lps.view.page.util.PageUtil;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import org.apache.wicket.PageParameters;
import org.hibernate.Session;
import org.hibernate.criterion.Projections;
import org.hibernate.engine.SessionFactoryImplementor;
import org.hibernate.id.Assigned;
import org.hibernate.persister.entity.EntityPersister;

public abstract class OperationPage extends AbstractEntityPage {

    private static final long serialVersionUID = 1L;

    @SuppressWarnings("rawtypes")
    private Operation operation;
    private boolean confirming;
    private boolean showingResult;
    private boolean montada;

    protected OperationPage() {
        super();
    }

    protected OperationPage(PageParameters parameters) {
        super(parameters);
    }

    /** Operação da página. */
    @SuppressWarnings("rawtypes")
    public Operation getOperation() {
        return operation;
    }

    protected void setOperation(Operation<?> operation) {
        this.operation = operation;
        setEntity(operation.getEntity());
        setView(getViewType());
    }

    /** Nome da operação ("Incluir", "Alterar", "Detalhar", "Excluir"). */
    public String getOperationName() {
        return operation.getOperationType().getName();
    }

    /** Visão atual da página. */
    protected String getViewType() {
        OperationType tipo = operation.getOperationType();
        if (showingResult || tipo == OperationType.DETAIL || tipo == OperationType.DELETE) {
            return "DETAIL";
        }
        return (confirming ? "CONFIRM_" : "") + tipo.name();
    }

    @Override
    protected EntityOperation getPageOperation() {
        return getEntityOperation();
    }

    /** A operação da entidade (título, perfis, confirm, result), ou null. */
    protected EntityOperation getEntityOperation() {
        return getEntityDescription().getOperation(operation.getOperationType());
    }

    @Override
    public String getPageDescription() {
        EntityOperation op = getEntityOperation();
        if (op != null && op.getTitle().length() > 0) {
            return op.getTitle();
        }
        return getEntityDescription().getTitle() + " - " + getOperationName();
    }

    @Override
    protected String getSubtitle() {
        EntityOperation op = getEntityOperation();
        if (showingResult) {
            return "Operação realizada com sucesso.";
        }
        if (confirming) {
            return "Confira os dados e confirme.";
        }
        if (operation.getOperationType() == OperationType.DELETE) {
            return "Confirme a exclusão do registro.";
        }
        return op == null ? "" : op.getDescription();
    }

    @Override
    protected void build() {
        // os ouvintes recebem o nome da operação só na primeira montagem, quando põem os valores
        // iniciais ("Incluir": ação PRORROGAR da análise do questionamento); as remontagens
        // (confirmação, "Alterar dados") refazem o formulário sobre o que o usuário informou
        buildFields(newBody(), montada ? "" : getOperationName(), true);
        montada = true;
        newButtons();
        if (showingResult) {
            ButtonUtil.addBackButton(getFormContext());
        } else {
            buildButtons();
        }
        newResult();
    }

    /** Botões da página, no contêiner do contexto do formulário. */
    protected void buildButtons() {
        OperationType tipo = operation.getOperationType();
        if (tipo == OperationType.INSERT || tipo == OperationType.UPDATE) {
            if (confirming) {
                // a confirmação só mostra o que foi informado antes: não relê o formulário (um campo
                // desabilitado, como as datas de prorrogação, chegaria vazio e apagaria o valor)
                new ConfirmSaveButton("Confirmar", getFormContext()).setDefaultFormProcessing(false);
            } else {
                new SaveButton(tipo == OperationType.INSERT ? "Incluir" : "Salvar", getFormContext());
            }
        } else if (tipo == OperationType.DELETE) {
            new ConfirmSaveButton("Excluir", getFormContext());
        }
        if (confirming) {
            DynamicButton voltar = new DynamicButton(generateId("Alterar dados"), getFormContext().getContainer(), "Alterar dados") {
                private static final long serialVersionUID = 1L;

                @Override
                public void onSubmit() {
                    confirming = false;
                    setView(getViewType());
                    rebuild();
                }
            };
            voltar.setDefaultFormProcessing(false);
        } else {
            ButtonUtil.addBackButton(getFormContext());
        }
    }

    public boolean isConfirming() {
        return confirming;
    }

    /** A operação pede a página de confirmação. */
    public boolean isConfirmRequired() {
        EntityOperation op = getEntityOperation();
        return op != null && op.isConfirm();
    }

    /** Valida o formulário pela operação; os erros aparecem na página. */
    public boolean validateOperation() {
        boolean valido = operation.validate();
        showMessages(operation.getErrorList(), operation.getWarningList());
        return valido;
    }

    /** Passa à visão de confirmação. */
    public void showConfirmation() {
        confirming = true;
        setView(getViewType());
        rebuild();
    }

    /** Confirma a operação e segue para a página seguinte. */
    public void confirmOperation() {
        if (operation.getOperationType() == OperationType.INSERT) {
            generateKeys();
        }
        boolean ok = operation.confirm();
        if (!ok) {
            showMessages(operation.getErrorList(), operation.getWarningList());
            return;
        }
        for (Object aviso : operation.getWarningList()) {
            getSession().warn(String.valueOf(aviso));
        }
        IEntityPage anterior = getPreviousPage();
        if (operation.getParent() != null && anterior != null) {
            if (anterior instanceof AbstractEntityPage) {
                ((AbstractEntityPage) anterior).rebuild();
            }
            getSession().info("Operação realizada com sucesso.");
            setResponsePage(anterior.getPage());
            return;
        }
        EntityOperation op = getEntityOperation();
        if (operation.getOperationType() != OperationType.DELETE && op != null && op.isResult()) {
            showingResult = true;
            confirming = false;
            setView(getViewType());
            rebuild();
            return;
        }
        getSession().info("Operação realizada com sucesso.");
        setResponsePage(anterior instanceof SearchPage ? anterior.getPage() : PageUtil.createSearchPage(this).getPage());
    }

    /**
     * Chave de @PrimaryKey(autoGenerate) cujo gerador no Hibernate é "assigned": a maior chave
     * gravada (e dos filhos já na lista do pai) mais um.
     */
    @SuppressWarnings("unchecked")
    private void generateKeys() {
        Object entidade = operation.getEntity();
        Session sessao = LPSDAO.get().getSession();
        SessionFactoryImplementor fabrica = (SessionFactoryImplementor) sessao.getSessionFactory();
        for (Field campo : getEntityDescription().getFields()) {
            if (!campo.isPrimaryKey() || !campo.isAutoGenerate() || campo.getValue(entidade) != null
                    || !Number.class.isAssignableFrom(org.apache.commons.lang.ClassUtils.primitiveToWrapper(campo.getType()))) {
                continue;
            }
            EntityPersister persister = fabrica.getEntityPersister(getEntityClass().getName());
            if (!(persister.getIdentifierGenerator() instanceof Assigned)) {
                continue;
            }
            Number maior = (Number) sessao.createCriteria(getEntityClass())
                    .setProjection(Projections.max(campo.getName())).uniqueResult();
            long proxima = maior == null ? 1 : maior.longValue() + 1;
            if (operation.getParent() != null) {
                for (Serializable irmao : (List<Serializable>) operation.getParent().getChildList(operation.getParentProperty())) {
                    Object chave = campo.getValue(irmao);
                    if (chave instanceof Number) {
                        proxima = Math.max(proxima, ((Number) chave).longValue() + 1);
                    }
                }
            }
            Class<?> tipo = org.apache.commons.lang.ClassUtils.primitiveToWrapper(campo.getType());
            Object valor = tipo == Integer.class ? Integer.valueOf((int) proxima)
                    : tipo == Short.class ? Short.valueOf((short) proxima)
                    : tipo == BigDecimal.class ? BigDecimal.valueOf(proxima) : (Object) Long.valueOf(proxima);
            campo.setValue(entidade, valor);
        }
    }
}
