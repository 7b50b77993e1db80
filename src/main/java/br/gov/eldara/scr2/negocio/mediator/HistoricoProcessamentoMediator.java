package br.gov.eldara.scr2.negocio.mediator;

import br.gov.eldara.scr2.negocio.entidade.DenDispensaEnvio;
import br.gov.eldara.scr2.negocio.entidade.DreDocResultante;
import br.gov.eldara.scr2.negocio.entidade.historico.EstadoHPR;
import br.gov.eldara.scr2.negocio.entidade.historico.HprHistoricoProcessamento;
import br.gov.eldara.scr2.negocio.entidade.historico.TipoEntidade;

import java.util.Date;

import org.hibernate.Session;
import org.hibernate.SessionFactory;

/**
 * Mantém a situação "esperado" ou "dispensado" dos documentos resultantes (DRE) de uma instituição
 * em dia com os períodos de dispensa de envio (DEN). O DRE segue no estado ESPERADO enquanto nenhum
 * arquivo chega; a dispensa fica registrada no histórico de processamento (HPR) como
 * DOCUMENTO_DISPENSADO, e a volta à obrigação de envio como DOCUMENTO_ESPERADO. Bean Spring
 * "historicoProcessamentoMediator" (ContextoUtil.getBean), com a SessionFactory injetada.
 */
public class HistoricoProcessamentoMediator {

	private static final String HQL_DISPENSAS_VIGENTES = "select count(d) from DenDispensaEnvio d"
			+ " where d.instituicaoFinanceira = :instituicao and d.inicio <= :dataBase"
			+ " and (d.fim is null or d.fim >= :dataBase)";

	private static final String HQL_ULTIMO_HISTORICO = "from HprHistoricoProcessamento h"
			+ " where h.documentoResultante = :documento and h.tipoEntidade = :tipoEntidade"
			+ " order by h.dataHoraInclusao desc, h.pk desc";

	private SessionFactory sessionFactory;

	public void setSessionFactory(SessionFactory sessionFactory) {
		this.sessionFactory = sessionFactory;
	}

	/**
	 * A sessão corrente, com o que a operação já gravou nela enviado ao banco: a da requisição web
	 * não grava sozinha antes das consultas (FlushMode.MANUAL), e estas precisam ver a dispensa
	 * recém-incluída ou excluída e o histórico recém-registrado.
	 */
	private Session getSession() {
		Session sessao = sessionFactory.getCurrentSession();
		sessao.flush();
		return sessao;
	}

	/**
	 * A dispensa como está gravada no banco, lida numa sessão própria: a sessão da requisição pode
	 * já guardar a mesma instância com os valores alterados na tela. Null se não estiver gravada.
	 */
	public DenDispensaEnvio consultarDispensa(DenDispensaEnvio dispensa) {
		Session sessao = sessionFactory.openSession();
		try {
			return (DenDispensaEnvio) sessao.get(DenDispensaEnvio.class, dispensa.getPk());
		} finally {
			sessao.close();
		}
	}

	/**
	 * Registra o documento como dispensado quando alguma dispensa da instituição cobre a sua data
	 * base, senão como esperado.
	 */
	public void documentoEsperadoOuDispensado(DreDocResultante documento) {
		Number dispensas = (Number) getSession().createQuery(HQL_DISPENSAS_VIGENTES)
				.setEntity("instituicao", documento.getIfnInstFinanc())
				.setInteger("dataBase", documento.getCodigoDatabase().getCodigo())
				.uniqueResult();
		if (dispensas.intValue() > 0) {
			registrarDocumentoDispensado(documento);
		} else {
			registrarDocumentoEsperado(documento);
		}
	}

	public void registrarDocumentoDispensado(DreDocResultante documento) {
		registrarEstado(documento, EstadoHPR.DOCUMENTO_DISPENSADO);
	}

	public void registrarDocumentoEsperado(DreDocResultante documento) {
		registrarEstado(documento, EstadoHPR.DOCUMENTO_ESPERADO);
	}

	/**
	 * Grava uma linha de histórico do documento com o estado, a menos que a última linha do
	 * documento já tenha esse estado (a situação não mudou).
	 */
	private void registrarEstado(DreDocResultante documento, EstadoHPR estado) {
		Session sessao = getSession();
		HprHistoricoProcessamento ultimo = (HprHistoricoProcessamento) sessao.createQuery(HQL_ULTIMO_HISTORICO)
				.setEntity("documento", documento)
				.setInteger("tipoEntidade", TipoEntidade.DOCUMENTO.getCodigo())
				.setMaxResults(1)
				.uniqueResult();
		if (ultimo != null && ultimo.getEstadoEntidade() == estado) {
			return;
		}
		HprHistoricoProcessamento historico = new HprHistoricoProcessamento();
		historico.setInstituicaoFinanceira(documento.getIfnInstFinanc());
		historico.setCodigoDataBase(documento.getCodigoDatabase());
		historico.setNumeroRemessa(documento.getNumeroRemessa());
		historico.setDocumentoResultante(documento);
		historico.setTipoEntidade(TipoEntidade.DOCUMENTO);
		historico.setEstadoEntidade(estado);
		historico.setDataHoraInclusao(new Date());
		sessao.save(historico);
	}
}
