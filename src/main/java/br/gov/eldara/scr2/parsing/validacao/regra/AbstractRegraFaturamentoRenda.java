/*
 * Flags operations contracted on or after a fixed cutoff date whose client has no annual revenue.
 * Subclasses choose which client types the rule covers and which message is registered. The base
 * class does the checking and reports through ControleRegistroAvisoErro, using the flag given to
 * the constructor.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoCliente;
import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoCliente;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import org.joda.time.LocalDate;

public abstract class AbstractRegraFaturamentoRenda extends
        ControleRegistroAvisoErro implements
        RegraValidacao<AbstractEvolucaoOperacao<?>>
{
    private static final LocalDate DATA_JULHO = new LocalDate(2011, 7, 1);

    public AbstractRegraFaturamentoRenda(boolean isRegistrarErro)
    {
        super(isRegistrarErro);
    }

    @Override
    public void validar(AbstractEvolucaoOperacao<?> eop, IRelatorioErro relatorioErro)
    {
        realizaValidacaoRegra(eop, relatorioErro); 
    }

    /**
     * Empty: each operation is checked on its own and nothing remains to report afterwards.
     */
    public void concluirValidacao(IRelatorioErro relatorioErro)
    {
        
    }

    private void realizaValidacaoRegra(AbstractEvolucaoOperacao<?> eop, IRelatorioErro relatorioErro)
    {
        AbstractEvolucaoCliente<?> ecl = eop.getEvolucaoCliente();

        // isBefore is negated, so a contract date equal to the cutoff is still checked, while a
        // null contract date skips the rule entirely.
        if (eop.getDataContratacao() != null && !eop.getDataContratacao().isBefore(DATA_JULHO) && ecl.getFaturamentoAnual() == null)
        {
            if (isTipoPessoaValidacao(eop.getTipoCliente()))
            {
                // The position fields come from the client evolution, not from the operation, so
                // the message points at the client's line.
                super.registrarMensagemRelatorioErro(relatorioErro, getMensagem(),
                                                     ecl.getCodigoCliente(), Integer.valueOf(ecl.getNumeroRemessa()),
                                                     Integer.valueOf(ecl.getNumeroParteRemessa()), Integer.valueOf(ecl.getNumeroLinha()));
            }
        }
    }

    protected abstract Mensagem getMensagem();

    protected abstract boolean isTipoPessoaValidacao(TipoCliente tipoCliente);

    public void concluirValidacaoPai(IRelatorioErro relatorioErro)
    {
        
    }
}
