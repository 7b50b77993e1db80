package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractAgregado;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.NaturezaOperacao;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import java.math.BigDecimal;

/**
 * Regra A13 - Valor do fluxo total de operações atinge o limite de 200,00
 * multiplicado pela quantidade de operações. Caso a natureza da operação seja
 * [32], ignora a regra. Valor total do fluxo maior ou igual a 200,00 x
 * operações registra erro.
 * 
 */
public class RegraA13 extends ControleRegistroAvisoErro
		implements
			RegraValidacao<AbstractAgregado> {

	public RegraA13(boolean isRegistrarErro) {
		super(isRegistrarErro);
	}

	@Override
	public void validar(AbstractAgregado agregado,
			IRelatorioErro relatorioErro) {

		if (agregado == null)
			return;
		if (agregado.getFluxoVencimento() == null)
			return;
		// Ignora a regra que natureza for [32].
		if (NaturezaOperacao.OP_32.equals(agregado.getNatureza())) {
			return;
		}

		// Same limit as A12, but it is checked against the full flow total.
		BigDecimal totalPermitido = new BigDecimal(
				200L
						* agregado.getNumOperacoes().intValue());

		BigDecimal somatorio = agregado.getFluxoVencimento()
				.getValorTotal();

		// Reaching the limit is enough. Example: 3 operations with a total of exactly 600.00 is
		// reported, while A12 would let an equal sum pass.
		if (somatorio.compareTo(totalPermitido) >= 0) {
			registraErro(agregado, relatorioErro);
		}

	}

	private void registraErro(AbstractAgregado agregado,
			IRelatorioErro relatorioErro) {

	    // Reported through the inherited method, governed by the constructor flag.
	    super.registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_A13, agregado.getNumeroRemessa(),
				agregado.getNumeroParteRemessa(),
				agregado.getNumeroLinha());
	}

    @Override
    public void concluirValidacao(IRelatorioErro relatorioErro) { /*Implementação vazia*/}

    @Override
    public void concluirValidacaoPai(IRelatorioErro relatorioErro) { /*Implementação vazia*/}

}
