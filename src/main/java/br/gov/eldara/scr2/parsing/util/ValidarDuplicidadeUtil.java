/*
 * Collects fixed-width text lines in a work file, sorts that file and scans it once, comparing
 * each line with the one before it to report duplicates or missing partner records to an
 * IRelatorioErro. The constructors open the writer, escreverLinha appends lines, and then one
 * realiza* method closes the writer, sorts the file and runs one of four scans before closing the
 * reader. The Remessa variants first concatenate the listed remittance files into the work file.
 * The IPOC scans read a key, a two-letter flag (AA, CD or GP) and flag-specific fields by
 * position, and can serialize IpocGrp records when serializar is set.
 */
package br.gov.eldara.scr2.parsing.util;

import br.gov.eldara.scr2.excecao.ExcecaoInfraScr;
import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.entidade.DreDocResultante;
import br.gov.eldara.scr2.negocio.entidade.GrupoIpoc;
import br.gov.eldara.scr2.negocio.entidade.IpocGrp;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.parsing.serializacao.doc3040.SerializacaoIpocGrp3040;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;
import br.gov.eldara.scr2.util.ArquivoUtil;
import br.gov.eldara.scr2.util.OrdenadorArquivoUtil;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Classe utilitária para verificar a duplicidade de dados de IPOC
 * tanto para os registros do DOC3042, DOC3040 quanto CD.
 * */
public class ValidarDuplicidadeUtil {
	/**
	 * Format for IO failures while opening or closing the work file; the file name fills the
	 * placeholder.
	 */
	private static final String MSG_IO_EXCEPTION = "Exceção de IO ao acessar arquivo '%s'.";

	private static final Logger LOG = LoggerFactory
			.getLogger(ValidarDuplicidadeUtil.class);

	private AqrArquivoRecebido arquivoRecebido;
	/**
	 * Its database code is compared with 202106 before S87 and S88 are raised, and it is handed to
	 * the serializer, so it must be set before an IPOC scan reaches a GP line or serializes.
	 */
	private DreDocResultante documentoResultante;
	/**
	 * Created afresh at the start of each IPOC scan when serializar is true and closed in that
	 * scan's finally block.
	 */
	private SerializacaoIpocGrp3040 serializadorIpocGrp;
	private boolean serializar;

	/**
	 * Writer pair opened by the constructors through criaArquivo; every escreverLinha call must
	 * come before fecharArquivoEscrita closes it.
	 */
	private transient BufferedWriter bufferedWriter;

	/**
	 * Reader pair reopened by each scan and released by fecharArquivoLeitura in the realiza*
	 * finally blocks.
	 */
	private transient BufferedReader bufferedReader;

	private transient FileWriter fileWriter;

	private transient FileReader fileReader;

	/**
	 * Files that concatenaArquivos joins into nomeArquivo before sorting in the Remessa variants.
	 */
	private transient List<String> nomeArquivosRemessa;

	/**
	 * Single work file that is first written, then sorted in place and read back.
	 */
	private final transient String nomeArquivo;

	private static final int TAMANHO_DIGITOS_FLAG = 2;

	private static final int POSICAO_INDICE_FINAL_TIPO = 2;

	/**
	 * Record layout: IPOC key at 0-67, flag at 67-69, then fields whose meaning depends on the
	 * flag.
	 */
	private static final int POSICAO_INDICE_INICIAL_IPOC = 0;

	private static final int POSICAO_INDICE_FINAL_IPOC = 67;

	/**
	 * Reuses the value 2 as a minimum line length.
	 */
	private static final int DUAS_LINHAS_LIDAS = TAMANHO_DIGITOS_FLAG;

	private static final int POSICAO_DIGITOS_INICIAL_FLAG = 67;

	private static final int POSICAO_DIGITOS_FINAL_FLAG = 69;

	/**
	 * Single-character action read only from AA lines in the 3042 scan.
	 */
	private static final int POSICAO_DIGITOS_INICIAL_ACAO = 88;

	private static final int POSICAO_DIGITOS_FINAL_ACAO = 89;

	private static final int POSICAO_INDICE_INICIAL_EOPOID = 69;

	private static final int POSICAO_INDICE_FINAL_EOPOID = 88;

	private static final int POSICAO_INDICE_INICIAL_TPIPOC = 69;

	private static final int POSICAO_INDICE_FINAL_TPIPOC = 70;

	/**
	 * Character 69 is read as the exists-in-database marker on CD lines; on AA lines the same
	 * position starts the EOP id, and on GP lines it holds the group type.
	 */
	private static final int POSICAO_INDICE_INICIAL_IPOC_EXISTE_BANCO = 69;

	private static final int POSICAO_INDICE_FINAL_IPOC_EXISTE_BANCO = 70;

	/**
	 * Characters 70-75 of a CD line hold the XML line number quoted in 3042 messages.
	 */
	private static final int POSICAO_INDICE_INICIAL_NUM_LINHA_ERRO_CD = 70;

	private static final int POSICAO_INDICE_FINAL_NUM_LINHA_ERRO_CD = 75;

	/**
	 * Opens the work file in truncate mode; a null name leaves the writer unset.
	 */
	public ValidarDuplicidadeUtil(final String nomeArquivo) {

		this.nomeArquivo = nomeArquivo;
		criaArquivo(false);
	}

	public ValidarDuplicidadeUtil(final String nomeArquivo,
			List<String> nomeArquivosRemessa) {
		this.nomeArquivo = nomeArquivo;
		this.nomeArquivosRemessa = nomeArquivosRemessa;
		criaArquivo(false);
	}

	/**
	 * Passing true opens the file in append mode, keeping its existing content; the other
	 * constructors truncate it.
	 */
	public ValidarDuplicidadeUtil(final String nomeArquivo,
			List<String> nomeArquivosRemessa, boolean criarArquivo) {
		this.nomeArquivo = nomeArquivo;
		this.nomeArquivosRemessa = nomeArquivosRemessa;
		criaArquivo(criarArquivo);
	}

	public ValidarDuplicidadeUtil(final String nomeArquivo,
			boolean isCriarArquivo) {
		this.nomeArquivo = nomeArquivo;
		this.nomeArquivosRemessa = nomeArquivosRemessa;
		criaArquivo(isCriarArquivo);
	}

	/**
	 * Flushes after each line, so every written line is on disk before the file is sorted.
	 */
	public void escreverLinha(final String linha) {
		try {
			bufferedWriter.write(linha);
			bufferedWriter.newLine();
			bufferedWriter.flush();
		} catch (IOException e) {
			LOG.warn(
					String.format("Erro ao escrever a linha '%s'.", linha), e);
			throw new ExcecaoInfraScr(e);
		}
	}

	/**
	 * Closing the writer first makes sure the sorter sees every buffered line.
	 */
	public void realizaValidacaoDuplicidadeDados(IRelatorioErro relatorioErro,
			Mensagem mensagem) {
		fecharArquivoEscrita();
		ordenarArquivo();
		try {
			procuraDuplicidade(relatorioErro, mensagem);
		} finally {
			fecharArquivoLeitura();
		}
	}

	public void realizafecharArquivoEscrita() {
		fecharArquivoEscrita();
	}

	/**
	 * Concatenation runs before the writer is closed and before sorting, so lines from all
	 * remittance files are compared together.
	 */
	public void realizaValidacaoDuplicidadeDadosRemessa(
			IRelatorioErro relatorioErro, Mensagem mensagem) {
		concatenaArquivos();
		fecharArquivoEscrita();
		ordenarArquivo();
		try {
			procuraDuplicidade(relatorioErro, mensagem);
		} finally {
			fecharArquivoLeitura();
		}
	}

	/**
	 * Same close, sort and scan order, with the IPOC/IPOCGRP rules in place of whole-line
	 * comparison.
	 */
	public void realizaValidacaoDuplicidadeDadosIpoc(
			IRelatorioErro relatorioErro, Mensagem mensagem) {
		fecharArquivoEscrita();
		ordenarArquivo();
		try {
			procuraDuplicidadeIpoc(relatorioErro, mensagem);
		} finally {
			fecharArquivoLeitura();
		}
	}

	/**
	 * 3042 variant: CD lines are filtered by their database marker and report the XML line number.
	 */
	public void realizaValidacaoDuplicidadeDadosIpoc3042(
			IRelatorioErro relatorioErro, Mensagem mensagem) {
		fecharArquivoEscrita();
		ordenarArquivo();
		try {
			procuraDuplicidadeIpoc3042(relatorioErro, mensagem);
		} finally {
			fecharArquivoLeitura();
		}
	}

	/**
	 * Sorts the file, then reports identical adjacent lines with their text trimmed.
	 */
	public void realizaValidacaoDuplicidadeDadosIpoc3044(
			IRelatorioErro relatorioErro, Mensagem mensagem) {
		fecharArquivoEscrita();
		ordenarArquivo();
		try {
			procuraDuplicidadeIpoc3044(relatorioErro, mensagem);
		} finally {
			fecharArquivoLeitura();
		}
	}

	/**
	 * Joins the remittance files, then applies the IPOC/IPOCGRP rules to the combined sorted file.
	 */
	public void realizaValidacaoDuplicidadeDadosIPOCRemessa(
			IRelatorioErro relatorioErro, Mensagem mensagem) {
		concatenaArquivos();
		fecharArquivoEscrita();
		ordenarArquivo();
		try {
			procuraDuplicidadeIpoc(relatorioErro, mensagem);
		} finally {
			fecharArquivoLeitura();
		}
	}

	/**
	 * Reports each repeat of a line, so three identical lines give two errors, each carrying the
	 * untrimmed line.
	 */
	private void procuraDuplicidade(final IRelatorioErro relatorioErro,
			final Mensagem mensagem) {
		if (nomeArquivo != null && relatorioErro != null) {

			try {
				fileReader = new FileReader(nomeArquivo);
				bufferedReader = new BufferedReader(fileReader);
	
				String linhaLida = null;
				String linhaAnterior = null;
				// Arquivo ordenado: linhas iguais ficam adjacentes
				while ((linhaLida = bufferedReader.readLine()) != null) {
					if (linhaLida.equals(linhaAnterior)) {
						relatorioErro.registrarErro(mensagem, linhaLida);
					}
					linhaAnterior = linhaLida;
				}
			} catch (IOException e) {
				throw new ExcecaoInfraScr(e);
			}
		}
	}

	/*
	 * Procura por duplicidade nos registros IPOC e IPOCGRP!
	 */
	private void procuraDuplicidadeIpoc(final IRelatorioErro relatorioErro,
			final Mensagem mensagem) {
		if (nomeArquivo != null && relatorioErro != null) {
			try {

				fileReader = new FileReader(nomeArquivo);
				bufferedReader = new BufferedReader(fileReader);
				if (isSerializar()) {
					serializadorIpocGrp = new SerializacaoIpocGrp3040(
							getDocumentoResultante());
				}
				String linhaLida = null;
				String linhaAnterior = null;
				String linhaLidaAA = null;
				String tipoLido = null;
				String tipoAnterior = null;
				String ipocLido = null;
				String ipocLidoAA = null;
				String ipocLidoAnterior = null;
				String ipocLidoAAAnterior = null;
				String flagLida = null;
				String flagAnterior = null;
				String eopId = null;
				boolean linhaAtualDiferenteLinhaAnterior = false;
				// Loop para a leitura das linhas
				while ((linhaLida = bufferedReader.readLine()) != null) {
					// Lines shorter than two characters are skipped, but the previous-line state
					// below still carries values from the last parsed line.
					if (linhaLida != null
							&& linhaLida.toString().length() >= TAMANHO_DIGITOS_FLAG) {
						// Pra cada linha lida a substring pega a flag
						try {
							// A line of 2 to 68 characters makes this substring throw; the content
							// is logged and the exception propagates, ending the scan.
							flagLida = linhaLida.toString().substring(
									POSICAO_DIGITOS_INICIAL_FLAG,
									POSICAO_DIGITOS_FINAL_FLAG);
						} catch (IndexOutOfBoundsException e) {
							LOG.info(">>>>>>>> EXCEPTION, CONTEÚDO: "
									+ linhaLida.toString()
									+ " >>> EXCEPTION MESSAGE: "
									+ e.getMessage());
							throw e;
						}
						// True only for the first line, since shorter lines never reach here.
						boolean eLinhaAnteriorMenorQue2LinhasLidas = linhaAnterior == null
								|| linhaLida.toString().length() < DUAS_LINHAS_LIDAS;

						ipocLido = linhaLida.toString().substring(
								POSICAO_INDICE_INICIAL_IPOC,
								POSICAO_INDICE_FINAL_IPOC);
						// Because the file is sorted, records sharing a key are adjacent, so
						// comparing with the previous key tells whether this line starts a new
						// key.
						linhaAtualDiferenteLinhaAnterior = !eLinhaAnteriorMenorQue2LinhasLidas
								&& !ipocLido.equals(ipocLidoAnterior);

						// AA lines set the EOP id, parsed from characters 69-88 with Long.valueOf,
						// on the serializer for the GP records that follow.
						if (flagLida.equals("AA")) {
							ipocLidoAA = ipocLido;
							linhaLidaAA = linhaLida.toString();
							eopId = linhaLida.toString().substring(
									POSICAO_INDICE_INICIAL_EOPOID,
									POSICAO_INDICE_FINAL_EOPOID);
							if (isSerializar()) {
								serializadorIpocGrp.setEop_id(Long
										.valueOf(eopId));
							}
						} else if (flagLida.equals("GP")) {
							tipoLido = linhaLida.toString().substring(
									POSICAO_INDICE_INICIAL_TPIPOC,
									POSICAO_INDICE_FINAL_TPIPOC);
						}
						// Se a flag for CD

						if (flagLida.equals("CD")) {

							// A CD line whose key differs from the previous line, or that is the
							// first line, has no earlier record for that key and is reported with
							// the trimmed key.
							if (eLinhaAnteriorMenorQue2LinhasLidas
									|| linhaAtualDiferenteLinhaAnterior) {

								relatorioErro.registrarErro(mensagem,
										ipocLido.trim());
							}
						} else if (flagLida.equals("GP")) {
							// S87: two consecutive GP lines with the same key and group type, e.g.
							// key K with type "1" twice, report K once for the second line.
							if ("GP".equals(flagAnterior)
									&& ipocLido.equals(ipocLidoAnterior)
									&& tipoAnterior != null
									&& tipoAnterior.equals(tipoLido)
									&& getDocumentoResultante()
											.getCodigoDatabase().getCodigo()
											.intValue() >= Integer
											.valueOf("202106")) {

								relatorioErro.registrarErro(
										Mensagem.REGRA_S87, ipocLido.trim());
							}

							// Reduces to: first line, or a key different from the previous one. A
							// GP line that opens its key, with no AA or CD line before it, raises
							// S88.
							if ((eLinhaAnteriorMenorQue2LinhasLidas
									|| (flagAnterior != null
											&& !flagLida.equals(flagAnterior) && linhaAtualDiferenteLinhaAnterior) || (flagAnterior != null
									&& flagLida.equals(flagAnterior) && linhaAtualDiferenteLinhaAnterior))
									&& getDocumentoResultante()
											.getCodigoDatabase().getCodigo()
											.intValue() >= Integer
											.valueOf("202106")) {

								relatorioErro.registrarErro(
										Mensagem.REGRA_S88, ipocLido.trim());
							}

							// Serializes GP groups only while the whole report, including earlier
							// errors, has no errors.
							if (isSerializar() && !relatorioErro.hasErros()) {
								GrupoIpoc grpIpoc = new GrupoIpoc();
								grpIpoc.setTpGrupo(tipoLido);

								IpocGrp ipocGrp = new IpocGrp();
								ipocGrp.setGrpIpoc(grpIpoc);

								ipocGrp.setIpoc(ipocLido.trim());
								serializadorIpocGrp.serializar(ipocGrp);
							}
						}
					}

					// The carried values survive lines that set nothing, so tipoAnterior can come
					// from a GP line several lines back.
					if (tipoLido != null) {
						tipoAnterior = tipoLido;
					}
					if (flagLida != null) {
						flagAnterior = flagLida;
					}
					if (ipocLido != null) {
						ipocLidoAnterior = ipocLido;
					}

					if (ipocLido != null && (flagLida.equals("AA"))) {
						ipocLidoAAAnterior = ipocLidoAA;
					}

					linhaAnterior = linhaLida;

				}
			} catch (IOException e) {
				throw new ExcecaoInfraScr(e);
			} finally {
				// Closes the serializer even when the scan fails part way.
				if (serializadorIpocGrp != null && isSerializar()) {
					serializadorIpocGrp.fecharArquivo();
				}
			}
		}

	}

	/*
	 * Procura por duplicidade nos registros IPOC e IPOCGRP da versao 3042!
	 */
	private void procuraDuplicidadeIpoc3042(final IRelatorioErro relatorioErro,
			final Mensagem mensagem) {
		// Same structure as procuraDuplicidadeIpoc, adding the AA action and the database marker
		// on CD lines.
		if (nomeArquivo != null && relatorioErro != null) {
			try {

				fileReader = new FileReader(nomeArquivo);
				bufferedReader = new BufferedReader(fileReader);

				if (isSerializar()) {
					serializadorIpocGrp = new SerializacaoIpocGrp3040(
							getDocumentoResultante());
				}

				String linhaLida = null;
				String linhaAnterior = null;
				String linhaLidaAA = null;
				String tipoLido = null;
				String tipoAnterior = null;
				String ipocLido = null;
				String ipocLidoAA = null;
				String ipocLidoAnterior = null;
				String ipocLidoAAAnterior = null;
				String flagLida = null;
				String acao = null;
				String acaoAnterior = null;
				String flagAnterior = null;
				String eopId = null;
				boolean linhaAtualDiferenteLinhaAnterior = false;
				// Loop para a leitura das linhas
				while ((linhaLida = bufferedReader.readLine()) != null) {
					if (linhaLida != null
							&& linhaLida.toString().length() >= TAMANHO_DIGITOS_FLAG) {
						// Pra cada linha lida a substring pega a flag
						try {

							flagLida = linhaLida.toString().substring(
									POSICAO_DIGITOS_INICIAL_FLAG,
									POSICAO_DIGITOS_FINAL_FLAG);
							if (flagLida.equals("AA")) {

								// The action persists across lines until the next AA, so CD lines
								// see the action of the last AA read.
								acao = linhaLida.toString().substring(
										POSICAO_DIGITOS_INICIAL_ACAO,
										POSICAO_DIGITOS_FINAL_ACAO);

							}

						} catch (IndexOutOfBoundsException e) {
							LOG.info(">>>>>>>> EXCEPTION, CONTEÚDO: "
									+ linhaLida.toString()
									+ " >>> EXCEPTION MESSAGE: "
									+ e.getMessage());
							throw e;
						}
						boolean eLinhaAnteriorMenorQue2LinhasLidas = linhaAnterior == null
								|| linhaLida.toString().length() < DUAS_LINHAS_LIDAS;

						ipocLido = linhaLida.toString().substring(
								POSICAO_INDICE_INICIAL_IPOC,
								POSICAO_INDICE_FINAL_IPOC);
						linhaAtualDiferenteLinhaAnterior = !eLinhaAnteriorMenorQue2LinhasLidas
								&& !ipocLido.equals(ipocLidoAnterior);

						if (flagLida.equals("AA")) {
							ipocLidoAA = ipocLido;
							linhaLidaAA = linhaLida.toString();
							eopId = linhaLida.toString().substring(
									POSICAO_INDICE_INICIAL_EOPOID,
									POSICAO_INDICE_FINAL_EOPOID);
							if (isSerializar()) {
								serializadorIpocGrp.setEop_id(Long
										.valueOf(eopId));
							}
						} else if (flagLida.equals("GP")) {

							tipoLido = linhaLida.toString().substring(
									POSICAO_INDICE_INICIAL_TPIPOC,
									POSICAO_INDICE_FINAL_TPIPOC);
						}
						// Se a flag for CD

						if (flagLida.equals("CD")) {

							// Only CD lines marked "N" are checked; other markers skip the CD
							// rules.
							String flagOpExisteNoBanco = linhaLida.toString()
									.substring(
											POSICAO_INDICE_INICIAL_IPOC_EXISTE_BANCO,
											POSICAO_INDICE_FINAL_IPOC_EXISTE_BANCO);
							String numLinha = linhaLida
									.toString()
									.substring(
											POSICAO_INDICE_INICIAL_NUM_LINHA_ERRO_CD,
											POSICAO_INDICE_FINAL_NUM_LINHA_ERRO_CD)
									.trim();

							if (flagOpExisteNoBanco.contentEquals("N")) {

								if (eLinhaAnteriorMenorQue2LinhasLidas
										|| (linhaAtualDiferenteLinhaAnterior)) {

									// Message such as "123, Linha Arquivo XML = 42" from the
									// trimmed key and the trimmed line number.
									String msg = String.format(
											"%s, Linha Arquivo XML = %s", ipocLido.trim(), numLinha);

									// REGRA_S79A is reported as a warning, and any other message
									// as an error.
									if (mensagem == Mensagem.REGRA_S79A) {
										relatorioErro.registrarAviso(mensagem,
												msg);
									} else {
										relatorioErro.registrarErro(mensagem,
												msg);
									}
								} else if (!linhaAtualDiferenteLinhaAnterior
										&& "E".equals(acaoAnterior)) {
									// A CD line marked "N" that shares the previous line's key is
									// still an error when the latest AA action read is "E".
									String msg2 = String.format(
											"%s, Linha Arquivo XML = %s", ipocLido.trim(), numLinha);
									relatorioErro.registrarErro(mensagem, msg2);
								}

							}

						} else if (flagLida.equals("GP")) {
							if ("GP".equals(flagAnterior)
									&& ipocLido.equals(ipocLidoAnterior)
									&& tipoAnterior != null
									&& tipoAnterior.equals(tipoLido)
									&& getDocumentoResultante()
											.getCodigoDatabase().getCodigo()
											.intValue() >= Integer
											.valueOf("202106")) {

								relatorioErro.registrarErro(
										Mensagem.REGRA_S87, ipocLido.trim());
							}

							if ((eLinhaAnteriorMenorQue2LinhasLidas
									|| (flagAnterior != null
											&& !flagLida.equals(flagAnterior) && linhaAtualDiferenteLinhaAnterior) || (flagAnterior != null
									&& flagLida.equals(flagAnterior) && linhaAtualDiferenteLinhaAnterior))
									&& getDocumentoResultante()
											.getCodigoDatabase().getCodigo()
											.intValue() >= Integer
											.valueOf("202106")) {

								relatorioErro.registrarErro(
										Mensagem.REGRA_S88, ipocLido.trim());
							}

							if (isSerializar() && !relatorioErro.hasErros()) {
								GrupoIpoc grpIpoc = new GrupoIpoc();
								grpIpoc.setTpGrupo(tipoLido);

								IpocGrp ipocGrp = new IpocGrp();
								ipocGrp.setGrpIpoc(grpIpoc);

								ipocGrp.setIpoc(ipocLido.trim());
								serializadorIpocGrp.serializar(ipocGrp);
							}
						}
					}

					if (tipoLido != null) {
						tipoAnterior = tipoLido;
					}
					if (flagLida != null) {
						flagAnterior = flagLida;
					}
					// acao keeps its value between AA lines, so acaoAnterior tracks the latest AA
					// action read.
					if (acao != null) {
						acaoAnterior = acao;
					}
					if (ipocLido != null) {
						ipocLidoAnterior = ipocLido;
					}

					if (ipocLido != null && (flagLida.equals("AA"))) {
						ipocLidoAAAnterior = ipocLidoAA;
					}

					linhaAnterior = linhaLida;

				}
			} catch (IOException e) {
				throw new ExcecaoInfraScr(e);
			} finally {
				if (serializadorIpocGrp != null && isSerializar()) {
					serializadorIpocGrp.fecharArquivo();
				}
			}
		}

	}

	/**
	 * Procura por duplicidade nos registros IPOC e IPOCGRP!
	 */
	private void procuraDuplicidadeIpoc3044(final IRelatorioErro relatorioErro,
			final Mensagem mensagem) {
		// Compares whole lines like procuraDuplicidade, but skips the first and short lines and
		// trims the reported text.
		if (nomeArquivo != null && relatorioErro != null) {
			try {
				fileReader = new FileReader(nomeArquivo);
				bufferedReader = new BufferedReader(fileReader);

				String linhaLida = null;
				String linhaAnterior = null;

				while ((linhaLida = bufferedReader.readLine()) != null) {
					if (linhaLida != null
							&& linhaLida.toString().length() >= TAMANHO_DIGITOS_FLAG
							&& linhaAnterior != null) {

						if (linhaLida.equals(linhaAnterior)) {
							relatorioErro.registrarErro(mensagem, linhaLida
									.toString().trim());
						}
					}
					linhaAnterior = linhaLida;
				}
			} catch (IOException e) {
				throw new ExcecaoInfraScr(e);
			}
		}
	}

	/**
	 * Writes the remittance files into the work file through ArquivoUtil.
	 */
	private void concatenaArquivos() {
		ArquivoUtil.concatenarArquivos(nomeArquivosRemessa, nomeArquivo);
	}

	/**
	 * Sorts the work file in place; every scan depends on equal keys being adjacent afterwards.
	 */
	private void ordenarArquivo() {
		new OrdenadorArquivoUtil().ordenar(nomeArquivo);
	}

	/**
	 * A false argument truncates the file, and true appends to it.
	 */
	private void criaArquivo(boolean isArquivoAppend) {
		if (nomeArquivo != null) {
			try {
				fileWriter = new FileWriter(nomeArquivo, isArquivoAppend);
				bufferedWriter = new BufferedWriter(fileWriter);
			} catch (IOException e) {
				LOG.warn(String.format(MSG_IO_EXCEPTION, nomeArquivo), e);
				throw new ExcecaoInfraScr(e);
			}
		}
	}

	/**
	 * Closes only when both writer objects exist, so a null file name makes this a no-op.
	 */
	private void fecharArquivoEscrita() {
		try {
			if (bufferedWriter != null && fileWriter != null) {
				bufferedWriter.close();
				fileWriter.close();
			}
		} catch (IOException e) {
			LOG.warn(String.format(MSG_IO_EXCEPTION, nomeArquivo), e);
			throw new ExcecaoInfraScr(e);
		}
	}

	/**
	 * Closes only when a scan opened the reader; scans skipped for a null name or report leave it
	 * null.
	 */
	private void fecharArquivoLeitura() {
		try {
			if (bufferedReader != null && fileReader != null) {
				bufferedReader.close();
				fileReader.close();
			}
		} catch (IOException e) {
			LOG.warn(String.format(MSG_IO_EXCEPTION, nomeArquivo), e);
			throw new ExcecaoInfraScr(e);
		}
	}

	/**
	 * Uses the serializer created by the latest IPOC scan run with serializar set; before such a
	 * scan the field is null.
	 */
	public void serializarIpocGrp(final IpocGrp ipocGrp) {
		serializadorIpocGrp.serializar(ipocGrp);
	}

	public AqrArquivoRecebido getArquivoRecebido() {
		return arquivoRecebido;
	}

	public void setArquivoRecebido(AqrArquivoRecebido arquivoRecebido) {
		this.arquivoRecebido = arquivoRecebido;
	}

	public DreDocResultante getDocumentoResultante() {
		return documentoResultante;
	}

	public void setDocumentoResultante(DreDocResultante documentoResultante) {
		this.documentoResultante = documentoResultante;
	}

	public boolean isSerializar() {

		return serializar;
	}

	public void setSerializar(boolean gerarArquivo) {

		this.serializar = gerarArquivo;
	}

}
