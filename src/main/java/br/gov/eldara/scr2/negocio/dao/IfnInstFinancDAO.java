package br.gov.eldara.scr2.negocio.dao;

import br.gov.eldara.scr2.negocio.entidade.IfnInstFinanc;

import java.util.List;

import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

/**
 * Acesso às instituições financeiras (IFN).
 */
public class IfnInstFinancDAO extends AbstractDAO<IfnInstFinanc> {

    public IfnInstFinancDAO() {
        super(IfnInstFinanc.class);
    }

    /**
     * Instituição pelo CNPJ (chave); null se não houver.
     */
    public IfnInstFinanc consultaPorCnpj(final Integer cnpj) {
        return cnpj == null ? null : findById(cnpj);
    }

    /**
     * Instituições cujo nome contém o texto (sem distinguir maiúsculas), em ordem de nome, no
     * máximo {@code quantidadeMaxima}.
     */
    public List<IfnInstFinanc> listarInstituicoesFinanceiras(final String texto, final int quantidadeMaxima) {
        return listar(criteria -> criteria.add(Restrictions.ilike("ifnNm", texto, MatchMode.ANYWHERE))
                .addOrder(Order.asc("ifnNm"))
                .setMaxResults(quantidadeMaxima));
    }

    /**
     * A instituição se ela já está ligada ao FIDC (tipo de fundo) informado; null se não.
     */
    public IfnInstFinanc obterInstFidc(final Integer cnpj, final String codigoFidc) {
        return primeiro(criteria -> criteria.add(Restrictions.idEq(cnpj))
                .add(Restrictions.eq("ifnCdFidc", codigoFidc)));
    }
}
