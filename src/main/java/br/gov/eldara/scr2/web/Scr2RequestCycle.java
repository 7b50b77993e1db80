package br.gov.eldara.scr2.web;

import br.gov.eldara.scr2.util.ContextoUtil;

import org.apache.wicket.Response;
import org.apache.wicket.protocol.http.WebApplication;
import org.apache.wicket.protocol.http.WebRequest;
import org.apache.wicket.protocol.http.WebRequestCycle;
import org.hibernate.FlushMode;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.springframework.orm.hibernate3.SessionFactoryUtils;
import org.springframework.orm.hibernate3.SessionHolder;
import org.springframework.transaction.support.TransactionSynchronizationManager;

/**
 * Ciclo de uma requisição: abre uma sessão do Hibernate (SessionFactory do bean "sessionFactory")
 * e a liga à requisição, de modo que a sessão corrente (LPSDAO, DAOs) seja a mesma do início ao
 * fim; fecha-a no fim. A sessão não grava sozinha (FlushMode.MANUAL): as operações gravam com
 * flush explícito, nas suas transações.
 */
public class Scr2RequestCycle extends WebRequestCycle {

	private SessionFactory fabrica;

	public Scr2RequestCycle(WebApplication application, WebRequest request, Response response) {
		super(application, request, response);
	}

	@Override
	protected void onBeginRequest() {
		super.onBeginRequest();
		SessionFactory sessionFactory = ContextoUtil.getBean("sessionFactory", SessionFactory.class);
		if (!TransactionSynchronizationManager.hasResource(sessionFactory)) {
			Session sessao = SessionFactoryUtils.getSession(sessionFactory, true);
			sessao.setFlushMode(FlushMode.MANUAL);
			TransactionSynchronizationManager.bindResource(sessionFactory, new SessionHolder(sessao));
			fabrica = sessionFactory;
		}
	}

	@Override
	protected void onEndRequest() {
		try {
			super.onEndRequest();
		} finally {
			if (fabrica != null) {
				SessionHolder sessao = (SessionHolder) TransactionSynchronizationManager.unbindResource(fabrica);
				fabrica = null;
				SessionFactoryUtils.closeSession(sessao.getSession());
			}
		}
	}
}
