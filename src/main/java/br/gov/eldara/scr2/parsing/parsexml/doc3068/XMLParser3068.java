/*
 * Reads a 3068 file in two passes. The header pass uses its own reader and
 * ContentHandlerCabecalho3068 and stores its result with setCabecalho; the body pass then uses
 * ContentHandlerDoc3068. parseCorpo reads the stored header, so parseCabecalho or validarCabecalho
 * must run first. The duranteRecepcao flag, set before parsing, swaps in the reception
 * configuration and the reception-mode body handler. recepcaoCabecalho reads the header only after
 * the file passes the ZIP check.
 */
package br.gov.eldara.scr2.parsing.parsexml.doc3068;

import br.gov.eldara.scr2.excecao.ExcecaoInfraScr;
import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoDocumento;
import br.gov.eldara.scr2.parsing.excecao.ExcecaoFimLeituraCabecalhoXML;
import br.gov.eldara.scr2.parsing.parsexml.AbstractXMLParser;
import br.gov.eldara.scr2.parsing.parsexml.ContentHandlerDoc;
import br.gov.eldara.scr2.parsing.parsexml.cabecalho.AbstractContentHandlerCabecalho;
import br.gov.eldara.scr2.parsing.parsexml.cabecalho.CabecalhoDoc;
import br.gov.eldara.scr2.parsing.parsexml.cabecalho.ContentHandlerCabecalho3068;
import br.gov.eldara.scr2.parsing.parsexml.configuracao.ConfiguracaoParserDoc3068;
import br.gov.eldara.scr2.parsing.parsexml.configuracao.IConfiguracaoParser;
import br.gov.eldara.scr2.parsing.util.XSDUtil;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;
import br.gov.eldara.scr2.util.ArquivoUtil;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class XMLParser3068 extends AbstractXMLParser {

	/**
	 * False by default, which gives the normal configuration and handler.
	 */
	private boolean duranteRecepcao = false;

	@Override
	public void parse(final AqrArquivoRecebido arquivoRecebido,
			final String nomeArquivo, final IRelatorioErro relatorioErro)
			throws SAXException {
		
		// The configuration is chosen from duranteRecepcao at call time.
		this.parse(arquivoRecebido, nomeArquivo,
				this.criarConfiguracaoParser(), relatorioErro);
	}

	@Override
	public void parse(final AqrArquivoRecebido arquivoRecebido, final String nomeArquivo, final IConfiguracaoParser configuracao,
			final IRelatorioErro relatorioErro)
			throws SAXException {
		// primeiro lê o cabeçalho
		parseCabecalho(nomeArquivo, relatorioErro);
		// depois lê o resto do arquivo
		parseCorpo(arquivoRecebido, nomeArquivo, configuracao, relatorioErro);
	}

	@Override
	protected void parseCorpo(AqrArquivoRecebido arquivoRecebido,
			final String nomeArquivo, final IConfiguracaoParser configuracao,
			final IRelatorioErro relatorioErro) {

		// Guards the required order: without a stored header the body is never read.
		if (getCabecalho() == null) {
			throw new ExcecaoInfraScr(
					"Tentativa de ler o corpo do documento sem antes ler o cabeçalho.");
		}

		this.verificarDatabaseCabecalho(arquivoRecebido);

		ContentHandlerDoc contentHandlerDoc = null;
		
		// In reception mode the configuracao passed in is not used; the handler builds its own.
		if (duranteRecepcao) {
			contentHandlerDoc = criarContentHandlerTmp(arquivoRecebido,
					configuracao, relatorioErro);			
		} else{
			contentHandlerDoc = criarContentHandler(arquivoRecebido,
					configuracao, relatorioErro);
		}

		// inicia o processamento
		parse(nomeArquivo, contentHandlerDoc);

	}

	@Override
	protected ContentHandlerDoc criarContentHandler(
			final AqrArquivoRecebido arquivoRecebido,
			final IConfiguracaoParser configuracao, 
			IRelatorioErro relatorioErro) {
		
		ContentHandlerDoc3068 retorno = null;
		// A null configuration gets the handler's default ConfiguracaoParserDoc3068; any other
		// must be a ConfiguracaoParserDoc3068, or the cast throws ClassCastException.
		if (configuracao == null) {
			retorno = new ContentHandlerDoc3068(arquivoRecebido, relatorioErro);
		} else {
			retorno = new ContentHandlerDoc3068(arquivoRecebido,
					(ConfiguracaoParserDoc3068) configuracao, relatorioErro);
		}
		return retorno;
	}
	
	protected ContentHandlerDoc criarContentHandlerTmp(
			final AqrArquivoRecebido arquivoRecebido,
			final IConfiguracaoParser configuracao,
			IRelatorioErro relatorioErro){
		return new ContentHandlerDoc3068(arquivoRecebido, relatorioErro,true);
	}

	@Override
	public void executarValidacoesAposParser(
			final AqrArquivoRecebido arquivoRecebido) {

	}

	@Override
	public AbstractContentHandlerCabecalho<?> criarContentHandlerCabecalho(
			final IRelatorioErro relatorioErro) {

		return new ContentHandlerCabecalho3068(relatorioErro);
	}

	@Override
	protected TipoDocumento getTipoDocumento() {

		return TipoDocumento.ARQUIVO_3068;
	}
	
	@Override
	protected Boolean validarFormato(
			final String caminhoArquivo,
			final IRelatorioErro relatorioErro) {
		// Accepts any path; the format check applied on reception is validarFormatoZip.
		return true;
	}
	
	@Override
	protected boolean validarFormatoZip(final String caminhoArquivo,
			final IRelatorioErro relatorioErro) {
		// valida se o arquivo é ZIP
		ArquivoUtil arquivoUtil = new ArquivoUtil();
		if (arquivoUtil.isArquivo306XZip(caminhoArquivo)) {
			return true;
		} else {
			// A non-ZIP file is recorded in the error report and false is returned, so
			// recepcaoCabecalho returns null without reading.
			relatorioErro.registrarErro(Mensagem.ARQUIVO_ZIP_INVALIDO_306X);
		}
		
		return false;
	}
	
	@Override
	protected IConfiguracaoParser criarConfiguracaoParser() {
		// Reception mode uses the same three-false configuration that the reception handler
		// creates for itself.
		if(duranteRecepcao){
		return new ConfiguracaoParserDoc3068(false, false, false);
		} else{
			return new ConfiguracaoParserDoc3068();
		}
	}
	
	public boolean isDuranteRecepcao() {
		return duranteRecepcao;
	}

	/**
	 * Read on each call of parseCorpo and criarConfiguracaoParser, so it must be set before parse.
	 */
	public void setDuranteRecepcao(boolean duranteRecepcao) {
		this.duranteRecepcao = duranteRecepcao;
	}
	
	@Override
	public CabecalhoDoc recepcaoCabecalho(String caminhoArquivo,
			IRelatorioErro relatorioErro) {
		// Null is returned for a non-ZIP file; the reason is already in the error report.
		Boolean isValido = validarFormatoZip(caminhoArquivo, relatorioErro);
			if(isValido){
				return parseCabecalho(caminhoArquivo, relatorioErro);			
			} else {
				return null;
			}
	}
	
	@Override
	public CabecalhoDoc validarCabecalho(AqrArquivoRecebido arquivoRecebido,
			String caminhoArquivo, IRelatorioErro relatorioErro) {
		XMLReader parserCabecalho = criarReaderXMLCabecalho();
		// Unlike parseCabecalho, the XSD is chosen from the received-file record's document type
		// and data-base, and it is configured before the header is read.
		this.configurarValidacaoXSD(parserCabecalho,
				XSDUtil.retornarUriArquivoXSDPorDataBase(arquivoRecebido.getTipoDocumento(), arquivoRecebido.getCodigoDatabase()));
		setCabecalho(lerCabecalho(parserCabecalho, caminhoArquivo, relatorioErro));
		
		
		
		return getCabecalho();
	}

	@Override
	public CabecalhoDoc parseCabecalho(final String caminhoArquivo, IRelatorioErro relatorioErro) {
		// parsing do cabeçalho
		XMLReader parserCabecalho = criarReaderXMLCabecalho();
		setCabecalho(lerCabecalho(parserCabecalho, caminhoArquivo, relatorioErro));
		
		// When the header read recorded errors, the XSD step is skipped and whatever header was
		// read is returned.
		if(relatorioErro.hasErros()){
			return getCabecalho();
		}
		
		// parâmetros do xsd
		this.configurarValidacaoXSD(
				parserCabecalho,
				XSDUtil.retornarUriArquivoXSDPorDataBase(
						getTipoDocumento(),
						getCabecalho().getDataBaseDocumento()));

		return getCabecalho();
	}
	
	@Override
	public CabecalhoDoc lerCabecalho(XMLReader parserCabecalho, final String caminhoArquivo, IRelatorioErro relatorioErro) {

		// One header handler serves as both the content handler and the error handler for this
		// reader.
		final AbstractContentHandlerCabecalho handlerCabecalho = criarContentHandlerCabecalho(relatorioErro);
		parserCabecalho.setContentHandler(handlerCabecalho);
		parserCabecalho.setErrorHandler(handlerCabecalho);

		InputStream inputStream = null;

		// A completed read ends in an exception. ExcecaoFimLeituraCabecalhoXML, or any other
		// SAXException, returns the header gathered so far, and a parse that returns normally
		// falls through to the final throw.
		try {
			// abre o arquivo
			inputStream = ArquivoUtil.lerQualquerArquivo(caminhoArquivo);
			InputSource input = new InputSource(inputStream);
			input.getByteStream();
			// dispara a leitura
			parserCabecalho.parse(input);
		} catch (ExcecaoFimLeituraCabecalhoXML e) {
			// leitura ok
			return handlerCabecalho.getCabecalho();
		} catch (SAXException e) {
			// ok
			return handlerCabecalho.getCabecalho();
		} catch (IOException e) {
			// IOException is wrapped in ExcecaoInfraScr, keeping its message and cause.
			throw new ExcecaoInfraScr("Arquivo Inválido. Msg Error: "
					+ e.getMessage(), e);
		} finally {
			// Runs on every path, including the returns in the catch blocks, so the stream is
			// closed even when the header is returned early.
			IOUtils.closeQuietly(inputStream);
		}

		// lança uma exceção para informar que houve problema na leitura de
		// cabeçalho
		throw new ExcecaoInfraScr(
				"Exceção de final de leitura de cabeçalho ExcecaoFimLeituraCabecalhoXML não foi lançada corretamente.");
	}
}
