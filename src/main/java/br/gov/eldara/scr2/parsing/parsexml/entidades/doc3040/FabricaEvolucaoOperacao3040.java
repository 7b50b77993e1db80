/*
 * Turns the attributes of one operation element into an EopEvolucaoOperacao tied to its parent
 * EclEvolucaoCliente. Both public overloads delegate to one private builder. The builder copies
 * and converts the XML fields, copies client data from the parent, draws an id from a sequence,
 * records the remessa, part and line counters, and then generates the hash key. The overloads then
 * set the parent link, the database code from the parent's key and the DRE id from the parent's
 * resulting document, so ecl and its getDocResultante() must be non-null.
 */
package br.gov.eldara.scr2.parsing.parsexml.entidades.doc3040;

import br.gov.eldara.scr2.negocio.entidade.EclEvolucaoCliente;
import br.gov.eldara.scr2.negocio.entidade.EopEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.enums.CaracteristicaEspecial;
import br.gov.eldara.scr2.negocio.enums.ClassificacaoRisco;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;
import br.gov.eldara.scr2.negocio.enums.NaturezaOperacao;
import br.gov.eldara.scr2.negocio.enums.TipoIndexador;
import br.gov.eldara.scr2.negocio.enums.TipoOrigemRecursos;
import br.gov.eldara.scr2.negocio.enums.TipoVariacaoCambial;
import br.gov.eldara.scr2.parsing.util.PersistenciaUtil;
import br.gov.eldara.scr2.util.DateUtil;
import br.gov.eldara.scr2.util.StringUtil;
import br.gov.eldara.scr2.util.UtilNumero;

import org.apache.commons.lang.StringUtils;
import org.xml.sax.Attributes;

public final class FabricaEvolucaoOperacao3040
{
    private FabricaEvolucaoOperacao3040() {
    }
    
    /**
     * Used when the caller has tpFundos, metodApPE and metodDifTJE for the operation; they are
     * stored on the entity as given.
     */
    public static EopEvolucaoOperacao criarEvolucaoOperacao(EclEvolucaoCliente ecl, Attributes atributos, int remessa, 
            int parteRemessa, int numeroLinha, Integer tpFundos, String metodApPE, String metodDifTJE)
    {      
        EopEvolucaoOperacao eop = criarEvolucaoOperacaoComAtributos(ecl, atributos, remessa, parteRemessa, numeroLinha, 
                tpFundos, metodApPE, metodDifTJE);
        eop.setEvolucaoClienteEclId(ecl);
        eop.getPk().setCodigoDatabase(ecl.getPk().getCodigoDatabase());
        eop.setEopCdDreId(ecl.getDocResultante().getPk());
        return eop;
    }
    
    /**
     * Same as the overload above with tpFundos, metodApPE and metodDifTJE passed as null, so those
     * three fields stay null.
     */
    public static EopEvolucaoOperacao criarEvolucaoOperacao(EclEvolucaoCliente ecl, Attributes atributos, int remessa, 
            int parteRemessa, int numeroLinha)
    {      
        EopEvolucaoOperacao eop = criarEvolucaoOperacaoComAtributos(ecl, atributos, remessa, parteRemessa, numeroLinha, 
                null, null, null);
        eop.setEvolucaoClienteEclId(ecl);
        eop.getPk().setCodigoDatabase(ecl.getPk().getCodigoDatabase());
        eop.setEopCdDreId(ecl.getDocResultante().getPk());
        return eop;
    }
   
    private static EopEvolucaoOperacao criarEvolucaoOperacaoComAtributos(EclEvolucaoCliente ecl, Attributes atributos, int remessa, 
            int parteRemessa, int numeroLinha, Integer tpFundos, String metodApPE, String metodDifTJE)
    {
        EopEvolucaoOperacao eop = new EopEvolucaoOperacao(ecl);
        final UtilNumero utilNumero = new UtilNumero();
        // With no attributes the bare entity is returned before any id, control counter or hash is
        // set, though the public overloads still add the parent link, database code and DRE id.
        if (atributos == null)
        {
            return eop;
        }
        
        // The contract code is trimmed first (commons-lang trim returns null for null), then
        // StringUtil.removerDelimitador is applied to the result.
        eop.setCodigoContrato(StringUtil.removerDelimitador(StringUtils.trim(atributos.getValue("Contrt"))));
        eop.setModalidade(ModalidadeOperacao.get(atributos.getValue("Mod")));
        eop.setCnpjFilial(atributos.getValue("DetCli"));
        // Indx, VarCamb and ClassOp are looked up only when not blank (null, empty or whitespace),
        // so a blank value leaves the field unset. Mod, NatuOp and OrigemRec are passed to their
        // get methods as read.
        if (!StringUtils.isBlank(atributos.getValue("Indx"))) 
        {
            eop.setIndexador(TipoIndexador.get(atributos.getValue("Indx")));
        }
        eop.setPercentualIndexador(utilNumero.getBigDecimal(atributos.getValue("PercIndx")));
        eop.setCep(atributos.getValue("CEP"));
        eop.setTaxaEfetiva(utilNumero.getBigDecimal(atributos.getValue("TaxEft")));
        eop.setTjeo(utilNumero.getBigDecimal(atributos.getValue("TJEO")));
        eop.setDataContratacao(DateUtil.getLocalDateFromString(atributos.getValue("DtContr")));
        eop.setValorContratado(utilNumero.getBigDecimal(atributos.getValue("VlrContr")));
        // NatuOp goes through StringUtil.insereZeros with NaturezaOperacao.TAM_CAMPO_NATUREZA
        // before the lookup, so the key has the enum's field width. MetValor below gets the same
        // treatment with TAM_CAMPO_METODO_VALORACAO and is stored as a string.
        eop.setNatureza(NaturezaOperacao.get(StringUtil.insereZeros(atributos.getValue("NatuOp"), NaturezaOperacao.TAM_CAMPO_NATUREZA)));
        eop.setOrigemRecursos(TipoOrigemRecursos.get(atributos.getValue("OrigemRec")));
        if (!StringUtils.isBlank(atributos.getValue("VarCamb"))) 
        {
            eop.setVariacaoCambial(TipoVariacaoCambial.get(atributos.getValue("VarCamb")));
        }
        eop.setDataVencimento(DateUtil.getLocalDateFromString(atributos.getValue("DtVencOp")));
        if (!StringUtils.isBlank(atributos.getValue("ClassOp"))) 
        {
            eop.setClassificacao(ClassificacaoRisco.get(atributos.getValue("ClassOp")));
        }
        eop.setProvisaoConstituida(utilNumero.getBigDecimal(atributos.getValue("ProvConsttd")));
        eop.setDiasAtraso(UtilNumero.getInteger(atributos.getValue("DiaAtraso")));
        eop.setMetodoValoracao(StringUtil.insereZeros(atributos.getValue("MetValor"),EopEvolucaoOperacao.TAM_CAMPO_METODO_VALORACAO));
        eop.setValorContabil(utilNumero.getBigDecimal(atributos.getValue("VlrCont")));
        eop.setValorCustoAmortizado(utilNumero.getBigDecimal(atributos.getValue("CustoAmort")));
        eop.setFatorPonderacaoRisco(utilNumero.getBigDecimal(atributos.getValue("FatorPondRisco")));
        // CaracEspecial is parsed into a list and rebuilt into a string by CaracteristicaEspecial,
        // so the stored value is the form that class produces rather than the raw attribute.
        eop.setCaracteristicaEspecial(CaracteristicaEspecial.getStringCaracteristicasEspeciais(
        		CaracteristicaEspecial.getListaCaracteristicasEspeciais(atributos.getValue("CaracEspecial"))));
        eop.setContaCosif(atributos.getValue("Cosif"));
        // Client code, client type and institution CNPJ come from the parent evolution, not from
        // the attributes.
        eop.setCodigoCliente(ecl.getCodigoCliente());
        eop.setTipoCliente(ecl.getTipoCliente());
        eop.setCnpjIf(ecl.getCnpjIf());
        // Runs only after the operation fields above and the client fields copied from the parent
        // are filled in, so it works on the populated entity.
        eop.atualizarMarcacaoInfoNegativa();
        // Each operation built from attributes takes the next value of SC2.SEQ_EOP_ID. The key's
        // database code is set afterwards by the public overload.
        eop.getPk().setId(PersistenciaUtil.getInstance().getSequencial("SC2.SEQ_EOP_ID"));
        
        // Campos de controle do arquivo de processamento (controle do parsing)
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
        
        // Campos de Hash
        eop.gerarChaveHash(ecl.getPk().getCodigoDatabase());
        
        return eop;
    }
}
