package br.gov.eldara.scr2.negocio.enums;

import br.gov.eldara.lps.util.LPSEnum;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Enumerado que representa as diversas situacoes de um Indicio no Banco de Dados
 */
public enum SituacaoIndicio implements LPSEnum<Integer>,IEnumerationDominiosInteger {

	/**
	 * Declaration order is not code order. REJEITADO_APOS_QUEST is code 0 and
	 * DESCONSIDERADO_CANCELADO is code 10.
	 */
	ANALISAR					(1, "Indícios A Analisar"),
	INDICIO_ANALISADO			(7, "Indícios Analisados (A Validar)"),
	QUESTIONADO					(2, "Indícios Questionados"),
	RESPONDIDO					(3, "Questionamento Respondido"),
	QUESTIONAMENTO_ANALISADO	(8, "Questionamento Analisado (A Validar)"),
	ACEITO_APOS_QUEST			(9, "Remessa Aceita"),
	ACEITO_PRE_QUEST			(4, "Remessa Aceita (Sem Questionamento)"),
	/**
	 * Both rejected situations count as pending in L_PENDENTES. The accepted and disregarded
	 * situations are in none of the lists below.
	 */
	REJEITADO_APOS_QUEST		(0, "Remessa Rejeitada"),
	REJEITADO_PRE_QUEST			(5, "Remessa Rejeitada (Sem Questionamento)"),
	SUBSTITUIDO					(6, "Questionamento Desconsiderado - 3040 Substituído"),
	DESCONSIDERADO_CANCELADO	(10, "Questionamento Desconsiderado - Cancelado");
	
	/**
	 * The lists below can refer to the constants because enum constants are created before other
	 * static fields. A new situation joins a list only if it is added there by hand.
	 */
	private Integer key;
	private String value;
	
	private SituacaoIndicio(Integer key, String value)
	{
		this.key = key;
		this.value = value;
	}
	
	public Integer getKey()
	{
		return key;
	}

	public String getValue()
	{
		return value;
	}

	public Integer getCodigo() {
		return key;
	}

	public String getDescricao() {
		return value;
	}
	
	/**
	 * Representa uma lista com as situacoes de Indicio pendentes
	 * Sao as situacoes ANALISAR, INDICIO_ANALISADO, QUESTIONADO, RESPONDIDO,
	 * QUESTIONAMENTO_ANALISADO, REJEITADO_APOS_QUEST e REJEITADO_PRE_QUEST
	 */
	public static final List<SituacaoIndicio> L_PENDENTES = Arrays.asList(
			SituacaoIndicio.ANALISAR,
			SituacaoIndicio.INDICIO_ANALISADO,
			SituacaoIndicio.QUESTIONADO,
			SituacaoIndicio.RESPONDIDO,
			SituacaoIndicio.QUESTIONAMENTO_ANALISADO,
			SituacaoIndicio.REJEITADO_APOS_QUEST,
			SituacaoIndicio.REJEITADO_PRE_QUEST
			);
	
	/**
	 * Representa uma lista com as situacoes de Indicio de questionamento
	 * Sao as situacoes QUESTIONADO, RESPONDIDO e QUESTIONAMENTO_ANALISADO
	 */
	public static final List<SituacaoIndicio> L_QUESTIONAMENTO = Arrays.asList(
			SituacaoIndicio.QUESTIONADO,
			SituacaoIndicio.RESPONDIDO,
			SituacaoIndicio.QUESTIONAMENTO_ANALISADO
			);
	
	/**
	 * Coleção com as situações cadastrais que refletem o código do último evento
	 */
	public static final Set<SituacaoIndicio> L_SITUACOES_CODIGO_ULTIMO_EVENTO = new HashSet<SituacaoIndicio>(
			Arrays.asList(
			    SituacaoIndicio.ANALISAR,
			    SituacaoIndicio.QUESTIONADO,
			    SituacaoIndicio.RESPONDIDO,
			    SituacaoIndicio.INDICIO_ANALISADO,
			    SituacaoIndicio.QUESTIONAMENTO_ANALISADO
			));
}
