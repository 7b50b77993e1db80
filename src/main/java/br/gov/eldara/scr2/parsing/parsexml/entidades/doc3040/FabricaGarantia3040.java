/*
 * Builds a GarGarantiaCredito from the attributes of one guarantee element and attaches it to its
 * EopEvolucaoOperacao and to the DRE key of the resulting document. The private builder fills the
 * fields and the public method adds both links, so docResultante must be non-null. No id is
 * assigned here.
 */
package br.gov.eldara.scr2.parsing.parsexml.entidades.doc3040;

import br.gov.eldara.scr2.negocio.entidade.DreDocResultante;
import br.gov.eldara.scr2.negocio.entidade.EopEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.GarGarantiaCredito;
import br.gov.eldara.scr2.negocio.enums.TipoGarantia;
import br.gov.eldara.scr2.util.DateUtil;
import br.gov.eldara.scr2.util.StringUtil;
import br.gov.eldara.scr2.util.UtilNumero;

import org.xml.sax.Attributes;

public final class FabricaGarantia3040
{
    /**
     * Width passed to StringUtil.insereZeros to normalize the Tp attribute before
     * TipoGarantia.get.
     */
    private static final int TAMANHO_TIPO = 4;
    
    private FabricaGarantia3040() {
    }
    
    public static GarGarantiaCredito criarGarantia(EopEvolucaoOperacao eopEvolucaoOperacao, DreDocResultante docResultante, Attributes atributos)
    {
        GarGarantiaCredito gar = criarGarantiaComAtributos(atributos);
        gar.setEopEvolucaoOperacaoEopId(eopEvolucaoOperacao);
        gar.setDreId(docResultante.getPk());
        return gar;
    }

    private static GarGarantiaCredito criarGarantiaComAtributos(Attributes atributos)
    {
        GarGarantiaCredito retorno = new GarGarantiaCredito();
        // Null attributes yield an entity carrying only the two links set by criarGarantia.
        if (atributos != null)
        {
            retorno.setTipoGarantia(TipoGarantia.get(StringUtil.insereZeros(atributos.getValue("Tp"), TAMANHO_TIPO)));
            retorno.setCodigoIdentificacao(atributos.getValue("Ident"));
            // PercGar, VlrOrig and VlrData become BigDecimal values, each through a fresh
            // UtilNumero.
            retorno.setPercentualCobertura(new UtilNumero().getBigDecimal(atributos.getValue("PercGar")));            
            retorno.setValorOriginal(new UtilNumero().getBigDecimal(atributos.getValue("VlrOrig")));
            retorno.setValorAtual(new UtilNumero().getBigDecimal(atributos.getValue("VlrData")));
            retorno.setDataReavaliacao(DateUtil.getLocalDateFromString(atributos.getValue("DtReav")));
        }
        return retorno;
    }
    
}
