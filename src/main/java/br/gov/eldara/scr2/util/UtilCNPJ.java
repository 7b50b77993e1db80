/*
 * Validates, computes check digits for, masks, pads and trims CNPJ numbers. Full validation is
 * left to ValidacaoCpfCnpj. calcularDVCNPJ feeds the first check digit back into calcularModulo11
 * to get the second. insereMascaraCnpj picks a mask from the trimmed length of 8, 14 or 6 digits.
 * The instance methods lock on the instance.
 */
package br.gov.eldara.scr2.util;

import br.gov.eldara.app.stuff.util.ValidacaoCpfCnpj;
import br.gov.eldara.scr2.excecao.ExcecaoInfraScr;

import org.apache.commons.lang.StringUtils;

/**
 * <p>Classe de operações com CNPJ.</p> Classe de operações com CNPJ: cálculos DV, inclusão e remoção de caracteres especiais.
 */
public class UtilCNPJ {

  private static final int    INTEIRO_6                               = 6;

  private static final int    POSICAO_INSERCAO_REMOCAO_PONTO1_CNPJ    = 2;

  private static final int    POSICAO_INSERCAO_PONTO2_CNPJ            = 6;

  private static final int    POSICAO_INSERCAO_BARRA_CNPJ             = 10;

  private static final int    POSICAO_INSERCAO_TRACO_CNPJ             = 15;

  private static final int    TAMANHO_CNPJ_BASICO_SEM_MASCARA         = 8;

  private static final int    TAMANHO_CNPJ_COMPLETO_SEM_MASCARA       = 14;

  private static final int    TAMANHO_CNPJ_COMPLEMENTO_SEM_MASCARA    = 6;

  private static final char   CHAR_BARRA_CNPJ                         = '/';

  private static final char   CHAR_HIFEN                              = '-';

  private static final char   CHAR_PONTO_CPF_CNPJ                     = '.';

  private static final String STRING_VAZIO                            = "";

  private static final int    CNPJ_BASICO_LENGTH                      = 8;

  private static final String PONTO_DELIM_NUMEROS                     = ".";

  private static final String BARRA_DELIM_FILIAL                      = "/";

  private static final String TRACO_DELIM_DV                          = "-";

  private static final int    MODULO11                                = 11;

  private static final String SEQUENCIA_MULTIPLICADORES_CNPJ_DV_1    = "543298765432";

  private static final String SEQUENCIA_MULTIPLICADORES_CNPJ_DV_2    = "6543298765432";

  public boolean isVerificarCNPJ(final String cnpj) {
    synchronized (this) {
      return (ValidacaoCpfCnpj.validaCnpj(cnpj));
    }
  }

  public static boolean isCNPJ(final String cnpj) {
    return (ValidacaoCpfCnpj.validaCnpj(cnpj));
  }

  public boolean isVerificarCNPJBasico(final String cnpj) {
    synchronized (this) {
      // Dots, hyphens and slashes are removed first, so both masked and unmasked input is
      // accepted.
      String numeroCnpj = removerCaracteresEspeciais(cnpj);
      if (numeroCnpj == null || "".equals(numeroCnpj)) {
        return false;
      }
      if (!StringUtils.isNumeric(numeroCnpj)) {
        return false;
      }
      // The result is accepted only if StringUtil.insereZeros returns exactly eight characters.
      String cnpjBasico = StringUtil.insereZeros(numeroCnpj, CNPJ_BASICO_LENGTH);
      if (cnpjBasico.length() != CNPJ_BASICO_LENGTH) {
        return false;
      } else {
        return true;
      }

    }
  }

  public String calcularDVCNPJ(final String cnpj) {

    synchronized (this) {
      // Exactly twelve digits are required: the eight-digit root plus the four-digit branch,
      // without check digits.
      if (cnpj == null || cnpj.length() != 12) {
        throw new ExcecaoInfraScr("CNPJ inválido:" + cnpj);
      }
      int dv1 = calcularModulo11(cnpj, SEQUENCIA_MULTIPLICADORES_CNPJ_DV_1);
      // The second digit uses thirteen weights over the twelve digits plus the first digit.
      // Example: 112223330001 gives sum 102 and digit 8, then 1122233300018 gives sum 120 and
      // digit 1, so the method returns "81".
      int dv2 = calcularModulo11(cnpj + dv1, SEQUENCIA_MULTIPLICADORES_CNPJ_DV_2);
      return dv1 + "" + dv2;
    }

  }

  /**
   * <p>Método que calcula o modulo 11 do CNPJ</p>
   * 
   * @param cpfCnpj número sobre o qual o módulo é calculado
   * @param sequenciaMultiplicadores sequência de multiplicadores, ou null para usar os pesos posicionais
   * @return int
   */
  public int calcularModulo11(final String cpfCnpj,
                              final String sequenciaMultiplicadores) {
    synchronized (this) {
      int mod11 = 0;
      int resto = 0;
      int soma = 0;
      // With no sequence the weights fall by one from length+1 down to 2; for nine digits they are
      // 10, 9, …, 2.
      if (sequenciaMultiplicadores == null) {
        for (int posicao = 0; posicao < cpfCnpj.length(); posicao++) {
          soma += (cpfCnpj.length() + 1 - posicao) * Character.getNumericValue(cpfCnpj.charAt(posicao));
        }
      } else {
        for (int posicao = 0; posicao < cpfCnpj.length(); posicao++) {
          // A given sequence must have at least as many characters as the number, or charAt
          // throws.
          soma += Character.getNumericValue(sequenciaMultiplicadores.charAt(posicao)) * Character.getNumericValue(cpfCnpj.charAt(posicao));
        }
      }
      // resto is soma modulo 11. The digit is 11 minus resto, and results of 10 or 11 become 0.
      // For example, sum 102 gives resto 3 and digit 8, while sum 111 gives resto 1 and digit 0.
      resto = soma - (soma / MODULO11) * MODULO11;
      mod11 = MODULO11 - resto;
      if (mod11 > 9) {
        mod11 = 0;
      }
      return mod11;
    }
  }

  private String removerCaracteresEspeciais(final String valor) {
    synchronized (this) {
      String valorSemSeparadores;
      if (valor != null) {
        // Only dots, hyphens and slashes are removed; inner spaces remain, and trimming affects
        // only the ends.
        valorSemSeparadores = StringUtils.remove(valor, PONTO_DELIM_NUMEROS).trim();
        valorSemSeparadores = StringUtils.remove(valorSemSeparadores, TRACO_DELIM_DV).trim();
        valorSemSeparadores = StringUtils.remove(valorSemSeparadores, BARRA_DELIM_FILIAL).trim();
        return valorSemSeparadores;
      }
      return null;
    }
  }

  public static String insereMascaraCnpj(final String cnpj) {
    StringBuffer novoCnpj = new StringBuffer();
    // trata se o cnpj está nulo ou vazio ao entrar.
    if ((cnpj != null) && (!cnpj.trim().equals(STRING_VAZIO))) {
      // inicializa cnpj, tirando espaços no inicio e final
      novoCnpj = new StringBuffer(cnpj.trim());
      // inicializa flags para se saber o tipo de cnpj
      boolean mascara = (cnpj.trim().length() != TAMANHO_CNPJ_BASICO_SEM_MASCARA &&
                              cnpj.trim().length() != TAMANHO_CNPJ_COMPLETO_SEM_MASCARA &&
                              cnpj.trim().length() != TAMANHO_CNPJ_COMPLEMENTO_SEM_MASCARA);
      // Lengths other than 8, 14 or 6 are returned trimmed and unchanged; digits are not checked.
      if (mascara) {
        return novoCnpj.toString(); // retorna cnpj sem alterações
      }
      boolean cBasico = isCnpjBasicoSemMascara(cnpj);
      boolean cCompleto = isCnpjCompletoSemMascara(cnpj);
      boolean cComplemento = isCnpjComplementoSemMascara(cnpj);
      if (cBasico || cCompleto) {
        // verifica se é cnpj básico ou cnpj completo
        // inclui mascara nos 8 primeiros digitos
        novoCnpj.insert(POSICAO_INSERCAO_REMOCAO_PONTO1_CNPJ, CHAR_PONTO_CPF_CNPJ);
        novoCnpj.insert(POSICAO_INSERCAO_PONTO2_CNPJ, CHAR_PONTO_CPF_CNPJ);
        if (cCompleto) {
          // inclui mascara nos 6 últimos
          novoCnpj.insert(POSICAO_INSERCAO_BARRA_CNPJ, CHAR_BARRA_CNPJ);
          novoCnpj.insert(POSICAO_INSERCAO_TRACO_CNPJ, CHAR_HIFEN);
        }
      } else if (cComplemento) {
        // inclui mascara nos 6 últimos digitos
        novoCnpj.insert(4, CHAR_HIFEN);
      }
    }
    // Null or blank input yields an empty string.
    return novoCnpj.toString();
  }

  private static boolean isCnpjBasicoSemMascara(final String cnpj) {
    return cnpj.trim().length() == TAMANHO_CNPJ_BASICO_SEM_MASCARA;
  }

  private static boolean isCnpjComplementoSemMascara(final String cnpj) {
    return cnpj.trim().length() == TAMANHO_CNPJ_COMPLEMENTO_SEM_MASCARA;
  }

  private static boolean isCnpjCompletoSemMascara(final String cnpj) {
    return cnpj.trim().length() == TAMANHO_CNPJ_COMPLETO_SEM_MASCARA;
  }

  public static String preencheCnpjCompleto(final String cnpj) {
    String preenchimentoAutomatico = STRING_VAZIO;
    // Left-pads with zeros to 14 characters; for example, "181" gets eleven zeros. Input of 14
    // characters or more is returned unchanged.
    for (int i = 0; i < TAMANHO_CNPJ_COMPLETO_SEM_MASCARA -
                    cnpj.length(); i++) {
      preenchimentoAutomatico = preenchimentoAutomatico + "0";
    }
    return preenchimentoAutomatico + cnpj;
  }

  public static String obterRaizCnpj(final String cnpj) {
    // Returns the first eight characters, the root; input shorter than eight characters makes
    // substring throw.
    return cnpj.substring(0, CNPJ_BASICO_LENGTH);
  }
}
