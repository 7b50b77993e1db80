/*
 * Checks the CPF of individual clients: when a PF_COM_CPF client record has a code, UtilCPF
 * validates that code. If the check fails, REGRA_S10_CPF is reported with the code, batch, batch
 * part and line.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.CliCliente;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoCliente;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;
import br.gov.eldara.scr2.util.UtilCPF;

public class RegraS10Cli implements RegraValidacao<CliCliente> {

	/**
	 * @see RegraValidacao.validar(Object, IRelatorioErro)
	 */
	public void validar(final CliCliente cliente,
			final IRelatorioErro relatorioErro) {

		// A missing code is skipped rather than reported as invalid.
		if (cliente == null || cliente.getCodigo() == null) {
			return;
		}

		// Any other client type, including a null type, passes without a check.
		if (TipoCliente.PF_COM_CPF.equals(cliente.getTipo())) {

			if (!new UtilCPF().isVerificarCPF(cliente.getCodigo())) {
				relatorioErro.registrarErro(Mensagem.REGRA_S10_CPF, cliente.getCodigo(), cliente
						.getNumeroRemessa(), cliente.getNumeroParteRemessa(),
						cliente.getNumeroLinha());
			}
		}
	}

	/**
	 * @see br.gov.eldara.scr2.parsing.validacao.regra.RegraValidacao#concluirValidacao(br.gov.eldara.scr2.parsing.validacao.IRelatorioErro)
	 */
	public void concluirValidacao(IRelatorioErro relatorioErro) {
	}

	public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
	}

}
