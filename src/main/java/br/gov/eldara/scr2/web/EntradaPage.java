package br.gov.eldara.scr2.web;

import br.gov.eldara.lps.persistence.LPSDAO;
import br.gov.eldara.scr2.seguranca.Usuario;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.wicket.markup.html.WebPage;
import org.apache.wicket.markup.html.form.CheckBoxMultipleChoice;
import org.apache.wicket.markup.html.form.Form;
import org.apache.wicket.markup.html.form.RequiredTextField;
import org.apache.wicket.markup.html.form.TextField;
import org.apache.wicket.markup.html.panel.FeedbackPanel;
import org.apache.wicket.model.CompoundPropertyModel;

/**
 * SUBSTITUTO da entrada corporativa (autenticação e perfis vêm, na instalação real, do serviço
 * de segurança da instituição, que não faz parte deste código): página simples onde se informa o
 * login, os perfis (SSCR0001, SSCR0010, SSCR0018, SSCR0007, SSCR0006, SSCR0026) e, para o usuário
 * de uma instituição financeira, o CNPJ (8 dígitos) dela. Não confere senha. O usuário entra na
 * sessão como {@link Usuario}.
 */
public class EntradaPage extends WebPage {

	/** Perfis do sistema. */
	public static final List<String> PERFIS = Arrays.asList("SSCR0001", "SSCR0010", "SSCR0018", "SSCR0007",
			"SSCR0006", "SSCR0026");

	/** Perfil do usuário de instituição financeira. */
	private static final String PERFIL_IF = "SSCR0018";

	public EntradaPage() {
		add(new FeedbackPanel("mensagens"));
		Form<Dados> form = new Form<Dados>("form", new CompoundPropertyModel<Dados>(new Dados())) {
			private static final long serialVersionUID = 1L;

			@Override
			protected void onSubmit() {
				entrar(getModelObject());
			}
		};
		form.add(new RequiredTextField<String>("login"));
		form.add(new CheckBoxMultipleChoice<String>("perfis", PERFIS).setSuffix("<br/>"));
		form.add(new TextField<Integer>("cnpj", Integer.class));
		add(form);
	}

	private void entrar(Dados dados) {
		if (dados.perfis.isEmpty()) {
			error("Escolha ao menos um perfil.");
			return;
		}
		String razaoSocial = null;
		if (dados.cnpj != null) {
			razaoSocial = (String) LPSDAO.get().getSession()
					.createQuery("select i.ifnNm from IfnInstFinanc i where i.pk = :cnpj")
					.setParameter("cnpj", dados.cnpj).uniqueResult();
			if (razaoSocial == null) {
				error("Instituição " + dados.cnpj + " não cadastrada.");
				return;
			}
		} else if (dados.perfis.contains(PERFIL_IF)) {
			error("O perfil " + PERFIL_IF + " (instituição financeira) pede o CNPJ da instituição.");
			return;
		}
		Usuario.set(new Usuario(dados.login.trim(), dados.perfis, dados.cnpj, razaoSocial));
		if (!continueToOriginalDestination()) {
			setResponsePage(getApplication().getHomePage());
		}
	}

	/** Dados do formulário. */
	static class Dados implements Serializable {

		private static final long serialVersionUID = 1L;

		public String login;
		public List<String> perfis = new ArrayList<String>();
		public Integer cnpj;
	}
}
