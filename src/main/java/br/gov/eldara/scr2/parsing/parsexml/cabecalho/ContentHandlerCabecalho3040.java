/*
 * Reads the attributes of the first XML element into a CabecalhoDoc3040 and then hands over to the
 * base handler. The inherited startElement checks that the root is Doc3040 and calls
 * leituraCabecalhoDocXML. That method fills the fields declared here, then lets the base read
 * DtBase and CNPJ and throw ExcecaoFimLeituraCabecalhoXML to stop parsing after the header.
 * Invalid values are reported through the shared IRelatorioErro.
 */
package br.gov.eldara.scr2.parsing.parsexml.cabecalho;

import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoArquivo;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;
import br.gov.eldara.scr2.util.UtilNumero;

import org.hibernate.tool.hbm2x.StringUtils;
import org.xml.sax.Attributes;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;

public class ContentHandlerCabecalho3040 
	extends AbstractContentHandlerCabecalho<CabecalhoDoc3040>
	implements ErrorHandler {

	
	protected static final String PARTE = "Parte";
	
	protected static final String REMESSA = "Remessa";
	
	protected static final String NOME_RESP = "NomeResp";
	
	protected static final String EMAIL_RESP = "EmailResp";
	
	protected static final String TEL_RESP = "TelResp";
	
	protected static final String TP_ARQ = "TpArq";
	
	protected static final String TOTAL_CLI = "TotalCli";
	
	protected static final String TP_FUNDO = "TpFundo";
	
	protected static final String METOD_AP_PE = "MetodApPE";
	
	protected static final String METOD_DIF_TJE = "MetodDifTJE";
	
	public ContentHandlerCabecalho3040(final IRelatorioErro relatorioErro) {
		super(relatorioErro, new CabecalhoDoc3040());
	}
	
    @Override
	protected void leituraCabecalhoDocXML(final Attributes attributes)
    	throws SAXException {

    	// A value the non-zero check rejects leaves remessa null and records CABECALHO_INVALIDO,
    	// so isFormatoRemessaValido later returns false. Parte below follows the same rule.
    	if (UtilNumero.isInteiroPositivoNaoZero(attributes.getValue(REMESSA))) {
    		getCabecalho().setRemessa(
        			UtilNumero.getInteger(attributes.getValue(REMESSA)));
    	} else {
    		getCabecalho().setRemessa(null);
    		getRelatorioErro().registrarErro(
    				Mensagem.CABECALHO_INVALIDO, REMESSA, attributes.getValue(REMESSA));
    	}
    	
    	if (UtilNumero.isInteiroPositivoNaoZero(attributes.getValue(PARTE))) {
    		getCabecalho().setParteRemessa(
    				UtilNumero.getInteger(attributes.getValue(PARTE)));
    	} else {
    		getCabecalho().setParteRemessa(null);
    		getRelatorioErro().registrarErro(
    				Mensagem.CABECALHO_INVALIDO, PARTE, attributes.getValue(PARTE));
    	}
    	
    	getCabecalho().setTipoArquivo(
    			TipoArquivo.get(StringUtils.trim(attributes.getValue(TP_ARQ))));
    	
    	// The phone drops all whitespace, while the other text attributes are only trimmed.
    	getCabecalho().setTelResp(StringUtils.deleteWhitespace(attributes.getValue(TEL_RESP)));
    	getCabecalho().setEmailResp(StringUtils.trim(attributes.getValue(EMAIL_RESP)));
    	getCabecalho().setNomeResp(StringUtils.trim(attributes.getValue(NOME_RESP)));
    	
    	// TpFundo and TotalCli are optional: a missing or rejected value leaves the field
    	// unchanged and reports no error. TotalCli accepts zero, while TpFundo does not.
    	if (attributes.getValue(TP_FUNDO) != null) {
    		if (UtilNumero.isInteiroPositivoNaoZero(attributes.getValue(TP_FUNDO))) {
                getCabecalho().setTpFundo(
                	UtilNumero.getInteger(attributes.getValue(TP_FUNDO)));
            }
    	}
    	
    	if (UtilNumero.isInteiroPositivoComZero(attributes.getValue(TOTAL_CLI))) {
            getCabecalho().setTotalCli(
            	UtilNumero.getInteger(attributes.getValue(TOTAL_CLI)));
    	}
    	
    	getCabecalho().setMetodApPE(StringUtils.trim(attributes.getValue(METOD_AP_PE)));
    	getCabecalho().setMetodDifTJE(StringUtils.trim(attributes.getValue(METOD_DIF_TJE)));
    	
    	// Must stay last, because the base reads DtBase and CNPJ and ends by throwing, so any code
    	// placed after this call would not run.
    	super.leituraCabecalhoDocXML(attributes);
	}
	
	@Override
	protected String getTagRaizDocumento() {
		return "Doc3040";
	}

}
