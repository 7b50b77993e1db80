/*
 * Installs a fresh instance of this class as the builder for the AnaliseIndicio aggregation. When
 * that builder draws its buttons, it adds an insert button only while the parent GestaoIndicio is
 * in situation ANALISAR. onPreBuilder sets the builder on the event, and buildButtons then works
 * from the builder context, whose entity is the parent, and the current child list. Rendering of
 * the button also depends on the roles of the child's "Incluir" operation.
 */
package br.gov.eldara.scr2.negocio.entidade.indicio.listener;

import br.gov.eldara.lps.core.event.PreBuilderEvent;
import br.gov.eldara.lps.core.event.listener.PreBuilderListener;
import br.gov.eldara.lps.core.metamodel.EntityDescription;
import br.gov.eldara.lps.core.metamodel.EntityOperation;
import br.gov.eldara.lps.core.metamodel.MetainfoRepository;
import br.gov.eldara.lps.view.WicketUtil;
import br.gov.eldara.lps.view.builder.BuilderContext;
import br.gov.eldara.lps.view.builder.field.AggregationBuilder;
import br.gov.eldara.lps.view.builder.field.FieldBuilderBase;
import br.gov.eldara.lps.view.component.button.DynamicButton;
import br.gov.eldara.lps.view.component.button.InsertChildButton;
import br.gov.eldara.scr2.negocio.entidade.indicio.AnaliseIndicio;
import br.gov.eldara.scr2.negocio.entidade.indicio.GestaoIndicio;
import br.gov.eldara.scr2.negocio.enums.SituacaoIndicio;

import java.io.Serializable;
import java.util.List;

import org.apache.wicket.Component;
import org.apache.wicket.authorization.strategies.role.metadata.MetaDataRoleAuthorizationStrategy;

public class AnaliseIndicioListener extends AggregationBuilder implements
		PreBuilderListener {
	private static final long serialVersionUID = 1L;

	@Override
	public void onPreBuilder(PreBuilderEvent event) {
		// Each event gets its own new builder object, not the listener instance itself.
		FieldBuilderBase fieldBuilder = new AnaliseIndicioListener();
		event.setFieldBuilder(fieldBuilder);
	}

	@Override
	protected void buildButtons(BuilderContext ct, List<Serializable> childList) {

        EntityDescription childDesc = MetainfoRepository.getDescription(AnaliseIndicio.class);
        EntityOperation insert = childDesc.getOperation("Incluir");

        String buttonTitle = "Incluir Análise dos Indícios";

        // The context entity must be a GestaoIndicio, or the cast throws ClassCastException; a
        // null situation throws NullPointerException on the equals call below.
        GestaoIndicio gestao = (GestaoIndicio) ct.getEntity();


        // A inclusão das análises dos indícios apenas será habilitada se a situação da gestão for ANALISAR.
        if(gestao.getSituacao().equals(SituacaoIndicio.ANALISAR)) {
            DynamicButton insertButton = new InsertChildButton(buttonTitle, ct, childList);

            WicketUtil.addHtmlAttribute(insertButton.getParent(), "style", "text-align: center;");

            insertButton.setEscapeModelStrings(true);
            // Without default form processing, Wicket skips validating and updating the enclosing
            // form when this button submits, so adding an analysis does not require the rest of
            // the form to be valid first.
            insertButton.setDefaultFormProcessing(false);

            // Inclui a autorização de exibição do componente. Caso o usuário não possua,
            // o componente não será renderizado.
            MetaDataRoleAuthorizationStrategy.authorize(insertButton, Component.RENDER, insert.getRoles().toString());
        }
	}

}
