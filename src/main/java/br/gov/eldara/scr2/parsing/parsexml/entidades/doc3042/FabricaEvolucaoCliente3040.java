/*
 * Builds the EclEvolucaoCliente for one client element of the document. criarClienteComAtributos
 * wraps the given client and copies its attributes, converting codes to enums, the relationship
 * start date through DateUtil and the annual revenue through UtilNumero. criarEvolucaoCliente then
 * assigns identifiers from database sequences. It also stamps the record with the resulting
 * document, its database code, the institution key and the trace numbers.
 */
package br.gov.eldara.scr2.parsing.parsexml.entidades.doc3042;

import br.gov.eldara.scr2.negocio.entidade.CliCliente;
import br.gov.eldara.scr2.negocio.entidade.DreDocResultante;
import br.gov.eldara.scr2.negocio.entidade.EclEvolucaoCliente;
import br.gov.eldara.scr2.negocio.enums.ClassificacaoRisco;
import br.gov.eldara.scr2.negocio.enums.PorteCliente;
import br.gov.eldara.scr2.negocio.enums.TipoAcaoCorrecaoParcial;
import br.gov.eldara.scr2.negocio.enums.TipoClienteExeterior;
import br.gov.eldara.scr2.negocio.enums.TipoControle;
import br.gov.eldara.scr2.negocio.enums.TipoIdPais;
import br.gov.eldara.scr2.parsing.util.PersistenciaUtil;
import br.gov.eldara.scr2.util.DateUtil;
import br.gov.eldara.scr2.util.StringUtil;
import br.gov.eldara.scr2.util.UtilNumero;

import org.xml.sax.Attributes;

public final class FabricaEvolucaoCliente3040 {

    private FabricaEvolucaoCliente3040() {
        // Classe com somente métodos estáticos
    }

    public static EclEvolucaoCliente criarEvolucaoCliente(final DreDocResultante docResultante,
            final CliCliente cliente, final Attributes atributos, final int remessa, final int parteRemessa,
            final int numeroLinha) {

        final EclEvolucaoCliente ecl = criarClienteComAtributos(cliente, atributos);

        // The key id is drawn from SC2.SEQ_ECL_ID only when TipoAcao is present and maps to
        // INCLUIR; for any other action the id is left unset here.
        if ((atributos.getValue("TipoAcao") != null)
                && (TipoAcaoCorrecaoParcial.getValue(atributos.getValue("TipoAcao")).equals(TipoAcaoCorrecaoParcial.INCLUIR))) {
            ecl.getPk().setId(PersistenciaUtil.getInstance().getSequencial("SC2.SEQ_ECL_ID"));
        }
        // Unlike the key id, the CCL id is requested from its sequence on every call, whatever the
        // action.
        ecl.setCclId(PersistenciaUtil.getInstance().getSequencial("SC2.SEQ_CCL_ID"));

        ecl.getPk().setCodigoDatabase(docResultante.getCodigoDatabase());
        // The institution key is read through the resulting document, so getIfnInstFinanc must
        // already be set on it before parsing starts.
        ecl.setCnpjIf(docResultante.getIfnInstFinanc().getPk());
        ecl.setDocResultante(docResultante);
        ecl.setNumeroRemessa(remessa);
        ecl.setNumeroParteRemessa(parteRemessa);
        ecl.setNumeroLinha(numeroLinha);

        return ecl;
    }

    /**
     * Método que realiza o parse dos atributos.
     * 
     * @param atributos
     * @return
     */
    private static EclEvolucaoCliente criarClienteComAtributos(final CliCliente cliente,
            final Attributes atributos) {

        final EclEvolucaoCliente ecl = new EclEvolucaoCliente(cliente);

        if (atributos != null) {

            ecl.setAutorizacao(new StringUtil().getCaracter(atributos.getValue("Autorzc")));

            // TpCtrl passes through StringUtil.insereZeros with length 2 before the TipoControle
            // lookup.
            ecl.setControle(TipoControle.get(StringUtil.insereZeros(atributos.getValue("TpCtrl"), 2)));

            ecl.setCodCongEconomico(StringUtil.removerDelimitador(atributos.getValue("CongEcon")));

            ecl.setInicioRelacionamento(DateUtil.getLocalDateFromString(atributos.getValue("IniRelactCli")));

            ecl.setFaturamentoAnual(new UtilNumero().getBigDecimal(atributos.getValue("FatAnual")));

            // From here on, each optional attribute is set only when present. A missing one keeps
            // whatever value the entity already holds instead of being overwritten with null or
            // the result of a lookup on null.
            final String porte = atributos.getValue("PorteCli");
            if (porte != null)
                ecl.setPorte(PorteCliente.get(porte));

            final String classificacao = atributos.getValue("ClassCli");
            if (classificacao != null)
                ecl.setClassificacaoCliente(ClassificacaoRisco.get(classificacao));

            final String nomeCli = atributos.getValue("NomeCli");
            if (nomeCli != null)
                ecl.setNomeCli(nomeCli);

            final String codExt = atributos.getValue("CodExt");
            if (codExt != null)
                ecl.setCodExt(codExt);

            final String idLiderBr = atributos.getValue("IdLiderBR");
            if (idLiderBr != null)
                ecl.setIdLiderBR(idLiderBr);

            final String TpIdentExt = atributos.getValue("TpIdentExt");
            if (TpIdentExt != null)
                ecl.setTpIdentExt(TipoClienteExeterior.get(TpIdentExt));

            final String IdPais = atributos.getValue("IdPais");
            if (IdPais != null)
                ecl.setIdPais(TipoIdPais.get(IdPais));

        }

        return ecl;
    }
}
