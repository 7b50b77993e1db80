/*
 * Applies the effects of saving an AnaliseIndicio that belongs to a GestaoIndicio operation.
 * preencherDados uses the operation type and the validation result to record a new analysis,
 * return it, or validate it. Validation acts on the chosen action: it accepts or rejects the
 * remittance through the processing mediator, or questions it. Questioning sets working-day
 * deadlines and then, depending on the commitment term found for the occurrences, auto-accepts,
 * records an accepted questioning, or marks the group as questioned. DAOs, the mail mediator and
 * the system configuration are fetched lazily from the context and cached in fields. onValidate
 * adds length checks on three comment texts.
 */
package br.gov.eldara.scr2.negocio.entidade.indicio.operation;

import br.gov.eldara.lps.core.Operation;
import br.gov.eldara.lps.core.OperationType;
import br.gov.eldara.scr2.negocio.dao.AnqAnaliseQuestionamentoDAO;
import br.gov.eldara.scr2.negocio.dao.CsiConfiguracaoSistemaDAO;
import br.gov.eldara.scr2.negocio.dao.OcorrenciaIndicioDAO;
import br.gov.eldara.scr2.negocio.dao.TermoCompromissoDAO;
import br.gov.eldara.scr2.negocio.entidade.CsiConfiguracaoSistema;
import br.gov.eldara.scr2.negocio.entidade.TermoCompromisso;
import br.gov.eldara.scr2.negocio.entidade.indicio.AnaliseIndicio;
import br.gov.eldara.scr2.negocio.entidade.indicio.AnaliseQuestionamento;
import br.gov.eldara.scr2.negocio.entidade.indicio.GestaoIndicio;
import br.gov.eldara.scr2.negocio.entidade.indicio.GestaoIndiciosUtil;
import br.gov.eldara.scr2.negocio.entidade.indicio.IUsuarioAnalise;
import br.gov.eldara.scr2.negocio.entidade.indicio.OcorrenciaIndicio;
import br.gov.eldara.scr2.negocio.enums.AplicabilidadeTermoCompromisso;
import br.gov.eldara.scr2.negocio.enums.Leitura;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.QuestionamentoOpcaoAceitar;
import br.gov.eldara.scr2.negocio.enums.ResultadoIndicio;
import br.gov.eldara.scr2.negocio.enums.ResultadoQuestionamento;
import br.gov.eldara.scr2.negocio.enums.ResultadoValidacao;
import br.gov.eldara.scr2.negocio.enums.SituacaoIndicio;
import br.gov.eldara.scr2.negocio.enums.TipoIndicio;
import br.gov.eldara.scr2.negocio.enums.TipoTermoCompromisso;
import br.gov.eldara.scr2.negocio.mediator.EmailFidcsMediator;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;
import br.gov.eldara.scr2.util.ContextoUtil;

import java.util.Date;

import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;

public class AnaliseIndicioOperation 
	                            extends     AnaliseOperation<AnaliseIndicio> {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Cached after the first load. Being transient, it is null again after deserialization and is
	 * then reloaded by getConfiguracaoSistema.
	 */
	private transient CsiConfiguracaoSistema csiConfiguracaoSistema;
	private TermoCompromissoDAO termoCompromissoDAO;
	private OcorrenciaIndicioDAO ocorrenciaIndicioDAO;
	private AnqAnaliseQuestionamentoDAO anqAnaliseQuestionamentoDAO;
	private EmailFidcsMediator emailFidcsMediator;
	
	public AnaliseIndicioOperation(Object entity, OperationType operationType, Operation<?> parent,
			String parentCollectionPropertyName) {
		
		super(entity, operationType, parent, parentCollectionPropertyName);
	}
	
	public AnaliseIndicioOperation(Object entity, OperationType operationType) {
		super(entity, operationType);
	}	
	
	/**
	 * Looks the bean up on first use and reuses it for the rest of this operation's life. The DAO
	 * getters below follow the same pattern.
	 */
	protected EmailFidcsMediator getEmailFidcsMediator() {
		if (emailFidcsMediator == null) {
			emailFidcsMediator = ContextoUtil.getBean(EmailFidcsMediator.class);
		}
		return emailFidcsMediator;
	}
	
	/**
	 * Supplies the day counts for the response and response-analysis deadlines.
	 */
	protected CsiConfiguracaoSistema getConfiguracaoSistema() {
		if (csiConfiguracaoSistema == null) {
			CsiConfiguracaoSistemaDAO csiDao = ContextoUtil.getBean(CsiConfiguracaoSistemaDAO.class);
			csiConfiguracaoSistema = csiDao.recuperarConfiguracao();
		}
		return csiConfiguracaoSistema;
	}
	
	protected TermoCompromissoDAO getTermoCompromissoDAO() {
		if (termoCompromissoDAO == null) {
			termoCompromissoDAO = ContextoUtil.getBean(TermoCompromissoDAO.class);
		}
		return termoCompromissoDAO;
	}
	protected OcorrenciaIndicioDAO getOcorrenciaIndicioDAO() {
		if (ocorrenciaIndicioDAO == null) {
			ocorrenciaIndicioDAO = ContextoUtil.getBean(OcorrenciaIndicioDAO.class);
		}
		return ocorrenciaIndicioDAO;
	}
	
	protected AnqAnaliseQuestionamentoDAO getAnqAnaliseQuestionamentoDAO() {
		if (anqAnaliseQuestionamentoDAO == null) {
			anqAnaliseQuestionamentoDAO = ContextoUtil.getBean(AnqAnaliseQuestionamentoDAO.class);
		}
		return anqAnaliseQuestionamentoDAO;
	}
	
	@Override
		protected void preencherDados() {
		
		AnaliseIndicio analiseIndicio = getEntity();
		// The parent operation must be a GestaoIndicioOperation, otherwise this cast throws.
		GestaoIndicio gestaoIndicio= ((GestaoIndicioOperation) getParent()).getEntity() ;
		
		// INSERT records the analysis. UPDATE branches on the validation result: VALIDADO
		// validates and DEVOLVIDO returns. Any other result, or any other operation type, changes
		// nothing. On UPDATE the validation must not be null.
		if (getOperationType().equals(OperationType.INSERT)) {
			analisado(analiseIndicio, gestaoIndicio);			
		} else if(getOperationType().equals(OperationType.UPDATE) && 
				analiseIndicio.getValidacao().equals(ResultadoValidacao.VALIDADO)){
			validado(analiseIndicio, gestaoIndicio);
		} else if(getOperationType().equals(OperationType.UPDATE) && 
				analiseIndicio.getValidacao().equals(ResultadoValidacao.DEVOLVIDO)){
			devolvido(analiseIndicio, gestaoIndicio);
		}
	}
	
	/**
	 * Records the analyst and the time, moves the group to INDICIO_ANALISADO and leaves the
	 * analysis waiting as NAO_VALIDADO for a validator.
	 */
	private void analisado(AnaliseIndicio analiseIndicio, GestaoIndicio gestaoIndicio) {
		
		registrarUsuario(analiseIndicio);
		atualizarSituacaoGestaoIndicios(gestaoIndicio, SituacaoIndicio.INDICIO_ANALISADO);
		atualizarSituacaoValidacao(analiseIndicio, ResultadoValidacao.NAO_VALIDADO);
	}
	
	/**
	 * Records the validator and sends the group back to ANALISAR so it can be analysed again. The
	 * analysis's own validation value is left as it is.
	 */
	private void devolvido(AnaliseIndicio analiseIndicio, GestaoIndicio gestaoIndicio) {		
		registrarUsuarioValidacao(analiseIndicio);
		atualizarSituacaoGestaoIndicios(gestaoIndicio,  SituacaoIndicio.ANALISAR);
	}
	
	/**
	 * The three action checks are independent, but the action holds one value, so at most one
	 * branch runs. The validator record and the mediator notification at the end run whatever the
	 * action.
	 */
	private void validado(AnaliseIndicio analiseIndicio, GestaoIndicio gestaoIndicio) {
		
	  if(analiseIndicio.getAcao().equals(ResultadoIndicio.ACEITAR)){
		atualizarComunicacaoIF(analiseIndicio, "O documento em referência foi aceito e está incorporado à base de dados do Banco Central.");
		atualizarSituacaoGestaoIndicios(gestaoIndicio, SituacaoIndicio.ACEITO_PRE_QUEST);
		// The situation is set before the mediator is asked to accept the remittance.
		getProcessamento3040Mediator().tentarAceitarRemessa(gestaoIndicio);
	  }
	  if(analiseIndicio.getAcao().equals(ResultadoIndicio.REJEITAR)){
		atualizarComunicacaoIF(analiseIndicio, "O documento em referência foi rejeitado no curso de seu processamento em virtude de terem sido identificadas inconsistências.");
		atualizarSituacaoGestaoIndicios(gestaoIndicio, SituacaoIndicio.REJEITADO_PRE_QUEST);
		// The error report reuses the rejection text. The remittance is then rejected without
		// being moved, and only after that are the document's database values refreshed.
		IRelatorioErro relatorioErro = getProcessamento3040Mediator().criarRelatorioErroRejeicaoIndicios(
		Mensagem.REJEICAO_INDICIO, new String[] { "O documento em referência foi rejeitado no curso de seu processamento em virtude de terem sido identificadas inconsistências." });
		
		getProcessamento3040Mediator().rejeitarRemessaSemMover(gestaoIndicio.getDocumento(), gestaoIndicio, relatorioErro);
		
		getProcessamento3040Mediator().atualizarValoresDatabase(gestaoIndicio.getDocumento());
		
	  }
	  // Both deadlines count configured working days from the same moment. They are stored as
	  // LocalDate, which drops the time of day.
	  if(analiseIndicio.getAcao().equals(ResultadoIndicio.QUESTIONAR)){
			
		//incluir prazo do Questionamento base na feriados
			Date hoje = new Date();
			//Prazo de resposta ao questionamento
			Date prazoResposta = getCalendarioAdapter()
					.adicionarDiasUteis(hoje
							, getConfiguracaoSistema().getNumDiasPrazoResposta());			
			gestaoIndicio.setPrazoResposta(new LocalDate(prazoResposta.getTime()));
			//Prazo de analise de resposta
			Date prazoAnaliseResposta = getCalendarioAdapter()
					.adicionarDiasUteis(hoje
					, getConfiguracaoSistema().getNumDiasPrazoAnaliseResposta());		     
			gestaoIndicio.setPrazoAnaliseResposta(new LocalDate(prazoAnaliseResposta.getTime()));
			// For some terms these deadlines are computed again in montarQuestionamento.
			questionarIndicio(gestaoIndicio, analiseIndicio);
	  }
	 
	  registrarUsuarioValidacao(analiseIndicio);
	  
	  getEmailFidcsMediator().informarCriacaoQuestionamentoManualQ04(gestaoIndicio);
	}
	
	/**
	 * The term-existence check runs before the COSIF versus other-type split, so both paths see
	 * its effects.
	 */
	private void questionarIndicio(GestaoIndicio gestaoIndicio, AnaliseIndicio analiseIndicio) {
		//Novo indicio ATIVO
		getTermoCompromissoDAO().verificarExistenciaTermoCompromisso(gestaoIndicio.getDocumento(), gestaoIndicio.getIndicios());
		
		if(gestaoIndicio.getTipoIndicio().equals(TipoIndicio.COSIF)){
			questionarIndicioCOSIF(gestaoIndicio, analiseIndicio);
		} else {
			questionarOutrosIndicio(gestaoIndicio, analiseIndicio);
		}
	}
	
	/**
	 * The highest-priority term among the occurrences decides the outcome. With no term, or a
	 * SUSPENSAO_PRAZO term, the group gets the standard questioning. INDICIO auto-accepts.
	 * QUESTIONADO_ACEITO_CONFORME and QUESTIONADO_ACEITO_DESCONSIDERADO record an accepted
	 * questioning with the matching result. Any other applicability falls back to the standard
	 * questioning.
	 */
	private void questionarIndicioCOSIF(GestaoIndicio gestaoIndicio, AnaliseIndicio analiseIndicio) {
		//Verifica se tem indicios de Termo de Alta Prioridade
		TermoCompromisso temOcorrenciaIndicioSemTermo = getTermoCompromissoDAO().obterTermoCompromissoAltaPrioridade(gestaoIndicio.getIndicios());
		
		if(temOcorrenciaIndicioSemTermo != null && !(temOcorrenciaIndicioSemTermo.getTipo().equals(TipoTermoCompromisso.SUSPENSAO_PRAZO))){
			if(temOcorrenciaIndicioSemTermo.getAplicabilidade().equals(AplicabilidadeTermoCompromisso.INDICIO)){
				gestaoIndicioAceito(gestaoIndicio, analiseIndicio);
			} else if(temOcorrenciaIndicioSemTermo.getAplicabilidade().equals(AplicabilidadeTermoCompromisso.QUESTIONADO_ACEITO_CONFORME)) {
				gestaoIndicioQuestionado(gestaoIndicio,  ResultadoQuestionamento.ACEITAR_COM_RESSALVAS_TERMO, 
						QuestionamentoOpcaoAceitar.ACEITAR_COM_RESSALVAS_TERMO);
				
			} else if(temOcorrenciaIndicioSemTermo.getAplicabilidade().equals(AplicabilidadeTermoCompromisso.QUESTIONADO_ACEITO_DESCONSIDERADO)) {
				gestaoIndicioQuestionado(gestaoIndicio, ResultadoQuestionamento.ACEITAR_DESCONSIDERAR_QUESTIONAMENTO,
						QuestionamentoOpcaoAceitar.ACEITAR_DESCONSIDERAR_QUESTIONAMENTO);
			} else {
				atualizacaoPadraoIndicio(gestaoIndicio, analiseIndicio);
			}
		}else{
			atualizacaoPadraoIndicio(gestaoIndicio, analiseIndicio);
		}
	}
	
	/**
	 * Uses the same mapping as the COSIF path, but takes the term from the first occurrence. It
	 * does so only when the DAO reports no occurrence lacking a term.
	 */
	private void questionarOutrosIndicio(GestaoIndicio gestaoIndicio, AnaliseIndicio analiseIndicio) {
		//Verifica se ha ocorrencias de indicio sem termo de compromisso
		boolean temOcorrenciaIndicioSemTermo = getTermoCompromissoDAO().possuiOcorrenciaIndicioSemTermoCompromisso(gestaoIndicio.getIndicios());
		
		// The && short-circuits: when an occurrence lacks a term, get(0) is never evaluated and
		// the standard questioning runs.
		if(!temOcorrenciaIndicioSemTermo && !(gestaoIndicio.getIndicios().get(0).getTermoCompromisso().getTipo().equals(TipoTermoCompromisso.SUSPENSAO_PRAZO))){
			if(gestaoIndicio.getIndicios().get(0).getTermoCompromisso().getAplicabilidade().equals(AplicabilidadeTermoCompromisso.INDICIO)){
				gestaoIndicioAceito(gestaoIndicio, analiseIndicio);
			} else if(gestaoIndicio.getIndicios().get(0).getTermoCompromisso().getAplicabilidade().equals(AplicabilidadeTermoCompromisso.QUESTIONADO_ACEITO_CONFORME)) {
				gestaoIndicioQuestionado(gestaoIndicio,  ResultadoQuestionamento.ACEITAR_COM_RESSALVAS_TERMO, 
						QuestionamentoOpcaoAceitar.ACEITAR_COM_RESSALVAS_TERMO);
				
			} else if(gestaoIndicio.getIndicios().get(0).getTermoCompromisso().getAplicabilidade().equals(AplicabilidadeTermoCompromisso.QUESTIONADO_ACEITO_DESCONSIDERADO)) {
				gestaoIndicioQuestionado(gestaoIndicio, ResultadoQuestionamento.ACEITAR_DESCONSIDERAR_QUESTIONAMENTO,
						QuestionamentoOpcaoAceitar.ACEITAR_DESCONSIDERAR_QUESTIONAMENTO);
			} else {
				atualizacaoPadraoIndicio(gestaoIndicio, analiseIndicio);
			}
		}else{
			atualizacaoPadraoIndicio(gestaoIndicio, analiseIndicio);
		}
	}
	
	/**
	 * Writes the formal questioning text for the institution, marks the group QUESTIONADO and asks
	 * the mediator to question the remittance.
	 */
	private void atualizacaoPadraoIndicio(GestaoIndicio gestaoIndicio, AnaliseIndicio analiseIndicio) {
		atualizarComunicacaoIF(analiseIndicio, "No curso de processamento deste documento foram identificados os seguintes indícios de inconsistência. Desta forma, e com fundamento nos artigos 10, inciso IX e 37 da Lei 4595, de 31/12/1964, determinamos que, no prazo de 5 dias úteis, a contar desta data, sejam prestados os esclarecimentos devidos. Ressalvamos que o processamento do documento somente será autorizado após concluída a análise da resposta por esse Banco Central. A resposta ao presente questionamento, incluindo a eventual ação corretiva adotada, deverá ser realizada nesta tela através do botão \"Incluir Resposta\". Deverá conter nome e telefone da pessoa para contato, caso haja necessidade de maiores esclarecimentos. Eventuais dúvidas podem ser esclarecidas pelo e-mail contato@instituicao.example.");
		atualizarSituacaoGestaoIndicios(gestaoIndicio, SituacaoIndicio.QUESTIONADO);
		getProcessamento3040Mediator().questionarRemessa(gestaoIndicio.getDocumento(), gestaoIndicio);
	}
	
	/**
	 * Accepts before any questioning. It marks the group read and validated and overwrites the
	 * analysis action with ACEITAR. It then persists the occurrences and passes the group to the
	 * mediator's questionarRemessa.
	 */
	public void gestaoIndicioAceito(GestaoIndicio gestaoIndicio, AnaliseIndicio analiseIndicio) {
		gestaoIndicio.setSituacao(SituacaoIndicio.ACEITO_PRE_QUEST);
		gestaoIndicio.setLeitura(Leitura.LIDO);
		gestaoIndicio.setValidacao(ResultadoValidacao.VALIDADO);
		
		analiseIndicio.setAcao(ResultadoIndicio.ACEITAR);
		
		analisarIndicio(analiseIndicio);
		associarTermoCompromissoIndicios(gestaoIndicio);
		
		getProcessamento3040Mediator().questionarRemessa(gestaoIndicio.getDocumento(), gestaoIndicio);
	}
	
	/**
	 * Persists each occurrence of the group through the DAO, one call per occurrence. An empty
	 * list saves nothing.
	 */
	private void associarTermoCompromissoIndicios(GestaoIndicio gestaoIndicio) {
		for (OcorrenciaIndicio ind : gestaoIndicio.getIndicios()) {
			getOcorrenciaIndicioDAO().saveOrUpdate(ind);
		}
	}
	
	/**
	 * Marks the group ACEITO_APOS_QUEST, read and validated, then persists the occurrences. It
	 * stores a new questioning analysis carrying the given result and option before calling the
	 * mediator.
	 */
	public void gestaoIndicioQuestionado(GestaoIndicio gestaoIndicio, ResultadoQuestionamento resultadoQuestionamento
			, QuestionamentoOpcaoAceitar questionamentoOpcaoAceitar) {
		
		gestaoIndicio.setSituacao(SituacaoIndicio.ACEITO_APOS_QUEST);
		gestaoIndicio.setLeitura(Leitura.LIDO);
		gestaoIndicio.setValidacao(ResultadoValidacao.VALIDADO);
		
		associarTermoCompromissoIndicios(gestaoIndicio);
		
		analiseQuestionamentoAceito(gestaoIndicio, resultadoQuestionamento, questionamentoOpcaoAceitar);
		
		getProcessamento3040Mediator().questionarRemessa(gestaoIndicio.getDocumento(), gestaoIndicio);
	}
	
	/**
	 * The analyst and VALIDADO status are set before the fields are filled. The record is saved
	 * only once the group link, deadlines and comments are in place.
	 */
	public void analiseQuestionamentoAceito(GestaoIndicio gestaoIndicio, ResultadoQuestionamento resultadoQuestionamento
			, QuestionamentoOpcaoAceitar questionamentoOpcaoAceitar) {
		
		AnaliseQuestionamento analiseQuestionamento = new AnaliseQuestionamento();
		
		analisarQuestionamento(analiseQuestionamento);
		analiseQuestionamento.setGestaoIndicio(gestaoIndicio);
		
		montarQuestionamento(analiseQuestionamento, gestaoIndicio, resultadoQuestionamento, questionamentoOpcaoAceitar);
		
		getAnqAnaliseQuestionamentoDAO().saveOrUpdate(analiseQuestionamento);
	}
	
	/**
	 * Recomputes both deadlines from the current date, overwriting any value already on the group.
	 */
	private void montarQuestionamento(AnaliseQuestionamento analiseQuestionamento, GestaoIndicio gestaoIndicio,
			ResultadoQuestionamento resultadoQuestionamento, QuestionamentoOpcaoAceitar questionamentoOpcaoAceitar) {
		//Questionamento
		analiseQuestionamento.setAcao(resultadoQuestionamento);
		analiseQuestionamento.setQuestionamentoOpcaoAceitar(questionamentoOpcaoAceitar);
		
		//incluir prazo do Questionamento base na feriados
		Date hoje = new Date();
		//Prazo de resposta ao questionamento
		Date prazoResposta = getCalendarioAdapter()
				.adicionarDiasUteis(hoje
						, getConfiguracaoSistema().getNumDiasPrazoResposta());			
		gestaoIndicio.setPrazoResposta(new LocalDate(prazoResposta.getTime()));
		//Prazo de analise de resposta
		Date prazoAnaliseResposta = getCalendarioAdapter()
				.adicionarDiasUteis(hoje
						, getConfiguracaoSistema().getNumDiasPrazoAnaliseResposta());
		gestaoIndicio.setPrazoAnaliseResposta(new LocalDate(prazoAnaliseResposta.getTime()));
		
		//Comentarios
		TermoCompromisso termoCompromisso = gestaoIndicio.getIndicios().get(0).getTermoCompromisso();
		if (termoCompromisso == null) {
			termoCompromisso = getTermoCompromissoDAO().obterTermoCompromissoAltaPrioridade(gestaoIndicio.getIndicios());
		}
		atualizarComunicacaoIFQuestionamento(analiseQuestionamento, 
				termoCompromisso.getComunicacaoIF(),
				termoCompromisso.getComentarioInterno());
		
		// The questioning analysis gets both the analyst record from analisarQuestionamento and
		// this validator record.
		registrarUsuarioValidacao(analiseQuestionamento);
	}
	
	private void atualizarComunicacaoIFQuestionamento(AnaliseQuestionamento analiseQuestionamento, String comentarioIF, String comentarioInterno){
		//Comentarios
		analiseQuestionamento.setComunicacaoIF(comentarioIF);
		analiseQuestionamento.setComentarioInterno(comentarioInterno);
		
	}
	
	private void analisarQuestionamento(AnaliseQuestionamento analiseQuestionamento) {
		registrarUsuario(analiseQuestionamento);
		atualizarSituacaoAnaliseQuestionamento(analiseQuestionamento, ResultadoValidacao.VALIDADO);
	}
	
	private void atualizarSituacaoAnaliseQuestionamento(AnaliseQuestionamento analiseQuestionamento, ResultadoValidacao validacao) {
		analiseQuestionamento.setValidacao(validacao);
	}
	
	private void analisarIndicio(AnaliseIndicio analiseIndicio) {
		
		registrarUsuario(analiseIndicio);
		atualizarSituacaoValidacao(analiseIndicio, ResultadoValidacao.VALIDADO);
	}
	
	/**
	 * Stamps the analysis with the online user and the current local date-time. It is used for
	 * both AnaliseIndicio and AnaliseQuestionamento through IUsuarioAnalise.
	 */
	@Override
	protected void registrarUsuario(IUsuarioAnalise analise) {
		
		analise.setUsuario(GestaoIndiciosUtil.getUsuarioOnline());
		analise.setData(new LocalDateTime());
	}
	
	private void atualizarComunicacaoIF(AnaliseIndicio analiseIndicio, String comentario) {
		analiseIndicio.setComunicacaoIF(comentario);
	}
	
	private void atualizarSituacaoValidacao(AnaliseIndicio analiseIndicio, ResultadoValidacao validacao) {
		analiseIndicio.setValidacao(validacao);
	}
	
	
	/**
	 * The inherited checks run first. Each length check then adds its own error, so all three can
	 * be reported in one pass, and a null text passes.
	 */
	@Override
	protected void onValidate() {
		super.onValidate();
		
		AnaliseIndicio analise = getEntity();
		
		//----- Início Validacao comunicacaoIF máximo 2000 caracteres
		if(analise.getComunicacaoIF() != null &&
				analise.getComunicacaoIF().length() > AnaliseIndicio.TAMANHO_MAXIMO_COMUNICACAO_IF) {
        	error("Comunicação IF muito grande. O tamanho máximo permitido é 2000");		
		//----- Fim   Validacao comunicacaoIF máximo 2000 caracteres			
		 }		
		
		//----- Início Validacao comentarioInterno máximo 2000 caracteres
		if(analise.getComentarioInterno() != null &&
				analise.getComentarioInterno().length() > AnaliseIndicio.TAMANHO_MAXIMO_COMENTARIO_INTERNO) {
        	error("Comentário interno muito grande. O tamanho máximo permitido é 2000");		
		//----- Fim   Validacao comentarioInterno máximo 2000 caracteres
		}		
		
		//----- Início Validacao comentarioInternoValidacao máximo 2000 caracteres
		if(analise.getComentarioInternoValidacao() != null &&
				analise.getComentarioInternoValidacao().length() > AnaliseIndicio.TAMANHO_MAXIMO_COMENTARIO_INTERNO_VALIDACAO) {
        	error("Comentário interno validação muito grande. O tamanho máximo permitido é 2000");		
		//----- Fim   Validacao comentarioInternoValidacao máximo 2000 caracteres	
		}		
	}
}
