/*
 * Applies to records whose nature is OP_01. On those records, a modality of 0901, 0902, 0903 or
 * 0990 and an additional information of type 2301, 2302, 2303 or 2399 must appear together; either
 * one without the other records REGRA_C63. Records with another nature, or with a null nature, are
 * not checked. The two helpers turn nullable enums into booleans for validar.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractInformacaoAdicional;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;
import br.gov.eldara.scr2.negocio.enums.NaturezaOperacao;
import br.gov.eldara.scr2.negocio.enums.TipoInformacaoAdicional;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import java.util.Arrays;

public class RegraC63 extends ControleRegistroAvisoErro implements
        RegraValidacao<AbstractEvolucaoOperacao<?>> {
   
    public RegraC63(boolean isRegistrarErro) {
        super(isRegistrarErro);
    }

    @Override
    public void validar(AbstractEvolucaoOperacao<?> eop, IRelatorioErro relatorioErro) {
        boolean modalidadeEsperada = verificaModalidadeOperacao(eop.getModalidade());
        boolean naturezaOperacao01 = verificaNaturezaOperacao(eop.getNatureza());
        if(naturezaOperacao01) {
            // The flag stays false when the list is null, so a record with a listed modality and
            // no list is reported.
            boolean temInfoAdicionalEsperada = false;
            if (eop.getInformacoesAdicionais() != null) {
            for (AbstractInformacaoAdicional<?> inf : eop.getInformacoesAdicionais()) {
                TipoInformacaoAdicional tipo = inf.getInfCdTp();
                if(TipoInformacaoAdicional.INF_ADICIONAL_2301 == tipo
                        || TipoInformacaoAdicional.INF_ADICIONAL_2302 == tipo
                        || TipoInformacaoAdicional.INF_ADICIONAL_2303 == tipo
                        || TipoInformacaoAdicional.INF_ADICIONAL_2399 == tipo) {
                    temInfoAdicionalEsperada = true;
                    // One matching entry settles the question, so the loop stops at the first
                    // match.
                    break;
                }
            }
            }
            // This is an exclusive or. Example: modality 0902 with a 2303 entry gives (true &&
            // false) || (true && false), which is false, so no message; modality 0902 with no such
            // entry gives true.
            if((modalidadeEsperada && !temInfoAdicionalEsperada) || (temInfoAdicionalEsperada && !modalidadeEsperada)) {
                super.registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_C63, eop.getNumeroRemessa(), eop.getNumeroParteRemessa(), eop.getNumeroLinha());
            }
        }
    }

    private boolean verificaModalidadeOperacao(ModalidadeOperacao modalidadeOperacao) {
        // Codes are compared rather than constants, so any value sharing one of the four codes
        // matches. A null modality gives false.
        return modalidadeOperacao != null ? 
                Arrays.asList(
                        ModalidadeOperacao.MODALIDADE_0901.getCodigoModalidade(),
                        ModalidadeOperacao.MODALIDADE_0902.getCodigoModalidade(),
                        ModalidadeOperacao.MODALIDADE_0903.getCodigoModalidade(),
                        ModalidadeOperacao.MODALIDADE_0990.getCodigoModalidade()
                )
                .contains(modalidadeOperacao.getCodigoModalidade()) : false;
    }

    private boolean verificaNaturezaOperacao(NaturezaOperacao naturezaOperacao) {
        // The one-element list amounts to comparing with the code of OP_01; a null nature gives
        // false.
        return naturezaOperacao != null ? Arrays.asList(NaturezaOperacao.OP_01.getCodigo()).contains(naturezaOperacao.getCodigo()) : false; 
    }

    @Override
    public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
    }

    @Override
    public void concluirValidacao(IRelatorioErro relatorioErro) {
    }
}
