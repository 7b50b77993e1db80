/*
 * Checks four paired count/value fields on an operation: paid debts, and debts overdue 1 to 14, 15
 * to 90 and over 90 days. Whenever one field of a pair has text, the other must be non-blank and
 * parse to a number above zero. Each direction is tested on its own, so one pair can give two
 * errors.
 */
package br.gov.eldara.scr2.parsing.validacao.regra.doc3068;

import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.parsing.parsexml.entidades.doc3068.Op3068;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraValidacao;

import org.apache.commons.lang.StringUtils;

public class RegraX14ValidacaoDividasPagas implements RegraValidacao<Op3068> {

    /**
     * All blocks run independently and in sequence, so one operation can collect up to eight
     * errors.
     */
    @Override
    public void validar(Op3068 operacao, IRelatorioErro relatorioErro) {

        if (operacao == null) return;

        // Error arguments name the filled field first and the required one second. E.g. QtdDivPaga
        // "3" with VlDivPaga "0" reports (QtdDivPaga, VlDivPaga), and the reverse check then
        // passes because 3 > 0. With both fields "0", both checks fire.
        if (!StringUtils.isBlank(operacao.getQtdDivPaga())
                && (StringUtils.isBlank(operacao.getVlDivPaga()) || Double.valueOf(operacao.getVlDivPaga()) <= 0)) {
            relatorioErro.registrarErro(Mensagem.VALIDACAO_DIVIDAS_PAGAS, "QtdDivPaga", "VlDivPaga", operacao.getNumeroLinha());
        }

        // The partner value is parsed with Double.valueOf, so non-numeric text there throws
        // NumberFormatException out of validar instead of being reported.
        if (!StringUtils.isBlank(operacao.getVlDivPaga())
                && (StringUtils.isBlank(operacao.getQtdDivPaga()) || Double.valueOf(operacao.getQtdDivPaga()) <= 0)) {
            relatorioErro.registrarErro(Mensagem.VALIDACAO_DIVIDAS_PAGAS, "VlDivPaga", "QtdDivPaga", operacao.getNumeroLinha());
        }

        // Same pair of checks for debts overdue 1 to 14 days; the later blocks repeat it for 15 to
        // 90 and over 90.
        if (!StringUtils.isBlank(operacao.getQtdDiv1a14())
                && (StringUtils.isBlank(operacao.getVlDiv1a14()) || Double.valueOf(operacao.getVlDiv1a14()) <= 0)) {
            relatorioErro.registrarErro(Mensagem.VALIDACAO_DIVIDAS_PAGAS, "QtdDiv1a14", "VlDiv1a14", operacao.getNumeroLinha());
        }

        if (!StringUtils.isBlank(operacao.getVlDiv1a14())
                && (StringUtils.isBlank(operacao.getQtdDiv1a14()) || Double.valueOf(operacao.getQtdDiv1a14()) <= 0)) {
            relatorioErro.registrarErro(Mensagem.VALIDACAO_DIVIDAS_PAGAS, "VlDiv1a14", "QtdDiv1a14", operacao.getNumeroLinha());
        }

        if (!StringUtils.isBlank(operacao.getQtdDiv15a90())
                && (StringUtils.isBlank(operacao.getVlDiv15a90()) || Double.valueOf(operacao.getVlDiv15a90()) <= 0)) {
            relatorioErro.registrarErro(Mensagem.VALIDACAO_DIVIDAS_PAGAS, "QtdDiv15a90", "VlDiv15a90", operacao.getNumeroLinha());
        }

        if (!StringUtils.isBlank(operacao.getVlDiv15a90())
                && (StringUtils.isBlank(operacao.getQtdDiv15a90()) || Double.valueOf(operacao.getQtdDiv15a90()) <= 0)) {
            relatorioErro.registrarErro(Mensagem.VALIDACAO_DIVIDAS_PAGAS, "VlDiv15a90", "QtdDiv15a90", operacao.getNumeroLinha());
        }

        if (!StringUtils.isBlank(operacao.getQtdDivAcima90())
                && (StringUtils.isBlank(operacao.getVlDivAcima90()) || Double.valueOf(operacao.getVlDivAcima90()) <= 0)) {
            relatorioErro.registrarErro(Mensagem.VALIDACAO_DIVIDAS_PAGAS, "QtdDivAcima90", "VlDivAcima90", operacao.getNumeroLinha());
        }

        if (!StringUtils.isBlank(operacao.getVlDivAcima90())
                && (StringUtils.isBlank(operacao.getQtdDivAcima90()) || Double.valueOf(operacao.getQtdDivAcima90()) <= 0)) {
            relatorioErro.registrarErro(Mensagem.VALIDACAO_DIVIDAS_PAGAS, "VlDivAcima90", "QtdDivAcima90", operacao.getNumeroLinha());
        }
    }

    // BEGIN: Metodos que nao possuem implementcacao
    @Override
    public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
    }

    @Override
    public void concluirValidacao(IRelatorioErro relatorioErro) {
    }
    // END: Metodos que nao possuem implementacao
}
