/*
 * Writes one text line per payment item into the document 3044 file whose entidade is "DW". The
 * constructor opens that file's writer, and SerializadorDoc3044 passes the same writer to the
 * concession serializer, so payments and concessions end up in one file. For each item, serializar
 * takes the client code, client type and contract from the operation's IPOC. It appends them after
 * the header's database and CNPJ, then adds the operation's balance and delay and the payment's
 * action, date, class, value and type marker.
 */
package br.gov.eldara.scr2.parsing.serializacao.doc3044;

import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.entidade.CliCliente;
import br.gov.eldara.scr2.negocio.entidade.EclEvolucaoCliente;
import br.gov.eldara.scr2.negocio.entidade.ItemPagamento;
import br.gov.eldara.scr2.negocio.enums.TipoCliente;
import br.gov.eldara.scr2.parsing.serializacao.AbstractSerializacao;
import br.gov.eldara.scr2.parsing.serializacao.InterfaceSerializacao;
import br.gov.eldara.scr2.parsing.serializacao.SerializadorWriter;
import br.gov.eldara.scr2.parsing.util.ValidarIPOCUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Classe criada para gerar o arquivo de Pagamento do documento 3044.
 *
 */
public class SerializacaoPagamentosTeradata extends AbstractSerializacao implements
		InterfaceSerializacao<ItemPagamento> {

	protected static final Logger LOG =
			LoggerFactory.getLogger(SerializacaoPagamentosTeradata.class);

	/**
	 * Last field of every line written here; concession lines in the shared "DW" file carry 0
	 * instead, which is how a reader tells the two apart.
	 */
	protected static final Integer TIPO_PAGAMENTO = 1;


	// variaveis para o controle interno da classe
	private final AqrArquivoRecebido aqr;

	private long seqCorrecaoClienteAtual;


	/**
	 * 
	 * Cria uma nova instância.
	 * 
	 * @param arquivoRecebido a informação do Header (Cabecçalho) do arquivo a
	 * ser serializado.
	 */
	public SerializacaoPagamentosTeradata (final AqrArquivoRecebido arquivoRecebido) {
		// Arquivo3044Serializado puts "DW" as the name part just before ".txt", for example
		// SCR2.<tipo>.<cnpj, 8 digits>.<database>.<protocolo>.DW.txt.
		super(new SerializadorWriter(Arquivo3044Serializado
				.criarArquivoSerializado(arquivoRecebido, "DW")));

		this.aqr = arquivoRecebido;
	}


	/**
	 * {@inheritDoc}
	 *
	 * <p>
	 *	Implementação conforme definição da interface
	 * {@link InterfaceSerializacao}.
	 * </p>
	 */
	@Override
	public void serializar(final ItemPagamento itemPagamento) {
		
		String ipoc = itemPagamento.getOperacao().getIpoc();

		String codigoCliente = ValidarIPOCUtil.obterCodClienteByIPOC(ipoc);
		TipoCliente tipoCliente = ValidarIPOCUtil.obterTipoClienteIPOC(ipoc);
		// A client type that cannot be derived becomes an empty field, so every line keeps the
		// same column positions.
		String tpCliente = tipoCliente != null ? tipoCliente.getCodigo() : "";
		String contrato = ValidarIPOCUtil.obterContratoByIPOC(ipoc);

		StringBuilder builder = new StringBuilder();

		concatenar(builder, itemPagamento.getOperacao().getCabecalho()
						.getDatabase());
		concatenar(builder, itemPagamento.getOperacao().getCabecalho()
						.getCnpjIF());
		concatenar(builder, codigoCliente);
		concatenar(builder, tpCliente);
		concatenar(builder, contrato);
		concatenar(builder, itemPagamento.getOperacao().getSaldoDevedor());
		concatenar(builder, itemPagamento.getOperacao().getAtraso());
		concatenar(builder, itemPagamento.getAcao());
		concatenar(builder, itemPagamento.getData());
		concatenar(builder, itemPagamento.getClass3050());
		concatenar(builder, itemPagamento.getValor());
		
		// The type marker goes last, after the value, so column positions match the concession
		// layout up to the final field.
		concatenarUltimo(builder, TIPO_PAGAMENTO);
		getWriter().escreverLinha(builder.toString());
	}

	private long obterEclId(final CliCliente cliente,
			final EclEvolucaoCliente ecl) {

		// An evolution without an id falls back to the client's existing evolution; if there is
		// none, the missing client is logged with its CNPJ and -1 is returned.
		if (ecl.getPk().getId() == null) {
			EclEvolucaoCliente clienteExistenteDb =
					(EclEvolucaoCliente)
					cliente.getEvolucaoClienteExistente();

			if (clienteExistenteDb == null) {
				LOG.error("Cliente de tipoAcao ALTERAR portanto é esperado "
						+ "que o cliente exista no BD, porém não foi encontrado. "
						+ "Cnpj: " + ecl.getCnpjIf());
				return -1;
			}
			return clienteExistenteDb.getPk().getId();
		}
		return ecl.getPk().getId();
	}

	/**
	 * @return o seq de correcao do cliente atual
	 */
	public long getSeqCorrecaoClienteAtual() {
		return seqCorrecaoClienteAtual;
	}

	/**
	 * @param seqCorrecaoClienteAtual para definir o seq de correcao do
	 * cliente atual
	 */
	public void setSeqCorrecaoClienteAtual(final long seqCorrecaoClienteAtual) {
		this.seqCorrecaoClienteAtual = seqCorrecaoClienteAtual;
	}


}
