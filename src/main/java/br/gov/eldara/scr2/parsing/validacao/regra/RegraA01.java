/*
 * Reports REGRA_A01 when an aggregate's provision percentage is outside the range allowed for its
 * risk classification. The range lookup and the percentage calculation come from the parent class;
 * this class only filters input and records the error.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractAgregado;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

public class RegraA01
        extends
        AbstractValidacaoPercentualProvisaoConstituidaPorClassificacao
        implements
        RegraValidacao<AbstractAgregado> {

    private static final String PROVISAO_EM_DOBRO_VERDADEIRO = "S";

    @Override
    public void validar(AbstractAgregado agregado, IRelatorioErro relatorioErro) {

        if (agregado == null) {
            return;
        } else if (agregado.getClassificacao() == null) {
            return;
        } else if (agregado.getFluxoVencimento() == null) {
            // Aggregates flagged "S" for doubled provisioning, in any case, are skipped.
            // String.valueOf turns the flag into text before the comparison.
            return;
        } else if ((agregado.getPrazoProvisionamentoEmDobro() != null) &&
                PROVISAO_EM_DOBRO_VERDADEIRO.equalsIgnoreCase(String.valueOf(agregado.getPrazoProvisionamentoEmDobro()))) {
            return;

        } else if (!getFaixa(agregado.getClassificacao()).isValorDentroDaFaixa(
                calcularPorcentagemProvisao(agregado))) {
            registraErro(agregado, relatorioErro);
        }

    }

    /**
     * Protected, so subclasses may override how the failure is recorded.
     */
    protected void registraErro(AbstractAgregado agregado, IRelatorioErro relatorioErro) {
        relatorioErro.registrarErro(
                Mensagem.REGRA_A01,
                agregado.getNumeroRemessa(),
                agregado.getNumeroParteRemessa(),
                agregado.getNumeroLinha());
    }

    @Override
    public void concluirValidacao(IRelatorioErro relatorioErro) {
    }

    @Override
    public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
    }
}
