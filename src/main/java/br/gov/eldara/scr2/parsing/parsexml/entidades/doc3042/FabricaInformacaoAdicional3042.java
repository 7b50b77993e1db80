package br.gov.eldara.scr2.parsing.parsexml.entidades.doc3042;

import br.gov.eldara.scr2.negocio.entidade.DreDocResultante;
import br.gov.eldara.scr2.negocio.entidade.InfInformacaoAdicional;
import br.gov.eldara.scr2.negocio.enums.TipoInformacaoAdicional;
import br.gov.eldara.scr2.parsing.util.PersistenciaUtil;
import br.gov.eldara.scr2.util.StringUtil;
import br.gov.eldara.scr2.util.UtilNumero;

import org.hibernate.tool.hbm2x.StringUtils;
import org.xml.sax.Attributes;

/**
 * Criação das entidades para o documento 3042
 * 
 * 
 */
public final class FabricaInformacaoAdicional3042 {

	/**
	 * Número de dígitos do campo Tp da informação adicional
	 */
	private static final int TAMANHO_TIPO_INFORMACAO_ADICIONAL = 4;

	private FabricaInformacaoAdicional3042() {
	}

	/**
	 * Cria uma nova informacao adicional com base nos atributos recebidos.
	 * 
	 * @param atributos
	 *            Attributes contendo os atributos lidos do XML
	 * @return novo objeto InformacaoAdicional
	 */
	public static InfInformacaoAdicional criarInformacaoAdicional(final DreDocResultante docResultante,
			final Attributes atributos) {
		// The attributes are applied first. The document key and the composite primary key are
		// added afterwards, and a null docResultante throws.
		final InfInformacaoAdicional info = FabricaInformacaoAdicional3042.criarInformacaoAdicionalComAtributos(atributos);
		info.setDreId(docResultante.getPk());
		// Each call takes a new value from SC2.SEQ_INF_ID, even when the attributes are null.
		info.getPk().setId(PersistenciaUtil.getInstance().getSequencial("SC2.SEQ_INF_ID"));
		// The primary key pairs the sequence id with the database code of the resulting document.
		info.getPk().setCodigoDatabase(docResultante.getCodigoDatabase());
		return info;
	}

	/**
	 * Cria uma nova informacao adicional.
	 * 
	 * @param atributos
	 *            Attributes contendo os atributos lidos do XML
	 * @return novo objeto InformacaoAdicional
	 */
	private static InfInformacaoAdicional criarInformacaoAdicionalComAtributos(final Attributes atributos) {
		final InfInformacaoAdicional informacaoAdicional = new InfInformacaoAdicional();
		if (atributos != null) {
			// Tp is widened to four digits before the TipoInformacaoAdicional lookup, the same as
			// the guarantee type.
			informacaoAdicional.setInfCdTp(TipoInformacaoAdicional.get(StringUtil.insereZeros(atributos.getValue("Tp"),
					FabricaInformacaoAdicional3042.TAMANHO_TIPO_INFORMACAO_ADICIONAL)));
			// Cd is trimmed, but Ident is kept exactly as read.
			informacaoAdicional.setInfCd(StringUtils.trim(atributos.getValue("Cd")));
			informacaoAdicional.setInfCdIdent(atributos.getValue("Ident"));
			informacaoAdicional.setInfVl(new UtilNumero().getBigDecimal(atributos.getValue("Valor")));
			informacaoAdicional.setInfPc(new UtilNumero().getBigDecimal(atributos.getValue("Perc")));
			// Qtd goes through the static getInteger, unlike the decimal fields, which use a new
			// UtilNumero.
			informacaoAdicional.setInfQtReg(UtilNumero.getInteger(atributos.getValue("Qtd")));
		}
		return informacaoAdicional;
	}

}
