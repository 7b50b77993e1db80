package br.gov.eldara.scr2.negocio.dao;

import br.gov.eldara.scr2.negocio.entidade.EifEstagioInstrumentoFinanceiro;
import br.gov.eldara.scr2.negocio.entidade.EopEvolucaoOperacao;

import java.util.List;

/**
 * Acesso aos estágios de instrumento financeiro (EIF) gravados.
 */
public class EifEstagioInstrumentoFinanceiroDAO extends AbstractDAO<EifEstagioInstrumentoFinanceiro> {

    public EifEstagioInstrumentoFinanceiroDAO() {
        super(EifEstagioInstrumentoFinanceiro.class);
    }

    /**
     * Estágios gravados da operação; operação null dá lista vazia.
     */
    public List<EifEstagioInstrumentoFinanceiro> consultarEstagiosDaOperacao(final EopEvolucaoOperacao operacao) {
        return listarDaOperacao(operacao);
    }
}
