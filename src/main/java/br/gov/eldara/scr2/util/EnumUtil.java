package br.gov.eldara.scr2.util;

import br.gov.eldara.scr2.negocio.enums.IEnumerationDominios;
import br.gov.eldara.scr2.negocio.enums.IEnumerationDominiosCharacter;
import br.gov.eldara.scr2.negocio.enums.IEnumerationDominiosInteger;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EnumUtil {

    private static final Logger LOG = LoggerFactory.getLogger(EnumUtil.class);

    /**
     * Obter enum por codigo de equivalÃªncia, colocando zeros a esquerda
     */
    public static <E extends IEnumerationDominiosCharacter> E getEnumZeroLeftPad(String chave, Integer tamanho,
            Map<String, E> mapaEnums) {
        // Como chave é sempre <String>, simplesmente retorna
        return getEnumGenerico(StringUtil.insereZeros(StringUtils.trimToNull(chave), tamanho), mapaEnums);
    }

    /**
     * Obter enum de qualquer inteiro que herde de {@link IEnumerationDominiosInteger}
     */
    public static <E extends IEnumerationDominiosInteger> E getEnum(Integer chave, Map<Integer, E> mapaEnums) {
        return getEnumGenerico(chave, mapaEnums);
    }

    /**
     * Obter enum por chave genérica usando sua interface {@link IEnumerationDominios} e o parâmetro de classe genérico
     */
    public static <E extends IEnumerationDominios<C>, C> E getEnumGenerico(C chave, Map<C, E> mapaEnums) {

        // A null key returns null at once, without reading the map or logging, so a blank key
        // padded through getEnumZeroLeftPad and an absent key look the same to the caller.
        if (chave == null) {
            return null;
        }

        E enumEncontrado = mapaEnums.get(chave);

        // An unregistered key also yields null; only the warning in the log tells it apart from a
        // null key.
        if (enumEncontrado == null) {
            logMensagemErro(chave, mapaEnums);
        }

        return enumEncontrado;
    }

    private static <C, E> void logMensagemErro(C chave, Map<C, E> mapaEnums) {

        // The enum type is named after the runtime class of the first value; an empty map has no
        // value, so its toString() stands in.
        String classe = mapaEnums.isEmpty() ? mapaEnums.toString() : mapaEnums.values().iterator().next()
                .getClass().getSimpleName();

        LOG.warn(String.format("Enum '%s' não cadastrado em %s.", chave, classe));
    }

    /**
     * Gera uma lista de String com a lista de Enums Strings informadas Entrada: ColunaCreditoRegular
     * .COD_4444, ColunaCreditoRegular.COD_2222, ColunaCreditoRegular.COD_1111 Retorno:
     * ('4444','2222','1111');
     */
    public static String gerarListaEnumChar(List<? extends IEnumerationDominiosCharacter> codigos) {
        return gerarListaEnum(codigos, "'");
    }

    /**
     * Gera uma lista de String com a lista de Enums inteiros informadas Entrada: ColunaCessao.COD_555,
     * ColunaCessao.COD_666, ColunaCessao.COD_777 Retorno: (555,666,777);
     */
    public static String gerarListaEnumInt(List<? extends IEnumerationDominiosInteger> codigos) {
        return gerarListaEnum(codigos, "");
    }

    private static String gerarListaEnum(List<? extends IEnumerationDominios<?>> valoresEnum,
            String escape) {

        String[] valoresString = new String[valoresEnum.size()];

        for (int i = 0; i < valoresEnum.size(); i++) {
            // Each code is wrapped in the escape on both sides, so codes 4444 and 2222 with "'"
            // give '4444' and '2222'; with "" they stay bare.
            valoresString[i] = escape + valoresEnum.get(i).getCodigo() + escape;
        }

        // Codes are comma-joined without spaces, giving ('4444','2222'); an empty list gives "()".
        return "(" + StringUtils.join(valoresString, ',') + ")";
    }
}
