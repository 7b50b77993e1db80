/*
 * Turns the attributes of one aggregate element of a 3040 document into an AgrAgregado marked as
 * declared. criarAgregado first fills the entity from the attributes and the remessa, part and
 * line counters. It then copies the base-date code from the resulting document into the key and
 * links that document, so docResultante must not be null.
 */
package br.gov.eldara.scr2.parsing.parsexml.entidades.doc3040;

import br.gov.eldara.scr2.negocio.entidade.AgrAgregado;
import br.gov.eldara.scr2.negocio.entidade.DreDocResultante;
import br.gov.eldara.scr2.negocio.enums.CaracteristicaEspecial;
import br.gov.eldara.scr2.negocio.enums.ClassificacaoRisco;
import br.gov.eldara.scr2.negocio.enums.DesempenhoOperacao;
import br.gov.eldara.scr2.negocio.enums.FaixaValor;
import br.gov.eldara.scr2.negocio.enums.Localizacao;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;
import br.gov.eldara.scr2.negocio.enums.NaturezaOperacao;
import br.gov.eldara.scr2.negocio.enums.TipoAgregado;
import br.gov.eldara.scr2.negocio.enums.TipoCliente;
import br.gov.eldara.scr2.negocio.enums.TipoControle;
import br.gov.eldara.scr2.negocio.enums.TipoOrigemRecursos;
import br.gov.eldara.scr2.util.StringUtil;
import br.gov.eldara.scr2.util.UtilNumero;

import org.apache.commons.lang.StringUtils;
import org.xml.sax.Attributes;

public final class FabricaAgregado3040{
	
	private FabricaAgregado3040(){
	}
	
	public static AgrAgregado criarAgregado(DreDocResultante docResultante, Attributes atributos, int remessa, int parteRemessa, int numeroLinha){
		AgrAgregado agr = criarAgregadoComAtributos(atributos, remessa, parteRemessa, numeroLinha);
		agr.getPk().setCodigoDatabase(docResultante.getCodigoDatabase());
		agr.setDocumentoResultante(docResultante);
		return agr;
	}
	
	private static AgrAgregado criarAgregadoComAtributos(Attributes atributos, int remessa, int parteRemessa, int numeroLinha){
		AgrAgregado agregado = new AgrAgregado();
		// The type is set before the null check, so even an aggregate built without attributes is
		// marked DECLARADO.
		agregado.setTipoAgregado(TipoAgregado.DECLARADO);
		if (atributos != null){
			agregado.setNatureza(NaturezaOperacao.get(atributos.getValue("NatuOp")));
			agregado.setModalidade(ModalidadeOperacao.get(atributos.getValue("Mod")));
			agregado.setOrigemRecursos(TipoOrigemRecursos.get(atributos.getValue("OrigemRec")));
			agregado.setVincMoedaEstrangeira(new StringUtil().getCaracter(atributos.getValue("VincME")));
			// ClassOp, DesempOp, Localiz and TpCli are looked up only when non-blank (not null,
			// empty or whitespace), otherwise the field stays unset; the other enum lookups
			// receive the raw value even when the attribute is absent.
			if(!StringUtils.isBlank(atributos.getValue("ClassOp"))){
				agregado.setClassificacao(ClassificacaoRisco.get(atributos.getValue("ClassOp")));
			}
			if(!StringUtils.isBlank(atributos.getValue("DesempOp"))){
				// DesempOp goes through StringUtil.insereZeros with width
				// AgrAgregado.TAM_CAMPO_DESEMPOPER before the DesempenhoOperacao lookup.
				agregado.setDesempenhoOperacao(DesempenhoOperacao.get(StringUtil.insereZeros(atributos.getValue("DesempOp"), AgrAgregado.TAM_CAMPO_DESEMPOPER)));
			}
			agregado.setFaixaValor(FaixaValor.get(atributos.getValue("FaixaVlr")));
			agregado.setPrazoProvisionamentoEmDobro(new StringUtil().getCaracter(atributos.getValue("PrzProvm")));
			agregado.setProvisaoConstituida(new UtilNumero().getBigDecimal(atributos.getValue("ProvConsttd")));
			if(!StringUtils.isBlank(atributos.getValue("Localiz"))){
				agregado.setLocalizacao(Localizacao.get(atributos.getValue("Localiz")));
			}
			if(!StringUtils.isBlank(atributos.getValue("TpCli"))){
				agregado.setTipoCliente(TipoCliente.get(atributos.getValue("TpCli")));
			}
			agregado.setControle(TipoControle.get(atributos.getValue("TpCtrl")));
			agregado.setCaracteristicaEspecial(CaracteristicaEspecial.get(atributos.getValue("CaracEspecial")));
			// Integer.valueOf throws NumberFormatException when QtdOp or QtdCli is absent or not
			// an integer, so both attributes are effectively required.
			agregado.setNumOperacoes(Integer.valueOf(atributos.getValue("QtdOp")));
			agregado.setNumClientes(Integer.valueOf(atributos.getValue("QtdCli")));
			// The remessa, part and line counters are set only inside this block, so with null
			// attributes they keep the entity's defaults.
			agregado.setNumeroRemessa(remessa);
			agregado.setNumeroParteRemessa(parteRemessa);
			agregado.setNumeroLinha(numeroLinha);
		}
		return agregado;
	}
}
