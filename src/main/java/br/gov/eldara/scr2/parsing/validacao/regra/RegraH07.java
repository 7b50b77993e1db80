package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoAcaoCorrecaoParcial;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

/**
 * Se a evolução mensal operacional para uma operação for marcada para exclusão, o mês de recepção do DOC 3020 deve ter um código
 * indicador que a alteração cadastral do cliente (ou do CPF associado ao cliente) deve ocorrer.
 *
 */
public class RegraH07 extends ControleRegistroAvisoErro implements RegraValidacao<AbstractEvolucaoOperacao<?>>{

    public RegraH07(final boolean regraAtiva) {
        super(regraAtiva);
    }

    @Override
    public void validar(AbstractEvolucaoOperacao<?> eop, IRelatorioErro relatorioErro) {
        if (eop == null) {
            return;
        }

        // An operation marked EXCLUIR is accepted only when its client evolution is marked
        // ALTERAR. Any other client action, including null, is reported. The client evolution must
        // not be null.
        if (eop.getTipoAcao() == TipoAcaoCorrecaoParcial.EXCLUIR
            && eop.getEvolucaoCliente().getTipoAcao() != TipoAcaoCorrecaoParcial.ALTERAR) {

            // Uses the base-class method, so the constructor flag governs recording.
            registrarMensagemRelatorioErro(
                relatorioErro,
                Mensagem.REGRA_H07,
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
