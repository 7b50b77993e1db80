package br.gov.eldara.scr2.negocio.hibernate.type;

import br.gov.eldara.scr2.negocio.enums.NaturezaOperacao;

/**
 * {@link NaturezaOperacao} gravada pelo código de dois caracteres; na leitura o código volta a
 * ter os zeros à esquerda ("1" lê como "01"), como em {@link NaturezaOperacao#get(String)}.
 */
public class NaturezaCustomEnumType extends CharacterCustomEnumType {

    @Override
    protected Object obterEnum(final Object codigo) {
        return NaturezaOperacao.get((String) codigo);
    }
}
