/*
 * Checks the additional-information items of one operation whose type code starts with "06". Each
 * such item must carry a non-empty code and a non-empty identifier, and the code must be one of
 * the allowed values. Every failing item registers one REGRA_C66 message with the operation's
 * remittance number, part number and line, so one operation can yield several messages.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractInformacaoAdicional;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import java.util.Arrays;
import java.util.List;

public class RegraC66 extends ControleRegistroAvisoErro implements
        RegraValidacao<AbstractEvolucaoOperacao<?>> {

    /**
     * Allowed codes, with and without a leading zero. Matching is exact String equality, so "1"
     * and "01" pass while "04" or " 1" with a space fail.
     */
    private List<String> cdsPermitidos = Arrays.asList(new String[] { "01", "1", "02", "2", "03",
            "3" });

    public RegraC66(final boolean isRegistrarErro) {
        super(isRegistrarErro);
    }

    @Override
    public void validar(final AbstractEvolucaoOperacao<?> eop, final IRelatorioErro relatorioErro) {
        for (AbstractInformacaoAdicional<?> inf : eop.getInformacoesAdicionais()) {
            if (ehInf06XX(inf)) {
                // A missing code or identifier is reported once and the item is skipped, so the
                // domain check below never runs on a null code.
                if (!cdPresentePreenchido(inf) || !identPresentePreenchido(inf)) {
                    super.registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_C66, eop.getNumeroRemessa(), eop
                            .getNumeroParteRemessa(), eop.getNumeroLinha());
                    continue;
                }

                if (cdPresentePreenchido(inf)) {
                    if (!cdsPermitidos.contains(inf.getInfCd())) {
                        super.registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_C66, eop.getNumeroRemessa(), eop
                                .getNumeroParteRemessa(), eop.getNumeroLinha());
                    }
                }
            }
        }
    }

    private boolean identPresentePreenchido(final AbstractInformacaoAdicional<?> inf) {
        return ((inf.getInfCdIdent() != null) && (!inf.getInfCdIdent().isEmpty()));
    }

    private boolean cdPresentePreenchido(final AbstractInformacaoAdicional<?> inf) {
        return ((inf.getInfCd() != null) && (!inf.getInfCd().isEmpty()));
    }

    /**
     * A null type gives false. For example, a type whose code is "0601" is checked and "0501" is
     * not.
     */
    private boolean ehInf06XX(final AbstractInformacaoAdicional<?> inf) {
        return ((inf.getInfCdTp() != null) && inf.getInfCdTp().getCodigo()
                .startsWith("06"));
    }

    /**
     * Left empty: all messages are registered in validar.
     */
    @Override
    public void concluirValidacaoPai(final IRelatorioErro relatorioErro) {
    }

    @Override
    public void concluirValidacao(final IRelatorioErro relatorioErro) {
    }
}
