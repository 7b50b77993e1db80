/*
 * Drives a two-pass SAX read of a 3065 file: a header pass that stops once the header is read,
 * then a body pass through ContentHandlerDoc3065. The duranteRecepcao flag switches both the
 * configuration built here and the body handler to their reception variants. The header read by
 * parseCabecalho or validarCabecalho is stored with setCabecalho and must exist before parseCorpo
 * runs, which is why parse reads the header first.
 */
package br.gov.eldara.scr2.parsing.parsexml.doc3065;

import br.gov.eldara.scr2.excecao.ExcecaoInfraScr;
import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoDocumento;
import br.gov.eldara.scr2.parsing.excecao.ExcecaoFimLeituraCabecalhoXML;
import br.gov.eldara.scr2.parsing.parsexml.AbstractXMLParser;
import br.gov.eldara.scr2.parsing.parsexml.ContentHandlerDoc;
import br.gov.eldara.scr2.parsing.parsexml.cabecalho.AbstractContentHandlerCabecalho;
import br.gov.eldara.scr2.parsing.parsexml.cabecalho.CabecalhoDoc;
import br.gov.eldara.scr2.parsing.parsexml.cabecalho.ContentHandlerCabecalho3065;
import br.gov.eldara.scr2.parsing.parsexml.configuracao.ConfiguracaoParserDoc3065;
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

/**
 * XMLParser para documento 3065.
 * 
 */
public class XMLParser3065 extends AbstractXMLParser {

    /**
     * Must be set before parse is called; it is read when the configuration and the body handler
     * are created.
     */
    private boolean duranteRecepcao = false;
	
	@Override
	protected IConfiguracaoParser criarConfiguracaoParser() {
		
		IConfiguracaoParser config = null;
		if(duranteRecepcao){
		    config = new ConfiguracaoParserDoc3065(false,false,false);
		}else{
		    config = new ConfiguracaoParserDoc3065();
		}
		
		return config;
	}
	
	@Override
	protected TipoDocumento getTipoDocumento() {
		return TipoDocumento.ARQUIVO_3065;
	}

	@Override
	protected Boolean validarFormato(String caminhoArquivo,
			IRelatorioErro relatorioErro) {		
		// Accepted unconditionally; the ZIP check is done by validarFormatoZip.
		return Boolean.TRUE;
	}

	@Override
	protected ContentHandlerDoc criarContentHandler(
			AqrArquivoRecebido arquivoRecebido, IConfiguracaoParser configuracao,
			IRelatorioErro relatorioErro) {
		
		ContentHandlerDoc3065 retorno = null;
		
		// A null configuration lets the handler build its default one; any other value must be a
		// ConfiguracaoParserDoc3065 or the cast throws ClassCastException.
		if (configuracao == null){
			retorno = new ContentHandlerDoc3065(arquivoRecebido, relatorioErro);
		}else{
			retorno = new ContentHandlerDoc3065(arquivoRecebido, 
					(ConfiguracaoParserDoc3065) configuracao, relatorioErro);
		}
		
		return retorno;
	}

	@Override
	public void executarValidacoesAposParser(AqrArquivoRecebido arquivoRecebido) {
		//executa nada neste momento
	}
	
	@Override	
	public AbstractContentHandlerCabecalho<?> criarContentHandlerCabecalho(final IRelatorioErro relatorioErro) {
		
		return new ContentHandlerCabecalho3065(relatorioErro);
	}
	
    /**
     * Metodo que realiza a validação o formato do arquivo. <br/>
     * Os erros são carregados em um relatorioErro de acordo com o tipo documento indicado.
     * 
     * @param caminhoArquivo
     *            - caminho do arquivo
     * @param relatorioErro
     *            - objeto usado para registrar os erros de validação
     * @return boolean
     */
    @Override
    protected boolean validarFormatoZip(final String caminhoArquivo, final IRelatorioErro relatorioErro) {
        ArquivoUtil arquivoUtil = new ArquivoUtil();
        
        //realiza validacao do arquivo ZIP
        if ( !arquivoUtil.isArquivo306XZip(caminhoArquivo) ){
            // On failure the error is recorded and false returned, so callers stop without an
            // exception.
            relatorioErro.registrarErro(Mensagem.ARQUIVO_ZIP_INVALIDO_306X);
            return false;
        }
        
        return true;
    }
	
    @Override
    public void parse(final AqrArquivoRecebido arquivoRecebido, final String nomeArquivo, final IRelatorioErro relatorioErro) throws SAXException{
        
        // Usa a configuracao padrao do parser
        parse(arquivoRecebido, nomeArquivo, criarConfiguracaoParser(), relatorioErro);
    }

    /**
     * The body parse is attempted even when the header pass recorded errors; it fails with
     * ExcecaoInfraScr only if no header was stored at all.
     */
    @Override
    public void parse(final AqrArquivoRecebido arquivoRecebido, final String nomeArquivo, final IConfiguracaoParser configuracao, final IRelatorioErro relatorioErro) throws SAXException{
 
        // faz o parse do cabeçalho
        parseCabecalho(nomeArquivo, relatorioErro);
        
        // faz o parse do corpo
        parseCorpo(arquivoRecebido, nomeArquivo, configuracao, relatorioErro);
    }

    @Override
    protected void parseCorpo(final AqrArquivoRecebido arquivoRecebido, final String nomeArquivo,
            final IConfiguracaoParser configuracao, final IRelatorioErro relatorioErro) {

        // Guards the call order: parseCabecalho or validarCabecalho must have stored a header
        // first.
        if (getCabecalho() == null){
            throw new ExcecaoInfraScr("Tentativa de ler o corpo do documento sem antes ler o cabeçalho.");        
        }

        //verifica a consistencia do cabecalho e corpo do arquivo xml
        verificarDatabaseCabecalho(arquivoRecebido);

        ContentHandlerDoc contentHandlerDoc = null;
        // In reception mode the passed configuracao is ignored: the handler builds its own
        // ConfiguracaoParserDoc3065(false, false, false), ends the parse with
        // SAXTerminatorException at the first closing tag after a <Cli> has opened, and otherwise
        // marks the file as FIM_REMESSA.
        if (duranteRecepcao){
            contentHandlerDoc = criarContentHandlerTmp(arquivoRecebido, configuracao, relatorioErro);
        } else {
            contentHandlerDoc = criarContentHandler(arquivoRecebido, configuracao, relatorioErro);
        }
        
        parse(nomeArquivo, contentHandlerDoc);
    }

    protected ContentHandlerDoc criarContentHandlerTmp(final AqrArquivoRecebido arquivoRecebido,
            final IConfiguracaoParser configuracao, final IRelatorioErro relatorioErro) {
        return new ContentHandlerDoc3065(arquivoRecebido, relatorioErro, true);

    }

    public boolean isDuranteRecepcao() {
        return duranteRecepcao;
    }

    public void setDuranteRecepcao(boolean duranteRecepcao) {
        this.duranteRecepcao = duranteRecepcao;
    }


    @Override
    public CabecalhoDoc recepcaoCabecalho(final String caminhoArquivo,
            final IRelatorioErro relatorioErro) {

        CabecalhoDoc cabecalho = null;

        // Only a valid ZIP gets its header read; otherwise the error is already in relatorioErro
        // and null is returned.
        Boolean isValido = validarFormatoZip(caminhoArquivo, relatorioErro);

        if (isValido){
            cabecalho = parseCabecalho(caminhoArquivo, relatorioErro);
        }


        return cabecalho;
    }
    
    
    /**
     * Unlike parseCabecalho, the XSD is chosen before reading, from the document type and
     * data-base already stored on arquivoRecebido, and the header is stored even when errors were
     * recorded.
     */
    @Override
    public CabecalhoDoc validarCabecalho(final AqrArquivoRecebido arquivoRecebido, final String caminhoArquivo, final IRelatorioErro relatorioErro) {
        // cria o XML reader com os parâmetros para leitura do cabeçalho
        XMLReader parserCabecalho = criarReaderXMLCabecalho();       

        // Configura o validador XSD
        configurarValidacaoXSD(parserCabecalho, XSDUtil.retornarUriArquivoXSDPorDataBase(arquivoRecebido.getTipoDocumento(), arquivoRecebido.getCodigoDatabase()));

        // lê o cabecalho
        setCabecalho(lerCabecalho(parserCabecalho, caminhoArquivo, relatorioErro));
                
        return getCabecalho();
    }
    
    @Override
    public CabecalhoDoc parseCabecalho(final String caminhoArquivo, final IRelatorioErro relatorioErro){ 
    	
    	// cria o XML reader com os parâmetros para leitura do cabeçalho
		XMLReader parserCabecalho = criarReaderXMLCabecalho();   	
    	
		// lê o cabecalho
    	setCabecalho(lerCabecalho(parserCabecalho, caminhoArquivo, relatorioErro));
    	
    	// With header errors the XSD is not configured and whatever header was read is returned as
    	// is.
    	if (relatorioErro.hasErros()){
    		return getCabecalho();
    	}
    	
    	// Configura o validador XSD pela data-base identificada no cabeçalho do arquvo
		configurarValidacaoXSD(parserCabecalho, XSDUtil.retornarUriArquivoXSDPorDataBase(getTipoDocumento(), getCabecalho().getDataBaseDocumento()));
    	
    	return getCabecalho();

    }
    
    @Override
    public CabecalhoDoc lerCabecalho(final XMLReader parserCabecalho, final String caminhoArquivo, final IRelatorioErro relatorioErro) {

		// instancia o manipulador de elementos do documento
		AbstractContentHandlerCabecalho handlerCabecalho = criarContentHandlerCabecalho(relatorioErro);

		// adiciona o manipulador de conteúdo para leitura do cabeçalho
		parserCabecalho.setContentHandler(handlerCabecalho);
		parserCabecalho.setErrorHandler(handlerCabecalho);
		InputStream inputStream = null;

        // A finished header is signalled by an exception rather than a normal return:
        // ExcecaoFimLeituraCabecalhoXML and any other SAXException both return what the handler
        // has collected so far, so a malformed file still yields its partial header.
        try {
            inputStream = ArquivoUtil.lerQualquerArquivo(caminhoArquivo);

            InputSource input = new InputSource(inputStream);
            input.getByteStream();
			parserCabecalho.parse(input);

		} catch (ExcecaoFimLeituraCabecalhoXML ex) {
			return handlerCabecalho.getCabecalho();
		} catch (SAXException ex) {
		    return handlerCabecalho.getCabecalho();
        } catch (IOException e) {
            // I/O failures such as an unreadable file become ExcecaoInfraScr with the original as
            // cause.
            throw new ExcecaoInfraScr("Arquivo Inválido. Msg Error: " +e.getMessage(), e);
		} finally {
			// Runs on every path, including the early returns; closeQuietly ignores a null stream
			// when opening failed.
			IOUtils.closeQuietly(inputStream);
		}

		// Reached only when the parse finished without any exception, meaning the end of the
		// header was never signalled.
		throw new ExcecaoInfraScr(
				"Exceção de final de leitura de cabeçalho ExcecaoFimLeituraCabecalhoXML não foi lançada corretamente.");

	}

}
