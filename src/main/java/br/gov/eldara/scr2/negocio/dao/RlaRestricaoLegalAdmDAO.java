package br.gov.eldara.scr2.negocio.dao;

import br.gov.eldara.scr2.negocio.entidade.RlaRestricaoLegalAdm;

import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

/**
 * Acesso às restrições legais e administrativas (RLA).
 */
public class RlaRestricaoLegalAdmDAO extends AbstractDAO<RlaRestricaoLegalAdm> {

    public RlaRestricaoLegalAdmDAO() {
        super(RlaRestricaoLegalAdm.class);
    }

    /**
     * A restrição ligada pela reversão ({@code RLA_SQ_REVERSAO}): para uma liminar de reversão, a
     * restrição original que ela reverte; para uma original, a liminar que a reverte (a mais
     * recente). Null se não houver.
     */
    public RlaRestricaoLegalAdm consultarRlaReversaoOuOriginal(final RlaRestricaoLegalAdm restricao) {
        if (restricao.getRlaSqReversao() != null) {
            return findById(restricao.getRlaSqReversao());
        }
        return primeiro(criteria -> criteria.add(Restrictions.eq("rlaSqReversao", restricao.getPk()))
                .addOrder(Order.desc("pk")));
    }
}
