/*
 * Reads only the header of each listed XML file and logs its key fields. For each file it builds
 * placeholder entities (a resulting document, a received file and an institution with a fixed
 * name) and wraps them in a VO, so later steps can treat the files as received. On the
 * 3040/3041/3042 path, once all headers are read, the batch is checked as one remittance: same
 * base date and remittance number, parts numbered consecutively from 1, and at most one
 * end-of-remittance file, placed last. The 3055 path skips that check. Separate public methods
 * check base dates against a minimum and, for 3055, against the current month.
 */
package br.gov.eldara.scr2.validador;

import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.entidade.DreDocResultante;
import br.gov.eldara.scr2.negocio.entidade.IfnInstFinanc;
import br.gov.eldara.scr2.negocio.enums.EstadoDRE;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoArquivo;
import br.gov.eldara.scr2.negocio.enums.TipoDocumento;
import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;
import br.gov.eldara.scr2.parsing.parsexml.AbstractXMLParser;
import br.gov.eldara.scr2.parsing.parsexml.cabecalho.CabecalhoDoc;
import br.gov.eldara.scr2.parsing.parsexml.cabecalho.CabecalhoDoc3040;
import br.gov.eldara.scr2.parsing.parsexml.doc3040.XMLParser3040;
import br.gov.eldara.scr2.parsing.parsexml.doc3041.XMLParser3041;
import br.gov.eldara.scr2.parsing.parsexml.doc3042.XMLParser3042;
import br.gov.eldara.scr2.parsing.parsexml.doc3055.XMLParser3055;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;
import br.gov.eldara.scr2.util.DateUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

final class ParseCabecalhoValidador {

	/**
	 * Grows by one VO per parsed file on every call and is never cleared here; the getter hands
	 * out this live list.
	 */
	private List<DocumentoResultanteFicticioVO> listaDocResFiciticioVO =  new ArrayList<DocumentoResultanteFicticioVO>();

	private final LogValidador logValidador;
	private final List<String> listaNomeArquivos;
	/**
	 * One list shared by every placeholder document, so each document's received files include
	 * those of all other files parsed by this instance.
	 */
	private final List<AqrArquivoRecebido>  listaArquivosRecebidos = new ArrayList<AqrArquivoRecebido>();
	

	public ParseCabecalhoValidador(List<String> listaNomeArquivos, LogValidador logValidador) {
		super();
		this.logValidador = logValidador;
		this.listaNomeArquivos = listaNomeArquivos;
	}

	/**
	 * tipoDocumento must be ARQUIVO_3040, ARQUIVO_3041 or ARQUIVO_3042, since a parser exists only
	 * for those three; a new parser is made for each file.
	 */
	public List<CabecalhoDoc3040> realizaParseCabecalhosXMLs(IRelatorioErro relatorioErro, TipoDocumento tipoDocumento) {
		List<CabecalhoDoc3040> listaCabecalhos = new ArrayList<CabecalhoDoc3040>();
		for (String nomeArquivo : this.listaNomeArquivos) {
			AbstractXMLParser xmlParser = null;

			if (tipoDocumento.equals(TipoDocumento.ARQUIVO_3040)) {
				xmlParser
						= new XMLParser3040();
			} else if (tipoDocumento.equals(TipoDocumento.ARQUIVO_3041)) {
				xmlParser
						= new XMLParser3041();
			} else if (tipoDocumento.equals(TipoDocumento.ARQUIVO_3042)) {
				xmlParser
						= new XMLParser3042();
			}
			
			// The cast relies on all three parsers returning a CabecalhoDoc3040; parse problems go
			// into relatorioErro rather than stopping the loop.
			CabecalhoDoc3040 cabecalhoDoc3040 = (CabecalhoDoc3040) xmlParser.parseCabecalho(nomeArquivo, relatorioErro);
			
			// intValue keeps only the low 32 bits of the millisecond clock, so the id can be
			// negative; the same id becomes the primary key of both placeholder entities, and
			// files handled within one millisecond get equal ids.
			int id = Long.valueOf(System.currentTimeMillis()).intValue();
			DreDocResultante documento = criaDreDocResultanteFicticio(cabecalhoDoc3040, id);
			
			AqrArquivoRecebido arquivo = criaAqrArquivoRecebidoFicticio(documento, cabecalhoDoc3040, id);
			this.listaArquivosRecebidos.add(arquivo);
			// Points the document at the shared list, which already includes this file because it
			// was just added.
			documento.setArquivosRecebidos(this.listaArquivosRecebidos);			
			
			DocumentoResultanteFicticioVO documentoVO = new DocumentoResultanteFicticioVO();
			documentoVO.setDocumentoResultante(documento);		
			arquivo.setDocumentoResultante(documento);
			// The received file takes the same placeholder institution as its document.
			arquivo.setInstituicaoFinanceira(documento.getIfnInstFinanc());
			documentoVO.setArquivoRecebido(arquivo);
			documentoVO.setCaminhoArquivo(nomeArquivo);		
			this.listaDocResFiciticioVO.add(documentoVO);
			
			logDadosCabecalho(nomeArquivo, cabecalhoDoc3040);
			listaCabecalhos.add(cabecalhoDoc3040);
		}
		// Runs after every header is collected. It sorts listaCabecalhos in place by part number,
		// but only when no error was recorded yet, so the returned order depends on earlier
		// errors.
		validaRemessa(listaCabecalhos, relatorioErro);
		return listaCabecalhos;
	}
	
	/**
	 * tipoDocumento is not consulted; every file is read with the 3055 parser, and no remittance
	 * check follows.
	 */
	public List<CabecalhoDoc> realizaParseCabecalhosXML3055(IRelatorioErro relatorioErro, TipoDocumento tipoDocumento) {
		List<CabecalhoDoc> listaCabecalhos = new ArrayList<CabecalhoDoc>();
		for (String nomeArquivo : this.listaNomeArquivos) {
			AbstractXMLParser xmlParser = new XMLParser3055();			
			CabecalhoDoc cabecalhoDoc3055 = xmlParser.parseCabecalho(nomeArquivo, relatorioErro);
			int id = Long.valueOf(System.currentTimeMillis()).intValue();
			DreDocResultante documento = criaDreDocResultanteFicticio(cabecalhoDoc3055, id);
			
			AqrArquivoRecebido arquivo = criaAqrArquivoRecebidoFicticio(documento, cabecalhoDoc3055, id);
			// Documentos 3057 são identificados pelo nome do arquivo
			arquivo.setTipoDocumentoRedirec(nomeArquivo.contains("SCR2.3057") ? TipoDocumento.ARQUIVO_3057 : null);
			this.listaArquivosRecebidos.add(arquivo);
			documento.setArquivosRecebidos(this.listaArquivosRecebidos);			
			
			DocumentoResultanteFicticioVO documentoVO = new DocumentoResultanteFicticioVO();
			documentoVO.setDocumentoResultante(documento);		
			arquivo.setDocumentoResultante(documento);
			arquivo.setInstituicaoFinanceira(documento.getIfnInstFinanc());
			documentoVO.setArquivoRecebido(arquivo);
			documentoVO.setCaminhoArquivo(nomeArquivo);		
			this.listaDocResFiciticioVO.add(documentoVO);
			
			// Because the static type is CabecalhoDoc, this picks the three-line overload, not the
			// 3040 one.
			logDadosCabecalho(nomeArquivo, cabecalhoDoc3055);
			listaCabecalhos.add(cabecalhoDoc3055);
		}
		return listaCabecalhos;
	}

	/**
	 * Logs five header fields; obterInfoCabecalho only replaces null values, so getTipoArquivo()
	 * must be non-null before getDescricao() is called.
	 */
	private void logDadosCabecalho(String nomeArquivo, CabecalhoDoc3040 cabecalhoDoc3040) {
		this.logValidador.logInfo("Nome do Arquivo:     " + nomeArquivo);
		this.logValidador.logInfo("CNPJ Documento:      "
				+ obterInfoCabecalho(cabecalhoDoc3040.getCnpjDocumento()));
		this.logValidador.logInfo("Data Base Documento: "
				+ obterInfoCabecalho(cabecalhoDoc3040.getDataBaseDocumento()));
		this.logValidador.logInfo("Parte da Remessa:    "
				+ obterInfoCabecalho(cabecalhoDoc3040.getParteRemessa()));
		this.logValidador.logInfo("Remessa:             "
				+ obterInfoCabecalho(cabecalhoDoc3040.getRemessa()));
		this.logValidador.logInfo("Tipo do Arquivo:    "
				+ obterInfoCabecalho(cabecalhoDoc3040.getTipoArquivo().getDescricao()));
	}
	
	private void logDadosCabecalho(String nomeArquivo, CabecalhoDoc cabecalhoDoc) {
		this.logValidador.logInfo("Nome do Arquivo:     " + nomeArquivo);
		this.logValidador.logInfo("CNPJ Documento:      "
				+ obterInfoCabecalho(cabecalhoDoc.getCnpjDocumento()));
		this.logValidador.logInfo("Data Base Documento: "
				+ obterInfoCabecalho(cabecalhoDoc.getDataBaseDocumento()));
	}

	/**
	 * Returns placeholder text for a null field, otherwise the field itself, so string
	 * concatenation uses its toString.
	 */
	private Object obterInfoCabecalho(Object campo) {
		if (campo == null) {
			return "não foi possível identificar";
		}
		return campo;
	}
	
	/**
	 * Used for 3055 headers: the file is tagged ARQUIVO_3055 and ARQUIVO_NORMAL. The protocol is
	 * the base-date code as text, so the header's base date must be non-null.
	 */
	private AqrArquivoRecebido criaAqrArquivoRecebidoFicticio(DreDocResultante documentoResultante, CabecalhoDoc cabecalhoDoc,int aqrId){
		AqrArquivoRecebido arquivoRecebido = new AqrArquivoRecebido();
		arquivoRecebido.setTipoDocumento(TipoDocumento.ARQUIVO_3055);
		arquivoRecebido.setCodigoDatabase(cabecalhoDoc.getDataBaseDocumento());
		arquivoRecebido.setPk(aqrId);
		arquivoRecebido.setProtocolo(cabecalhoDoc.getDataBaseDocumento().getCodigo().toString());
		arquivoRecebido.setTipoArquivo(TipoArquivo.ARQUIVO_NORMAL);
		arquivoRecebido.setDocumentoResultante(documentoResultante);
		return arquivoRecebido;
	}
	
	/**
	 * Tags every file ARQUIVO_3040, including those read as 3041 or 3042, and copies the
	 * remittance number, part, file type and client total from the header.
	 */
	private AqrArquivoRecebido criaAqrArquivoRecebidoFicticio(DreDocResultante documentoResultante, CabecalhoDoc3040 cabecalhoDoc3040,int aqrId){
		AqrArquivoRecebido arquivoRecebido = new AqrArquivoRecebido();
		arquivoRecebido.setTipoDocumento(TipoDocumento.ARQUIVO_3040);
		arquivoRecebido.setCodigoDatabase(cabecalhoDoc3040.getDataBaseDocumento());
		arquivoRecebido.setPk(aqrId);
		arquivoRecebido.setProtocolo(cabecalhoDoc3040.getDataBaseDocumento().getCodigo().toString());
		arquivoRecebido.setNumeroRemessa(cabecalhoDoc3040.getRemessa());
		arquivoRecebido.setTipoArquivo(cabecalhoDoc3040.getTipoArquivo());
		arquivoRecebido.setParteRemessa(cabecalhoDoc3040.getParteRemessa());
		arquivoRecebido.setTotalClientes(cabecalhoDoc3040.getTotalCli());
		arquivoRecebido.setDocumentoResultante(documentoResultante);
		return arquivoRecebido;
	}

	/**
	 * Serves both header kinds through the CabecalhoDoc parameter; a null CNPJ leaves the
	 * institution's CNPJ null rather than failing.
	 */
	private DreDocResultante criaDreDocResultanteFicticio(CabecalhoDoc cabecalhoDoc,int dreId) {
		Integer cnpj = null;
		if(cabecalhoDoc.getCnpjDocumento() != null){
			cnpj = cabecalhoDoc.getCnpjDocumento().intValue();
		}
		IfnInstFinanc inf = new IfnInstFinanc(cnpj, "IF FICTICIA - VALIDADOR");
		DreDocResultante dreDocResultante = new DreDocResultante();
		dreDocResultante.setPk(dreId);
		dreDocResultante.setCodigoDatabase(cabecalhoDoc.getDataBaseDocumento());
		// Every placeholder document is typed 3040 and marked CARREGADO, whatever the header kind.
		dreDocResultante.setDreCdTpDoc(TipoDocumento.ARQUIVO_3040);
		dreDocResultante.setDreCdSta(EstadoDRE.CARREGADO);
		dreDocResultante.setIfnInstFinanc(inf);

		return dreDocResultante;
	}

	/**
	 * An empty list throws IllegalArgumentException, so calling realizaParseCabecalhosXMLs with no
	 * file names fails here; if parsing already recorded errors, no remittance rule is checked.
	 */
	private void validaRemessa(final List<CabecalhoDoc3040> listaCabecalho, IRelatorioErro relatorioErro) {
		if (listaCabecalho.isEmpty()) {
			throw new IllegalArgumentException("Lista não pode ser vazia");
		}
		if (relatorioErro.hasErros()) {
			return;
		}

		Collections.sort(listaCabecalho, new Comparator<CabecalhoDoc3040>() {
			@Override
			public int compare(CabecalhoDoc3040 o1, CabecalhoDoc3040 o2) {
				return o1.getParteRemessa().compareTo(o2.getParteRemessa());
			}
		});

		// After sorting, the lowest part supplies the reference base date and remittance number
		// for all others.
		CodigoDataBase dtBase = listaCabecalho.get(0).getDataBaseDocumento();
		int remessa = listaCabecalho.get(0).getRemessa();
		int parteRemessa = 0;
		int qntArquivoFimRemessa = 0;

		for (CabecalhoDoc3040 cabecalhoDoc3040 : listaCabecalho) {
			if (!cabecalhoDoc3040.getDataBaseDocumento().equals(dtBase)) {
				relatorioErro
						.registrarErro(Mensagem.VALIDADOR_IF,
								"Validação da Remessa: O valor da data base deve ser igual para todas as partes da remessa!");
			}
			if (cabecalhoDoc3040.getRemessa() != remessa) {
				relatorioErro
						.registrarErro(Mensagem.VALIDADOR_IF,
								"Validação da Remessa: O valor da remessa deve ser igual para todas as partes da remessa!");
			}
			// The expected part counts 1, 2, 3 and keeps advancing after a mismatch. For parts 1,
			// 3, 4, the second header expects 2 and the third expects 3, so both register "Falta
			// parte"; duplicates 1, 1, 2 register it twice too.
			if (cabecalhoDoc3040.getParteRemessa() != ++parteRemessa) {
				relatorioErro
						.registrarErro(Mensagem.VALIDADOR_IF,
								"Validação da Remessa: Falta parte da remessa!");
			}

			// The first end-of-remittance file is accepted; the second and each later one register
			// an error.
			if (TipoArquivo.FIM_REMESSA.equals(cabecalhoDoc3040.getTipoArquivo())) {
				boolean resultado = ++qntArquivoFimRemessa > 1;
				if (resultado) {
					relatorioErro
							.registrarErro(Mensagem.VALIDADOR_IF,"Validação da Remessa: Remessa com mais de um arquivo fim de remessa!");
				}
			}

			// This check sits inside the loop and looks only at the last header, so when that
			// header is not FIM_REMESSA the same error is registered once per header: three
			// headers give three errors.
			if (!listaCabecalho.get(listaCabecalho.size() - 1).getTipoArquivo().equals(TipoArquivo.FIM_REMESSA)) {
				relatorioErro
						.registrarErro(Mensagem.VALIDADOR_IF,
								"Validação da Remessa: O arquivo fim de remessa deve ser a última parte!");
			}
		}
	}
	
	/**
	 * Compares numeric base-date codes; each header below the minimum registers its own error, and
	 * the message shows the minimum through its toString.
	 */
	public void validarDataBaseMinima(final List<CabecalhoDoc3040> listaCabecalho, IRelatorioErro relatorioErro) {
		for (CabecalhoDoc3040 cabecalhoDoc : listaCabecalho) {
			if (cabecalhoDoc.getDataBaseDocumento().getCodigo() < DateUtil.getCodigoUltimaDataBaseValida().getCodigo()) {
				relatorioErro
				.registrarErro(Mensagem.VALIDADOR_IF,
						"Validação da Remessa: A menor data base permitida para validação é: "
								+ DateUtil.getCodigoUltimaDataBaseValida());
			}
		}
	}
	
	/**
	 * The else-if means a header gets at most one of the two errors; the month check runs only for
	 * dates at or above the minimum.
	 */
	public void validarDataBaseMinima3055(final List<CabecalhoDoc> listaCabecalho, IRelatorioErro relatorioErro) {
		for (CabecalhoDoc cabecalhoDoc : listaCabecalho) {
			if (cabecalhoDoc.getDataBaseDocumento().getCodigo() < DateUtil.getCodigoUltimaDataBaseValida().getCodigo()) {
				relatorioErro
				.registrarErro(Mensagem.VALIDADOR_IF,
						"Validação da Remessa: A menor data base permitida para validação é: "
								+ DateUtil.getCodigoUltimaDataBaseValida());
			} else if(!databaseMenorMesAtual(cabecalhoDoc.getDataBaseDocumento())){
				relatorioErro
				.registrarErro(Mensagem.VALIDADOR_IF,
						"Validação da Remessa: A menor data base permitida para validação deve ser menor que o mês corrente: "
								+ DateUtil.convertDateToInteger(new Date(), "yyyyMM"));
			}
		}
	}

	public List<DocumentoResultanteFicticioVO> getListaDocResFiciticioVO() {
		return listaDocResFiciticioVO;
	}

	public void setListaDocResFiciticioVO(
			List<DocumentoResultanteFicticioVO> listaDocResFiciticioVO) {
		this.listaDocResFiciticioVO = listaDocResFiciticioVO;
	}
	
	/**
	 * The comparison is strict, so a code equal to the current yyyyMM value fails; a null database
	 * also returns false.
	 */
	private boolean databaseMenorMesAtual(CodigoDataBase database){
		int mesAtual = DateUtil.convertDateToInteger(new Date(), "yyyyMM");
		
		return database != null && (database.getCodigo() < mesAtual);
	}

	/**
	 * Ties together, for one file, its path, its placeholder document and its received file, which
	 * point at each other.
	 */
	static class DocumentoResultanteFicticioVO {
		private DreDocResultante documentoResultante;
		private AqrArquivoRecebido arquivoRecebido;
		private String caminhoArquivo;

		public DreDocResultante getDocumentoResultante() {
			return documentoResultante;
		}
		public void setDocumentoResultante(DreDocResultante documentoResultante) {
			this.documentoResultante = documentoResultante;
		}
		public AqrArquivoRecebido getArquivoRecebido() {
			return arquivoRecebido;
		}
		public void setArquivoRecebido(AqrArquivoRecebido arquivoRecebido) {
			this.arquivoRecebido = arquivoRecebido;
		}
		public String getCaminhoArquivo() {
			return caminhoArquivo;
		}
		public void setCaminhoArquivo(String caminhoArquivo) {
			this.caminhoArquivo = caminhoArquivo;
		}		
	}
	

}
