/*
 * Two extension options with keys 0 and 1 and display labels, returned identically through
 * getKey/getValue and getCodigo/getDescricao.
 */
package br.gov.eldara.scr2.negocio.enums;

import br.gov.eldara.lps.util.LPSEnum;

public enum QuestionamentoOpcaoProrrogar implements LPSEnum<Integer>,IEnumerationDominiosInteger{
	DIAS_UTEIS(0, "por Dias úteis"),
	DATA(1, "por Data");

	private QuestionamentoOpcaoProrrogar(Integer key, String value) {
	        this.key = key;
	        this.value = value;
	    }

	    private Integer key;
	    private String value;

	    /**
	     * The key equals the ordinal here, 0 for DIAS_UTEIS and 1 for DATA, only because of
	     * declaration order.
	     */
	    public Integer getKey() {
	        return key;
	    }

	    public String getValue() {
	        return value;
	    }

		public Integer getCodigo() {
			return key;
		}

		public String getDescricao() {
			return value;
		}
	}
