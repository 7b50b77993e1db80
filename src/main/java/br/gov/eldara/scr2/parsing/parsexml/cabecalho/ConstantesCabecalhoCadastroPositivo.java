/*
 * Names of the header attributes as they appear in the XML, shared as protected constants with
 * subclasses and same-package classes.
 */
package br.gov.eldara.scr2.parsing.parsexml.cabecalho;

public class ConstantesCabecalhoCadastroPositivo {
	protected static final String CNPJ_GBD = "CnpjGbd";
	
	protected static final String NR_RMS = "NrRms";
	
	protected static final String DT_RMS = "DtRms";
	
	protected static final String SEQL_RMS = "SeqlRms";
	
	protected static final String DT_BASE = "DtBase";
	
	protected static final String DT_REF_BASE = "DtRefBase";
}
