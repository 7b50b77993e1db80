package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractGarantiaCredito;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoGarantia;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

/**
 * Regra C04: para garantias fidejussórias, Pc deve estar preenchido, Vo deve estar em branco e,
 * para os tipos de garantia com identificação, Gc deve estar preenchido.
 * 
 */
public class RegraC04 implements RegraValidacao<AbstractEvolucaoOperacao<?>> {

    /**
     * Valida a regra C04
     * 
     * @param evolucaoOperacao  {@link AbstractEvolucaoOperacao}
     * @param relatorioErro {@link IRelatorioErro}
     * @see RegraValidacao#validar(Object, IRelatorioErro)
     */
    @Override
    public void validar(AbstractEvolucaoOperacao<?> evolucaoOperacao, IRelatorioErro relatorioErro) {
        // Expects a non-null operation with a non-null guarantee list. Only null entries inside
        // the list are skipped.
        for (AbstractGarantiaCredito<?> garantia : evolucaoOperacao.getGarantiasCredito()) {
            if (garantia != null && garantia.isGarantiaFidejussoria()
                    && verificaCamposObrigatorios(garantia)) {
                // The message carries the guarantee's Gc, which is null when the failure came from
                // a missing Gc.
                relatorioErro.registrarErro(Mensagem.REGRA_C04,
                        garantia.getCodigoIdentificacao(), evolucaoOperacao.getNumeroRemessa(),
                        evolucaoOperacao.getNumeroParteRemessa(), evolucaoOperacao.getNumeroLinha());
            }
        }
    }

    /**
     * Verifica o preenchimento dos campos Vo/Gc/Pc.
     * 
     * @param garantia {@link AbstractGarantiaCredito}
     * @return {@link Boolean} - verdadeiro se Gc exigido ou Pc estiver em branco, ou se Vo
     *         estiver preenchido; falso caso contrário.
     */
    private boolean verificaCamposObrigatorios(AbstractGarantiaCredito<?> garantia) {
        // Any one condition triggers the error: Gc missing where the type requires it, Pc blank,
        // or Vo filled. Example: a type outside S_FIDEJUSSORIA_COM_IDENTIFICACAO with no Gc, Pc
        // filled and Vo null gives false.
        return verificarCampoIdentificacao(garantia) 
                || garantia.getPercentualCobertura() == null
                || garantia.getValorOriginal() != null;
    }

    /**
     * Verifica se o campo Gc está em branco para um tipo de garantia que exige identificação.
     * 
     * @param garantia {@link AbstractGarantiaCredito}
     * @return {@link Boolean} - verdadeiro se o campo Gc estiver em branco e o tipo de garantia
     *         exigir identificação, falso caso contrário
     */
    private boolean verificarCampoIdentificacao(AbstractGarantiaCredito<?> garantia) {
        // Gc is required only for types in S_FIDEJUSSORIA_COM_IDENTIFICACAO. For other
        // fidejussória types a blank Gc is accepted.
        return garantia.getCodigoIdentificacao() == null && TipoGarantia
                .S_FIDEJUSSORIA_COM_IDENTIFICACAO.contains(garantia.getTipoGarantia());
    }

    /**
     * Não usado.
     * 
     * @param relatorioErro {@link IRelatorioErro}
     * @see RegraValidacao#concluirValidacao(IRelatorioErro)
     */
    @Override
    public void concluirValidacao(IRelatorioErro relatorioErro) {

    }

    /**
     * Não usado.
     * 
     * @param relatorioErro {@link IRelatorioErro}
     * @see RegraValidacao#concluirValidacaoPai(IRelatorioErro)
     */
    @Override
    public void concluirValidacaoPai(IRelatorioErro relatorioErro) {

    }
}
