/*
 * Turns month selections into readable text or into lists of EscalaDatabaseEnum. A selection
 * string holds one character per month, starting with January at position 0, and each '1' picks
 * that month, so "101" becomes "JAN, MAR". Selected months always come out in calendar order. An
 * enum list is joined by its descriptions in the order given.
 */
package br.gov.eldara.scr2.util;

import br.gov.eldara.scr2.negocio.enums.EscalaDatabaseEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Classe responsavel por converter escalas
 */
public class UtilConvertEscala {

	/**
	 * Exibe as descrições da Escala.
	 *
	 * @param escalas
	 * @return String
	 */
	public static String apresentarDescricoesDaEscala(List<EscalaDatabaseEnum> escalas) {
		StringBuilder descricoes = new StringBuilder();
		int contAux = 1;
		for (EscalaDatabaseEnum escala : escalas) {
			descricoes.append(escala.getDescricao());
			// contAux counts from 1, so the separator is skipped only after the last item; an
			// empty list gives "".
			if (contAux != escalas.size()) {
				descricoes.append(", ");
			}
			contAux++;
		}
		return descricoes.toString();
	}

	/**
	 * Método responsavel por exibir os nomes dos meses referente a posição selecionada como "1".
	 *
	 * @param escala
	 * @return String
	 */
	public static String apresentarDescricoesDaEscalaString(String escala) {
		// Keys are string positions, so sorting them later restores calendar order, which HashMap
		// iteration does not promise.
		Map<Integer, String> mesOrdenado = new HashMap<Integer, String>();
		StringBuilder descricoes = new StringBuilder();
		if (escala != null && !escala.isEmpty()) {
			// Characters other than '1' leave a month out, and positions past 11 match no branch,
			// so a longer string adds nothing beyond December.
			for (int i = 0; i < escala.length(); i++) {
				if (escala.charAt(i) == '1') {
					if (i == 0) {
						mesOrdenado.put(i, "JAN");
					}
					if (i == 1) {
						mesOrdenado.put(i, "FEV");
					}
					if (i == 2) {
						mesOrdenado.put(i, "MAR");
					}
					if (i == 3) {
						mesOrdenado.put(i, "ABR");
					}
					if (i == 4) {
						mesOrdenado.put(i, "MAI");
					}
					if (i == 5) {
						mesOrdenado.put(i, "JUN");
					}
					if (i == 6) {
						mesOrdenado.put(i, "JUL");
					}
					if (i == 7) {
						mesOrdenado.put(i, "AGO");
					}
					if (i == 8) {
						mesOrdenado.put(i, "SET");
					}
					if (i == 9) {
						mesOrdenado.put(i, "OUT");
					}
					if (i == 10) {
						mesOrdenado.put(i, "NOV");
					}
					if (i == 11) {
						mesOrdenado.put(i, "DEZ");
					}
				}
			}
			// Sorting the keys in ascending order turns "0011" into "MAR, ABR" rather than
			// whatever order the map holds.
			List<Integer> lista = new ArrayList<Integer>(mesOrdenado.keySet());
			Collections.sort(lista);
			int indiceValores = 0;
			for (Integer valor : lista) {
				descricoes.append(mesOrdenado.get(valor));
				indiceValores++;
				// indiceValores counts the months already written, so no separator follows the
				// last one.
				if (indiceValores < lista.size()) {
					descricoes.append(", ");
				}
			}
			return descricoes.toString();
		}
		// A null or empty selection yields an empty string.
		return descricoes.toString();
	}

	/**
	 * Método responsavel por exibir os objetos dos meses referente a posição selecionada como "1".
	 *
	 * @param escala
	 * @return List<EscalaDatabaseEnum>
	 */
	public static List<EscalaDatabaseEnum> apresentarDescricoesDaEscala(String escala) {
		// Same position-to-month mapping as the text version, but it returns the enum constants
		// themselves.
		Map<Integer, EscalaDatabaseEnum> mesOrdenado = new HashMap<Integer, EscalaDatabaseEnum>();
		List<EscalaDatabaseEnum> listaEscala = new ArrayList<EscalaDatabaseEnum>();
		if (escala != null && !escala.isEmpty()) {
			for (int i = 0; i < escala.length(); i++) {
				if (escala.charAt(i) == '1') {
					if (i == 0) {
						mesOrdenado.put(i, EscalaDatabaseEnum.JAN);
					}
					if (i == 1) {
						mesOrdenado.put(i, EscalaDatabaseEnum.FEV);
					}
					if (i == 2) {
						mesOrdenado.put(i, EscalaDatabaseEnum.MAR);
					}
					if (i == 3) {
						mesOrdenado.put(i, EscalaDatabaseEnum.ABR);
					}
					if (i == 4) {
						mesOrdenado.put(i, EscalaDatabaseEnum.MAI);
					}
					if (i == 5) {
						mesOrdenado.put(i, EscalaDatabaseEnum.JUN);
					}
					if (i == 6) {
						mesOrdenado.put(i, EscalaDatabaseEnum.JUL);
					}
					if (i == 7) {
						mesOrdenado.put(i, EscalaDatabaseEnum.AGO);
					}
					if (i == 8) {
						mesOrdenado.put(i, EscalaDatabaseEnum.SET);
					}
					if (i == 9) {
						mesOrdenado.put(i, EscalaDatabaseEnum.OUT);
					}
					if (i == 10) {
						mesOrdenado.put(i, EscalaDatabaseEnum.NOV);
					}
					if (i == 11) {
						mesOrdenado.put(i, EscalaDatabaseEnum.DEZ);
					}
				}
			}
			// Ascending keys put the constants in calendar order, so "1001" gives JAN then ABR.
			List<Integer> lista = new ArrayList<Integer>(mesOrdenado.keySet());
			Collections.sort(lista);
			for (Integer valor : lista) {
				listaEscala.add(mesOrdenado.get(valor));
			}
			return listaEscala;
		}
		// A null or empty selection yields an empty list, never null.
		return listaEscala;
	}

	/**
	 * Método que ordena uma lista de escalas de acordo com a descrição da enum.
	 */
	private static void ordenarDescricaoEscalas(List<EscalaDatabaseEnum> escalas) {
		// Sorts the caller's list in place by description, comparing character codes.
		Collections.sort(escalas, new Comparator<EscalaDatabaseEnum>() {
			@Override
			public int compare(EscalaDatabaseEnum o1, EscalaDatabaseEnum o2) {
				return o1.getDescricao().compareTo(o2.getDescricao());
			}
		});
	}

}
