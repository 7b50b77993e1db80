package br.gov.eldara.scr2.parsing.parsexml.entidades.doc3042;

import br.gov.eldara.scr2.negocio.entidade.DreDocResultante;
import br.gov.eldara.scr2.negocio.entidade.EopEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.GarGarantiaCredito;
import br.gov.eldara.scr2.negocio.enums.TipoGarantia;
import br.gov.eldara.scr2.util.DateUtil;
import br.gov.eldara.scr2.util.StringUtil;
import br.gov.eldara.scr2.util.UtilNumero;

import org.xml.sax.Attributes;

/**
 * Classe resposável pela criação das entidades para o documento 3042
 * 
 * 
 */
public final class FabricaGarantia3042 {

	/**
	 * Only static factory methods are used; the constructor blocks creating instances.
	 */
	private FabricaGarantia3042() {

	}

	/**
	 * Número de dígitos do campo Tp da garantia
	 */
	private static final int TAMANHO_TIPO = 4;

	/**
	 * Cria uma nova garantia com base nos atributos recebidos.
	 * 
	 * @param atributos
	 *            contendo os atributos lidos do XML
	 * @return novo objeto Garantia
	 */
	public static GarGarantiaCredito criarGarantia(final EopEvolucaoOperacao eopEvolucaoOperacao,
			final DreDocResultante docResultante, final Attributes atributos) {
		// Fields from the XML are filled first, then the guarantee is tied to its operation
		// evolution and to the primary key of the resulting document. A null docResultante throws
		// here.
		final GarGarantiaCredito gar = FabricaGarantia3042.criarGarantiaComAtributos(atributos);
		gar.setEopEvolucaoOperacaoEopId(eopEvolucaoOperacao);
		gar.setDreId(docResultante.getPk());
		return gar;
	}

	/**
	 * Cria uma nova garantia.
	 * 
	 * @param atributos
	 *            contendo os atributos lidos do XML
	 * @return novo objeto Garantia
	 */
	private static GarGarantiaCredito criarGarantiaComAtributos(final Attributes atributos) {

		final GarGarantiaCredito retorno = new GarGarantiaCredito();
		// With no attributes, a bare guarantee is returned with every field unset.
		if (atributos != null) {
			// Tp is widened to TAMANHO_TIPO (4) digits before the TipoGarantia lookup, so a short
			// code such as "1" is looked up as its four-digit form.
			retorno.setTipoGarantia(TipoGarantia.get(StringUtil.insereZeros(atributos.getValue("Tp"),
					FabricaGarantia3042.TAMANHO_TIPO)));
			retorno.setCodigoIdentificacao(atributos.getValue("Ident"));
			retorno.setPercentualCobertura(new UtilNumero().getBigDecimal(atributos.getValue("PercGar")));
			retorno.setValorOriginal(new UtilNumero().getBigDecimal(atributos.getValue("VlrOrig")));
			retorno.setValorAtual(new UtilNumero().getBigDecimal(atributos.getValue("VlrData")));
			retorno.setDataReavaliacao(DateUtil.getLocalDateFromString(atributos.getValue("DtReav")));
		}
		return retorno;
	}

}
