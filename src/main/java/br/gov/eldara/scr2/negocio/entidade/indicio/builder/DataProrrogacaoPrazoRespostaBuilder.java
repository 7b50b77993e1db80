/*
 * Displays the response-deadline extension date as a disabled text field, whether the form is
 * read-only or editable. onPreBuilder installs a new instance of this builder on the event. The
 * field writes its body only when its model object is non-null.
 */
package br.gov.eldara.scr2.negocio.entidade.indicio.builder;

import br.gov.eldara.lps.core.event.PreBuilderEvent;
import br.gov.eldara.lps.core.event.listener.PreBuilderListener;
import br.gov.eldara.lps.view.WicketUtil;
import br.gov.eldara.lps.view.builder.BuilderContext;
import br.gov.eldara.lps.view.builder.field.FieldBuilderBase;
import br.gov.eldara.lps.view.component.DynamicTextField;

import org.apache.wicket.markup.ComponentTag;
import org.apache.wicket.markup.MarkupStream;

@SuppressWarnings( "serial" )
public class DataProrrogacaoPrazoRespostaBuilder extends FieldBuilderBase implements PreBuilderListener 
{

    private static final long serialVersionUID = 1L;

    public void onPreBuilder( PreBuilderEvent event )
    {
        // A separate builder instance is created for every pre-build event.
        event.setFieldBuilder( new DataProrrogacaoPrazoRespostaBuilder() );
    }

    /* (non-Javadoc)
     * @see br.gov.eldara.lps.view.builder.field.FieldBuilderBase#buildDisplayable(br.gov.eldara.lps.view.builder.BuilderContext)
     */
    @Override
    protected void buildDisplayable( BuilderContext ct )
    {
        // campo desabilitado que só exibe o conteúdo quando possui valor
        DynamicTextField dtf = new DynamicTextField( ct ) 
        {
            private static final long serialVersionUID = 1L;

            @Override
            protected void onComponentTagBody( MarkupStream markupStream, ComponentTag openTag )
            {
                // When no date is set, the body write is skipped, and the field renders with
                // nothing in it.
                if( getDefaultModel().getObject() != null )
                    super.onComponentTagBody( markupStream, openTag );
            }
        };
        // The disabled HTML attribute stops browser editing and excludes the field from form
        // submission.
        WicketUtil.addHtmlAttribute( dtf, "disabled", "disabled" );
    }

    /*
     * (non-Javadoc)
     * 
     * @see br.gov.eldara.lps.view.builder.field.FieldBuilderBase#buildEditable(
     * br.gov .bcb.lps.view.builder.BuilderContext)
     */
    @Override
    protected void buildEditable( BuilderContext ct )
    {
        // Edit mode reuses the disabled field, so this date cannot be changed here.
        buildDisplayable( ct );
    }

}
