package br.gov.eldara.scr2.negocio.adapter;

import br.gov.eldara.comum.unicad.negocio.fundo.FundoInvestimento;
import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;

import java.util.ArrayList;
import java.util.List;

/**
 * SUBSTITUTO (stand-in) do adaptador do cadastro corporativo de fundos de investimento (UNICAD),
 * serviço externo que não está disponível aqui. Responde como um cadastro sem nenhum fundo: a
 * consulta devolve sempre uma lista vazia. Ver o README.
 */
public class UnicadAdapter {

    /**
     * Fundos do cadastro com o código de fundo informado, para a instituição na data-base.
     */
    public List<FundoInvestimento> consultarCadastroFundoInvestimentoCodigoFundo(final CodigoDataBase dataBase,
            final Integer cnpjInstituicao, final String cnpjFundo, final String codigoFundo) {
        return new ArrayList<FundoInvestimento>();
    }
}
