/*
 * Composite key pairing an integer database code with a rule code string. It works as a hash key
 * through equals and hashCode over both fields, and as a sort key through compareTo. Ordering and
 * equality use the same fields, so sorted and hashed collections agree on which keys are
 * duplicates.
 */
package br.gov.eldara.scr2.negocio.entidade;

import java.util.Objects;

public class ChaveDtbRegra  implements Comparable<ChaveDtbRegra> {
	
	//atributos
	private Integer Database; 
	private String cdRegra;
	
	//construtor
	public ChaveDtbRegra(Integer database,String cdRegra ){
		this.Database=database;
		this.cdRegra=cdRegra;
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
	
	
	public String getCdRegra() {
		return cdRegra;
	}
	public void setCdRegra(String cdRegra) {
		this.cdRegra = cdRegra;
	}
	
	@Override
	public String toString(){
		return "Database: "+Database+" - Regra: "+cdRegra;
	}
	
	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof ChaveDtbRegra)) {
			return false; 
		}
		ChaveDtbRegra cDtbR=(ChaveDtbRegra) o;
		if(this.cdRegra.equals(cDtbR.getCdRegra()) && this.Database.equals(cDtbR.getDatabase()))
			return true;
		else
			return false;
	}

	@Override
	public int hashCode() {
        return Objects.hash(this.Database,this.cdRegra);
	}

	@Override
	public int compareTo(ChaveDtbRegra o) {
		
		// Orders by Database first, and compares the rule code only on a tie. For example,
		// (202301, "B") sorts before (202302, "A"). This key's Database must be non-null, and so
		// must the other key's Database when it is passed in.
		int i = this.Database.compareTo(o.Database);
		
		if (i != 0) 
			return i;
		
		// String comparison is lexicographic by character, so "R10" sorts before "R9".
		i  = this.cdRegra.compareTo(o.cdRegra);
		
		if (i != 0) 
			return i;
		
		// Zero is reached only when both fields compare equal, which matches equals and keeps
		// TreeSet and TreeMap consistent with HashSet.
		return 0;
	}
	
}
