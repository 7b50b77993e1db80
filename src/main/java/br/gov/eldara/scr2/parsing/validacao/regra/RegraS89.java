/*
 * Flags an operation that carries at least one GARANTIA_0350 guarantee when its CNPJ differs from
 * the CNPJ_CAIXA constant, reporting REGRA_S89 with remessa, parte and linha. The conclusion hooks
 * do nothing.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractGarantiaCredito;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoGarantia;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import java.util.List;

public class RegraS89 extends ControleRegistroAvisoErro implements RegraValidacao<AbstractEvolucaoOperacao<?>> {

    /**
     * Compared with Integer.equals, which is false for a null argument, so a null CNPJ on an
     * operation with this guarantee is reported.
     */
    private final Integer CNPJ_CAIXA = 360305;

    /**
     * @param isRegistrarAlerta
     *            {@link ControleRegistroAvisoErro}
     */
    public RegraS89(final boolean isRegistrarAlerta) {
        super(isRegistrarAlerta);
    }

    /*
     * @see br.gov.eldara.scr2.parsing.validacao.regra.RegraValidacao#validar(java.lang.Object,
     * br.gov.eldara.scr2.parsing.validacao.IRelatorioErro)
     */
    @Override
    public void validar(AbstractEvolucaoOperacao<?> eop, IRelatorioErro relatorioErro) {

        // The guarantee scan runs first; an operation without such a guarantee is never reported,
        // whatever its CNPJ.
        if (isGarantia00350(eop) && !CNPJ_CAIXA.equals(eop.getCnpjIf())) {

            registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_S89,
                    eop.getNumeroRemessa(), eop.getNumeroParteRemessa(), eop.getNumeroLinha());

        }

    }

    /**
     * Returns true at the first matching guarantee; a null or empty list gives false.
     */
    private boolean isGarantia00350(AbstractEvolucaoOperacao<?> eop) {

        List<? extends AbstractGarantiaCredito> garantiasCredito = eop.getGarantiasCredito();

        if (garantiasCredito != null && !garantiasCredito.isEmpty()) {
            for (AbstractGarantiaCredito g : garantiasCredito) {
                if (TipoGarantia.GARANTIA_0350.equals(g.getTipoGarantia())) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public void concluirValidacao(IRelatorioErro paramIRelatorioErro) {
        // Esse método nâo é implementado
    }

    /**
     * {@link br.gov.eldara.scr2.parsing.validacao.regra.RegraValidacao#concluirValidacaoPai(br.gov.eldara.scr2.parsing.validacao.IRelatorioErro)}
     */
    @Override
    public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
        // Esse método nâo é implementado
    }
}
