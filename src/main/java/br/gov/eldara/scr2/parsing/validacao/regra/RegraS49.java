/*
 * Reports an operation evolution once for each additional information of type 1001 or 1002 whose
 * identifier equals the operation's client code. validar reads the client code,
 * selecionarInformacoes filters the infos through INF_ADICIONAL, and cedenteIgualCliente compares
 * the identifiers. Nothing is kept between calls, so both concluir methods have no work to do.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractInformacaoAdicional;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoInformacaoAdicional;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

/**
 * <p>
 * Em informação adicional do tipo INF_ADICIONAL_1001 e INF_ADICIONAL_1002, o identificador do cedente não pode ser igual ao identificador do cliente.
 * </p>
 */
public class RegraS49 extends ControleRegistroAvisoErro implements RegraValidacao<AbstractEvolucaoOperacao<?>> {

    /**
     * These are the types whose identifier is compared with the client code; infos of any other
     * type are ignored.
     */
    public static final Set<TipoInformacaoAdicional> INF_ADICIONAL = EnumSet.of(TipoInformacaoAdicional.INF_ADICIONAL_1001,
            TipoInformacaoAdicional.INF_ADICIONAL_1002);

    /**
     * Construtor da classe.
     * 
     * @param registrarErro
     */
    public RegraS49(final boolean registrarErro) {
        super(registrarErro);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void validar(final AbstractEvolucaoOperacao<?> operacao, final IRelatorioErro relatorioErro) {
        final String cliente = operacao.getCodigoCliente();

        // A message is registered for each matching info. Two 1001/1002 infos that both equal the
        // client produce two messages for the same line.
        for (final AbstractInformacaoAdicional<?> informacao : this.selecionarInformacoes(operacao)) {
            if (this.cedenteIgualCliente(cliente, informacao)) {
                super.registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_S49, operacao.getNumeroRemessa(), operacao.getNumeroParteRemessa(),
                        operacao.getNumeroLinha());
            }
        }
    }

    /**
     * @param operacao
     * @return selecionarInformacoes.
     */
    private List<AbstractInformacaoAdicional<?>> selecionarInformacoes(final AbstractEvolucaoOperacao<?> operacao) {
        // Builds a new list that keeps the operation's original order. When nothing matches the
        // list is empty and validar registers nothing.
        final List<AbstractInformacaoAdicional<?>> informacoes = new ArrayList<>();
        for (final AbstractInformacaoAdicional<?> inf : operacao.getInformacoesAdicionais()) {
            if (INF_ADICIONAL.contains(inf.getInfCdTp())) {
                informacoes.add(inf);
            }
        }
        return informacoes;
    }

    /**
     * @param cliente
     * @param informacao
     * @return cedenteIgualCliente.
     */
    private boolean cedenteIgualCliente(final String cliente, final AbstractInformacaoAdicional<?> informacao) {
        // String.equals on the info identifier makes the match exact and case-sensitive. A null
        // client code never equals a non-null identifier.
        return informacao.getInfCdIdent().equals(cliente);

    }

    /** {@inheritDoc} */
    @Override
    public void concluirValidacao(final IRelatorioErro relatorioErro) {
    }

    /** {@inheritDoc} */
    @Override
    public void concluirValidacaoPai(final IRelatorioErro relatorioErro) {
    }

}
