package br.gov.eldara.scr2.negocio.mediator;

import br.gov.eldara.scr2.negocio.entidade.indicio.GestaoIndicio;

import java.io.Serializable;

/**
 * E-mail Q04: criação manual de questionamento, aos administradores dos FIDCs.
 */
public class EmailFidcsMediator implements Serializable {

	private static final long serialVersionUID = 1L;

	public void informarCriacaoQuestionamentoManualQ04(GestaoIndicio gestaoIndicio) {
	}
}
