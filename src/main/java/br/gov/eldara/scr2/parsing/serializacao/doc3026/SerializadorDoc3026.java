/*
 * Passes each participant, and each close or delete request, to every serializer in its list. The
 * constructor adds only the participant serializer, so all the work lands in the one file named
 * from the partial name.
 */
package br.gov.eldara.scr2.parsing.serializacao.doc3026;

import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.parsing.parsexml.entidades.doc3026.Participante3026;
import br.gov.eldara.scr2.parsing.serializacao.AbstractSerializacao;
import br.gov.eldara.scr2.parsing.serializacao.InterfaceSerializacao;

import java.util.ArrayList;
import java.util.List;

public class SerializadorDoc3026 {

	private final transient List<AbstractSerializacao> serializadores = new ArrayList<AbstractSerializacao>();

	public SerializadorDoc3026(final AqrArquivoRecebido aqr, final String nomeParcial) {
		serializadores.add(new SerializacaoParticipante3026(nomeParcial));
	}

	public void fechaTodosArquivos() {
		for (final AbstractSerializacao serializador : serializadores) {
			serializador.fecharArquivo();
		}
	}

	public void deletaTodosArquivos() {
		for (final AbstractSerializacao serializador : serializadores) {
			serializador.deletarArquivo();
		}
	}

	public void serializarParticipante(final Participante3026 participante) {
		for (final AbstractSerializacao serializador : serializadores) {
			// The cast is unchecked, so any serializer added to the list must accept
			// Participante3026 or the call fails at run time.
			@SuppressWarnings("unchecked")
			final InterfaceSerializacao<Participante3026> serializacao = (InterfaceSerializacao<Participante3026>) serializador;
			serializacao.serializar(participante);
		}
	}
}
