/*
 * Substituto (stubs/) do motor de páginas do framework de metadados do fabricante (lps.view):
 * contêiner cuja marcação é gerada, a cada renderização, dos filhos que ele tem (um <input> para
 * um campo de texto, um <select> para uma lista, um <table> para uma tabela...). É o que deixa os
 * montadores porem qualquer componente, de id = nome da propriedade, no contêiner do contexto.
 * A marcação traz também o fragmento "searchFragment" (campo de texto "searchTextId" e botão de
 * imagem "searchButtonId") usado pelos campos de pesquisa.
 */
package br.gov.eldara.lps.view.component;

import java.util.Iterator;

import org.apache.wicket.Component;
import org.apache.wicket.MarkupContainer;
import org.apache.wicket.extensions.markup.html.repeater.data.table.DataTable;
import org.apache.wicket.markup.IMarkupCacheKeyProvider;
import org.apache.wicket.markup.IMarkupResourceStreamProvider;
import org.apache.wicket.markup.html.basic.MultiLineLabel;
import org.apache.wicket.markup.html.form.AbstractChoice;
import org.apache.wicket.markup.html.form.Button;
import org.apache.wicket.markup.html.form.CheckBox;
import org.apache.wicket.markup.html.form.CheckBoxMultipleChoice;
import org.apache.wicket.markup.html.form.ImageButton;
import org.apache.wicket.markup.html.form.ListMultipleChoice;
import org.apache.wicket.markup.html.form.PasswordTextField;
import org.apache.wicket.markup.html.form.RadioChoice;
import org.apache.wicket.markup.html.form.TextArea;
import org.apache.wicket.markup.html.form.TextField;
import org.apache.wicket.markup.html.image.Image;
import org.apache.wicket.markup.html.link.AbstractLink;
import org.apache.wicket.markup.html.panel.FeedbackPanel;
import org.apache.wicket.markup.html.panel.Panel;
import org.apache.wicket.util.resource.IResourceStream;
import org.apache.wicket.util.resource.StringResourceStream;

public class DynamicPanel extends Panel implements IMarkupResourceStreamProvider, IMarkupCacheKeyProvider {

    private static final long serialVersionUID = 1L;

    /** Fragmento do campo de pesquisa (Scr2DynamicSearchField). */
    public static final String SEARCH_FRAGMENT = "<wicket:fragment wicket:id=\"searchFragment\">"
            + "<input type=\"text\" wicket:id=\"searchTextId\"/>"
            + "<input type=\"image\" wicket:id=\"searchButtonId\"/></wicket:fragment>";

    private final String tag;

    /**
     * @param id id do componente
     * @param tag elemento HTML que o contêiner ocupa na marcação do pai (div, span, fieldset, tr...)
     */
    public DynamicPanel(String id, String tag) {
        super(id);
        this.tag = tag;
    }

    /** Elemento HTML do contêiner. */
    public String getTag() {
        return tag;
    }

    public IResourceStream getMarkupResourceStream(MarkupContainer container, Class<?> containerClass) {
        StringBuilder marcacao = new StringBuilder("<wicket:panel>");
        for (Iterator<? extends Component> it = iterator(); it.hasNext();) {
            marcacao.append(markup(it.next()));
        }
        marcacao.append(SEARCH_FRAGMENT).append("</wicket:panel>");
        return new StringResourceStream(marcacao.toString(), "text/html");
    }

    /** Sem cache: a marcação muda com os filhos. */
    public String getCacheKey(MarkupContainer container, Class<?> containerClass) {
        return null;
    }

    /** Marcação de um filho, pelo tipo do componente. */
    public static String markup(Component filho) {
        String id = "wicket:id=\"" + filho.getId() + "\"";
        if (filho instanceof DynamicPanel) {
            String t = ((DynamicPanel) filho).getTag();
            return "<" + t + " " + id + "></" + t + ">";
        }
        if (filho instanceof DataTable<?>) {
            return "<table border=\"1\" " + id + "></table>";
        }
        if (filho instanceof TextArea<?>) {
            return "<textarea " + id + "></textarea>";
        }
        if (filho instanceof PasswordTextField) {
            return "<input type=\"password\" " + id + "/>";
        }
        if (filho instanceof TextField<?>) {
            return "<input type=\"text\" " + id + "/>";
        }
        if (filho instanceof CheckBox) {
            return "<input type=\"checkbox\" " + id + "/>";
        }
        if (filho instanceof ImageButton) {
            return "<input type=\"image\" " + id + "/>";
        }
        if (filho instanceof Button) {
            return "<input type=\"submit\" " + id + "/>";
        }
        if (filho instanceof RadioChoice<?> || filho instanceof CheckBoxMultipleChoice<?>) {
            return "<span " + id + "></span>";
        }
        if (filho instanceof ListMultipleChoice<?>) {
            return "<select multiple=\"multiple\" " + id + "></select>";
        }
        if (filho instanceof AbstractChoice<?, ?>) {
            return "<select " + id + "></select>";
        }
        if (filho instanceof AbstractLink) {
            return "<a " + id + "></a>";
        }
        if (filho instanceof Image) {
            return "<img " + id + "/>";
        }
        if (filho instanceof MultiLineLabel || filho instanceof FeedbackPanel) {
            return "<div " + id + "></div>";
        }
        return "<span " + id + "></span>";
    }
}
