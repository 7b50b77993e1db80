package br.gov.eldara.scr2.negocio.dao;

import br.gov.eldara.scr2.negocio.entidade.CsiConfiguracaoSistema;

import org.hibernate.criterion.Order;

/**
 * Acesso à configuração do sistema (CSI).
 */
public class CsiConfiguracaoSistemaDAO extends AbstractDAO<CsiConfiguracaoSistema> {

    public CsiConfiguracaoSistemaDAO() {
        super(CsiConfiguracaoSistema.class);
    }

    /**
     * A configuração em vigor: a última gravada; null se não houver.
     */
    public CsiConfiguracaoSistema recuperarConfiguracao() {
        return primeiro(criteria -> criteria.addOrder(Order.desc("pk")));
    }
}
