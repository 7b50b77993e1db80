/*
 * Builds the start page shown after login. It has a header with the session user's login and
 * profiles, plus the institution name for institution users, a logout link, and one link for each
 * entity the user may search. The entity list comes from telas, which walks every Hibernate-mapped
 * class, keeps those carrying the lps Entity annotation whose search operation passes permitida,
 * and sorts them by titulo. Clicking a link asks the lps PageFactory for that entity's search page
 * and initialises it before sending it as the response.
 */
package br.gov.eldara.scr2.web;

import br.gov.eldara.lps.core.OperationType;
import br.gov.eldara.lps.core.metamodel.EntityDescription;
import br.gov.eldara.lps.core.metamodel.EntityOperation;
import br.gov.eldara.lps.core.metamodel.MetainfoRepository;
import br.gov.eldara.lps.persistence.LPSDAO;
import br.gov.eldara.lps.view.page.IEntityPage;
import br.gov.eldara.lps.view.page.PageFactory;
import br.gov.eldara.scr2.seguranca.Usuario;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.wicket.markup.html.WebPage;
import org.apache.wicket.markup.html.basic.Label;
import org.apache.wicket.markup.html.link.Link;
import org.apache.wicket.markup.html.list.ListItem;
import org.apache.wicket.markup.html.list.ListView;
import org.hibernate.metadata.ClassMetadata;

/**
 * Página inicial: uma ligação para a pesquisa de cada entidade do lps (@Entity com
 * @SearchOperation) mapeada no Hibernate cujos perfis incluam um perfil do usuário.
 */
public class InicioPage extends WebPage {

	public InicioPage() {
		// Usuario.get() is used without a null check because the authorization strategy in
		// Scr2Aplicacao lets this page be instantiated only when a user is in the session.
		Usuario usuario = Usuario.get();
		add(new Label("usuario", usuario.getLogin() + " (" + usuario.getPerfis() + ")"
				+ (usuario.isInstituicao() ? " - " + usuario.getRazaoSocialInstituicao() : "")));
		add(new Link<Void>("sair") {
			private static final long serialVersionUID = 1L;

			@Override
			public void onClick() {
				// The session is invalidated first, which drops the session user, so the redirect
				// reaches the entry page with no one logged in.
				getSession().invalidate();
				setResponsePage(EntradaPage.class);
			}
		});
		// The list is computed once, when the page is built, so later changes to permissions or
		// mappings appear only on a new InicioPage.
		add(new ListView<Class<?>>("telas", telas(usuario)) {
			private static final long serialVersionUID = 1L;

			@Override
			protected void populateItem(ListItem<Class<?>> item) {
				// The class is copied to a final local so that the anonymous link can still use it
				// when it is clicked.
				final Class<?> entidade = item.getModelObject();
				Link<Void> link = new Link<Void>("link") {
					private static final long serialVersionUID = 1L;

					@Override
					public void onClick() {
						IEntityPage pesquisa = PageFactory.get().createSearchPage(entidade);
						// The search page is initialised before its Wicket page is taken as the
						// response.
						pesquisa.init();
						setResponsePage(pesquisa.getPage());
					}
				};
				link.add(new Label("titulo", titulo(entidade)));
				item.add(link);
			}
		});
	}

	/** Entidades com pesquisa permitida a um perfil do usuário, em ordem de título. */
	static List<Class<?>> telas(Usuario usuario) {
		List<Class<?>> telas = new ArrayList<Class<?>>();
		for (Object metadados : LPSDAO.get().getSession().getSessionFactory().getAllClassMetadata().values()) {
			// A mapping with no POJO class yields null and is skipped. Mapped classes without the
			// lps Entity annotation are skipped as well.
			Class<?> classe = ((ClassMetadata) metadados).getMappedClass(org.hibernate.EntityMode.POJO);
			if (classe == null || !classe.isAnnotationPresent(br.gov.eldara.lps.core.metamodel.annotation.Entity.class)) {
				continue;
			}
			// A null search operation means the entity declares no search, so it gets no link.
			EntityOperation pesquisa = MetainfoRepository.getDescription(classe).getOperation(OperationType.SEARCH);
			if (pesquisa != null && permitida(pesquisa, usuario)) {
				telas.add(classe);
			}
		}
		// The sort is case-insensitive and uses the same title that the link shows, so "banco"
		// sorts before "Contrato".
		Collections.sort(telas, new Comparator<Class<?>>() {
			public int compare(Class<?> a, Class<?> b) {
				return titulo(a).compareToIgnoreCase(titulo(b));
			}
		});
		return telas;
	}

	private static boolean permitida(EntityOperation operacao, Usuario usuario) {
		// An operation with no roles is open to every logged-in user. Otherwise one shared profile
		// is enough, matched as an exact string; unlike PerfisDoUsuario, the role is not trimmed.
		if (operacao.getRoles().isEmpty()) {
			return true;
		}
		for (String perfil : operacao.getRoles()) {
			if (usuario.getPerfis().contains(perfil)) {
				return true;
			}
		}
		return false;
	}

	static String titulo(Class<?> entidade) {
		EntityDescription desc = MetainfoRepository.getDescription(entidade);
		EntityOperation pesquisa = desc.getOperation(OperationType.SEARCH);
		// The search operation's own title is used when it is non-empty. When it is empty, or the
		// entity has no search, the entity title is used.
		return pesquisa != null && pesquisa.getTitle().length() > 0 ? pesquisa.getTitle() : desc.getTitle();
	}
}
