/*
 * Builds an InfInformacaoAdicional from the attributes of one element, then ties it to the
 * resulting document's DRE key and gives it a full primary key. The id comes from the
 * SC2.SEQ_INF_ID sequence and the database code comes from docResultante, so docResultante must be
 * non-null.
 */
package br.gov.eldara.scr2.parsing.parsexml.entidades.doc3040;

import br.gov.eldara.scr2.negocio.entidade.DreDocResultante;
import br.gov.eldara.scr2.negocio.entidade.InfInformacaoAdicional;
import br.gov.eldara.scr2.negocio.enums.TipoInformacaoAdicional;
import br.gov.eldara.scr2.parsing.util.PersistenciaUtil;
import br.gov.eldara.scr2.util.StringUtil;
import br.gov.eldara.scr2.util.UtilNumero;

import org.hibernate.tool.hbm2x.StringUtils;
import org.xml.sax.Attributes;

public final class FabricaInformacaoAdicional3040
{

    /**
     * Width passed to StringUtil.insereZeros to normalize Tp before TipoInformacaoAdicional.get.
     */
    private static final int TAMANHO_TIPO_INFORMACAO_ADICIONAL = 4;

    private FabricaInformacaoAdicional3040()
    {
    }

    public static InfInformacaoAdicional criarInformacaoAdicional(DreDocResultante docResultante, Attributes atributos)
    {
        InfInformacaoAdicional info = criarInformacaoAdicionalComAtributos(atributos);
        info.setDreId(docResultante.getPk());
        // The id is drawn even when atributos is null, so every call consumes one sequence value.
        info.getPk().setId(PersistenciaUtil.getInstance().getSequencial("SC2.SEQ_INF_ID"));
        info.getPk().setCodigoDatabase(docResultante.getCodigoDatabase());
        return info;
    }

    private static InfInformacaoAdicional criarInformacaoAdicionalComAtributos(Attributes atributos)
    {
        InfInformacaoAdicional informacaoAdicional = new InfInformacaoAdicional();
        if (atributos != null)
        {
            informacaoAdicional.setInfCdTp(TipoInformacaoAdicional.get(StringUtil.insereZeros(atributos.getValue("Tp"),
                    TAMANHO_TIPO_INFORMACAO_ADICIONAL)));
            // Cd is trimmed with the hbm2x StringUtils, not the commons-lang class used for
            // operations. Ident is stored as read.
            informacaoAdicional.setInfCd(StringUtils.trim(atributos.getValue("Cd")));
            informacaoAdicional.setInfCdIdent(atributos.getValue("Ident"));
            informacaoAdicional.setInfVl(new UtilNumero().getBigDecimal(atributos.getValue("Valor")));
            informacaoAdicional.setInfPc(new UtilNumero().getBigDecimal(atributos.getValue("Perc")));
            // Valor and Perc become BigDecimal values through UtilNumero instances, and Qtd
            // becomes an Integer through the static UtilNumero.getInteger.
            informacaoAdicional.setInfQtReg(UtilNumero.getInteger(atributos.getValue("Qtd")));

        }
        return informacaoAdicional;
    }

}
