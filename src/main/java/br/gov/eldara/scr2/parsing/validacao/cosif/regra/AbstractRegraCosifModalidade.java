/*
 * Sets up the aggregate filter for modality-based COSIF rules. It takes every classification from
 * AA to H, the modalities passed in, and two nature groups: 01 to 03 with no characteristic given,
 * or 04 and 05 with CE_DIF_35. Maturities come from FluxoVencimento's AVENCER and VENCIDOS lists.
 * COSIF accounts are left to subclasses, which must set contasSoma before any account is
 * processed.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import static br.gov.eldara.scr2.negocio.enums.CaracteristicaEspecial.CE_DIF_35;
import static br.gov.eldara.scr2.negocio.enums.ClassificacaoRisco.CLASSIFICACAO_RISCO_A;
import static br.gov.eldara.scr2.negocio.enums.ClassificacaoRisco.CLASSIFICACAO_RISCO_AA;
import static br.gov.eldara.scr2.negocio.enums.ClassificacaoRisco.CLASSIFICACAO_RISCO_B;
import static br.gov.eldara.scr2.negocio.enums.ClassificacaoRisco.CLASSIFICACAO_RISCO_C;
import static br.gov.eldara.scr2.negocio.enums.ClassificacaoRisco.CLASSIFICACAO_RISCO_D;
import static br.gov.eldara.scr2.negocio.enums.ClassificacaoRisco.CLASSIFICACAO_RISCO_E;
import static br.gov.eldara.scr2.negocio.enums.ClassificacaoRisco.CLASSIFICACAO_RISCO_F;
import static br.gov.eldara.scr2.negocio.enums.ClassificacaoRisco.CLASSIFICACAO_RISCO_G;
import static br.gov.eldara.scr2.negocio.enums.ClassificacaoRisco.CLASSIFICACAO_RISCO_H;
import static br.gov.eldara.scr2.negocio.enums.NaturezaOperacao.OP_01;
import static br.gov.eldara.scr2.negocio.enums.NaturezaOperacao.OP_02;
import static br.gov.eldara.scr2.negocio.enums.NaturezaOperacao.OP_03;
import static br.gov.eldara.scr2.negocio.enums.NaturezaOperacao.OP_04;
import static br.gov.eldara.scr2.negocio.enums.NaturezaOperacao.OP_05;

import br.gov.eldara.scr2.negocio.entidade.FluxoVencimento;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class AbstractRegraCosifModalidade extends AbstractRegraCosif {

    @SuppressWarnings("deprecation")
    public AbstractRegraCosifModalidade(final List<ModalidadeOperacao> modalidades) {
        // Lists all nine classifications from AA through H explicitly.
        somadorAgregado.setClassificacoes(Arrays.asList(CLASSIFICACAO_RISCO_AA, CLASSIFICACAO_RISCO_A,
                CLASSIFICACAO_RISCO_B, CLASSIFICACAO_RISCO_C, CLASSIFICACAO_RISCO_D, CLASSIFICACAO_RISCO_E,
                CLASSIFICACAO_RISCO_F, CLASSIFICACAO_RISCO_G, CLASSIFICACAO_RISCO_H));
        somadorAgregado.setModalidadesIncluidas(modalidades);
        // Two nature groups; the first passes null for its characteristic, and only the second
        // pairs its natures with CE_DIF_35.
        somadorAgregado.setDisjuncaoNaturezasCaracteristicas(Arrays.asList(
                new NaturezasCaracteristicas(Arrays.asList(OP_01, OP_02, OP_03), null),
                new NaturezasCaracteristicas(Arrays.asList(OP_04, OP_05),
                       CE_DIF_35)));

        // Both maturity lists are merged into a new list, so AVENCER and VENCIDOS themselves are
        // left unmodified.
        List<Integer> vencimentos = new ArrayList<Integer>();
        vencimentos.addAll(FluxoVencimento.AVENCER);
        vencimentos.addAll(FluxoVencimento.VENCIDOS);

        somadorAgregado.setVencimentos(vencimentos);

    }

}
