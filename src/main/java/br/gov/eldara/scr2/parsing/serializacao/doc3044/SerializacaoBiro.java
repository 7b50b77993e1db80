package br.gov.eldara.scr2.parsing.serializacao.doc3044;

import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.entidade.CliCliente;
import br.gov.eldara.scr2.negocio.entidade.EclEvolucaoCliente;
import br.gov.eldara.scr2.negocio.entidade.ItemOperacao;
import br.gov.eldara.scr2.negocio.enums.TipoCliente;
import br.gov.eldara.scr2.parsing.serializacao.AbstractSerializacao;
import br.gov.eldara.scr2.parsing.serializacao.InterfaceSerializacao;
import br.gov.eldara.scr2.parsing.serializacao.SerializadorWriter;
import br.gov.eldara.scr2.parsing.util.ValidarIPOCUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Serializa a informação de uma operação para gravar em um arquivo Biro.
 *
 * <p>
 *     Objetos desta classe são encarregados de coordenar e executar os
 *     procedimentos para gravar os dados de uma operação no formato Biro.
 * </p>
 *
 *
 */
public class SerializacaoBiro extends
        AbstractSerializacao implements InterfaceSerializacao<ItemOperacao> {

	protected static final Logger LOG =
			    LoggerFactory.getLogger(SerializacaoBiro.class);

	// variaveis para o controle interno da classe
	private final AqrArquivoRecebido aqr;
	private long seqCorrecaoClienteAtual;

	/**
        * Cria uma nova instância.
     *
	 * @param arquivoRecebido a informação Header (Cabecçalho) do arquivo a ser
	 * serializado.
	 */
	public SerializacaoBiro(final AqrArquivoRecebido arquivoRecebido) {
		// Entidade "EOS" gives this file its own name among those built from the same received
		// file.
		super(new SerializadorWriter(Arquivo3044Serializado
			      .criarArquivoSerializado(arquivoRecebido, "EOS")));
		this.aqr = arquivoRecebido;
	}

	/**
	 * {@inheritDoc}
	 *
	 * <p>
	 * Implementação conforme definição da interface
	 * {@link InterfaceSerializacao}.
	 * </p>
	 */
	@Override
	public void serializar(final ItemOperacao itemOperacao) {
		StringBuilder builder = new StringBuilder();
		String ipoc = itemOperacao.getIpoc();

		// Client code and client type are both derived from the IPOC, which is also written whole
		// below.
		String codigoCliente = ValidarIPOCUtil.obterCodClienteByIPOC(ipoc);
		TipoCliente tipoCliente = ValidarIPOCUtil.obterTipoClienteIPOC(ipoc);
		// If obterTipoClienteIPOC returns null, an empty field is written, as the Teradata
		// serializers do.
		String tpCliente = tipoCliente == null ? "" : tipoCliente.getCodigo();
		String contrato = ValidarIPOCUtil.obterContratoByIPOC(ipoc);

		// Field order: remittance date and time, database, institution cnpj, client code, client
		// type, IPOC, saldo devedor, atraso, then the received file's key.
		concatenar(builder, itemOperacao.getCabecalho().getDataHoraRemessa());
		concatenar(builder, itemOperacao.getCabecalho().getDatabase());
		concatenar(builder, itemOperacao.getCabecalho().getCnpjIF());
		concatenar(builder, codigoCliente);
                concatenar(builder, tpCliente);
		concatenar(builder, ipoc);
		concatenar(builder, itemOperacao.getSaldoDevedor());
		concatenar(builder, itemOperacao.getAtraso());
		// The received file's primary key closes every line, tying each line to the file it came
		// from.
		concatenarUltimo(builder, aqr.getPk());
		getWriter().escreverLinha(builder.toString());
	}

	private long obterEclId(final CliCliente cliente,
		final EclEvolucaoCliente ecl) {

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
	 * @return valor inteiro a identificar a operação em um dado instante.
	 */
	public long getSeqCorrecaoClienteAtual() {
		return seqCorrecaoClienteAtual;
	}

	/**
	 * @param seqCorrecaoClienteAtual para definir a variável que identifica
	 * a operação em um dado instante.
	 */
	public void setSeqCorrecaoClienteAtual(final long seqCorrecaoClienteAtual) {
		this.seqCorrecaoClienteAtual = seqCorrecaoClienteAtual;
	}
}
