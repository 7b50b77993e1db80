/*
 * Requires an operation evolution of nature OP_13, OP_14 or OP_15 to carry exactly one additional
 * information whose type is among 0702 to 0707, all six counted together. validar returns early
 * for operations with the exit indicator set or with any other nature. It then counts matching
 * infos over the whole list and registers REGRA_S55 when the count differs from one. Both sets
 * belong to the instance and are not reassigned after construction.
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
 * Se a natureza for OP_13, OP_14 ou OP_15, exige exatamente uma informação adicional dos tipos INF_ADICIONAL_0702 a
 * INF_ADICIONAL_0707.
 * </p>
 */
public class RegraS55 extends ControleRegistroAvisoErro implements RegraValidacao<AbstractEvolucaoOperacao<?>> {

    /**
     * Conjunto de naturezas de operação.
     */

    private final Set<NaturezaOperacao> natureza = EnumSet.of(NaturezaOperacao.OP_13, NaturezaOperacao.OP_14, NaturezaOperacao.OP_15);

    /**
     * Conjunto de informações adicionais.
     */
    private final Set<TipoInformacaoAdicional> tipos = EnumSet.of(TipoInformacaoAdicional.INF_ADICIONAL_0702, TipoInformacaoAdicional.INF_ADICIONAL_0703,
            TipoInformacaoAdicional.INF_ADICIONAL_0704, TipoInformacaoAdicional.INF_ADICIONAL_0705, TipoInformacaoAdicional.INF_ADICIONAL_0706,
            TipoInformacaoAdicional.INF_ADICIONAL_0707);

    /**
     * Construtor da classe.
     * 
     * @param isRegistrarErro
     */
    public RegraS55(final boolean isRegistrarErro) {
        super(isRegistrarErro);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void validar(final AbstractEvolucaoOperacao<?> evolucaoOperacao, final IRelatorioErro relatorioErro) {
        // The exit indicator exempts the operation before its nature is read.
        if (evolucaoOperacao.getIndicadorSaida()) {
            return;
        }

        // EnumSet.contains yields false for a null nature, so such operations are skipped rather
        // than reported.
        if (!this.natureza.contains(evolucaoOperacao.getNatureza())) {
            return;
        }

        int qntInfAdic = 0;
        // Duplicates count: two 0705 infos give 2 and are reported. An operation with no info in
        // the set gives 0 and is reported too.
        for (final AbstractInformacaoAdicional<?> infoAdicional : evolucaoOperacao.getInformacoesAdicionais()) {
            if (this.tipos.contains(infoAdicional.getInfCdTp())) {
                qntInfAdic++;
            }
        }
        // The message carries no contract code, only the remittance number, part and line.
        if (qntInfAdic != 1) {
            super.registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_S55, evolucaoOperacao.getNumeroRemessa(), evolucaoOperacao
                    .getNumeroParteRemessa(), evolucaoOperacao.getNumeroLinha());
        }

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void concluirValidacao(final IRelatorioErro relatorioErro) {
        // metodo intencionalmente vazio

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void concluirValidacaoPai(final IRelatorioErro relatorioErro) {

        // metodo intencionalmente vazio
    }

}
