package br.gov.eldara.scr2.parsing.parsexml.entidades.doc3026;

import br.gov.eldara.scr2.negocio.enums.TipoCliente;

/**
 * Holds one participant element (Part) read from a 3026 document, with the conglomerate that
 * contains it. FabricaParticipante3026 fills codigo, tipo and the line number.
 */
public class Participante3026{
	private String codigo;
	private TipoCliente tipo;
	private Integer numeroLinha;
	private Conglomerado3026 conglomerado;
	
	
	public String getCodigo(){
		return this.codigo;
	}
	
	public void setCodigo(String codigo){
		this.codigo = codigo;
	}
	
	public TipoCliente getTipo(){
		return this.tipo;
	}
	
	public void setTipo(TipoCliente tipo){
		this.tipo = tipo;
	}
	
	public Integer getNumeroLinha(){
		return this.numeroLinha;
	}
	
	public void setNumeroLinha(Integer numeroLinha){
		this.numeroLinha = numeroLinha;
	}
	
	public Conglomerado3026 getConglomerado(){
		return this.conglomerado;
	}
	
	public void setConglomerado(Conglomerado3026 conglomerado){
		this.conglomerado = conglomerado;
	}
}
