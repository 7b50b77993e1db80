/*
 * Reports a record that meets all three conditions: the PE methodology is "C", the overdue plus
 * to-mature maturity flow sums to more than zero, and the financial-instrument stage is ESTAGIO_1.
 * The stage comes from the Res4966 block of an EopEvolucaoOperacao or a CopCorrecaoOperacao, and
 * stays null for other subtypes, which are then never reported. The concluir hooks are empty.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.ContInstrumentosFinanceirosRes4966;
import br.gov.eldara.scr2.negocio.entidade.CopContInstrumentosFinanceirosRes4966;
import br.gov.eldara.scr2.negocio.entidade.CopCorrecaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.EopEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.FluxoVencimento;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoEstagioInstrumentoFinanceiro;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import java.math.BigDecimal;

import org.apache.commons.lang.StringUtils;

public class RegraS97 extends ControleRegistroAvisoErro implements RegraValidacao<AbstractEvolucaoOperacao<?>> {

    public RegraS97(boolean isRegistrarErro) {
        super(isRegistrarErro);
    }

    @Override
    public void validar(AbstractEvolucaoOperacao<?> eop, IRelatorioErro relatorioErro) {

            // isNotEmpty treats both null and "" as not informed, which also keeps the later
            // equals call from running on null.
            boolean informouMetodologia = StringUtils.isNotEmpty(eop.getMetodApPE());
            FluxoVencimento fluxoVencimento = eop.getFluxoVencimento();
            TipoEstagioInstrumentoFinanceiro tipoEstagio = null;

            // Each record type stores the stage in its own block type; a missing block leaves the
            // stage null.
            if ( eop instanceof EopEvolucaoOperacao ) {
                ContInstrumentosFinanceirosRes4966 contInstFinanc = ((EopEvolucaoOperacao)eop).getContInstrumentosFinanceirosRes4966();
                if ( contInstFinanc != null ) {
                    tipoEstagio = contInstFinanc.getEstagioInstFinanc();
                }
            } else if ( eop instanceof CopCorrecaoOperacao ) {
                CopContInstrumentosFinanceirosRes4966 contInstFinanc = ((CopCorrecaoOperacao)eop).getCopContInstrumentosFinanceirosRes4966();
                if ( contInstFinanc != null ) {
                    tipoEstagio = contInstFinanc.getEstagioInstFinanc();
                }
            }

            // Short-circuit order means the flow sum is computed only when the methodology is "C"
            // and the flow exists. BigDecimal.compareTo ignores scale, so a sum of 0.00 counts as
            // zero and is not reported. Likewise a "C" record with a positive sum but stage null
            // or any stage other than ESTAGIO_1 passes.
            if(informouMetodologia && eop.getMetodApPE().equals("C") && fluxoVencimento != null && fluxoVencimento.somarFluxoVencimentoVencidoVencer().compareTo(BigDecimal.ZERO) > 0 && tipoEstagio != null && tipoEstagio == TipoEstagioInstrumentoFinanceiro.ESTAGIO_1) {
                super.registrarMensagemRelatorioErro(
                        relatorioErro,
                        Mensagem.REGRA_S97,
                        eop.getNumeroRemessa(), // Identificador
                        Integer.valueOf(eop.getNumeroParteRemessa()),
                        eop.getNumeroLinha());
        }

    }

    /**
     * Nothing to finish after the records; both hooks are intentionally empty.
     */
    @Override
    public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
    }

    @Override
    public void concluirValidacao(IRelatorioErro relatorioErro) {
    }
}
