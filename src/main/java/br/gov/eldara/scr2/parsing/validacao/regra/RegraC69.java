/*
 * When an operation has no fund type, requires MetodApPE to be "C" or "S" and MetodDifTJE to be
 * "S" or "N". A failure registers a REGRA_C69 message with the line fixed at 1. This happens only
 * for non-correction operations, and only while the report holds no C69 error yet.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.CopCorrecaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.ErvErroValidacao;
import br.gov.eldara.scr2.negocio.enums.CodigoRegra;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import java.util.Arrays;
import java.util.List;

public class RegraC69 extends ControleRegistroAvisoErro implements RegraValidacao<AbstractEvolucaoOperacao<?>> {

    private List<String> valorPermitidoMetodApPE = Arrays.asList("C", "S");

    private List<String> valorPermitidoMetodDifTJE = Arrays.asList("S", "N");

    public RegraC69(final boolean isRegistrarErro) {
        super(isRegistrarErro);
    }

    @Override
    public void validar(final AbstractEvolucaoOperacao<?> eop, final IRelatorioErro relatorioErro) {

        final boolean tpFundoNaoInformado = eop.getTpFundos() == null;

        if (tpFundoNaoInformado) {
            // contains uses equals, so a null or lowercase value fails. For example, "s" is
            // rejected.
            boolean vlPermitidoMetodApPE = valorPermitidoMetodApPE.contains(eop.getMetodApPE());
            boolean vlPermitidoMetodDifTJE = valorPermitidoMetodDifTJE.contains(eop.getMetodDifTJE());

            if (vlPermitidoMetodApPE && vlPermitidoMetodDifTJE) {
                return;
            } else {

                // Correction operations never register this message, even when both values are
                // outside the allowed sets.
                boolean correcaoOperacao = eop instanceof CopCorrecaoOperacao;

                // Só gera a mensagem se ainda não existir erro C69 e não for uma correção
                if (!existeErroC69(relatorioErro) && !correcaoOperacao) {
                    super.registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_C69,
                                                         eop.getNumeroRemessa(), eop.getNumeroParteRemessa(), 1);
                }
            }

        }
    }

    /**
     * Left empty: nothing is done at the end of validation.
     */
    @Override
    public void concluirValidacaoPai(final IRelatorioErro relatorioErro) {
    }

    @Override
    public void concluirValidacao(final IRelatorioErro relatorioErro) {
    }

    private boolean existeErroC69(final IRelatorioErro relatorioErro) {
        // Scans every error already in the report on each call and returns on the first one whose
        // rule is C69.
        for (ErvErroValidacao erro : relatorioErro.getErros()) {
            if (erro.getRegraValidacao().equals(CodigoRegra.C69)) {
                return true;
            }
        }

        return false;
    }
}
