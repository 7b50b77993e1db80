/*
 * Supplies finding Q48: code "Q48", an empty name, and a description of modality 1350 acquired
 * receivables reported with operation nature 01. The description also sets out how such
 * acquisitions should be reported instead.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;

public class RegraQ48AnaliseQualidade implements IRegraIndicio {
    
	@Override
	public CodigoIndicio getCodigoRegra() {
		return new CodigoIndicio("Q48");
	}
    
	@Override
	public String getNomeRegra() {
		return "";
	}
	
	@Override
	public String getDescricaoRegra() {
		// The text gives two cases: a seller inside the financial system calls for nature 02 with
		// its CNPJ in additional information 1001, and any other seller calls for nature 03 with
		// additional information 1002.
		return "Operações na modalidade 1350 (Outros Créditos / Recebíveis Adquiridos) com natureza de operação 01 (Operações concedidas pela própria instituição)."
				+ " Se a aquisição for de Cedente \"SFN\", o Cessionário deverá informar as operações com natureza de operação 02 e, na Informação Adicional \"1001\","
				+ " informar o CNPJ do Cedente no campo \"Ident\". Se a aquisição for de Cedente \"não SFN\", o Cessionário deverá informar as operações com natureza de operação"
				+ " 03 e, na Informação Adicional \"1002\", informar o CNPJ do Cedente no campo \"Ident\"";
	}

}
