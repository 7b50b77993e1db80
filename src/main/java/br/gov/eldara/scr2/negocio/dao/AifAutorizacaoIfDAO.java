package br.gov.eldara.scr2.negocio.dao;

import br.gov.eldara.scr2.negocio.entidade.AifAutorizacaoIf;
import br.gov.eldara.scr2.negocio.enums.StatusAutorizacaoEnvio;
import br.gov.eldara.scr2.negocio.enums.TipoDocumento;

import java.util.List;

import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

/**
 * Acesso às autorizações de envio entre instituições (AIF).
 */
public class AifAutorizacaoIfDAO extends AbstractDAO<AifAutorizacaoIf> {

    public AifAutorizacaoIfDAO() {
        super(AifAutorizacaoIf.class);
    }

    /**
     * Autorizações ativas recebidas pela instituição autorizada para o tipo de documento; com
     * {@code cnpj}, só as dadas por essa instituição (null: por qualquer uma).
     */
    public List<AifAutorizacaoIf> consultarAutorizacoesAtivas(final Integer cnpjAutorizada, final Integer cnpj,
            final TipoDocumento tipoDocumento) {
        return listar(criteria -> {
            criteria.add(Restrictions.eq("ifnInstFinancByIfnCdCnpjAutorizada.pk", cnpjAutorizada))
                    .add(Restrictions.eq("aifCdSta", StatusAutorizacaoEnvio.ATIVO))
                    .add(Restrictions.eq("aifCdTpDoc", tipoDocumento))
                    .addOrder(Order.asc("pk"));
            if (cnpj != null) {
                criteria.add(Restrictions.eq("ifnInstFinancByIfnCdCnpj.pk", cnpj));
            }
        });
    }
}
