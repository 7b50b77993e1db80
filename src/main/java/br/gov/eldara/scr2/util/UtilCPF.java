package br.gov.eldara.scr2.util;

import br.gov.eldara.app.stuff.util.ValidacaoCpfCnpj;
import br.gov.eldara.scr2.excecao.ExcecaoInfraScr;

import org.apache.commons.lang.StringUtils;

/**
 * Classe utilitária para fornecer diversas operações sobre números de CPF.
 *
 */
public class UtilCPF {

    private static final String STRING_VAZIO = "";

    private static final int TAMANHO_CPF_SEM_MASCARA = 11;

    private static final char CHAR_HIFEN = '-';

    private static final char CHAR_PONTO_CPF_CNPJ = '.';

    private static final int POSICAO_INSERCAO_REMOCAO_PONTO1_CPF = 3;

    private static final int POSICAO_INSERCAO_PONTO2_CPF = 7;

    private static final int POSICAO_INSERCAO_TRACO_CPF = 11;

    private static final int MODULO11 = 11;

    private static final String TRACO_DELIM_DV = "-";

    private static final String PONTO_DELIM_NUMEROS = ".";

    /**
     * Verifica se o número de CPF informado é válido.
     * @param cpfNum String com o número de CPF.
     * @return true - caso o CPF seja válido
     *          - false caso contrário
     */
    public boolean isVerificarCPF(String cpfNum) {
        synchronized (this) {
            return ValidacaoCpfCnpj.validaCpf(cpfNum);
        }
    }

    /**
     * Calcula os dígitos verificadores do número de CPF informado. O número informado
     * deve ter exatamente 9 dígitos.
     * @param cpf número do CPF (sem dígitos verificadores)
     * @return string contendo os dígitos verificadores do CPF
     */
    public String calcularDVCPF(String cpf) {
        synchronized (this) {
            // Only the length is checked, so non-digit characters pass and reach the weighting.
            if ((cpf == null) || (cpf.length() != 9)) {
                throw new ExcecaoInfraScr("CPF inválido:" + cpf);
            }

            // The first digit weights the nine digits from 10 down to 2. For 111444777 the sum is
            // 162, 162 mod 11 = 8, and 11 - 8 = 3.
            int dv1 = calcularModulo11(cpf, null);
            // The second digit runs over all ten digits, including the first, with weights 11 down
            // to 2, so it must come after dv1. Here the sum is 204, the remainder 6 and the digit
            // 5, giving "35".
            int dv2 = calcularModulo11(cpf + (dv1), null);
            // The empty string forces concatenation; without it 3 + 5 would be added to 8.
            return (dv1) + "" + (dv2);
        }
    }

    /**
     * Calcula o Módulo 11 para os números em 'numero'. Se multiplicador for nulo, o número é entendido como uma seqüência
     * fixa. Senão o multiplicador deve ser uma seqüência de números de mesmo tamanho que 'numero' para ser multiplicado e
     * ter o módulo 11 calculado.
     * @param numero Qualquer número maior que 0, com tamanho maior que 1
     * @param multiplicador (nulo ou) string de números de mesmo tamanho que Numero
     * @return int com o resultado do módulo.
     */
    public int calcularModulo11(String numero, String multiplicador) {
        synchronized (this) {
            int MOD11_DIVISOR = MODULO11;
            int RESTO_DIFERENCA = MODULO11;
            int MOD11_MAX = 9;

            int mod11 = 0;
            int resto = 0;
            int soma = 0;
            if (multiplicador == null) {
                for (int i = 0; i < numero.length(); i++) {
                    // Weights run from length + 1 down to 2, so the last character always has
                    // weight 2.
                    soma += ((numero.length() + 1) - i) * Character.getNumericValue(numero.charAt(i));
                }
            } else {
                for (int i = 0; i < numero.length(); i++) {
                    // multiplicador must be at least as long as numero, or charAt throws.
                    soma +=
                            Character.getNumericValue(multiplicador.charAt(i))
                                    * Character.getNumericValue(numero.charAt(i));
                }
            }

            // This equals soma % 11 for non-negative sums.
            resto = soma - ((soma / MOD11_DIVISOR) * MOD11_DIVISOR);
            mod11 = RESTO_DIFERENCA - resto;
            // Remainders 0 and 1 give 11 and 10, which become 0, so the result is always one
            // digit.
            if (mod11 > MOD11_MAX) {
                mod11 = 0;
            }
            return mod11;
        }
    }

    /**
     * Remove do valor string a formatação presente, devolvendo então a
     * string com apenas caracteres numérios, concatenados.
     *
     * Ex.: 00000000000 ou 11111111111
     *
     * @param valor
     *            a ser desformatado
     * @return String desformatada
     */
    public static String removeFormat(String valor) {
        // Null, empty or whitespace-only input returns null, not an empty string. Only dots and
        // hyphens are removed; other separators stay.
        if (StringUtils.isNotBlank(valor)) {
            String semPontos = StringUtils.remove(valor, PONTO_DELIM_NUMEROS).trim();
            return StringUtils.remove(semPontos, TRACO_DELIM_DV).trim();
        }
        return null;
    }


    /**
     * Insere a máscara de CPF no número informado.
     * @param cpf o CPF, sem mascara de caracteres para separar dígitos e dígitos verificadores
     * @return cpf mascarado
     */
    public static String insereMascaraCpf(String cpf) {
        StringBuffer novoCpf = new StringBuffer();

        // Null or blank input yields an empty string. Any length other than 11 is returned
        // unchanged.
        if (cpf != null && !cpf.trim().equals(STRING_VAZIO)) {
            novoCpf = new StringBuffer(cpf);

            if (cpf.length() == TAMANHO_CPF_SEM_MASCARA) {
                // Each insert shifts the later characters, so positions 3, 7 and 11 already count
                // the earlier separators: 11144477735 becomes 111.444.777-35.
                novoCpf.insert(POSICAO_INSERCAO_REMOCAO_PONTO1_CPF, CHAR_PONTO_CPF_CNPJ);
                novoCpf.insert(POSICAO_INSERCAO_PONTO2_CPF, CHAR_PONTO_CPF_CNPJ);
                novoCpf.insert(POSICAO_INSERCAO_TRACO_CPF, CHAR_HIFEN);
            }
        }
        return novoCpf.toString();
    }
}
