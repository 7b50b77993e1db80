/*
 * Builds the on-screen search table for GestaoIndicio results and a hidden twin table that is
 * rendered only for export. build collects the columns (an optional radio column, the property
 * columns and an optional action column) and creates both tables over the same entity provider.
 * The export table reuses those columns minus the last one, adds an "analisesQuest" column, and
 * has an unlimited page size. Cells rendered through entityPopulateItem get an inline style built
 * from the row's reply deadline, automatic closing and read state, and the base class then renders
 * their content.
 */
package br.gov.eldara.scr2.negocio.entidade.indicio.builder;

import br.gov.eldara.lps.core.metamodel.EntityDescription;
import br.gov.eldara.lps.core.metamodel.Field;
import br.gov.eldara.lps.core.metamodel.MetainfoRepository;
import br.gov.eldara.lps.view.builder.BuilderContext;
import br.gov.eldara.lps.view.builder.table.SearchTableBuilder;
import br.gov.eldara.lps.view.component.DynamicDataTable;
import br.gov.eldara.lps.view.page.IEntityPage;
import br.gov.eldara.scr2.negocio.entidade.indicio.AnaliseIndicio;
import br.gov.eldara.scr2.negocio.entidade.indicio.AnaliseQuestionamento;
import br.gov.eldara.scr2.negocio.entidade.indicio.GestaoIndicio;
import br.gov.eldara.scr2.negocio.enums.CodigoUltimoEvento;
import br.gov.eldara.scr2.negocio.enums.Leitura;
import br.gov.eldara.scr2.negocio.enums.ResultadoQuestionamento;
import br.gov.eldara.scr2.negocio.enums.ResultadoValidacao;
import br.gov.eldara.scr2.negocio.enums.SituacaoIndicio;
import br.gov.eldara.scr2.negocio.enums.TipoIndicio;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.wicket.behavior.IBehavior;
import org.apache.wicket.behavior.SimpleAttributeModifier;
import org.apache.wicket.extensions.markup.html.repeater.data.grid.ICellPopulator;
import org.apache.wicket.extensions.markup.html.repeater.data.table.AbstractColumn;
import org.apache.wicket.extensions.markup.html.repeater.data.table.PropertyColumn;
import org.apache.wicket.markup.repeater.Item;
import org.apache.wicket.model.IModel;
import org.apache.wicket.model.Model;
import org.joda.time.LocalDate;

public class GestaoIndicioSearchTableBuilder extends SearchTableBuilder {
	
	/**
	 * Id of the hidden export table; GestaoIndicioExportButton looks the table up by the literal
	 * "exportSearchTable", so the two values must stay equal.
	 */
	public static final String EXPORT_TABLE_ID = "exportSearchTable";
	/**
	 * Inline CSS fragments that entityPopulateItem appends to a cell's style attribute; several
	 * can end up in the same attribute.
	 */
	private static final String COR_ALERTA = "color: red;";
	private static final String COR_BAIXA_AUTOMATICA = "color: darkcyan;";
	
	private static final long serialVersionUID = 1L;

	public GestaoIndicioSearchTableBuilder(BuilderContext formContext) {
	        super(formContext);
	}
	
	/**
     * {@inheritDoc}
     */
    public void build() {
        List<AbstractColumn<?>> columns = new ArrayList<AbstractColumn<?>>();
        
        // The radio column, when enabled, is always the first column, and the action column is
        // always the last.
        if (getBuilderContext().getEntityDescription().isShowRadioColumn()) {
            columns.add(getRadioColumn());
        }
        
        columns.addAll(getPropertyColumns());
        
        if (getBuilderContext().getEntityDescription().isShowActionColumn()) {
            columns.add(getButtonColumn());
        }
        
        IEntityPage page = getBuilderContext().getPage();
        int pageSize = getBuilderContext().getEntityDescription()
                .getPageSize();
        int navigatorSize = getBuilderContext().getEntityDescription()
                .getNavigatorSize();
        
        // Creates a table in order to the user be able to see the search results.
        new DynamicDataTable(page
                .generateId("table"), getBuilderContext().getContainer(), columns,
                getEntityProvider(page), pageSize, navigatorSize, getCaption());
        
        // Integer.MAX_VALUE as page size puts every result on one page, so rendering this table
        // outputs all rows, not only the current page; it has no caption.
        DynamicDataTable exportTable = new DynamicDataTable(page
                .generateId(EXPORT_TABLE_ID), getBuilderContext().getContainer(),
                getExportPropertyColumns(columns),
                getEntityProvider(page),
                Integer.MAX_VALUE, navigatorSize, null);

        /* Hide the table constructed automatically with everything except form fields */
        exportTable.setVisible(false);
    }



	/**
	 * Gets the column list used by the export table.
	 * 
	 * @return the column list used by the export table.
	 */
	protected List<AbstractColumn<?>> getExportPropertyColumns(List<AbstractColumn<?>> _columns) {
		// Field metadata comes from the GestaoIndicio description itself, not from the builder
		// context's entity description.
		EntityDescription entityDescription = MetainfoRepository.getDescription(GestaoIndicio.class);		
		List<AbstractColumn<?>> exportColumns = new ArrayList<AbstractColumn<?>>();
		// Working on a copy leaves the list already handed to the visible table unchanged when the
		// last column is removed below.
		exportColumns.addAll(_columns);
		
		// Remove a última coluna.
		exportColumns.remove(exportColumns.size()-1);
		
		// The added column is titled with the capitalized short title of analisesQuest, and its
		// null sort property makes it unsortable.
		final Field field = entityDescription.getField("analisesQuest");
		exportColumns.add(new PropertyColumn<Object>(new Model<String>(StringUtils
				.capitalize(field.getShortTitle())), null, field
				.getName()) {

			private static final long serialVersionUID = 1L;

			public void populateItem(
					final org.apache.wicket.markup.repeater.Item<ICellPopulator<Object>> item,
					String componentId, IModel<Object> rowModel) {
					// Passing true lets the base rendering know that this cell is built for
					// export.
					entityPopulateItem(field, item, componentId, rowModel, true);
			}
		});
		
		return exportColumns;
	}
	
	/**
     * {@inheritDoc}
     */
	protected void entityPopulateItem(Field field, Item<?> item,
            String componentId, IModel<?> model, boolean buildForExport) {

		// Assumes every row object is a GestaoIndicio; any other type fails the cast.
		GestaoIndicio indicios = (GestaoIndicio) model.getObject();
		StringBuffer value = new StringBuffer("");
		
		 //Pinta de vermelho texto quando indícios possui prazo resposta vencido.
	    List<SituacaoIndicio> situacoes = new ArrayList<SituacaoIndicio>();
	    // The overdue alert applies only to items in one of these three situations.
	    situacoes.add(SituacaoIndicio.QUESTIONADO);
	    situacoes.add(SituacaoIndicio.RESPONDIDO);
	    situacoes.add(SituacaoIndicio.QUESTIONAMENTO_ANALISADO);
	    	   
	    // The deadline must be strictly before today: with RESPONDIDO and a deadline of yesterday
	    // the cell turns red, while a deadline of today gives no alert.
	    if(indicios.getPrazoResposta() != null  
	    		&& situacoes.contains(indicios.getSituacao()) 
	    		&& indicios.getPrazoResposta().isBefore(new LocalDate())) {
	       	value = value.append(COR_ALERTA);
	    }
		
		 //Pinta de azul texto quando indício possui situação baixado de forma automática.
	    if (indicios.getSituacao().equals(SituacaoIndicio.ACEITO_APOS_QUEST) 
	    		&& indicios.getTipoIndicio().equals(TipoIndicio.QUALIDADE_DESIG)
	    		&& indicios.getUltimoEvento() != null 
	    		&& (indicios.getUltimoEvento().equals(CodigoUltimoEvento.NOVA_REMESSA)
	    				|| indicios.getUltimoEvento().equals(CodigoUltimoEvento.CORRECAO_WEB)
	    				|| indicios.getUltimoEvento().equals(CodigoUltimoEvento.SUBSTITUICAO_PARCIAL))
	    		&& ehResponsavelBaixaAutomatica(indicios)) {
	    	// If the red rule also matched, the style becomes "color: red;color: darkcyan;" and
	    	// the later declaration wins, so the text shows darkcyan.
	    	value = value.append(COR_BAIXA_AUTOMATICA);
	    }
	        

	    // Coloca como negrito texto quando o indício possui leitura Não lido 
	    // e situacao indicio for Questionado.
	    if (indicios.getLeitura().equals(Leitura.NAO_LIDO) 
	    			&& indicios.getSituacao().equals(SituacaoIndicio.QUESTIONADO)) {
	    	value = value.append("font-weight:bold;");
	    }

	    // Inclui a formatação criada ao componente de tabela atual
	    if (!value.toString().equals("")) {
	    	item.add(new IBehavior[] { new SimpleAttributeModifier("style", value) });
	    }

	    // The base class renders the cell content after the style behavior has been attached to
	    // the item.
	    super.entityPopulateItem(field, item, componentId, model, buildForExport);
	}

	/**
	 * Identifica se as últimas análises do indício foram feitas de forma automática.
	 * @param indicios
	 * @return true caso a baixa tenha sido automática.
	 */
	private boolean ehResponsavelBaixaAutomatica(GestaoIndicio indicios) {
		
		// Either list being empty means no automatic closing; this also guards the size() - 1
		// lookups below.
		if (indicios.getAnalisesInd().isEmpty() || indicios.getAnalisesQuest().isEmpty()) {
			return false;
		}
			
		// The last element of each list is taken as the most recent analysis.
		AnaliseIndicio ultimaAnaliseIndicio = indicios.getAnalisesInd().get(indicios.getAnalisesInd().size() - 1);
		AnaliseQuestionamento ultimaAnaliseQuestionamento = indicios.getAnalisesQuest().get(indicios.getAnalisesQuest().size()-1);
		// Both the author and the validator of the last indício analysis must be the "scr2.auto"
		// user.
		boolean analiseIndicioAutomatica = ultimaAnaliseIndicio.getUsuario().contentEquals("scr2.auto") && 
											ultimaAnaliseIndicio.getUsuarioValidacao().contentEquals("scr2.auto");
		// The last question analysis must be by "scr2.auto", validated, and end in one of the
		// three accept actions.
		boolean analiseQuestionamentoAutomatico = ultimaAnaliseQuestionamento.getUsuario().contentEquals("scr2.auto") &&
												  ultimaAnaliseQuestionamento.getValidacao().equals(ResultadoValidacao.VALIDADO) &&
												  (ultimaAnaliseQuestionamento.getAcao().equals(ResultadoQuestionamento.ACEITAR_NOVA_REMESSA) ||	
											       ultimaAnaliseQuestionamento.getAcao().equals(ResultadoQuestionamento.ACEITAR_CORRECAO_WEB) ||
											       ultimaAnaliseQuestionamento.getAcao().equals(ResultadoQuestionamento.ACEITAR_CORRECAO_PARCIAL));
		
		return analiseIndicioAutomatica && analiseQuestionamentoAutomatico;
	}

}
