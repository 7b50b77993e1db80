/*
 * Turns a filter entity into a Hibernate Criterion by reading its properties by name. When any of
 * regra, instituicao, remessa, database or protocolo is set, getCriteria runs getOcorrencia, an
 * HQL query that collects the primary keys of matching GestaoIndicio records, and limits the outer
 * query's pk to those keys. Users holding the profile tested in getCriteria are also limited to
 * six SituacaoIndicio values. getOcorrencia needs the current Usuario and an
 * AdministradoraFidcService looked up lazily from ContextoUtil.
 */
package br.gov.eldara.scr2.negocio.entidade.indicio.criteria;

import br.gov.eldara.lps.persistence.EntityCustomCriteria;
import br.gov.eldara.lps.persistence.LPSDAO;
import br.gov.eldara.lps.util.LPSBeanUtils;
import br.gov.eldara.scr2.negocio.entidade.DreDocResultante;
import br.gov.eldara.scr2.negocio.entidade.IfnInstFinanc;
import br.gov.eldara.scr2.negocio.entidade.indicio.GestaoIndicio;
import br.gov.eldara.scr2.negocio.enums.Leitura;
import br.gov.eldara.scr2.negocio.enums.SituacaoIndicio;
import br.gov.eldara.scr2.negocio.enums.TipoIndicio;
import br.gov.eldara.scr2.negocio.servico.AdministradoraFidcService;
import br.gov.eldara.scr2.seguranca.Usuario;
import br.gov.eldara.scr2.util.ContextoUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.hibernate.Query;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Disjunction;
import org.hibernate.criterion.Restrictions;

public class IndiciosCustomCriteria implements EntityCustomCriteria {

	private static final String INSTITUICAO = "instituicao";
	private static final String DATABASE = "database";
	private static final String REMESSA = "remessa";
	private static final String PROTOCOLO = "protocolo";
	private static final String CODIGO = "codigo";
	private static final String REGRA = "tipoIndicioQ";
	private static final String SITUACAO = "situacao";
	private static final String TIPOINDICIO = "tipoIndicio";
	private static final String LEITURA = "leitura";
	private static final String PARAM = ":";

	/**
	 * Transient, so it is not serialized with the criteria; after deserialization it is null again
	 * and getFidcAdminService looks it up anew.
	 */
	private transient AdministradoraFidcService fidcAdminService;

	/**
	 * Fetches the bean from ContextoUtil on first use and caches it in the field for later calls.
	 */
	private AdministradoraFidcService getFidcAdminService() {
		if (this.fidcAdminService == null) {
			fidcAdminService = ContextoUtil.getBean(AdministradoraFidcService.class);
		}
		return fidcAdminService;
	}

	/**
	 * @see br.gov.eldara.lps.persistence.EntityCustomCriteria#getCriteria(java.lang.Object)
	 */
	@Override
	public Criterion getCriteria(final Object entity) {
		Criterion filtroDocumento = null;
		Object instituicao = LPSBeanUtils.getProperty(entity, INSTITUICAO);
		Object remessa = LPSBeanUtils.getProperty(entity, REMESSA);
		Object database = LPSBeanUtils.getProperty(entity, DATABASE);
		Object protocolo = LPSBeanUtils.getProperty(entity, PROTOCOLO);
		Object regra = LPSBeanUtils.getProperty(entity, REGRA);
		Object situacao = LPSBeanUtils.getProperty(entity, SITUACAO);
		Object tipoIndicio = LPSBeanUtils.getProperty(entity, TIPOINDICIO);
		Object leitura = LPSBeanUtils.getProperty(entity, LEITURA);

		// Only these five properties start the key query; situacao, tipoIndicio and leitura on
		// their own add no restriction here, but they narrow the key query when it runs.
		if (regra != null || instituicao != null || remessa != null || database != null || protocolo != null) {

			Collection<?> ocorrencias = getOcorrencia(regra, tipoIndicio, situacao, leitura, instituicao, database, remessa,
					protocolo);

			if (ocorrencias != null && ocorrencias.size() > 0) {
				if (filtroDocumento == null) {
					filtroDocumento = Restrictions.in("pk", ocorrencias);
				} else {
					Criterion rest = Restrictions.in("pk", ocorrencias);
					filtroDocumento = Restrictions.and(filtroDocumento, rest);
				}
			} else {
				// A null or empty key result must still filter, because returning null would add
				// no restriction, so a pk = 0 test is used, which matches nothing unless a record
				// has key 0.
				filtroDocumento = Restrictions.eq("pk", 0);
			}

		}

		// Holders of this profile see only records in the six situations below, whatever else was
		// chosen; the disjunction is ANDed with the key filter when there is one, or returned
		// alone.
		if (Usuario.get().getPerfis().contains("SSCR0018")) {

			Disjunction disjunction = Restrictions.disjunction();
			disjunction.add(Restrictions.eq(SITUACAO, SituacaoIndicio.QUESTIONADO));
			disjunction.add(Restrictions.eq(SITUACAO, SituacaoIndicio.RESPONDIDO));
			disjunction.add(Restrictions.eq(SITUACAO, SituacaoIndicio.QUESTIONAMENTO_ANALISADO));
			disjunction.add(Restrictions.eq(SITUACAO, SituacaoIndicio.ACEITO_APOS_QUEST));
			disjunction.add(Restrictions.eq(SITUACAO, SituacaoIndicio.REJEITADO_APOS_QUEST));
			disjunction.add(Restrictions.eq(SITUACAO, SituacaoIndicio.SUBSTITUIDO));

			if (filtroDocumento == null) {
				return disjunction;
			}
			return Restrictions.and(filtroDocumento, disjunction);
		}

		// Null here means neither the key filter nor the profile restriction applied.
		return filtroDocumento;
	}

	@SuppressWarnings("unchecked")
	private Collection<?> getDocumento(Object instituicao, Object remessa, Object database, Object protocolo) {

		StringBuffer hql = new StringBuffer();

		if (protocolo == null) {
			hql.append("SELECT d FROM " + DreDocResultante.class.getSimpleName() + " as d WHERE");
		} else {
			hql.append("SELECT d FROM " + DreDocResultante.class.getSimpleName()
					+ " as d join d.arquivosRecebidos as arquivosRecebidos WHERE");
		}

		if (instituicao != null) {
			hql.append(" d.ifnInstFinanc = " + PARAM + INSTITUICAO);
		}

		if (remessa != null) {
			String and = (hql.toString().contains(PARAM)) ? " and" : "";
			hql.append(and).append(" d.numeroRemessa = " + PARAM + REMESSA);
		}

		if (database != null) {
			String and = (hql.toString().contains(PARAM)) ? " and" : "";
			hql.append(and).append(" d.codigoDatabase = " + PARAM + DATABASE);
		}

		if (protocolo != null) {
			String and = (hql.toString().contains(PARAM)) ? " and" : "";
			hql.append(and).append(" arquivosRecebidos.protocolo = " + PARAM + PROTOCOLO);
		}

		Query query = LPSDAO.get().getSession().createQuery(hql.toString());

		if (instituicao != null) {
			query.setEntity(INSTITUICAO, instituicao);
		}

		if (remessa != null) {
			query.setInteger(REMESSA, (Integer) remessa);
		}

		if (database != null) {
			query.setInteger(DATABASE, (Integer) database);
		}

		if (protocolo != null) {
			query.setString(PROTOCOLO, (String) protocolo);
		}

		List<?> list = query.list();

		if (!list.isEmpty()) {
			return list;
		} else {
			return null;
		}
	}

	/**
	 * Returns the pk of each GestaoIndicio matching the non-null filters, or null when none match.
	 * A clause gets the " and" prefix only when the HQL already holds a named parameter, so the
	 * first clause gets none: with regra and situacao set the text ends "WHERE UPPER(i.codigo) =
	 * :codigo and o.situacao = :situacao". getCriteria calls it only with one of the five
	 * properties set, and each of them adds a clause, so WHERE is never left bare.
	 */
	@SuppressWarnings("unchecked")
	private Collection<?> getOcorrencia(Object regra, Object tipoIndicio, Object situacao, Object leitura, Object instituicao,
			Object database, Object remessa, Object protocolo) {

		StringBuffer hql = new StringBuffer();
		List<IfnInstFinanc> instituicoes = new ArrayList<IfnInstFinanc>();

		Usuario usuario = Usuario.get();

		// Whenever this list is non-empty it enters the IN clause below, so results stay within
		// these institutions even when no instituicao was chosen.
		instituicoes = this.getFidcAdminService().obterOpcoesFidcsAdministradasPelaIfLogada(usuario);

		hql.append("SELECT o.pk FROM " + GestaoIndicio.class.getSimpleName() + " as o");

		// Joins are added only when their aliases are used: arquivosRecebidos for protocolo, i for
		// the rule code.
		if (protocolo != null) {
			hql.append(" join o.documento.arquivosRecebidos as arquivosRecebidos");
		}

		if (regra != null) {
			hql.append(" join o.indicios as i");
		}

		hql.append(" WHERE");

		if (regra != null) {
			String and = (hql.toString().contains(PARAM)) ? " and" : "";
			// The column is upper-cased here and the bound value is upper-cased when set, so the
			// code matches regardless of case.
			hql.append(and).append(" UPPER(i.codigo) = " + PARAM + CODIGO);
		}

		// The chosen instituicao is appended to the same list, giving "in (service list plus the
		// chosen one)" rather than equality with the chosen institution.
		if (instituicao != null) {
			instituicoes.add((IfnInstFinanc) instituicao);
		}

		if (!instituicoes.isEmpty()) {
			String and = (hql.toString().contains(PARAM)) ? " and" : "";
			hql.append(and).append(" o.documento.ifnInstFinanc in ( " + PARAM + "instituicoes )");
		}

		if (database != null) {
			String and = (hql.toString().contains(PARAM)) ? " and" : "";
			hql.append(and).append(" o.documento.codigoDatabase = " + PARAM + DATABASE);
		}

		if (situacao != null) {
			String and = (hql.toString().contains(PARAM)) ? " and" : "";
			hql.append(and).append(" o.situacao = " + PARAM + SITUACAO);
		}

		if (tipoIndicio != null) {
			String and = (hql.toString().contains(PARAM)) ? " and" : "";
			hql.append(and).append(" o.tipoIndicio = " + PARAM + TIPOINDICIO);
		}

		if (leitura != null) {
			String and = (hql.toString().contains(PARAM)) ? " and" : "";
			hql.append(and).append(" o.leitura = " + PARAM + LEITURA);
		}

		if (remessa != null) {
			String and = (hql.toString().contains(PARAM)) ? " and" : "";
			hql.append(and).append(" o.documento.numeroRemessa = " + PARAM + REMESSA);
		}

		if (protocolo != null) {
			String and = (hql.toString().contains(PARAM)) ? " and" : "";
			hql.append(and).append(" arquivosRecebidos.protocolo = " + PARAM + PROTOCOLO);
		}

		// Each parameter is bound under the same test that added its clause; a named parameter
		// left unbound, or bound without appearing in the HQL, makes Hibernate fail.
		Query query = LPSDAO.get().getSession().createQuery(hql.toString());

		if (regra != null) {
			query.setString(CODIGO, ((String) regra).toUpperCase());
		}

		if (!instituicoes.isEmpty()) {
			query.setParameterList("instituicoes", instituicoes);
		}

		if (database != null) {
			query.setInteger(DATABASE, (Integer) database);
		}

		// The enum filters are bound as the integer from getCodigo, not as the enum itself.
		if (situacao != null) {
			query.setInteger(SITUACAO, ((SituacaoIndicio) situacao).getCodigo());
		}

		if (tipoIndicio != null) {
			query.setInteger(TIPOINDICIO, ((TipoIndicio) tipoIndicio).getCodigo());
		}

		if (leitura != null) {
			query.setInteger(LEITURA, ((Leitura) leitura).getCodigo());
		}

		if (remessa != null) {
			query.setInteger(REMESSA, (Integer) remessa);
		}

		if (protocolo != null) {
			query.setString(PROTOCOLO, (String) protocolo);
		}

		List<?> list = query.list();

		// An empty result becomes null; getCriteria treats null and empty alike.
		if (!list.isEmpty()) {
			return list;
		} else {
			return null;
		}
	}
}
