package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractAgregado;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

/**
 * Regra A10 - Quantidade Operações (Fluxo de operações para vencer) é menor que
 * a quantidade de clientes, em um agrupador. Obs.: Essa regra considera só os
 * campos “quantidadeOperacoes” e “quantidadeClientes, sem verificar a (s) faixa
 * (s) de valores separadamente.
 * 
 */
public class RegraA10 implements RegraValidacao<AbstractAgregado> {
	
	@Override
	public void validar(AbstractAgregado agregado,
			IRelatorioErro relatorioErro) {
		// A null aggregate is skipped.
		if (agregado == null) {
			return;
		}
		// Equal counts pass. Example: 3 operations for 5 clients is reported, and 5 for 5 is not.
		if (agregado.getNumOperacoes().intValue() < agregado
				.getNumClientes().intValue()) {
			registraErro(agregado, relatorioErro);
		}

	}

	private void registraErro(AbstractAgregado agregado,
			IRelatorioErro relatorioErro) {
		relatorioErro.registrarErro(Mensagem.REGRA_A10,
				agregado.getNumeroRemessa(), agregado.getNumeroParteRemessa(),
				agregado.getNumeroLinha());
	}

    @Override
    public void concluirValidacao(IRelatorioErro relatorioErro) { /*Implementação vazia*/}

    @Override
    public void concluirValidacaoPai(IRelatorioErro relatorioErro) { /*Implementação vazia*/}

}
