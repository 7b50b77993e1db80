/*
 * Copies the attributes of an EnvoScore root element into a CabecalhoDoc3067 and then aborts the
 * SAX parse. Only NrRms and SeqlRms are validated and reported as CABECALHO_INVALIDO. The CNPJ and
 * date attributes are stored trimmed, and any exception they raise reaches the caller.
 */
package br.gov.eldara.scr2.parsing.parsexml.cabecalho;

import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;
import br.gov.eldara.scr2.parsing.excecao.ExcecaoFimLeituraCabecalhoXML;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;
import br.gov.eldara.scr2.util.UtilNumero;

import org.hibernate.tool.hbm2x.StringUtils;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Definição do parser SAX para a leitura do cabecalho do documento 3067
 *
 */
public class ContentHandlerCabecalho3067 extends
	AbstractContentHandlerCabecalho<CabecalhoDoc3067> {

    public ContentHandlerCabecalho3067(final IRelatorioErro relatorioErro) {
	super(relatorioErro, new CabecalhoDoc3067());
    }

    @Override
    protected void leituraCabecalhoDocXML(final Attributes attributes)
	    throws SAXException {

        
        final String cnpj  = StringUtils.trim(attributes.getValue("CnpjGbd"));
        this.getCabecalho().setCnpjGbd(cnpj);
        // The first eight characters form the CNPJ root kept as the document CNPJ, so
        // "12345678000190" gives 12345678. The trimmed value must therefore have at least eight
        // characters.
        final Integer raizCnpj = UtilNumero.getInteger(cnpj.substring(0,8));
        this.getCabecalho().setCnpjDocumento(raizCnpj);

        // Zero, negative or non-numeric counts are stored as null and reported.
        if (UtilNumero.isInteiroPositivoNaoZero(attributes.getValue("NrRms"))) {
            this.getCabecalho().setNrRms(
            UtilNumero.getInteger(attributes.getValue("NrRms")));
        } else {
            this.getCabecalho().setNrRms(null);
            this.getRelatorioErro().registrarErro(
                    Mensagem.CABECALHO_INVALIDO, "NrRms", attributes.getValue("NrRms"));
        }

        if (UtilNumero.isInteiroPositivoNaoZero(attributes.getValue("SeqlRms"))) {
	    this.getCabecalho().setSeqlRms(
		UtilNumero.getInteger(attributes.getValue("SeqlRms")));
        } else {
	    this.getCabecalho().setSeqlRms(null);
	    this.getRelatorioErro().registrarErro(
		    Mensagem.CABECALHO_INVALIDO, "SeqlRms", attributes.getValue("SeqlRms"));
	    }

	    this.getCabecalho().setDtRms(StringUtils.trim(attributes.getValue("DtRms")));
	    this.getCabecalho().setDtBase(StringUtils.trim(attributes.getValue("DtBase")));
              // DtBase is kept both as text and as a CodigoDataBase. The conversion is not
              // guarded, so an invalid value propagates instead of being reported.
              this.getCabecalho().setDataBaseDocumento(new CodigoDataBase(StringUtils.trim(attributes.getValue("DtBase"))));
              this.getCabecalho().setDtRefBase(StringUtils.trim(attributes.getValue("DtRefBase")));

        // Thrown unconditionally so the parse ends after the header.
        throw new ExcecaoFimLeituraCabecalhoXML("Cabecalho do documento XML lido com sucesso!");
	}

	@Override
	protected String getTagRaizDocumento() {
		return "EnvoScore";
	}
}
