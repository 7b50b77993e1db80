package br.gov.eldara.scr2.negocio.entidade.indicio.criteria;

import static org.junit.jupiter.api.Assertions.assertEquals;

import br.gov.eldara.scr2.util.DateUtil;

import org.junit.jupiter.api.Test;

class DatabaseCriteriaTest {

    /** O nome da propriedade vem do gravador de PropertyUtils (getPk() de DtbDatabase). */
    @Test
    void restringePelaChaveAPartirDaUltimaDataBaseValida() {
        assertEquals("pk>=" + DateUtil.getCodigoUltimaDataBaseValida().getCodigo(),
                new DatabaseCriteria().getCriteria(null).toString());
    }
}
