/*
 * Immutable-in-use composite key pairing an integer database code with an integer cnpjIf, suited
 * to hash-based maps and sets. equals and hashCode both use exactly these two fields, and toString
 * gives a readable form for logs.
 */
package br.gov.eldara.scr2.negocio.entidade;

import java.util.Objects;

public class ChaveDtbIF {
	
	//atributos
	private Integer Database; 
	private Integer cnpjIf;
	
	//construtor
	public ChaveDtbIF(Integer database,Integer cnpjIf){
		this.Database=database;
		this.cnpjIf=cnpjIf;
	}
	
	//metodos get e set
	/**
	 * @return the database
	 */
	public Integer getDatabase() {
		return Database;
	}
	/**
	 * @param database the database to set
	 */
	public void setDatabase(Integer database) {
		Database = database;
	}
	
	
	public Integer getCnpjIf() {
		return cnpjIf;
	}
	public void setCnpjIf(Integer cnpjIf) {
		this.cnpjIf = cnpjIf;
	}
	
	@Override
	public String toString(){
		return "Database: "+Database+" - IF: "+cnpjIf;
	}
	
	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof ChaveDtbIF)) {
			return false; 
		}
		ChaveDtbIF cDtbIF=(ChaveDtbIF) o;
		// This key's cnpjIf and Database must be non-null, since equals is called on them. Null
		// values on the other key simply compare unequal and yield false.
		if(this.cnpjIf.equals(cDtbIF.getCnpjIf()) && this.Database.equals(cDtbIF.getDatabase()))
			return true;
		else
			return false;
	}

	@Override
	public int hashCode() {
        // Hashes the same two fields that equals compares, so equal keys always land in the same
        // bucket.
        return Objects.hash(this.Database,this.cnpjIf);
	}
	
}
