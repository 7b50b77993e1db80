package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractInformacaoAdicional;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoInformacaoAdicional;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

/**
 * Implementação da Regra de validação S057 do Manual do Sistema de Registrado de Operações do Banco Central do Brasil
 * (SCR 2.0).
 * 
 * <p>
 * <b>Identificação no manual: </b> 3.10.2.2.55<br>
 * <b>Descrição: </b> “A informação adicional de tipo IA031xx deve ter seu valor informado com valor positivo
 * acompanhamento de duas casas decimais. Quando o valor é igual a zero a informação adicional deve ser excluída.”
 * </p>
 */
public class RegraS57 extends ControleRegistroAvisoErro implements RegraValidacao<AbstractEvolucaoOperacao<?>> {

    /** constante que mantem os tipos de informacoe adicionais a ser validada. */
    public static final Set<TipoInformacaoAdicional> INF_ADICIONAL = EnumSet.of(
            TipoInformacaoAdicional.INF_ADICIONAL_0101, //
            TipoInformacaoAdicional.INF_ADICIONAL_0102, //
            TipoInformacaoAdicional.INF_ADICIONAL_0103, //
            TipoInformacaoAdicional.INF_ADICIONAL_0104, //
            TipoInformacaoAdicional.INF_ADICIONAL_0105, //
            TipoInformacaoAdicional.INF_ADICIONAL_0702, //
            TipoInformacaoAdicional.INF_ADICIONAL_0703, //
            TipoInformacaoAdicional.INF_ADICIONAL_0704 //
            );

    /**
     * Instancia a Regra {@value #chave}.
     * 
     * @param registrarErro Registra ou não erro nas validações.
     */
    public RegraS57(final boolean registrarErro) {
        super(registrarErro);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void validar(final AbstractEvolucaoOperacao<?> eop, final IRelatorioErro relatorioErro) {
        // Each selected additional information is checked on its own, so an operation with several
        // offending entries produces one S57 message per entry. An operation with none of the
        // listed types produces no message.
        for (final AbstractInformacaoAdicional<?> inf : selecionarInformacoes(eop)) {
            final BigDecimal per = inf.getInfPc();
            // A missing value counts as invalid. compareTo ignores scale, so 0, 0.00 and any
            // negative amount are all reported, while 0.01 passes.
            if (per == null || BigDecimal.ZERO.compareTo(per) >= 0) {
                registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_S57, eop.getNumeroRemessa(), eop
                        .getNumeroParteRemessa(), eop.getNumeroLinha());
            }
        }
    }

    /**
     * Seleciona as informacoes adicionais que serao utilizadas na validacao.
     * 
     * @param eop evolucao de operacao a ser validada.
     * @return lista de informacoes adicionais checadas.
     */
    private List<AbstractInformacaoAdicional<?>> selecionarInformacoes(final AbstractEvolucaoOperacao<?> eop) {
        final List<AbstractInformacaoAdicional<?>> informacoes = new ArrayList<AbstractInformacaoAdicional<?>>();
        // A null list is treated like an empty one and yields no selections.
        if (eop.getInformacoesAdicionais() != null) {
            for (final AbstractInformacaoAdicional<?> inf : eop.getInformacoesAdicionais()) {
                // Types outside INF_ADICIONAL are left out. This includes a null type, because
                // EnumSet.contains returns false for null.
                if (INF_ADICIONAL.contains(inf.getInfCdTp())) {
                    informacoes.add(inf);
                }
            }
        }
        return informacoes;
    }

    @Override
    public void concluirValidacao(final IRelatorioErro relatorioErro) {
    }

    @Override
    public void concluirValidacaoPai(final IRelatorioErro relatorioErro) {
    }

}
