/*
 * Reads the attributes of a Doc3045 root element into a CabecalhoDoc3045 and then aborts the SAX
 * parse, so only the header is consumed. The base date, CNPJ and detail-query flag are each
 * checked separately. A bad value leaves that field null and records a CABECALHO_INVALIDO entry
 * naming the attribute, without stopping the checks that follow.
 */
package br.gov.eldara.scr2.parsing.parsexml.cabecalho;

import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;
import br.gov.eldara.scr2.parsing.excecao.ExcecaoFimLeituraCabecalhoXML;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;
import br.gov.eldara.scr2.util.UtilCNPJ;
import br.gov.eldara.scr2.util.UtilNumero;

import org.hibernate.tool.hbm2x.StringUtils;
import org.xml.sax.Attributes;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;

/**
 * Definição do parser SAX para a leitura do cabecalho do documento 3045
 *
 */
public class ContentHandlerCabecalho3045 extends AbstractContentHandlerCabecalho<CabecalhoDoc3045> implements ErrorHandler {

    /**
     * Name of the optional attribute that holds the detail-query flag.
     */
    protected static final String TP_CONSULTA_DETALHADA = "DetOp";

    public ContentHandlerCabecalho3045(final IRelatorioErro relatorioErro) {
        super(relatorioErro, new CabecalhoDoc3045());
    }

    @Override
    protected void leituraCabecalhoDocXML(final Attributes attributes) throws SAXException {

        // A DtBase that CodigoDataBase rejects with IllegalArgumentException is cleared and
        // reported instead of failing the parse.
        try {
            this.getCabecalho().setDataBaseDocumento(new CodigoDataBase(StringUtils.trim(attributes.getValue("DtBase"))));

        } catch (final IllegalArgumentException e) {
            this.getCabecalho().setDataBaseDocumento(null);
            this.getRelatorioErro().registrarErro(Mensagem.CABECALHO_INVALIDO, "DtBase", attributes.getValue("DtBase"));
        }

        // The CNPJ is kept only if it passes the basic CNPJ check and also converts to an Integer.
        // A value that fails either test is stored as null and reported.
        if (new UtilCNPJ().isVerificarCNPJBasico(attributes.getValue("CNPJ")) && UtilNumero.getInteger(attributes.getValue("CNPJ")) != null) {
            this.getCabecalho().setCnpjDocumento(UtilNumero.getInteger(attributes.getValue("CNPJ")));
        } else {
            this.getCabecalho().setCnpjDocumento(null);
            this.getRelatorioErro().registrarErro(Mensagem.CABECALHO_INVALIDO, "CNPJ", attributes.getValue("CNPJ"));
        }

        try {
            // A missing DetOp defaults to "0", and a present one is trimmed, so " 1 " becomes "1".
            if (attributes.getValue(TP_CONSULTA_DETALHADA) == null) {
                this.getCabecalho().setConsultaDetalhe("0");
            } else {
                this.getCabecalho().setConsultaDetalhe(StringUtils.trim(attributes.getValue(TP_CONSULTA_DETALHADA)));
            }
        } catch (final IllegalArgumentException e) {
            this.getCabecalho().setConsultaDetalhe(null);
            this.getRelatorioErro().registrarErro(Mensagem.CABECALHO_INVALIDO, "DetOp", attributes.getValue("DetOp"));
        }

        // Thrown on every path once the attributes are read, so the parse ends right after the
        // root element.
        throw new ExcecaoFimLeituraCabecalhoXML("Cabecalho do documento XML lido com sucesso!");
    }

	@Override
	protected String getTagRaizDocumento() {
		return "Doc3045";
	}

}
