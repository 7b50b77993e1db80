/*
 * Registers REGRA_C25 for each additional-information item of type 1101 or 1102 that lacks InfCd
 * or InfCdIdent. Unlike the date-based rules, this one has no date or value test. validar skips
 * null input and realizaValidacaoRegra does the work item by item.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractInformacaoAdicional;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoInformacaoAdicional;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

public class RegraC25
    extends ControleRegistroAvisoErro
    implements RegraValidacao<AbstractEvolucaoOperacao<?>> {

    public RegraC25( boolean isRegistrarErro ) {
        super( isRegistrarErro );
    }

    @Override
    public void validar( AbstractEvolucaoOperacao<?> eopEvolucaoOperacao, IRelatorioErro relatorioErro ) {

        // A null operation or a null item list produces no message.
        if ( eopEvolucaoOperacao != null && eopEvolucaoOperacao.getInformacoesAdicionais() != null ) {

            realizaValidacaoRegra( eopEvolucaoOperacao, relatorioErro );
        }

    }

    /**
     * No state is kept between calls, so completion has nothing to do.
     */
    @Override
    public void concluirValidacao( IRelatorioErro relatorioErro ) {
    }

    private void realizaValidacaoRegra( AbstractEvolucaoOperacao<?> eopEvolucaoOperacao, IRelatorioErro relatorioErro ) {

        for ( AbstractInformacaoAdicional info : eopEvolucaoOperacao.getInformacoesAdicionais() ) {
            if ( TipoInformacaoAdicional.INF_ADICIONAL_1101.equals( info.getInfCdTp() ) ||
                 TipoInformacaoAdicional.INF_ADICIONAL_1102.equals( info.getInfCdTp() ) ) {

                // One message is registered per failing item, and each is tagged with the
                // operation's remessa, part and line numbers rather than with anything from the
                // item.
                if ( camposObrigatoriosNull( info ) ) {
                    super.registrarMensagemRelatorioErro( relatorioErro, Mensagem.REGRA_C25,
                                                          eopEvolucaoOperacao.getNumeroRemessa(),
                                                          eopEvolucaoOperacao.getNumeroParteRemessa(),
                                                          eopEvolucaoOperacao.getNumeroLinha() );
                }
            }
        }
    }

    /**
     * Returns true when either field is null. For example, an item with InfCd set but InfCdIdent
     * null fails.
     */
    private boolean camposObrigatoriosNull( AbstractInformacaoAdicional infInformacaoAdicional ) {
        return infInformacaoAdicional.getInfCd() == null || infInformacaoAdicional.getInfCdIdent() == null;
    }

    @Override
    public void concluirValidacaoPai( IRelatorioErro relatorioErro ) {
    }
}
