/*
 * Flags an evolution or correction record whose financial-instrument stage is ESTAGIO_3 but whose
 * semicolon-separated special-characteristic field lacks the code of CARACTERISTICA_ESPECIAL_19.
 * validar reads the stage from the Res4966 block of either an EopEvolucaoOperacao or a
 * CopCorrecaoOperacao. Any other subtype leaves the stage null and is never reported. Both
 * concluir hooks are empty, so each record is judged on its own.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.ContInstrumentosFinanceirosRes4966;
import br.gov.eldara.scr2.negocio.entidade.CopContInstrumentosFinanceirosRes4966;
import br.gov.eldara.scr2.negocio.entidade.CopCorrecaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.EopEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.enums.CaracteristicaEspecial;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoEstagioInstrumentoFinanceiro;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import java.util.Arrays;
import java.util.List;

public class RegraS96 extends ControleRegistroAvisoErro implements RegraValidacao<AbstractEvolucaoOperacao<?>> {

    public RegraS96(boolean isRegistrarErro) {
        super(isRegistrarErro);
    }

    @Override
    public void validar(AbstractEvolucaoOperacao<?> eop, IRelatorioErro relatorioErro) {

        // A null characteristic becomes an empty string so the split and the contains check below
        // work; the empty string yields the one-element list [""], which never matches the
        // required code.
        String caracEspecial = (eop.getCaracteristicaEspecial() == null ? "" : eop.getCaracteristicaEspecial());

        // A value such as "A;B" becomes ["A","B"], and a value with no ';' becomes a one-element
        // list, so matching is by whole element, never by substring.
        List<String> splitCaracteristica = (caracEspecial != null && caracEspecial.contains(";") ? Arrays.asList(caracEspecial.split(";")) : Arrays.asList(caracEspecial));

        TipoEstagioInstrumentoFinanceiro tipoEstagio = null;

        // The two record types keep the stage in different entity classes, so each branch casts
        // and reads its own block, leaving the stage null when that block is absent.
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

        // A null stage (no Res4966 block, or another subtype) skips the rule entirely.
        if( tipoEstagio != null && tipoEstagio == TipoEstagioInstrumentoFinanceiro.ESTAGIO_3) {
            if((caracEspecial == null || !splitCaracteristica.contains( CaracteristicaEspecial.CARACTERISTICA_ESPECIAL_19.getCodigo() ))) {
                // The remittance number, part number and line number locate the offending record
                // in the report.
                super.registrarMensagemRelatorioErro(
                        relatorioErro,
                        Mensagem.REGRA_S96,
                        eop.getNumeroRemessa(), // Identificador
                        Integer.valueOf(eop.getNumeroParteRemessa()),
                        eop.getNumeroLinha());
            }
        }

    }

    /**
     * No batch-level work; all checking happens per record in validar.
     */
    @Override
    public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
    }

    @Override
    public void concluirValidacao(IRelatorioErro relatorioErro) {
    }
}
