/*
 * Lets V2 modality rules configure their aggregate filter in one of two ways: all at once in the
 * modality constructor, or piece by piece through setters after the no-arg constructor. The two
 * paths use different nature groups. The constructor splits natures 01–03 from 04–05 paired with
 * CE_DIF_35. setNaturezasOperacaoPadrao and setModalidadesNaturezaOperacaoEVertices instead use
 * one group of natures 01, 02, 03, 11, 13, 14 and 15 with no characteristic. Neither path sets
 * risk classifications or COSIF accounts.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import static br.gov.eldara.scr2.negocio.enums.CaracteristicaEspecial.CE_DIF_35;
import static br.gov.eldara.scr2.negocio.enums.NaturezaOperacao.OP_01;
import static br.gov.eldara.scr2.negocio.enums.NaturezaOperacao.OP_02;
import static br.gov.eldara.scr2.negocio.enums.NaturezaOperacao.OP_03;
import static br.gov.eldara.scr2.negocio.enums.NaturezaOperacao.OP_04;
import static br.gov.eldara.scr2.negocio.enums.NaturezaOperacao.OP_05;
import static br.gov.eldara.scr2.negocio.enums.NaturezaOperacao.OP_11;
import static br.gov.eldara.scr2.negocio.enums.NaturezaOperacao.OP_13;
import static br.gov.eldara.scr2.negocio.enums.NaturezaOperacao.OP_14;
import static br.gov.eldara.scr2.negocio.enums.NaturezaOperacao.OP_15;

import br.gov.eldara.scr2.negocio.entidade.FluxoVencimento;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class AbstractRegraCosifModalidadeV2 extends AbstractRegraCosifV2 {

    /**
     * Leaves somadorAgregado unconfigured; callers then use the setters below.
     */
    public AbstractRegraCosifModalidadeV2() {
    }
    
    public void setModalidades(final List<ModalidadeOperacao> modalidades) {
        this.somadorAgregado.setModalidadesIncluidas(modalidades);
    }
    
    /**
     * Builds a fresh list from FluxoVencimento's AVENCER and VENCIDOS lists, leaving both source
     * lists as they are.
     */
    public void setVencimentos110a290() {
        List<Integer> vencimentos = new ArrayList<Integer>();
        vencimentos.addAll(FluxoVencimento.AVENCER);
        vencimentos.addAll(FluxoVencimento.VENCIDOS);

        somadorAgregado.setVencimentos(vencimentos);
    }
    
    public void setNaturezasOperacaoPadrao() {
        somadorAgregado.setDisjuncaoNaturezasCaracteristicas(Arrays.asList( //
                new NaturezasCaracteristicas(Arrays.asList(OP_01, OP_02, OP_03, OP_11, OP_13, OP_14, OP_15),
                        null)));
    }
    
    /**
     * Same effect as calling setModalidades, setNaturezasOperacaoPadrao and setVencimentos110a290
     * in turn.
     */
    public void setModalidadesNaturezaOperacaoEVertices(final List<ModalidadeOperacao> modalidades) {
        somadorAgregado.setModalidadesIncluidas(modalidades);
        somadorAgregado.setDisjuncaoNaturezasCaracteristicas(Arrays.asList( //
                new NaturezasCaracteristicas(Arrays.asList(OP_01, OP_02, OP_03, OP_11, OP_13, OP_14, OP_15),
                        null)));

        List<Integer> vencimentos = new ArrayList<Integer>();
        vencimentos.addAll(FluxoVencimento.AVENCER);
        vencimentos.addAll(FluxoVencimento.VENCIDOS);

        somadorAgregado.setVencimentos(vencimentos);
    }

    /**
     * Unlike setNaturezasOperacaoPadrao, this leaves out natures 11 and 13–15, and counts 04–05
     * only with CE_DIF_35.
     */
    public AbstractRegraCosifModalidadeV2(final List<ModalidadeOperacao> modalidades) {
        somadorAgregado.setModalidadesIncluidas(modalidades);
        somadorAgregado.setDisjuncaoNaturezasCaracteristicas(Arrays.asList( //
                new NaturezasCaracteristicas(Arrays.asList(OP_01, OP_02, OP_03), null), //
                new NaturezasCaracteristicas(Arrays.asList(OP_04, OP_05),
                        CE_DIF_35)));

        List<Integer> vencimentos = new ArrayList<Integer>();
        vencimentos.addAll(FluxoVencimento.AVENCER);
        vencimentos.addAll(FluxoVencimento.VENCIDOS);

        somadorAgregado.setVencimentos(vencimentos);

    }

}
