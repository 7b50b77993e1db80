/*
 * Builds a three-column table of validated questioning analyses: action, comment text and
 * validation date. It appears the same way in read-only and edit mode. getComentarios reads the
 * operation's "analisesQuest" child list, filling it from the page's list for that property when
 * the operation holds none. It keeps only analyses whose validation is VALIDADO and whose
 * comunicacaoIF is not blank. Unlike the indício comments table, no situation of the GestaoIndicio
 * is checked, so validated comments appear in every state. The rows feed a MemoryEntityProvider
 * behind a DynamicDataTable created on the context's container. The page must be an OperationPage.
 */
package br.gov.eldara.scr2.negocio.entidade.indicio.builder;

import br.gov.eldara.lps.core.Operation;
import br.gov.eldara.lps.util.GenericsUtil;
import br.gov.eldara.lps.view.builder.BuilderContext;
import br.gov.eldara.lps.view.builder.field.FieldBuilderBase;
import br.gov.eldara.lps.view.component.DynamicDataTable;
import br.gov.eldara.lps.view.model.MemoryEntityProvider;
import br.gov.eldara.lps.view.page.IEntityPage;
import br.gov.eldara.lps.view.page.OperationPage;
import br.gov.eldara.scr2.negocio.entidade.indicio.AnaliseQuestionamento;
import br.gov.eldara.scr2.negocio.entidade.indicio.GestaoIndicio;
import br.gov.eldara.scr2.negocio.entidade.indicio.converter.DateTimeConverter;
import br.gov.eldara.scr2.negocio.enums.ResultadoValidacao;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.wicket.extensions.markup.html.repeater.data.grid.ICellPopulator;
import org.apache.wicket.extensions.markup.html.repeater.data.table.AbstractColumn;
import org.apache.wicket.extensions.markup.html.repeater.data.table.PropertyColumn;
import org.apache.wicket.markup.html.basic.Label;
import org.apache.wicket.markup.repeater.Item;
import org.apache.wicket.markup.repeater.RepeatingView;
import org.apache.wicket.model.IModel;
import org.apache.wicket.model.Model;

@SuppressWarnings( "serial" )
public class ComentariosQuestionamentoBuilder extends FieldBuilderBase
{

    private static final long serialVersionUID = 1L;

    /*
     * (non-Javadoc)
     * 
     * @seebr.gov.bcb.lps.view.builder.field.FieldBuilderBase#buildDisplayable(
     * br.gov.eldara.lps.view.builder.BuilderContext)
     */
    @Override
    protected void buildDisplayable( BuilderContext ct )
    {
        // tabela para exibição de comentários do questionamento

        // montando as colunas da tabela
        List<AbstractColumn<?>> columns = new ArrayList<AbstractColumn<?>>();
        {
            // The action cell shows getAcao().getDescricao(), so each row's action must be set.
            // Overriding populateItem replaces rendering from the "acao" property expression with
            // a RepeatingView holding one Label.
            PropertyColumn<?> column = new PropertyColumn<Object>( new Model<String>( "Ação" ), "acao" )
            {

                public void populateItem( Item<ICellPopulator<Object>> item, String componentId, IModel<Object> rowModel )
                {
                    RepeatingView repeatingView = new RepeatingView( componentId );
                    item.add( repeatingView );
                    repeatingView.add( new Label( "comentarioAcao", ( (AnaliseQuestionamento) rowModel.getObject() )
                        .getAcao().getDescricao() ) );
                }

                private static final long serialVersionUID = 1L;
            };
            columns.add( column );
        }
        {
            // This cell uses the same RepeatingView-plus-Label layout as the action column, here
            // with the raw comunicacaoIF text, which getComentarios guarantees is not blank.
            PropertyColumn<?> column = new PropertyColumn<Object>( new Model<String>( "Descrição" ), "comunicacaoIF" )
            {

                public void populateItem( Item<ICellPopulator<Object>> item, String componentId, IModel<Object> rowModel )
                {
                    RepeatingView repeatingView = new RepeatingView( componentId );
                    item.add( repeatingView );
                    repeatingView.add( new Label( "comentarioDescricao",
                        ( (AnaliseQuestionamento) rowModel.getObject() ).getComunicacaoIF() ) );
                }

                private static final long serialVersionUID = 1L;
            };
            columns.add( column );
        }
        {
            PropertyColumn<?> column = new PropertyColumn<Object>( new Model<String>( "Data" ), "dataValidacao" )
            {

                public void populateItem( Item<ICellPopulator<Object>> item, String componentId, IModel<Object> rowModel )
                {
                    RepeatingView repeatingView = new RepeatingView( componentId );
                    item.add( repeatingView );
                    // The date passes through DateTimeConverter with a null locale, so it is
                    // formatted the same way as the date column of the indício comments table.
                    String data = new DateTimeConverter().convertToString(
                        ( (AnaliseQuestionamento) rowModel.getObject() ).getDataValidacao(), null );
                    repeatingView.add( new Label( "comentarioData", data ) );
                }

                private static final long serialVersionUID = 1L;
            };
            columns.add( column );
        }
        // montando os itens da tabela
        IEntityPage page = ct.getPage();
        // Both sizes are 100 and are passed to DynamicDataTable together with the provider below.
        int pageSize = 100;
        int navigatorSize = 100;
        // The table is attached through ct.getContainer() and not referenced again. The comment
        // list is re-typed as Serializable for MemoryEntityProvider.
        new DynamicDataTable( page.generateId( "table" ), ct.getContainer(), columns, new MemoryEntityProvider(
            GenericsUtil.checkedList( getComentarios( ct ), Serializable.class ) ), pageSize, navigatorSize, "" );

    }

    /**
     * Returns a fresh list, so filtering never removes entries from the operation's child list.
     * Example: given three analyses (one VALIDADO with text, one VALIDADO with blank text, one
     * with another result), only the first is returned. getValidacao must not return null, since
     * equals is called on it.
     */
    private List<AnaliseQuestionamento> getComentarios( BuilderContext ct )
    {
        // obtem os comentários das análises validadas do questionamento
        GestaoIndicio gestao = (GestaoIndicio) ct.getEntity();
        Operation<GestaoIndicio> operation = ( (OperationPage) ct.getPage() ).getOperation();
        List<AnaliseQuestionamento> lista = new ArrayList<AnaliseQuestionamento>();

        // The page's list is copied in only when the operation reports no "analisesQuest" child
        // list. An existing one is used as is and not reloaded.
        if ( !operation.hasChildList( "analisesQuest" ) )
            operation.getChildList( "analisesQuest" ).addAll(
                ct.getPage().getListForProperty( gestao, "analisesQuest" ) );
        // checkedList re-types the raw child list, so each entry must be an AnaliseQuestionamento.
        for ( AnaliseQuestionamento analise : GenericsUtil.checkedList(
            operation.getChildList( "analisesQuest" ), AnaliseQuestionamento.class ) )
        {
            if ( StringUtils.isNotBlank( analise.getComunicacaoIF() ) &&
                analise.getValidacao().equals( ResultadoValidacao.VALIDADO ) )
            {
                lista.add( analise );
            }
        }

        return lista;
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
        // Edit mode delegates to the read-only table, so the questioning comments stay
        // non-editable.
        buildDisplayable( ct );
    }
}
