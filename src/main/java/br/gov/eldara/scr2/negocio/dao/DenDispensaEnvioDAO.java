package br.gov.eldara.scr2.negocio.dao;

import br.gov.eldara.scr2.negocio.entidade.DenDispensaEnvio;

/**
 * Acesso às dispensas de envio (DEN).
 */
public class DenDispensaEnvioDAO extends AbstractDAO<DenDispensaEnvio> {

    public DenDispensaEnvioDAO() {
        super(DenDispensaEnvio.class);
    }
}
