/*
 * Finds validator classes for a data base, a year-month code, by loading them through reflection,
 * and offers helpers for data-base strings. Class names join a configured package path and prefix
 * with numeric codes; the two instance lookups start at the requested data base and step back with
 * DateUtil.getDatabaseAnterior until a class loads or the code falls below
 * Constantes.MENOR_DATA_BASE_ADMISSIVEL_PRODUCAO, returning null then. The documentos map gives
 * the document number used in the typed class names. The static helpers compute the previous, next
 * and month-end values of a data base and test "yyyy-MM" strings.
 */
package br.gov.eldara.scr2.parsing.util;

import br.gov.eldara.scr2.configuracao.ConfiguracaoSistema;
import br.gov.eldara.scr2.negocio.enums.TipoDocumento;
import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;
import br.gov.eldara.scr2.util.Constantes;
import br.gov.eldara.scr2.util.DateUtil;

import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DataBaseUtil {

	/**
	 * Read from ConfiguracaoSistema once, when the class is loaded.
	 */
	private static final String CAMINHO_PACOTE_CLASSES_VALIDACAO = ConfiguracaoSistema
			.getValor("CAMINHO_PACOTE_CLASSES_VALIDACAO_DATA_BASE");
	private static final String PREFIXO_CLASSES_VALIDACAO = ConfiguracaoSistema
			.getValor("PREFIXO_CLASSES_VALIDACAO_DATA_BASE");
	
	private static final String CAMINHO_PACOTE_CLASSES_VALIDACAO_RECEPCAO = ConfiguracaoSistema
			.getValor("CAMINHO_PACOTE_CLASSES_VALIDACAO_DATA_BASE_RECEPCAO");
	private static final String PREFIXO_CLASSES_VALIDACAO_RECEPCAO = ConfiguracaoSistema
			.getValor("PREFIXO_CLASSES_VALIDACAO_DATA_BASE_RECEPCAO");	

	private static final String MENSAGEM_DATA_INVALIDA = "Informe uma data valida - Formato: yyyyMM";
	
	private static final String ZERO_STRING = "0";
	private static final Integer ZERO = 0;
	private static final Integer QUATRO = 4;
	private static final Integer SEIS = 6;
	
	private static final String DATE_PATTERN = "^(\\d{4})-(0[1-9]|1[0-2])$";
	private static final String DATE_PATTERN_ANO_MES = "^(\\d{4})-(\\d{2})$";

	
	public static final Integer DATABASE_202501 = 202501;
	public static final Integer DATABASE_202601 = 202601;
	/**
	 * Filled once by the static block; a type missing from it gives a null number, which string
	 * concatenation writes as "null", so no class is found.
	 */
	private static Map<TipoDocumento, Integer> documentos = new HashMap<>();
	
	static {
		documentos.put(TipoDocumento.ARQUIVO_3040, 3040);
		documentos.put(TipoDocumento.ARQUIVO_3042, 3042);
		documentos.put(TipoDocumento.ARQUIVO_3044, 3044);
	}
	
	protected static final Logger LOG = LoggerFactory.getLogger(DataBaseUtil.class);
	
	/**
	 * Locks only this instance. If 202503 and 202502 have no class but 202501 does, the loop
	 * returns the class named path + prefix + "202501"; the limit itself is still tried because
	 * the test is >=.
	 */
	public Class<?> retornaClasseValidacaoPorDataBase(final CodigoDataBase dataBase) throws FileNotFoundException {
		synchronized (this) {
			if (dataBase == null) {
				return null;
			}
	
			Class<?> classeValidadorDatabase = null;
	
			int databaseLimite = Constantes.MENOR_DATA_BASE_ADMISSIVEL_PRODUCAO;
			int databaseConsultada = dataBase.getCodigo();
	
			while (classeValidadorDatabase == null
					&& databaseConsultada >= databaseLimite) {
				classeValidadorDatabase = getClasseValidadorPorDatabase(databaseConsultada);
	
				if (classeValidadorDatabase == null) {
					databaseConsultada = DateUtil
							.getDatabaseAnterior(databaseConsultada);
				}
			}
	
			return classeValidadorDatabase;
		}
	}
	
	public Class<?> retornaClasseValidacaoPorDataBaseTipoDocumento(TipoDocumento tipoDocumento, final CodigoDataBase dataBase) throws FileNotFoundException {
		synchronized (this) {
			if (dataBase == null) {
				return null;
			}
	
			Class<?> classeValidadorDatabase = null;
	
			int databaseLimite = Constantes.MENOR_DATA_BASE_ADMISSIVEL_PRODUCAO;
			int databaseConsultada = dataBase.getCodigo();
			
			// ARQUIVO_3042 is looked up as ARQUIVO_3040, so both use the 3040 validators, e.g.
			// path + "Validacao3040DB202501".
			TipoDocumento tipoDocumentoValidacao = tipoDocumento == TipoDocumento.ARQUIVO_3042 ? TipoDocumento.ARQUIVO_3040 : tipoDocumento;
			
			while (classeValidadorDatabase == null
					&& databaseConsultada >= databaseLimite) {
				classeValidadorDatabase = getClasseValidadorPorDatabaseTipoDocumentoProcessamento(databaseConsultada, tipoDocumentoValidacao);
				
				if (classeValidadorDatabase == null) {
					databaseConsultada = DateUtil
							.getDatabaseAnterior(databaseConsultada);
				}
			}
	
			return classeValidadorDatabase;
		}
	}

	/**
	 * Only ClassNotFoundException is caught; linkage or initialization errors from Class.forName
	 * propagate to the caller.
	 */
	private static Class<?> getClasseValidadorPorDatabase(int databaseConsultada) {
		Class<?> classeValidador = null;
		try {
			classeValidador = Class
					.forName(CAMINHO_PACOTE_CLASSES_VALIDACAO
							+ PREFIXO_CLASSES_VALIDACAO + databaseConsultada);
		} catch (ClassNotFoundException e) {
			// no validator for this data base; the caller tries the previous one
		}

		return classeValidador;
	}
	
	/**
	 * Uses the reception package and prefix, forming prefix + document number + "DB" + data base.
	 */
	private static Class<?> getClasseValidadorPorDatabaseTipoDocumento(int databaseConsultada, TipoDocumento tipoDocumento) {
		Class<?> classeValidador = null;
		try {
			Integer tpDocumento = documentos.get(tipoDocumento);
			classeValidador = Class
					.forName(CAMINHO_PACOTE_CLASSES_VALIDACAO_RECEPCAO
							+ PREFIXO_CLASSES_VALIDACAO_RECEPCAO + tpDocumento + "DB" + databaseConsultada);
		} catch (ClassNotFoundException e) {
			LOG.info("Tipo de sem validador");
		}

		return classeValidador;
	}
	
	/**
	 * Uses the processing package but a fixed "Validacao" prefix instead of
	 * PREFIXO_CLASSES_VALIDACAO.
	 */
	public static Class<?> getClasseValidadorPorDatabaseTipoDocumentoProcessamento(int databaseConsultada, TipoDocumento tipoDocumento) {
		Class<?> classeValidador = null;
		try {
			Integer tpDocumento = documentos.get(tipoDocumento);
			classeValidador = Class
					.forName(CAMINHO_PACOTE_CLASSES_VALIDACAO
							+ "Validacao" + tpDocumento + "DB" + databaseConsultada);
		} catch (ClassNotFoundException e) {
			LOG.info("Tipo de sem validador");
		}

		return classeValidador;
	}

	/**
	 * Expects six digits "yyyyMM": "202511" gives "202510", "202510" gives "202509", "202501"
	 * gives "202412". A null value, a wrong length or month 0 or above 12 returns
	 * MENSAGEM_DATA_INVALIDA rather than null, and non-digit text makes Integer.valueOf throw
	 * NumberFormatException.
	 */
	public static String retornaDataBaseAnterior(final String dataBase) {
		String dataBaseRetorno = null;

		if (dataBase != null && dataBase.length() == 6) {
			Integer ano = Integer.valueOf(dataBase.substring(ZERO, QUATRO));
			Integer mes = Integer.valueOf(dataBase.substring(QUATRO, SEIS));

			if (mes > 1 && mes <= 12) {
				Integer mesSubtraido = mes - 1;
				if (mesSubtraido >= 1 && mesSubtraido < 10) {
					dataBaseRetorno = String.valueOf(ano).concat("0")
							.concat(String.valueOf(mesSubtraido));
				} else if (mesSubtraido >= 10) {
					dataBaseRetorno = String.valueOf(ano).concat(
							String.valueOf(mesSubtraido));
				}
			} else if (mes == 1) {
				Integer anoSubtraido = ano - 1;
				dataBaseRetorno = String.valueOf(anoSubtraido).concat("12");
			} else {
				dataBaseRetorno = MENSAGEM_DATA_INVALIDA;
			}
		} else {
			dataBaseRetorno = MENSAGEM_DATA_INVALIDA;
		}

		return dataBaseRetorno;
	}

	/**
	 * Moves to day 1, adds a month and subtracts a day to reach the month's last day; February
	 * 2024 gives "20240229".
	 */
	public static String retornaDataBaseComUltimoDiaMes(final CodigoDataBase dataBase) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(dataBase.getDate());
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		calendar.add(Calendar.MONTH, 1);
		calendar.add(Calendar.DAY_OF_MONTH, -1);
		return new SimpleDateFormat("yyyyMMdd", new Locale("pt", "BR"))
				.format(calendar.getTime());
	}
	
	public static String retornaProximaDatabase(final String dataBase){
		// The length is checked after trimming, so padded input such as " 202501 " is accepted and
		// a blank string returns null.
		if(dataBase != null && !dataBase.isEmpty() && dataBase.trim().length() == 6){
			CodigoDataBase dt = new CodigoDataBase(dataBase.trim());
			dt = dt.getDataBasePosterior();
			return dt.toString();
		}else{
			return null;
		}
	}
	
	/**
	 * DATE_PATTERN needs a hyphen and month 01 to 12: "2025-01" matches, while "2025-13" and
	 * "202501" do not.
	 */
	public static boolean dataBaseValida(String date){
		Pattern pattern = Pattern.compile(DATE_PATTERN);
		Matcher matcher = pattern.matcher(date);
		return matcher.matches();
	}
	
	/**
	 * DATE_PATTERN_ANO_MES accepts any two-digit month, so "2025-00" and "2025-99" match.
	 */
	public static boolean dataBaseValidaAnoMesDia(String date){
		Pattern pattern = Pattern.compile(DATE_PATTERN_ANO_MES);
		Matcher matcher = pattern.matcher(date);
		return matcher.matches();
	}

}
