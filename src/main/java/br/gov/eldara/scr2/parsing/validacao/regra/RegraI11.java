/*
 * Reports REGRA_I11 against the parent client for each operation whose nature is OP_32, using the
 * client's code, remittance, part and line. Operations without a client are skipped, and since no
 * state is kept both conclude hooks are empty.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoCliente;
import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.NaturezaOperacao;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

/**
 * Registra mensagem para o cliente quando a natureza da operação
 * for NaturezaOperacao.OP_32.
 */
public class RegraI11 extends ControleRegistroAvisoErro implements RegraValidacao<AbstractEvolucaoOperacao<?>> {

	public RegraI11(final boolean isRegistrarErro) {
		super(isRegistrarErro);
	}

	@Override
	public void validar(
			final AbstractEvolucaoOperacao<?> eop,
			final IRelatorioErro relatorioErro) {

		if (eop == null || 
			eop.getEvolucaoCliente()==null) {
			return;
		}

		this.realizaValidacaoRegra(eop, relatorioErro);

	}

	/**
	 * Realiza a validação conforme regra definida para a operacao
	 * 
	 * @param eop
	 * @param relatorioErro
	 */
	private void realizaValidacaoRegra(
			final AbstractEvolucaoOperacao<?> eop,
			final IRelatorioErro relatorioErro) {
		
		AbstractEvolucaoCliente ecl = eop.getEvolucaoCliente();
		
		// Calling equals on the constant keeps a null nature from throwing; it simply does not
		// match.
		if(NaturezaOperacao.OP_32.equals(eop.getNatureza())){
			
			// The client's identifiers are reported, so a client with several OP_32 operations
			// gets one message per operation, all pointing at the same client line.
			super.registrarMensagemRelatorioErro(
            		relatorioErro, Mensagem.REGRA_I11,
                    ecl.getCodigoCliente(),
            		ecl.getNumeroRemessa(),
                    ecl.getNumeroParteRemessa(),
                    ecl.getNumeroLinha());
		}
	}

	@Override
	public void concluirValidacao(final IRelatorioErro relatorioErro) {
	}

	@Override
	public void concluirValidacaoPai(final IRelatorioErro relatorioErro) {
	}

}
