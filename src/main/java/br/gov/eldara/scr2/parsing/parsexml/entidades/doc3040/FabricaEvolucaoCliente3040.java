/*
 * Builds the EclEvolucaoCliente that records a 3040 client's data for one resulting document. The
 * private method maps the attributes onto an evolution created around the given CliCliente.
 * criarEvolucaoCliente then assigns a new id from a database sequence, the document's base-date
 * code, the institution key taken from the document, the document link and the remessa, part and
 * line counters.
 */
package br.gov.eldara.scr2.parsing.parsexml.entidades.doc3040;

import br.gov.eldara.scr2.negocio.entidade.CliCliente;
import br.gov.eldara.scr2.negocio.entidade.DreDocResultante;
import br.gov.eldara.scr2.negocio.entidade.EclEvolucaoCliente;
import br.gov.eldara.scr2.negocio.enums.ClassificacaoRisco;
import br.gov.eldara.scr2.negocio.enums.PorteCliente;
import br.gov.eldara.scr2.negocio.enums.TipoClienteExeterior;
import br.gov.eldara.scr2.negocio.enums.TipoControle;
import br.gov.eldara.scr2.negocio.enums.TipoIdPais;
import br.gov.eldara.scr2.parsing.util.PersistenciaUtil;
import br.gov.eldara.scr2.util.DateUtil;
import br.gov.eldara.scr2.util.StringUtil;
import br.gov.eldara.scr2.util.UtilNumero;

import org.apache.commons.lang.StringUtils;
import org.xml.sax.Attributes;

public final class FabricaEvolucaoCliente3040{
	
	private FabricaEvolucaoCliente3040(){
	}
	
	public static EclEvolucaoCliente criarEvolucaoCliente(DreDocResultante docResultante, CliCliente cliente, Attributes atributos, int remessa, int parteRemessa, int numeroLinha){
		EclEvolucaoCliente ecl = criarClienteComAtributos(cliente, atributos);
		// Each call draws one value from SC2.SEQ_ECL_ID through the PersistenciaUtil singleton, so
		// building an evolution needs that persistence access to be available.
		ecl.getPk().setId(PersistenciaUtil.getInstance().getSequencial("SC2.SEQ_ECL_ID"));
		ecl.getPk().setCodigoDatabase(docResultante.getCodigoDatabase());
		// docResultante and its IfnInstFinanc must both be non-null, or this throws
		// NullPointerException.
		ecl.setCnpjIf(docResultante.getIfnInstFinanc().getPk());
		ecl.setDocResultante(docResultante);
		ecl.setNumeroRemessa(remessa);
		ecl.setNumeroParteRemessa(parteRemessa);
		ecl.setNumeroLinha(numeroLinha);
		return ecl;
	}
	
	private static EclEvolucaoCliente criarClienteComAtributos(CliCliente cliente, Attributes atributos){
		EclEvolucaoCliente ecl = new EclEvolucaoCliente(cliente);
		if (atributos != null){
			ecl.setAutorizacao(new StringUtil().getCaracter(atributos.getValue("Autorzc")));

			// TpCtrl passes through insereZeros with width 2 before the lookup, unlike
			// FabricaAgregado3040, which passes it raw.
			ecl.setControle(TipoControle.get(StringUtil.insereZeros(atributos.getValue("TpCtrl"), 2)));
			ecl.setCodCongEconomico(StringUtil.removerDelimitador(atributos.getValue("CongEcon")));
			ecl.setInicioRelacionamento(DateUtil.getLocalDateFromString(atributos.getValue("IniRelactCli")));
			ecl.setFaturamentoAnual(new UtilNumero().getBigDecimal(atributos.getValue("FatAnual")));

			String porte = atributos.getValue("PorteCli");
			if(!StringUtils.isBlank(porte)){
				ecl.setPorte(PorteCliente.get(porte));
			}

			String classificacao = atributos.getValue("ClassCli");
			if(!StringUtils.isBlank(classificacao)){
				ecl.setClassificacaoCliente(ClassificacaoRisco.get(classificacao));
			}
			
			// NomeCli, CodExt and IdLiderBR are copied whenever they are non-null, so an empty
			// string is stored. Porte, classification, TpIdentExt and IdPais are set only when
			// non-blank.
			String nomeCli = atributos.getValue("NomeCli");
			if(nomeCli != null){
				ecl.setNomeCli(nomeCli);
			}
			
			String codExt = atributos.getValue("CodExt");
			if(codExt != null){
				ecl.setCodExt(codExt);
			}
			
			String idLiderBr = atributos.getValue("IdLiderBR");
			if(idLiderBr != null){
				ecl.setIdLiderBR(idLiderBr);
			}
			
			String TpIdentExt = atributos.getValue("TpIdentExt");
			if(!StringUtils.isBlank(TpIdentExt)){
				ecl.setTpIdentExt(TipoClienteExeterior.get(TpIdentExt));
			}
			
			String IdPais = atributos.getValue("IdPais");
			if(!StringUtils.isBlank(IdPais)){
				ecl.setIdPais(TipoIdPais.get(IdPais));
			}
		}
		return ecl;
	}
}
