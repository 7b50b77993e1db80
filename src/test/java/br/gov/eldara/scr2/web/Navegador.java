package br.gov.eldara.scr2.web;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.gov.eldara.lps.view.WicketUtil;
import br.gov.eldara.lps.view.page.IEntityPage;
import br.gov.eldara.lps.view.page.PageFactory;

import java.util.ArrayList;
import java.util.List;

import org.apache.wicket.Component;
import org.apache.wicket.MarkupContainer;
import org.apache.wicket.feedback.FeedbackMessage;
import org.apache.wicket.markup.html.form.AbstractChoice;
import org.apache.wicket.markup.html.form.FormComponent;
import org.apache.wicket.markup.html.form.ImageButton;
import org.apache.wicket.markup.repeater.Item;
import org.apache.wicket.util.tester.FormTester;
import org.apache.wicket.util.tester.WicketTester;

/**
 * Apoio dos testes das telas: a aplicação web no WicketTester (sobre o PostgreSQL local), com a
 * entrada de um usuário e os formulários do motor lps preenchidos pelo nome da propriedade.
 */
public class Navegador {

    private final WicketTester tester = new WicketTester(new Scr2Aplicacao());

    public WicketTester tester() {
        return tester;
    }

    public void fechar() {
        tester.destroy();
    }

    /** Entra com os perfis dados; cnpj (instituição do usuário SSCR0018) pode ser null. */
    public void entrar(Integer cnpj, String... perfis) {
        tester.startPage(InicioPage.class);
        FormTester entrada = tester.newFormTester("form");
        entrada.setValue("login", "DEORF01.teste");
        for (String perfil : perfis) {
            entrada.select("perfis", EntradaPage.PERFIS.indexOf(perfil));
        }
        if (cnpj != null) {
            entrada.setValue("cnpj", cnpj.toString());
        }
        entrada.submit();
        tester.assertRenderedPage(InicioPage.class);
    }

    /** Abre a pesquisa da entidade como a ligação da página inicial. */
    public void pesquisa(Class<?> entidade) {
        IEntityPage pesquisa = PageFactory.get().createSearchPage(entidade);
        pesquisa.init();
        tester.startPage(pesquisa.getPage());
    }

    /** Caminho, a partir do formulário, do campo da propriedade. */
    public String campo(String propriedade) {
        MarkupContainer form = (MarkupContainer) tester.getComponentFromLastRenderedPage("form");
        String id = WicketUtil.getCompleteId(propriedade, form, FormComponent.class);
        assertNotNull(id, propriedade);
        return id;
    }

    /**
     * Formulário com os valores dados (propriedade, valor, propriedade, valor...), ainda não
     * enviado; numa lista de escolha o valor é o identificador da opção.
     */
    public FormTester formulario(String... valores) {
        FormTester form = tester.newFormTester("form");
        MarkupContainer raiz = (MarkupContainer) tester.getComponentFromLastRenderedPage("form");
        for (int i = 0; i < valores.length; i += 2) {
            String id = campo(valores[i]);
            Component componente = raiz.get(id);
            if (componente instanceof AbstractChoice) {
                form.select(id, opcao((AbstractChoice<?, ?>) componente, valores[i + 1]));
            } else {
                form.setValue(id, valores[i + 1]);
            }
        }
        return form;
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    private static int opcao(AbstractChoice escolha, String idValor) {
        List<?> opcoes = escolha.getChoices();
        List<String> ids = new ArrayList<String>();
        for (int i = 0; i < opcoes.size(); i++) {
            ids.add(escolha.getChoiceRenderer().getIdValue(opcoes.get(i), i));
            if (ids.get(i).equals(idValor)) {
                return i;
            }
        }
        throw new AssertionError("opção " + idValor + " ausente de " + escolha.getId() + ": " + ids);
    }

    /** Envia o formulário pelo botão de título dado. */
    public void botao(String titulo, String... valores) {
        formulario(valores).submit("botoes:" + WicketUtil.toId(titulo));
    }

    /** Aciona a lupa do campo de pesquisa da propriedade (abre a página de seleção). */
    public void lupa(String propriedade) {
        String texto = campo(propriedade);
        tester.newFormTester("form").submit(texto.substring(0, texto.lastIndexOf(':') + 1) + "searchButtonId");
    }

    /** Envia pelo botão dado e, quando a operação pede, confirma. */
    public void gravar(String titulo, String... valores) {
        botao(titulo, valores);
        if (tester.getMessages(FeedbackMessage.ERROR).isEmpty()
                && ((MarkupContainer) tester.getComponentFromLastRenderedPage("form:botoes")).get("Confirmar") != null) {
            botao("Confirmar");
        }
    }

    /** Mensagens de erro da última página. */
    public List<String> erros() {
        List<String> erros = new ArrayList<String>();
        for (Object mensagem : tester.getMessages(FeedbackMessage.ERROR)) {
            erros.add(String.valueOf(mensagem));
        }
        return erros;
    }

    /** Aciona o botão de imagem de título dado ("Alterar", "Excluir"...) na linha do resultado que contém o texto. */
    public void botaoDaLinha(final String textoDaLinha, final String titulo) {
        MarkupContainer resultado = (MarkupContainer) tester.getComponentFromLastRenderedPage("form:resultado");
        final Component[] achado = new Component[1];
        resultado.visitChildren(Item.class, new Component.IVisitor<Component>() {
            public Object component(Component linha) {
                if (!"rows".equals(linha.getParent().getId()) || !texto(linha).contains(textoDaLinha)) {
                    return CONTINUE_TRAVERSAL;
                }
                ((MarkupContainer) linha).visitChildren(ImageButton.class, new Component.IVisitor<Component>() {
                    public Object component(Component botao) {
                        if (botao.getId().startsWith(WicketUtil.toId(titulo))) {
                            achado[0] = botao;
                            return STOP_TRAVERSAL;
                        }
                        return CONTINUE_TRAVERSAL;
                    }
                });
                return achado[0] != null ? STOP_TRAVERSAL : CONTINUE_TRAVERSAL_BUT_DONT_GO_DEEPER;
            }
        });
        assertNotNull(achado[0], titulo + " na linha com " + textoDaLinha);
        tester.newFormTester("form").submit(achado[0].getPageRelativePath().substring("form:".length()));
    }

    /** Diz se o resultado da pesquisa tem uma linha com o texto. */
    public boolean temLinha(final String textoDaLinha) {
        MarkupContainer resultado = (MarkupContainer) tester.getComponentFromLastRenderedPage("form:resultado");
        final boolean[] achou = new boolean[1];
        resultado.visitChildren(Item.class, new Component.IVisitor<Component>() {
            public Object component(Component linha) {
                if ("rows".equals(linha.getParent().getId()) && texto(linha).contains(textoDaLinha)) {
                    achou[0] = true;
                    return STOP_TRAVERSAL;
                }
                return CONTINUE_TRAVERSAL;
            }
        });
        return achou[0];
    }

    /** Confere que a última operação terminou sem erro. */
    public void semErro() {
        assertTrue(erros().isEmpty(), erros().toString());
    }

    private static String texto(Component linha) {
        final StringBuilder texto = new StringBuilder();
        ((MarkupContainer) linha).visitChildren(new Component.IVisitor<Component>() {
            public Object component(Component c) {
                texto.append(c.getDefaultModelObjectAsString()).append(' ');
                return CONTINUE_TRAVERSAL;
            }
        });
        return texto.toString();
    }
}
