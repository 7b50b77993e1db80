/*
 * Formatting behaviour for protocol fields, using a pattern of the letter A repeated
 * AqrArquivoRecebido.TAMANHO_PROTOCOLO times.
 */
package br.gov.eldara.scr2.negocio.entidade.lps;

import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.wicket.stuff.behavior.FormattedFieldBehavior;

import org.apache.commons.lang.StringUtils;

public class ProtocoloBehavior extends FormattedFieldBehavior {

	public ProtocoloBehavior() {
		super(StringUtils.repeat("A", AqrArquivoRecebido.TAMANHO_PROTOCOLO));
	}
}
