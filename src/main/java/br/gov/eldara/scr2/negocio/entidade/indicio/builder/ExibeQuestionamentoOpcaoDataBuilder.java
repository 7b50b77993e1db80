/*
 * Supplies a radio-button field with extension options on the questioning-analysis form. The set
 * of options offered depends on whether the response deadline of the linked indication management
 * has passed. Also holds static and private helpers that change the visibility, editability and
 * group views of fields in an EntityDescription.
 */
package br.gov.eldara.scr2.negocio.entidade.indicio.builder;

import br.gov.eldara.lps.core.event.PreBuilderEvent;
import br.gov.eldara.lps.core.event.listener.PreBuilderListener;
import br.gov.eldara.lps.core.metamodel.EntityDescription;
import br.gov.eldara.lps.core.metamodel.Field;
import br.gov.eldara.lps.core.metamodel.Group;
import br.gov.eldara.lps.core.metamodel.Label;
import br.gov.eldara.lps.core.metamodel.SortableElement;
import br.gov.eldara.lps.view.builder.BuilderContext;
import br.gov.eldara.lps.view.builder.field.RadioButtonBuilder;
import br.gov.eldara.scr2.negocio.entidade.indicio.AnaliseQuestionamento;
import br.gov.eldara.scr2.negocio.entidade.indicio.GestaoIndicio;
import br.gov.eldara.scr2.negocio.enums.QuestionamentoOpcaoProrrogar;

import java.util.Arrays;
import java.util.List;

import org.joda.time.LocalDate;

public class ExibeQuestionamentoOpcaoDataBuilder extends RadioButtonBuilder implements PreBuilderListener {

	private static final long serialVersionUID = 1L;

	/**
	 * Replaces the field builder with a new instance; when the operation name is exactly
	 * "Incluir", it presets the value to DIAS_UTEIS.
	 */
	public void onPreBuilder(PreBuilderEvent event) {
		event.setFieldBuilder(new ExibeQuestionamentoOpcaoDataBuilder());
		if (event.getOperationName().equals("Incluir")) {
			event.getField().setValue(event.getEntity(), QuestionamentoOpcaoProrrogar.DIAS_UTEIS);
		}
	}

	@Override
	protected List<?> getAssociationList(BuilderContext ct) {
		assocType = getAssociationType(ct);
		AnaliseQuestionamento analise = (AnaliseQuestionamento) ct.getEntity();
		GestaoIndicio indicios = analise.getGestaoIndicio();
		
		// Today's date as a Joda LocalDate in the default time zone, so the comparison works on
		// calendar days.
		LocalDate dataAtual = new LocalDate();
		// Once the response deadline has passed, every option is offered. On or before the
		// deadline only the first two are offered, so a deadline equal to today counts as not
		// passed, as does a null deadline.
		if(indicios.getPrazoResposta() != null && indicios.getPrazoResposta().isBefore(dataAtual)) {
			return Arrays.asList(QuestionamentoOpcaoProrrogar.class.getEnumConstants());
		} else {
			// Takes the first two constants in declaration order. subList returns a view, and it
			// needs the enum to have at least two constants.
			return Arrays.asList(QuestionamentoOpcaoProrrogar.class.getEnumConstants()).subList(0, 2);
		}
	}

	/**
	 * Hides or shows the field and its prefix label, then only the first Label in its group named
	 * fieldName + "_label", returning after that match.
	 */
	public static void visualizaCampo(EntityDescription desc, String fieldName, boolean visivel) {

		Field field = (Field) desc.getField(fieldName);

		field.setVisible(visivel);
		field.getPreffixLabel().setVisible(visivel);

		Group group = (Group) field.getGroup();

		List<SortableElement> elements = group.getElements();
		for (SortableElement element : elements) {
			if (element instanceof Label) {
				Label label = (Label) element;
				if (label.getName().equals(fieldName + "_label")) {
					label.setVisible(visivel);
					return;
				}
			}
		}
	}

	/**
	 * Replaces the group's invisible views with the given view names.
	 */
	private void apagaGrupo(EntityDescription desc, String grupo, String[] viewType) {
		List<String> visoes = Arrays.asList(viewType);
		desc.getGroupById(grupo).setInvisibleViews(visoes);
	}
	/**
	 * These two helpers toggle whether the named field can be edited.
	 */
	private void habilitaCampo(EntityDescription desc, String fieldName) {
		Field field = desc.getField(fieldName);
		field.setEditable(true);
	}
	private void desabilitaCampo(EntityDescription desc, String fieldName) {
		Field field = desc.getField(fieldName);
		field.setEditable(false);
	}	
}
