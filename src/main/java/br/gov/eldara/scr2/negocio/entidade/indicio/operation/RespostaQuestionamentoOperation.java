/*
 * Saves a reply to a questioning on an indício, working as a child operation whose parent is a
 * GestaoIndicioOperation. When the child is confirmed, the reply gets the current time and the
 * online user, and the parent indício is marked RESPONDIDO. On insert the reply is also added to
 * the parent's child list. This operation executes first and the parent executes after it; on
 * insert an email about the reply then goes out. Validation limits the length of the
 * justification.
 */
package br.gov.eldara.scr2.negocio.entidade.indicio.operation;

import br.gov.eldara.lps.core.Operation;
import br.gov.eldara.lps.core.OperationType;
import br.gov.eldara.scr2.negocio.email.EnvioEmailMadiator;
import br.gov.eldara.scr2.negocio.entidade.indicio.GestaoIndiciosUtil;
import br.gov.eldara.scr2.negocio.entidade.indicio.RespostaQuestionamento;
import br.gov.eldara.scr2.negocio.enums.SituacaoIndicio;
import br.gov.eldara.scr2.util.ContextoUtil;

import org.joda.time.LocalDateTime;

public class RespostaQuestionamentoOperation extends Operation<RespostaQuestionamento> {
 
    private static final long serialVersionUID = 1L;
    EnvioEmailMadiator envioEmailMediator;

    public RespostaQuestionamentoOperation(Object entity, OperationType type, Operation<?> parent, String parentProperty) {
        super(entity, type, parent, parentProperty);
        // The mediator is looked up here; gravarRegistro uses it to send the email after an
        // insert.
        envioEmailMediator = ContextoUtil.getBean(EnvioEmailMadiator.class);

    }

    public RespostaQuestionamentoOperation(Object entity, OperationType type) {
        super(entity, type);
    }

    @Override
    protected void onChildConfirm() {
        // The reply data and the parent status must be filled in before gravarRegistro, because
        // the executes there persist them.
        preencherDadosInclusao();
        gravarRegistro();
    }

   
    private void gravarRegistro() {
        if (!this.getOperationType().equals(OperationType.INSERT)) {
        } else {
            // Only inserts append the reply to the parent's collection; on an update the entity is
            // already in it.
            this.getParent().getChildList(this.getParentProperty()).add(this.getEntity());
        }
        // The child executes before the parent, so the parent runs with the reply already in its
        // child list and its RESPONDIDO status set.
        this.execute();
        this.getParent().execute();

        if (this.getOperationType().equals(OperationType.INSERT)) {
            RespostaQuestionamento resposta = this.getEntity();
            if(resposta!=null){
            // The email takes the institution, the reply, the indício's database value as text,
            // the justification and the analysts responsible. It reads these through
            // getGestaoIndicio(), so that link must be set.
            envioEmailMediator.EnviarEmailEventoCausaRespostaIfQuestionamento05(resposta.getGestaoIndicio().getInstituicao(), resposta, resposta.getGestaoIndicio().getDatabase().toString(), resposta.getJustificativa(), resposta.getGestaoIndicio().getAnalisesResponsavel());
        }
    }
    }

 
    private void preencherDadosInclusao() {
        getEntity().setData(new LocalDateTime());
        getEntity().setUsuario(GestaoIndiciosUtil.getUsuarioOnline());
        ((GestaoIndicioOperation) getParent()).getEntity().setSituacao(SituacaoIndicio.RESPONDIDO);
    }

      @Override
    protected void onValidate() {
        super.onValidate();
        RespostaQuestionamento resposta = this.getEntity();
        // A null justification passes. Only text longer than TAMANHO_MAXIMO_JUSTIFICATIVA
        // characters is rejected; text of exactly that length is accepted.
        boolean erro = resposta.getJustificativa()!=null && resposta.getJustificativa().length() > RespostaQuestionamento.TAMANHO_MAXIMO_JUSTIFICATIVA;
        if( erro )
           error("Justificativa muito grande. O tamanho máximo permitido é " + RespostaQuestionamento.TAMANHO_MAXIMO_JUSTIFICATIVA);         
        
    }
     
}
