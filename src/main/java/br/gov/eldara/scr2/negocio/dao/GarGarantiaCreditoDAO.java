package br.gov.eldara.scr2.negocio.dao;

import br.gov.eldara.scr2.negocio.entidade.EopEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.GarGarantiaCredito;

import java.util.List;

/**
 * Acesso às garantias (GAR) gravadas.
 */
public class GarGarantiaCreditoDAO extends AbstractDAO<GarGarantiaCredito> {

    public GarGarantiaCreditoDAO() {
        super(GarGarantiaCredito.class);
    }

    /**
     * Garantias gravadas da operação; operação null dá lista vazia.
     */
    public List<GarGarantiaCredito> consultarGarantiasDaOperacao(final EopEvolucaoOperacao operacao) {
        return listarDaOperacao(operacao);
    }
}
