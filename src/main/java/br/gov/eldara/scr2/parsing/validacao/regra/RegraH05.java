package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.CliCliente;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoAcaoCorrecaoParcial;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

/**
 * Se um cliente tem em sua evolução operacional, em algum momento, um indicador de classificação obrigatório diferente de
 * branco, deve obrigatoriamente possuir dados compatíveis com o indicador de cada um de seus campos, para seu histórico
 * mensal completo (cliente e demais seguimento superior).
 *
 */
public class RegraH05 implements RegraValidacao<CliCliente> {

	@Override
	public void validar(CliCliente cliente, final IRelatorioErro relatorioErro) {
		// As validações abaixo são feitas somente se o campo tipo ação não for marcado para exclusão

		if (cliente == null) {
			return;
		}

		// When classification validation is on, the classification is required along with
		// relationship start and authorization; otherwise only those two fields are required.
		if (cliente.isValidaClassificacao()) {
			// Rows marked EXCLUIR are never checked. The client evolution must not be null, or
			// this line throws a NullPointerException.
			if (cliente.getEvolucaoCliente().getTipoAcao() != TipoAcaoCorrecaoParcial.EXCLUIR
				&& (cliente.getEvolucaoCliente().getInicioRelacionamento() == null
					|| cliente.getEvolucaoCliente().getAutorizacao() == null
					|| cliente.getEvolucaoCliente().getClassificacaoCliente() == null)) {

				// One error per client line, however many fields are missing.
				relatorioErro.registrarErro(Mensagem.REGRA_H05, cliente.getNumeroLinha());
			}
		} else {
			// Sem validação de classificação, a classificação do cliente não é exigida
			if (cliente.getEvolucaoCliente().getTipoAcao() != TipoAcaoCorrecaoParcial.EXCLUIR
					&& (cliente.getEvolucaoCliente().getInicioRelacionamento() == null
					|| cliente.getEvolucaoCliente().getAutorizacao() == null)) {

				relatorioErro.registrarErro(Mensagem.REGRA_H05, cliente.getNumeroLinha());
			}
		}
	}

	@Override
	public void concluirValidacao(IRelatorioErro relatorioErro) {
		// Não precisa de validações ao término
	}

	@Override
	public void concluirValidacaoPai(final IRelatorioErro relatorioErro) {
	}
}
