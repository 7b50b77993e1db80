/*
 * Substituto (stubs/) da página base da biblioteca Wicket do fabricante, escrito a partir dos usos
 * no código: uma WebPage que diz o sistema a que pertence (o nome da aplicação Wicket).
 */
package br.gov.eldara.wicket.pages;

import org.apache.wicket.PageParameters;
import org.apache.wicket.markup.html.WebPage;

public abstract class AbstractBacenWebPage extends WebPage {

    protected AbstractBacenWebPage() {
        super();
    }

    protected AbstractBacenWebPage(PageParameters parametros) {
        super(parametros);
    }

    /** Sistema da página, para bilhetagem: o nome da aplicação Wicket. */
    public String getSistema() {
        return getApplication().getName();
    }
}
