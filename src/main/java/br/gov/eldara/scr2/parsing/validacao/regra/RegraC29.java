/*
 * Registers REGRA_C29 for each additional-information item of type 0312 that lacks InfCdIdent,
 * InfCd or a nonzero InfQtReg, or whose identifier is not exactly eight characters long. validar
 * skips null input, and realizaValidacaoRegra applies both predicates to each item.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractInformacaoAdicional;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoInformacaoAdicional;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

public class RegraC29
    extends ControleRegistroAvisoErro
    implements RegraValidacao<AbstractEvolucaoOperacao<?>> {

    //  Constantes Genéricas
    private static final int TAMANHO_CNPJ_8 = 8;

    public RegraC29( boolean isRegistrarErro ) {
        super( isRegistrarErro );
    }

    @Override
    public void validar( AbstractEvolucaoOperacao<?> eopEvolucaoOperacao, IRelatorioErro relatorioErro ) {

        if ( eopEvolucaoOperacao != null && eopEvolucaoOperacao.getInformacoesAdicionais() != null ) {

            realizaValidacaoRegra( eopEvolucaoOperacao, relatorioErro );
        }
    }

    @Override
    public void concluirValidacao( IRelatorioErro relatorioErro ) {
    }

    private void realizaValidacaoRegra( AbstractEvolucaoOperacao<?> eopEvolucaoOperacao, IRelatorioErro relatorioErro ) {

        for ( AbstractInformacaoAdicional info : eopEvolucaoOperacao.getInformacoesAdicionais() ) {

            if ( TipoInformacaoAdicional.INF_ADICIONAL_0312.equals( info.getInfCdTp() ) ) {

                // Short-circuit order means instituicaoInvalida sees only a non-null identifier.
                // One message is registered per failing item, carrying the operation's remessa,
                // part and line numbers.
                if ( camposObrigatoriosNull( info ) || instituicaoInvalida( info.getInfCdIdent() ) ) {
                    super.registrarMensagemRelatorioErro( relatorioErro, Mensagem.REGRA_C29,
                                                          eopEvolucaoOperacao.getNumeroRemessa(),
                                                          eopEvolucaoOperacao.getNumeroParteRemessa(),
                                                          eopEvolucaoOperacao.getNumeroLinha() );
                }
            }
        }
    }

    private boolean camposObrigatoriosNull( AbstractInformacaoAdicional infInformacaoAdicional ) {
        // InfQtReg is null-checked before equals, so a missing quantity never throws. A quantity
        // equal to the boxed integer 0 counts as missing too. For example, an item with identifier
        // "12345678", InfCd set and quantity 0 fails.
        return infInformacaoAdicional.getInfCdIdent() == null ||
                    infInformacaoAdicional.getInfCd() == null ||
                    infInformacaoAdicional.getInfQtReg() == null ||
                    infInformacaoAdicional.getInfQtReg().equals( 0 );
    }

    /**
     * Length alone decides: any eight characters pass, and every other length fails.
     */
    protected boolean instituicaoInvalida( String ident ) {
        return ident == null || ident.length() != TAMANHO_CNPJ_8;
    }

    /**
     * The rule keeps no state between operations, so this hook is empty.
     */
    @Override
    public void concluirValidacaoPai( IRelatorioErro relatorioErro ) {
    }
}
