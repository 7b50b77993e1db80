/*
 * Sets only the nature filter for total COSIF rules: natures 01 to 05 with no characteristic
 * given, or natures 11 and 13 to 15 with CE_35. Classifications, modalities, maturities and
 * accounts are left to subclasses.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import static br.gov.eldara.scr2.negocio.enums.CaracteristicaEspecial.CE_35;
import static br.gov.eldara.scr2.negocio.enums.NaturezaOperacao.OP_01;
import static br.gov.eldara.scr2.negocio.enums.NaturezaOperacao.OP_02;
import static br.gov.eldara.scr2.negocio.enums.NaturezaOperacao.OP_03;
import static br.gov.eldara.scr2.negocio.enums.NaturezaOperacao.OP_04;
import static br.gov.eldara.scr2.negocio.enums.NaturezaOperacao.OP_05;
import static br.gov.eldara.scr2.negocio.enums.NaturezaOperacao.OP_11;
import static br.gov.eldara.scr2.negocio.enums.NaturezaOperacao.OP_13;
import static br.gov.eldara.scr2.negocio.enums.NaturezaOperacao.OP_14;
import static br.gov.eldara.scr2.negocio.enums.NaturezaOperacao.OP_15;

import java.util.Arrays;

public abstract class AbstractRegraCosifTotal extends AbstractRegraCosif {

    public AbstractRegraCosifTotal() {
        // Unlike the modality rules, natures 04 and 05 sit in the unfiltered first group, while 11
        // and 13 to 15 are included only with CE_35.
        somadorAgregado.setDisjuncaoNaturezasCaracteristicas(Arrays.asList( //
                new NaturezasCaracteristicas(Arrays.asList(OP_01, OP_02, OP_03, OP_04, OP_05), null),
                new NaturezasCaracteristicas(Arrays.asList(OP_11, OP_13, OP_14, OP_15),
                        CE_35)));
    }

}
