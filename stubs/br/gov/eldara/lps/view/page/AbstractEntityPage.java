/*
 * Substituto (stubs/) do motor de páginas do framework de metadados do fabricante (lps.view):
 * base das páginas de entidade — título, mensagens, formulário com o corpo (campos por grupo),
 * os botões e o resultado. Os campos de uma visão são montados assim: chamam-se os ouvintes de
 * pré-montagem da entidade e de cada campo (que podem trocar o montador, esconder campos e
 * grupos), e cada campo entra numa linha do seu grupo:
 *   linha > elementos > (rotulo > rotulo2 > rotulo3 > "<campo>_label") e
 *                       (valor > valor2 > contêiner do montador > componente, id = propriedade)
 * de modo que o quinto ancestral do componente é a linha e o primeiro filho, quatro vezes, do
 * quarto ancestral é o rótulo.
 */
package br.gov.eldara.lps.view.page;

import br.gov.eldara.lps.core.event.EventManager;
import br.gov.eldara.lps.core.event.PreBuilderEvent;
import br.gov.eldara.lps.core.event.listener.PreBuilderListener;
import br.gov.eldara.lps.core.metamodel.EntityDescription;
import br.gov.eldara.lps.core.metamodel.EntityOperation;
import br.gov.eldara.lps.core.metamodel.Field;
import br.gov.eldara.lps.core.metamodel.Group;
import br.gov.eldara.lps.core.metamodel.SortableElement;
import br.gov.eldara.lps.persistence.LPSDAO;
import br.gov.eldara.lps.util.LPSBeanUtils;
import br.gov.eldara.lps.view.WicketUtil;
import br.gov.eldara.lps.view.builder.BuilderContext;
import br.gov.eldara.lps.view.builder.field.FieldBuilderBase;
import br.gov.eldara.lps.view.component.DynamicPanel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.wicket.Component;
import org.apache.wicket.PageParameters;
import org.apache.wicket.authorization.strategies.role.metadata.MetaDataRoleAuthorizationStrategy;
import org.apache.wicket.markup.html.WebPage;
import org.apache.wicket.markup.html.basic.Label;
import org.apache.wicket.markup.html.form.Form;
import org.apache.wicket.markup.html.link.BookmarkablePageLink;
import org.apache.wicket.markup.html.panel.FeedbackPanel;
import org.apache.wicket.model.AbstractReadOnlyModel;
import org.hibernate.Hibernate;
import org.hibernate.LazyInitializationException;

public abstract class AbstractEntityPage extends WebPage implements IEntityPage {

    private static final long serialVersionUID = 1L;

    private Class<?> entityClass;
    private Object entity;
    private EntityDescription entityDescription;
    private IEntityPage previousPage;
    private IEntityPage defaultBackPage;
    private BuilderContext formContext;
    private Form<Object> form;
    private DynamicPanel corpo;
    private DynamicPanel botoes;
    private DynamicPanel resultado;
    private boolean iniciada;

    protected AbstractEntityPage() {
        super();
    }

    protected AbstractEntityPage(PageParameters parameters) {
        super(parameters);
    }

    /** Classe da entidade de um parâmetro "entity" (nome da classe). */
    protected static Class<?> entityClass(PageParameters parameters) {
        try {
            return Class.forName(parameters.getString("entity"));
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(parameters.getString("entity"), e);
        }
    }

    protected void setEntityClass(Class<?> entityClass) {
        this.entityClass = entityClass;
    }

    public Class<?> getEntityClass() {
        return entityClass;
    }

    public Object getEntity() {
        return entity;
    }

    protected void setEntity(Object entity) {
        this.entity = entity;
    }

    public EntityDescription getEntityDescription() {
        return entityDescription;
    }

    protected void setEntityDescription(EntityDescription entityDescription) {
        this.entityDescription = entityDescription;
    }

    public String generateId(String base) {
        return WicketUtil.toId(base);
    }

    public BuilderContext getFormContext() {
        return formContext;
    }

    public IEntityPage getDefaultBackPage() {
        return defaultBackPage;
    }

    public void setDefaultBackPage(IEntityPage defaultBackPage) {
        this.defaultBackPage = defaultBackPage;
    }

    public IEntityPage getPreviousPage() {
        return previousPage;
    }

    public void setPreviousPage(IEntityPage previousPage) {
        this.previousPage = previousPage;
    }

    public String getPageDescription() {
        return entityDescription == null ? "" : entityDescription.getTitle();
    }

    /** Subtítulo da página (a descrição da operação). */
    protected String getSubtitle() {
        return "";
    }

    @SuppressWarnings("unchecked")
    public Collection<Serializable> getListForProperty(Object entity, String property) {
        Object valor = LPSBeanUtils.getProperty(entity, property);
        if (valor == null) {
            return new ArrayList<Serializable>();
        }
        try {
            Hibernate.initialize(valor);
        } catch (LazyInitializationException e) {
            LPSDAO.get().attach(entity);
            Hibernate.initialize(valor);
        }
        return new ArrayList<Serializable>((Collection<Serializable>) valor);
    }

    public Form<Object> getForm() {
        return form;
    }

    public final void init() {
        if (iniciada) {
            return;
        }
        iniciada = true;
        add(new Label("tituloJanela", new AbstractReadOnlyModel<String>() {
            private static final long serialVersionUID = 1L;

            public String getObject() {
                return getPageDescription();
            }
        }));
        add(new BookmarkablePageLink<Void>("inicio", getApplication().getHomePage()));
        add(new Label("titulo", new AbstractReadOnlyModel<String>() {
            private static final long serialVersionUID = 1L;

            public String getObject() {
                return getPageDescription();
            }
        }));
        add(new Label("subtitulo", new AbstractReadOnlyModel<String>() {
            private static final long serialVersionUID = 1L;

            public String getObject() {
                return getSubtitle();
            }
        }));
        add(new FeedbackPanel("mensagens"));
        form = new Form<Object>("form");
        add(form);
        formContext = new BuilderContext(this, entityDescription);
        formContext.setForm(form);
        build();
    }

    /** Operação da entidade que a página realiza (os perfis dela podem ver a página), ou null. */
    protected EntityOperation getPageOperation() {
        return null;
    }

    /** Monta corpo, botões e resultado (chamado por init e ao remontar). */
    protected abstract void build();

    /** Remonta a página inteira (nova visão, novo estado da entidade). */
    protected void rebuild() {
        form.removeAll();
        corpo = null;
        botoes = null;
        resultado = null;
        build();
    }

    /** Painel do corpo do formulário (campos), criado vazio. */
    protected DynamicPanel newBody() {
        corpo = painel("corpo", corpo);
        return corpo;
    }

    /** Painel dos botões, criado vazio; o contêiner do contexto do formulário passa a ser ele. */
    protected DynamicPanel newButtons() {
        botoes = painel("botoes", botoes);
        formContext.setContainer(botoes);
        return botoes;
    }

    /** Painel do resultado, criado vazio; o contêiner do contexto do formulário passa a ser ele. */
    protected DynamicPanel newResult() {
        resultado = painel("resultado", resultado);
        formContext.setContainer(resultado);
        return resultado;
    }

    private DynamicPanel painel(String id, DynamicPanel atual) {
        DynamicPanel novo = new DynamicPanel(id, "div");
        if (atual != null) {
            form.replace(novo);
        } else if (form.get(id) != null) {
            form.replace(novo);
        } else {
            form.add(novo);
        }
        return novo;
    }

    /**
     * Troca a descrição da página por uma nova cópia da visão dada. A página só é mostrada aos
     * perfis da operação dela.
     */
    protected void setView(String view) {
        entityDescription = br.gov.eldara.lps.core.metamodel.MetainfoRepository.getInstance()
                .getEntityDescriptionCopy(entityClass, view);
        formContext = new BuilderContext(this, entityDescription);
        formContext.setForm(form);
        EntityOperation operacao = getPageOperation();
        if (operacao != null && !operacao.getRoles().isEmpty()) {
            MetaDataRoleAuthorizationStrategy.authorize(this, Component.RENDER, operacao.getRoles().toString());
        }
    }

    /**
     * Monta os campos da descrição da página no painel: ouvintes, depois uma linha por campo em
     * cada grupo visível na visão. Com allFields, os campos escondidos também são montados (e
     * ficam invisíveis, prontos para um ouvinte Ajax mostrá-los).
     */
    protected void buildFields(DynamicPanel painel, String operationName, boolean allFields) {
        EntityDescription desc = entityDescription;
        EventManager.callListeners(desc, PreBuilderListener.class, new PreBuilderEvent(desc, null, entity, operationName));
        Map<String, FieldBuilderBase> montadores = new HashMap<String, FieldBuilderBase>();
        for (Field campo : desc.getFields()) {
            PreBuilderEvent evento = new PreBuilderEvent(desc, campo, entity, operationName);
            EventManager.callListeners(campo, PreBuilderListener.class, evento);
            if (evento.getFieldBuilder() instanceof FieldBuilderBase) {
                montadores.put(campo.getName(), (FieldBuilderBase) evento.getFieldBuilder());
            }
        }
        for (Group grupo : desc.getGroups()) {
            if (!grupo.isVisible(desc.getViewType())) {
                continue;
            }
            DynamicPanel painelGrupo = new DynamicPanel(generateId("grupo_" + grupo.getTitle()), "fieldset");
            if (grupo.getTitle().length() > 0) {
                DynamicPanel legenda = new DynamicPanel("legenda", "legend");
                legenda.add(new Label("titulo", grupo.getTitle()));
                painelGrupo.add(legenda);
            }
            boolean algum = false;
            for (SortableElement elemento : grupo.getElements()) {
                if (!(elemento instanceof Field)) {
                    continue;
                }
                Field campo = (Field) elemento;
                if (!campo.isVisible() && !allFields) {
                    continue;
                }
                buildLine(painelGrupo, desc, campo, montadores.get(campo.getName()));
                algum = true;
            }
            if (algum) {
                painel.add(painelGrupo);
            }
        }
    }

    private void buildLine(DynamicPanel painelGrupo, EntityDescription desc, Field campo, FieldBuilderBase montador) {
        DynamicPanel linha = marcado(new DynamicPanel("linha_" + campo.getName(), "div"));
        painelGrupo.add(linha);
        DynamicPanel elementos = marcado(new DynamicPanel("elementos", "span"));
        linha.add(elementos);
        DynamicPanel rotulo = marcado(new DynamicPanel("rotulo", "span"));
        DynamicPanel rotulo2 = marcado(new DynamicPanel("rotulo2", "span"));
        DynamicPanel rotulo3 = marcado(new DynamicPanel("rotulo3", "span"));
        elementos.add(rotulo);
        rotulo.add(rotulo2);
        rotulo2.add(rotulo3);
        Label rotuloCampo = new Label(campo.getName() + "_label", campo.getTitle()
                + (campo.isRequired() && campo.isEditable() && !desc.getViewType().endsWith("_FILTER") ? " *: " : ": "));
        rotuloCampo.setOutputMarkupPlaceholderTag(true);
        rotuloCampo.setVisible(campo.getPreffixLabel() == null || campo.getPreffixLabel().isVisible());
        rotulo3.add(rotuloCampo);
        DynamicPanel valor = marcado(new DynamicPanel("valor", "span"));
        DynamicPanel valor2 = marcado(new DynamicPanel("valor2", "span"));
        DynamicPanel conteiner = marcado(new DynamicPanel(campo.getName() + "_campo", "span"));
        elementos.add(valor);
        valor.add(valor2);
        valor2.add(conteiner);

        if (campo.isEditable() && !Collection.class.isAssignableFrom(campo.getType())
                && !PropertyUtils.isWriteable(entity, campo.getName())) {
            // propriedade sem setter (calculada): só se mostra
            campo.setEditable(false);
        }
        BuilderContext ct = new BuilderContext(this, desc);
        ct.setForm(form);
        ct.setContainer(conteiner);
        ct.setElement(campo);
        (montador != null ? montador : FieldBuilderBase.getDefaultBuilder(campo)).build(ct);
        if (campo.getSuffix() != null && campo.getSuffix().length() > 0) {
            valor2.add(new Label("sufixo", " " + campo.getSuffix()));
        }
        if (!campo.isVisible()) {
            for (Iterator<? extends Component> it = conteiner.iterator(); it.hasNext();) {
                Component componente = it.next();
                componente.setOutputMarkupPlaceholderTag(true);
                componente.setVisible(false);
            }
            rotuloCampo.setVisible(false);
        }
    }

    private static DynamicPanel marcado(DynamicPanel painel) {
        painel.setOutputMarkupPlaceholderTag(true);
        return painel;
    }

    @Override
    protected void onBeforeRender() {
        if (!iniciada) {
            init();
        }
        super.onBeforeRender();
    }

    /** Passa à sessão (aparecem na próxima página) os erros e avisos dados. */
    protected void showMessages(List<?> erros, List<?> avisos) {
        for (Object erro : erros) {
            error(String.valueOf(erro));
        }
        for (Object aviso : avisos) {
            warn(String.valueOf(aviso));
        }
    }
}
