/*
 * For each additional-information item of type 2405 or 2406, requires its code, after trimming, to
 * be one of "01" to "05". Otherwise it registers a REGRA_C68 message carrying the offending code
 * (or "" when null) along with the remittance, part and line. A null or empty list of items
 * registers nothing.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractInformacaoAdicional;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoInformacaoAdicional;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;
import br.gov.eldara.scr2.util.StringUtil;

import java.util.Arrays;
import java.util.List;

public class RegraC68 extends ControleRegistroAvisoErro implements RegraValidacao<AbstractEvolucaoOperacao<?>>{

    public RegraC68(final boolean isRegistrarErro) {
        super(isRegistrarErro);
    }

    @Override
    public void validar(final AbstractEvolucaoOperacao<?> eop, final IRelatorioErro relatorioErro) {

        List<? extends AbstractInformacaoAdicional> listaInformacoesAdicionais = eop.getInformacoesAdicionais();

        if ((listaInformacoesAdicionais != null) && !listaInformacoesAdicionais.isEmpty()) {

            // Types are compared by enum equality, so items with a null type or any other type are
            // skipped.
            List<TipoInformacaoAdicional> listaTipoInfVerificacao = Arrays.asList(TipoInformacaoAdicional.INF_ADICIONAL_2405,
                    TipoInformacaoAdicional.INF_ADICIONAL_2406);

            for(AbstractInformacaoAdicional<?> inf: eop.getInformacoesAdicionais()){
                TipoInformacaoAdicional tipo = inf.getInfCdTp();

                if(listaTipoInfVerificacao.contains(tipo)){
                    if (!verificaCodigoInfoAdicionalPertenceDominioAnexo45e46(inf.getInfCd())) {
                        String infCd = inf.getInfCd();
                        // The code is passed as the first message argument, and null is replaced
                        // by "" so that argument is never null.
                        super.registrarMensagemRelatorioErro(relatorioErro,
                                                             Mensagem.REGRA_C68,
                                                             infCd != null ? infCd : "",
                                                             eop.getNumeroRemessa(),
                                                             eop.getNumeroParteRemessa(),
                                                             eop.getNumeroLinha());
                    }
                }
            }
        }
    }

    /**
     * Verifica se o código da informação adicional 2405 ou 2406 pertence ao domínio 01 a 05.
     */
    private boolean verificaCodigoInfoAdicionalPertenceDominioAnexo45e46(final String codInfoAdicional) {
        // Codes that StringUtil.isNula flags fail first. The rest must match after trimming, so "
        // 03" passes but "3" and "06" do not, unlike RegraC66, which also accepts unpadded values.
        return !StringUtil.isNula(codInfoAdicional)
                && Arrays.asList("01", "02", "03", "04", "05").contains(codInfoAdicional.trim());
    }

    /**
     * Left empty: every message is registered per item in validar.
     */
    @Override
    public void concluirValidacaoPai(final IRelatorioErro relatorioErro) {
    }

    @Override
    public void concluirValidacao(final IRelatorioErro relatorioErro) {
    }
}
