package br.gov.eldara.scr2.negocio.adapter;

import br.gov.eldara.scr2.configuracao.ConfiguracaoSistema;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * SUBSTITUTO: o calendário corporativo de dias úteis não está disponível fora da instituição.
 * Este adaptador conta como dia útil cada dia de segunda a sexta que não esteja na lista de
 * feriados da propriedade {@value #FERIADOS} de Configuracao.properties (datas dd/MM/aaaa
 * separadas por vírgula).
 */
public class CalendarioAdapter implements Serializable {

	private static final long serialVersionUID = 1L;

	/** Propriedade com os feriados (dd/MM/aaaa, separados por vírgula). */
	public static final String FERIADOS = "INDICIO_FERIADOS";

	/**
	 * Data que fica <code>dias</code> dias úteis depois de <code>data</code> (a própria data não
	 * conta). Dias negativos contam para trás.
	 */
	public Date adicionarDiasUteis(Date data, int dias) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(data);
		int passo = dias < 0 ? -1 : 1;
		int restantes = Math.abs(dias);
		Set<String> feriados = getFeriados();
		while (restantes > 0) {
			cal.add(Calendar.DAY_OF_MONTH, passo);
			if (isDiaUtil(cal, feriados)) {
				restantes--;
			}
		}
		return cal.getTime();
	}

	/**
	 * Número de dias úteis depois de <code>inicio</code> até <code>fim</code>, inclusive; zero
	 * quando <code>fim</code> não é posterior a <code>inicio</code>.
	 */
	public int obterNumeroDiasUteisPeriodo(Date inicio, Date fim) {
		Calendar cal = truncar(inicio);
		Calendar ate = truncar(fim);
		Set<String> feriados = getFeriados();
		int dias = 0;
		cal.add(Calendar.DAY_OF_MONTH, 1);
		while (!cal.after(ate)) {
			if (isDiaUtil(cal, feriados)) {
				dias++;
			}
			cal.add(Calendar.DAY_OF_MONTH, 1);
		}
		return dias;
	}

	private static Calendar truncar(Date data) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(data);
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		return cal;
	}

	private static boolean isDiaUtil(Calendar cal, Set<String> feriados) {
		int diaSemana = cal.get(Calendar.DAY_OF_WEEK);
		return diaSemana != Calendar.SATURDAY && diaSemana != Calendar.SUNDAY
				&& !feriados.contains(new SimpleDateFormat("dd/MM/yyyy").format(cal.getTime()));
	}

	private static Set<String> getFeriados() {
		Set<String> feriados = new HashSet<String>();
		String valor = ConfiguracaoSistema.getValor(FERIADOS);
		if (valor != null) {
			SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
			formato.setLenient(false);
			for (String dia : valor.split(",")) {
				if (dia.trim().length() > 0) {
					try {
						feriados.add(formato.format(formato.parse(dia.trim())));
					} catch (ParseException e) {
						throw new IllegalArgumentException(FERIADOS + ": data inválida " + dia, e);
					}
				}
			}
		}
		return feriados;
	}
}
