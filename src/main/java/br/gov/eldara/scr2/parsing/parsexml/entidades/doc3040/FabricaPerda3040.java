/*
 * Builds a PifPerdaInstrumentoFinanceiro from the attributes of one loss element, then links it to
 * its EopEvolucaoOperacao and to the DRE key of the resulting document. No id is assigned here,
 * and docResultante must be non-null.
 */
package br.gov.eldara.scr2.parsing.parsexml.entidades.doc3040;

import br.gov.eldara.scr2.negocio.entidade.DreDocResultante;
import br.gov.eldara.scr2.negocio.entidade.EopEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.PifPerdaInstrumentoFinanceiro;
import br.gov.eldara.scr2.negocio.enums.TipoMotivoPerda;
import br.gov.eldara.scr2.util.UtilNumero;

import org.xml.sax.Attributes;

public final class FabricaPerda3040
{
    
    private FabricaPerda3040() {
    }
    
    public static PifPerdaInstrumentoFinanceiro criarPerda(EopEvolucaoOperacao eopEvolucaoOperacao, DreDocResultante docResultante, Attributes atributos)
    {
        PifPerdaInstrumentoFinanceiro per = criarPerdaComAtributos(atributos);
        per.setEopEvolucaoOperacaoEopId(eopEvolucaoOperacao);
        per.setDreId(docResultante.getPk());
        return per;
    }

    private static PifPerdaInstrumentoFinanceiro criarPerdaComAtributos(Attributes atributos)
    {
        PifPerdaInstrumentoFinanceiro retorno = new PifPerdaInstrumentoFinanceiro();
        final UtilNumero utilNumero = new UtilNumero();
        // With null attributes the motive and value stay unset, but criarPerda still adds both
        // links.
        if (atributos != null)
        {
            // MotPerda goes to TipoMotivoPerda.get with no width normalization, unlike the type
            // codes in the guarantee and additional-information factories.
            retorno.setMotivo(TipoMotivoPerda.get(atributos.getValue("MotPerda")));
            retorno.setValor(utilNumero.getBigDecimal(atributos.getValue("VlrPerda")));
        }
        return retorno;
    }

}
