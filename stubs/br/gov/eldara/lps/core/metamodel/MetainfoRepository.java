/*
 * Substituto (stubs/) do framework de metadados do fabricante (lps), escrito a partir dos usos no
 * código: lê das anotações (lps.core.metamodel.annotation) a descrição de cada classe, uma vez,
 * chama então os ouvintes de carga (MetadataLoadListener) de cada campo, e guarda a descrição.
 * Cada página trabalha numa cópia para a sua visão (getEntityDescriptionCopy).
 */
package br.gov.eldara.lps.core.metamodel;

import br.gov.eldara.lps.core.OperationType;
import br.gov.eldara.lps.core.event.EventManager;
import br.gov.eldara.lps.core.event.MetadataLoadEvent;
import br.gov.eldara.lps.core.event.listener.MetadataLoadListener;
import br.gov.eldara.lps.core.metamodel.Field.ListenerDescription;
import br.gov.eldara.lps.core.metamodel.annotation.Aggregation;
import br.gov.eldara.lps.core.metamodel.annotation.Behavior;
import br.gov.eldara.lps.core.metamodel.annotation.BooleanText;
import br.gov.eldara.lps.core.metamodel.annotation.Button;
import br.gov.eldara.lps.core.metamodel.annotation.ChildToParent;
import br.gov.eldara.lps.core.metamodel.annotation.Converter;
import br.gov.eldara.lps.core.metamodel.annotation.Custom;
import br.gov.eldara.lps.core.metamodel.annotation.DeleteOperation;
import br.gov.eldara.lps.core.metamodel.annotation.DetailOperation;
import br.gov.eldara.lps.core.metamodel.annotation.Entity;
import br.gov.eldara.lps.core.metamodel.annotation.Groups;
import br.gov.eldara.lps.core.metamodel.annotation.InheritAnnotationMembers;
import br.gov.eldara.lps.core.metamodel.annotation.InsertOperation;
import br.gov.eldara.lps.core.metamodel.annotation.Invisible;
import br.gov.eldara.lps.core.metamodel.annotation.Listener;
import br.gov.eldara.lps.core.metamodel.annotation.OnMetadataLoadEvent;
import br.gov.eldara.lps.core.metamodel.annotation.OnPreBuilderEvent;
import br.gov.eldara.lps.core.metamodel.annotation.PrimaryKey;
import br.gov.eldara.lps.core.metamodel.annotation.RadioButton;
import br.gov.eldara.lps.core.metamodel.annotation.ReadOnly;
import br.gov.eldara.lps.core.metamodel.annotation.Search;
import br.gov.eldara.lps.core.metamodel.annotation.SearchOperation;
import br.gov.eldara.lps.core.metamodel.annotation.SearchOrder;
import br.gov.eldara.lps.core.metamodel.annotation.SelectOperation;
import br.gov.eldara.lps.core.metamodel.annotation.UpdateOperation;
import br.gov.eldara.lps.core.metamodel.annotation.Visible;
import br.gov.eldara.lps.persistence.EntityCustomCriteria;

import java.beans.Introspector;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MetainfoRepository {

    private static final MetainfoRepository INSTANCE = new MetainfoRepository();

    private final Map<Class<?>, EntityDescription> descricoes = new HashMap<Class<?>, EntityDescription>();

    private MetainfoRepository() {
    }

    public static MetainfoRepository getInstance() {
        return INSTANCE;
    }

    /** A descrição (original, compartilhada) da classe. */
    public static EntityDescription getDescription(Class<?> classe) {
        return INSTANCE.obter(classe);
    }

    /** Uma cópia da descrição para a visão (INSERT, UPDATE, DETAIL, SEARCH_FILTER, CHILD_TABLE...). */
    public EntityDescription getEntityDescriptionCopy(Class<?> classe, String viewType) {
        return obter(classe).copy(viewType);
    }

    private synchronized EntityDescription obter(Class<?> classe) {
        Class<?> real = classe;
        // classes geradas para proxies (Hibernate, javassist) descrevem-se pela classe mapeada
        while (real.getName().contains("$$")) {
            real = real.getSuperclass();
        }
        EntityDescription descricao = descricoes.get(real);
        if (descricao == null) {
            descricao = ler(real);
            descricoes.put(real, descricao);
            for (Field campo : descricao.getFields()) {
                EventManager.callListeners(campo, MetadataLoadListener.class, new MetadataLoadEvent(campo, descricao));
            }
        }
        return descricao;
    }

    private EntityDescription ler(Class<?> classe) {
        EntityDescription descricao = new EntityDescription(classe);
        Entity entidade = classe.getAnnotation(Entity.class);
        descricao.setExternalEntity(entidade == null);
        if (entidade != null) {
            descricao.readEntity(entidade.title(), entidade.code(), entidade.operation(), entidade.generateAuditLog());
        }
        lerOperacoes(classe, descricao, entidade != null && entidade.enableAllOperations());

        OnPreBuilderEvent ouvinteClasse = classe.getAnnotation(OnPreBuilderEvent.class);
        if (ouvinteClasse != null) {
            descricao.getListeners().add(new ListenerDescription(ouvinteClasse.listener(), 0, ouvinteClasse));
        }

        Map<Field, String> grupoDoCampo = new HashMap<Field, String>();
        List<Field> campos = new ArrayList<Field>();
        for (Method metodo : classe.getMethods()) {
            String propriedade = propriedade(metodo);
            if (propriedade == null) {
                continue;
            }
            if (metodo.isAnnotationPresent(br.gov.eldara.lps.core.metamodel.annotation.Label.class)) {
                descricao.setLabelProperty(propriedade);
            }
            br.gov.eldara.lps.core.metamodel.annotation.Field anotacao =
                    metodo.getAnnotation(br.gov.eldara.lps.core.metamodel.annotation.Field.class);
            if (anotacao != null) {
                Field campo = lerCampo(classe, metodo, propriedade, anotacao);
                if (campo.isChildToParent()) {
                    descricao.setChildToParentField(campo);
                }
                grupoDoCampo.put(campo, anotacao.group());
                campos.add(campo);
            }
        }
        campos.sort(Comparator.comparingInt(Field::getOrder).thenComparing(Field::getName));
        for (Field campo : campos) {
            descricao.addField(campo);
        }
        montarGrupos(classe, descricao, campos, grupoDoCampo);
        return descricao;
    }

    /** Nome da propriedade de um getter público (getX/isX sem parâmetros), ou null. */
    private static String propriedade(Method metodo) {
        if (metodo.isBridge() || metodo.isSynthetic() || Modifier.isStatic(metodo.getModifiers())
                || metodo.getParameterTypes().length > 0 || metodo.getReturnType() == void.class) {
            return null;
        }
        String nome = metodo.getName();
        if (nome.startsWith("get") && nome.length() > 3 && !nome.equals("getClass")) {
            return Introspector.decapitalize(nome.substring(3));
        }
        if (nome.startsWith("is") && nome.length() > 2) {
            return Introspector.decapitalize(nome.substring(2));
        }
        return null;
    }

    private static Field lerCampo(Class<?> classe, Method metodo, String propriedade,
            br.gov.eldara.lps.core.metamodel.annotation.Field anotacao) {
        Class<?> elemento = null;
        Type retorno = metodo.getGenericReturnType();
        if (Collection.class.isAssignableFrom(metodo.getReturnType()) && retorno instanceof ParameterizedType) {
            Type argumento = ((ParameterizedType) retorno).getActualTypeArguments()[0];
            if (argumento instanceof Class) {
                elemento = (Class<?>) argumento;
            }
        }
        Field campo = new Field(classe, propriedade, metodo.getReturnType(), elemento);
        campo.readField(anotacao);
        Search pesquisa = metodo.getAnnotation(Search.class);
        if (pesquisa != null) {
            campo.readSearch(pesquisa);
        }
        Visible visivel = metodo.getAnnotation(Visible.class);
        Invisible invisivel = metodo.getAnnotation(Invisible.class);
        ReadOnly somenteLeitura = metodo.getAnnotation(ReadOnly.class);
        campo.readViews(visivel == null ? null : visivel.views(), invisivel == null ? null : invisivel.views(),
                somenteLeitura == null ? null : somenteLeitura.views());
        PrimaryKey chave = metodo.getAnnotation(PrimaryKey.class);
        if (chave != null) {
            campo.readPrimaryKey(chave.autoGenerate());
        }
        Behavior comportamento = metodo.getAnnotation(Behavior.class);
        Converter conversor = metodo.getAnnotation(Converter.class);
        BooleanText textos = metodo.getAnnotation(BooleanText.class);
        SearchOrder ordem = metodo.getAnnotation(SearchOrder.class);
        campo.readOthers(comportamento == null ? null : comportamento.classList(),
                conversor == null ? null : conversor.clazz(),
                textos == null ? null : new String[] { textos.trueText(), textos.falseText() },
                ordem == null ? null : Boolean.valueOf(ordem.desc()),
                metodo.isAnnotationPresent(RadioButton.class), metodo.isAnnotationPresent(ChildToParent.class),
                metodo.isAnnotationPresent(Custom.class), metodo.isAnnotationPresent(Aggregation.class));
        for (Annotation anotacaoMetodo : metodo.getAnnotations()) {
            ListenerDescription ouvinte = ouvinte(anotacaoMetodo);
            if (ouvinte != null) {
                campo.getListeners().add(ouvinte);
            }
        }
        campo.getListeners().sort(Comparator.comparingInt(ListenerDescription::getExecutionOrder));
        return campo;
    }

    /** O ouvinte que a anotação registra, ou null: @OnPreBuilderEvent, @OnMetadataLoadEvent, @Listener ou anotação marcada com @Listener. */
    private static ListenerDescription ouvinte(Annotation anotacao) {
        if (anotacao instanceof OnPreBuilderEvent) {
            return new ListenerDescription(((OnPreBuilderEvent) anotacao).listener(), 0, anotacao);
        }
        if (anotacao instanceof OnMetadataLoadEvent) {
            return new ListenerDescription(((OnMetadataLoadEvent) anotacao).listener(), 0, anotacao);
        }
        if (anotacao instanceof Listener) {
            Listener ouvinte = (Listener) anotacao;
            return new ListenerDescription(ouvinte.implementation(), ouvinte.executionOrder(), anotacao);
        }
        Listener meta = anotacao.annotationType().getAnnotation(Listener.class);
        if (meta != null) {
            // com @InheritAnnotationMembers o ouvinte recebe a própria anotação do getter, com os seus membros
            Annotation repassada = anotacao.annotationType().isAnnotationPresent(InheritAnnotationMembers.class)
                    ? anotacao : meta;
            return new ListenerDescription(meta.implementation(), meta.executionOrder(), repassada);
        }
        return null;
    }

    private static void lerOperacoes(Class<?> classe, EntityDescription descricao, boolean todas) {
        SearchOperation pesquisa = classe.getAnnotation(SearchOperation.class);
        if (pesquisa != null) {
            EntityOperation operacao = new EntityOperation(OperationType.SEARCH);
            operacao.setTitle(pesquisa.title());
            operacao.setDescription(pesquisa.description());
            operacao.setRoles(pesquisa.roles());
            if (pesquisa.customCriteria() != EntityCustomCriteria.class) {
                operacao.setCustomCriteria(pesquisa.customCriteria());
            }
            List<Class<?>> botoes = new ArrayList<Class<?>>();
            for (Button botao : pesquisa.buttons()) {
                botoes.add(botao.clazz());
            }
            operacao.setButtons(botoes.toArray(new Class<?>[botoes.size()]));
            operacao.setShowActionColumn(pesquisa.showActionColumn());
            descricao.addOperation(operacao);
        }
        DetailOperation detalhe = classe.getAnnotation(DetailOperation.class);
        if (detalhe != null) {
            EntityOperation operacao = new EntityOperation(OperationType.DETAIL);
            operacao.setTitle(detalhe.title());
            operacao.setRoles(detalhe.roles());
            operacao.setImageButton(detalhe.imageButton());
            descricao.addOperation(operacao);
        }
        InsertOperation inclusao = classe.getAnnotation(InsertOperation.class);
        if (inclusao != null) {
            EntityOperation operacao = new EntityOperation(OperationType.INSERT);
            operacao.setTitle(inclusao.title());
            operacao.setDescription(inclusao.description());
            operacao.setRoles(inclusao.roles());
            operacao.setResult(inclusao.result());
            descricao.addOperation(operacao);
        }
        UpdateOperation alteracao = classe.getAnnotation(UpdateOperation.class);
        if (alteracao != null) {
            EntityOperation operacao = new EntityOperation(OperationType.UPDATE);
            operacao.setTitle(alteracao.title());
            operacao.setDescription(alteracao.description());
            operacao.setRoles(alteracao.roles());
            operacao.setConfirm(alteracao.confirm());
            operacao.setResult(alteracao.result());
            operacao.setImageButton(alteracao.imageButton());
            descricao.addOperation(operacao);
        }
        DeleteOperation exclusao = classe.getAnnotation(DeleteOperation.class);
        if (exclusao != null) {
            EntityOperation operacao = new EntityOperation(OperationType.DELETE);
            operacao.setTitle(exclusao.title());
            operacao.setDescription(exclusao.description());
            operacao.setRoles(exclusao.roles());
            descricao.addOperation(operacao);
        }
        SelectOperation selecao = classe.getAnnotation(SelectOperation.class);
        if (selecao != null) {
            EntityOperation operacao = new EntityOperation(OperationType.SELECT);
            operacao.setRoles(selecao.roles());
            descricao.addOperation(operacao);
        }
        if (todas) {
            for (OperationType tipo : OperationType.values()) {
                if (descricao.getOperation(tipo) == null) {
                    descricao.addOperation(new EntityOperation(tipo));
                }
            }
        }
    }

    /**
     * Grupos: o de título vazio (campos sem grupo) primeiro, depois os de @Groups na ordem
     * declarada, depois os demais na ordem dos campos. Cada campo entra no seu grupo precedido do
     * seu rótulo "<campo>_label".
     */
    private static void montarGrupos(Class<?> classe, EntityDescription descricao, List<Field> campos,
            Map<Field, String> grupoDoCampo) {
        Map<String, Group> grupos = new LinkedHashMap<String, Group>();
        if (grupoDoCampo.containsValue("")) {
            grupos.put("", new Group(""));
        }
        Groups declarados = classe.getAnnotation(Groups.class);
        if (declarados != null) {
            for (br.gov.eldara.lps.core.metamodel.annotation.Group declarado : declarados.list()) {
                Group grupo = new Group(declarado.title());
                grupo.setInvisibleViews(Arrays.asList(declarado.invisibleViews()));
                grupos.put(declarado.title(), grupo);
            }
        }
        for (Field campo : campos) {
            String titulo = grupoDoCampo.get(campo);
            Group grupo = grupos.get(titulo);
            if (grupo == null) {
                grupo = new Group(titulo);
                grupos.put(titulo, grupo);
            }
            Label rotulo = new Label(campo.getName() + "_label", campo.getTitle());
            grupo.getElements().add(rotulo);
            grupo.getElements().add(campo);
            campo.setGroup(grupo, rotulo);
        }
        descricao.getGroups().addAll(grupos.values());
    }
}
