/*
 * Reports REGRA_C61 for each additional information of type 2201 or 2202 whose CD_IDENT is null.
 * validar walks the record's list and filters by type, and naoPreenchiadoCd gives the null test to
 * verificar. verificar records the message with the record's remittance, part and line numbers, so
 * one record gets it once per offending entry.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractInformacaoAdicional;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoInformacaoAdicional;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

public class RegraC61 extends ControleRegistroAvisoErro implements
        RegraValidacao<AbstractEvolucaoOperacao<?>> {
   
    public RegraC61(boolean isRegistrarErro) {
        super(isRegistrarErro);
    }

    @Override
    public void validar(AbstractEvolucaoOperacao<?> eop, IRelatorioErro relatorioErro) {
        
        // A null record or a null list ends the check with no message.
        if (eop == null || eop.getInformacoesAdicionais() == null) {
            return;
        }

        for (AbstractInformacaoAdicional<?> inf : eop.getInformacoesAdicionais()) {
            TipoInformacaoAdicional tipo = inf.getInfCdTp();

            // 1) Avalia somente as informações adicionais 2201 e 2202
            if (TipoInformacaoAdicional.INF_ADICIONAL_2201 == tipo
                    || TipoInformacaoAdicional.INF_ADICIONAL_2202 == tipo) {

                boolean cd = naoPreenchiadoCd(inf);

                verificar(cd, eop, relatorioErro);

            }

        }
    }

    /**
     * Only null counts as not filled: an empty or blank string passes this rule.
     */
    private boolean naoPreenchiadoCd(AbstractInformacaoAdicional<?> inf) {
        // 2) O campo CD_IDENT deve estar preenchido
        return inf.getInfCdIdent() == null;
    }

    private void verificar(boolean naoPreenchiadoCd, AbstractEvolucaoOperacao<?> eop,
            IRelatorioErro relatorioErro) {
        if (naoPreenchiadoCd) {
            registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_C61,
                    eop.getNumeroRemessa(), eop.getNumeroParteRemessa(), eop.getNumeroLinha());
        }
    }

    /**
     * The completion hooks do nothing, because every message is raised per entry inside validar.
     */
    @Override
    public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
    }

    @Override
    public void concluirValidacao(IRelatorioErro relatorioErro) {
    }
}
