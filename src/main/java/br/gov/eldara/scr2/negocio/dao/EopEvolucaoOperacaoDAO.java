package br.gov.eldara.scr2.negocio.dao;

import br.gov.eldara.scr2.negocio.entidade.EopEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.enums.TipoCliente;
import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;
import br.gov.eldara.scr2.util.UtilNumero;

import java.math.BigDecimal;

import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;

/**
 * Acesso às operações (EOP) gravadas.
 */
public class EopEvolucaoOperacaoDAO extends AbstractDAO<EopEvolucaoOperacao> {

    private static final String DATA_BASE = "pk.codigoDatabase";

    public EopEvolucaoOperacaoDAO() {
        super(EopEvolucaoOperacao.class);
    }

    /**
     * Operação gravada com o mesmo IPOC, data-base e CNPJ da instituição da operação recebida (a
     * do documento mais recente, se houver mais de uma); null se não houver.
     */
    public EopEvolucaoOperacao consultarEopPorIpoc(final EopEvolucaoOperacao operacao) {
        if (operacao == null || operacao.getIpoc() == null) {
            return null;
        }
        return primeiro(criteria -> criteria
                .add(Restrictions.eq(DATA_BASE, operacao.getCodigoDatabase()))
                .add(Restrictions.eq("cnpjIf", operacao.getCnpjIf()))
                .add(Restrictions.eq("ipoc", operacao.getIpoc()))
                .addOrder(Order.desc("eopCdDreId")));
    }

    /**
     * Diz se há operação gravada com o IPOC para o cliente na data-base.
     */
    public boolean existeEopPorIpoc(final CodigoDataBase dataBase, final String codigoCliente,
            final TipoCliente tipoCliente, final String ipoc) {
        Number quantidade = executar(session -> (Number) session.createCriteria(EopEvolucaoOperacao.class)
                .add(Restrictions.eq(DATA_BASE, dataBase))
                .add(Restrictions.eq("codigoCliente", codigoCliente))
                .add(Restrictions.eq("tipoCliente", tipoCliente))
                .add(Restrictions.eq("ipoc", ipoc))
                .setProjection(Projections.rowCount())
                .uniqueResult());
        return quantidade.longValue() > 0;
    }

    /**
     * Soma dos fluxos de vencimento das operações ativas (sem saída) gravadas do cliente na
     * instituição e data-base; com {@code ipoc}, a operação desse IPOC fica fora da soma. Sem
     * operações, zero.
     */
    public BigDecimal consultaTotalVencimentosOperacoesCliente(final Integer cnpjIf, final CodigoDataBase dataBase,
            final String codigoCliente, final TipoCliente tipoCliente, final String ipoc) {
        BigDecimal total = BigDecimal.ZERO;
        for (EopEvolucaoOperacao operacao : listar(criteria -> {
            criteria.add(Restrictions.eq("cnpjIf", cnpjIf))
                    .add(Restrictions.eq(DATA_BASE, dataBase))
                    .add(Restrictions.eq("codigoCliente", codigoCliente))
                    .add(Restrictions.eq("tipoCliente", tipoCliente))
                    .add(Restrictions.or(Restrictions.isNull("indicadorSaida"),
                            Restrictions.eq("indicadorSaida", Boolean.FALSE)));
            if (ipoc != null) {
                criteria.add(Restrictions.or(Restrictions.isNull("ipoc"), Restrictions.ne("ipoc", ipoc)));
            }
        })) {
            if (operacao.getFluxoVencimento() != null) {
                total = UtilNumero.somar(total, operacao.getFluxoVencimento().getValorTotal());
            }
        }
        return total;
    }
}
