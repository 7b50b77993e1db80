/*
 * Records an analyst's decision on a questionamento raised for a GestaoIndicio, and then the
 * reviewer's validation of that decision. Before persistence it turns a generic accept into the
 * specific accept option. Then, depending on insert versus update and on the validation result, it
 * sets the indício situation, extends deadlines, or accepts or rejects the remessa through the
 * 3040 processing mediator. The parent operation supplies the GestaoIndicio and its "respostas"
 * children, which decide which earlier situation to return to. Validation checks text lengths and
 * required prorrogation fields. On confirm it copies texts from a termo de compromisso, or blocks
 * a rejection by decurso while an active suspension term exists.
 */
package br.gov.eldara.scr2.negocio.entidade.indicio.operation;

import br.gov.eldara.lps.core.Operation;
import br.gov.eldara.lps.core.OperationType;
import br.gov.eldara.scr2.negocio.entidade.TermoCompromisso;
import br.gov.eldara.scr2.negocio.entidade.indicio.AnaliseQuestionamento;
import br.gov.eldara.scr2.negocio.entidade.indicio.GestaoIndicio;
import br.gov.eldara.scr2.negocio.entidade.indicio.OcorrenciaIndicio;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.QuestionamentoOpcaoAceitar;
import br.gov.eldara.scr2.negocio.enums.QuestionamentoOpcaoProrrogar;
import br.gov.eldara.scr2.negocio.enums.ResultadoQuestionamento;
import br.gov.eldara.scr2.negocio.enums.ResultadoValidacao;
import br.gov.eldara.scr2.negocio.enums.SituacaoIndicio;
import br.gov.eldara.scr2.negocio.enums.TipoTermoCompromisso;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.joda.time.LocalDate;

public class AnaliseQuestionamentoOperation extends AnaliseOperation<AnaliseQuestionamento> {

	private static final long serialVersionUID = 1L;

	public AnaliseQuestionamentoOperation(Object entity, OperationType operationType, Operation<?> parent,
			String parentProperty) {
		super(entity, operationType, parent, parentProperty);
	}

	public AnaliseQuestionamentoOperation(Object entity, OperationType operationType) {
		super(entity, operationType);
	}

	@Override
	protected void preencherDados() {

		AnaliseQuestionamento analiseQuest = getEntity();

		// The parent must be a GestaoIndicioOperation; any other parent type makes this cast throw
		// ClassCastException.
		GestaoIndicio gestaoIndicio = ((GestaoIndicioOperation) getParent()).getEntity();

		// Runs before the branches so that validado and ehAcaoAceitar see the specific accept
		// action. For example, ACEITAR with option ACEITAR_COM_RESSALVAS is stored as
		// ACEITAR_COM_RESSALVAS.
		setarAceitarEspecifico(analiseQuest);
		
		// INSERT is the analyst's first record. UPDATE acts only when validation is VALIDADO or
		// DEVOLVIDO, and any other validation value leaves the data untouched. On UPDATE the
		// validation must be non-null, since equals is called on it.
		if (getOperationType().equals(OperationType.INSERT)) {		
			analisado(analiseQuest, gestaoIndicio);
		} else if (getOperationType().equals(OperationType.UPDATE) && 
				getEntity().getValidacao().equals(ResultadoValidacao.VALIDADO)) {				
			validado(analiseQuest, gestaoIndicio);
		} else if (getOperationType().equals(OperationType.UPDATE) && 
				getEntity().getValidacao().equals(ResultadoValidacao.DEVOLVIDO)) {		
			devolvido(analiseQuest, gestaoIndicio);		
		}	
	}
	
	/**
	 * Acts only when the action is the generic ACEITAR and an option is chosen. Each listed option
	 * maps to the action of the same name, and any other option falls to
	 * ACEITAR_DESCONSIDERAR_QUESTIONAMENTO. The action itself must be non-null.
	 */
	private void setarAceitarEspecifico(AnaliseQuestionamento analiseQuest) {
		if(analiseQuest.getAcao().equals(ResultadoQuestionamento.ACEITAR) &&
				analiseQuest.getQuestionamentoOpcaoAceitar() != null){
			
			QuestionamentoOpcaoAceitar tipoAceitar = analiseQuest.getQuestionamentoOpcaoAceitar(); 
			ResultadoQuestionamento novaAcao = null;
			
			switch (tipoAceitar) {
			case ACEITAR:
				novaAcao = ResultadoQuestionamento.ACEITAR;
				break;
			case ACEITAR_NOVA_REMESSA:
				novaAcao = ResultadoQuestionamento.ACEITAR_NOVA_REMESSA;
				break;
			case ACEITAR_CORRECAO_WEB:
				novaAcao = ResultadoQuestionamento.ACEITAR_CORRECAO_WEB;
				break;
			case ACEITAR_CORRECAO_PARCIAL:
				novaAcao = ResultadoQuestionamento.ACEITAR_CORRECAO_PARCIAL;
				break;
			case ACEITAR_COM_RESSALVAS:
				novaAcao = ResultadoQuestionamento.ACEITAR_COM_RESSALVAS;
				break;
			case ACEITAR_COM_RESSALVAS_PRAZO:
				novaAcao = ResultadoQuestionamento.ACEITAR_COM_RESSALVAS_PRAZO;
				break;
			case ACEITAR_COM_RESSALVAS_SEM_RESPOSTA:
				novaAcao = ResultadoQuestionamento.ACEITAR_COM_RESSALVAS_SEM_RESPOSTA;
				break;
			case ACEITAR_COM_RESSALVAS_TERMO:
				novaAcao = ResultadoQuestionamento.ACEITAR_COM_RESSALVAS_TERMO;
				break;
			default:
				novaAcao = ResultadoQuestionamento.ACEITAR_DESCONSIDERAR_QUESTIONAMENTO;
				break;
			}
			
			analiseQuest.setAcao(novaAcao);
			
		}
	}

	/**
	 * PRORROGAR is validated at once: it is marked VALIDADO, its deadlines are extended, the
	 * situation goes back to RESPONDIDO or QUESTIONADO, and the validating user is recorded. Every
	 * other action waits for review, with situation QUESTIONAMENTO_ANALISADO and validation
	 * NAO_VALIDADO.
	 */
	private void analisado(AnaliseQuestionamento analiseQuest, GestaoIndicio gestaoIndicio) {
		registrarUsuario(analiseQuest);

		if (ResultadoQuestionamento.PRORROGAR.equals(analiseQuest.getAcao())) {
			atualizarSituacaoValidacao(analiseQuest, ResultadoValidacao.VALIDADO);
			// prorrogarPrazos reads the prorrogation fields of this same entity and writes the new
			// deadlines onto gestaoIndicio.
			prorrogarPrazos(gestaoIndicio);
			atualizarSituacaoIndiciosAnterior(gestaoIndicio);
			registrarUsuarioValidacao(analiseQuest);
		} else {
			atualizarSituacaoGestaoIndicios(gestaoIndicio, SituacaoIndicio.QUESTIONAMENTO_ANALISADO);
			atualizarSituacaoValidacao(analiseQuest, ResultadoValidacao.NAO_VALIDADO);
		}
	}
	
	/**
	 * When the reviewer sends the analysis back, the indício returns to its pre-analysis
	 * situation, chosen by whether responses exist.
	 */
	private void devolvido(AnaliseQuestionamento analiseQuest, GestaoIndicio gestaoIndicio) {
		registrarUsuarioValidacao(analiseQuest);
		
		atualizarSituacaoIndiciosAnterior(gestaoIndicio);
	}
	
	/**
	 * The action checks are separate ifs, but an action holds a single value, so at most one of
	 * them applies. Actions outside them, such as PRORROGAR, only get the validating user recorded
	 * at the end.
	 */
	private void validado(AnaliseQuestionamento analiseQuest, GestaoIndicio gestaoIndicio) {
		
		if(ehAcaoAceitar(analiseQuest)) {
			atualizarSituacaoGestaoIndicios(gestaoIndicio, SituacaoIndicio.ACEITO_APOS_QUEST);
			// The situation is set to ACEITO_APOS_QUEST before the mediator is asked to try
			// accepting the remessa.
			getProcessamento3040Mediator().tentarAceitarRemessa(gestaoIndicio);
		}
		
		if (analiseQuest.getAcao().equals(ResultadoQuestionamento.REJEITAR)) {
			
			// The same sentence is stored as the communication to the IF and passed to the error
			// report built below.
			atualizarComunicacaoIF(analiseQuest, "O documento em referência foi rejeitado no curso de seu "
					+ "processamento em virtude de terem sido identificadas inconsistências.");
			atualizarSituacaoGestaoIndicios(gestaoIndicio, SituacaoIndicio.REJEITADO_APOS_QUEST);

			IRelatorioErro relatorioErro = getProcessamento3040Mediator()
					.criarRelatorioErroRejeicaoIndicios(
							Mensagem.REJEICAO_INDICIO, 
							new String[] {"O documento em referência foi rejeitado no curso de seu "
							+ "processamento em virtude de terem sido identificadas inconsistências."});

			// The remessa is rejected with the report just built, and then the document's stored
			// values are refreshed; the two mediator calls run in that order.
			getProcessamento3040Mediator()
				.rejeitarRemessaSemMover(gestaoIndicio.getDocumento(), gestaoIndicio, relatorioErro);
			
			getProcessamento3040Mediator().atualizarValoresDatabase(gestaoIndicio.getDocumento());
		}

		// Same sequence as REJEITAR, but with the decurso text and the REJEICAO_INDICIO_DECURSO
		// message.
		if (analiseQuest.getAcao().equals(ResultadoQuestionamento.REJEITAR_DECURSO)) {
			
			atualizarComunicacaoIF(analiseQuest, "O documento em referência foi rejeitado por decurso do "
					+ "prazo dado à instituição financeira para a correção das inconsistências no Documento 3040.");
			atualizarSituacaoGestaoIndicios(gestaoIndicio, SituacaoIndicio.REJEITADO_APOS_QUEST);

			IRelatorioErro relatorioErro = getProcessamento3040Mediator()
					.criarRelatorioErroRejeicaoIndicios(
							Mensagem.REJEICAO_INDICIO_DECURSO,
							new String[] {"O documento em referência foi rejeitado por decurso do "
							+ "prazo dado à instituição financeira para a correção das inconsistências no Documento 3040."});

			getProcessamento3040Mediator()
				.rejeitarRemessaSemMover(gestaoIndicio.getDocumento(), gestaoIndicio, relatorioErro);
			
			getProcessamento3040Mediator().atualizarValoresDatabase(gestaoIndicio.getDocumento());
		}

		// COMUNICAR reverts the situation only while it is still QUESTIONAMENTO_ANALISADO;
		// otherwise the situation is kept.
		if (analiseQuest.getAcao().equals(ResultadoQuestionamento.COMUNICAR)) {
			if (gestaoIndicio.getSituacao().equals(SituacaoIndicio.QUESTIONAMENTO_ANALISADO)) {
				atualizarSituacaoIndiciosAnterior(gestaoIndicio);			
			}
		}

		registrarUsuarioValidacao(analiseQuest);
	}

	/**
	 * Collects the pk of each occurrence whose termo is of type SUSPENSAO_PRAZO and whose
	 * isTcAtivo returns exactly "<b>Sim</b>". Each pk is wrapped in spaces, so pks 7 and 9 give "
	 * 7  9 ". The result is empty when none match.
	 */
	private String verificaTermoCompromissoVigente(List<OcorrenciaIndicio> indicios) {
		StringBuilder termosVigentes = new StringBuilder();
		for (OcorrenciaIndicio oci : indicios) {
			if (oci.getTermoCompromisso() != null
					&& oci.getTermoCompromisso().getTipo().equals(TipoTermoCompromisso.SUSPENSAO_PRAZO)
					&& oci.getTermoCompromisso().isTcAtivo().equals("<b>Sim</b>")) {
				
				termosVigentes.append(" " + oci.getTermoCompromisso().getPk() + " ");
			}
		}
		return termosVigentes.toString();
	}

	/**
	 * True for the generic ACEITAR and for every action that setarAceitarEspecifico can produce,
	 * including its default ACEITAR_DESCONSIDERAR_QUESTIONAMENTO.
	 */
	private boolean ehAcaoAceitar(AnaliseQuestionamento analiseQuest) {
		return analiseQuest.getAcao().equals(ResultadoQuestionamento.ACEITAR)
				|| analiseQuest.getAcao().equals(ResultadoQuestionamento.ACEITAR_NOVA_REMESSA)
				|| analiseQuest.getAcao().equals(ResultadoQuestionamento.ACEITAR_CORRECAO_WEB)
				|| analiseQuest.getAcao().equals(ResultadoQuestionamento.ACEITAR_CORRECAO_PARCIAL)
				|| analiseQuest.getAcao().equals(ResultadoQuestionamento.ACEITAR_COM_RESSALVAS)
				|| analiseQuest.getAcao().equals(ResultadoQuestionamento.ACEITAR_COM_RESSALVAS_PRAZO)
				|| analiseQuest.getAcao().equals(ResultadoQuestionamento.ACEITAR_COM_RESSALVAS_SEM_RESPOSTA)
				|| analiseQuest.getAcao().equals(ResultadoQuestionamento.ACEITAR_COM_RESSALVAS_TERMO)
				|| analiseQuest.getAcao().equals(ResultadoQuestionamento.ACEITAR_DESCONSIDERAR_QUESTIONAMENTO);
	}

	/**
	 * With DIAS_UTEIS, or with no prorrogation option, both deadlines are given as
	 * business-day counts.
	 */
	private void prorrogarPrazos(GestaoIndicio gestaoIndicio) {
		// The reply deadline counts from today. The analysis deadline counts from the new reply
		// deadline, so counts of 5 and 3 put the analysis deadline 3 business days after a reply
		// deadline that is 5 business days from today.
		if (getEntity().getQuestionamentoOpcaoProrrogar() == null
				|| QuestionamentoOpcaoProrrogar.DIAS_UTEIS.getCodigo()
				.equals(getEntity().getQuestionamentoOpcaoProrrogar().getCodigo())) {

			Date hoje = new Date();

			Date prazoRespostaProrrogado = getCalendarioAdapter().adicionarDiasUteis(hoje,
					getEntity().getProrrogacaoPrazoResposta());

			// Joda LocalDate built from epoch milliseconds takes the calendar day in the default
			// time zone.
			gestaoIndicio.setPrazoResposta(new LocalDate(prazoRespostaProrrogado.getTime()));

			Date prazoAnaliseRespostaProrrogado = getCalendarioAdapter().adicionarDiasUteis(
					gestaoIndicio.getPrazoResposta().toDate(),
					getEntity().getProrrogacaoPrazoAnaliseResposta());

			gestaoIndicio.setPrazoAnaliseResposta(new LocalDate(prazoAnaliseRespostaProrrogado.getTime()));
		} else {

			// The DATA path handles each date independently and only when it is supplied. It turns
			// the target date into the number of business days from today, stores that count on
			// the entity, then sets the deadline by adding that count to today. Here both
			// deadlines count from today.
			if (getEntity().getDataProrrogacaoPrazoResposta() != null) {
				// The pattern matches the yyyy-MM-dd shape that validarCamposDatas requires.
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

				String dataString = getEntity().getDataProrrogacaoPrazoResposta();
				Date data = null;
				try {
					data = format.parse(dataString);

				} catch (ParseException e) {
					e.printStackTrace();
				}

				Date hoje = new Date();
				int numeroDiasUteisPeriodo = getCalendarioAdapter().obterNumeroDiasUteisPeriodo(hoje, data);
				getEntity().setProrrogacaoPrazoResposta(numeroDiasUteisPeriodo);

				Date prazoRespostaProrrogado = getCalendarioAdapter().adicionarDiasUteis(hoje, numeroDiasUteisPeriodo);
				
				gestaoIndicio.setPrazoResposta(new LocalDate(prazoRespostaProrrogado.getTime()));
			}

			if (getEntity().getDataProrrogacaoPrazoAnaliseResposta() != null) {
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

				String dataString = getEntity().getDataProrrogacaoPrazoAnaliseResposta();

				Date data = null;
				try {
					data = format.parse(dataString);

				} catch (ParseException e) {
					e.printStackTrace();
				}

				Date hoje = new Date();
				int numeroDiasUteisPeriodo = getCalendarioAdapter().obterNumeroDiasUteisPeriodo(hoje, data);
				getEntity().setProrrogacaoPrazoAnaliseResposta(numeroDiasUteisPeriodo);

				Date prazoAnaliseRespostaProrrogado = getCalendarioAdapter().adicionarDiasUteis(hoje,
						numeroDiasUteisPeriodo);

				gestaoIndicio.setPrazoAnaliseResposta(new LocalDate(prazoAnaliseRespostaProrrogado.getTime()));
			}

		}
	}

	/**
	 * Chooses RESPONDIDO when the parent's "respostas" child list is non-empty, and QUESTIONADO
	 * otherwise.
	 */
	private void atualizarSituacaoIndiciosAnterior(GestaoIndicio gestaoIndicio) {
		if (getParent().getChildList("respostas").size() > 0) {			
			atualizarSituacaoGestaoIndicios(gestaoIndicio, SituacaoIndicio.RESPONDIDO);
		} else {
			atualizarSituacaoGestaoIndicios(gestaoIndicio, SituacaoIndicio.QUESTIONADO);
		}

	}

	private void atualizarComunicacaoIF(AnaliseQuestionamento analiseQuest, String comentario) {
		analiseQuest.setComunicacaoIF(comentario);
	}

	private void atualizarSituacaoValidacao(AnaliseQuestionamento analiseQuest, ResultadoValidacao validacao) {
		analiseQuest.setValidacao(validacao);
	}

	/**
	 * These overrides only delegate to the base class, so behaviour stays the base behaviour.
	 */
	@Override
	protected boolean onValidateExecute() {
		return super.onValidateExecute();
	}

	@Override
	protected void onExecute() {
		super.onExecute();
	}

	@Override
	protected void onExecuteChildren() {
		super.onExecuteChildren();
	}

	@Override
	protected void prepareForExecute() {
		super.prepareForExecute();
	}

	@Override
	protected void error(String msg) {
		super.error(msg);
	}

	@Override
	protected void warn(String msg) {
		super.warn(msg);
	}

	@Override
	protected void onValidateConfirm() {
	
		AnaliseQuestionamento analiseQuestionamento = getEntity();
		ResultadoQuestionamento acao = analiseQuestionamento.getAcao();
		
		QuestionamentoOpcaoAceitar questionamentoOpcaoAceitar = analiseQuestionamento.getQuestionamentoOpcaoAceitar();
		
		// Tests the raw ACEITAR action together with the ACEITAR_COM_RESSALVAS_TERMO option. The
		// termo's texts replace the analysis texts only when both are non-empty; otherwise the
		// analysis keeps its own.
		if (acao.equals(ResultadoQuestionamento.ACEITAR) && 
				questionamentoOpcaoAceitar != null && 
				questionamentoOpcaoAceitar.equals(QuestionamentoOpcaoAceitar.ACEITAR_COM_RESSALVAS_TERMO)) {
			
			GestaoIndicio gei = analiseQuestionamento.getGestaoIndicio();
			List<OcorrenciaIndicio> indicios = gei.getIndicios();
			
			// The first occurrence carrying any termo is used, whatever its type or state.
			TermoCompromisso termo = obterTermo(indicios);
			
			if (termo != null) {
				
				String comunicacaoIfTermo = termo.getComunicacaoIF();
				String comentarioInternoTermo = termo.getComentarioInterno();
				
				if (comunicacaoIfTermo != null && !comunicacaoIfTermo.isEmpty()) {
					if (comentarioInternoTermo != null && !comentarioInternoTermo.isEmpty()) {
						
							analiseQuestionamento.setComentarioInterno(comentarioInternoTermo);
							analiseQuestionamento.setComunicacaoIF(comunicacaoIfTermo);
					}
				}
			}
		}
		
		if (acao.equals(ResultadoQuestionamento.REJEITAR_DECURSO)) {
			
			GestaoIndicio gei = analiseQuestionamento.getGestaoIndicio();
			List<OcorrenciaIndicio> indicios = gei.getIndicios();
			
			TermoCompromisso termo = obterTermo(indicios);
			
			if (termo != null) {
				
				// The reply deadline and today are both turned into year-month integers for
				// comparison with the termo's vigência.
				LocalDate prazoResposta = gei.getPrazoResposta();
				Integer dtbQuestionamento = obterDtbFormatada(prazoResposta);
				
				termo.databaseEntreIntervaloVigencia(dtbQuestionamento);
				
				LocalDate agora = LocalDate.now();
				Integer dtbAtual = obterDtbFormatada(agora);
		
				// Rejection by decurso goes ahead when the current month is outside the termo's
				// vigência. Inside it, an error is raised only if some occurrence has an active
				// suspension term.
				boolean dtbAtualForaVigencia = !termo.databaseEntreIntervaloVigencia(dtbAtual);
				
				boolean devePermitirRejeitarDecursoPrazo = dtbAtualForaVigencia;
				
				if (!devePermitirRejeitarDecursoPrazo) {
					// The error text embeds the space-padded pk list built by
					// verificaTermoCompromissoVigente.
					String termosCompromisso = verificaTermoCompromissoVigente(indicios);
					if (!termosCompromisso.isEmpty()) {
						error("Não é possível rejeitar o indício devido a existência de termo(s) de "
								+ "compromisso(s) " + termosCompromisso + " vigente(s).");
					}
				}
			}
		}
		
		// The base confirm validation runs last, after any error added above.
		super.onValidateConfirm();
	}

	/**
	 * Returns the first non-null termo in list order, or null when the list is empty or no
	 * occurrence has one. The list itself must be non-null.
	 */
	private TermoCompromisso obterTermo(List<OcorrenciaIndicio> indicios) {
		
		TermoCompromisso termo = null;
		
		for (OcorrenciaIndicio oci : indicios) {
			
			if (oci.getTermoCompromisso() != null) {
				
				termo = oci.getTermoCompromisso();
				break;
			}
		}
		return termo;
	}

	// Database no formato yyyyMM
	private Integer obterDtbFormatada(LocalDate d) {
		
		// The month is padded to two digits so that year plus month always gives six digits and
		// compares correctly as a number. Month 3 becomes "03", while month 11 stays "11".
		String mes = String.valueOf(d.getMonthOfYear()).length() < 2 ? '0' + String.valueOf(d.getMonthOfYear())
				: String.valueOf(d.getMonthOfYear());
		
		String dtb = String.valueOf(d.getYear()) + mes;
		
		return Integer.valueOf(dtb);
	}
	
	@Override
	protected void onValidate() {
		// Base validation runs first; the checks below add their errors after it.
		super.onValidate();

		AnaliseQuestionamento analise = getEntity();

		// Each text is checked against its own size constant from AnaliseQuestionamento, and a
		// null text passes.
		if (analise.getComunicacaoIF() != null && analise.getComunicacaoIF().length() > AnaliseQuestionamento.TAMANHO_MAXIMO_COMUNICACAO_IF) {
			error("Comunicação IF muito grande. O tamanho máximo permitido é 2000");
		}
		if(analise.getComentarioInterno() != null && analise.getComentarioInterno().length() > AnaliseQuestionamento.TAMANHO_MAXIMO_COMENTARIO_INTERNO){
			error("Comentário interno muito grande. O tamanho máximo permitido é 2000");
		}
		if(analise.getComentarioInternoValidacao() != null && analise.getComentarioInternoValidacao().length() > AnaliseQuestionamento.TAMANHO_MAXIMO_COMENTARIO_INTERNO_VALIDACAO){
			error("Comentário interno validação muito grande. O tamanho máximo permitido é 2000");
		}

		validarCamposDatas(analise);
	}

	/**
	 * With the DATA option, both date strings must be present and must match the four-two-two
	 * digit pattern. The regex checks only the shape, so "9999-99-99" passes. With no option or
	 * any other option, including DIAS_UTEIS, both business-day counts are required. Each missing
	 * or malformed field gets its own error call.
	 */
	private void validarCamposDatas(AnaliseQuestionamento analise) {
		if ((getEntity().getQuestionamentoOpcaoProrrogar() != null)
				&& (QuestionamentoOpcaoProrrogar.DATA.getCodigo()
				.equals(getEntity().getQuestionamentoOpcaoProrrogar().getCodigo()))) {

			if (analise.getDataProrrogacaoPrazoAnaliseResposta() == null) {
				error("Data Prorrogação (prazo de análise do questionamento) deve ser informado");
			}

			if (analise.getDataProrrogacaoPrazoResposta() == null) {
				error("Data Prorrogação (prazo de resposta) deve ser informado");
			}

			if ((analise.getDataProrrogacaoPrazoAnaliseResposta() != null)
					&& (!analise.getDataProrrogacaoPrazoAnaliseResposta().matches("\\d{4}-\\d{2}-\\d{2}"))) {
				error("Data Prorrogação (prazo de análise do questionamento) deve ter o formato dd/MM/yyyy");
			}

			if ((analise.getDataProrrogacaoPrazoResposta() != null)
					&& (!analise.getDataProrrogacaoPrazoResposta().matches("\\d{4}-\\d{2}-\\d{2}"))) {
				error("Data Prorrogação (prazo de resposta) deve ter o formato dd/MM/yyyy");
			}
		} else {
			if (analise.getProrrogacaoPrazoResposta() == null) {
				error("Prorrogação (prazo de resposta) deve ser informado");
			}
			if (analise.getProrrogacaoPrazoAnaliseResposta() == null) {
				error("Prorrogação (prazo de análise do questionamento) deve ser informado");
			}
		}
	}		
}
