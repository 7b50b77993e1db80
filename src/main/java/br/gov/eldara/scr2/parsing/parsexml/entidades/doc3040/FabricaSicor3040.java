/*
 * Builds a SicInformacaoSicor from the attributes of one element. criarInformacaoSicor returns the
 * private builder's result as it is, with no link, id or database code set on it.
 */
package br.gov.eldara.scr2.parsing.parsexml.entidades.doc3040;

import br.gov.eldara.scr2.negocio.entidade.DreDocResultante;
import br.gov.eldara.scr2.negocio.entidade.SicInformacaoSicor;
import br.gov.eldara.scr2.negocio.enums.SituacaoSicor;
import br.gov.eldara.scr2.negocio.enums.TipoBonusRebate;
import br.gov.eldara.scr2.util.DateUtil;
import br.gov.eldara.scr2.util.UtilNumero;

import org.hibernate.tool.hbm2x.StringUtils;
import org.xml.sax.Attributes;

public final class FabricaSicor3040
{
    private static final int TAMANHO_ORDEM_SICOR = 4;
    
    private FabricaSicor3040()
    {
    }
    
    public static SicInformacaoSicor criarInformacaoSicor(DreDocResultante docResultante, Attributes atributos)
    {
        return criarInformacaoSicorComAtributos(atributos);
    }
    
    private static SicInformacaoSicor criarInformacaoSicorComAtributos(Attributes atributos)
    {
        SicInformacaoSicor informacaoSicor = new SicInformacaoSicor();
        // Null attributes give an empty entity.
        if (atributos != null)
        {
            // RefBacen is trimmed with the hbm2x StringUtils.
            informacaoSicor.setRefBacen(StringUtils.trim(atributos.getValue("RefBacen")));
            // Unlike the other numeric fields, Ordem is parsed with Integer.parseInt. A missing or
            // non-numeric value therefore throws NumberFormatException, and the call returns no
            // entity.
            informacaoSicor.setOrdem(Integer.parseInt(atributos.getValue("Ordem")));
            // The three amounts are converted by UtilNumero.getBigDecimal, each with its own
            // instance.
            informacaoSicor.setVlrSaldoTot(new UtilNumero().getBigDecimal(atributos.getValue("VlrSaldoTot")));
            informacaoSicor.setVlrSaldoVinc(new UtilNumero().getBigDecimal(atributos.getValue("VlrSaldoVinc")));
            informacaoSicor.setVlrBonusRebate(new UtilNumero().getBigDecimal(atributos.getValue("VlrBonusRebate")));
            // Situacao and TpBonusRebate are looked up as read, and DtBonusRebate becomes a local
            // date through DateUtil.
            informacaoSicor.setSituacao(SituacaoSicor.get(atributos.getValue("Situacao")));
            informacaoSicor.setTpBonusRebate(TipoBonusRebate.get(atributos.getValue("TpBonusRebate")));
            informacaoSicor.setDtBonusRebate(DateUtil.getLocalDateFromString(atributos.getValue("DtBonusRebate")));
        }
        return informacaoSicor;
    }

    
    
}
