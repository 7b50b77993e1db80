/*
 * Reports operations whose modality code and contract code repeat within the same client
 * evolution. It does this by supplying the duplicate-check base class with the parent to group by,
 * the key to compare and how to report a clash.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;
import br.gov.eldara.scr2.parsing.validacao.regra.doc3026.AbstractRegraDuplicata;

/**
 * Não pode haver, para o mesmo cliente, mais de uma operação com a mesma modalidade e o mesmo código de contrato.
 *
 */
public class RegraI04 extends AbstractRegraDuplicata<AbstractEvolucaoOperacao<?>>{

    @Override
    public void concluirValidacao(final IRelatorioErro relatorioErro) {
        // Não realiza conclusão nesta validação.
    }

    private String getCodigoModalidade(final ModalidadeOperacao modalidadeOperacao){
		String codigoModalidade = null;
		if (modalidadeOperacao != null) {
			codigoModalidade = modalidadeOperacao.getCodigo();
		}
		return codigoModalidade;
	}

    @Override
    public void concluirValidacaoPai(final IRelatorioErro relatorioErro) {
    }

	@Override
	protected Object recuperarPai(AbstractEvolucaoOperacao<?> elemento) {
		return elemento.getEvolucaoCliente();
	}

	@Override
	protected String gerarChave(AbstractEvolucaoOperacao<?> elemento) {

		// Example: modality code 0202 and contract ABC give key 0202|ABC; a missing modality gives
		// null|ABC, so those operations are still compared by contract.
		return String.format("%s|%s",getCodigoModalidade(elemento.getModalidade()),elemento.getCodigoContrato());
	}

	@Override
	protected void registrarErro(AbstractEvolucaoOperacao<?> elemento, IRelatorioErro relatorioErro) {
		// The error carries only the key, with no line or remittance numbers.
		relatorioErro.registrarErro(Mensagem.REGRA_I04, gerarChave(elemento));
	}
}
