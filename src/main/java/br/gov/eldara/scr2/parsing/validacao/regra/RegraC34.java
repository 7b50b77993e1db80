/*
 * Reports an operation record once for each additional-information entry, of the single type
 * accepted by verificaInformacaoAdicionar, whose value or percentage is null. validar skips null
 * records and null lists, and realizaValidacaoRegra walks the list. The two private predicates
 * decide the type and the completeness. The completion hooks are empty, so nothing is carried
 * between records.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractInformacaoAdicional;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoInformacaoAdicional;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

/**
 * <p>A informacao adicional 1201 exige valor e percentual.</p>
 */
public class RegraC34 extends ControleRegistroAvisoErro
                      implements RegraValidacao<AbstractEvolucaoOperacao<?>>
{

    /**
     * The flag is passed unchanged to ControleRegistroAvisoErro.
     */
    public RegraC34(boolean isRegistrarErro)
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
            // The null check on the type must come first, because switching on a null enum throws
            // NullPointerException. Two faulty 1201 entries in one record give two reports with
            // the same remessa, parte and linha.
            if (info.getInfCdTp() != null && verificaInformacaoAdicionar(info.getInfCdTp())
                && camposObrigatoriosNull(info))
            {
                super.registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_C34,
                        eopEvolucaoOperacao.getNumeroRemessa(),
                        eopEvolucaoOperacao.getNumeroParteRemessa(),
                        eopEvolucaoOperacao.getNumeroLinha());
            }
        }
    }

    private boolean verificaInformacaoAdicionar(TipoInformacaoAdicional tipoInformacaoAdicional)
    {
        // Only INF_ADICIONAL_1201 returns true. Any other type, including one added to the enum
        // later, falls to default and is ignored.
        switch (tipoInformacaoAdicional)
        {
            case INF_ADICIONAL_1201:
                return true;
            default:
                return false;
        }
    }

    private boolean camposObrigatoriosNull(AbstractInformacaoAdicional infInformacaoAdicional)
    {
        // Either field missing is enough: an entry with a value but a null percentage still counts
        // as incomplete.
        return infInformacaoAdicional.getInfVl() == null
               || infInformacaoAdicional.getInfPc() == null;
    }

    @Override
    public void concluirValidacaoPai(IRelatorioErro relatorioErro)
    {
        // Sem implementacao
    }

}
