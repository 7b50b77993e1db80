/*
 * Copies the attributes of an EnvoHst root element into a CabecalhoDoc3068 and then aborts the SAX
 * parse. NrRms is the only attribute validated and reported. The others are stored trimmed, with
 * the CNPJ root taken from CnpjGbd and the base date converted from DtBase.
 */
package br.gov.eldara.scr2.parsing.parsexml.cabecalho;

import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;
import br.gov.eldara.scr2.parsing.excecao.ExcecaoFimLeituraCabecalhoXML;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;
import br.gov.eldara.scr2.util.UtilNumero;

import org.hibernate.tool.hbm2x.StringUtils;
import org.xml.sax.Attributes;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;

/**
 * Definição do parser SAX para a leitura do cabecalho do documento 3068
 *
 */
public class ContentHandlerCabecalho3068 extends AbstractContentHandlerCabecalho<CabecalhoDoc3068> implements ErrorHandler {

	public ContentHandlerCabecalho3068(final IRelatorioErro relatorioErro) {
		super(relatorioErro, new CabecalhoDoc3068());
	}

	@Override
	protected void leituraCabecalhoDocXML(final Attributes attributes)
	        throws SAXException {

        if (UtilNumero.isInteiroPositivoNaoZero(attributes.getValue("NrRms"))) {
        this.getCabecalho().setNrRms(
        UtilNumero.getInteger(attributes.getValue("NrRms")));
    } else {
        this.getCabecalho().setNrRms(null);
        this.getRelatorioErro().registrarErro(
                Mensagem.CABECALHO_INVALIDO, "NrRms", attributes.getValue("NrRms"));
    }

        final String cnpj  = StringUtils.trim(attributes.getValue("CnpjGbd"));
        this.getCabecalho().setCnpjGbd(cnpj);
        // The eight leading characters of the trimmed CnpjGbd become the document CNPJ root, so
        // "12345678000190" gives 12345678.
        final Integer raizCnpj = UtilNumero.getInteger(cnpj.substring(0,8));
        this.getCabecalho().setCnpjDocumento(raizCnpj);

        this.getCabecalho().setDtRms(StringUtils.trim(attributes.getValue("DtRms")));
        // SeqlRms is stored as trimmed text with no positivity check, unlike NrRms above.
        this.getCabecalho().setSeqlRms(StringUtils.trim(attributes.getValue("SeqlRms")));
        this.getCabecalho().setDtBase(StringUtils.trim(attributes.getValue("DtBase")));
        // The conversion is unguarded, so an invalid DtBase raises out of this method rather than
        // being recorded in the error report.
        this.getCabecalho().setDataBaseDocumento(new CodigoDataBase(StringUtils.trim(attributes.getValue("DtBase"))));
        this.getCabecalho().setDtRefBase(StringUtils.trim(attributes.getValue("DtRefBase")));

        // Always thrown, so no element after the root is processed.
        throw new ExcecaoFimLeituraCabecalhoXML("Cabecalho do documento XML lido com sucesso!");
	}

	@Override
	protected String getTagRaizDocumento() {
		return "EnvoHst";
	}
}
