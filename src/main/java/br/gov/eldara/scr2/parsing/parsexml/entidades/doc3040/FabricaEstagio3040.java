/*
 * Builds the EifEstagioInstrumentoFinanceiro for a 3040 stage element. The reason code goes
 * through TipoMotivoEstagio.get and DtAlocacao is wrapped in a CodigoDataBase. criarEstagio then
 * links the owning operation evolution and the resulting document's primary key, not the document
 * itself.
 */
package br.gov.eldara.scr2.parsing.parsexml.entidades.doc3040;

import br.gov.eldara.scr2.negocio.entidade.DreDocResultante;
import br.gov.eldara.scr2.negocio.entidade.EifEstagioInstrumentoFinanceiro;
import br.gov.eldara.scr2.negocio.entidade.EopEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.enums.TipoMotivoEstagio;
import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;

import org.xml.sax.Attributes;

public final class FabricaEstagio3040{
	
	private FabricaEstagio3040(){
	}
	
	public static EifEstagioInstrumentoFinanceiro criarEstagio(EopEvolucaoOperacao eopEvolucaoOperacao, DreDocResultante docResultante, Attributes atributos){
		EifEstagioInstrumentoFinanceiro est = criarEstagioComAtributos(atributos);
		est.setEopEvolucaoOperacaoEopId(eopEvolucaoOperacao);
		// docResultante must be non-null here, or getPk() throws NullPointerException.
		est.setDreId(docResultante.getPk());
		return est;
	}
	
	private static EifEstagioInstrumentoFinanceiro criarEstagioComAtributos(Attributes atributos){
		EifEstagioInstrumentoFinanceiro retorno = new EifEstagioInstrumentoFinanceiro();
		
		if (atributos != null){
			retorno.setMotivo(TipoMotivoEstagio.get(atributos.getValue("Motivo")));
			retorno.setDataAlocacao(new CodigoDataBase(atributos.getValue("DtAlocacao")));
		}
		
		return retorno;
	}
	
}
