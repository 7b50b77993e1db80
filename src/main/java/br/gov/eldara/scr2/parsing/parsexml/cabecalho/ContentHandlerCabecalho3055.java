/*
 * Checks that a 3055 or 3057 file opens with the matching root tag, copies the base date and CNPJ
 * into a CabecalhoDoc, and then aborts the SAX parse. startElement compares the root name with the
 * file name only on the first element. It then hands the attributes to leituraCabecalhoDocXML,
 * which always ends by throwing, so no later element is reached.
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
import org.xml.sax.SAXParseException;

/**
 * Definição do parser SAX para a leitura do cabecalho dos documentos 3055 e 3057
 */
public class ContentHandlerCabecalho3055 extends AbstractContentHandlerCabecalho<CabecalhoDoc> implements ErrorHandler {

    public ContentHandlerCabecalho3055(final IRelatorioErro relatorioErro) {
        super(relatorioErro, new CabecalhoDoc());
    }

    @Override
    protected void leituraCabecalhoDocXML(final Attributes attributes) throws SAXException {

        try {
            this.getCabecalho().setDataBaseDocumento(new CodigoDataBase(StringUtils.trim(attributes.getValue("DtBase"))));

        } catch (final IllegalArgumentException e) {
            this.getCabecalho().setDataBaseDocumento(null);
            this.getRelatorioErro().registrarErro(Mensagem.CABECALHO_INVALIDO, "DtBase", attributes.getValue("DtBase"));
        }

        // Only the basic CNPJ check guards the conversion here, and the Integer is stored as
        // returned.
        if (new UtilCNPJ().isVerificarCNPJBasico(attributes.getValue("CNPJ"))) {
            this.getCabecalho().setCnpjDocumento(UtilNumero.getInteger(attributes.getValue("CNPJ")));
        } else {
            this.getCabecalho().setCnpjDocumento(null);
            this.getRelatorioErro().registrarErro(Mensagem.CABECALHO_INVALIDO, "CNPJ", attributes.getValue("CNPJ"));
        }

        throw new ExcecaoFimLeituraCabecalhoXML("Cabecalho do documento XML lido com sucesso!");
    }

	@Override
	protected String getTagRaizDocumento() {
		return "Doc3055";
	}

    @Override
    public void startElement(final String uri, final String localName, final String name, final Attributes attributes) throws SAXException {
    	// The root-name check runs once, guarded by the shared first-element flag.
    	if(primeiroElemento) {
    		primeiroElemento = false;
    		// Each clause pairs a file-name marker with its tag. A name containing SCR2.3057 whose
    		// root is Doc3055 fails, while a name containing neither marker skips the check.
    		if(getNomeArquivo().contains("SCR2.3057") && !name.equals("Doc3057")
    				|| (getNomeArquivo().contains("SCR2.3055") && !name.equals("Doc3055"))){
    			final String tagRaiz = getNomeArquivo().contains("SCR2.3057") ? "Doc3057" : "Doc3055";
				// The error goes to fatalError and is then thrown, so the parse stops here even if
				// fatalError returns normally.
				final SAXParseException excecaoTagDocumento = new SAXParseException("Primeiro elemento não é <" + tagRaiz + ">", locator);
	            fatalError(excecaoTagDocumento);
	            throw excecaoTagDocumento;
    		}
    	}

        this.leituraCabecalhoDocXML(attributes);
    }

}
