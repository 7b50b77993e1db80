/*
 * Configures the Wicket application: UTF-8 markup and request encoding, the Spring context handed
 * to ContextoUtil, and a compound authorization that first requires a session user and then checks
 * role metadata against the user's profiles. It also registers custom pages for some entity
 * operations, sets a pt-BR session locale, creates a request cycle that binds a Hibernate session,
 * and provides converters for Joda dates and CodigoDataBase. Pages other than EntradaPage are
 * refused without a session user and redirected to it, and InicioPage is the home page.
 */
package br.gov.eldara.scr2.web;

import br.gov.eldara.lps.core.OperationType;
import br.gov.eldara.lps.view.page.PageFactory;
import br.gov.eldara.scr2.negocio.entidade.SituacaoCargaDocumento3040;
import br.gov.eldara.scr2.negocio.entidade.indicio.GestaoIndicio;
import br.gov.eldara.scr2.negocio.entidade.indicio.page.GestaoIndicioEditPage;
import br.gov.eldara.scr2.negocio.entidade.indicio.page.GestaoIndicioSearchPage;
import br.gov.eldara.scr2.negocio.entidade.lps.CodigoDataBaseConverter;
import br.gov.eldara.scr2.negocio.entidade.page.SituacaoCargaDocumento3040Page;
import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;
import br.gov.eldara.scr2.seguranca.Usuario;
import br.gov.eldara.scr2.util.ContextoUtil;

import java.util.Locale;

import org.apache.wicket.Component;
import org.apache.wicket.IConverterLocator;
import org.apache.wicket.Page;
import org.apache.wicket.Request;
import org.apache.wicket.Response;
import org.apache.wicket.RestartResponseAtInterceptPageException;
import org.apache.wicket.Session;
import org.apache.wicket.authorization.Action;
import org.apache.wicket.authorization.IAuthorizationStrategy;
import org.apache.wicket.authorization.IUnauthorizedComponentInstantiationListener;
import org.apache.wicket.authorization.strategies.CompoundAuthorizationStrategy;
import org.apache.wicket.authorization.strategies.role.IRoleCheckingStrategy;
import org.apache.wicket.authorization.strategies.role.Roles;
import org.apache.wicket.authorization.strategies.role.metadata.MetaDataRoleAuthorizationStrategy;
import org.apache.wicket.protocol.http.WebApplication;
import org.apache.wicket.protocol.http.WebSession;
import org.apache.wicket.util.convert.ConverterLocator;
import org.apache.wicket.util.convert.IConverter;
import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.springframework.web.context.support.WebApplicationContextUtils;

/**
 * Aplicação web do SCR2 (Wicket): as telas das entidades são montadas pelo motor de páginas do
 * framework lps a partir das anotações. Aqui ficam a entrada do usuário (página
 * {@link EntradaPage}, substituto da entrada corporativa), a verificação de perfis
 * ({@link MetaDataRoleAuthorizationStrategy} contra {@link Usuario#getPerfis()}), as páginas
 * próprias de algumas entidades e os conversores dos tipos das entidades.
 * 
 * O contexto Spring (applicationContext-*.xml) é iniciado pelo ContextLoaderListener do web.xml;
 * cada requisição tem a sua sessão do Hibernate ({@link Scr2RequestCycle}).
 */
public class Scr2Aplicacao extends WebApplication {

	@Override
	public Class<? extends Page> getHomePage() {
		return InicioPage.class;
	}

	@Override
	protected void init() {
		// Superclass initialisation runs before any of the settings below are changed.
		super.init();
		getMarkupSettings().setDefaultMarkupEncoding("UTF-8");
		getRequestCycleSettings().setResponseRequestEncoding("UTF-8");
		// The call is guarded because the servlet context or the Spring web context can be absent.
		// ContextoUtil receives a context only when both exist.
		if (getServletContext() != null
				&& WebApplicationContextUtils.getWebApplicationContext(getServletContext()) != null) {
			ContextoUtil.getInstance().setContext(WebApplicationContextUtils.getWebApplicationContext(getServletContext()));
		}

		// A compound strategy authorizes only when every member does. EntradaObrigatoria refuses
		// page instantiation without a user, and MetaDataRoleAuthorizationStrategy applies the
		// roles attached as component metadata, checking them through PerfisDoUsuario.
		CompoundAuthorizationStrategy estrategia = new CompoundAuthorizationStrategy();
		estrategia.add(new EntradaObrigatoria());
		estrategia.add(new MetaDataRoleAuthorizationStrategy(new PerfisDoUsuario()));
		getSecuritySettings().setAuthorizationStrategy(estrategia);
		// A separate EntradaObrigatoria instance handles refusals from either strategy by
		// restarting at the entry page, so a page refused for missing roles also ends at
		// EntradaPage.
		getSecuritySettings().setUnauthorizedComponentInstantiationListener(new EntradaObrigatoria());

		registrarPaginas();
		// Gives the entry page the fixed URL /entrada.
		mountBookmarkablePage("/entrada", EntradaPage.class);
	}

	/** Páginas próprias de entidades, para o PageFactory do lps. */
	private void registrarPaginas() {
		// These three registrations tell PageFactory to use the project's own page classes for
		// search and update of GestaoIndicio and for search of SituacaoCargaDocumento3040.
		PageFactory.get().registerPage(GestaoIndicio.class, OperationType.SEARCH, GestaoIndicioSearchPage.class);
		PageFactory.get().registerPage(GestaoIndicio.class, OperationType.UPDATE, GestaoIndicioEditPage.class);
		PageFactory.get().registerPage(SituacaoCargaDocumento3040.class, OperationType.SEARCH,
				SituacaoCargaDocumento3040Page.class);
	}

	@Override
	public Session newSession(Request request, Response response) {
		WebSession sessao = new WebSession(request);
		// Every new session is Brazilian Portuguese, which selects the locale Wicket uses for
		// messages.
		sessao.setLocale(new Locale("pt", "BR"));
		return sessao;
	}

	@Override
	public org.apache.wicket.RequestCycle newRequestCycle(Request request, Response response) {
		// The cast is needed because the Scr2RequestCycle constructor takes a WebRequest.
		return new Scr2RequestCycle(this, (org.apache.wicket.protocol.http.WebRequest) request, response);
	}

	@Override
	protected IConverterLocator newConverterLocator() {
		// Starts from Wicket's default converters and overrides three types. Both Joda patterns
		// are fixed, so the session locale does not change how dates are parsed or printed.
		ConverterLocator conversores = new ConverterLocator();
		conversores.set(LocalDate.class, new ConversorJoda(DateTimeFormat.forPattern("dd/MM/yyyy"), false));
		conversores.set(LocalDateTime.class, new ConversorJoda(DateTimeFormat.forPattern("dd/MM/yyyy HH:mm:ss"), true));
		conversores.set(CodigoDataBase.class, new CodigoDataBaseConverter());
		return conversores;
	}

	/** Perfis exigidos (papéis) contra os perfis do usuário da sessão. */
	private static class PerfisDoUsuario implements IRoleCheckingStrategy {

		/**
		 * Returns true as soon as any required role, trimmed of surrounding spaces, is among the
		 * user's profiles, so " SSCR0001" matches SSCR0001. It returns false when there is no user
		 * or when Roles is empty.
		 */
		public boolean hasAnyRole(Roles roles) {
			Usuario usuario = Usuario.get();
			if (usuario == null) {
				return false;
			}
			for (String perfil : roles) {
				if (usuario.getPerfis().contains(perfil.trim())) {
					return true;
				}
			}
			return false;
		}
	}

	/** Sem usuário na sessão, qualquer página além da entrada leva à entrada. */
	private static class EntradaObrigatoria implements IAuthorizationStrategy, IUnauthorizedComponentInstantiationListener {

		/**
		 * Components that are not pages are always allowed. Pages are allowed when they are
		 * EntradaPage or a subclass of it, or when a user is in the session.
		 */
		public <T extends Component> boolean isInstantiationAuthorized(Class<T> componentClass) {
			return !Page.class.isAssignableFrom(componentClass) || EntradaPage.class.isAssignableFrom(componentClass)
					|| Usuario.get() != null;
		}

		public boolean isActionAuthorized(Component component, Action action) {
			// Actions are never blocked here; any role limits on actions come from the metadata
			// strategy.
			return true;
		}

		public void onUnauthorizedInstantiation(Component component) {
			// RestartResponseAtInterceptPageException records the requested page, so Wicket can
			// continue to it after the entry page.
			throw new RestartResponseAtInterceptPageException(EntradaPage.class);
		}
	}

	/** Datas da Joda no formato brasileiro. */
	private static class ConversorJoda implements IConverter {

		private static final long serialVersionUID = 1L;

		/**
		 * formato is the fixed Joda pattern. comHora true means values are parsed and printed as
		 * LocalDateTime, and false means LocalDate.
		 */
		private final DateTimeFormatter formato;
		private final boolean comHora;

		ConversorJoda(DateTimeFormatter formato, boolean comHora) {
			this.formato = formato;
			this.comHora = comHora;
		}

		public Object convertToObject(String value, Locale locale) {
			// Null, empty or blank input converts to null, which leaves the decision on required
			// fields to the form.
			if (value == null || value.trim().length() == 0) {
				return null;
			}
			try {
				// Input is trimmed before parsing, and the whole trimmed text has to match the
				// pattern.
				return comHora ? formato.parseLocalDateTime(value.trim()) : formato.parseLocalDate(value.trim());
			} catch (IllegalArgumentException e) {
				// Parse failures become a ConversionException with the IConverter.Date resource
				// key, so the form shows Wicket's date conversion message instead of the raw
				// exception.
				throw new org.apache.wicket.util.convert.ConversionException(e).setResourceKey("IConverter.Date");
			}
		}

		public String convertToString(Object value, Locale locale) {
			if (value == null) {
				return null;
			}
			// The cast follows comHora, so each converter expects exactly the type it was
			// registered for in newConverterLocator.
			return comHora ? formato.print((LocalDateTime) value) : formato.print((LocalDate) value);
		}
	}
}
