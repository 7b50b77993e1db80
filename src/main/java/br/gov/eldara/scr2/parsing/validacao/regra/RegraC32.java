/*
 * Flags an operation record whose contracting date falls on or after a fixed cutoff but which has
 * no indexer percentage, reporting it through the inherited registration helper. validar drops
 * null records and null dates, then hands off to realizaValidacaoRegra. Both completion hooks are
 * empty, so each record is judged alone and nothing is kept between calls.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;
import br.gov.eldara.scr2.util.DateUtil;

import java.util.Date;

/**
 * <p>Operacoes contratadas a partir da data-base de setembro de 2011 devem informar
 * o percentual do indexador.</p>
 */
public class RegraC32 extends ControleRegistroAvisoErro
                      implements RegraValidacao<AbstractEvolucaoOperacao<?>>
{

    /**
     * Built once at class load from the data-base code 201109, so every instance compares against
     * the same Date.
     */
    protected final static Date DATA_BASE_SETEMBRO = new CodigoDataBase(201109).getDate();

    public RegraC32(boolean isRegistrarErro)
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
        // A missing date returns silently, because the conversion and comparison below need a
        // non-null date.
        if (eopEvolucaoOperacao == null || eopEvolucaoOperacao.getDataContratacao() == null)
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
        // Before-or-equals on the cutoff means the contract is on or after it. A contract dated
        // exactly at the cutoff with a null percentage is reported, and one dated a day earlier is
        // not.
        if ((DATA_BASE_SETEMBRO.before(DateUtil.getDateFromLocalDate(eopEvolucaoOperacao.getDataContratacao()))
            || DATA_BASE_SETEMBRO.equals(DateUtil.getDateFromLocalDate(eopEvolucaoOperacao.getDataContratacao())))
            && eopEvolucaoOperacao.getPercentualIndexador() == null)
        {
            super.registrarMensagemRelatorioErro(relatorioErro,
                                                 Mensagem.REGRA_C32,
                                                 eopEvolucaoOperacao.getNumeroRemessa(),
                                                 eopEvolucaoOperacao.getNumeroParteRemessa(),
                                                 eopEvolucaoOperacao.getNumeroLinha());
        }
    }

    @Override
    public void concluirValidacaoPai(IRelatorioErro relatorioErro)
    {
        // Sem implementacao
    }

}
