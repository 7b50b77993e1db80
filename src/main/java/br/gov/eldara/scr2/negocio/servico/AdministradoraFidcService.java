package br.gov.eldara.scr2.negocio.servico;

import br.gov.eldara.scr2.negocio.entidade.IfnInstFinanc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * FIDCs administrados pela instituição do usuário logado.
 */
public class AdministradoraFidcService implements Serializable {

	private static final long serialVersionUID = 1L;

	public List<IfnInstFinanc> obterOpcoesFidcsAdministradasPelaIfLogada(Object usuario) {
		return new ArrayList<IfnInstFinanc>();
	}
}
