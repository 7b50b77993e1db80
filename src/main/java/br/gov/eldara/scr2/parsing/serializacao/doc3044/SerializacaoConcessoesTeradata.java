package br.gov.eldara.scr2.parsing.serializacao.doc3044;

import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.entidade.CliCliente;
import br.gov.eldara.scr2.negocio.entidade.EclEvolucaoCliente;
import br.gov.eldara.scr2.negocio.entidade.ItemConcessao;
import br.gov.eldara.scr2.negocio.enums.TipoCliente;
import br.gov.eldara.scr2.parsing.serializacao.AbstractSerializacao;
import br.gov.eldara.scr2.parsing.serializacao.InterfaceSerializacao;
import br.gov.eldara.scr2.parsing.serializacao.SerializadorWriter;
import br.gov.eldara.scr2.parsing.util.ValidarIPOCUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
* Classe criada para gerar o arquivo de Concessão do documento 3044.
*
*/
public class SerializacaoConcessoesTeradata extends AbstractSerializacao
implements InterfaceSerializacao<ItemConcessao> {

	protected static final Logger LOG =
	LoggerFactory.getLogger(SerializacaoConcessoesTeradata.class);


	/**
	 * Written as the last field so concession lines can be told apart from payment lines, which
	 * end in 1. Both use entidade "DW" and so get the same file name for one received file.
	 */
	protected static final Integer TIPO_CONCESSAO = 0;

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
	public SerializacaoConcessoesTeradata(final AqrArquivoRecebido
	arquivoRecebido, final SerializadorWriter writerDw) {
		// Writes through the payment writer of the same "DW" file.
		super(writerDw);

		this.aqr = arquivoRecebido;
	}



	@Override
	/**
	* {@inheritDoc}
	*
	* <p>
	*	Implementação conforme definição da interface
	* {@link InterfaceSerializacao}.
	* </p>
	*/
	public void serializar(final ItemConcessao itemConcessao) {
		
		String ipoc = itemConcessao.getOperacao().getIpoc();

		String codigoCliente = ValidarIPOCUtil.obterCodClienteByIPOC(ipoc);
		TipoCliente tipoCliente = ValidarIPOCUtil.obterTipoClienteIPOC(ipoc);
		// A null client type becomes an empty field, keeping the column count fixed.
		String tpCliente = tipoCliente != null ? tipoCliente.getCodigo() : "";
		String contrato = ValidarIPOCUtil.obterContratoByIPOC(ipoc);

		StringBuilder builder = new StringBuilder();

		concatenar(builder, itemConcessao.getOperacao().getCabecalho()
						.getDatabase());
		concatenar(builder, itemConcessao.getOperacao().getCabecalho()
						.getCnpjIF());
		concatenar(builder, codigoCliente);
		concatenar(builder, tpCliente);
		concatenar(builder, contrato);
		// These two empty fields fill the saldo devedor and atraso columns that payment lines
		// carry, so both kinds of line have the same twelve fields.
		concatenar(builder, "");
		concatenar(builder, "");
		concatenar(builder, itemConcessao.getAcao());
		concatenar(builder, itemConcessao.getData());
		concatenar(builder, itemConcessao.getClass3050());
		concatenar(builder, itemConcessao.getValor());
		
		concatenarUltimo(builder, TIPO_CONCESSAO);
		getWriter().escreverLinha(builder.toString());
	}

	private long obterEclId(final CliCliente cliente,
			 final EclEvolucaoCliente ecl) {

							if (ecl.getPk().getId() == null) {
								EclEvolucaoCliente clienteExistenteDb =
								(EclEvolucaoCliente)
								cliente.getEvolucaoClienteExistente();
	
								if (clienteExistenteDb == null) {
									LOG.error("Cliente de tipoAcao ALTERAR "
									+ "portanto é esperado que o cliente "
									+ "exista no BD, porém não foi encontrado. "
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
	public void setSeqCorrecaoClienteAtual(
			final long seqCorrecaoClienteAtual) {
				this.seqCorrecaoClienteAtual = seqCorrecaoClienteAtual;
	}


}
