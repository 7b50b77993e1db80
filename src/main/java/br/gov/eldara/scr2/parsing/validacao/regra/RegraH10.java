package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoAcaoCorrecaoParcial;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

/**
 * Se a evolução mensal operacional para uma operação for marcada para alteração, a evolução do cliente associado não pode estar
 * marcada para exclusão.
 *
 */
public class RegraH10 extends ControleRegistroAvisoErro implements RegraValidacao<AbstractEvolucaoOperacao<?>>{

	/**
	 *
	 * @param regraAtiva
	 *            Indica se a regra está ativa ou não.
	 */
	public RegraH10(final boolean regraAtiva) {
		super(regraAtiva);
	}

	@Override
	public void validar(AbstractEvolucaoOperacao<?> eop, IRelatorioErro relatorioErro) {
		if (eop == null) {
			return;
		}

		// An operation marked ALTERAR under an EXCLUIR client is reported here. Since EXCLUIR is
		// not ALTERAR, the same row also meets RegraH08's condition when both rules are active.
		if (eop.getTipoAcao() == TipoAcaoCorrecaoParcial.ALTERAR
			&& eop.getEvolucaoCliente().getTipoAcao() == TipoAcaoCorrecaoParcial.EXCLUIR) {

			this.registrarMensagemRelatorioErro(
				relatorioErro,
				Mensagem.REGRA_H10,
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
