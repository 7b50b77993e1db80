package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoAcaoCorrecaoParcial;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

/**
 * Se a evolução mensal operacional para uma operação for marcada para alteração, o mês de recepção do DOC 3020 deve ter um código
 * indicador que a alteração cadastral do cliente (ou do CPF associado ao cliente) deve ocorrer.
 *
 */
public class RegraH08 extends ControleRegistroAvisoErro implements RegraValidacao<AbstractEvolucaoOperacao<?>>{

	/**
	 *
	 * @param regraAtiva
	 *            Indica se a regra está ativa ou não.
	 */
	public RegraH08(final boolean regraAtiva) {
		super(regraAtiva);
	}

	@Override
	public void validar(AbstractEvolucaoOperacao<?> eop, IRelatorioErro relatorioErro) {
		if (eop == null) {
			return;
		}

		// An operation marked ALTERAR requires its client evolution to be marked ALTERAR too.
		// INCLUIR, EXCLUIR or a null client action is reported. The client evolution must not be
		// null.
		if (eop.getTipoAcao() == TipoAcaoCorrecaoParcial.ALTERAR
			&& eop.getEvolucaoCliente().getTipoAcao() != TipoAcaoCorrecaoParcial.ALTERAR) {

			// Reported through the base class, so the constructor flag governs it.
			registrarMensagemRelatorioErro(
				relatorioErro,
				Mensagem.REGRA_H08,
				eop.getNumeroLinha());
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
