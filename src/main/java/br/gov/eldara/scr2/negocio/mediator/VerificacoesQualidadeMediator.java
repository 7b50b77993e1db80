package br.gov.eldara.scr2.negocio.mediator;

import br.gov.eldara.scr2.negocio.entidade.VerificacoesQualidade;
import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;
import br.gov.eldara.scr2.negocio.enums.MomentoVerificacaoEnum;
import br.gov.eldara.scr2.negocio.enums.StatusVerificacoesEnum;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

/**
 * Cadastro de verificações de qualidade (CVQ) lido pela fábrica de regras de indício.
 */
public class VerificacoesQualidadeMediator extends HibernateDaoSupport {

    /**
     * Verificação cadastrada para o código da regra, no status informado (null: em qualquer
     * status); a mais recente, ou null.
     */
    public VerificacoesQualidade consultaPorCodigoRegra(final CodigoIndicio codigoRegra,
            final StatusVerificacoesEnum status) {
        return getHibernateTemplate().execute(session -> {
            Criteria criteria = session.createCriteria(VerificacoesQualidade.class)
                    .add(Restrictions.eq("codigoRegra", codigoRegra.getCodigo()))
                    .addOrder(Order.desc("pk"))
                    .setMaxResults(1);
            if (status != null) {
                criteria.add(Restrictions.eq("statusEnum", status));
            }
            return (VerificacoesQualidade) criteria.uniqueResult();
        });
    }

    /**
     * Verificações feitas após o processamento, em ordem de código da regra: são os indícios
     * que se somam aos códigos fixos de {@link CodigoIndicio}.
     */
    @SuppressWarnings("unchecked")
    public List<VerificacoesQualidade> consultaListaCodigosIndicios() {
        return getHibernateTemplate().execute(session -> session.createCriteria(VerificacoesQualidade.class)
                .add(Restrictions.eq("momentoVerificacaoEnum", MomentoVerificacaoEnum.POS_PROCESSAMENTO))
                .addOrder(Order.asc("codigoRegra"))
                .list());
    }
}
