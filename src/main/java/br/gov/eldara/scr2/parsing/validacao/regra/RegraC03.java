package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractGarantiaCredito;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

/**
 * Para garantias não fidejussórias, o campo Vo deve estar preenchido e os campos Cg e Pc devem
 * estar em branco.
 * 
 */
public class RegraC03 extends ControleRegistroAvisoErro
        implements RegraValidacao<AbstractEvolucaoOperacao<?>> {

    /**
     * Construtor
     * 
     * @param isRegistrarErro boolean
     */
    public RegraC03(boolean isRegistrarErro) {
        // The flag is kept by ControleRegistroAvisoErro and governs how
        // registrarMensagemRelatorioErro records the message.
        super(isRegistrarErro);
    }

    /**
     * Não é usado
     * 
     * @param relatorioErro {@link IRelatorioErro}
     * @see RegraValidacao#concluirValidacao(IRelatorioErro)
     */
    @Override
    public void concluirValidacao(IRelatorioErro relatorioErro) {

    }

    /**
     * Realiza a validação da regra C03.
     * 
     * @param evolucaoOperacao  {@link AbstractEvolucaoOperacao}
     * @param relatorioErro {@link IRelatorioErro}
     * @see RegraValidacao#validar(Object, IRelatorioErro)
     */
    @Override
    public void validar(AbstractEvolucaoOperacao<?> evolucaoOperacao, IRelatorioErro relatorioErro) {
        // A null operation or a null guarantee list produces nothing. Null entries inside the list
        // are skipped.
        if (evolucaoOperacao != null && evolucaoOperacao.getGarantiasCredito() != null) {
            for (AbstractGarantiaCredito garantia : evolucaoOperacao.getGarantiasCredito()) {
                if (garantia != null && !garantia.isGarantiaFidejussoria()
                        && verificaCamposPreenchidos(garantia)) {
                    // One message per offending guarantee, always with the operation's remessa,
                    // parte and linha. Two bad guarantees in one operation therefore give two
                    // identical messages.
                    super.registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_C03,
                            evolucaoOperacao.getNumeroRemessa(),
                            evolucaoOperacao.getNumeroParteRemessa(),
                            evolucaoOperacao.getNumeroLinha());
                }
            }
        }
    }

    /**
     * Verifica o preenchimento dos campos Vo, Cg e Pc.
     * 
     * @param garantia {@link AbstractGarantiaCredito}
     * @return verdadeiro se Vo estiver em branco ou se Cg ou Pc estiverem preenchidos, caso
     *         contrário, retorna falso
     */
    private boolean verificaCamposPreenchidos(AbstractGarantiaCredito garantia) {
        // Any one condition is enough: Vo blank, Cg filled, or Pc filled. Example: Vo filled with
        // Cg and Pc null gives false and no message.
        return garantia.getValorOriginal() == null || garantia.getCodigoIdentificacao() != null
                || garantia.getPercentualCobertura() != null;
    }

    /**
     * Não é usado
     * 
     * @param relatorioErro {@link IRelatorioErro}
     * @see RegraValidacao#concluirValidacaoPai(IRelatorioErro)
     */
    @Override
    public void concluirValidacaoPai(IRelatorioErro relatorioErro) {

    }
}
