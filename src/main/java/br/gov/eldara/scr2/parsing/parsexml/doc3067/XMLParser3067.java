/*
 * Reads a 3067 XML file in two passes, first the header through a header content handler and then
 * the body through ContentHandlerDoc3067. The header read by parseCabecalho or validarCabecalho is
 * kept with setCabecalho, and parseCorpo refuses to run until it is set, so callers must read the
 * header first; both parse overloads do this in order. The duranteRecepcao flag, set through its
 * setter before parsing, switches both the configuration and the body handler to the reception
 * variant. Header reading is expected to end with an exception thrown from the handler, not by the
 * parse finishing.
 */
package br.gov.eldara.scr2.parsing.parsexml.doc3067;

import br.gov.eldara.scr2.excecao.ExcecaoInfraScr;
import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoDocumento;
import br.gov.eldara.scr2.parsing.excecao.ExcecaoFimLeituraCabecalhoXML;
import br.gov.eldara.scr2.parsing.parsexml.AbstractXMLParser;
import br.gov.eldara.scr2.parsing.parsexml.ContentHandlerDoc;
import br.gov.eldara.scr2.parsing.parsexml.cabecalho.AbstractContentHandlerCabecalho;
import br.gov.eldara.scr2.parsing.parsexml.cabecalho.CabecalhoDoc;
import br.gov.eldara.scr2.parsing.parsexml.cabecalho.ContentHandlerCabecalho3067;
import br.gov.eldara.scr2.parsing.parsexml.configuracao.ConfiguracaoParserDoc3067;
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
 * Parser de arquivo XML do Doc3067.
 *
 *
 */
public class XMLParser3067 extends AbstractXMLParser {

    /**
     * Read by criarConfiguracaoParser and parseCorpo, so it has to be set before parse is called
     * for the reception path to take effect.
     */
    private boolean duranteRecepcao = false;

    /**
     * {@inheritDoc}
     */
    @Override
    protected IConfiguracaoParser criarConfiguracaoParser() {
        // During reception all three constructor flags are false, the same configuration
        // ContentHandlerDoc3067 builds in its reception constructor.
        if (this.duranteRecepcao) {
            return new ConfiguracaoParserDoc3067(false, false, false);
        }
        return new ConfiguracaoParserDoc3067();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected TipoDocumento getTipoDocumento() {
        return TipoDocumento.ARQUIVO_3067;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void executarValidacoesAposParser(
            final AqrArquivoRecebido arquivoRecebido) {
        // Não realiza Validacoes posteriores para o Arquivo XML 3067.

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public AbstractContentHandlerCabecalho criarContentHandlerCabecalho(
            final IRelatorioErro relatorioErro) {
        return new ContentHandlerCabecalho3067(relatorioErro);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected Boolean validarFormato(final String caminhoArquivo,
            final IRelatorioErro relatorioErro) {
        // Realiza Validacoes posteriores na validação do documento.
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean validarFormatoZip(final String caminhoArquivo,
            final IRelatorioErro relatorioErro) {
        ArquivoUtil arquivoUtil = new ArquivoUtil();
        // Only a file accepted by isArquivo306XZip passes; otherwise ARQUIVO_ZIP_INVALIDO_306X is
        // recorded in the report and false is returned.
        if (arquivoUtil.isArquivo306XZip(caminhoArquivo)) {
            return true;
        }
        relatorioErro.registrarErro(Mensagem.ARQUIVO_ZIP_INVALIDO_306X);
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected ContentHandlerDoc criarContentHandler(
            final AqrArquivoRecebido arquivoRecebido,
            final IConfiguracaoParser configuracao,
            final IRelatorioErro relatorioErro) {
        ContentHandlerDoc3067 handler = null;
        // With no configuration the handler builds a default ConfiguracaoParserDoc3067 itself;
        // otherwise the argument is cast, so it must be a ConfiguracaoParserDoc3067 or a
        // ClassCastException is thrown.
        if (configuracao == null) {
            handler =
                    new ContentHandlerDoc3067(arquivoRecebido, relatorioErro);
        } else {
            handler =
                    new ContentHandlerDoc3067(arquivoRecebido,
                            (ConfiguracaoParserDoc3067) configuracao,
                            relatorioErro);
        }
        return handler;
    }

    /**
     * Realiza o parse do cabecalho e do corpo.
     *
     * {@inheritDoc}
     */

    @Override
    public void parse(final AqrArquivoRecebido arquivoRecebido,
            final String nomeArquivo, final IRelatorioErro relatorioErro)
            throws SAXException {
        // This overload derives the configuration from duranteRecepcao instead of taking it from
        // the caller.
        parse(arquivoRecebido, nomeArquivo, criarConfiguracaoParser(),
                relatorioErro);
    }

    /**
     * Realiza o parse do cabecalho e do corpo.
     *
     * {@inheritDoc}
     */
    @Override
    public void parse(final AqrArquivoRecebido arquivoRecebido,
            final String nomeArquivo,
            final IConfiguracaoParser configuracao,
            final IRelatorioErro relatorioErro) throws SAXException {
        // The header goes first because parseCorpo throws when getCabecalho is still null.
        parseCabecalho(nomeArquivo, relatorioErro);
        parseCorpo(arquivoRecebido, nomeArquivo, configuracao, relatorioErro);

    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void parseCorpo(final AqrArquivoRecebido arquivoRecebido,
            final String nomeArquivo,
            final IConfiguracaoParser configuracao,
            final IRelatorioErro relatorioErro) {
        if (this.getCabecalho() == null) {
            throw new ExcecaoInfraScr(
                    "Tentativa de ler o corpo do documento sem"
                            + " antes ler o cabeçalho.");
        }

        verificarDatabaseCabecalho(arquivoRecebido);

        ContentHandlerDoc contentHandlerDoc = null;
        // In reception the configuration argument is ignored; the handler from
        // criarContentHandlerTmp stops at the first closing tag, throwing SAXTerminatorException
        // if a Cli tag was opened and otherwise marking the file as FIM_REMESSA.
        if (this.duranteRecepcao) {
            contentHandlerDoc =
                    criarContentHandlerTmp(arquivoRecebido, configuracao,
                            relatorioErro);
        } else {
            contentHandlerDoc =
                    criarContentHandler(arquivoRecebido, configuracao,
                            relatorioErro);
        }
        parse(nomeArquivo, contentHandlerDoc);
    }

    protected ContentHandlerDoc criarContentHandlerTmp(
            final AqrArquivoRecebido arquivoRecebido,
            final IConfiguracaoParser configuracao,
            final IRelatorioErro relatorioErro) {
        // The configuration argument is not used; the third constructor argument true selects the
        // handler's reception mode.
        return new ContentHandlerDoc3067(arquivoRecebido, relatorioErro, true);
    }

    public boolean isDuranteRecepcao() {
        return duranteRecepcao;
    }

    public void setDuranteRecepcao(boolean duranteRecepcao) {
        this.duranteRecepcao = duranteRecepcao;
    }

    /**
     * retorna o cabecalho do documento.
     * @param caminhoArquivo do arquivo a ser lido o cabecalho.
     * @return CabecalhoDoc.
     */
    @Override
    public CabecalhoDoc recepcaoCabecalho(final String caminhoArquivo,
        final IRelatorioErro relatorioErro) {

        // A null result means the zip check failed, and the reason is already in relatorioErro.
        Boolean isValido = validarFormatoZip(caminhoArquivo, relatorioErro);
        if (isValido) {
            return parseCabecalho(caminhoArquivo, relatorioErro);
        }
        return null;
    }
    /**
     * Validar Cabecalho.
     *
     * @param arquivoRecebido entidade item.
     */
    @Override
    public CabecalhoDoc validarCabecalho(AqrArquivoRecebido arquivoRecebido, String caminhoArquivo, IRelatorioErro relatorioErro) {
        // Unlike parseCabecalho, the XSD is chosen before reading, from the document type and
        // database of arquivoRecebido rather than from the file itself.
        final XMLReader parserCabecalho = criarReaderXMLCabecalho();

        // Configura as propriedades de validacao de schema para o parser de cabecalho
        configurarValidacaoXSD(parserCabecalho,
                               XSDUtil.retornarUriArquivoXSDPorDataBase(arquivoRecebido.getTipoDocumento(), arquivoRecebido.getCodigoDatabase()));

        setCabecalho(lerCabecalho(parserCabecalho, caminhoArquivo, relatorioErro));
        return getCabecalho();
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public CabecalhoDoc parseCabecalho(final String caminhoArquivo, final IRelatorioErro relatorioErro) {
        final XMLReader parserCabecalho = criarReaderXMLCabecalho();
        
        // The XSD depends on the database found in the header, so it can only be configured after
        // lerCabecalho has returned.
        setCabecalho(lerCabecalho(parserCabecalho, caminhoArquivo, relatorioErro));
        // With errors recorded, the header may lack a usable database, so the header is returned
        // without configuring the XSD.
        if(relatorioErro.hasErros()){
            return getCabecalho();
        } else {
            // Configura as propriedades de validacao de schema para o parser de cabeçalho
            configurarValidacaoXSD(parserCabecalho,
                                   XSDUtil.retornarUriArquivoXSDPorDataBase(getTipoDocumento(),
                                                                            getCabecalho().getDataBaseDocumento()));

            return getCabecalho();
        }
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public CabecalhoDoc lerCabecalho(final XMLReader parserCabecalho,
            final String caminhoArquivo, final IRelatorioErro relatorioErro) {

        final AbstractContentHandlerCabecalho handlerCabecalho =
                criarContentHandlerCabecalho(relatorioErro);

        // One object serves as both content and error handler, so parse errors reach the same
        // handler that collects the header.
        parserCabecalho.setContentHandler(handlerCabecalho);
        parserCabecalho.setErrorHandler(handlerCabecalho);

        InputStream inputStream = null;
        try {
            inputStream = ArquivoUtil.lerQualquerArquivo(caminhoArquivo);

            final InputSource input = new InputSource(inputStream);
            input.getByteStream();

            // The header handler is expected to end this call by throwing once the header is read;
            // a normal return falls through to the exception at the end.
            parserCabecalho.parse(input);
        } catch (final ExcecaoFimLeituraCabecalhoXML e) {
                       
            // The expected stop: the header gathered so far is returned.
            return handlerCabecalho.getCabecalho();
        } catch (final SAXException e) {
             // Any other SAX failure also returns whatever the handler had gathered, which may be
             // incomplete.
             return handlerCabecalho.getCabecalho();
        } catch (final IOException e) {
            // I/O failures are not recoverable here and are wrapped with the original message.
            throw new ExcecaoInfraScr("Arquivo Inválido. Msg Error: "
                    + e.getMessage(), e);
        } finally {
            // Runs on every path, including the returns from the catch blocks, so the stream
            // opened by lerQualquerArquivo is always released.
            IOUtils.closeQuietly(inputStream);
        }

        // Reached only if parsing ends normally without the handler signalling the end of the
        // header.
        throw new ExcecaoInfraScr(
                "Exceção de final de leitura de cabeçalho"
                        + " ExcecaoFimLeituraCabecalhoXML não foi lançada corretamente.");
    }
}
