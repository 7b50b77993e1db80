/*
 * Holds three String values (cnpjIF, dataHoraRemessa, database) with plain getters and setters, no
 * validation and no persistence mapping.
 */
package br.gov.eldara.scr2.negocio.entidade;

public class Cabecalho
{

    private String cnpjIF;
    
    private String dataHoraRemessa;
    
    private String database;	
	
	public String getCnpjIF() {
		return cnpjIF;
	}
	
	public void setCnpjIF(String cnpjIF) {
		this.cnpjIF = cnpjIF;
	}
	
	public String getDataHoraRemessa() {
		return dataHoraRemessa;
	}
	
	public void setDataHoraRemessa(String dataHoraRemessa) {
		this.dataHoraRemessa = dataHoraRemessa;
	}

	public String getDatabase() {
		return database;
	}
	
	public void setDatabase(String database) {
		this.database = database;
	}
    
}
