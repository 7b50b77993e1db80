/*
 * Registers REGRA_C27 for every additional-information item of type 0311 whose InfCdIdent is null
 * or is not exactly eight characters long. validar skips null input and realizaValidacaoRegra
 * selects items by type. The two predicates together decide whether an item fails.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractInformacaoAdicional;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoInformacaoAdicional;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

public class RegraC27
    extends ControleRegistroAvisoErro
    implements RegraValidacao<AbstractEvolucaoOperacao<?>> {

    //  Constantes Genéricas
    private static final int TAMANHO_CNPJ_8 = 8;

    public RegraC27( boolean isRegistrarErro ) {
        super( isRegistrarErro );
    }

    @Override
    public void validar( AbstractEvolucaoOperacao<?> eopEvolucaoOperacao, IRelatorioErro relatorioErro ) {

        // Null operations or null item lists are skipped without a message.
        if ( eopEvolucaoOperacao != null && eopEvolucaoOperacao.getInformacoesAdicionais() != null ) {

            realizaValidacaoRegra( eopEvolucaoOperacao, relatorioErro );
        }

    }

    @Override
    public void concluirValidacao( IRelatorioErro relatorioErro ) {
    }

    private void realizaValidacaoRegra( AbstractEvolucaoOperacao<?> eopEvolucaoOperacao, IRelatorioErro relatorioErro ) {

        for ( AbstractInformacaoAdicional info : eopEvolucaoOperacao.getInformacoesAdicionais() ) {

            if ( TipoInformacaoAdicional.INF_ADICIONAL_0311.equals( info.getInfCdTp() ) ) {

                // The null test runs first, so instituicaoInvalida is reached only with a non-null
                // identifier. If either check is true, the message is registered once for that
                // item.
                if ( camposObrigatoriosNull( info ) || instituicaoInvalida( info.getInfCdIdent() ) ) {
                    super.registrarMensagemRelatorioErro( relatorioErro, Mensagem.REGRA_C27,
                                                          eopEvolucaoOperacao.getNumeroRemessa(),
                                                          eopEvolucaoOperacao.getNumeroParteRemessa(),
                                                          eopEvolucaoOperacao.getNumeroLinha() );
                }
            }
        }
    }

    private boolean camposObrigatoriosNull( AbstractInformacaoAdicional infInformacaoAdicional ) {
        return infInformacaoAdicional.getInfCdIdent() == null;
    }

    /**
     * Only the length is checked: "12345678" passes, while "1234567" and "123456789" fail, and the
     * characters themselves are not inspected. Because the method is protected, a subclass can
     * replace this test.
     */
    protected boolean instituicaoInvalida( String ident ) {
        return ident == null || ident.length() != TAMANHO_CNPJ_8;
    }

    /**
     * Nothing carries over between operations, so both completion hooks are empty.
     */
    @Override
    public void concluirValidacaoPai( IRelatorioErro relatorioErro ) {
    }
}
