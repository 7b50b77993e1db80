package br.gov.eldara.scr2.parsing.parsexml.entidades.doc3042;

import br.gov.eldara.scr2.negocio.entidade.DreDocResultante;
import br.gov.eldara.scr2.negocio.entidade.SicInformacaoSicor;
import br.gov.eldara.scr2.negocio.enums.SituacaoSicor;
import br.gov.eldara.scr2.negocio.enums.TipoBonusRebate;
import br.gov.eldara.scr2.util.DateUtil;
import br.gov.eldara.scr2.util.UtilNumero;

import org.hibernate.tool.hbm2x.StringUtils;
import org.xml.sax.Attributes;

/**
 * Cria√ß√£o das entidades para o documento 3040
 * 
 * 
 */

public final class FabricaSicor3040 {

	private FabricaSicor3040() {

	}

	/**
	 * N√∫mero de d√≠gitos do campo Ordem da informacao sicor
	 */
	private static final int TAMANHO_ORDEM_SICOR = 4;

	/**
	 * Cria uma nova informacao sicor com base nos atributos recebidos.
	 * 
	 * @param atributos
	 *            Attributes contendo os atributos lidos do XML
	 * @return novo objeto SicInformacaoSicor
	 */
	public static SicInformacaoSicor criarInformacaoSicor(final DreDocResultante docResultante, final Attributes atributos) {
		return FabricaSicor3040.criarInformacaoSicorComAtributos(atributos);
	}

	/**
	 * Cria uma nova informacao sicor.
	 * 
	 * @param atributos
	 *            Attributes contendo os atributos lidos do XML
	 * @return novo objeto SicInformacaoSicor
	 */
	private static SicInformacaoSicor criarInformacaoSicorComAtributos(final Attributes atributos) {

		final SicInformacaoSicor informacaoSicor = new SicInformacaoSicor();
		if (atributos != null) {
			// RefBacen is trimmed. Situacao and TpBonusRebate below are looked up exactly as read,
			// with no padding.
			informacaoSicor.setRefBacen(StringUtils.trim(atributos.getValue("RefBacen")));
			// Integer.parseInt throws NumberFormatException when Ordem is missing, blank or padded
			// with spaces. That aborts the whole record, whereas the decimal and date fields go
			// through helper utilities.
			informacaoSicor.setOrdem(Integer.parseInt(atributos.getValue("Ordem")));
			informacaoSicor.setVlrSaldoTot(new UtilNumero().getBigDecimal(atributos.getValue("VlrSaldoTot")));
			informacaoSicor.setVlrSaldoVinc(new UtilNumero().getBigDecimal(atributos.getValue("VlrSaldoVinc")));
			informacaoSicor.setVlrBonusRebate(new UtilNumero().getBigDecimal(atributos.getValue("VlrBonusRebate")));
			informacaoSicor.setSituacao(SituacaoSicor.get(atributos.getValue("Situacao")));
			informacaoSicor.setTpBonusRebate(TipoBonusRebate.get(atributos.getValue("TpBonusRebate")));
			// DtBonusRebate is converted by the shared date helper, the same one used for DtReav
			// in the guarantee factory.
			informacaoSicor.setDtBonusRebate(DateUtil.getLocalDateFromString(atributos.getValue("DtBonusRebate")));
		}
		return informacaoSicor;
	}

}
