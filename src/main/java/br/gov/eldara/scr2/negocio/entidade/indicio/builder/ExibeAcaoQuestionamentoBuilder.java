package br.gov.eldara.scr2.negocio.entidade.indicio.builder;

import br.gov.eldara.lps.core.event.PreBuilderEvent;
import br.gov.eldara.lps.core.event.listener.PreBuilderListener;
import br.gov.eldara.lps.view.builder.BuilderContext;
import br.gov.eldara.lps.view.builder.field.RadioButtonBuilder;
import br.gov.eldara.scr2.negocio.entidade.TermoCompromisso;
import br.gov.eldara.scr2.negocio.entidade.indicio.AnaliseQuestionamento;
import br.gov.eldara.scr2.negocio.entidade.indicio.GestaoIndicio;
import br.gov.eldara.scr2.negocio.entidade.indicio.OcorrenciaIndicio;
import br.gov.eldara.scr2.negocio.enums.ResultadoQuestionamento;

import java.util.Arrays;
import java.util.List;

import org.joda.time.LocalDate;

/**
 * Radio buttons offering ResultadoQuestionamento values for an AnaliseQuestionamento. The options
 * offered depend on the response deadline and on the commitment term's validity.
 */
@SuppressWarnings( "serial" )
public class ExibeAcaoQuestionamentoBuilder extends RadioButtonBuilder implements PreBuilderListener 
{

    private static final long serialVersionUID = 1L;

    public void onPreBuilder( PreBuilderEvent event )
    {
        // Only the exact operation name "Incluir" presets PRORROGAR. Other operations keep the
        // stored value.
        event.setFieldBuilder( new ExibeAcaoQuestionamentoBuilder() );
        // se a operação é inclusão de um questionamento, o valor inicial do
        // componente será Prorrogar
        if( event.getOperationName().equals( "Incluir" ) )
            event.getField().setValue( event.getEntity(), ResultadoQuestionamento.PRORROGAR );
    }

    /* (non-Javadoc)
     * @see br.gov.eldara.lps.view.builder.field.RadioButtonBuilder#getAssociationList(br.gov.eldara.lps.view.builder.BuilderContext)
     */
    @SuppressWarnings( "unchecked" )
    @Override
    protected List<?> getAssociationList( BuilderContext ct )
    {
        // lista com os resultados que o usuário pode atribuir à ação do questionamento
        assocType = getAssociationType( ct );
        GestaoIndicio gei = ( (AnaliseQuestionamento) ct.getEntity() ).getGestaoIndicio();

        List<OcorrenciaIndicio> indicios = gei.getIndicios();
        // Uses the first term found among the gestao's indicios, or null when none has one. A null
        // term leaves rejection disabled on this path.
        TermoCompromisso termo = obterTermo( indicios );

        boolean devePermitirRejeitarDecursoPrazo = false;
        if ( termo != null ) 
        {
            // permite rejeitar por decurso de prazo quando a data-base atual
            // está fora da vigência do termo
            LocalDate agora = LocalDate.now();
            Integer dtbAtual = obterDtbFormatada( agora );
            // This is true when the current data-base falls outside the term's validity.
            boolean dtbAtualForaVigencia = !termo.databaseEntreIntervaloVigencia( dtbAtual );

            // The options depend on enum declaration order, so the enum needs at least five
            // constants. The first four are always offered. The fifth is added once the response
            // deadline is before today or the current data-base is outside the term's validity.
            devePermitirRejeitarDecursoPrazo = dtbAtualForaVigencia; 
        }

        // enquanto o prazo de resposta não terminou, e não se permite rejeitar por decurso
        // de prazo, exibe apenas as quatro primeiras ações
        if ( ( gei.getPrazoResposta() == null || !gei.getPrazoResposta().isBefore( new LocalDate() ) )
                && !devePermitirRejeitarDecursoPrazo )
            return Arrays.asList( ResultadoQuestionamento.class.getEnumConstants() ).subList( 0, 4 );
        else
            return Arrays.asList( ResultadoQuestionamento.class.getEnumConstants() ).subList( 0, 5 );
    }

    /**
     * Returns the first non-null term in list order. An empty list, or one with no terms, gives
     * null.
     */
    private TermoCompromisso obterTermo( List<OcorrenciaIndicio> indicios ) 
    {
        TermoCompromisso termo = null;
        for ( OcorrenciaIndicio oci : indicios ) 
        {
            if ( oci.getTermoCompromisso() != null ) 
            {
                termo = oci.getTermoCompromisso();
                break;
            }
        }
        return termo;
    }

    // data-base no formato AAAAMM
    private Integer obterDtbFormatada( LocalDate d ) 
    {
        // Pads the month to two digits, so the result equals year*100 + month. Month 7 adds "07"
        // and month 11 adds "11".
        String mes = String.valueOf( d.getMonthOfYear() ).length() < 2 ? "0" + d.getMonthOfYear() : String
            .valueOf( d.getMonthOfYear() );
        String dtb = String.valueOf( d.getYear() ) + mes;
        return Integer.valueOf( dtb );
    }

}
