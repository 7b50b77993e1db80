/*
 * Writes per-client aggregations of operations for a 3040 received file into its AOP file, one
 * line per aggregate, and skips clients with too few operation evolutions. Each aggregate gets an
 * id from a database sequence before its line is built.
 */
package br.gov.eldara.scr2.parsing.serializacao.doc3040;

import br.gov.eldara.scr2.negocio.entidade.AopAgregadoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.entidade.CliCliente;
import br.gov.eldara.scr2.parsing.serializacao.AbstractSerializacao;
import br.gov.eldara.scr2.parsing.serializacao.AopAgregacaoOperacao;
import br.gov.eldara.scr2.parsing.serializacao.InterfaceSerializacao;
import br.gov.eldara.scr2.parsing.serializacao.SerializadorWriter;
import br.gov.eldara.scr2.parsing.util.PersistenciaUtil;

import java.util.Iterator;

public class SerializacaoAgregadoOperacao3040 extends AbstractSerializacao implements InterfaceSerializacao<CliCliente> {

	private static final int NUM_MINIMO_OPERACOES_PARA_AGREGAR_CLIENTE = 100;

	public SerializacaoAgregadoOperacao3040(final AqrArquivoRecebido arquivoRecebido) {
		// 'AOP' is the entity part of the file name, placed just before the txt extension, and it
		// fits the three-to-thirteen character entity slot of the name mask.
		super(new SerializadorWriter(Arquivo3040Serializado.criarArquivoSerializado(arquivoRecebido, "AOP")));
	}

	@Override
	public void serializar(final CliCliente cliente) {

		// A client with 99 operation evolutions writes nothing; one with 100 or more is
		// aggregated.
		if (cliente.getEvolucaoCliente().getEvolucaoOperacoes().size() < NUM_MINIMO_OPERACOES_PARA_AGREGAR_CLIENTE) {
			return;
		}

		// A new aggregation for each client keeps one client's groups from mixing into the next.
		AopAgregacaoOperacao agregacaoOperacaoPorCliente = new AopAgregacaoOperacao();

		agregacaoOperacaoPorCliente.agregarCliente(cliente);

		Iterator<AopAgregadoOperacao> it = agregacaoOperacaoPorCliente.getIterator();

		while (it.hasNext()) {

			AopAgregadoOperacao agregadorOperacao = it.next();
			// Every aggregate takes a new value from SC2.SEQ_AOP_ID before its line is written, so
			// ids are used up even if writing that line then fails.
			agregadorOperacao.getPk().setId(PersistenciaUtil.getInstance().getSequencial("SC2.SEQ_AOP_ID"));
			
			final StringBuilder builder = new StringBuilder();

			// Seriando Pk: codDatabaseID
			this.concatenar(builder, agregadorOperacao.getCodigoDatabase());
			this.concatenar(builder, agregadorOperacao.getId());

			// Seriando ec_pk
			this.concatenar(builder, agregadorOperacao.getEvolucaoCliente().getPk());

			// Documento Resultante
			this.concatenar(builder, agregadorOperacao.getAopCdDreId());

			// NumOP
			this.concatenar(builder, agregadorOperacao.getNumOperacoes());

			// Modalidade
			this.concatenar(builder, agregadorOperacao.getModalidade());

			// ModalidadeClass
			this.concatenar(builder, agregadorOperacao.getClassificacao());

			// VincMoedaEstrangeira
			this.concatenar(builder, agregadorOperacao.getVincMoedaEstrangeira());

			// FluxoVencimento;
			this.concatenarFluxoVencimento(builder, agregadorOperacao.getFluxoVencimento());

			getWriter().escreverLinha(builder.toString());
		}

	}

}
