package br.gov.eldara.scr2.negocio.entidade;

import br.gov.eldara.lps.view.builder.BuilderContext;
import br.gov.eldara.lps.view.builder.table.TableBuilder;

import java.io.Serializable;
import java.util.List;

import org.apache.wicket.Component;
import org.apache.wicket.behavior.IBehavior;
import org.apache.wicket.behavior.SimpleAttributeModifier;
import org.apache.wicket.extensions.markup.html.repeater.data.grid.ICellPopulator;
import org.apache.wicket.extensions.markup.html.repeater.data.table.AbstractColumn;
import org.apache.wicket.extensions.markup.html.repeater.data.table.IStyledColumn;
import org.apache.wicket.markup.repeater.Item;
import org.apache.wicket.markup.repeater.RepeatingView;
import org.apache.wicket.model.IModel;
import org.apache.wicket.model.Model;

/**
 * Table builder for the select page. It puts a Scr2SelectImageButton in each row's action column.
 */
public class Scr2SelectTableBuilder
		extends TableBuilder {
	
	private static final long serialVersionUID = 1L;
	
	private String fieldName;
	private List<Serializable> associationList;
	
	public Scr2SelectTableBuilder(BuilderContext formContext, String fieldName, List<Serializable> associationList) {
		super(formContext);
		setFieldName(fieldName);
		this.associationList = associationList;
	}
	
	/**
	 * {@inheritDoc}
	 */
	protected IStyledColumn<?> getButtonColumn() {
		return new AbstractColumn<Object>(new Model("Ações")) {
			
			private static final long serialVersionUID = 1L;
			
			public String getCssClass() {
				return "selectButtonColumn";
			}
			
			public void populateItem(Item<ICellPopulator<Object>> cellItem, 
					String componentId, IModel<Object> rowModel) {
				// The button is not kept. It is only handed this RepeatingView as its container.
				RepeatingView container = new RepeatingView(componentId);
				cellItem.add(container);
				
				// Adds an empty nowrap attribute so the cell keeps the button on one line.
				cellItem.add(new SimpleAttributeModifier("nowrap", ""));
				
				Object entity = rowModel.getObject();
				String propertyName = getFieldName();
				
				// The association list is read when the row is populated. A list set later through
				// setAssociationList reaches rows built after that. With a null list, selecting
				// sets the property directly.
				new Scr2SelectImageButton(getBuilderContext(), container, 
						propertyName, entity, getAssociationList());
			}
		};
	}
	
	/**
	 * @return O nome do campo sendo editado.
	 */
	protected String getFieldName() {
		return fieldName;
	}
	
	/**
	 * @param fieldName O nome do campo sendo editado.
	 */
	private void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}
	
	/**
	 * {@inheritDoc}
	 */
	protected String getTableView() {
		return "SELECT_RESULT";
	}
	
	/**
	 * Define a lista de associação utilizada para a adição dos registros selecionados.
	 * @param associationList Lista de associação utilizada para a adição dos registros 
	 * selecionados.
	 */
	public void setAssociationList(List<Serializable> associationList) {
		this.associationList = associationList;
	}
	
	/**
	 * @return Lista de associação utilizada para a adição dos registros selecionados.
	 */
	public List<Serializable> getAssociationList() {
		return associationList;
	}
}
