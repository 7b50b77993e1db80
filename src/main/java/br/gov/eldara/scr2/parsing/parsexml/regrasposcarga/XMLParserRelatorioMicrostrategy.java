/*
 * Reads report XML files with a SAX reader whose content handler is picked per report type, writes
 * report objects back to XML through JAXB, and joins paged XML files per directory into one zipped
 * file. Each parse method stores its handler in the shared contentHandler field, points the shared
 * xmlReader at it, parses, and then reads the results from that handler. Results must therefore be
 * read right after the parse that set the handler. A SAXTerminatorException is turned into
 * ExcecaoRotinaPosCarga with a numeric error code, while other SAX, I/O and JAXB failures become
 * ExcecaoInfraScr. Merging uses static methods only and streams events with StAX.
 */
package br.gov.eldara.scr2.parsing.parsexml.regrasposcarga;

import br.gov.eldara.comum.util.string.StringUtil;
import br.gov.eldara.scr2.batch.log.LogUtil;
import br.gov.eldara.scr2.batch.regrasposcarga.ExcecaoRotinaPosCarga;
import br.gov.eldara.scr2.batch.regrasposcarga.RotinaAgendamentoRegrasPosCargaUtil;
import br.gov.eldara.scr2.batch.regrasposcarga.TipoRelatorioMicrostrategy;
import br.gov.eldara.scr2.excecao.ExcecaoInfraScr;
import br.gov.eldara.scr2.negocio.entidade.AgendamentoRegrasPoscargaItem;
import br.gov.eldara.scr2.negocio.entidade.IfnInstFinanc;
import br.gov.eldara.scr2.parsing.parsexml.entidades.regrasposcarga.RegistroRelatorioMicrostrategy;
import br.gov.eldara.scr2.parsing.parsexml.entidades.regrasposcarga.RelatorioMicrostrategy;
import br.gov.eldara.scr2.parsing.parsexml.regrasposcarga.enums.EnumCodigoRespostaMicrostrategy;
import br.gov.eldara.scr2.parsing.parsexml.regrasposcarga.exception.SAXTerminatorException;
import br.gov.eldara.scr2.util.ArquivoUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.stream.XMLEventFactory;
import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLEventWriter;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.XMLEvent;
import javax.xml.transform.TransformerFactoryConfigurationError;
import javax.xml.transform.stream.StreamSource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

public class XMLParserRelatorioMicrostrategy {

	protected static final Logger LOG = LoggerFactory
			.getLogger(XMLParserRelatorioMicrostrategy.class);
	
	/**
	 * Created once per instance with external general and parameter entities turned off; every
	 * parse on this instance reuses it and only swaps its content handler.
	 */
	protected XMLReader xmlReader;
	
	/**
	 * Bound to RelatorioMicrostrategy through its JAXB context, so marshal handles that root type;
	 * output is indented.
	 */
	protected Marshaller marshaller;
	
	/**
	 * Holds the handler of the most recent parse; it is null until the first parse and is read
	 * afterwards for records, maps, counts or totals.
	 */
	protected AbstractContentHandlerRelatorioMicrostrategy contentHandler;

	/**
	 * Builds the reader and marshaller eagerly, so a configuration failure surfaces here, wrapped
	 * in ExcecaoInfraScr, rather than at first use.
	 */
	public XMLParserRelatorioMicrostrategy() {
		try {
			this.contentHandler = null;
			criarXMLReader();
			criarMarshaller();
		} catch (SAXException e) {
			throw new ExcecaoInfraScr(e);
		} catch (JAXBException e) {
			throw new ExcecaoInfraScr(e);
		}
	}

	private XMLReader criarXMLReader() throws SAXException {
		this.xmlReader = XMLReaderFactory.createXMLReader();
		// Entidades externas desabilitadas para evitar XXE
		this.xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
		this.xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		return this.xmlReader;
	}
	
	private void criarMarshaller() throws JAXBException {
		final JAXBContext jaxbContext = JAXBContext.newInstance(RelatorioMicrostrategy.class);
		this.marshaller = jaxbContext.createMarshaller();
		this.marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
	}
	
	
	/**
	 * Ungrouped parse: a null grouping level makes the handler use its no-argument constructor,
	 * and its flat list is returned. If tipoRelatorio matches neither RESUMO nor DETALHADO, no new
	 * handler is set, so a handler left by an earlier call on this instance is read; with none,
	 * the empty list is returned.
	 */
	public List<RegistroRelatorioMicrostrategy> unmarshal(final File arquivoXML, final TipoRelatorioMicrostrategy tipoRelatorio) 
			throws ExcecaoRotinaPosCarga {
		LOG.info("unmarshal: tipoRelatorio --> {}", tipoRelatorio);
		
		List<RegistroRelatorioMicrostrategy> listaRegistros = new ArrayList<RegistroRelatorioMicrostrategy>();
		
		processaUnmarshalRelatorio(arquivoXML, tipoRelatorio, null);
		
		if (contentHandler != null) {
			listaRegistros = contentHandler.getRegistros();
		}
		
		LOG.info("unmarshal: Quantidade de registros --> {}", listaRegistros.size());
		return listaRegistros;
	}
	
	/**
	 * Grouped parse returning records keyed by group. A null file or type skips parsing, yet the
	 * map of a handler left by an earlier call is still returned if one exists; with no handler an
	 * empty map comes back. When the handler's map is null, null is returned.
	 */
	public Map<String, List<RegistroRelatorioMicrostrategy>> unmarshal(final File arquivoXML, 
			final TipoRelatorioMicrostrategy tipoRelatorio, String nivelAgrupamento) throws ExcecaoRotinaPosCarga {
		LOG.info("parse: INICIO");
		LOG.info("parse: tipoRelatorio --> {}", tipoRelatorio);
		
		Map<String, List<RegistroRelatorioMicrostrategy>> mapaRegistros = new HashMap<String, List<RegistroRelatorioMicrostrategy>>();
		boolean dadosValidos = arquivoXML != null 
				&& tipoRelatorio != null;
		if (dadosValidos) {
			processaUnmarshalRelatorio(arquivoXML, tipoRelatorio, nivelAgrupamento);
		}
		if (contentHandler != null) {
			mapaRegistros = contentHandler.getMapaRegistros();
			if (mapaRegistros != null) {
				LOG.info("parse: Quantidade de agrupamentos --> {}", mapaRegistros.size());
			}
		}
		
		return mapaRegistros;
	}

	
	/**
	 * Writes one numbered XML file per call into a subdirectory named after the institution key,
	 * for example path/45/1.xml, then path/45/2.xml on the next call, and zips it when isZip is
	 * true.
	 */
	public void marshalRegraPosCarga(String path, IfnInstFinanc inf, AgendamentoRegrasPoscargaItem item, 
			List<RegistroRelatorioMicrostrategy> listaRegistros, boolean isZip) {
		LOG.info("marshal: INICIO");

		String dirName = path + File.separator + inf.getPk();
		
		final File dir = new File(dirName);
		// mkdir creates only the last level, so path itself must already exist.
		if (!dir.exists()) {
			dir.mkdir();
		}
		// Takes the first unused sequence number starting at 1, so existing numbered files in the
		// directory are not overwritten.
		String ifFileName = dir + File.separator + getSequencialXML(dirName, 1) + ".xml";
		final File ifFile = new File(ifFileName);

		RelatorioMicrostrategy relatorio = RotinaAgendamentoRegrasPosCargaUtil
				.obterObjRelatorioMicrostrategy(item, inf, listaRegistros);
		
		this.marshal(ifFile, relatorio);
		
		if (isZip) {
			ArquivoUtil.compactar(ifFileName);
		}
		LOG.info("marshal: FIM");
	}

	/**
	 * relatorio.getListaRegistros() is dereferenced for logging, so that list must be non-null;
	 * JAXB failures are logged and rethrown as ExcecaoInfraScr.
	 */
	public void marshal(final File ifFile, final RelatorioMicrostrategy relatorio) {
		try {
			LOG.info("marshal: relatorio.getListaRegistros().size() --> {}", relatorio.getListaRegistros().size());
			
			this.marshaller.marshal(relatorio, ifFile);
		} catch (JAXBException e) {
			LOG.error(e.getMessage());
			throw new ExcecaoInfraScr("Erro ao processar XML.", e);
		}
	}

	
	/**
	 * Chooses the handler from the report type and from whether a grouping level was given, then
	 * runs the shared reader over the file.
	 */
	protected void processaUnmarshalRelatorio(final File arquivoXML, final TipoRelatorioMicrostrategy tipoRelatorio, String nivelAgrupamento) 
			throws ExcecaoRotinaPosCarga {
		LOG.info("processaUnmarshalRelatorio: INICIO");
		
		InputStream inputStream = null;
        InputSource is = null;
        try {
            inputStream = new FileInputStream(arquivoXML);
            // A character stream is handed to the parser, so the file is decoded as UTF-8 whatever
            // encoding the XML declaration names.
            Reader reader = new InputStreamReader(inputStream, "UTF-8");
            is = new InputSource(reader);

			if (tipoRelatorio == TipoRelatorioMicrostrategy.RESUMO) {
				// An empty or null grouping level selects the ungrouped constructor; a value such
				// as "CNPJ_IF" selects the grouped one.
				contentHandler = StringUtil.isVazioOuNulo(nivelAgrupamento) 
	        			? new ContentHandlerRelatorioMicrostrategyResumo() 
	        			: new ContentHandlerRelatorioMicrostrategyResumo(nivelAgrupamento);
			} else if (tipoRelatorio == TipoRelatorioMicrostrategy.DETALHADO) {
	    		contentHandler = StringUtil.isVazioOuNulo(nivelAgrupamento)
	    				? new ContentHandlerRelatorioMicrostrategyDetalhado() 
	    				: new ContentHandlerRelatorioMicrostrategyDetalhado(nivelAgrupamento);
	    	}
			
			if (contentHandler != null) {
				xmlReader.setContentHandler(contentHandler);
				xmlReader.parse(is);
			}
		} catch (SAXTerminatorException e) {
			// A SAXTerminatorException maps to error code 10 when it is flagged as a timeout and
			// to code 3 otherwise.
			if (e.isErrorTimeout()) {
				throw new ExcecaoRotinaPosCarga(10, true, e.getMessage(), e);
			} else {
				throw new ExcecaoRotinaPosCarga(3, true, e.getMessage(), e);
			}
        } catch (SAXException e) {
			LOG.error(e.getMessage());
			throw new ExcecaoInfraScr("Erro ao processar leitura do XML.", e);
		} catch (IOException e) {
			LOG.error(e.getMessage());
			throw new ExcecaoInfraScr("Erro de leitura/escrita de arquivo.", e);
		} finally {
			// Only the byte stream holds the file handle, so closing it here is enough; the
			// wrapping reader is not closed separately.
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					LOG.error(e.getMessage());
				}
			}
		}

        LOG.info("processaUnmarshalRelatorio: FIM");
	}
	
	/**
	 * Counts records with a Detalhado handler in counting mode. The count is read only inside the
	 * SAXTerminatorException branch, so a parse that finishes without that exception returns 0.
	 */
	public int getTotalRegistros(final File arquivoXML) throws ExcecaoRotinaPosCarga {
		LOG.info("getTotalRegistros: INICIO");
		LOG.info("getTotalRegistros: arquivoXML --> {}", arquivoXML);
		int totalRegistros = 0;
		
		InputStream inputStream = null;
        InputSource is = null;
        try {
            inputStream = new FileInputStream(arquivoXML);
            Reader reader = new InputStreamReader(inputStream, "UTF-8");
            is = new InputSource(reader);

    		contentHandler = new ContentHandlerRelatorioMicrostrategyDetalhado();
    		contentHandler.setCount(true);
			xmlReader.setContentHandler(contentHandler);
			xmlReader.parse(is);
		} catch (SAXTerminatorException e) {
			if (e.isErrorTimeout()) {
				throw new ExcecaoRotinaPosCarga(10, true, e.getMessage(), e);
			} else if (e.getStatusCode() != null && e.getStatusCode().compareTo(EnumCodigoRespostaMicrostrategy.SUCESSO.getCodigo()) != 0) {
				throw new ExcecaoRotinaPosCarga(6, true, e.getMessage(), e);
			} else {
				totalRegistros = contentHandler.getRowsCount();
				LOG.info("getTotalRegistros: Total de registros encontrados.");
			}
        } catch (SAXException e) {
			LOG.error(e.getMessage());
			throw new ExcecaoInfraScr("Erro ao processar leitura do XML.", e);
		} catch (IOException e) {
			LOG.error(e.getMessage());
			throw new ExcecaoInfraScr("Erro de leitura/escrita de arquivo.", e);
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					LOG.error(e.getMessage());
				}
			}
		}
		
		LOG.info("getTotalRegistros: Total de registros --> {}", totalRegistros);
		LOG.info("getTotalRegistros: FIM");
		return totalRegistros;
	}
	
	/**
	 * Reads the total-rows value as text through a dedicated handler. Every SAXTerminatorException
	 * is reported as code 10 here, timeout or not, unlike the other parse methods.
	 */
	public String getTotalResultSetDetalhado(final File arquivoXML) throws ExcecaoRotinaPosCarga {
		LOG.info("getTotalResultSetDetalhado: INICIO");
		String resultSet = "";
		
		this.contentHandler = new ContentHandlerRelatorioMicrostrategyResultSet();
		
		InputStream inputStream = null;
        InputSource is = null;
        try {
            inputStream = new FileInputStream(arquivoXML);
            Reader reader = new InputStreamReader(inputStream, "UTF-8");
            is = new InputSource(reader);

			xmlReader.setContentHandler(contentHandler);
			xmlReader.parse(is);
		} catch (SAXTerminatorException e) {
			throw new ExcecaoRotinaPosCarga(10, true, e.getMessage(), e);
        } catch (SAXException e) {
			LOG.error(e.getMessage());
			throw new ExcecaoInfraScr("Erro ao processar leitura do XML.", e);
		} catch (IOException e) {
			LOG.error(e.getMessage());
			throw new ExcecaoInfraScr("Erro de leitura/escrita de arquivo.", e);
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					LOG.error(e.getMessage());
				}
			}
		}

        // The cast holds because the handler was set at the top of this method and nothing in
        // between replaces it.
        resultSet = ((ContentHandlerRelatorioMicrostrategyResultSet) contentHandler).getTotalRows();
		
		LOG.info("getTotalResultSetDetalhado: FIM");
		return resultSet;
	}
	
	/**
	 * Loads the whole file into memory and decodes it with the given charset.
	 */
	public static String readFile(String path, Charset encoding) 
	  throws IOException 
	{
	  byte[] encoded = Files.readAllBytes(Paths.get(path));
	  return new String(encoded, encoding);
	}
	
	/**
	 * For each direct subdirectory of xmlPath, joins its XML pages into one file named "CNPJ
	 * <directory name>.xml", zips it and maps the directory name to the path returned by the zip
	 * step. Plain files at the top level are ignored, and directories with no .xml files add no
	 * entry.
	 */
	public static Map<String, String> mergeArquivosXML(String xmlPath) throws IOException, TransformerFactoryConfigurationError {
		LOG.info("mergeArquivosXML: INICIO");
		
		Map<String, String> mapRetorno = new HashMap<String, String>();
		
		File root = new File(xmlPath);
        File[] dirs = root.listFiles();
        for (File dir : dirs) {
            if (dir.isDirectory()) {
            	LOG.info("mergeArquivosXML: Diretório atual --> {}", dir.getName());
            	List<File> arquivosXML = ArquivoUtil.buscarArquivos(dir.getAbsolutePath(), "", ".xml");
            	if (!arquivosXML.isEmpty()) {
            		try {
						// The first file found fixes where the merged file goes and what it is
						// called, and in a merge it also supplies the opening of the document.
						final File arquivoXMLBase = arquivosXML.get(0);
						final String nomeArquivoMerge = montarArquivoMerge(arquivoXMLBase);
						LOG.info("mergeArquivosXML: Arquivo XML base --> {}", arquivoXMLBase.getName());

						// With a single page there is nothing to join, so that page is renamed to
						// the merge name instead; a failed rename throws ExcecaoInfraScr.
						if (arquivosXML.size() > 1) {
							LOG.info("mergeArquivosXML: Existe mais de uma paginação, vai mergear...");
							Writer outputWriter = new OutputStreamWriter(new FileOutputStream(new File(nomeArquivoMerge)), StandardCharsets.UTF_8);
							try {
							XMLOutputFactory xmlOutFactory = XMLOutputFactory.newFactory();
							XMLEventWriter xmlEventWriter = xmlOutFactory.createXMLEventWriter(outputWriter);
							XMLEventFactory xmlEventFactory = XMLEventFactory.newFactory();
							xmlEventWriter.add(xmlEventFactory.createStartDocument());
							// The DTD event carries only a line break, so after the XML
							// declaration the root element starts on its own line.
							xmlEventWriter.add(xmlEventFactory.createDTD("\n"));
							
							XMLInputFactory xmlInputFactory = XMLInputFactory.newFactory();
							// Entidades externas desabilitadas para evitar XXE
							xmlInputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
							
							// Pages are appended in the order buscarArquivos returned them; the
							// index decides which wrapper tags each page keeps.
							for(int i = 0; i < arquivosXML.size(); i++) {
								File arquivoXML = arquivosXML.get(i);
								
								LOG.info("mergeArquivosXML: Merge de {}", arquivoXML.getName());
								
								XMLEventReader xmlEventReader = xmlInputFactory.createXMLEventReader(new StreamSource(arquivoXML));
								try {
								XMLEvent event = xmlEventReader.nextEvent();  
								// Skips everything before the first element, such as each page's
								// XML declaration, so only element content is copied.
								while (event.getEventType() != XMLEvent.START_ELEMENT)
								{
									event = xmlEventReader.nextEvent();  
								}
								
								boolean skip = false;
								boolean utilizaCabecalho = i == 0;
								boolean utilizaRodape = i == (arquivosXML.size() -1);
								
								// Drops wrapper tags met before the first write; on a later page
								// this removes its opening DocR003 and registros tags.
								do {
									if(isElementoNaoUtilizavel(event, utilizaCabecalho, utilizaRodape)) {
										event = xmlEventReader.nextEvent();
										skip = true;
									}
									else {
										skip = false;
									}
								} while (skip);
								
								// Copies events one at a time and skips wrapper tags after each
								// read. The page's END_DOCUMENT ends the loop without being
								// written, so only the final createEndDocument closes the output.
								do
								{
									xmlEventWriter.add(event);
									
									event = xmlEventReader.nextEvent();
									
									do {
										if(isElementoNaoUtilizavel(event, utilizaCabecalho, utilizaRodape)) {
											event = xmlEventReader.nextEvent();
											skip = true;
										}
										else {
											skip = false;
										}
									}  while (skip);
								} 
								while (event.getEventType() != XMLEvent.END_DOCUMENT);
								} finally {
							xmlEventReader.close();
								}
							}
							xmlEventWriter.add(xmlEventFactory.createEndDocument());
							xmlEventWriter.close();
							outputWriter.close();
							LOG.info("mergeArquivosXML: Mergeado OK.");
							} finally {
								outputWriter.close();
							}
							
						}
						else {
							final boolean arquivoRenomeado = arquivoXMLBase.renameTo(new File(nomeArquivoMerge));
							if( !arquivoRenomeado ) {
								throw new ExcecaoInfraScr("Erro ao renomear arquivo mergeado.");
							}
						}
						
						LOG.info("mergeArquivosXML: Arquivo mergeado --> {}", nomeArquivoMerge);
						
						String arquivoZip = ArquivoUtil.compactar(nomeArquivoMerge);
						
						mapRetorno.put(dir.getName(), arquivoZip);
						
					} catch (XMLStreamException e) {
						LOG.error(e.getMessage());
						throw new ExcecaoInfraScr("Erro ao processar merge do XML.", e);
					}
            	}
            }
        }
		
		LOG.info("mergeArquivosXML: FIM");
		
		return mapRetorno;
	}

	/**
	 * Decides whether an event is a wrapper tag to drop, given the page's position: the first page
	 * drops wrapper end tags, the last drops wrapper start tags and middle pages drop both.
	 * Example with three pages of <DocR003><registros><r/></registros></DocR003>: the first gives
	 * <DocR003><registros><r/>, the middle <r/>, the last <r/></registros></DocR003>, so the
	 * output has one wrapper around three records.
	 */
	private static boolean isElementoNaoUtilizavel(XMLEvent event, boolean utilizaCabecalho, boolean utilizaRodape) {
		return ((utilizaCabecalho
				&& event.getEventType() == XMLEvent.END_ELEMENT
				&& isElementoPadrao(event))
				||
			(utilizaRodape
				&& event.getEventType() == XMLEvent.START_ELEMENT
				&& isElementoPadrao(event))
				||
			(!utilizaCabecalho
					&& !utilizaRodape 
					&& (event.getEventType() == XMLEvent.START_ELEMENT
					|| event.getEventType() == XMLEvent.END_ELEMENT)
					&& isElementoPadrao(event)));
	}

	/**
	 * Compares names through QName.toString(), which puts any namespace in braces before the local
	 * name, so only DocR003 and registros without a namespace match.
	 */
	private static boolean isElementoPadrao(XMLEvent event) 
	{
		return (event.getEventType() == XMLEvent.START_ELEMENT && (event.asStartElement().getName().toString().equals("DocR003") || 
					event.asStartElement().getName().toString().equals("registros")) ||
				event.getEventType() == XMLEvent.END_ELEMENT && (event.asEndElement().getName().toString().equals("DocR003") || 
						event.asEndElement().getName().toString().equals("registros")));
	}
	
	/**
	 * Builds the merged path beside the page: for /dados/123/1.xml the prefix /dados/123/ keeps
	 * its trailing separator, another separator is appended, and the name becomes CNPJ 123.xml.
	 */
	private static String montarArquivoMerge(File arquivoXML) throws IOException {
		final String filePath = arquivoXML.getAbsolutePath();
		final String fileName = arquivoXML.getName();
		return filePath.substring(0, filePath.length() - fileName.length()) + File.separator +"CNPJ " + arquivoXML.getParentFile().getName() + ".xml";
	}
	
	/**
	 * Returns the first number from sequencial upward with no <number>.xml in dirName, making one
	 * recursive call per existing file; with 1.xml and 2.xml present and sequencial 1 it returns
	 * 3.
	 */
	private static int getSequencialXML(String dirName, int sequencial) {
		int seq = sequencial;
		String fileName = dirName + File.separator + sequencial + ".xml";
		File seqXML = new File(fileName);
		if (seqXML.exists()) {
			seq = getSequencialXML(dirName, sequencial +1);
		}
		
		return seq;
	}
	
	/**
	 * Manual run over the files in a mock subdirectory whose names start with detalhadoWS_,
	 * logging each record count and the total elapsed time.
	 */
	public static void main(String... args) throws ExcecaoRotinaPosCarga {
		try {
			LOG.info("main: INICIO");
			final String path = "D:\\SCR\\TESTE";
			final String xmlPath = path + File.separator + "mock";
			final String xmlPrefix = "detalhadoWS_";
			long start = System.currentTimeMillis();

			testeExcecaoParse(xmlPath, xmlPrefix);
			
			LOG.info("main: FIM {}", LogUtil.getTempoExcecucao(start));
			
		} catch (ExcecaoInfraScr e) {
			LOG.error(e.getMessage());
		}  
	}

	/**
	 * Creates a new parser per file so no handler state carries over between files. For a handler
	 * stop, the formatted error is logged, otherwise the error code and message; the elapsed time
	 * is logged either way.
	 */
	private static void testeExcecaoParse(String caminho, String prefixo) {
		List<File> arquivosXML = ArquivoUtil.buscarArquivos(caminho, prefixo, ".xml");
		for (File arquivoXML : arquivosXML) {
			long startTime = System.currentTimeMillis();
			LOG.info("main: Análise de arquivo {} ...", arquivoXML.getName());
	        
	        XMLParserRelatorioMicrostrategy xmlParser = new XMLParserRelatorioMicrostrategy();
	        
			try {
				final int totalRegistros = xmlParser.getTotalRegistros(arquivoXML);
				LOG.info("main: Total registros {}", totalRegistros);
			} catch (ExcecaoRotinaPosCarga e) {
				if (e.getErroOrigem() instanceof SAXTerminatorException) {
					SAXTerminatorException ste = (SAXTerminatorException) e.getErroOrigem();
					LOG.error("main: {}", ste.getFormattedError());
				} else {
					LOG.error("main: Erro {}: {}", e.getCodigoErro(), e.getMensagem());
				}
			} finally {
				LOG.info("main: Análise de arquivo OK. {}", LogUtil.getTempoExcecucao(startTime));
			}
		}
	}
	
	/**
	 * Parses each file grouped by CNPJ_IF and turns each group key into an institution key, so
	 * keys must be integer text for Integer.valueOf. Only the group with key 0 is marshalled, and
	 * afterwards the directories under caminho are merged.
	 */
	@SuppressWarnings("unused")
	private static void testeMerge(String caminho, String prefixo) throws ExcecaoRotinaPosCarga {
		List<File> arquivosXML = ArquivoUtil.buscarArquivos(caminho, prefixo, ".xml");
		for (File arquivoXML : arquivosXML) {
			LOG.info("main: Análise de arquivo {} ...", arquivoXML.getName());
	        
	        XMLParserRelatorioMicrostrategy xmlParser = new XMLParserRelatorioMicrostrategy();
	        long startTime = System.currentTimeMillis();
			final Map<String, List<RegistroRelatorioMicrostrategy>> mapRegistros = xmlParser.unmarshal(arquivoXML, 
					TipoRelatorioMicrostrategy.DETALHADO, "CNPJ_IF");
			
	        LOG.info("main: Unmarshalling OK. {}", LogUtil.getTempoExcecucao(startTime));
	        
	        startTime = System.currentTimeMillis();

	        for (Map.Entry<String, List<RegistroRelatorioMicrostrategy>> entry : mapRegistros.entrySet()) {
	        	LOG.info("main: marshalling entry.getKey() --> {}", entry.getKey());
	        	
	        	IfnInstFinanc ifn = new IfnInstFinanc();
	        	ifn.setPk(Integer.valueOf(entry.getKey()));
	        	ifn.setIfnNm("Teste");
	        	AgendamentoRegrasPoscargaItem item = new AgendamentoRegrasPoscargaItem();
	        	item.setCodigoRegra("Q24b");
	        	
	        	List<RegistroRelatorioMicrostrategy> listaRegistros = entry.getValue();
	        	if (String.valueOf(ifn.getPk()).equals("0")) {
	        		xmlParser.marshalRegraPosCarga(caminho, ifn, item, listaRegistros, false);
	        	}
			}
	        LOG.info("main: Marshalling OK. {}", LogUtil.getTempoExcecucao(startTime));
	        
		}
        try {
        	long startTime = System.currentTimeMillis();
			mergeArquivosXML(caminho);
        	LOG.info("main: Merge OK. {}", LogUtil.getTempoExcecucao(startTime));
		} catch (IOException e) {
			e.printStackTrace();
		} catch (TransformerFactoryConfigurationError e) {
			e.printStackTrace();
		} 
	}

}
