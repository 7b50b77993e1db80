/*
 * Reads the header of an EnvoRlcCncd root element into a CabecalhoDoc3065 and then aborts the SAX
 * parse. Five attributes are copied as strings, each in its own guard that clears the field and
 * records a CABECALHO_INVALIDO entry when the setter rejects the value. The document base date is
 * not read from an attribute but derived from the stored DtRms, so that step must come after DtRms
 * is set.
 */
package br.gov.eldara.scr2.parsing.parsexml.cabecalho;

import br.gov.eldara.scr2.batch.recepcaodocumento.util.CadastroPositivoUtil;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;
import br.gov.eldara.scr2.parsing.excecao.ExcecaoFimLeituraCabecalhoXML;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import org.xml.sax.Attributes;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;

/**
 * Definição do parser SAX para a leitura do cabecalho do documento 3065.
 * 
 */
public class ContentHandlerCabecalho3065 extends
	AbstractContentHandlerCabecalho<CabecalhoDoc3065> implements ErrorHandler {

    /**
     * Constante com a tag do atributo "CnpjOgm" no arquivo XML
     */
    protected static final String CNPJ_OGM = "CnpjOgm";

    /**
     * Constante com a tag do atributo "NmOgm" no arquivo XML
     */
    protected static final String NM_OGM = "NmOgm";

    /**
     * Constante com a tag do atributo "NrRms" no arquivo XML
     */
    protected static final String NRRMS = "NrRms";

    /**
     * Constante com a tag do atributo "SeqlRms" no arquivo XML
     */
    protected static final String SEQLRMS = "SeqlRms";

    /**
     * Constante com a tag do atributo "DtRms" no arquivo XML
     */
    protected static final String DTRMS = "DtRms";

    public ContentHandlerCabecalho3065(final IRelatorioErro relatorioErro) {
	super(relatorioErro, new CabecalhoDoc3065());
    }

    @Override
    protected void leituraCabecalhoDocXML(final Attributes attributes)
	    throws SAXException {
	
	// Each guarded block is independent, so a rejected value here does not prevent the later
	// attributes from being read.
	try {
	    this.getCabecalho().setCnpjOgm(attributes.getValue(CNPJ_OGM));
	} catch (final IllegalArgumentException e) {
	    this.getCabecalho().setCnpjOgm(null);
	    this
		    .getRelatorioErro()
		    .registrarErro(Mensagem.CABECALHO_INVALIDO, CNPJ_OGM,
			    attributes.getValue(CNPJ_OGM));
	}
	
	try {
	    this.getCabecalho().setNmOgm(attributes.getValue(NM_OGM));
	} catch (final IllegalArgumentException e) {
	    this.getCabecalho().setNmOgm(null);
	    this.getRelatorioErro().registrarErro(Mensagem.CABECALHO_INVALIDO,
		    NM_OGM, attributes.getValue(NM_OGM));
	}
	
	try {
	    this.getCabecalho().setNrRms(attributes.getValue(NRRMS));
	} catch (final IllegalArgumentException e) {
	    this.getCabecalho().setNrRms(null);
	    this.getRelatorioErro().registrarErro(Mensagem.CABECALHO_INVALIDO,
		    NRRMS, attributes.getValue(NRRMS));
	}
	
	try {
	    this.getCabecalho().setSeqlRms(attributes.getValue(SEQLRMS));
	} catch (final IllegalArgumentException e) {
	    this.getCabecalho().setSeqlRms(null);
	    this
		    .getRelatorioErro()
		    .registrarErro(Mensagem.CABECALHO_INVALIDO, SEQLRMS,
			    attributes.getValue(SEQLRMS));
	}
	
	try {
	    this.getCabecalho().setDtRms(attributes.getValue(DTRMS));
	} catch (final IllegalArgumentException e) {
	    this.getCabecalho().setDtRms(null);
	    this.getRelatorioErro().registrarErro(Mensagem.CABECALHO_INVALIDO,
		    DTRMS, attributes.getValue(DTRMS));
	}
	
	// Reads back the DtRms just stored and converts it to a base-date code. Any exception from the
	// conversion or from CodigoDataBase clears the base date and is reported against DtRms, the
	// attribute the value came from.
	try {
		this
			.getCabecalho()
			.setDataBaseDocumento(
				new CodigoDataBase(CadastroPositivoUtil
					.converterDtRmsEmDatabase(this.getCabecalho().getDtRms())));
	    
	} catch (final Exception e) {
	    this.getCabecalho().setDataBaseDocumento(null);
	    this.getRelatorioErro().registrarErro(Mensagem.CABECALHO_INVALIDO,
		    DTRMS, attributes.getValue(DTRMS));
	}
	
	// Reached on every path, ending the parse once the root element's attributes are taken.
	throw new ExcecaoFimLeituraCabecalhoXML("Cabecalho do documento XML lido com sucesso!");
    }
    
    
	/**
	 * Root tag expected for this layout, which is not named after the document code like the
	 * Doc-numbered layouts.
	 */
	@Override
	protected String getTagRaizDocumento() {
		return "EnvoRlcCncd";
	}
}
