/*
 * Checks each additional-information item of type 1003 and registers REGRA_C24 for every one that
 * fails. Items need InfCd and InfCdIdent. When InfCd parses to a date on or after the fixed cutoff
 * they also need InfVl, and verificaValorNegociado supplies that last test.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractInformacaoAdicional;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoInformacaoAdicional;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;
import br.gov.eldara.scr2.util.DateUtil;

import java.math.BigDecimal;
import java.util.Date;

public class RegraC24
    extends ControleRegistroAvisoErro
    implements RegraValidacao<AbstractEvolucaoOperacao<?>> {

    public RegraC24( boolean isRegistrarErro ) {
        super( isRegistrarErro );
    }

    @Override
    public void validar( AbstractEvolucaoOperacao<?> eopEvolucaoOperacao, IRelatorioErro relatorioErro ) {

        // Null operations and null item lists are ignored without registering anything.
        if ( eopEvolucaoOperacao != null && eopEvolucaoOperacao.getInformacoesAdicionais() != null ) {

            realizaValidacaoRegra( eopEvolucaoOperacao, relatorioErro );
        }

    }

    @Override
    public void concluirValidacao( IRelatorioErro relatorioErro ) {
    }

    private void realizaValidacaoRegra( AbstractEvolucaoOperacao<?> eopEvolucaoOperacao, IRelatorioErro relatorioErro ) {

        for ( AbstractInformacaoAdicional info : eopEvolucaoOperacao.getInformacoesAdicionais() ) {
            // Items of any other type are passed over, including a null type, because equals is
            // called on the enum constant and returns false for null.
            if ( TipoInformacaoAdicional.INF_ADICIONAL_1003.equals( info.getInfCdTp() ) ) {
                if ( validaCamposObrigatorios( info ) ) {
                    super.registrarMensagemRelatorioErro( relatorioErro, Mensagem.REGRA_C24,
                                                          eopEvolucaoOperacao.getNumeroRemessa(),
                                                          eopEvolucaoOperacao.getNumeroParteRemessa(),
                                                          eopEvolucaoOperacao.getNumeroLinha() );
                }
            }
        }
    }

    /**
     * Valida os campos obrigatórios de acordo com a data da negociação.
     */
    private boolean validaCamposObrigatorios( AbstractInformacaoAdicional infInformacaoAdicional ) {
        // Short-circuit order matters here: InfCd is checked for null before it is handed to the
        // date parser.
        return ( infInformacaoAdicional.getInfCd() == null ||
                 infInformacaoAdicional.getInfCdIdent() == null ||
                 verificaValorNegociado( infInformacaoAdicional.getInfCd(), infInformacaoAdicional.getInfVl() ) );
    }

    /**
     * If either the item's date or the cutoff literal parses to null, the method returns false and
     * the item is not flagged by this part.
     */
    private boolean verificaValorNegociado( final String dataCedida, BigDecimal valorNegociado ) {
        final Date dtCedida = DateUtil.getDateFromStringSemLog( dataCedida );
        final Date dataComparacao = DateUtil.getDateFromStringSemLog( "2012-01-01" );

        if ( dtCedida == null || dataComparacao == null ) {
            return false;
        }

        // compareTo >= 0 includes the cutoff day itself, so a date equal to the cutoff with a null
        // value is flagged.
        return dtCedida.compareTo( dataComparacao ) >= 0 && valorNegociado == null;
    }

    @Override
    public void concluirValidacaoPai( IRelatorioErro relatorioErro ) {
    }
}
