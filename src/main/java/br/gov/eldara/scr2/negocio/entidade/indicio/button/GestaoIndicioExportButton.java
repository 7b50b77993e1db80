/*
 * Exports the search results as an Excel-typed download by rendering the hidden export table that
 * the search table builder creates. The button is enabled only when the search page or the entity
 * description submits the query. onSubmit finds the table by id, replaces the request target with
 * MyComponentRequestTarget, and sets the download headers. The target makes the table visible only
 * while it renders.
 */
package br.gov.eldara.scr2.negocio.entidade.indicio.button;

import br.gov.eldara.lps.view.WicketUtil;
import br.gov.eldara.lps.view.builder.BuilderContext;
import br.gov.eldara.lps.view.component.DynamicDataTable;
import br.gov.eldara.lps.view.component.button.DynamicButton;
import br.gov.eldara.lps.view.page.IEntityPage;
import br.gov.eldara.lps.view.page.ISearchPage;

import org.apache.wicket.Component;
import org.apache.wicket.Page;
import org.apache.wicket.RequestCycle;
import org.apache.wicket.extensions.markup.html.repeater.data.table.DataTable;
import org.apache.wicket.protocol.http.WebResponse;
import org.apache.wicket.request.target.component.ComponentRequestTarget;
import org.apache.wicket.request.target.component.PageRequestTarget;

/**
 * "Exportar" button.
 */
public class GestaoIndicioExportButton extends DynamicButton {
     
    /** Serial key */
    private static final long serialVersionUID = 1L;

    /** Page. */
    private final IEntityPage page;
    
    /**
     * Builds a new export button titled "Exportar".
     * 
     * @param title
     *            the title (not used).
     * @param page
     *            the form page.
     */
    public GestaoIndicioExportButton(String title, IEntityPage page) {
        // The title argument is ignored; this constructor always uses "Exportar" and the page's
        // form context.
        this("Exportar", page.getFormContext());
    }

    /**
     * Builds a new export button.
     * 
     * @param title
     *            the title.
     * @param ct
     *            the form page context.
     */
    public GestaoIndicioExportButton(String title, BuilderContext ct) {
        super(ct.getPage().generateId(title), ct.getContainer(), title);
        this.page = ct.getPage();
        // The page must be an ISearchPage, or this cast fails.
        this.setEnabled(((ISearchPage) page).isSubmitQuery()
                || ct.getEntityDescription().isSubmitQuery());
    }

    /**
     * Processes the form submission, rendering the export table as an Excel file.
     */
    public void onSubmit() {
        // This literal must match GestaoIndicioSearchTableBuilder.EXPORT_TABLE_ID.
        String tableId = WicketUtil.getCompleteId("exportSearchTable", page
                .getPage(), DataTable.class);
        DynamicDataTable dataTable = (DynamicDataTable) page.getPage().get(
                tableId);
        // Replacing the request target makes the response body only the table markup instead of
        // the whole page.
        getRequestCycle().setRequestTarget(
                new MyComponentRequestTarget(dataTable));
        WebResponse wr = (WebResponse) getResponse();
        // ISO-8859-1 is declared in the content type and as the character encoding, and the
        // attachment is named data.xls.
        wr.setContentType("application/vnd.ms-excel; charset=ISO-8859-1");
        wr.setCharacterEncoding("ISO-8859-1");
        wr.setHeader("content-disposition", "attachment;filename=data.xls" );
        // An expired date and the no-cache headers keep browsers from reusing an earlier export.
        wr.setDateHeader("Expires", 0);
        wr.setHeader("Cache-Control", "no-cache, no-store");
    }
    
    /**
     * Request target that renders the component, making it visible only
     * while rendering.
     */
    public static class MyComponentRequestTarget extends ComponentRequestTarget 
    {
        /**
         * Construct.
         * 
         * @param component
         */
        public MyComponentRequestTarget(final Component component)
        {
            super(component);
        }

        @Override
        public void respond(RequestCycle requestCycle){
            // The export table stays hidden during normal page rendering, so it is shown here so
            // that its markup is produced.
            getComponent().setVisible(true);
            
            Page page = getComponent().getPage();
            if (page != null)
            {
                // startComponentRender and endComponentRender bracket this partial render; the
                // finally blocks run the end call and page.detach even if rendering throws.
                page.startComponentRender(getComponent());
            }

            try
            {
                // A page component is rendered through a PageRequestTarget; any other component is
                // rendered on its own.
                if (getComponent() instanceof Page)
                {
                    new PageRequestTarget((Page)getComponent()).respond(requestCycle);
                }
                else
                {
                    getComponent().renderComponent();
                }
            }
            finally
            {
                if (page != null)
                {
                    try
                    {
                        page.endComponentRender(getComponent());
                    }
                    finally
                    {
                        page.detach();
                    }
                }
            }
            
            // Hides the table again so later renders of the search page do not show it.
            getComponent().setVisible(false);
        }

    }
}
