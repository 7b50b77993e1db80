/*
 * Builds the UI for a data-base field in two modes. Read-only mode shows a label that renders
 * codes through CodigoDataBaseConverter and shows "Indeterminado" when the model is null. Edit
 * mode shows a drop-down whose choices start at the last valid data base and stop before the data
 * base MESES months past a new CodigoDataBase. Each choice displays its formatted code and uses
 * its toString as the option id.
 */
package br.gov.eldara.scr2.negocio.entidade.lps;

import br.gov.eldara.lps.view.WicketUtil;
import br.gov.eldara.lps.view.builder.BuilderContext;
import br.gov.eldara.lps.view.builder.field.FieldBuilderBase;
import br.gov.eldara.lps.view.component.DynamicDropDownChoice;
import br.gov.eldara.lps.view.component.DynamicLabel;
import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;
import br.gov.eldara.scr2.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.wicket.markup.ComponentTag;
import org.apache.wicket.markup.MarkupStream;
import org.apache.wicket.markup.html.form.IChoiceRenderer;
import org.apache.wicket.util.convert.IConverter;

public class DataBaseCalendarBuilder extends FieldBuilderBase {
	/**
	 * Months added to a new CodigoDataBase to get the exclusive upper bound of the drop-down list.
	 */
	private static final int MESES = 12;
	
	private static final String INDETERMINADO = "Indeterminado";

	private static final long serialVersionUID = 1L;

	protected void buildDisplayable(BuilderContext ct) {
		DynamicLabel dl = new DynamicLabel(ct) {
			private static final long serialVersionUID = 1L;

			@Override
			protected void onComponentTagBody(MarkupStream markupStream, ComponentTag openTag) {
				// A null model skips the converter and writes the placeholder text, so an
				// open-ended period reads as undetermined rather than blank.
				if (getDefaultModel().getObject() == null) {
					replaceComponentTagBody(markupStream, openTag, INDETERMINADO);
				} else {
					super.onComponentTagBody(markupStream, openTag);
				}
			}
			// Ignores the requested class and returns a fresh converter on every call.
			public IConverter getConverter(Class classz) {
				return new CodigoDataBaseConverter();
			}
		};
		WicketUtil.addHtmlAttribute(dl, "style", "float: left");
	}
	
	protected void buildEditable(BuilderContext ct) {
		//Define lista de Datas bases
		List<CodigoDataBase> list = getDatasBases();
		DynamicDropDownChoice choice = new DynamicDropDownChoice(ct,list);

		// The display text is the formatted code, while the id comes from toString, so submitted
		// ids must match CodigoDataBase.toString.
		choice.setChoiceRenderer(new IChoiceRenderer<Object>() {
			private static final long serialVersionUID = 1L;
			public String getDisplayValue(Object object) {
				CodigoDataBase dataBase = (CodigoDataBase)object;
				return DateUtil.formatarDataBase(dataBase.getCodigo());
			}

			public String getIdValue(Object object, int index) {
				return object.toString();
			}
		});
	}

	/**
	 * Gera a lista das datas bases a partir da ultima data base valida ate os proximos meses.
	 * @return  <List<CodigoDataBase>>
	 */
	private List<CodigoDataBase> getDatasBases() {
		List<CodigoDataBase> lista = new ArrayList<CodigoDataBase>();
		CodigoDataBase databaseInicial = DateUtil.getCodigoUltimaDataBaseValida();
		// The final bound is exclusive, so the list never includes the data base exactly MESES
		// months ahead.
		CodigoDataBase databaseFinal = new CodigoDataBase().getSomaMeses(MESES);
		// Steps one data base at a time with getDataBasePosterior while the code is strictly below
		// the bound. If the last valid data base is already at or past the bound, the list is
		// empty.
		for (CodigoDataBase dataBase = databaseInicial; dataBase.getCodigo() < databaseFinal.getCodigo();
				dataBase = dataBase.getDataBasePosterior()) {
			lista.add(dataBase);
		}
		return lista;
	}
	
}
