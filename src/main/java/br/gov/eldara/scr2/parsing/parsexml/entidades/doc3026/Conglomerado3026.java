/*
 * Mutable holder for one conglomerate entry of a 3026 document: its code, a base-date code, a
 * financial institution and the source line it was read from.
 */
package br.gov.eldara.scr2.parsing.parsexml.entidades.doc3026;

import br.gov.eldara.scr2.negocio.entidade.IfnInstFinanc;
import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;

public class Conglomerado3026{
	private String codigo;
	private CodigoDataBase codigoDataBase;
	private IfnInstFinanc instituicaoFinanceira;
	private Integer numeroLinha;
	
	
	public String getCodigo(){
		return this.codigo;
	}
	
	public void setCodigo(String codigo){
		this.codigo = codigo;
	}
	
	public CodigoDataBase getCodigoDataBase(){
		return this.codigoDataBase;
	}
	
	public void setCodigoDataBase(CodigoDataBase codigoDataBase){
		this.codigoDataBase = codigoDataBase;
	}
	
	public void setInstituicaoFinanceira(IfnInstFinanc instituicaoFinanceira){
		this.instituicaoFinanceira = instituicaoFinanceira;
	}
	
	public IfnInstFinanc getInstituicaoFinanceira(){
		return this.instituicaoFinanceira;
	}
	
	public Integer getNumeroLinha(){
		return this.numeroLinha;
	}
	
	/**
	 * Named setLinha rather than setNumeroLinha; FabricaConglomerado3026 calls it by this name, so
	 * renaming it means changing that caller too.
	 */
	public void setLinha(Integer numeroLinha){
		this.numeroLinha = numeroLinha;
	}
}
