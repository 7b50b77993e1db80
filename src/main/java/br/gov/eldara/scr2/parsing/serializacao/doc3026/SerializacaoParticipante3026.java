/*
 * Turns each 3026 participant into one text line, taking the institution key, database code and
 * code from its conglomerate, then the participant's own code and type code.
 */
package br.gov.eldara.scr2.parsing.serializacao.doc3026;

import br.gov.eldara.scr2.parsing.parsexml.entidades.doc3026.Participante3026;
import br.gov.eldara.scr2.parsing.serializacao.AbstractSerializacao;
import br.gov.eldara.scr2.parsing.serializacao.InterfaceSerializacao;
import br.gov.eldara.scr2.parsing.serializacao.SerializadorWriter;

public class SerializacaoParticipante3026 extends AbstractSerializacao implements InterfaceSerializacao<Participante3026> {

	public SerializacaoParticipante3026(final String nomeParcial) {
		// The writer opens the file as soon as it is built and without append, so an existing file
		// built from the same partial name is overwritten.
		super(new SerializadorWriter(new Arquivo3026Serializado(nomeParcial)));
	}

	@Override
	public void serializar(final Participante3026 participante) {
		final StringBuilder builder = new StringBuilder();
		concatenar(builder, participante.getConglomerado().getInstituicaoFinanceira().getPk()); // id
		concatenar(builder, participante.getConglomerado().getCodigoDataBase().getCodigo()); // database
		concatenar(builder, participante.getConglomerado().getCodigo()); // cnpj
		concatenar(builder, participante.getCodigo()); // codigo
		concatenarUltimo(builder, participante.getTipo().getCodigo()); // inc

		getWriter().escreverLinha(builder.toString());
	}
}
