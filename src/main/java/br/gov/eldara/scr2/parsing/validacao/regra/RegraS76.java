package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.enums.Localizacao;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.NaturezaOperacao;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

/**
 * Confrontar cep da operação com natureza de operação.
 * <p>
 * <ul>
 * <li>Se a natureza da operação for "32" o CEP deve pertencer ao conjunto de
 * números contidos no Anexo 30.</li>
 * </ul>
 * </p>
 * 
 */
public class RegraS76 extends ControleRegistroAvisoErro implements
		RegraValidacao<AbstractEvolucaoOperacao<?>> {

	public RegraS76(boolean registraErro) {
		super(registraErro);
	}

	/**
	 * Only nature OP_32 is checked. An operation with no nature, or any other nature, passes
	 * without a message.
	 */
	@Override
	public void validar(AbstractEvolucaoOperacao<?> eop,
			IRelatorioErro relatorioErro) {
		if (eop.getNatureza() == null) {
			return;
		}
		if (eop.getNatureza().equals(NaturezaOperacao.OP_32)) {
			// For OP_32 the CEP must have exactly 8 characters and start with "000", and its last
			// five characters must be found by Localizacao.getByAnexo30. A null CEP fails.
			if (eop.getCep() == null || eop.getCep().length() != 8 || !eop.getCep().substring(0, 3).equals("000") || Localizacao.getByAnexo30(eop.getCep().substring(3, 8)) == null) {
				registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_S76,
						eop.getNumeroRemessa(), eop.getNumeroParteRemessa(),
						eop.getNumeroLinha());
			}
		}
	}

	@Override
	public void concluirValidacao(IRelatorioErro relatorioErro) {
        // Não existe nada a ser feito
	}

	@Override
	public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
		// Não existe nada a ser feito
	}
}
