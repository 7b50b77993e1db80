package br.gov.eldara.scr2.util;

/**
 * Classe utilitária para a segurança.
 * 
 */
public class UtilSeguranca {

	private static final int TAMANHO_CD_SISBACEN = 5;
	
	private UtilSeguranca() {
	}
	
	/**
	 * Obtém o código da unidade de um usuário, o qual deve ter no máximo
	 * cinco caracteres. 
	 * 
	 * Se a identificação do usuário possuir caracteres separadores
	 * (casos de database procedures, package procedures, etc..), devem ser
	 * removidos e retornados em caixa alta.
	 * 
	 * @param identificacaoUsuario
	 * @return código da unidade do usuário.
	 */
	public static String obterUnidadeUsuario(final String identificacaoUsuario) {
		// Null input is not accepted. Example: "abcdef.pkg" is cut to "abcdef", truncated to five
		// characters and returned as "ABCDE".
		String retorno = identificacaoUsuario;
		if (obterIndiceSeparador(identificacaoUsuario) >= 0) {
			retorno = retorno.substring(0, obterIndiceSeparador(retorno));
		}
			
		if (retorno.length() > TAMANHO_CD_SISBACEN) {
			retorno = retorno.substring(0, TAMANHO_CD_SISBACEN);
		}		
		return retorno.toUpperCase();
	}
	
	/**
	 * Obtém o código da unidade (e suas dependências) de um usuário. 
	 * 
	 * Se a identificação do usuário possuir caracteres separadores (casos de 
	 * database procedures, package procedures, etc..), devem ser removidos.
	 * 
	 * @param identificacaoUsuario
	 * @return código da unidade do usuário.
	 */
	public static String obterUnidadeDependenciaUsuario(final String identificacaoUsuario) {
		// Same cut as obterUnidadeUsuario, but without the five-character limit or upper-casing.
		String retorno = identificacaoUsuario;
		if (obterIndiceSeparador(identificacaoUsuario) >= 0) {
			retorno = retorno.substring(0, obterIndiceSeparador(retorno));
		}
			

		return retorno;
	}
	


	private static int obterIndiceSeparador(final String identificacaoUsuario) {
		char separador = obterSeparador(identificacaoUsuario);
		return identificacaoUsuario.indexOf(separador);
		
	}

	/**
	 * '.' is the separator only when it appears after the first character. Otherwise '_' is used,
	 * so "a_b.c" is cut at the dot.
	 */
	private static char obterSeparador(final String identificacaoUsuario) {
		char retorno = '.';
		if (identificacaoUsuario.indexOf('.') <= 0) {
			retorno = '_';
		}
		return retorno;
	}
}
