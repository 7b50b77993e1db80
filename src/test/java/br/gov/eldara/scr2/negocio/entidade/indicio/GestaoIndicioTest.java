/*
 * Drives the 3040 indication-management workflow through the real application objects. Fixed
 * institution rows and a data-base are written with JDBC once per class, and each test creates its
 * own remittance with `remessa`. Workflow steps run the way the pages run them. A detail step
 * loads the GestaoIndicio in one request and builds a parent UPDATE operation in a later one. A
 * child analysis or response is validated and confirmed under it. Every request gets its own bound
 * Hibernate session. The tests then read state columns through JDBC and inspect mail captured by
 * an in-process SMTP server. A static counter supplies row keys across all tests in the run.
 */
package br.gov.eldara.scr2.negocio.entidade.indicio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.gov.eldara.lps.core.Operation;
import br.gov.eldara.lps.core.OperationType;
import br.gov.eldara.lps.core.metamodel.MetainfoRepository;
import br.gov.eldara.lps.persistence.LPSDAO;
import br.gov.eldara.lps.view.page.SearchPage;
import br.gov.eldara.scr2.configuracao.ConfiguracaoSistema;
import br.gov.eldara.scr2.negocio.adapter.CalendarioAdapter;
import br.gov.eldara.scr2.negocio.dao.CsiConfiguracaoSistemaDAO;
import br.gov.eldara.scr2.negocio.entidade.CsiConfiguracaoSistema;
import br.gov.eldara.scr2.negocio.entidade.IfnInstFinanc;
import br.gov.eldara.scr2.negocio.entidade.indicio.button.AnaliseEditButton;
import br.gov.eldara.scr2.negocio.entidade.indicio.button.GestaoIndicioExportButton;
import br.gov.eldara.scr2.negocio.entidade.indicio.criteria.IndiciosCustomCriteria;
import br.gov.eldara.scr2.negocio.entidade.indicio.page.GestaoIndicioEditPage;
import br.gov.eldara.scr2.negocio.entidade.indicio.page.GestaoIndicioSearchPage;
import br.gov.eldara.scr2.negocio.enums.CodigoUltimoEvento;
import br.gov.eldara.scr2.negocio.enums.EstadoAQR;
import br.gov.eldara.scr2.negocio.enums.EstadoDRE;
import br.gov.eldara.scr2.negocio.enums.Leitura;
import br.gov.eldara.scr2.negocio.enums.QuestionamentoOpcaoProrrogar;
import br.gov.eldara.scr2.negocio.enums.ResultadoIndicio;
import br.gov.eldara.scr2.negocio.enums.ResultadoQuestionamento;
import br.gov.eldara.scr2.negocio.enums.ResultadoValidacao;
import br.gov.eldara.scr2.negocio.enums.SituacaoIndicio;
import br.gov.eldara.scr2.negocio.enums.TipoDocumento;
import br.gov.eldara.scr2.negocio.enums.TipoIndicio;
import br.gov.eldara.scr2.seguranca.Usuario;
import br.gov.eldara.scr2.util.ContextoUtil;
import br.gov.eldara.scr2.web.Scr2Aplicacao;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.function.Supplier;

import javax.mail.internet.MimeMessage;
import javax.sql.DataSource;

import org.apache.wicket.Component;
import org.apache.wicket.PageParameters;
import org.apache.wicket.markup.html.form.Button;
import org.apache.wicket.markup.html.form.Form;
import org.apache.wicket.util.tester.FormTester;
import org.apache.wicket.util.tester.WicketTester;
import org.hibernate.FlushMode;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.joda.time.LocalDate;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.orm.hibernate3.SessionFactoryUtils;
import org.springframework.orm.hibernate3.SessionHolder;
import org.springframework.transaction.support.TransactionSynchronizationManager;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetupTest;

/**
 * Gestão de indícios do Documento 3040 como a aplicação web a roda: a pesquisa da página, as
 * operações das análises, da resposta e do questionamento (validar e confirmar, filhos na lista do
 * pai, cada passo numa requisição com a sua sessão do Hibernate), e as páginas de detalhe. Os dados
 * (instituições 87000001 a 87000004, data-base 209901) são gravados no PostgreSQL local pelo teste;
 * os e-mails vão a um servidor SMTP em processo.
 */
class GestaoIndicioTest {

	/**
	 * Institution keys used as ifn_cd_cnpj. FIDC is registered with ADMINISTRADORA as its
	 * administrator, which drives the mail and visibility tests.
	 */
	private static final int IF = 87000001;
	private static final int FIDC = 87000002;
	private static final int ADMINISTRADORA = 87000003;
	private static final int OUTRA = 87000004;
	/**
	 * Every inserted remittance uses this data-base, and cleanup finds the test rows through it.
	 * The export test types the same data-base into the page as "01/2099".
	 */
	private static final int DATABASE = 209901;

	/**
	 * Expected validation-error text. The rejection test expects it stored with the prefix "ERRO:
	 * ".
	 */
	private static final String REJEITADO = "O documento em referência foi rejeitado no curso de seu processamento "
			+ "em virtude de terem sido identificadas inconsistências.";

	/** Chaves das linhas gravadas pelo teste (DRE, AQR, GEI, OCI), fora das sequências. */
	private static int chave = 870000000;

	/**
	 * Shared by all tests and created once in iniciar. Tests depend on the order of what they
	 * change, such as purging the mailboxes and the chave counter.
	 */
	private static WicketTester tester;
	private static GreenMail smtp;
	private static JdbcTemplate jdbc;
	private static CsiConfiguracaoSistema csi;

	@BeforeAll
	static void iniciar() {
		// A dynamic port avoids clashing with anything already listening on the fixed test port.
		smtp = new GreenMail(ServerSetupTest.SMTP.dynamicPort());
		smtp.start();
		// The port is stored before the application is created, so mail sent by the workflow
		// reaches this server instead of a real one.
		ConfiguracaoSistema.setValor("INDICIO_SMTP_PORTA", String.valueOf(smtp.getSmtp().getPort()));
		tester = new WicketTester(new Scr2Aplicacao());
		// Uses the application's own dataSource bean, so rows written here are visible to the
		// Hibernate sessions opened in requisicao.
		jdbc = new JdbcTemplate(ContextoUtil.getBean("dataSource", DataSource.class));
		// Removes rows left by an earlier aborted run before inserting the fixed institution and
		// data-base keys.
		limpar();
		instituicao(IF, "BANCO INDICIO", "if@banco.example", null);
		// The administrator is passed as text; instituicao pads it to eight digits before storing
		// it.
		instituicao(FIDC, "FIDC INDICIO", "fidc@fundo.example", String.valueOf(ADMINISTRADORA));
		instituicao(ADMINISTRADORA, "ADMINISTRADORA INDICIO", "adm@admin.example", null);
		instituicao(OUTRA, "OUTRO BANCO", "outra@banco.example", null);
		// Four institutions are expected. The acceptance test later asserts 1 processed and 25,
		// which is 1 of 4 as a percentage.
		jdbc.update("insert into sc2.dtb_data_base (dtb_cd, dtb_qt_ifs_esper, dtb_vl_esperado) values (?, 4, 4000)", DATABASE);
		// Inserts a configuration row only when the table is empty, so an existing configuration
		// is kept.
		if (jdbc.queryForObject("select count(*) from sc2.csi_configuracao_sistema", Integer.class) == 0) {
			jdbc.update("insert into sc2.csi_configuracao_sistema values (1, now(), current_date, 5, 3, 5)");
		}
		// Read through the DAO so the deadline assertions use the same day counts the workflow
		// reads.
		csi = ContextoUtil.getBean(CsiConfiguracaoSistemaDAO.class).recuperarConfiguracao();
	}

	@AfterAll
	static void encerrar() {
		limpar();
		tester.destroy();
		smtp.stop();
	}

	@BeforeEach
	void esvaziarCaixas() throws Exception {
		// Purged before each test so that message counts only include mail sent by that test.
		smtp.purgeEmailFromAllMailboxes();
	}

	// ---------- pesquisa e exportação ----------

	@Test
	void pesquisaDoAnalistaVeTodasAsInstituicoesEFiltraPelaEscolhida() {
		int analisar = remessa(IF, SituacaoIndicio.ANALISAR, "MV01");
		int outra = remessa(OUTRA, SituacaoIndicio.QUESTIONADO, "MV01");
		// An analyst login with profile SSCR0001 and no institution, so the search is not limited
		// to one institution.
		entrar("DEORF01.ana", null, "SSCR0001");

		// A null supplier leaves the filter's institution as the page's listeners set it.
		List<Integer> todas = pesquisar(null);
		assertTrue(todas.containsAll(Arrays.asList(analisar, outra)), todas.toString());

		// instituição escolhida no filtro (antes guardada em lugar nenhum)
		List<Integer> daOutra = pesquisar(() -> requisicao(() -> (IfnInstFinanc) LPSDAO.get().get(IfnInstFinanc.class, OUTRA)));
		assertTrue(daOutra.contains(outra) && !daOutra.contains(analisar), daOutra.toString());
	}

	@Test
	void pesquisaDaInstituicaoVeSoAsSuasEDosFundosQueAdministraDepoisDoQuestionamento() {
		int analisar = remessa(ADMINISTRADORA, SituacaoIndicio.ANALISAR, "MV01");
		int questionada = remessa(ADMINISTRADORA, SituacaoIndicio.QUESTIONADO, "MV01");
		int doFundo = remessa(FIDC, SituacaoIndicio.RESPONDIDO, "MV01");
		int deOutra = remessa(OUTRA, SituacaoIndicio.QUESTIONADO, "MV01");
		// An institution user for ADMINISTRADORA with profile SSCR0018.
		entrar("IFADM.joao", ADMINISTRADORA, "SSCR0018");

		// Expects its own questioned remittance and the answered one of the fund it administers.
		// It must not see its own remittance still under analysis, nor another institution's.
		List<Integer> vistas = pesquisar(null);
		assertTrue(vistas.containsAll(Arrays.asList(questionada, doFundo)), vistas.toString());
		assertTrue(!vistas.contains(analisar) && !vistas.contains(deOutra), vistas.toString());
	}

	@Test
	void exportarDevolveAsLinhasDaPesquisaComoPlanilha() {
		int gei = remessa(OUTRA, SituacaoIndicio.QUESTIONADO, "MV01");
		entrar("DEORF01.ana", null, "SSCR0001");
		// Runs through the rendered search page instead of the criteria shortcut used by
		// pesquisar.
		tester.startPage(new GestaoIndicioSearchPage(GestaoIndicio.class));
		Component dataBase = porId("database");
		FormTester formulario = formulario(dataBase);
		formulario.setValue(relativo(dataBase), "01/2099");
		formulario.submit(relativo(porId("pesquisar")));
		tester.assertNoErrorMessage();

		Component exportar = primeiro(tester.getLastRenderedPage(), GestaoIndicioExportButton.class);
		formulario(exportar).submit(relativo(exportar));
		// Splits on ';' to drop any charset parameter before comparing the media type.
		assertEquals("application/vnd.ms-excel", tester.getServletResponse().getContentType().split(";")[0]);
		assertTrue(tester.getServletResponse().getHeader("content-disposition").contains("data.xls"));
		// The spreadsheet must contain the protocol of the remittance inserted above, read back
		// from aqr_arquivo_recebido.
		assertTrue(tester.getServletResponse().getDocument().contains(protocolo(gei)));
	}

	// ---------- análise dos indícios ----------

	@Test
	void analiseAceitaValidadaAceitaARemessaEAtualizaADataBase() throws Exception {
		int gei = remessa(IF, SituacaoIndicio.ANALISAR, "MV01");
		// Analysis and validation are done by two different logins, as the validation step
		// requires.
		analisarIndicio(gei, "DEORF01.ana", ResultadoIndicio.ACEITAR);
		assertEquals(SituacaoIndicio.INDICIO_ANALISADO.getCodigo(), situacao(gei));

		validarAnaliseIndicio(gei, "DEORF01.bia");
		assertEquals(SituacaoIndicio.ACEITO_PRE_QUEST.getCodigo(), situacao(gei));
		assertEquals(EstadoDRE.ACEITO.getCodigo(), valor("select dre_cd_sta from sc2.dre_doc_resultante where dre_id = ?", dre(gei)));
		// The data-base counters change only after validation, and the remittance is counted as
		// one processed institution.
		assertEquals(1, valor("select dtb_qt_ifs_proc from sc2.dtb_data_base where dtb_cd = ?", DATABASE));
		assertEquals(25, valor("select dtb_pc_ifs_proc from sc2.dtb_data_base where dtb_cd = ?", DATABASE));
		// Acceptance sends no mail.
		assertEquals(0, smtp.getReceivedMessages().length);
	}

	@Test
	void analiseRejeitadaValidadaRejeitaARemessaComORelatorioEOUltimoEvento() {
		int gei = remessa(IF, SituacaoIndicio.ANALISAR, "MV01");
		analisarIndicio(gei, "DEORF01.ana", ResultadoIndicio.REJEITAR);
		validarAnaliseIndicio(gei, "DEORF01.bia");

		assertEquals(SituacaoIndicio.REJEITADO_PRE_QUEST.getCodigo(), situacao(gei));
		assertEquals(CodigoUltimoEvento.REMESSA_REJEITADA.getCodigo(),
				valor("select gei_cd_ultimo_evento from sc2.gei_gestao_indicio where gei_id = ?", gei));
		assertEquals(EstadoDRE.REJEITADO.getCodigo(), valor("select dre_cd_sta from sc2.dre_doc_resultante where dre_id = ?", dre(gei)));
		assertEquals(EstadoAQR.REJEITADO.getCodigo(), valor("select aqr_cd_sta from sc2.aqr_arquivo_recebido where dre_id = ?", dre(gei)));
		// The error row is reached through the received file that points to the remittance's DRE.
		assertEquals("ERRO: " + REJEITADO, jdbc.queryForObject("select erv_ds_texto from sc2.erv_erro_validacao e "
				+ "join sc2.aqr_arquivo_recebido a on a.aqr_id = e.aqr_id where a.dre_id = ?", String.class, dre(gei)));
	}

	@Test
	void analiseQuestionadaValidadaQuestionaComPrazosEmDiasUteisEAvisaAAdministradoraDoFundo() throws Exception {
		// The remittance belongs to FIDC so that the notice can be checked against the
		// administrator's address.
		int gei = remessa(FIDC, SituacaoIndicio.ANALISAR, "MV01");
		analisarIndicio(gei, "DEORF01.ana", ResultadoIndicio.QUESTIONAR);
		validarAnaliseIndicio(gei, "DEORF01.bia");

		assertEquals(SituacaoIndicio.QUESTIONADO.getCodigo(), situacao(gei));
		// Deadlines are counted in business days from today with the configured day counts.
		// Comparing LocalDate values ignores the time of day.
		assertEquals(diasUteis(csi.getNumDiasPrazoResposta()), data("gei_dt_prazo_resposta", gei));
		assertEquals(diasUteis(csi.getNumDiasPrazoAnaliseResposta()), data("gei_dt_prazo_analise_resposta", gei));
		// Questioning leaves the DRE waiting for validation instead of accepting or rejecting it.
		assertEquals(EstadoDRE.AGUARDANDO_VALIDACAO.getCodigo(), valor("select dre_cd_sta from sc2.dre_doc_resultante where dre_id = ?", dre(gei)));
		MimeMessage[] emails = smtp.getReceivedMessages();
		assertEquals(1, emails.length);
		// The mail goes to the administrator's contact address, not to the fund's.
		assertEquals("adm@admin.example", emails[0].getAllRecipients()[0].toString());
		assertTrue(emails[0].getContent().toString().contains("MV01"));
	}

	@Test
	void oAutorDaAnaliseNaoAValida() {
		int gei = remessa(IF, SituacaoIndicio.ANALISAR, "MV01");
		analisarIndicio(gei, "DEORF01.ana", ResultadoIndicio.ACEITAR);

		// The same login that analysed tries to validate. The edit page stays rendered with the
		// error, and no operation page opens.
		entrar("DEORF01.ana", null, "SSCR0001");
		abrirGestao(gei);
		clicar(AnaliseEditButton.class);
		tester.assertRenderedPage(GestaoIndicioEditPage.class);
		tester.assertErrorMessages(new String[] { "Usuário de validação deve ser diferente do usuário que efetuou a análise" });

		entrar("DEORF01.bia", null, "SSCR0001");
		abrirGestao(gei);
		clicar(AnaliseEditButton.class);
		// A different login reaches the operation page, whose entity is an AnaliseIndicio.
		assertEquals(AnaliseIndicio.class, ((br.gov.eldara.lps.view.page.OperationPage) tester.getLastRenderedPage()).getOperation().getEntity().getClass());
	}

	// ---------- questionamento ----------

	@Test
	void respostaDaInstituicaoPoeRespondidoEAvisaAEquipe() throws Exception {
		int gei = remessa(IF, SituacaoIndicio.QUESTIONADO, "MV01");
		// The response always comes from the IF user, so it only suits remittances of IF.
		responder(gei, "Corrigido na remessa seguinte.");

		assertEquals(SituacaoIndicio.RESPONDIDO.getCodigo(), situacao(gei));
		MimeMessage[] emails = smtp.getReceivedMessages();
		assertEquals(1, emails.length);
		// The notice goes to the analysis team's address instead of the institution's.
		assertEquals("analise-indicios@localhost", emails[0].getAllRecipients()[0].toString());
		assertTrue(emails[0].getContent().toString().contains("Corrigido na remessa seguinte."));
	}

	@Test
	void comunicarValidadoVoltaARespondidoEAvisaAInstituicao() throws Exception {
		int gei = remessa(IF, SituacaoIndicio.QUESTIONADO, "MV01");
		responder(gei, "Resposta.");
		analisarQuestionamento(gei, "DEORF01.ana", ResultadoQuestionamento.COMUNICAR, null);
		assertEquals(SituacaoIndicio.QUESTIONAMENTO_ANALISADO.getCodigo(), situacao(gei));
		// Clears the mail sent by the steps above, so the count below only includes the validation
		// notice.
		smtp.purgeEmailFromAllMailboxes();

		validarAnaliseQuestionamento(gei, "DEORF01.bia");
		assertEquals(SituacaoIndicio.RESPONDIDO.getCodigo(), situacao(gei));
		MimeMessage[] emails = smtp.getReceivedMessages();
		assertEquals(1, emails.length);
		assertEquals("if@banco.example", emails[0].getAllRecipients()[0].toString());
	}

	@Test
	void prorrogarEmDiasUteisContaOPrazoDeAnaliseAPartirDoNovoPrazoDeResposta() {
		int gei = remessa(IF, SituacaoIndicio.QUESTIONADO, "MV01");
		// The callback runs after the page defaults have been set, so it replaces the zeros set
		// for PRORROGAR.
		analisarQuestionamento(gei, "DEORF01.ana", ResultadoQuestionamento.PRORROGAR, analise -> {
			analise.setQuestionamentoOpcaoProrrogar(QuestionamentoOpcaoProrrogar.DIAS_UTEIS);
			analise.setProrrogacaoPrazoResposta(4);
			analise.setProrrogacaoPrazoAnaliseResposta(2);
		});
		assertEquals(SituacaoIndicio.QUESTIONADO.getCodigo(), situacao(gei));
		assertEquals(diasUteis(4), data("gei_dt_prazo_resposta", gei));
		// The analysis deadline is counted from the new response deadline. It is 2 business days
		// after the date that is 4 business days from today.
		assertEquals(new LocalDate(calendario().adicionarDiasUteis(diasUteis(4).toDate(), 2)),
				data("gei_dt_prazo_analise_resposta", gei));
	}

	/** Pelas páginas: a inclusão pelo botão do detalhe, as datas digitadas dd/MM/aaaa, a confirmação. */
	@Test
	void prorrogarPorDataAVencidaAvisaAInstituicao() throws Exception {
		int gei = remessa(IF, SituacaoIndicio.QUESTIONADO, "MV01");
		// Moves the response deadline to yesterday, so the extension applies to an overdue
		// question.
		jdbc.update("update sc2.gei_gestao_indicio set gei_dt_prazo_resposta = current_date - 1 where gei_id = ?", gei);
		LocalDate novoPrazo = diasUteis(6);
		entrar("DEORF01.ana", null, "SSCR0001");
		abrirGestao(gei);
		// Buttons are found by their visible text, because these page buttons are not reached
		// through a fixed type.
		clicar(botao("Incluir Análise do Questionamento"));
		Component opcao = porId("questionamentoOpcaoProrrogar");
		FormTester formulario = formulario(opcao);
		// The choice is submitted with the enum constant's name.
		formulario.setValue(relativo(opcao), QuestionamentoOpcaoProrrogar.DATA.name());
		formulario.setValue(relativo(porId("dataProrrogacaoPrazoResposta")), novoPrazo.toString("dd/MM/yyyy"));
		formulario.setValue(relativo(porId("dataProrrogacaoPrazoAnaliseResposta")), diasUteis(8).toString("dd/MM/yyyy"));
		formulario.submit(relativo(botao("Incluir")));
		tester.assertNoErrorMessage();
		// The first submit only includes the analysis; this second one confirms it.
		clicar(botao("Confirmar"));
		tester.assertNoErrorMessage();

		assertEquals(ResultadoQuestionamento.PRORROGAR.getCodigo(),
				valor("select anq_cd_res_questionamento from sc2.anq_analise_questionamento where gei_id = ?", gei));
		assertEquals(novoPrazo, data("gei_dt_prazo_resposta", gei));
		// With the DATA option, both typed dates are stored as given, without business-day
		// arithmetic.
		assertEquals(diasUteis(8), data("gei_dt_prazo_analise_resposta", gei));
		MimeMessage[] emails = smtp.getReceivedMessages();
		assertEquals(1, emails.length);
		assertEquals("if@banco.example", emails[0].getAllRecipients()[0].toString());
	}

	@Test
	void aceitarOQuestionamentoValidadoAceitaARemessa() {
		// Starts as already answered, so no responder step is needed before the analysis.
		int gei = remessa(IF, SituacaoIndicio.RESPONDIDO, "MV01");
		analisarQuestionamento(gei, "DEORF01.ana", ResultadoQuestionamento.ACEITAR, null);
		validarAnaliseQuestionamento(gei, "DEORF01.bia");

		assertEquals(SituacaoIndicio.ACEITO_APOS_QUEST.getCodigo(), situacao(gei));
		assertEquals(EstadoDRE.ACEITO.getCodigo(), valor("select dre_cd_sta from sc2.dre_doc_resultante where dre_id = ?", dre(gei)));
	}

	@Test
	void instituicaoQueAbreUmQuestionadoMarcaComoLido() {
		int gei = remessa(IF, SituacaoIndicio.QUESTIONADO, "MV01");
		entrar("IFBCO.maria", IF, "SSCR0018");
		abrirGestao(gei);
		// The remittance was inserted as unread, so only opening the page as the institution can
		// have marked it.
		assertEquals(Leitura.LIDO.getCodigo(), valor("select gei_ib_lido from sc2.gei_gestao_indicio where gei_id = ?", gei));
	}

	// ---------- operações como as páginas as rodam ----------

	private interface Preenchimento {
		/**
		 * Lets a test change the question analysis after the defaults are set and before it is
		 * confirmed.
		 */
		void preencher(AnaliseQuestionamento analise);
	}

	private void analisarIndicio(int gei, String login, ResultadoIndicio acao) {
		entrar(login, null, "SSCR0001");
		// The management is loaded in an earlier request and reused here, the way the detail page
		// keeps it between requests.
		GestaoIndicio gestao = gestao(gei);
		requisicao(() -> {
			// The parent UPDATE operation must exist first. The child is attached to it through
			// the "analisesInd" property name.
			Operation<?> pai = operacao(gestao, OperationType.UPDATE, null, null);
			AnaliseIndicio analise = new AnaliseIndicio();
			analise.setGestaoIndicio(gestao);
			analise.setAcao(acao);
			analise.setComunicacaoIF("Análise " + acao);
			confirmar(operacao(analise, OperationType.INSERT, pai, "analisesInd"));
			return null;
		});
	}

	private void validarAnaliseIndicio(int gei, String login) {
		entrar(login, null, "SSCR0001");
		GestaoIndicio gestao = gestao(gei);
		requisicao(() -> {
			Operation<?> pai = operacao(gestao, OperationType.UPDATE, null, null);
			// Takes the first analysis in the parent's list. In these tests that is the only one,
			// inserted earlier by analisarIndicio.
			AnaliseIndicio analise = (AnaliseIndicio) pai.getChildList("analisesInd").get(0);
			// Only the validation flag changes. The update of the existing child is what moves the
			// remittance forward.
			analise.setValidacao(ResultadoValidacao.VALIDADO);
			confirmar(operacao(analise, OperationType.UPDATE, pai, "analisesInd"));
			return null;
		});
	}

	private void analisarQuestionamento(int gei, String login, ResultadoQuestionamento acao, Preenchimento preenchimento) {
		entrar(login, null, "SSCR0001");
		GestaoIndicio gestao = gestao(gei);
		requisicao(() -> {
			Operation<?> pai = operacao(gestao, OperationType.UPDATE, null, null);
			AnaliseQuestionamento analise = new AnaliseQuestionamento();
			analise.setGestaoIndicio(gestao);
			analise.setAcao(acao);
			// como a página de inclusão os preenche (VisualizacaoAnaliseQuestionamentoListener)
			analise.setProrrogacaoPrazoResposta(acao == ResultadoQuestionamento.COMUNICAR ? 10 : 0);
			analise.setProrrogacaoPrazoAnaliseResposta(acao == ResultadoQuestionamento.COMUNICAR ? 5 : 0);
			analise.setComunicacaoIF("Questionamento " + acao);
			// Runs after the defaults above and before validation, so a test can override any of
			// them.
			if (preenchimento != null) {
				preenchimento.preencher(analise);
			}
			confirmar(operacao(analise, OperationType.INSERT, pai, "analisesQuest"));
			return null;
		});
	}

	private void validarAnaliseQuestionamento(int gei, String login) {
		entrar(login, null, "SSCR0001");
		GestaoIndicio gestao = gestao(gei);
		requisicao(() -> {
			Operation<?> pai = operacao(gestao, OperationType.UPDATE, null, null);
			// Like validarAnaliseIndicio, this relies on the analysis inserted by
			// analisarQuestionamento being first in the list.
			AnaliseQuestionamento analise = (AnaliseQuestionamento) pai.getChildList("analisesQuest").get(0);
			analise.setValidacao(ResultadoValidacao.VALIDADO);
			confirmar(operacao(analise, OperationType.UPDATE, pai, "analisesQuest"));
			return null;
		});
	}

	private void responder(int gei, String justificativa) {
		// Logs in as IF's institution user with profile SSCR0018, the login that answers
		// questions.
		entrar("IFBCO.maria", IF, "SSCR0018");
		GestaoIndicio gestao = gestao(gei);
		requisicao(() -> {
			Operation<?> pai = operacao(gestao, OperationType.UPDATE, null, null);
			RespostaQuestionamento resposta = new RespostaQuestionamento();
			resposta.setGestaoIndicio(gestao);
			resposta.setJustificativa(justificativa);
			confirmar(operacao(resposta, OperationType.INSERT, pai, "respostas"));
			return null;
		});
	}

	/**
	 * Operação da entidade como a página a cria; a do pai traz as listas de filhos lidas da
	 * entidade, como o montador das agregações as preenche ao montar a página.
	 */
	private static Operation<?> operacao(Object entidade, OperationType tipo, Operation<?> pai, String propriedade) {
		// The operation comes from the metamodel description of the entity's runtime class. The
		// parent and property link a child to its parent's list.
		Operation<?> operacao = MetainfoRepository.getDescription(entidade.getClass()).createOperation(entidade, tipo, pai, propriedade);
		// Only the parent gets its three child lists copied from the entity. Without them,
		// getChildList in the validate helpers would find no existing analysis.
		if (entidade instanceof GestaoIndicio) {
			GestaoIndicio gestao = (GestaoIndicio) entidade;
			operacao.getChildList("analisesInd").addAll(gestao.getAnalisesInd());
			operacao.getChildList("respostas").addAll(gestao.getRespostas());
			operacao.getChildList("analisesQuest").addAll(gestao.getAnalisesQuest());
		}
		return operacao;
	}

	/** O que a página faz ao gravar: valida o formulário e confirma. */
	private static void confirmar(Operation<?> operacao) {
		// Confirm is never reached when validation fails; the error list becomes the assertion
		// message.
		assertTrue(operacao.validate(), operacao.getErrorList().toString());
		assertTrue(operacao.confirm(), operacao.getErrorList().toString());
	}

	/** A gestão lida numa requisição, como a página de detalhe a guarda para as seguintes. */
	private static GestaoIndicio gestao(int gei) {
		return requisicao(() -> {
			// Loaded in its own request, whose session closes before the entity is used elsewhere.
			GestaoIndicio gestao = (GestaoIndicio) LPSDAO.get().get(GestaoIndicio.class, gei);
			// Touches the institution and protocol while the session is open, so they are loaded
			// before it closes.
			gestao.getInstituicao().getIfnNm();
			gestao.getProtocolo();
			return gestao;
		});
	}

	/** Uma requisição: a sessão do Hibernate ligada do início ao fim, como em Scr2RequestCycle. */
	private static <T> T requisicao(Supplier<T> trabalho) {
		// Attaches the tester's Wicket session to this thread, so code run inside the request sees
		// the current user's session.
		org.apache.wicket.Session.set(tester.getWicketSession());
		SessionFactory fabrica = ContextoUtil.getBean("sessionFactory", SessionFactory.class);
		// The true flag allows a new session to be opened when none is bound.
		Session sessao = SessionFactoryUtils.getSession(fabrica, true);
		// With MANUAL, Hibernate writes changes only when flush is called explicitly, not
		// automatically at query time.
		sessao.setFlushMode(FlushMode.MANUAL);
		// Binding makes Spring-aware code, and so LPSDAO, find this same session for the whole
		// request.
		TransactionSynchronizationManager.bindResource(fabrica, new SessionHolder(sessao));
		try {
			return trabalho.get();
		} finally {
			TransactionSynchronizationManager.unbindResource(fabrica);
			SessionFactoryUtils.closeSession(sessao);
		}
	}

	// ---------- páginas ----------

	private static void entrar(String login, Integer cnpj, String... perfis) {
		// Each login starts a new request and response.
		tester.setupRequestAndResponse();
		// A user with no institution gets no institution name; otherwise the name is "INSTITUICAO
		// " followed by the code.
		Usuario.set(new Usuario(login, Arrays.asList(perfis), cnpj, cnpj == null ? null : "INSTITUICAO " + cnpj));
	}

	private static void abrirGestao(int gei) {
		// Opens the edit page in UPDATE mode for the given id, as a link from the search page
		// would.
		PageParameters parametros = new PageParameters();
		parametros.put("entity", GestaoIndicio.class.getName());
		parametros.put("operation", "UPDATE");
		parametros.put("id", String.valueOf(gei));
		tester.startPage(GestaoIndicioEditPage.class, parametros);
		tester.assertRenderedPage(GestaoIndicioEditPage.class);
	}

	/**
	 * Pesquisa da página de indícios na data-base do teste, com a instituição do filtro: a página
	 * montada (os ouvintes preenchem o filtro) e o critério da pesquisa (@SearchOperation.customCriteria).
	 */
	private static List<Integer> pesquisar(Supplier<IfnInstFinanc> instituicao) {
		// The page is rendered so its listeners fill the filter entity, which is then adjusted
		// here.
		tester.startPage(new GestaoIndicioSearchPage(GestaoIndicio.class));
		SearchPage pagina = (SearchPage) tester.getLastRenderedPage();
		GestaoIndicio filtro = (GestaoIndicio) pagina.getEntity();
		if (instituicao != null) {
			filtro.setInstituicao(instituicao.get());
		}
		// The data-base is always forced to the test's, so rows from other data-bases never enter
		// the result.
		filtro.setDatabase(DATABASE);
		return requisicao(() -> {
			List<Integer> chaves = new ArrayList<Integer>();
			// Runs the page's custom criteria directly against a Hibernate Criteria and collects
			// the primary keys of the matches.
			for (Object gestao : LPSDAO.get().getSession().createCriteria(GestaoIndicio.class)
					.add(new IndiciosCustomCriteria().getCriteria(filtro)).list()) {
				chaves.add(((GestaoIndicio) gestao).getPk());
			}
			return chaves;
		});
	}

	private static void clicar(Class<? extends Component> tipo) {
		clicar(primeiro(tester.getLastRenderedPage(), tipo));
	}

	private static void clicar(Component botao) {
		formulario(botao).submit(relativo(botao));
	}

	/** Botão visível da página pelo texto. */
	private static Component botao(String texto) {
		// Returns the first Button that is visible in its hierarchy and whose model object equals
		// the text. Hidden buttons with the same caption are skipped.
		return (Component) tester.getLastRenderedPage().visitChildren(Button.class,
				componente -> componente.isVisibleInHierarchy() && texto.equals(componente.getDefaultModelObject())
						? componente : Component.IVisitor.CONTINUE_TRAVERSAL);
	}

	private static FormTester formulario(Component componente) {
		// The form tester is built from the page-relative path of the component's enclosing form.
		return tester.newFormTester(componente.findParent(Form.class).getPageRelativePath());
	}

	/** Caminho do componente a partir do seu formulário. */
	private static String relativo(Component componente) {
		// Strips the form's path and the following ':'. For example, "0:form:database" under
		// "0:form" gives "database".
		return componente.getPath().substring(componente.findParent(Form.class).getPath().length() + 1);
	}

	private static Component porId(String id) {
		// Matches the id ignoring case and returns the first component found in traversal order.
		return (Component) tester.getLastRenderedPage().visitChildren(Component.class,
				componente -> componente.getId().equalsIgnoreCase(id) ? componente : Component.IVisitor.CONTINUE_TRAVERSAL);
	}

	private static Component primeiro(org.apache.wicket.MarkupContainer raiz, Class<? extends Component> tipo) {
		// Returning the component itself ends the traversal at the first component of the type.
		return (Component) raiz.visitChildren(tipo, componente -> componente);
	}

	// ---------- dados ----------

	private static void instituicao(int cnpj, String nome, String email, String administradora) {
		// The administrator code is zero-padded to eight digits. For example, "87000003" stays as
		// it is and "5" would become "00000005".
		jdbc.update("insert into sc2.ifn_inst_financ (ifn_cd_cnpj, ifn_nm, ifn_ds_email_contato, ifn_cd_cnpj_administradora) "
				+ "values (?, ?, ?, ?)", cnpj, nome, email, administradora == null ? null : String.format("%08d", Integer.valueOf(administradora)));
	}

	/** Remessa 3040 em validação da instituição, com uma gestão de indícios e as ocorrências. */
	private static int remessa(int cnpj, SituacaoIndicio situacao, String... codigos) {
		// Keys come from the shared counter in insertion order: the DRE, the received file, the
		// management, then one per occurrence. A first call with one code uses 870000001 to
		// 870000004.
		int dre = ++chave;
		jdbc.update("insert into sc2.dre_doc_resultante (dre_id, dtb_cd, dre_cd_sta, dre_cd_tp_doc, dre_dh_atualiz, dre_cd_remessa, "
				+ "dre_vl_tot_cart, ifn_cd_cnpj) values (?, ?, ?, ?, now(), 1, 1000, ?)", dre, DATABASE,
				EstadoDRE.AGUARDANDO_VALIDACAO.getCodigo(), TipoDocumento.ARQUIVO_3040.getCodigo(), cnpj);
		// The protocol is "T" plus the DRE key padded to ten digits, so 870000001 gives
		// "T0870000001".
		jdbc.update("insert into sc2.aqr_arquivo_recebido (aqr_id, ifn_cd_cnpj_autorizada, dtb_cd, aqr_cd_protocolo, aqr_cd_sta, "
				+ "aqr_cd_tp_doc, aqr_cd_remessa, dre_id, ifn_cd_cnpj, aqr_dh_ind_manipu) values (?, ?, ?, ?, ?, ?, 1, ?, ?, now())",
				++chave, cnpj, DATABASE, "T" + String.format("%010d", dre), EstadoAQR.AGUARDANDO_VALIDACAO_REMESSA.getCodigo(),
				TipoDocumento.ARQUIVO_3040.getCodigo(), dre, cnpj);
		int gei = ++chave;
		// The management starts unread and not validated, with both deadlines five days from
		// today. Its state is the one requested.
		jdbc.update("insert into sc2.gei_gestao_indicio (gei_id, gei_dh_atualizacao, gei_dh_inclusao, gei_ib_lido, "
				+ "gei_dt_prazo_analise_indicio, gei_dt_prazo_resposta, gei_cd_tp_situacao, gei_cd_tp_indicio, gei_cd_tp_validacao, dre_id) "
				+ "values (?, now(), now(), ?, current_date + 5, current_date + 5, ?, ?, ?, ?)", gei, Leitura.NAO_LIDO.getCodigo(),
				situacao.getCodigo(), TipoIndicio.COSIF.getCodigo(), ResultadoValidacao.NAO_VALIDADO.getCodigo(), dre);
		// Inserts one occurrence per code given; a call with no codes creates a management with no
		// occurrences.
		for (String codigo : codigos) {
			jdbc.update("insert into sc2.oci_ocorrencia_indicio (oci_id, oci_cd_indicio, oci_ds_divergencia, gei_id) "
					+ "values (?, ?, 'divergência de teste', ?)", ++chave, codigo, gei);
		}
		return gei;
	}

	private static void limpar() {
		// Every delete selects rows through this test's data-base instead of the counter keys, so
		// rows from earlier runs are removed too.
		String dres = "(select dre_id from sc2.dre_doc_resultante where dtb_cd = " + DATABASE + ")";
		String geis = "(select gei_id from sc2.gei_gestao_indicio where dre_id in " + dres + ")";
		// Child rows are deleted first, then the rows they point to: errors, the four management
		// children, management, received files, DRE, data-base and institutions.
		jdbc.update("delete from sc2.erv_erro_validacao where aqr_id in (select aqr_id from sc2.aqr_arquivo_recebido where dre_id in " + dres + ")");
		for (String tabela : new String[] { "ani_analise_indicio", "anq_analise_questionamento", "req_resposta_questionamento", "oci_ocorrencia_indicio" }) {
			jdbc.update("delete from sc2." + tabela + " where gei_id in " + geis);
		}
		jdbc.update("delete from sc2.gei_gestao_indicio where dre_id in " + dres);
		jdbc.update("delete from sc2.aqr_arquivo_recebido where dre_id in " + dres);
		jdbc.update("delete from sc2.dre_doc_resultante where dtb_cd = ?", DATABASE);
		jdbc.update("delete from sc2.dtb_data_base where dtb_cd = ?", DATABASE);
		jdbc.update("delete from sc2.ifn_inst_financ where ifn_cd_cnpj in (?, ?, ?, ?)", IF, FIDC, ADMINISTRADORA, OUTRA);
	}

	private static Integer situacao(int gei) {
		return valor("select gei_cd_tp_situacao from sc2.gei_gestao_indicio where gei_id = ?", gei);
	}

	private static Integer dre(int gei) {
		return valor("select dre_id from sc2.gei_gestao_indicio where gei_id = ?", gei);
	}

	private static String protocolo(int gei) {
		return jdbc.queryForObject("select aqr_cd_protocolo from sc2.aqr_arquivo_recebido where dre_id = ?", String.class, dre(gei));
	}

	/**
	 * Reads a single integer column with one bound parameter.
	 */
	private static Integer valor(String sql, Object chave) {
		return jdbc.queryForObject(sql, Integer.class, chave);
	}

	private static LocalDate data(String coluna, int gei) {
		// Converting to LocalDate drops the time part, so deadlines compare by day only.
		return new LocalDate(jdbc.queryForObject("select " + coluna + " from sc2.gei_gestao_indicio where gei_id = ?", Date.class, gei));
	}

	private static CalendarioAdapter calendario() {
		return ContextoUtil.getBean(CalendarioAdapter.class);
	}

	private static LocalDate diasUteis(int dias) {
		// Counts business days from the current moment with the application's calendar bean, the
		// same one used by the workflow.
		return new LocalDate(calendario().adicionarDiasUteis(new Date(), dias));
	}
}
