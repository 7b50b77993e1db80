package br.gov.eldara.scr2.parsing.parsexml.cabecalho;

import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;

/**
 * <p>Bean JavaBeans encapsula a manipulação dos dados do cabeçalho
 * de um Documento XML.</p>
 */
public class CabecalhoDoc {

	private Integer cnpjDocumento;
	private CodigoDataBase dataBaseDocumento;
	
	/**
	 * @return the cnpjDocumento
	 */
	public Integer getCnpjDocumento() {
		return cnpjDocumento;
	}
	/**
	 * @param cnpjDocumento the cnpjDocumento to set
	 */
	public void setCnpjDocumento(final Integer cnpjDocumento) {
		this.cnpjDocumento = cnpjDocumento;
	}
	
	/**
	 * @return the dataBaseDocumento
	 */
	public CodigoDataBase getDataBaseDocumento() {
		return dataBaseDocumento;
	}
	/**
	 * @param dataBaseDocumento the dataBaseDocumento to set
	 */
	public void setDataBaseDocumento(final CodigoDataBase dataBaseDocumento) {
		this.dataBaseDocumento = dataBaseDocumento;
	}
	
	/**
	 * @return boolean
	 */
    public boolean isFormatoCnpjValido() {
    	try {
    		// Zero counts as valid. Null, which the handler sets when the CNPJ attribute fails its
    		// check, does not.
    		return (cnpjDocumento == null ? false : Integer.valueOf(cnpjDocumento) >= 0);
    	} catch(NumberFormatException e) {
    		return false;
    	}
    }
    
    /**
     * @return boolean
     */
    public boolean isFormatoDataBaseValido() {
    	// Null after CodigoDataBase rejected DtBase.
    	return dataBaseDocumento != null;
    }
    
    /**
     * @return boolean
     */
    public boolean isFormatoValido() {
    	// True only when both inherited fields were accepted.
    	return isFormatoCnpjValido() && isFormatoDataBaseValido();
    }
	
}
