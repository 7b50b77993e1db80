package br.gov.eldara.scr2.negocio.dao;

import br.gov.eldara.scr2.negocio.entidade.EopEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.InfInformacaoAdicional;

import java.util.List;

/**
 * Acesso às informações adicionais (INF) gravadas.
 */
public class InfInformacaoAdicionalDAO extends AbstractDAO<InfInformacaoAdicional> {

    public InfInformacaoAdicionalDAO() {
        super(InfInformacaoAdicional.class);
    }

    /**
     * Informações adicionais gravadas da operação; operação null dá lista vazia.
     */
    public List<InfInformacaoAdicional> consultarInformacoesAdicionaisDaOperacao(final EopEvolucaoOperacao operacao) {
        return listarDaOperacao(operacao);
    }
}
