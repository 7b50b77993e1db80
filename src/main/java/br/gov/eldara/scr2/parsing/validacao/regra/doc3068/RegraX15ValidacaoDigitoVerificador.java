/*
 * Recomputes the check digits of a client's CNPJ (type "2") or CPF (type "1") identifier and
 * reports the identifier and line when they differ from the digits given. Short identifiers are
 * first passed through StringUtil.insereZeros and written back to the client, so the entity itself
 * is changed.
 */
package br.gov.eldara.scr2.parsing.validacao.regra.doc3068;

import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.parsing.parsexml.entidades.cadastropositivo.Cli;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraValidacao;
import br.gov.eldara.scr2.util.StringUtil;
import br.gov.eldara.scr2.util.UtilCNPJ;
import br.gov.eldara.scr2.util.UtilCPF;

import org.apache.commons.lang.StringUtils;

/**
 * Verificar se o digito verificador do identificador do cliente eh valido
 *
 */
public class RegraX15ValidacaoDigitoVerificador implements RegraValidacao<Cli> {

    @Override
    public void validar(Cli cliente, IRelatorioErro relatorioErro) {
        // A null client, blank identifier or blank type skips the rule, and a type other than 1 or
        // 2 falls through both branches unchecked.
        if (cliente == null
                || StringUtils.isBlank(cliente.getIdfcCli())
                || StringUtils.isBlank(cliente.getTipCli()))
            return;

        String idfcSemDV;
        String dvdoCli;
        String dvIdentCalculado;

        // CNPJ
        if (cliente.getTipCli().equalsIgnoreCase("2")) {
            UtilCNPJ utilCNPJ = new UtilCNPJ();
            // The padded value replaces the client's identifier, so the error message and any
            // later reader of this object see it.
            if (cliente.getIdfcCli().length() < 14) {
                cliente.setIdfcCli(StringUtil.insereZeros(cliente.getIdfcCli(), 14));
            }

            // The first 12 characters are the base; everything from index 12 on is compared as the
            // given check digits.
            idfcSemDV = cliente.getIdfcCli().substring(0, 12);
            dvdoCli = cliente.getIdfcCli().substring(12);

            dvIdentCalculado = utilCNPJ.calcularDVCNPJ(idfcSemDV);

            if (!dvIdentCalculado.equalsIgnoreCase(dvdoCli)) {
                relatorioErro
                        .registrarErro(
                                Mensagem.VALIDACAO_DIGITO_VERIF,
                                cliente.getIdfcCli(), cliente.getNumeroLinha());
            }

            // CPF
        } else if (cliente.getTipCli().equalsIgnoreCase("1")) {
            UtilCPF utilCPF = new UtilCPF();

            if (cliente.getIdfcCli().length() < 11) {
                cliente.setIdfcCli(StringUtil.insereZeros(cliente.getIdfcCli(), 11));
            }

            // E.g. "12345678909" splits into base "123456789" and given digits "09".
            idfcSemDV = cliente.getIdfcCli().substring(0, 9);
            dvdoCli = cliente.getIdfcCli().substring(9);

            dvIdentCalculado = utilCPF.calcularDVCPF(idfcSemDV);

            if (!dvIdentCalculado.equalsIgnoreCase(dvdoCli)) {
                relatorioErro
                        .registrarErro(
                                Mensagem.VALIDACAO_DIGITO_VERIF,
                                cliente.getIdfcCli(), cliente.getNumeroLinha());
            }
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
