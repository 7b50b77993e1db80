/*
 * Substituto (stubs/) do motor de páginas do framework de metadados do fabricante (lps.view),
 * escrito a partir dos usos no código: localização de componentes pelo nome da propriedade,
 * atributos HTML, fragmentos e o texto de um valor nas telas.
 */
package br.gov.eldara.lps.view;

import br.gov.eldara.lps.core.metamodel.EntityDescription;
import br.gov.eldara.lps.core.metamodel.Field;
import br.gov.eldara.lps.core.metamodel.MetainfoRepository;
import br.gov.eldara.lps.util.ClassUtils;
import br.gov.eldara.lps.util.LPSBeanUtils;
import br.gov.eldara.lps.util.LPSEnum;
import br.gov.eldara.lps.view.builder.BuilderContext;
import br.gov.eldara.lps.view.component.DynamicPanel;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Locale;

import org.apache.wicket.Application;
import org.apache.wicket.AttributeModifier;
import org.apache.wicket.Component;
import org.apache.wicket.MarkupContainer;
import org.apache.wicket.Session;
import org.apache.wicket.behavior.AttributeAppender;
import org.apache.wicket.behavior.SimpleAttributeModifier;
import org.apache.wicket.markup.html.form.FormComponent;
import org.apache.wicket.markup.html.panel.Fragment;
import org.apache.wicket.markup.repeater.AbstractRepeater;
import org.apache.wicket.markup.repeater.RepeatingView;
import org.apache.wicket.model.Model;
import org.apache.wicket.util.convert.IConverter;

public final class WicketUtil {

    private WicketUtil() {
    }

    /**
     * Caminho completo, a partir de root, do componente do tipo pedido cujo id é o nome dado; se o
     * componente de id igual não é do tipo (um fragmento em volta do campo, por exemplo), o primeiro
     * descendente dele que seja do tipo. null quando não há.
     */
    public static String getCompleteId(String id, MarkupContainer root, Class<?> type) {
        Component achado = procurar(id, root, type);
        if (achado == null) {
            return null;
        }
        StringBuilder caminho = new StringBuilder(achado.getId());
        for (Component pai = achado.getParent(); pai != null && pai != root; pai = pai.getParent()) {
            caminho.insert(0, pai.getId() + Component.PATH_SEPARATOR);
        }
        return caminho.toString();
    }

    private static Component procurar(String id, MarkupContainer container, Class<?> type) {
        for (int i = 0; i < container.size(); i++) {
            Component filho = container.get(i);
            if (filho.getId().equals(id)) {
                if (type.isInstance(filho)) {
                    return filho;
                }
                if (filho instanceof MarkupContainer) {
                    Component dentro = primeiroDoTipo((MarkupContainer) filho, type);
                    if (dentro != null) {
                        return dentro;
                    }
                }
            }
            if (filho instanceof MarkupContainer) {
                Component dentro = procurar(id, (MarkupContainer) filho, type);
                if (dentro != null) {
                    return dentro;
                }
            }
        }
        return null;
    }

    private static Component primeiroDoTipo(MarkupContainer container, Class<?> type) {
        for (int i = 0; i < container.size(); i++) {
            Component filho = container.get(i);
            if (type.isInstance(filho)) {
                return filho;
            }
            if (filho instanceof MarkupContainer) {
                Component dentro = primeiroDoTipo((MarkupContainer) filho, type);
                if (dentro != null) {
                    return dentro;
                }
            }
        }
        return null;
    }

    /** Põe (ou troca) o atributo HTML do componente. */
    public static void addHtmlAttribute(Component component, String attribute, String value) {
        component.add(new SimpleAttributeModifier(attribute, value));
    }

    /** Põe o atributo só quando o valor é maior que o limite. */
    public static void addHtmlAttributeIfGreaterThan(Component component, String attribute, Integer value, int limit) {
        if (value != null && value.intValue() > limit) {
            addHtmlAttribute(component, attribute, value.toString());
        }
    }

    /** Faz o componente flutuar à esquerda (o texto que o segue fica na mesma linha). */
    public static void addFloatLeft(Component component) {
        component.add(new AttributeAppender("style", true, new Model<String>("float: left;"), " "));
    }

    /** Classe CSS do campo: "required" nos obrigatórios, mais o nome da propriedade. */
    public static void addCssClassProperty(Component component, Field field) {
        String classe = field.isRequired() ? "required " + field.getName() : field.getName();
        component.add(new AttributeAppender("class", true, new Model<String>(classe), " "));
    }

    /** Rótulo do componente (mensagens de validação) = título do campo do contexto. */
    public static void setLabelAttributeFor(Component component, BuilderContext ct) {
        if (component instanceof FormComponent<?> && ct.getField() != null) {
            ((FormComponent<?>) component).setLabel(new Model<String>(ct.getField().getTitle()));
        }
        component.setOutputMarkupId(true);
    }

    /**
     * Cria o fragmento fragmentId (da marcação do contêiner, ou da página), de id id, com o
     * componente dentro, e o põe no contêiner.
     */
    public static Fragment addFragment(String id, MarkupContainer container, String fragmentId, Component component) {
        MarkupContainer fornecedor = container instanceof DynamicPanel ? container : null;
        Fragment fragmento = fornecedor != null ? new Fragment(id, fragmentId, fornecedor)
                : new Fragment(id, fragmentId, container.getPage());
        add(container, fragmento);
        fragmento.add(component);
        return fragmento;
    }

    /**
     * Põe o componente no contêiner. Num repetidor o componente ganha um painel próprio (a marcação
     * de cada filho de um repetidor é a do repetidor).
     */
    public static void add(MarkupContainer container, Component component) {
        if (container instanceof RepeatingView) {
            DynamicPanel painel = new DynamicPanel(((RepeatingView) container).newChildId(), "span");
            container.add(painel);
            painel.add(component);
        } else if (container instanceof AbstractRepeater) {
            throw new IllegalArgumentException("Repetidor sem ids livres: " + container.getPageRelativePath());
        } else {
            container.add(component);
        }
    }

    /** Id válido para o Wicket a partir de um texto ("Visualizar indícios" -> "Visualizar_indicios"). */
    public static String toId(String texto) {
        String semAcento = java.text.Normalizer.normalize(texto, java.text.Normalizer.Form.NFD).replaceAll("\\p{M}", "");
        return semAcento.replaceAll("[^A-Za-z0-9_]", "_");
    }

    /** Texto de um valor nas telas, pelo conversor do campo quando há. */
    public static String getText(Field field, Object value) {
        if (value == null) {
            return "";
        }
        if (field != null && field.getConverter() != null) {
            IConverter conversor = (IConverter) ClassUtils.createNewInstance(field.getConverter());
            Object texto = conversor.convertToString(value, locale());
            return texto == null ? "" : texto.toString();
        }
        if (field != null && value instanceof Boolean && field.getBooleanText() != null) {
            return ((Boolean) value).booleanValue() ? field.getBooleanText()[0] : field.getBooleanText()[1];
        }
        return getText(value);
    }

    /** Texto de um valor: enumerações pela descrição, entidades pelo rótulo, coleções separadas por vírgula. */
    public static String getText(Object value) {
        if (value == null) {
            return "";
        }
        if (value instanceof Boolean) {
            return ((Boolean) value).booleanValue() ? "Sim" : "Não";
        }
        if (value instanceof LPSEnum<?>) {
            return String.valueOf(((LPSEnum<?>) value).getValue());
        }
        if (value instanceof Collection<?>) {
            StringBuilder texto = new StringBuilder();
            for (Object item : (Collection<?>) value) {
                if (texto.length() > 0) {
                    texto.append(", ");
                }
                texto.append(getText(item));
            }
            return texto.toString();
        }
        Object descricao = descricao(value);
        if (descricao != null) {
            return descricao.toString();
        }
        if (value instanceof Enum<?>) {
            return ((Enum<?>) value).name();
        }
        if (isEntity(value.getClass())) {
            EntityDescription desc = MetainfoRepository.getDescription(value.getClass());
            if (desc.getLabelProperty() != null) {
                return getText(LPSBeanUtils.getProperty(value, desc.getLabelProperty()));
            }
            return value.toString();
        }
        IConverter conversor = Application.get().getConverterLocator().getConverter(value.getClass());
        return conversor == null ? value.toString() : conversor.convertToString(value, locale());
    }

    /** getDescricao() das enumerações de domínio, ou null. */
    private static Object descricao(Object value) {
        if (!(value instanceof Enum<?>)) {
            return null;
        }
        try {
            Method metodo = value.getClass().getMethod("getDescricao");
            return metodo.invoke(value);
        } catch (NoSuchMethodException e) {
            return null;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /** Id de uma opção de escolha: a chave da entidade, o nome da constante ou o texto. */
    public static String getIdValue(Object object) {
        if (object instanceof Enum<?>) {
            return ((Enum<?>) object).name();
        }
        if (object != null && isEntity(object.getClass())) {
            Object chave = getPrimaryKey(object);
            return chave == null ? "" : chave.toString();
        }
        return String.valueOf(object);
    }

    /** Chave da entidade: o campo @PrimaryKey, ou a propriedade "pk". */
    public static Object getPrimaryKey(Object entity) {
        EntityDescription desc = MetainfoRepository.getDescription(entity.getClass());
        for (Field campo : desc.getFields()) {
            if (campo.isPrimaryKey()) {
                return campo.getValue(entity);
            }
        }
        try {
            return LPSBeanUtils.getProperty(entity, "pk");
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** Classe mapeada pelo Hibernate (javax.persistence.Entity) ou descrita pelo lps (@Entity). */
    public static boolean isEntity(Class<?> classe) {
        for (Class<?> c = classe; c != null && c != Object.class; c = c.getSuperclass()) {
            if (c.isAnnotationPresent(javax.persistence.Entity.class)
                    || c.isAnnotationPresent(br.gov.eldara.lps.core.metamodel.annotation.Entity.class)) {
                return true;
            }
        }
        return false;
    }

    static Locale locale() {
        return Session.exists() ? Session.get().getLocale() : new Locale("pt", "BR");
    }

    /** Troca o valor de um atributo HTML já posto (ou o põe). */
    public static void replaceHtmlAttribute(Component component, String attribute, String value) {
        component.add(new AttributeModifier(attribute, true, new Model<String>(value)));
    }
}
