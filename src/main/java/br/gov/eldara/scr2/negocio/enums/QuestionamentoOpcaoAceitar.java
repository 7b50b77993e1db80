/*
 * Enum of acceptance options, each pairing an integer key with a display label; getKey/getValue
 * and getCodigo/getDescricao return the same two fields for the two interfaces. Keys do not follow
 * declaration order: ACEITAR comes first but has key 7, which ACEITAR_CORRECAO_PARCIAL also
 * carries, so the key alone does not identify one constant.
 */
package br.gov.eldara.scr2.negocio.enums;

import br.gov.eldara.lps.util.LPSEnum;

public enum QuestionamentoOpcaoAceitar implements LPSEnum<Integer>, IEnumerationDominiosInteger {
	ACEITAR(7, "Aceitar"),
	ACEITAR_NOVA_REMESSA(0, "Nova Remessa"),
	ACEITAR_CORRECAO_WEB(1, "Correção Web"),
	ACEITAR_COM_RESSALVAS(2, "Com Ressalvas"),
	ACEITAR_COM_RESSALVAS_PRAZO(3, "Com Ressalvas (prazo para regularização)"),
	ACEITAR_COM_RESSALVAS_TERMO(4, "Com Ressalvas (Termo de Correção/Regularização)"),
	ACEITAR_COM_RESSALVAS_SEM_RESPOSTA(5, "Com Ressalvas (sem resposta IF)"),
	ACEITAR_DESCONSIDERAR_QUESTIONAMENTO(6, "Desconsiderar questionamento"),
	ACEITAR_CORRECAO_PARCIAL(7, "Substituição Parcial");

	private QuestionamentoOpcaoAceitar(Integer key, String value) {
	        this.key = key;
	        this.value = value;
	    }

	    private Integer key;
	    private String value;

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
