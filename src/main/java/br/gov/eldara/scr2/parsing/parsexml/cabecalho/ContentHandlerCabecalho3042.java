/*
 * Reads the header of a Doc3042 root element into a CabecalhoDoc3042, in the same way as the 3040
 * handler but without reading shipment number, part or file type from the XML. The base class
 * checks the root tag. leituraCabecalhoDocXML fills the fields before delegating to the base,
 * which reads DtBase and CNPJ and ends header parsing by throwing.
 */
package br.gov.eldara.scr2.parsing.parsexml.cabecalho;

import br.gov.eldara.scr2.negocio.enums.TipoArquivo;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;
import br.gov.eldara.scr2.util.UtilNumero;

import org.hibernate.tool.hbm2x.StringUtils;
import org.xml.sax.Attributes;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;

public class ContentHandlerCabecalho3042 extends AbstractContentHandlerCabecalho<CabecalhoDoc3042> 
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
	
	public ContentHandlerCabecalho3042(final IRelatorioErro relatorioErro) {
		super(relatorioErro, new CabecalhoDoc3042());
	}
	
    @Override
	protected void leituraCabecalhoDocXML(final Attributes attributes)
    	throws SAXException {

    	// Remessa and parte are fixed at 1 and the file type at the code F, whatever the
    	// attributes say. As a result, the inherited remessa and parte checks in isFormatoValido
    	// pass (1 > 0) and no error is recorded for them.
    	getCabecalho().setRemessa(1);
    	getCabecalho().setParteRemessa(1);
    	getCabecalho().setTipoArquivo(TipoArquivo.get("F"));
    	    	
    	getCabecalho().setTelResp(StringUtils.deleteWhitespace(attributes.getValue(TEL_RESP)));
    	getCabecalho().setEmailResp(StringUtils.trim(attributes.getValue(EMAIL_RESP)));
    	getCabecalho().setNomeResp(StringUtils.trim(attributes.getValue(NOME_RESP)));
    	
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
    	   	
    	// Kept last because the base call ends header reading by throwing.
    	super.leituraCabecalhoDocXML(attributes);
	}
	
	@Override
	protected String getTagRaizDocumento() {
		return "Doc3042";
	}

}
