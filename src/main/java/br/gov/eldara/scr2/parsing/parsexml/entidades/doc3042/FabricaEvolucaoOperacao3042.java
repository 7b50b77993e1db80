/*
 * Builds the EopEvolucaoOperacao for one operation element, linked to its client's evolution
 * record. The public method first lets criarEvolucaoOperacaoComAtributos parse the attributes and
 * copy the client code, client type and institution key from the ecl. It then assigns sequence
 * ids, the database code and document id taken from the ecl, and the correction action. The
 * shorter overload passes null for the fund type and the two method codes. Because parsing copies
 * values from the ecl, the ecl must already be fully built by FabricaEvolucaoCliente3040.
 */
package br.gov.eldara.scr2.parsing.parsexml.entidades.doc3042;

import br.gov.eldara.scr2.negocio.entidade.EclEvolucaoCliente;
import br.gov.eldara.scr2.negocio.entidade.EopEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.enums.CaracteristicaEspecial;
import br.gov.eldara.scr2.negocio.enums.ClassificacaoRisco;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;
import br.gov.eldara.scr2.negocio.enums.NaturezaOperacao;
import br.gov.eldara.scr2.negocio.enums.TipoAcaoCorrecaoParcial;
import br.gov.eldara.scr2.negocio.enums.TipoIndexador;
import br.gov.eldara.scr2.negocio.enums.TipoOrigemRecursos;
import br.gov.eldara.scr2.negocio.enums.TipoVariacaoCambial;
import br.gov.eldara.scr2.parsing.util.PersistenciaUtil;
import br.gov.eldara.scr2.util.DateUtil;
import br.gov.eldara.scr2.util.StringUtil;
import br.gov.eldara.scr2.util.UtilNumero;

import org.apache.commons.lang.StringUtils;
import org.xml.sax.Attributes;

public final class FabricaEvolucaoOperacao3042 {

    private FabricaEvolucaoOperacao3042() {
        // Classe com somente métodos estáticos
    }

    public static EopEvolucaoOperacao criarEvolucaoOperacao(final EclEvolucaoCliente ecl,
            final Attributes atributos, final int remessa, final int parteRemessa, final int numeroLinha, final TipoAcaoCorrecaoParcial tipoAcao, final Integer tpFundos, final String metodApPE, final String metodDifTJE) {

        final EopEvolucaoOperacao eop = criarEvolucaoOperacaoComAtributos(ecl, atributos, remessa,
                parteRemessa, numeroLinha, tpFundos, metodApPE, metodDifTJE);

        eop.setEvolucaoClienteEclId(ecl);

        // A new key id is drawn from SC2.SEQ_EOP_ID only for INCLUIR actions, while the COP id
        // below is requested on every call.
        if ((atributos.getValue("TipoAcao") != null)
                && (TipoAcaoCorrecaoParcial.getValue(atributos.getValue("TipoAcao")).equals(TipoAcaoCorrecaoParcial.INCLUIR))) {
            eop.getPk().setId(PersistenciaUtil.getInstance().getSequencial("SC2.SEQ_EOP_ID"));
        }

        eop.setCopId(PersistenciaUtil.getInstance().getSequencial("SC2.SEQ_COP_ID"));

        eop.getPk().setCodigoDatabase(ecl.getPk().getCodigoDatabase());
        // The document id is reached through the ecl's resulting document, so that reference must
        // already be set on the ecl.
        eop.setEopCdDreId(ecl.getDocResultante().getPk());

        eop.setTipoAcao(TipoAcaoCorrecaoParcial.getValue(atributos.getValue("TipoAcao")));

        return eop;
    }
    
    /**
     * Convenience overload for callers that have no fund type or method data; tipoAcao is
     * forwarded as given.
     */
    public static EopEvolucaoOperacao criarEvolucaoOperacao(final EclEvolucaoCliente ecl,
            final Attributes atributos, final int remessa, final int parteRemessa, final int numeroLinha, final TipoAcaoCorrecaoParcial tipoAcao) {
    	return criarEvolucaoOperacao(ecl, atributos, remessa, parteRemessa, numeroLinha, tipoAcao, null, null, null);    	
    }

    /**
     * Método que realiza o parse dos atributos.
     * 
     * @param atributos
     * @return
     */
    private static EopEvolucaoOperacao criarEvolucaoOperacaoComAtributos(final EclEvolucaoCliente ecl,
            final Attributes atributos, final int remessa, final int parteRemessa, final int numeroLinha, final Integer tpFundos, final String metodApPE, final String metodDifTJE) {

        final EopEvolucaoOperacao eop = new EopEvolucaoOperacao(ecl);
        final UtilNumero utilNumero = new UtilNumero();

        // With null attributes the operation is returned bare, without the ecl-derived fields, the
        // trace numbers or the hash.
        if (atributos == null) {
            return eop;
        }
        // commons-lang StringUtils.trim returns null for a missing Contrt, and that null is then
        // handed to removerDelimitador.
        eop.setCodigoContrato(StringUtil.removerDelimitador(StringUtils.trim(atributos.getValue("Contrt"))));

        eop.setModalidade(ModalidadeOperacao.get(atributos.getValue("Mod")));

        eop.setCnpjFilial(atributos.getValue("DetCli"));

        eop.setIndexador(TipoIndexador.get(atributos.getValue("Indx")));

        eop.setPercentualIndexador(utilNumero.getBigDecimal(atributos.getValue("PercIndx")));

        eop.setCep(atributos.getValue("CEP"));

        eop.setTaxaEfetiva(utilNumero.getBigDecimal(atributos.getValue("TaxEft")));

        eop.setTjeo(utilNumero.getBigDecimal(atributos.getValue("TJEO")));

        eop.setDataContratacao(DateUtil.getLocalDateFromString(atributos.getValue("DtContr")));

        eop.setValorContratado(utilNumero.getBigDecimal(atributos.getValue("VlrContr")));

        // NatuOp passes through insereZeros with NaturezaOperacao.TAM_CAMPO_NATUREZA before the
        // lookup, and MetValor below does the same with TAM_CAMPO_METODO_VALORACAO.
        eop.setNatureza(NaturezaOperacao.get(StringUtil.insereZeros(atributos.getValue("NatuOp"), NaturezaOperacao.TAM_CAMPO_NATUREZA)));

        eop.setOrigemRecursos(TipoOrigemRecursos.get(atributos.getValue("OrigemRec")));

        eop.setVariacaoCambial(TipoVariacaoCambial.get(atributos.getValue("VarCamb")));

        eop.setDataVencimento(DateUtil.getLocalDateFromString(atributos.getValue("DtVencOp")));

        // ClassOp is applied only when present, so a missing attribute keeps the entity's existing
        // classification.
        final String risco = atributos.getValue("ClassOp");
        if (risco != null) {
            eop.setClassificacao(ClassificacaoRisco.get(risco));
        }

        eop.setProvisaoConstituida(utilNumero.getBigDecimal(atributos.getValue("ProvConsttd")));

        eop.setDiasAtraso(UtilNumero.getInteger(atributos.getValue("DiaAtraso")));

        eop.setMetodoValoracao(StringUtil.insereZeros(atributos.getValue("MetValor"), EopEvolucaoOperacao.TAM_CAMPO_METODO_VALORACAO));

        eop.setValorContabil(utilNumero.getBigDecimal(atributos.getValue("VlrCont")));
        
        eop.setValorCustoAmortizado(utilNumero.getBigDecimal(atributos.getValue("CustoAmort")));

        eop.setFatorPonderacaoRisco(utilNumero.getBigDecimal(atributos.getValue("FatorPondRisco")));

        // The raw CaracEspecial value is turned into a list by getListaCaracteristicasEspeciais
        // and back into a string by getStringCaracteristicasEspeciais before it is stored.
        eop.setCaracteristicaEspecial(CaracteristicaEspecial.getStringCaracteristicasEspeciais(
                CaracteristicaEspecial.getListaCaracteristicasEspeciais(atributos.getValue("CaracEspecial"))));

        eop.setContaCosif(atributos.getValue("Cosif"));

        // These three values come from the ecl, not from the XML element.
        eop.setCodigoCliente(ecl.getCodigoCliente());
        eop.setTipoCliente(ecl.getTipoCliente());
        eop.setCnpjIf(ecl.getCnpjIf());

        // atualiza Marcacao Info Negativa
        eop.atualizarMarcacaoInfoNegativa();

        eop.setNumeroRemessa(remessa);
        eop.setNumeroParteRemessa(parteRemessa);
        eop.setNumeroLinha(numeroLinha);

        eop.setTpFundos(tpFundos);

        eop.setMetodApPE(metodApPE);

        eop.setMetodDifTJE(metodDifTJE);
        
        eop.setDataProximaParcela(DateUtil.getLocalDateFromString(atributos.getValue("DtaProxParcela")));
        
        eop.setValorProximaParcela(utilNumero.getBigDecimal(atributos.getValue("VlrProxParcela")));
        
        eop.setQuantidadeParcelas(UtilNumero.getInteger(atributos.getValue("QtdParcelas")));
        
        eop.setIpoc(StringUtils.trim(atributos.getValue("IPOC")));
        
        // This runs last, after every field is filled. The database code is taken from the ecl
        // because the eop key's own code is set only after this method returns.
        eop.gerarChaveHash(ecl.getPk().getCodigoDatabase());

        return eop;
    }
}
