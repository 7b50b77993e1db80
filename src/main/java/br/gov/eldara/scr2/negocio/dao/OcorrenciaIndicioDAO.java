package br.gov.eldara.scr2.negocio.dao;

import br.gov.eldara.scr2.negocio.entidade.indicio.OcorrenciaIndicio;

/**
 * Acesso às ocorrências de indício (OCI).
 */
public class OcorrenciaIndicioDAO extends AbstractDAO<OcorrenciaIndicio> {

    public OcorrenciaIndicioDAO() {
        super(OcorrenciaIndicio.class);
    }
}
