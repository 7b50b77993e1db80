package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoCliente;
import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractInformacaoAdicional;
import br.gov.eldara.scr2.negocio.entidade.FluxoVencimento;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoAcaoCorrecaoParcial;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;
import br.gov.eldara.scr2.util.UtilNumero;

import java.math.BigDecimal;

/**
 * Valida a regra I013a: A soma das parcelas a pagar pelo total de operacoes ativas deve ser
 * maior ou igual a R$200,00.
 * <pre>
 *  No caso de operacao de saida, basta ter alguma operacao de saida para considerar a regra atendida.
 *  No caso de nao ter operacao de saida, deve manter as eops para garantir que deu um valor menor que
 *  200. <b>Fora do testador(grupo)</b>. Ao chegar no grupo verifica se eh de saida. Se for não faz nada.
 * </pre>
 *
 */
public class RegraI13A extends ControleRegistroAvisoErro implements RegraValidacao<AbstractEvolucaoOperacao<?>> {
    
    /**
     * Limit in reais. A client whose summed maturities are below it is reported, unless it has an
     * exit operation.
     */
    protected static final BigDecimal FAIXA_VALOR = new BigDecimal(200);

    /**
     * Set by any eop of the client and kept until concluirValidacaoPai. A single exit operation is
     * enough to pass the whole client.
     */
    private boolean possuiOperacaoSaida;

    private AbstractEvolucaoCliente referenciaPai;

    private AbstractEvolucaoOperacao<?> operacao;

    /**
     * Stays null when no eop of the client had a maturity flow. concluirValidacaoPai then treats
     * it as zero.
     */
    private BigDecimal somaTotalVencimentos;
    
    public RegraI13A(boolean isRegistrarErro) {
        
        super(isRegistrarErro);
    }

    @Override
    public void validar(AbstractEvolucaoOperacao<?> eop, IRelatorioErro relatorioErro) {

        if (eop == null || eop.getEvolucaoCliente() == null) {
            return;
        }
        
        referenciaPai = eop.getEvolucaoCliente();
        operacao = eop;
        // Only accumulates here. The decision is made once per client in concluirValidacaoPai, so
        // a sum such as 120.00 + 50.00 = 170.00 is judged as a whole.
        somarVencimentosOperacoesCliente(eop);
    }

    @Override
    public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
        
        // All three fields are cleared before returning, so the next client does not inherit this
        // client's exit flag or sum.
        if(possuiOperacaoSaida) {
            referenciaPai = null;
            somaTotalVencimentos = null;
            possuiOperacaoSaida = false;
            return;
        }

        // se os vencimentos das operacoes cliente sejam inferiores a R$ 200,00 (ou nao informados)
        if (referenciaPai == null) {
            return;
        }

        // No maturities informed counts as zero, which is below 200 and therefore reported.
        if (somaTotalVencimentos == null) {
            somaTotalVencimentos = BigDecimal.ZERO;
        }

        // Rejeicao (Inclusoes)
        if (referenciaPai.getTipoAcao() == TipoAcaoCorrecaoParcial.INCLUIR &&
                somaTotalVencimentos.compareTo(FAIXA_VALOR) == -1) {
                // An inclusion below the limit is an error. An alteration below it is only a
                // warning, and is skipped when the last eop seen for the client is an exclusion.
                relatorioErro.registrarErro(Mensagem.REGRA_I13A, FAIXA_VALOR,
                        referenciaPai.getCodigoCliente(), referenciaPai.getNumeroLinha());
        }

        // Alteracao
        if (referenciaPai.getTipoAcao() == TipoAcaoCorrecaoParcial.ALTERAR &&
                operacao.getTipoAcao() != TipoAcaoCorrecaoParcial.EXCLUIR &&
                somaTotalVencimentos.compareTo(FAIXA_VALOR) == -1) {
                relatorioErro.registrarAviso(Mensagem.REGRA_I13A, FAIXA_VALOR,
                        referenciaPai.getCodigoCliente(), referenciaPai.getNumeroLinha());
        }

        // Cleared so the next client starts from an empty state.
        referenciaPai = null;
        somaTotalVencimentos = null;
        possuiOperacaoSaida = false;
    }
    
    @Override
    public void concluirValidacao(IRelatorioErro relatorioErro) {
    }

    /**
     * Indica se o soma dos vencimentos das operacoes do cliente está na faixa prevista.
     * Caso existam operacoes de saida, sempre retornara true.
     * Encapsula as regras para isso.
     * @return boolean
     */
    @SuppressWarnings("unused")
    private boolean isVencimentosDentroDaFaixa() {
        
        //caso existam operacoes de saida, esta regra é atendida
        if (possuiOperacaoSaida) {
            return true;
        }
        
        if(somaTotalVencimentos == null) {
            return false;
        }

        return somaTotalVencimentos.compareTo(FAIXA_VALOR) >= 0;
    }

    /**
     * Verifica se existe operacao de saida e soma o valor dos vencimentos da operacao ao total do cliente.
     * 
     * @param eopEvolucaoOperacao EopEvolucaoOperacao - Eop a ser validada.
     */
    protected void somarVencimentosOperacoesCliente(AbstractEvolucaoOperacao<?> eopEvolucaoOperacao) {

        verificaExistenciaOperacaoSaida(eopEvolucaoOperacao);

        FluxoVencimento fluxoVencimento = eopEvolucaoOperacao.getFluxoVencimento();

        if (fluxoVencimento != null) {
            // Eops without a maturity flow add nothing to the client total.
            somaTotalVencimentos = UtilNumero.somar(somaTotalVencimentos, fluxoVencimento.getValorTotal());
        }

    }
    
    /**
     * Verifica se existe operacao de saida. Se existir, a regra e considerada atendida.
     * @param eopEvolucaoOperacao
     */
    private void verificaExistenciaOperacaoSaida(AbstractEvolucaoOperacao<?> eopEvolucaoOperacao) {
        
        // Stops at the first exit information. Entries with no type are ignored.
        for (AbstractInformacaoAdicional info : eopEvolucaoOperacao.getInformacoesAdicionais()) {
            if (info.getInfCdTp() != null && info.getInfCdTp().isInfoAdicionalSaida()) {
                possuiOperacaoSaida = true;
                break;
            }
        }
    }

    public BigDecimal getSomaTotalVencimentos() {
    
        return somaTotalVencimentos;
    }
}
