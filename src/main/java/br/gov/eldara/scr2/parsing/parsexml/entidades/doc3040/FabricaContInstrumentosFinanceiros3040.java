/*
 * Maps the attributes of a 3040 accounting element into one of two entities.
 * ContInstrumentosFinanceiros takes the category, count, amortisation-cost and market-value
 * fields. ContInstrumentosFinanceirosRes4966 takes classification, stage, gross, loss, fair-value,
 * rate, income, allocation, provision and risk fields. Each public method delegates to a private
 * one that tests every attribute for null before setting its field, so an absent attribute leaves
 * the field at its default, and null attributes yield an empty entity.
 */
package br.gov.eldara.scr2.parsing.parsexml.entidades.doc3040;

import br.gov.eldara.scr2.negocio.entidade.ContInstrumentosFinanceiros;
import br.gov.eldara.scr2.negocio.entidade.ContInstrumentosFinanceirosRes4966;
import br.gov.eldara.scr2.negocio.entidade.DreDocResultante;
import br.gov.eldara.scr2.negocio.enums.TipoCarteiraProvisaoMinima;
import br.gov.eldara.scr2.negocio.enums.TipoClassificacaoAtiva;
import br.gov.eldara.scr2.negocio.enums.TipoEstagioInstrumentoFinanceiro;
import br.gov.eldara.scr2.util.UtilNumero;

import org.hibernate.tool.hbm2x.StringUtils;
import org.xml.sax.Attributes;

public final class FabricaContInstrumentosFinanceiros3040{
    
    private FabricaContInstrumentosFinanceiros3040(){
    }
    
    public static ContInstrumentosFinanceiros criarInformacaoContInstrumentosFinanceiros(DreDocResultante docResultante, Attributes atributos){

		return criarInformacaoContInstrumentosFinanceirosComAtributos(atributos);
	}
    
    private static ContInstrumentosFinanceiros criarInformacaoContInstrumentosFinanceirosComAtributos(Attributes atributos){
    	ContInstrumentosFinanceiros result = new ContInstrumentosFinanceiros();
    	if (atributos != null) {
	    	if (atributos.getValue("CtgCont") != null){
	    		// CtgCont is trimmed with the Hibernate tools StringUtils before it is stored.
	    		result.setCategoriaContabil(StringUtils.trim(atributos.getValue("CtgCont")));	
	    	}
	    	// Only null is checked, not blank, so an empty QtdInst makes Integer.parseInt throw
	    	// NumberFormatException.
	    	if (atributos.getValue("QtdInst") != null){
	    		result.setQuantidadeInstrumento(Integer.parseInt(atributos.getValue("QtdInst")));	
	    	}
	    	if (atributos.getValue("CstAmort") != null){
	    		result.setVlrCustoAmortizacao(new UtilNumero().getBigDecimal(atributos.getValue("CstAmort")));	
	    	}
	    	if (atributos.getValue("VlrMercado") != null){
	    		result.setVlrMercado(new UtilNumero().getBigDecimal(atributos.getValue("VlrMercado")));	
	    	}
    	}
    	return result;
    }

    public static ContInstrumentosFinanceirosRes4966 criarInformacaoContInstrumentosFinanceirosRes4966(DreDocResultante docResultante, Attributes atributos){

		return criarInformacaoContInstrumentosFinanceirosRes4966ComAtributos(atributos);
	}
    
    private static ContInstrumentosFinanceirosRes4966 criarInformacaoContInstrumentosFinanceirosRes4966ComAtributos(Attributes atributos){
    	ContInstrumentosFinanceirosRes4966 result = new ContInstrumentosFinanceirosRes4966();
    	if (atributos != null) {
	    	if (atributos.getValue("ClasAtFin") != null){
	    		result.setClassificacaoContabil(TipoClassificacaoAtiva.get(atributos.getValue("ClasAtFin")));	
	    	}
	    	if (atributos.getValue("EstInstFin") != null){
	    		result.setEstagioInstFinanc(TipoEstagioInstrumentoFinanceiro.get(atributos.getValue("EstInstFin")));
	    	}
	    	// The same QtdInst attribute feeds setQuantidade here and setQuantidadeInstrumento in
	    	// the other entity.
	    	if (atributos.getValue("QtdInst") != null){
	    		result.setQuantidade(Integer.parseInt(atributos.getValue("QtdInst")));	
	    	}
	    	if (atributos.getValue("VlrContBr") != null){
	    		// Monetary and rate attributes go through UtilNumero.getBigDecimal, with a new
	    		// UtilNumero created for each one.
	    		result.setVlrContabilBruto(new UtilNumero().getBigDecimal(atributos.getValue("VlrContBr")));	
	    	}
	    	if (atributos.getValue("VlrPerdaAcum") != null){
	    		result.setVlrPerdaAcumulada(new UtilNumero().getBigDecimal(atributos.getValue("VlrPerdaAcum")));	
	    	}
	    	if (atributos.getValue("VlrJusto") != null){
	    		result.setVlrJusto(new UtilNumero().getBigDecimal(atributos.getValue("VlrJusto")));	
	    	}
	    	if (atributos.getValue("TJE") != null){
	    		result.setTxJurosEfetiva(new UtilNumero().getBigDecimal(atributos.getValue("TJE")));	
	    	}
	    	if (atributos.getValue("RendMes") != null){
	    		result.setRendaContabilMes(new UtilNumero().getBigDecimal(atributos.getValue("RendMes")));	
	    	}
	    	if (atributos.getValue("PdEst1") != null){
	    		// Only the first character is kept, so "S" and "SIM" both store 'S'; an empty
	    		// value makes charAt(0) throw StringIndexOutOfBoundsException. TratRisc below
	    		// follows the same rule.
	    		result.setAlocacaoEstagio1(atributos.getValue("PdEst1").charAt(0));
	    	}
	    	if (atributos.getValue("CartProvMin") != null){
	    		result.setCarteiraProvMin(TipoCarteiraProvisaoMinima.get(atributos.getValue("CartProvMin")));
	    	}
	    	if (atributos.getValue("TratRisc") != null){
	    		result.setTratamentoRisco(atributos.getValue("TratRisc").charAt(0));
	    	}
    	}
    	return result;
    }
}
