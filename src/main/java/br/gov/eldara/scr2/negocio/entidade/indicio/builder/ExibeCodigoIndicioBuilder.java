/*
 * Provides a combo-box builder that renders nothing in read-only mode and labels each choice by
 * its codigo property. onPreBuilder swaps a fresh instance into each pre-build event. Edit-mode
 * building is inherited from ComboBoxBuilder.
 */
package br.gov.eldara.scr2.negocio.entidade.indicio.builder;

import br.gov.eldara.lps.core.event.PreBuilderEvent;
import br.gov.eldara.lps.core.event.listener.PreBuilderListener;
import br.gov.eldara.lps.view.builder.BuilderContext;
import br.gov.eldara.lps.view.builder.field.ComboBoxBuilder;

import org.apache.wicket.markup.html.form.ChoiceRenderer;

@SuppressWarnings( "serial" )
public class ExibeCodigoIndicioBuilder extends ComboBoxBuilder implements PreBuilderListener
{

    private static final long serialVersionUID = 1L;

    public void onPreBuilder( PreBuilderEvent event )
    {
        // Each pre-build event gets a newly created builder.
        event.setFieldBuilder( new ExibeCodigoIndicioBuilder() );
    }

    /* (non-Javadoc)
     * @see br.gov.eldara.lps.view.builder.field.ComboBoxBuilder#buildDisplayable(br.gov.eldara.lps.view.builder.BuilderContext)
     */
    @Override
    protected void buildDisplayable( BuilderContext ct )
    {
        // nada é exibido em modo somente leitura
    }

    /* (non-Javadoc)
     * @see br.gov.eldara.lps.view.builder.field.ComboBoxBuilder#createChoiceRenderer()
     */
    @Override
    protected ChoiceRenderer<Object> createChoiceRenderer()
    {
        // Choices display their "codigo" property. No id expression is given, so Wicket's
        // ChoiceRenderer uses each option's list index as its id.
        return new ChoiceRenderer<Object>( "codigo" );
    }
}
