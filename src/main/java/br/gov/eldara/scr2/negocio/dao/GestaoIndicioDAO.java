package br.gov.eldara.scr2.negocio.dao;

import br.gov.eldara.scr2.negocio.entidade.DreDocResultante;
import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;
import br.gov.eldara.scr2.negocio.entidade.indicio.GestaoIndicio;
import br.gov.eldara.scr2.negocio.enums.TipoIndicio;

import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

/**
 * Acesso à gestão de indícios (GEI).
 */
public class GestaoIndicioDAO extends AbstractDAO<GestaoIndicio> {

    public GestaoIndicioDAO() {
        super(GestaoIndicio.class);
    }

    /**
     * Gestão do documento, do tipo de indício informado, que já tem uma ocorrência com o código
     * do indício; null se não houver.
     */
    public GestaoIndicio getGestaoIndicioPorCodigoIndicio(final DreDocResultante documento,
            final TipoIndicio tipoIndicio, final CodigoIndicio codigoIndicio) {
        return primeiro(criteria -> criteria.add(Restrictions.eq("documento", documento))
                .add(Restrictions.eq("tipoIndicio", tipoIndicio))
                .createAlias("indicios", "ocorrencia")
                .add(Restrictions.eq("ocorrencia.codigo", codigoIndicio.getCodigo()))
                .addOrder(Order.desc("pk")));
    }
}
