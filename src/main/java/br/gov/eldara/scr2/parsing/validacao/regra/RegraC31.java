/*
 * Specialises AbstractRegraFaturamentoRenda to the clients that TipoCliente.isTipoPessoaJuridica
 * accepts, and supplies REGRA_C31 as its message.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoCliente;

public class RegraC31
	extends AbstractRegraFaturamentoRenda {

	public RegraC31(boolean isRegistrarErro) {
		super(isRegistrarErro);
	}

	/**
	 * Decides which clients this rule covers; the client type is passed to TipoCliente unchanged.
	 */
	@Override
	protected boolean isTipoPessoaValidacao(TipoCliente tipoCliente) {
		return TipoCliente.isTipoPessoaJuridica(tipoCliente);
	}

	@Override
	protected Mensagem getMensagem() {
		return Mensagem.REGRA_C31;
	}

}
