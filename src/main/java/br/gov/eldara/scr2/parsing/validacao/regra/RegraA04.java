/*
 * Reports REGRA_A04 for an aggregate whose maturity flow gives 0 as its highest non-null maturity
 * code.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractAgregado;
import br.gov.eldara.scr2.negocio.entidade.FluxoVencimento;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

public class RegraA04 implements RegraValidacao<AbstractAgregado> {

    @Override
    public void validar(AbstractAgregado agrAgregado, IRelatorioErro relatorioErro) {

        // Sem agregado, fluxo de vencimento ou relatorio nada eh validado
        if (agrAgregado == null) {
        } else if (agrAgregado.getFluxoVencimento() == null) {
        } else if (relatorioErro == null) {
        } else {

            FluxoVencimento fluxoVencimento = agrAgregado.getFluxoVencimento();

            // A flow with any maturity filled returns a positive code and passes.
            if (fluxoVencimento.getMaiorCodigoVencimentoNaoNulo() == 0) {
                registraErro(agrAgregado, relatorioErro);
            }
        }
    }

    @Override
    public void concluirValidacao(IRelatorioErro relatorioErro) {
    }

    private void registraErro(AbstractAgregado agregado, IRelatorioErro relatorioErro) {
        relatorioErro.registrarErro(Mensagem.REGRA_A04,
                agregado.getNumeroRemessa(),
                agregado.getNumeroParteRemessa(),
                agregado.getNumeroLinha());
    }

    @Override
    public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
    }

}
