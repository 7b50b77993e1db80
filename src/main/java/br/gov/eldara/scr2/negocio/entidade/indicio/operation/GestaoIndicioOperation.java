/*
 * Prepares a new indício record and then saves it. On insert it computes the analysis deadline
 * from the configured number of business days and sets the initial situação, leitura and validação
 * values and both timestamps. It then checks the required fields and hands over to the framework
 * insert only when all of them are present. The calendar adapter and the system configuration are
 * fetched from the application context on first use and kept in transient fields, so they are not
 * serialized and are fetched again after deserialization.
 */
package br.gov.eldara.scr2.negocio.entidade.indicio.operation;

import br.gov.eldara.lps.core.Operation;
import br.gov.eldara.lps.core.OperationType;
import br.gov.eldara.scr2.negocio.adapter.CalendarioAdapter;
import br.gov.eldara.scr2.negocio.dao.CsiConfiguracaoSistemaDAO;
import br.gov.eldara.scr2.negocio.entidade.CsiConfiguracaoSistema;
import br.gov.eldara.scr2.negocio.entidade.indicio.GestaoIndicio;
import br.gov.eldara.scr2.negocio.enums.Leitura;
import br.gov.eldara.scr2.negocio.enums.ResultadoValidacao;
import br.gov.eldara.scr2.negocio.enums.SituacaoIndicio;
import br.gov.eldara.scr2.util.ContextoUtil;

import java.util.Date;

import org.joda.time.LocalDate;

public class GestaoIndicioOperation extends Operation<GestaoIndicio> {

    private static final long serialVersionUID = 1L;
    /**
     * Lazily filled by getCalendarioAdapter; read it through that getter, not directly.
     */
    private transient CalendarioAdapter calendarioAdapter;
    /**
     * Lazily filled by getConfiguracaoSistema; after the first call it keeps the configuration
     * read then, for the life of this operation.
     */
    private transient CsiConfiguracaoSistema csiConfiguracaoSistema;

    public GestaoIndicioOperation(Object entity, OperationType type, Operation<?> parent, String parentProperty) {
        super(entity, type, parent, parentProperty);
    }

    public GestaoIndicioOperation(Object entity, OperationType type) {
        super(entity, type);
    }

    protected CalendarioAdapter getCalendarioAdapter() {
        if (calendarioAdapter == null) {
            calendarioAdapter = ContextoUtil.getBean(CalendarioAdapter.class);
        }
        return calendarioAdapter;
    }
    
    protected CsiConfiguracaoSistema getConfiguracaoSistema() {
        if (csiConfiguracaoSistema == null) {
            CsiConfiguracaoSistemaDAO csiDao = ContextoUtil.getBean(CsiConfiguracaoSistemaDAO.class);
            csiConfiguracaoSistema = csiDao.recuperarConfiguracao();
        }
        return csiConfiguracaoSistema;
    }
    
    @Override
    protected void executeInsert() {
        // The deadline is the current moment plus the configured number of business days, as
        // computed by the calendar adapter; for example, a setting of 10 asks for the date ten
        // working days from now. The result becomes a Joda LocalDate, so the time of day is
        // dropped.
        getEntity().setPrazoAnaliseIndicios(new LocalDate(getCalendarioAdapter().adicionarDiasUteis(new Date(), getConfiguracaoSistema().getNumDiasPrazoAnaliseIndicio().intValue()).getTime()));
        getEntity().setSituacao(SituacaoIndicio.ANALISAR);
        getEntity().setLeitura(Leitura.NAO_LIDO);
        getEntity().setValidacao(ResultadoValidacao.NAO_VALIDADO);
        getEntity().setDataInclusao(new Date());
        getEntity().setDataAtualizacao(new Date());

        // The checks run in this order and stop at the first missing field, so each attempt
        // reports at most one error. super.executeInsert() runs only when every check passes.
        if (getEntity() == null) {
            error("A remessa é obrigatória.");
        } else if (getEntity().getDataInclusao() == null) {
            error("O campo Data de inclusão é obrigatório.");
        } else if (getEntity().getDataAtualizacao() == null) {
            error("O campo Data de atualização é obrigatório.");
        } else if (getEntity().getSituacao() == null) {
            error("O campo Situação é obrigatório.");
        } else if (getEntity().getDocumento() == null) {
            error("O campo Documento é obrigatório.");
        } else {
            super.executeInsert();
        }
    }
}
