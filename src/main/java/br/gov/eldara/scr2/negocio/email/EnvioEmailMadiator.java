package br.gov.eldara.scr2.negocio.email;

import br.gov.eldara.scr2.negocio.entidade.IfnInstFinanc;
import br.gov.eldara.scr2.negocio.entidade.indicio.GestaoIndicio;
import br.gov.eldara.scr2.negocio.entidade.indicio.RespostaQuestionamento;

import java.io.Serializable;

/**
 * E-mails dos eventos da gestão de indícios do Documento 3040 (01, 02, 03 e 05).
 */
public class EnvioEmailMadiator implements Serializable {

	private static final long serialVersionUID = 1L;

	public void EnviarEmailEventoCausaProrrogar01(IfnInstFinanc instituicao, String codigos, String database) {
	}

	public void EnviarEmailEventoCausaComunicarIFQuestionamento02(GestaoIndicio gestao, String codigos) {
	}

	public void EnviarEmailEventoCausaRejeitarDecursoPrazo03(GestaoIndicio gestao, String codigos) {
	}

	public void EnviarEmailEventoCausaRespostaIfQuestionamento05(IfnInstFinanc instituicao,
			RespostaQuestionamento resposta, String database, String justificativa, String analisesResponsavel) {
	}
}
