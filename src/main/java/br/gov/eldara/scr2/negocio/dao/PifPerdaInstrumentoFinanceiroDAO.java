package br.gov.eldara.scr2.negocio.dao;

import br.gov.eldara.scr2.negocio.entidade.EopEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.PifPerdaInstrumentoFinanceiro;

import java.util.List;

/**
 * Acesso às perdas de instrumento financeiro (PIF) gravadas.
 */
public class PifPerdaInstrumentoFinanceiroDAO extends AbstractDAO<PifPerdaInstrumentoFinanceiro> {

    public PifPerdaInstrumentoFinanceiroDAO() {
        super(PifPerdaInstrumentoFinanceiro.class);
    }

    /**
     * Perdas gravadas da operação; operação null dá lista vazia.
     */
    public List<PifPerdaInstrumentoFinanceiro> consultarPerdasDaOperacao(final EopEvolucaoOperacao operacao) {
        return listarDaOperacao(operacao);
    }
}
