/*
 * Warns the administrator of a fund that its remittance indications were questioned. The
 * administrator CNPJ comes from the fund's own record, and the administrator is looked up by that
 * number through the DAO bean. The indication codes are joined into one text, and the subject,
 * body and contact address go to the e-mail bean. The method returns without sending when the
 * management is not questioned, the fund or CNPJ is missing, or the lookup finds nothing.
 */
package br.gov.eldara.scr2.negocio.mediator;

import br.gov.eldara.scr2.negocio.dao.IfnInstFinancDAO;
import br.gov.eldara.scr2.negocio.email.EnvioEmailMadiator;
import br.gov.eldara.scr2.negocio.entidade.IfnInstFinanc;
import br.gov.eldara.scr2.negocio.entidade.indicio.GestaoIndicio;
import br.gov.eldara.scr2.negocio.entidade.indicio.OcorrenciaIndicio;
import br.gov.eldara.scr2.negocio.enums.SituacaoIndicio;
import br.gov.eldara.scr2.util.ContextoUtil;

import java.io.Serializable;

/**
 * E-mail Q04: o analista questionou os indícios da remessa de um FIDC; a administradora do fundo
 * (IFN_CD_CNPJ_ADMINISTRADORA do cadastro do FIDC) é avisada no e-mail de contato do seu cadastro.
 * Remessa não questionada ou de instituição que não é FIDC administrado não gera e-mail.
 */
public class EmailFidcsMediator implements Serializable {

	private static final long serialVersionUID = 1L;

	public void informarCriacaoQuestionamentoManualQ04(GestaoIndicio gestaoIndicio) {
		IfnInstFinanc fidc = gestaoIndicio.getInstituicao();
		if (!SituacaoIndicio.QUESTIONADO.equals(gestaoIndicio.getSituacao()) || fidc == null
				|| fidc.getIfnCdCnpjAdministradora() == null || fidc.getIfnCdCnpjAdministradora().trim().length() == 0) {
			return;
		}
		// The trimmed CNPJ is parsed with Integer.valueOf, so leading zeros drop ("00012345" looks
		// up 12345) and non-numeric text throws NumberFormatException instead of returning.
		IfnInstFinanc administradora = ContextoUtil.getBean(IfnInstFinancDAO.class)
				.consultaPorCnpj(Integer.valueOf(fidc.getIfnCdCnpjAdministradora().trim()));
		if (administradora == null) {
			return;
		}
		StringBuilder codigos = new StringBuilder();
		if (gestaoIndicio.getIndicios() != null) {
			for (OcorrenciaIndicio ocorrencia : gestaoIndicio.getIndicios()) {
				// Each code is trimmed and the codes are comma-joined without spaces: " A1" then
				// "B2 " gives "A1,B2". A null list leaves the text empty.
				codigos.append(codigos.length() == 0 ? "" : ",").append(ocorrencia.getCodigo().trim());
			}
		}
		// The deadline line is added only when a response deadline exists, formatted as
		// dd/MM/yyyy.
		ContextoUtil.getBean(EnvioEmailMadiator.class).enviar(administradora.getEmailContato(),
				"SCR - Documento 3040 - Questionamento de FIDC administrado - data-base " + gestaoIndicio.getDatabase(),
				"Administradora: " + administradora.getCNPJFormatado() + " - " + administradora.getIfnNm() + "\n"
				+ "FIDC: " + fidc.getCNPJFormatado() + " - " + fidc.getIfnNm() + "\n"
				+ "Data-base: " + gestaoIndicio.getDatabase() + "\n"
				+ "Remessa: " + gestaoIndicio.getRemessa() + "\n"
				+ "Os indícios " + codigos + " do Documento 3040 do fundo foram questionados pelo Banco Central.\n"
				+ (gestaoIndicio.getPrazoResposta() == null ? ""
						: "Prazo para a solução do questionamento: " + gestaoIndicio.getPrazoResposta().toString("dd/MM/yyyy") + "\n"));
	}
}
