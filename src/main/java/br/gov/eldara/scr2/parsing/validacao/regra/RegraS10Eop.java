/*
 * Checks the taxpayer number on an operation according to its client type. A PF_COM_CPF client has
 * its client code validated with UtilCPF, and a PJ_COM_CNPJ client has its getCnpjFilial value
 * validated with UtilCNPJ. A failure reports REGRA_S10_CPF or REGRA_S10_CNPJ_EOP, carrying the
 * value that was checked plus batch, part and line.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoCliente;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;
import br.gov.eldara.scr2.util.UtilCNPJ;
import br.gov.eldara.scr2.util.UtilCPF;

/**
 * Implementação da regra de validação S10.eop
 * 
 * S10.eop: Validação de CNPJ ou CPF.
 */
public class RegraS10Eop implements RegraValidacao<AbstractEvolucaoOperacao<?>> {

	/**
	 * @see RegraValidacao.validar(Object, IRelatorioErro)
	 */
	public void validar(final AbstractEvolucaoOperacao<?> evolucaoOperacao, final IRelatorioErro relatorioErro) {

		// The guard covers client code and client type; the field read for the CNPJ check is a
		// separate one and goes to UtilCNPJ as it stands.
		if (evolucaoOperacao == null || evolucaoOperacao.getCodigoCliente() == null || evolucaoOperacao.getTipoCliente() == null) {
			return;
		}

		if (TipoCliente.PF_COM_CPF.equals(evolucaoOperacao.getTipoCliente())) {

			if (!new UtilCPF().isVerificarCPF(evolucaoOperacao.getCodigoCliente())) {
				relatorioErro.registrarErro(Mensagem.REGRA_S10_CPF, evolucaoOperacao.getCodigoCliente(), evolucaoOperacao.getNumeroRemessa(),
						evolucaoOperacao.getNumeroParteRemessa(), evolucaoOperacao.getNumeroLinha());
			}

		} else if (TipoCliente.PJ_COM_CNPJ.equals(evolucaoOperacao.getTipoCliente())) {

			// The CNPJ check uses getCnpjFilial, not the client code tested in the guard, and that
			// same value is the one reported.
			if (!new UtilCNPJ().isVerificarCNPJ(evolucaoOperacao.getCnpjFilial())) {
				relatorioErro.registrarErro(Mensagem.REGRA_S10_CNPJ_EOP, evolucaoOperacao.getCnpjFilial(), evolucaoOperacao.getNumeroRemessa(),
						evolucaoOperacao.getNumeroParteRemessa(), evolucaoOperacao.getNumeroLinha());
			}
		}
	}

	/**
	 * @see br.gov.eldara.scr2.parsing.validacao.regra.RegraValidacao#concluirValidacao(br.gov.eldara.scr2.parsing.validacao.IRelatorioErro)
	 */
	public void concluirValidacao(IRelatorioErro relatorioErro) {
	}

	/**
	 * Empty because nothing is accumulated across validar calls.
	 */
	public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
	}

}
