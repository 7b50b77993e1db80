/*
 * Base for the operations that record an analysis of an indício or a questionamento inside a
 * parent operation tree, and the fixed comment texts those analyses use. When a child operation is
 * confirmed, onChildConfirm lets the subclass fill the entity through preencherDados, then
 * gravarRegistro adds it to the parent on insert and executes the child and then the parent.
 * Afterwards the 3040 mediator is told about the last rejected event, and for questionamentos one
 * of three e-mails may be sent, depending on operation type, action and validation. The mediator,
 * calendar and e-mail beans are looked up lazily from the context and cached.
 */
package br.gov.eldara.scr2.negocio.entidade.indicio.operation;

import br.gov.eldara.lps.core.Operation;
import br.gov.eldara.lps.core.OperationType;
import br.gov.eldara.scr2.negocio.adapter.CalendarioAdapter;
import br.gov.eldara.scr2.negocio.email.EnvioEmailMadiator;
import br.gov.eldara.scr2.negocio.entidade.indicio.AnaliseIndicio;
import br.gov.eldara.scr2.negocio.entidade.indicio.AnaliseQuestionamento;
import br.gov.eldara.scr2.negocio.entidade.indicio.GestaoIndicio;
import br.gov.eldara.scr2.negocio.entidade.indicio.GestaoIndiciosUtil;
import br.gov.eldara.scr2.negocio.entidade.indicio.IUsuarioAnalise;
import br.gov.eldara.scr2.negocio.entidade.indicio.OcorrenciaIndicio;
import br.gov.eldara.scr2.negocio.enums.ResultadoQuestionamento;
import br.gov.eldara.scr2.negocio.enums.ResultadoValidacao;
import br.gov.eldara.scr2.negocio.enums.SituacaoIndicio;
import br.gov.eldara.scr2.negocio.mediator.Processamento3040Mediator;
import br.gov.eldara.scr2.util.ContextoUtil;

import java.io.Serializable;

import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;

public abstract class AnaliseOperation<E>
	extends Operation<E> {

	/**
	 * Transient, so it is not serialized and comes back null after deserialization;
	 * getEmailMediator then fetches the bean again from the context.
	 */
	private transient EnvioEmailMadiator  EmailMediator;
	 
    /**
     * Looks the bean up only on first use and reuses the cached instance on later calls.
     */
    protected EnvioEmailMadiator getEmailMediator() {
        if (this.EmailMediator == null) {
        	this.EmailMediator = ContextoUtil
                    .getBean(EnvioEmailMadiator.class);
        }
        return EmailMediator;
    }
	
	/**
	 * Standard text for the QUESTIONAR action, public so it can be used outside the operation
	 * hierarchy.
	 */
	public static final String COMENTARIO_QUESTIONAR = "No curso de processamento deste documento foram identificados os seguintes indícios de inconsistência. Desta forma, e com fundamento nos artigos 10, inciso IX e 37 da Lei 4595, de 31/12/1964, determinamos que, no prazo de 5 dias úteis, a contar desta data, sejam prestados os esclarecimentos devidos. Ressalvamos que o processamento do documento somente será autorizado após concluída a análise da resposta por esse Banco Central. A resposta ao presente questionamento, incluindo a eventual ação corretiva adotada, deverá ser realizada nesta tela através do botão \"Incluir Resposta\". Deverá conter nome e telefone da pessoa para contato, caso haja necessidade de maiores esclarecimentos. Eventuais dúvidas podem ser esclarecidas pelo e-mail atendimento@suporte.example.";
    /**
     * Rejeitar
     */
    protected static final String COMENTARIO_REJEITAR = "O documento em referência foi rejeitado no curso de seu processamento em virtude de terem sido identificadas inconsistências.";
    /**
     * Rejeitar por decurso de prazo
     */
    protected static final String COMENTARIO_REJEITAR_DECURSO = "O documento em referência foi rejeitado por decurso do prazo dado à instituição financeira para a correção das inconsistências no Documento 3040.";
    
    /**
     * Comentário da ação ACEITAR.
     */
    public static final String COMENTARIO_ACEITAR = 
        "O documento em referência foi aceito e está incorporado à base de dados do Banco Central.";
    
    /**
     * Comentário da ação ACEITAR_NOVA_REMESSA.
     */
    public static final String COMENTARIO_ACEITAR_NOVA_REMESSA = 
        "O documento em referência foi aceito e está incorporado à base de dados do Banco Central.";
    
    /**
     * Comentário da ação ACEITAR_CORRECAO_WEB.
     */
    public static final String COMENTARIO_ACEITAR_CORRECAO_WEB = 
        "O documento em referência foi aceito e está incorporado à base de dados do Banco Central.";
    
    /**
     * Comentário de aceite com ressalvas.
     */
    public static final String COMENTARIO_ACEITAR_RESSALVAS =
    	"O documento em referência está incorporado à base de dados do Banco Central, embora com ressalvas por apresentar inconsistências. " +
    	"Reforçamos a importância do acompanhamento dos questionamentos, bem como a necessidade de manifestação, no Painel SCR, " +  
    	"acerca das inconsistências encontradas, das providências adotadas e da solução. " + 
    	"Lembramos que, na falta de resposta e providências satisfatórias, nas próximas verificações e datas-bases, o Documento 3040 " +
    	"poderá ser rejeitado.";
    
    /**
     * Accept-with-reservations variant for inconsistencies that must be corrected within an agreed
     * deadline.
     */
    public static final String COMENTARIO_ACEITAR_RESSALVAS_PRAZO = 
    	"O documento em referência está incorporado à base de dados do Banco Central, embora com ressalvas por apresentar inconsistências que deverão " +
    	"ser corrigidas dentro do prazo acordado. Lembramos que, na falta de resposta e providências satisfatórias, nas próximas " + 
    	"verificações e datas-bases, o Documento 3040 poderá ser rejeitado.";
    
    /**
     * Accept-with-reservations variant for inconsistencies to be corrected under a term still to
     * be agreed.
     */
    public static final String COMENTARIO_ACEITAR_RESSALVAS_TERMO = 
    	"O documento em referência está incorporado à base de dados do Banco Central, embora com ressalvas por apresentar inconsistências que deverão " +
    	"ser corrigidas conforme Termo a ser acordado. Lembramos que, na falta de resposta e providências satisfatórias, nas próximas " + 
    	"verificações e datas-bases, o Documento 3040 poderá ser rejeitado.";
    
    /**
     * Accept-with-reservations variant for when the institution gave no justification in the
     * panel.
     */
    public static final String COMENTARIO_ACEITAR_RESSALVAS_SEM_RESPOSTA = 
    	"O documento em referência está incorporado à base de dados do Banco Central, embora com ressalvas por apresentar inconsistências sem a " +
    	"devida justificativa da instituição no Painel SCR. Reforçamos a importância do acompanhamento dos questionamentos, bem como " + 
    	"a necessidade de manifestação, no Painel SCR, acerca das inconsistências encontradas, das providências adotadas e da solução. " + 
    	"Lembramos que, na falta de resposta e providências satisfatórias, nas próximas verificações e datas-bases, o Documento 3040 " +
    	"poderá ser rejeitado.";
    

    /**
     * Comentário da ação DESCONSIDERAR_QUESTIONAMENTO.
     */
    public static final String COMENTARIO_DESCONSIDERAR_QUESTIONAMENTO = 
        "Pedimos desconsiderar o questionamento anteriormente enviado e o " +
        "documento em referência está incorporado à base de dados do Banco Central.";
    
    /**
     * Comentário da prorrogação do prazo do questionamento.
     */
    public static final String COMENTARIO_PRORROGAR =
        "O prazo para solução do questionamento expirou, entretanto o mesmo foi prorrogado.\r\n" +
        "A não solução deste questionamento no prazo estipulado sujeita essa Instituição Financeira (IF) às sanções e\r\n" +
        "penalidades previstas pela legislação em vigor.";
   

	private static final long serialVersionUID = 1L;
	
	/**
	 * Transient and filled lazily by getProcessamento3040Mediator, like the e-mail mediator.
	 */
	private transient Processamento3040Mediator processamento3040Mediator;

	/**
	 * Transient and filled lazily by getCalendarioAdapter; it is only read through that getter.
	 */
	private transient CalendarioAdapter calendarioAdapter;

	public AnaliseOperation(Object entity, OperationType type,
			Operation<?> parent, String parentProperty) {
		super(entity, type, parent, parentProperty);
	}

	public AnaliseOperation(Object entity, OperationType type) {
		super(entity, type);
	}
	

	protected Processamento3040Mediator getProcessamento3040Mediator() {
		
		if(processamento3040Mediator == null){
			processamento3040Mediator = ContextoUtil.getBean(Processamento3040Mediator.class);
		}
		return processamento3040Mediator;
	}

	protected CalendarioAdapter getCalendarioAdapter() {
		
		if(calendarioAdapter == null){
			calendarioAdapter = ContextoUtil.getBean(CalendarioAdapter.class);
		}
		return calendarioAdapter;
	}
	

	/**
	 * Atualiza a situação do indicio de acordo com a
	 * situação informada
	 * 
	 * @param gestaoIndicio
	 *            gestao de indicio
	 * @param situacao
	 */
	protected void atualizarSituacaoGestaoIndicios(
			final GestaoIndicio gestaoIndicio, final SituacaoIndicio situacao) {
		// Only changes the state in memory; it is stored when the operation and its parent are
		// executed.
		gestaoIndicio.setSituacao(situacao);
	}

	protected void registrarUsuario(IUsuarioAnalise analise) {
		// Stamps the analysis with the online user and the current local date-time, as author of
		// the analysis.
		analise.setUsuario(GestaoIndiciosUtil.getUsuarioOnline());
		analise.setData(new LocalDateTime());
	}

	protected void registrarUsuarioValidacao(IUsuarioAnalise analise) {
		// Same as registrarUsuario, but fills the validation user and date, for the step that
		// validates an analysis.
		analise.setUsuarioValidacao(GestaoIndiciosUtil.getUsuarioOnline());
		analise.setDataValidacao(new LocalDateTime());
	}

	protected void gravarRegistro() {
		// On insert the entity is appended to the parent's child list under parentProperty; the
		// cast fails at run time if the entity is not Serializable.
		if (getOperationType().equals(OperationType.INSERT)) {
			getParent().getChildList(getParentProperty())
					.add((Serializable) getEntity());
		}
		// The child executes before the parent, so the parent runs with the new child already in
		// its list.
		execute();
		getParent().execute();
	}

	/**
	 * Called by onChildConfirm before gravarRegistro, so every field the entity needs must be set
	 * here.
	 */
	protected abstract void preencherDados();

	@Override
	protected void onChildConfirm() {

		// The questionamento's deadline is read before preencherDados, which may change it, so the
		// e-mail check below can compare against the deadline as it was before this analysis. For
		// any other entity it stays as today's date.
		E entityInicio = getEntity();
		LocalDate prazoRespostaInicial = LocalDate.now();
		GestaoIndicio gestaoInicio ;
		if (entityInicio instanceof AnaliseQuestionamento) {
			AnaliseQuestionamento analiseQuestInicio = (AnaliseQuestionamento)entityInicio;
			if (analiseQuestInicio != null) {
				gestaoInicio = analiseQuestInicio.getGestaoIndicio();
				// This may be null when the gestão has no deadline; the check before the extension
				// e-mail handles that case.
				prazoRespostaInicial = gestaoInicio.getPrazoResposta();
			}
		}
		preencherDados();
		
		
		// Recording comes before the mediator calls below, so they see the entity already
		// executed.
		gravarRegistro();
		
		final E entity = getEntity();
		if (entity instanceof AnaliseIndicio) {
			// An indício analysis only records the last rejected event; no e-mail is sent for it.
			getProcessamento3040Mediator().inclusaoUltimoEventoIndicioRejeitado((AnaliseIndicio) entity);
		
		}else if (entity instanceof AnaliseQuestionamento) {
			getProcessamento3040Mediator().inclusaoUltimoEventoQuestionamentoRejeitado((AnaliseQuestionamento) entity);
			AnaliseQuestionamento analiseQuest = (AnaliseQuestionamento) entity;
			GestaoIndicio gestao = analiseQuest.getGestaoIndicio();
			// Builds a comma-separated list of trimmed indício codes, with a comma only before the
			// second and later codes. Example: codes " A1 " and "B2" give "A1,B2"; an empty list
			// gives "".
			String codigosQuestionamentos = "";
			for(OcorrenciaIndicio iten : gestao.getIndicios()) {
				if (""!=codigosQuestionamentos) codigosQuestionamentos += ",";
				codigosQuestionamentos += iten.getCodigo().trim();
			}
			/* So envia email quando altera para prorrogar
			 * desde que a data original do sistema tenha passado o prazo
			 * de resposta */
			
			if (getOperationType().equals(OperationType.INSERT)) {
				// On insert, only an extension (PRORROGAR) can send an e-mail, and only when the
				// deadline before this analysis had already passed. Example: a deadline of
				// yesterday sends it, while a deadline of today does not, since isBefore is false.
				if (analiseQuest.getAcao().equals(ResultadoQuestionamento.PRORROGAR)) {
					if(gestao.getPrazoResposta() != null && prazoRespostaInicial != null
							&& prazoRespostaInicial.isBefore(new LocalDate())) {
						// The institution, the code list and the gestão's database as a string are
						// the e-mail's arguments.
						getEmailMediator().EnviarEmailEventoCausaProrrogar01(
							gestao.getInstituicao()
								, codigosQuestionamentos
								, gestao.getDatabase().toString()
								);
					}					
				}
			} else if (getOperationType().equals(OperationType.UPDATE)) {
				// On update, e-mails go out only once the analysis is VALIDADO: COMUNICAR sends
				// the communication notice, while REJEITAR_DECURSO sends the rejection for lapse
				// of deadline.
				if(analiseQuest.getAcao().equals(ResultadoQuestionamento.COMUNICAR) &&
				   analiseQuest.getValidacao().equals(ResultadoValidacao.VALIDADO)) {

						getEmailMediator().EnviarEmailEventoCausaComunicarIFQuestionamento02(
							gestao
						   ,codigosQuestionamentos
					   	   );
				} else	if (analiseQuest.getAcao().equals(ResultadoQuestionamento.REJEITAR_DECURSO) &&
						   analiseQuest.getValidacao().equals(ResultadoValidacao.VALIDADO)) {

					// Reached only for a validated REJEITAR_DECURSO on update; any other action or
					// validation sends nothing.
					getEmailMediator().EnviarEmailEventoCausaRejeitarDecursoPrazo03(
							gestao
						   ,codigosQuestionamentos
					   	   );

				}
			}

		}
		
		
	}

}
