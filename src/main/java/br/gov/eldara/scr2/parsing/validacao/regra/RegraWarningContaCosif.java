/*
 * Warns when an evolution record has no COSIF account, through the superclass registration using
 * remittance, part and line numbers.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

public class RegraWarningContaCosif extends ControleRegistroAvisoErro implements RegraValidacao<AbstractEvolucaoOperacao<?>> {

	public RegraWarningContaCosif(boolean isRegistrarErro) {
		super(isRegistrarErro);
	}

    @Override
    public void validar(AbstractEvolucaoOperacao<?> eopEvolucaoOperacao, IRelatorioErro relatorioErro) {
        // A null record produces no message.
        if (eopEvolucaoOperacao == null) return;

        // Only a null account triggers the warning; an empty value passes.
        if (eopEvolucaoOperacao.getContaCosif() == null) {
            super.registrarMensagemRelatorioErro(
                    relatorioErro,
                    Mensagem.REGRA_CONTA_COSIF_WARNING,
                    eopEvolucaoOperacao.getNumeroRemessa(),
                    eopEvolucaoOperacao.getNumeroParteRemessa(),
                    eopEvolucaoOperacao.getNumeroLinha()
            );
        }

    }

    /**
     * Both hooks are empty; the warning is decided per record.
     */
    @Override
    public void concluirValidacao(IRelatorioErro relatorioErro) {

    }

    @Override
    public void concluirValidacaoPai(IRelatorioErro relatorioErro) {

    }
}
