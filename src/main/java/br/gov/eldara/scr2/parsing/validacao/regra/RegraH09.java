package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoAcaoCorrecaoParcial;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

/**
 * Se a evolução mensal operacional para uma operação for marcada para inclusão, a evolução do cliente associado não pode estar
 * marcada para exclusão.
 *
 */
public class RegraH09 extends ControleRegistroAvisoErro implements RegraValidacao<AbstractEvolucaoOperacao<?>>{

    public RegraH09(final boolean regraAtiva) {
        super(regraAtiva);
    }

    @Override
    public void validar(AbstractEvolucaoOperacao<?> eop, IRelatorioErro relatorioErro) {
        if (eop == null) {
            return;
        }

        // Only the INCLUIR operation under an EXCLUIR client is reported. Equality is tested here,
        // so a null client action passes, unlike in RegraH07 and RegraH08.
        if (eop.getTipoAcao() == TipoAcaoCorrecaoParcial.INCLUIR
            && eop.getEvolucaoCliente().getTipoAcao() == TipoAcaoCorrecaoParcial.EXCLUIR) {

            // The base class and the constructor flag decide how this is recorded.
            this.registrarMensagemRelatorioErro(
                relatorioErro,
                Mensagem.REGRA_H09,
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
