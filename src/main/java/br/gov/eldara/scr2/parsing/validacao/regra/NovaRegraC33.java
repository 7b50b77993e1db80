/*
 * Checks that an operation evolution's overdue maturities in the 205 to 290 range agree with its
 * days-overdue field. If any maturity there is filled, days overdue is required; if all are empty,
 * days overdue must be absent. The constructor flag, kept by ControleRegistroAvisoErro, decides
 * whether a mismatch is recorded as an error or as a warning. validar skips entries with no
 * evolution or no maturity flow and hands the rest to realizaValidacaoRegra. The completion hooks
 * do nothing.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.FluxoVencimento;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

public class NovaRegraC33
        extends
        ControleRegistroAvisoErro
        implements
        RegraValidacao<AbstractEvolucaoOperacao<?>> {

    public NovaRegraC33(boolean isRegistrarErro) {
        super(isRegistrarErro);
    }

    @Override
    public void validar(AbstractEvolucaoOperacao<?> eopEvolucaoOperacao, IRelatorioErro relatorioErro) {

        if (eopEvolucaoOperacao == null) {
            return;
        } else if (eopEvolucaoOperacao.getFluxoVencimento() == null) {
            return;
        }

        realizaValidacaoRegra(eopEvolucaoOperacao, relatorioErro);

    }

    @Override
    public void concluirValidacao(IRelatorioErro relatorioErro) {
        // Nada a fazer
    }

    private void realizaValidacaoRegra(AbstractEvolucaoOperacao<?> eopEvolucaoOperacao, IRelatorioErro relatorioErro) {

        FluxoVencimento fluxoVencimento = eopEvolucaoOperacao.getFluxoVencimento();

        // The test below fails exactly when range emptiness and the presence of days overdue
        // match. For example, a value at 230 with null days overdue fails, and an empty range with
        // 15 days overdue fails too.
        boolean isNuloVencimentosVencidos = fluxoVencimento.isVencsNulosInterv(205, 290);

        // Gera erro se houver vencimento informado entre 205 e 290 sem dias em atraso, OU
        // se todos esses vencimentos forem nulos e os dias em atraso forem informados
        if (((!isNuloVencimentosVencidos) && (eopEvolucaoOperacao.getDiasAtraso() == null))
                || ((isNuloVencimentosVencidos) && (eopEvolucaoOperacao.getDiasAtraso() != null))) {

            // The message arguments are remittance number, remittance part and line number, so the
            // report points at the offending record.
            super.registrarMensagemRelatorioErro(
                    relatorioErro,
                    Mensagem.REGRA_C33_NOVA,
                    eopEvolucaoOperacao.getNumeroRemessa(),
                    eopEvolucaoOperacao.getNumeroParteRemessa(),
                    eopEvolucaoOperacao.getNumeroLinha());

        }

    }

    @Override
    public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
        // Nada a fazer
    }

}
