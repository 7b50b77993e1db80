/*
 * Merges the aggregate records from one resulting document's received files into a single
 * aggregation file. The constructor picks the serialized files of received files in a usable
 * status and fixes a temporary file name. agregar joins those files into the temporary file, sorts
 * it by the reader's key columns, then streams it and writes one aggregator for each run of equal
 * keys. The temporary file is deleted and the output writer closed even if a step fails.
 */
package br.gov.eldara.scr2.parsing.serializacao;

import br.gov.eldara.scr2.excecao.ExcecaoInfraScr;
import br.gov.eldara.scr2.negocio.entidade.AgrAgregado;
import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.entidade.DreDocResultante;
import br.gov.eldara.scr2.negocio.enums.EstadoAQR;
import br.gov.eldara.scr2.parsing.agregacao.AgregadorDoc3040;
import br.gov.eldara.scr2.parsing.serializacao.doc3040.Arquivo3040Serializado;
import br.gov.eldara.scr2.parsing.serializacao.doc3040.SerializacaoAgregado3040;
import br.gov.eldara.scr2.util.ArquivoUtil;
import br.gov.eldara.scr2.util.OrdenadorArquivoUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Agrega os agregados serializados dos arquivos recebidos de um DRE:
 * concatena os arquivos válidos, ordena o resultado pelas colunas chave
 * e agrega os registros de mesma chave.
 */ 
public class AgregadorAgregadosSerializados {

	private final String arquivoTmp;
	private final DreDocResultante dre;
	private final List <String> nomesArquivos;
	
	public AgregadorAgregadosSerializados(DreDocResultante dre) throws ExcecaoInfraScr {
		this.dre = dre;
		
		arquivoTmp = Arquivo3040Serializado.criarArquivoSerializadoAgregacao(dre).getNome() 
			+ "_TMP"
			+ dre.getPk();
	
		nomesArquivos = new ArrayList<>();
		for (AqrArquivoRecebido arquivo : dre.getArquivosRecebidos()) {

			EstadoAQR statusAqr = arquivo.getStatus();

			// Received files in the LIXO, REJEITADO, REJEITADO_A_PEDIDO or SUBSTITUIDO statuses
			// are left out of the merge.
			if (	!statusAqr.equals(EstadoAQR.LIXO)				&&
					!statusAqr.equals(EstadoAQR.REJEITADO)			&& 
					!statusAqr.equals(EstadoAQR.REJEITADO_A_PEDIDO)	&& 
					!statusAqr.equals(EstadoAQR.SUBSTITUIDO)) {
				
				nomesArquivos.add(
					Arquivo3040Serializado.criarArquivoSerializado(arquivo, "AGR").getNome());
			}
		}
	}
	
	private String concatenar() throws ExcecaoInfraScr {

		concatenar(nomesArquivos, arquivoTmp);

		return arquivoTmp;
	}
	
	public static void concatenar(final List <String> nomes, final String arquivo) throws ExcecaoInfraScr {
		
		ArquivoUtil.renomearOuConcatenarArquivos(nomes, arquivo);
	}
	
	public void agregar() throws ExcecaoInfraScr {
		
		final SerializacaoAgregado3040 writer = new SerializacaoAgregado3040(
			new SerializadorWriter(Arquivo3040Serializado.criarArquivoSerializadoAgregacao(dre)), true);

		try {
			AgregadorDoc3040 agregador = new AgregadorDoc3040();

			String chaveAtual = null;

			String nomeArquivo = concatenar();

			final SerializacaoAgregado3040 reader = new SerializacaoAgregado3040(
				new SerializadorReader(new ArquivoSerializado(nomeArquivo)), false);
			
			try {
				// Sorting is what makes the grouping correct: only adjacent records are merged, so
				// unsorted keys A, B, A would produce two separate A aggregates.
				new OrdenadorArquivoUtil().ordenar(nomeArquivo, reader.getColunasChave(), '|');

				AgrAgregado agregado;
				while ((agregado = reader.desSerializar()) != null) {

					String chave = AgregadorDoc3040.getChave(agregado);

					// A key change flushes the finished group and starts a new aggregator; for
					// sorted keys A, A, B the two A records are written together when B arrives.
					if (!chave.equals(chaveAtual)) {
						writer.serializar(agregador);

						agregador = new AgregadorDoc3040();
					}
					agregador.agregarAgregado(agregado);
					chaveAtual = chave;
				}
				// Writes the last group, which no later key change would flush.
				writer.serializar(agregador);
			} finally {
				reader.deletarArquivo();
			}
		} finally {
			writer.fecharArquivo();
		}
	}
}
