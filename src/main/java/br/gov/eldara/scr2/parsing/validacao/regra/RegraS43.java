/*
 * Checks that additional information of types 0101 and 0701 is identified by the client's own
 * code. validar skips null records and records that lack a client or additional information.
 * realizaValidacaoRegra turns the client code into text once, compares each matching item's
 * trimmed identification against it, and registers one REGRA_S43 message per mismatch.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractInformacaoAdicional;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoInformacaoAdicional;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * As identificações das informações adicionais dos tipos 0101 e 0701 devem ser iguais ao código do cliente.
 */
public class  RegraS43 extends ControleRegistroAvisoErro implements RegraValidacao<AbstractEvolucaoOperacao<?>> {
	
	protected static final Set<TipoInformacaoAdicional> TIPO_INFORMACAO_ADICIONAL_VALIDACAO_REGRA =
		new HashSet<TipoInformacaoAdicional>(Arrays.asList(
				TipoInformacaoAdicional.INF_ADICIONAL_0101, 
				TipoInformacaoAdicional.INF_ADICIONAL_0701
				));

	public RegraS43(final boolean isRegistrarErro) {
		super(isRegistrarErro);
	}

	@Override
	public void validar(AbstractEvolucaoOperacao<?> eopEvolucaoOperacao, IRelatorioErro relatorioErro) {
		
		if (eopEvolucaoOperacao == null || eopEvolucaoOperacao.getEvolucaoCliente() == null || eopEvolucaoOperacao.getInformacoesAdicionais() == null) {
			return;
	    }
		realizaValidacaoRegra(eopEvolucaoOperacao, relatorioErro);
	}
	
	private void realizaValidacaoRegra(final AbstractEvolucaoOperacao<?> evolucaoOperacao, final IRelatorioErro relatorioErro) {
		// Computed once per record. Trimming both this value and each identification makes
		// surrounding blanks irrelevant, so " 123 " matches a code of 123.
		String codigoCliente = String.valueOf(evolucaoOperacao.getEvolucaoCliente().getCodigoCliente()).trim();

		for (AbstractInformacaoAdicional<?> info : evolucaoOperacao.getInformacoesAdicionais()) {
			if (TIPO_INFORMACAO_ADICIONAL_VALIDACAO_REGRA.contains(info.getInfCdTp())) {
				// A null identification counts as a mismatch. The comparison is exact text, so
				// leading zeros matter: "0123" does not match "123".
				if (info.getInfCdIdent() == null || !info.getInfCdIdent().trim().equals(codigoCliente)) {
					super.registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_S43, evolucaoOperacao.getNumeroRemessa(), evolucaoOperacao.getNumeroParteRemessa(), evolucaoOperacao.getNumeroLinha());
				}
			}
		}
	}
	
	/**
	 * No state is kept across records, so there is nothing to conclude.
	 */
	public void concluirValidacao(final IRelatorioErro relatorioErro) {
	}

	public void concluirValidacaoPai(final IRelatorioErro relatorioErro) {
	}
	
}
