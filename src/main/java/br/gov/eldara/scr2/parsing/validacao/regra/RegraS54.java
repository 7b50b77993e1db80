/*
 * Requires an operation evolution of nature OP_11 to carry exactly one additional information of
 * type 0102, 0103 or 0104, with the three types counted together. validar first skips operations
 * whose exit indicator is set, then those of any other nature. It then counts the matching infos
 * and reports REGRA_S54 when the count is not one, with the contract code, remittance number, part
 * and line. No state is kept between calls.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractInformacaoAdicional;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.NaturezaOperacao;
import br.gov.eldara.scr2.negocio.enums.TipoInformacaoAdicional;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import java.util.EnumSet;
import java.util.Set;

/**
 * <p>
 * Se a natureza é igual a NaturezaOperacao.OP_11, exigida exatamente uma informação adicional do tipo TipoInformacaoAdicional.INF_ADICIONAL_0102,
 * TipoInformacaoAdicional.INF_ADICIONAL_0103 ou TipoInformacaoAdicional.INF_ADICIONAL_0104.
 * </p>
 */
public class RegraS54 extends ControleRegistroAvisoErro implements RegraValidacao<AbstractEvolucaoOperacao<?>> {

    /**
     * Conjunto de informações adicionais.
     */
    private final Set<TipoInformacaoAdicional> tipos = EnumSet.of(TipoInformacaoAdicional.INF_ADICIONAL_0102,
            TipoInformacaoAdicional.INF_ADICIONAL_0103, TipoInformacaoAdicional.INF_ADICIONAL_0104);

    /**
     * Construtor da classe.
     * 
     * @param isRegistrarErro
     */
    public RegraS54(final boolean isRegistrarErro) {
        super(isRegistrarErro);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void validar(final AbstractEvolucaoOperacao<?> evolucaoOperacao, final IRelatorioErro relatorioErro) {
        // Operations flagged with the exit indicator are exempt whatever their nature or infos.
        if (evolucaoOperacao.getIndicadorSaida()) {
            return;
        }

        // Calling equals on the constant lets a null nature reach the return instead of failing.
        if (!NaturezaOperacao.OP_11.equals(evolucaoOperacao.getNatureza())) {
            return;
        }

        int qntInfAdic = 0;
        // Every matching info is counted, repeats included. One 0102 plus one 0104 gives 2, and so
        // do two 0103; both are reported.
        for (final AbstractInformacaoAdicional<?> infAdicional : evolucaoOperacao.getInformacoesAdicionais()) {
            if (this.tipos.contains(infAdicional.getInfCdTp())) {
                qntInfAdic++;
            }
        }

        // A count of zero is reported just like two or more, so the rule demands presence as well
        // as uniqueness.
        if (qntInfAdic != 1) {
            super.registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_S54, evolucaoOperacao.getCodigoContrato(), evolucaoOperacao
                    .getNumeroRemessa(), evolucaoOperacao.getNumeroParteRemessa(), evolucaoOperacao.getNumeroLinha());

        }

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void concluirValidacao(final IRelatorioErro relatorioErro) {

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void concluirValidacaoPai(final IRelatorioErro relatorioErro) {
    }

}
