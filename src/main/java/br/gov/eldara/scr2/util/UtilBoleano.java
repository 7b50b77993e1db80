package br.gov.eldara.scr2.util;

/**
 * <p>Classe de operacoes com Boleanos</p>
 */
public class UtilBoleano {

  /**
   * <p>Retorna flag booleana para o Inteiro passado por parâmetro. 0 = false. Demais = true</p>
   *
   * @param inteiro valor inteiro
   * @return flag Booleana
   */
  public static boolean getBoleanoInteiro(final Integer inteiro) {
    // A null value throws NullPointerException on unboxing.
    return inteiro.intValue() != 0;
  }

  public static boolean getBoleanoSimNao(String simnao) {
    // Only "nao", in any case, gives false. Any other text gives true, and null throws.
    return !simnao.equalsIgnoreCase("nao");
  }

}
