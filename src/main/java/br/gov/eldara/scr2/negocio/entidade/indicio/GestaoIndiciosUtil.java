package br.gov.eldara.scr2.negocio.entidade.indicio;

import br.gov.eldara.lps.view.WicketUtil;
import br.gov.eldara.scr2.seguranca.Usuario;

import org.apache.commons.lang.StringUtils;
import org.apache.wicket.Component;
import org.apache.wicket.MarkupContainer;
import org.apache.wicket.Page;
import org.apache.wicket.ajax.AjaxRequestTarget;
import org.apache.wicket.markup.html.form.FormComponent;

/**
 * Wicket helpers for the indício screens.
 */
public class GestaoIndiciosUtil
{
	/**
	 * Monta uma String com as informações online do usuário logado.
	 */
	public static String getUsuarioOnline()
	{
		// Unit, dependência and "." + operador are concatenated, and blank parts are skipped. For
		// example "ABC", "01" and "x" give "ABC01.x". The result is empty when all three are
		// blank.
		StringBuffer usuario = new StringBuffer("");
		
		if ( StringUtils.isNotBlank(Usuario.get().getUnidade()) )
			usuario = usuario.append( Usuario.get().getUnidade() );

		if ( StringUtils.isNotBlank(Usuario.get().getDependencia()) )
			usuario = usuario.append( Usuario.get().getDependencia() );
		
		if ( StringUtils.isNotBlank(Usuario.get().getOperador()) )
			usuario = usuario.append( "." + Usuario.get().getOperador() );
		
		return usuario.toString();	
	}
	
	/**
	 * Dado um componente e um nível de visibilidade, altera a visualização
	 * do mesmo via Ajax.
	 * param target do Ajax, propriedade com o nome do componente e o boolean
	 * referente à visibilidade.
	 */
	public static void setVisibility(AjaxRequestTarget target, String property, boolean visible)
	{
		// Seta a visibilidade do campo desejado como sendo a passada por parâmetro.
		Page page = target.getPage();
		// The label is reached by a fixed path in the component tree: four parents up, then the
		// first child four levels down. Any change to the markup nesting makes it pick another
		// component or fail with a cast error.
		Component component = page.get(WicketUtil.getCompleteId(property, page, FormComponent.class)); 
		component.setVisible(visible);
		// Adding the component to the target is what makes the new visibility reach the browser in
		// this Ajax response.
		target.addComponent(component);
		
		// Seta a visibilidade do Label do campo referido.
		Component label = ((MarkupContainer)
				((MarkupContainer) 
						((MarkupContainer) 
								component.getParent().getParent().getParent().getParent().get(0)
								).get(0)).get(0)).get(0);
		
		label.setVisible(visible);
		target.addComponent(label);
	}
	
	public static Component getComponent(AjaxRequestTarget target, String property)
	{
		// Obtém o componente da página pelo nome da propriedade.
		Page page = target.getPage();
		// Resolves the full path from the property name the same way setVisibility does.
		return page.get(WicketUtil.getCompleteId(property, page, FormComponent.class));
	}
}
