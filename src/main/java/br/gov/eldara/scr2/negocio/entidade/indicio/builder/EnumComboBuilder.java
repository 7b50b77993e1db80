/*
 * Builds fields for values implementing IEnumerationDominios. In read-only mode the value's
 * description is shown as a floated label. Options are rendered by their descricao property
 * through the renderer returned from createChoiceRenderer, which overrides ComboBoxBuilder's.
 * onPreBuilder supplies a new instance for each pre-build event.
 */
package br.gov.eldara.scr2.negocio.entidade.indicio.builder;

import br.gov.eldara.lps.core.event.PreBuilderEvent;
import br.gov.eldara.lps.core.event.listener.PreBuilderListener;
import br.gov.eldara.lps.view.WicketUtil;
import br.gov.eldara.lps.view.builder.BuilderContext;
import br.gov.eldara.lps.view.builder.field.ComboBoxBuilder;
import br.gov.eldara.lps.view.component.DynamicLabel;
import br.gov.eldara.scr2.negocio.enums.IEnumerationDominios;

import org.apache.wicket.markup.html.form.ChoiceRenderer;

@SuppressWarnings( "serial" )
public class EnumComboBuilder extends ComboBoxBuilder implements PreBuilderListener 
{

    private static final long serialVersionUID = 1L;

    public void onPreBuilder( PreBuilderEvent event )
    {
        // Every event receives a new EnumComboBuilder rather than this listener instance.
        event.setFieldBuilder( new EnumComboBuilder() );
    }

    /* (non-Javadoc)
     * @see br.gov.eldara.lps.view.builder.field.ComboBoxBuilder#buildDisplayable(br.gov.eldara.lps.view.builder.BuilderContext)
     */
    @Override
    protected void buildDisplayable( BuilderContext ct )
    {
        // se o componente só possui valor read only, ele é transformado em label
        IEnumerationDominios<?> situacao = (IEnumerationDominios<?>) 
            ct.getField().getValue( ct.getEntity() );
        // A null value adds no component, so an unset field shows nothing. A non-null value must
        // implement IEnumerationDominios, or the cast above fails.
        if( situacao != null )
        {
            DynamicLabel label = new DynamicLabel( ct, situacao.getDescricao() );
            // The label is floated left once its description text is set.
            WicketUtil.addFloatLeft( label );
        }
    }

    /* (non-Javadoc)
     * @see br.gov.eldara.lps.view.builder.field.ComboBoxBuilder#createChoiceRenderer()
     */
    @Override
    protected ChoiceRenderer<Object> createChoiceRenderer()
    {
        // renderiza o componente a partir do atributo descricao de 
        // suas instancias
        return new ChoiceRenderer<Object>( "descricao" );
    }

}
