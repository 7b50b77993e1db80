/*
 * Checks the valuation amounts of a record's instrument blocks. A legacy block with category "02"
 * or "03" needs a market value, and a Res4966 block classified VLR_JUSTO_ABRANGENTE or
 * VLR_JUSTO_RESULTADO needs a gross book value. validar reads both blocks from either
 * EopEvolucaoOperacao or CopCorrecaoOperacao and applies the same two independent checks, so one
 * record can get REGRA_C65 twice. Other subtypes and absent blocks produce no message.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.ContInstrumentosFinanceiros;
import br.gov.eldara.scr2.negocio.entidade.ContInstrumentosFinanceirosRes4966;
import br.gov.eldara.scr2.negocio.entidade.CopContInstrumentosFinanceiros;
import br.gov.eldara.scr2.negocio.entidade.CopContInstrumentosFinanceirosRes4966;
import br.gov.eldara.scr2.negocio.entidade.CopCorrecaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.EopEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoClassificacaoAtiva;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import java.util.Arrays;

public class RegraC65 extends ControleRegistroAvisoErro implements
        RegraValidacao<AbstractEvolucaoOperacao<?>> {
   
    public RegraC65(boolean isRegistrarErro) {
        super(isRegistrarErro);
    }

    @Override
    public void validar(AbstractEvolucaoOperacao<?> eop, IRelatorioErro relatorioErro) {
        if(eop instanceof EopEvolucaoOperacao) {
            ContInstrumentosFinanceiros contInstrumentosFinanceiros = ((EopEvolucaoOperacao)eop).getContInstrumentosFinanceiros();
            ContInstrumentosFinanceirosRes4966 contInstrumentosFinanceirosRes4966 = ((EopEvolucaoOperacao)eop).getContInstrumentosFinanceirosRes4966();
            // The null check comes first in the &&, so the getters run only on a present block.
            // Example: category "03" with no market value is reported, while "01" is never checked
            // further.
            if(contInstrumentosFinanceiros != null
                    && (verificaCategoriaContabil(contInstrumentosFinanceiros.getCategoriaContabil()))
                    && (contInstrumentosFinanceiros.getVlrMercado() == null)) {
                super.registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_C65, eop.getNumeroRemessa(), eop.getNumeroParteRemessa(), eop.getNumeroLinha());
            }
            // This check does not depend on the previous one, so both may record a message for the
            // same record.
            if(contInstrumentosFinanceirosRes4966 != null 
                    && (verificaClassificacaoContabil(contInstrumentosFinanceirosRes4966.getClassificacaoContabil())
                    && contInstrumentosFinanceirosRes4966.getVlrContabilBruto() == null)) {
                super.registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_C65, eop.getNumeroRemessa(), eop.getNumeroParteRemessa(), eop.getNumeroLinha());
            }
        } else if (eop instanceof CopCorrecaoOperacao){
            // Correction records get the same two checks on their own block types.
            CopContInstrumentosFinanceiros contInstrumentosFinanceiros = ((CopCorrecaoOperacao)eop).getCopContInstrumentosFinanceiros();
            CopContInstrumentosFinanceirosRes4966 contInstrumentosFinanceirosRes4966 = ((CopCorrecaoOperacao)eop).getCopContInstrumentosFinanceirosRes4966();
            if (contInstrumentosFinanceiros != null
                    && (verificaCategoriaContabil(contInstrumentosFinanceiros.getCategoriaContabil()))
                    && (contInstrumentosFinanceiros.getVlrMercado() == null)) {
                super.registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_C65, eop.getNumeroRemessa(), eop.getNumeroParteRemessa(), eop.getNumeroLinha());
            }
            if (contInstrumentosFinanceirosRes4966 != null
                    && (verificaClassificacaoContabil(contInstrumentosFinanceirosRes4966.getClassificacaoContabil())
                    && contInstrumentosFinanceirosRes4966.getVlrContabilBruto() == null)) {
                super.registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_C65, eop.getNumeroRemessa(), eop.getNumeroParteRemessa(), eop.getNumeroLinha());
            }
        }
        

    }
    
    private boolean verificaCategoriaContabil(String categoriaContabil) {
        // Matches exact strings only: " 02" or "2" does not count, and null gives false.
        return categoriaContabil != null ? Arrays.asList("02","03").contains(categoriaContabil) : false;
    }
    
    private boolean verificaClassificacaoContabil(TipoClassificacaoAtiva classificacaoContabil) {
        // Tests membership of the enum constant itself; a null classification gives false.
        return classificacaoContabil != null ? 
                Arrays.asList(
                        TipoClassificacaoAtiva.VLR_JUSTO_ABRANGENTE,
                        TipoClassificacaoAtiva.VLR_JUSTO_RESULTADO)
                .contains(classificacaoContabil) : false;
    }

    /**
     * Both hooks are empty, because each record is fully judged inside validar.
     */
    @Override
    public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
    }

    @Override
    public void concluirValidacao(IRelatorioErro relatorioErro) {
    }
}
