/*
 * Reports an operation record once for each type-1201 additional-information entry that is missing
 * its code or its identification code. validar skips null records and null lists, and
 * realizaValidacaoRegra filters the entries by type. camposObrigatoriosNull applies the two-field
 * test. The completion hooks are empty, so each record is judged alone.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractInformacaoAdicional;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoInformacaoAdicional;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

/**
 * <p>A informacao adicional 1201 exige o codigo e o codigo de identificacao.</p>
 */
public class RegraC40 extends ControleRegistroAvisoErro
                      implements RegraValidacao<AbstractEvolucaoOperacao<?>>
{

    public RegraC40(boolean isRegistrarErro)
    {
        super(isRegistrarErro);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void validar(AbstractEvolucaoOperacao<?> eopEvolucaoOperacao,
                        IRelatorioErro relatorioErro)
    {
        if (eopEvolucaoOperacao == null
            || eopEvolucaoOperacao.getInformacoesAdicionais() == null)
        {
            return;
        }
        realizaValidacaoRegra(eopEvolucaoOperacao, relatorioErro);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void concluirValidacao(IRelatorioErro relatorioErro)
    {
        // Sem pendencia de mensagens a serem geradas apos validacao.
    }

    private void realizaValidacaoRegra(AbstractEvolucaoOperacao<?> eopEvolucaoOperacao,
                                       IRelatorioErro relatorioErro)
    {
        for (AbstractInformacaoAdicional info : eopEvolucaoOperacao.getInformacoesAdicionais())
        {
            // Equals is called on the constant, so an entry with a null type is skipped rather
            // than throwing.
            if (TipoInformacaoAdicional.INF_ADICIONAL_1201.equals(info.getInfCdTp())
                && camposObrigatoriosNull(info))
            {
                // A 1201 entry missing both fields still reports only once, since the test below
                // returns a single boolean.
                super.registrarMensagemRelatorioErro(relatorioErro,
                            Mensagem.REGRA_C40,
                            eopEvolucaoOperacao.getNumeroRemessa(),
                            eopEvolucaoOperacao.getNumeroParteRemessa(),
                            eopEvolucaoOperacao.getNumeroLinha());
            }
        }
    }

    private boolean camposObrigatoriosNull(AbstractInformacaoAdicional infInformacaoAdicional)
    {
        // Either null fails the entry. A present code with a null identification code gives true,
        // and so does the reverse; only both present gives false.
        return infInformacaoAdicional.getInfCd() == null
               || infInformacaoAdicional.getInfCdIdent() == null;
    }

    @Override
    public void concluirValidacaoPai(IRelatorioErro relatorioErro)
    {
        // Sem implementacao
    }
    
}
