/*
 * Renders a table of validated analysis comments for the GestaoIndicio in the builder context, and
 * shows the same table in read-only and edit mode. buildDisplayable defines a description column
 * and a date column, then asks getComentarios for the rows. getComentarios reads the operation's
 * "analisesInd" child list, first loading it from the page when the operation has none, and keeps
 * only analyses that are VALIDADO and have a non-blank comunicacaoIF. The rows go into a
 * MemoryEntityProvider behind a DynamicDataTable on the context's container. The page must be an
 * OperationPage, because the operation is taken from it.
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
import br.gov.eldara.scr2.negocio.entidade.indicio.AnaliseIndicio;
import br.gov.eldara.scr2.negocio.entidade.indicio.GestaoIndicio;
import br.gov.eldara.scr2.negocio.entidade.indicio.converter.DateTimeConverter;
import br.gov.eldara.scr2.negocio.enums.ResultadoValidacao;
import br.gov.eldara.scr2.negocio.enums.SituacaoIndicio;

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

@SuppressWarnings("serial")
public class ComentariosIndiciosBuilder extends FieldBuilderBase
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
        // Exibe a tabela de comentarios dos indicios.

        // montando as colunas da tabela
        List<AbstractColumn<?>> columns = new ArrayList<AbstractColumn<?>>();
        {
            // Overriding populateItem replaces the default cell built from the "comunicacaoIF"
            // property expression. The cell instead gets a RepeatingView holding one Label with
            // the comment text. The row object is cast to AnaliseIndicio, so every row must be
            // one.
            PropertyColumn<?> column = new PropertyColumn<Object>( new Model<String>( "Descrição" ), "comunicacaoIF" )
            {
                public void populateItem( Item<ICellPopulator<Object>> item, String componentId, IModel<Object> rowModel )
                {
                    RepeatingView repeatingView = new RepeatingView( componentId );
                    item.add( repeatingView );
                    repeatingView.add( new Label( "comentarioDescricao", ( (AnaliseIndicio) rowModel.getObject() )
                        .getComunicacaoIF() ) );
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
                    // The validation date is turned into text by DateTimeConverter with a null
                    // locale before it goes into the label, so the column shows the converter's
                    // string form.
                    String data = new DateTimeConverter().convertToString( ( (AnaliseIndicio) rowModel.getObject() ).getDataValidacao(), null );
                    repeatingView.add( new Label( "comentarioData", data ) );
                }

                private static final long serialVersionUID = 1L;
            };
            columns.add( column );

        }
        // montando os itens da tabela
        IEntityPage page = ct.getPage();
        // Both sizes are handed to DynamicDataTable. If the table pages by pageSize, 230 validated
        // comments would span three pages of 100 rows.
        int pageSize = 100;
        int navigatorSize = 100;
        // The table is built against ct.getContainer() and is not kept in a variable. checkedList
        // presents the comment list as Serializable entries for MemoryEntityProvider.
        new DynamicDataTable( page.generateId( "table" ), ct.getContainer(), columns,
            new MemoryEntityProvider( GenericsUtil.checkedList( getComentarios( ct ), Serializable.class ) ),
            pageSize, navigatorSize, "" );

    }

    /**
     * Returns a new list. It is empty when the situation is ANALISAR or INDICIO_ANALISADO, so the
     * table then has no rows. Otherwise an analysis is kept only if its comunicacaoIF is not blank
     * and its validation equals VALIDADO: one whose comment is "  " is dropped even when VALIDADO.
     * getSituacao and getValidacao must return non-null, since equals is called on them.
     */
    private List<AnaliseIndicio> getComentarios( BuilderContext ct )
    {
        // obtém os comentários das análises validadas dos indicios
        GestaoIndicio gestao = (GestaoIndicio) ct.getEntity();
        // The cast requires an OperationPage. The operation holds the "analisesInd" child list
        // read below.
        Operation<GestaoIndicio> operation = ( (OperationPage) ct.getPage() ).getOperation();
        List<AnaliseIndicio> lista = new ArrayList<AnaliseIndicio>();
        // só vai exibir os comentários se o indicio já foi avaliado pelo uma área responsável
        if ( !gestao.getSituacao().equals( SituacaoIndicio.ANALISAR ) &&
            !gestao.getSituacao().equals( SituacaoIndicio.INDICIO_ANALISADO ) )
        {
            // obtem os comentários das análises feitas
            if ( !operation.hasChildList( "analisesInd" ) )
                operation.getChildList( "analisesInd" ).addAll( ct.getPage().getListForProperty( gestao, "analisesInd" ) );
            // Reads whatever the operation currently holds under "analisesInd", including entries
            // it had before this call, not a fresh copy from the page. checkedList requires each
            // entry to be an AnaliseIndicio.
            for ( AnaliseIndicio analise : GenericsUtil.checkedList(
                operation.getChildList( "analisesInd" ), AnaliseIndicio.class ) )
            {
                if ( StringUtils.isNotBlank( analise.getComunicacaoIF() ) &&
                    analise.getValidacao().equals( ResultadoValidacao.VALIDADO ) )
                {
                    lista.add( analise );
                }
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
        // Edit mode builds the same read-only table, so comments are never editable through this
        // field.
        buildDisplayable( ct );
    }

}
