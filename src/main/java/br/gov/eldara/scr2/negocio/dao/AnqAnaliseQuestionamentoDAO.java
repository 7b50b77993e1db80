/*
 * Gives access to AnaliseQuestionamento entities through the inherited AbstractDAO lookups only,
 * such as findById and saveOrUpdate.
 */
package br.gov.eldara.scr2.negocio.dao;

import br.gov.eldara.scr2.negocio.entidade.indicio.AnaliseQuestionamento;

/**
 * Acesso às análises de questionamento (ANQ).
 */
public class AnqAnaliseQuestionamentoDAO extends AbstractDAO<AnaliseQuestionamento> {

    public AnqAnaliseQuestionamentoDAO() {
        super(AnaliseQuestionamento.class);
    }
}
