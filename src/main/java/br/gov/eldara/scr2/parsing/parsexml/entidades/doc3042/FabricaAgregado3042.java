/*
 * Builds a declared AgrAgregado from the SAX attributes of one aggregate element of a 3042
 * document. criarAgregado hands the attribute parsing to criarAgregadoComAtributos. It then links
 * the result to the resulting document by copying the document's database code into the key and
 * setting the back-reference, and reads the correction action and the completeness flag last.
 * Codes are resolved through each enum's get, amounts through UtilNumero and one-character flags
 * through StringUtil.
 */
package br.gov.eldara.scr2.parsing.parsexml.entidades.doc3042;

import br.gov.eldara.scr2.negocio.entidade.AgrAgregado;
import br.gov.eldara.scr2.negocio.entidade.DreDocResultante;
import br.gov.eldara.scr2.negocio.enums.CaracteristicaEspecial;
import br.gov.eldara.scr2.negocio.enums.ClassificacaoRisco;
import br.gov.eldara.scr2.negocio.enums.DesempenhoOperacao;
import br.gov.eldara.scr2.negocio.enums.FaixaValor;
import br.gov.eldara.scr2.negocio.enums.Localizacao;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;
import br.gov.eldara.scr2.negocio.enums.NaturezaOperacao;
import br.gov.eldara.scr2.negocio.enums.TipoAcaoCorrecaoParcial;
import br.gov.eldara.scr2.negocio.enums.TipoAgregado;
import br.gov.eldara.scr2.negocio.enums.TipoCliente;
import br.gov.eldara.scr2.negocio.enums.TipoControle;
import br.gov.eldara.scr2.negocio.enums.TipoOrigemRecursos;
import br.gov.eldara.scr2.util.StringUtil;
import br.gov.eldara.scr2.util.UtilNumero;

import org.xml.sax.Attributes;

public final class FabricaAgregado3042 {

    private FabricaAgregado3042() {
        // Classe com somente métodos estáticos
    }

    /**
     * The caller supplies the remessa, its part and the line number so the aggregate can be traced
     * back to where it was read in the input.
     */
    public static AgrAgregado criarAgregado(final DreDocResultante docResultante,
            final Attributes atributos, final int remessa, final int parteRemessa, final int numeroLinha) {

        final AgrAgregado agr = criarAgregadoComAtributos(atributos, remessa, parteRemessa, numeroLinha);

        // The database code comes from the resulting document, not from the XML, so every
        // aggregate built for one document carries the same code.
        agr.getPk().setCodigoDatabase(docResultante.getCodigoDatabase());
        agr.setDocumentoResultante(docResultante);

        agr.setTipoAcao(TipoAcaoCorrecaoParcial.getValue(atributos.getValue("tipoAcao")));

        // agregCompleto is stored as the raw attribute string, with no conversion or validation.
        agr.setAgregCompleto(atributos.getValue("agregCompleto"));

        return agr;
    }

    /**
     * Método que realiza o parse dos atributos.
     * 
     * @param atributos
     * @return
     */
    private static AgrAgregado criarAgregadoComAtributos(final Attributes atributos, final int remessa,
            final int parteRemessa, final int numeroLinha) {

        final AgrAgregado agregado = new AgrAgregado();

        // This is set before the null check, so an aggregate built from null attributes is still
        // marked DECLARADO but has none of the parsed fields.
        agregado.setTipoAgregado(TipoAgregado.DECLARADO);

        if (atributos != null) {

            agregado.setNatureza(NaturezaOperacao.get(atributos.getValue("NatuOp")));

            agregado.setModalidade(ModalidadeOperacao.get(atributos.getValue("Mod")));

            agregado.setOrigemRecursos(TipoOrigemRecursos.get(atributos.getValue("OrigemRec")));

            agregado.setVincMoedaEstrangeira(new StringUtil().getCaracter(atributos.getValue("VincME")));

            agregado.setClassificacao(ClassificacaoRisco.get(atributos.getValue("ClassOp")));

            // DesempOp goes through StringUtil.insereZeros with AgrAgregado.TAM_CAMPO_DESEMPOPER
            // before the enum lookup, unlike the other codes here, which are looked up exactly as
            // read.
            agregado.setDesempenhoOperacao(DesempenhoOperacao.get(StringUtil.insereZeros(atributos
                    .getValue("DesempOp"), AgrAgregado.TAM_CAMPO_DESEMPOPER)));

            agregado.setFaixaValor(FaixaValor.get(atributos.getValue("FaixaVlr")));

            agregado.setPrazoProvisionamentoEmDobro(new StringUtil().getCaracter(atributos.getValue("PrzProvm")));

            agregado.setProvisaoConstituida(new UtilNumero().getBigDecimal(atributos.getValue("ProvConsttd")));

            agregado.setLocalizacao(Localizacao.get(atributos.getValue("Localiz")));

            agregado.setTipoCliente(TipoCliente.get(atributos.getValue("TpCli")));

            agregado.setControle(TipoControle.get(atributos.getValue("TpCtrl")));

            agregado.setCaracteristicaEspecial(CaracteristicaEspecial.get(atributos
                    .getValue("CaracEspecial")));

            // Integer.valueOf throws NumberFormatException when QtdOp or QtdCli is missing or not
            // an integer, so both attributes must be present and numeric for parsing to succeed.
            agregado.setNumOperacoes(Integer.valueOf(atributos.getValue("QtdOp")));

            agregado.setNumClientes(Integer.valueOf(atributos.getValue("QtdCli")));

            // The trace numbers are set only inside the null guard; with null attributes they keep
            // the entity's defaults.
            agregado.setNumeroRemessa(remessa);
            agregado.setNumeroParteRemessa(parteRemessa);
            agregado.setNumeroLinha(numeroLinha);
        }

        return agregado;
    }
}
