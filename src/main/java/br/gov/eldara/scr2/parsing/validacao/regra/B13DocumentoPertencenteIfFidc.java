/*
 * Checks the fund type declared in a received file against two sources: the institution record
 * found through IfnInstFinancDAO and the fund registry queried through UnicadAdapter. When no
 * institution record with a fund code is found, an else-if chain registers at most one of B13,
 * B15, B15S or B13S. In its last case, the chain instead stores the declared fund code on the
 * institution record. The first matching branch wins, so reordering the conditions changes which
 * message is reported.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.comum.unicad.negocio.fundo.FundoInvestimento;
import br.gov.eldara.scr2.negocio.adapter.UnicadAdapter;
import br.gov.eldara.scr2.negocio.dao.IfnInstFinancDAO;
import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.entidade.IfnInstFinanc;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoFundo;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;
import br.gov.eldara.scr2.util.ContextoUtil;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Verifica se arquivos recebidos cujo campo TpFundo possua valor e, mais
 * adiante, esse valor nao seja nulo ou zerado, esteja atrelado ao cadastro do
 * CNPJ da IF.
 */
public class B13DocumentoPertencenteIfFidc implements
        RegraValidacao<AqrArquivoRecebido>
{

    /**
     * Looked up through ContextoUtil each time an instance is created.
     */
    private final UnicadAdapter unicad = ContextoUtil.getBean(UnicadAdapter.class);

    private final IfnInstFinancDAO ifnInstFinancDAO = ContextoUtil.getBean(IfnInstFinancDAO.class);

    protected static final Logger LOG = LoggerFactory.getLogger(B13DocumentoPertencenteIfFidc.class);

    @Override
    public void validar(AqrArquivoRecebido arquivoRecebido, IRelatorioErro relatorioErro)
    {

        List<FundoInvestimento> fundos = null;
        // Used only by the later SEP branches; it calls getInstituicaoFinanceira, so the file must
        // carry an institution.
        boolean ifnEhSEP = ifnEhSEP(arquivoRecebido.getInstituicaoFinanceira());

        // The lookup only runs when a fund type is declared; otherwise instFinanc stays null and
        // the registry branch runs.
        IfnInstFinanc instFinanc = arquivoRecebido.getTpFundo() != null
                ? ifnInstFinancDAO.obterInstFidc(arquivoRecebido
                        .getInstituicaoFinanceira().getPk(), arquivoRecebido
                        .getTpFundo().getCodigo().toString()) : null;

        if (instFinanc != null && instFinanc.getIfnCdFidc() != null)
        {
            if (instFinanc != null && instFinanc.getIfnCdFidc() != null
                    && arquivoRecebido.getTpFundo() == null)
            {
                relatorioErro.registrarErro(Mensagem.B15);
            }
        }
        else
        {
            // The fund code is sent with a leading "0"; when no fund type is declared, null is
            // sent in that position.
            fundos = unicad
                    .consultarCadastroFundoInvestimentoCodigoFundo(
                            arquivoRecebido.getCodigoDatabase(),
                            arquivoRecebido.getInstituicaoFinanceira()
                                    .getPk(),
                            null,
                            arquivoRecebido.getTpFundo() != null ? ("0" + arquivoRecebido
                                    .getTpFundo().getCodigo()) : null);

            // A SEP fund type with no registered funds is not reported here and falls through to
            // the SEP checks below.
            if (arquivoRecebido.getTpFundo() != null
                    && arquivoRecebido.getTpFundo() != TipoFundo.SEP
                    && (fundos == null || fundos.isEmpty()))
            {
                relatorioErro.registrarErro(Mensagem.B13);
            }
            else if (arquivoRecebido.getTpFundo() == null && fundos != null
                    && !fundos.isEmpty())
            {
                // Se a IF esta associada a um CNPJ cadastrado na UNICAD, ha que
                // se obrigar o preenchimento
                relatorioErro.registrarErro(Mensagem.B15);
            }
            else if (ifnEhSEP && (arquivoRecebido.getTpFundo() == null
                    || arquivoRecebido.getTpFundo() != TipoFundo.SEP))
            {
                // Reached when the institution is in the SEP segment but declared no fund type or
                // a different one, and neither earlier case applied.
                relatorioErro.registrarErro(Mensagem.B15S);
            }
            else if (!ifnEhSEP && arquivoRecebido.getTpFundo() != null
                    && arquivoRecebido.getTpFundo() == TipoFundo.SEP)
            {
                // A non-SEP institution that declares SEP as its fund type.
                relatorioErro.registrarErro(Mensagem.B13S);
            }
            else if (!ifnEhSEP && arquivoRecebido.getTpFundo() != null)
            {

                // Nesse caso, a IF nao possui vinculo com CNPJ no cadastro IFN;
                // precisamos definir entao esse vinculo inicial
                IfnInstFinanc ifnInstFinanc = ifnInstFinancDAO
                        .consultaPorCnpj(arquivoRecebido.getInstituicaoFinanceira()
                                        .getPk());

                // Reached only for a non-SEP institution declaring a non-SEP type for which the
                // registry returned funds. If no record is found by CNPJ, nothing is stored and no
                // message is registered.
                if (ifnInstFinanc != null)
                {
                    // The code is stored as plain text, without the leading zero used in the
                    // registry query.
                    ifnInstFinanc.setIfnCdFidc(arquivoRecebido.getTpFundo()
                            .getCodigo().toString());

                    ifnInstFinancDAO.saveOrUpdate(ifnInstFinanc);
                }
            }
        }
    }

    /**
     * Both end-of-validation hooks are empty, because every check happens per file inside validar.
     */
    public void concluirValidacaoPai(IRelatorioErro relatorioErro)
    {

    }

    public void concluirValidacao(IRelatorioErro relatorioErro)
    {

    }

    /**
     * True only when the institution has a segment and that segment's key matches the fixed code,
     * ignoring case.
     */
    private boolean ifnEhSEP(IfnInstFinanc ifn)
    {
        return (ifn.getSegSegmentoIf() != null)
                && ifn.getSegSegmentoIf().getPk().equalsIgnoreCase("044");
    }

}
