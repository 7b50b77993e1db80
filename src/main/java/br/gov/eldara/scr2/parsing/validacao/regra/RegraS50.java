/*
 * Requires a client of physical-person type, as judged by TipoCliente, for operation evolutions
 * that meet four conditions at once. The conditions are: a contract date on or after a fixed
 * cutoff, at least one maturity code from FluxoVencimento.AVENCER_VENCIDOS accepted by
 * isVencimentoNaoNulo, modality 0202 or 0203, and nature OP_01, OP_02 or OP_03. validar reports
 * only when pertence holds and valida fails. pertence short-circuits in the order date, portfolio,
 * modality, nature, so each later check runs only if the earlier ones pass.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.FluxoVencimento;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;
import br.gov.eldara.scr2.negocio.enums.NaturezaOperacao;
import br.gov.eldara.scr2.negocio.enums.TipoCliente;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import java.util.EnumSet;
import java.util.Set;

import org.joda.time.LocalDate;

/**
 * <p>
 * Para modalidades 0202 e 0203 com natureza 01 (Risco - Assunção), 02 (Risco - Coobrigação) ou 03 (Risco - 
 * Interveniência), contratadas a partir de 01/11/2015 e com carteira ativa, o cliente deve ser pessoa física.
 * </p>
 */
public class RegraS50 extends ControleRegistroAvisoErro implements RegraValidacao<AbstractEvolucaoOperacao<?>> {
    
    /** Constante MODALIDADE_OP. */
    protected static final Set<ModalidadeOperacao> MODALIDADE_OP = 
            EnumSet.of(ModalidadeOperacao.MODALIDADE_0202, ModalidadeOperacao.MODALIDADE_0203);
    
    /** Constante NATUREZAS_OP. */
    protected static final Set<NaturezaOperacao> NATUREZAS_OP = 
            EnumSet.of(NaturezaOperacao.OP_01, NaturezaOperacao.OP_02, NaturezaOperacao.OP_03);
    
    /**
     * Construtor da classe.
     * 
     * @param registraErro
     */
    public RegraS50(final boolean registraErro) {
        super(registraErro);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void validar(AbstractEvolucaoOperacao<?> eop, final IRelatorioErro relatorioErro) {
        // pertence is evaluated first, so the client type is read only for operations within
        // scope.
        if ((this.pertence(eop)) && (!this.valida(eop))) {
            super.registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_S50, eop.getNumeroRemessa(), 
                    eop.getNumeroParteRemessa(), eop.getNumeroLinha());
        }
    }
    
    /**
     * @param eop
     * @return pertence.
     */
    private boolean pertence(AbstractEvolucaoOperacao<?> eop) {
        return pertenceADataDeContratacao(eop) && pertenceACarteiraAtiva(eop) && 
               pertenceAModalidade(eop) && pertenceANatureza(eop);
    }
    
    /**
     * @param eop
     * @return pertenceADataDeContratacao.
     */
    private boolean pertenceADataDeContratacao(AbstractEvolucaoOperacao<?> eop) {
        // The null check comes first, so an operation without a contract date is out of scope. The
        // negated isAfter makes the cutoff inclusive: a contract dated on the cutoff day is in
        // scope, and one dated the day before is not.
        return (eop.getDataContratacao() != null) && 
            !new LocalDate(2015, 11, 1).isAfter(eop.getDataContratacao());
    }
    
    /**
     * @param eop
     * @return pertenceACarteiraAtiva.
     */
    private boolean pertenceACarteiraAtiva(AbstractEvolucaoOperacao<?> eop) {
        FluxoVencimento fluxoVencimento = eop.getFluxoVencimento();
        if (fluxoVencimento != null) {
            // Returns true at the first code that isVencimentoNaoNulo accepts. A null flow, or no
            // accepted code, puts the operation outside the rule.
            for (Integer cod : FluxoVencimento.AVENCER_VENCIDOS) {
                if (fluxoVencimento.isVencimentoNaoNulo(cod)) {
                    return true;
                }
            }
        }
        
        return false;
    }
    
    /**
     * @param eop
     * @return pertenceANatureza.
     */
    private boolean pertenceANatureza(AbstractEvolucaoOperacao<?> eop) {
        // A null nature, like a null modality below, is out of scope because EnumSet.contains
        // returns false for null.
        return NATUREZAS_OP.contains(eop.getNatureza());
    }
    
    /**
     * @param eop
     * @return pertenceAModalidade.
     */
    private boolean pertenceAModalidade(AbstractEvolucaoOperacao<?> eop) {
        return MODALIDADE_OP.contains(eop.getModalidade());
    }
    
    /**
     * @param eop
     * @return valida.
     */
    private boolean valida(AbstractEvolucaoOperacao<?> eop) {
        // The physical-person decision is left to TipoCliente. A false result for an in-scope
        // operation produces the REGRA_S50 message.
        return TipoCliente.isTipoPessoaFisica(eop.getTipoCliente());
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
