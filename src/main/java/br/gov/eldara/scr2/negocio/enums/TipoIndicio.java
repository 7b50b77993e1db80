/*
 * Enumerates four indication kinds, each pairing an integer code (1 to 4) with a display label,
 * and offers fixed sets that group those kinds so callers can test membership with a single
 * contains call.
 */
package br.gov.eldara.scr2.negocio.enums;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public enum TipoIndicio implements IEnumerationDominiosInteger {

	COSIF(1, "Cosif"), MANUAL(2, "Manual"), SAIDA(3, "Saída"), QUALIDADE_DESIG(4, "Qualidade Desig");

	/**
	 * Each set is built once when the class loads, after all four constants exist.
	 */
	public static final Set<TipoIndicio> S_COSIF_E_SAIDA = new HashSet<TipoIndicio>(Arrays.asList(COSIF, SAIDA));

	public static final Set<TipoIndicio> S_COSIF = new HashSet<TipoIndicio>(Arrays.asList(COSIF));

	public static final Set<TipoIndicio> S_SAIDA = new HashSet<TipoIndicio>(Arrays.asList(SAIDA));

	public static final Set<TipoIndicio> S_QUALIDADE_DESIG = new HashSet<TipoIndicio>(Arrays.asList(QUALIDADE_DESIG));

	/**
	 * Holds every kind except COSIF.
	 */
	public static final Set<TipoIndicio> S_MANUAL_SAIDA_E_QUALIDADE_DESIG = new HashSet<TipoIndicio>(Arrays.asList(
			MANUAL, SAIDA, QUALIDADE_DESIG));

	public static final String CLASS_NAME = TipoIndicio.class.getName();

	/**
	 * Assigned only in the constructor.
	 */
	private Integer codigo;
	private String descricao;

	/**
	 * Construtor initializa o codigo e descricao.
	 *
	 * @param codigo
	 *            código
	 * @param descricao
	 *            descricao
	 */
	private TipoIndicio(final Integer codigo, final String descricao) {
		this.codigo = codigo;
		this.descricao = descricao;
	}

	public Integer getCodigo() {
		return this.codigo;
	}

	public String getDescricao() {
		return this.descricao;
	}

}
