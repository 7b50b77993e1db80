package br.gov.eldara.scr2.negocio.servico;

import br.gov.eldara.lps.persistence.LPSDAO;
import br.gov.eldara.scr2.negocio.entidade.IfnInstFinanc;
import br.gov.eldara.scr2.seguranca.Usuario;
import br.gov.eldara.scr2.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * FIDCs administrados pela instituição do usuário logado: as instituições do cadastro (IFN) cujo
 * CNPJ da administradora (IFN_CD_CNPJ_ADMINISTRADORA, 8 dígitos) é o da instituição do usuário.
 */
public class AdministradoraFidcService implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * @return os FIDCs administrados pela instituição do usuário; lista vazia para usuário que não
	 *         é de instituição
	 */
	@SuppressWarnings("unchecked")
	public List<IfnInstFinanc> obterOpcoesFidcsAdministradasPelaIfLogada(Usuario usuario) {
		if (usuario == null || !usuario.isInstituicao() || usuario.getCnpjInstituicaoInt() == null) {
			return new ArrayList<IfnInstFinanc>();
		}
		return new ArrayList<IfnInstFinanc>(LPSDAO.get().getSession()
				.createQuery("from IfnInstFinanc i where trim(i.ifnCdCnpjAdministradora) = :cnpj order by i.pk")
				.setString("cnpj", StringUtil.insereZeros(String.valueOf(usuario.getCnpjInstituicaoInt()), 8))
				.list());
	}
}
