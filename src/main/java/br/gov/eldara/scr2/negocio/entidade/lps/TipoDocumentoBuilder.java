/*
 * Combo builder for document types that offers only a fixed set of three TipoDocumento values.
 */
package br.gov.eldara.scr2.negocio.entidade.lps;

import br.gov.eldara.lps.view.builder.BuilderContext;
import br.gov.eldara.scr2.negocio.entidade.indicio.builder.EnumComboBuilder;
import br.gov.eldara.scr2.negocio.enums.TipoDocumento;

import java.util.Arrays;
import java.util.List;

public class TipoDocumentoBuilder extends EnumComboBuilder {

	private static final long serialVersionUID = 1L;

	@Override
	protected List<?> getAssociationList(BuilderContext ct) {
		super.getAssociationList(ct);
	
		// The combo gets this fixed list, in this order, rather than the inherited list.
		return Arrays.asList(
				TipoDocumento.ARQUIVO_3040,
				TipoDocumento.ARQUIVO_3026,
				TipoDocumento.ARQUIVO_3042);
	}

}
