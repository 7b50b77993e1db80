package br.gov.eldara.scr2.seguranca;

import br.gov.eldara.scr2.util.UtilSeguranca;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import org.apache.wicket.MetaDataKey;
import org.apache.wicket.Session;

/**
 * Usuário autenticado na aplicação web: login, perfis (SSCR00xx) e, para o usuário de uma
 * instituição financeira (perfil SSCR0018), a instituição que ele representa. Fica guardado na
 * sessão Wicket; {@link #get()} devolve o usuário da sessão corrente, ou null fora de uma
 * requisição web ou antes da entrada.
 * 
 * O login segue o padrão unidade[dependência].operador (por exemplo "DEORF01.joao"): unidade,
 * dependência e operador são lidos dele com {@link UtilSeguranca}.
 */
public class Usuario implements Serializable {

	private static final long serialVersionUID = 1L;

	/** Chave do usuário nos metadados da sessão Wicket. */
	private static final MetaDataKey<Usuario> USUARIO = new MetaDataKey<Usuario>() {
		private static final long serialVersionUID = 1L;
	};

	private final String login;
	private final Collection<String> perfis;
	private final Integer cnpjInstituicao;
	private final String razaoSocialInstituicao;

	/**
	 * @param login login do usuário
	 * @param perfis códigos dos perfis (SSCR0001, SSCR0010...)
	 * @param cnpjInstituicao CNPJ (8 dígitos) da instituição do usuário, ou null quando ele não é de
	 *            uma instituição
	 * @param razaoSocialInstituicao nome da instituição, ou null
	 */
	public Usuario(String login, Collection<String> perfis, Integer cnpjInstituicao, String razaoSocialInstituicao) {
		this.login = login;
		this.perfis = Collections.unmodifiableList(new ArrayList<String>(perfis));
		this.cnpjInstituicao = cnpjInstituicao;
		this.razaoSocialInstituicao = razaoSocialInstituicao;
	}

	/**
	 * @return o usuário da sessão web corrente, ou null
	 */
	public static Usuario get() {
		if (!Session.exists()) {
			return null;
		}
		return Session.get().getMetaData(USUARIO);
	}

	/**
	 * Guarda o usuário na sessão web corrente (null = saída).
	 */
	public static void set(Usuario usuario) {
		Session sessao = Session.get();
		sessao.setMetaData(USUARIO, usuario);
		sessao.bind();
	}

	/**
	 * @return true quando o usuário representa uma instituição financeira
	 */
	public boolean isInstituicao() {
		return cnpjInstituicao != null;
	}

	public String getLogin() {
		return login;
	}

	public Integer getCnpjInstituicaoInt() {
		return cnpjInstituicao;
	}

	public String getRazaoSocialInstituicao() {
		return razaoSocialInstituicao;
	}

	public Collection<String> getPerfis() {
		return perfis;
	}

	/**
	 * @return a unidade do login, em caixa alta e com até cinco caracteres ("DEORF")
	 */
	public String getUnidade() {
		return UtilSeguranca.obterUnidadeUsuario(login);
	}

	/**
	 * @return a dependência da unidade: o que o login tem entre a unidade e o separador ("01")
	 */
	public String getDependencia() {
		String unidadeDependencia = UtilSeguranca.obterUnidadeDependenciaUsuario(login);
		return unidadeDependencia.length() > getUnidade().length()
				? unidadeDependencia.substring(getUnidade().length()) : "";
	}

	/**
	 * @return o operador: o que o login tem depois do separador ("joao"), ou vazio
	 */
	public String getOperador() {
		String unidadeDependencia = UtilSeguranca.obterUnidadeDependenciaUsuario(login);
		return unidadeDependencia.length() < login.length() ? login.substring(unidadeDependencia.length() + 1) : "";
	}

	@Override
	public String toString() {
		return login;
	}
}
