/*
 * Substituto (stubs/) do framework de metadados do fabricante (lps), escrito a partir dos usos no
 * código: uma operação (tela) da entidade lida de @SearchOperation, @DetailOperation,
 * @InsertOperation, @UpdateOperation, @DeleteOperation ou @SelectOperation.
 */
package br.gov.eldara.lps.core.metamodel;

import br.gov.eldara.lps.core.OperationType;

import java.io.Serializable;

import org.apache.wicket.authorization.strategies.role.Roles;

public class EntityOperation implements Serializable {

    private static final long serialVersionUID = 1L;

    private final OperationType type;
    private String title = "";
    private String description = "";
    private Roles roles = new Roles();
    private boolean confirm = true;
    private boolean result = true;
    private boolean showActionColumn = true;
    private Class<?> imageButton;
    private Class<?>[] buttons = new Class<?>[0];
    private Class<?> customCriteria;

    public EntityOperation(OperationType type) {
        this.type = type;
    }

    public OperationType getType() {
        return type;
    }

    /** Nome da operação ("Incluir" etc.). */
    public String getName() {
        return type.getName();
    }

    public String getTitle() {
        return title;
    }

    void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    void setDescription(String description) {
        this.description = description;
    }

    /** Perfis que podem usar a operação; toString() os separa por vírgula. Vazio = todos. */
    public Roles getRoles() {
        return roles;
    }

    void setRoles(String[] roles) {
        this.roles = new Roles(roles);
    }

    /** Mostra a página de confirmação antes de gravar. */
    public boolean isConfirm() {
        return confirm;
    }

    void setConfirm(boolean confirm) {
        this.confirm = confirm;
    }

    /** Mostra a página de resultado depois de gravar. */
    public boolean isResult() {
        return result;
    }

    void setResult(boolean result) {
        this.result = result;
    }

    /** Pesquisa: mostra a coluna de ações no resultado. */
    public boolean isShowActionColumn() {
        return showActionColumn;
    }

    void setShowActionColumn(boolean showActionColumn) {
        this.showActionColumn = showActionColumn;
    }

    /** Botão de imagem da linha do resultado, ou null para o padrão. */
    public Class<?> getImageButton() {
        return imageButton;
    }

    void setImageButton(Class<?> imageButton) {
        this.imageButton = imageButton == void.class ? null : imageButton;
    }

    /** Pesquisa: classes dos botões da barra (construtor (String, IEntityPage)). */
    public Class<?>[] getButtons() {
        return buttons.clone();
    }

    void setButtons(Class<?>[] buttons) {
        this.buttons = buttons.clone();
    }

    /** Pesquisa: EntityCustomCriteria somado a toda pesquisa, ou null. */
    public Class<?> getCustomCriteria() {
        return customCriteria;
    }

    void setCustomCriteria(Class<?> customCriteria) {
        this.customCriteria = customCriteria;
    }
}
