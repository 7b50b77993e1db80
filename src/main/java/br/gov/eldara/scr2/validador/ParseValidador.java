/*
 * Parses one XML file of a remittance on its own thread, picking a parser and configuration by
 * document type and writing errors into a report shared with the caller. Both constructors take
 * the file path and received-file entity from a header-parse value object; the second also sends
 * log output to a document output stream. run calls the parse routine, which at the end stores the
 * parser and a success flag that the caller reads through the getters once the task has finished.
 */
package br.gov.eldara.scr2.validador;

import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.enums.TipoDocumento;
import br.gov.eldara.scr2.parsing.excecao.ExcecaoNumeroMaximoErrosAtingido;
import br.gov.eldara.scr2.parsing.parsexml.AbstractXMLParser;
import br.gov.eldara.scr2.parsing.parsexml.configuracao.ConfiguracaoParserDoc3040;
import br.gov.eldara.scr2.parsing.parsexml.configuracao.ConfiguracaoParserDoc3042;
import br.gov.eldara.scr2.parsing.parsexml.configuracao.ConfiguracaoParserDoc3055;
import br.gov.eldara.scr2.parsing.parsexml.configuracao.IConfiguracaoParser;
import br.gov.eldara.scr2.parsing.parsexml.doc3040.XMLParser3040;
import br.gov.eldara.scr2.parsing.parsexml.doc3041.ConfiguracaoParserDoc3041;
import br.gov.eldara.scr2.parsing.parsexml.doc3041.XMLParser3041;
import br.gov.eldara.scr2.parsing.parsexml.doc3042.XMLParser3042;
import br.gov.eldara.scr2.parsing.parsexml.doc3055.XMLParser3055;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;
import br.gov.eldara.scr2.validador.desktop.DocumentOutputStream;

/**
 * Classe adaptadora para o realizar o parse dos arquivos.
 */
final class ParseValidador implements Runnable {

    private final LogValidador logValidador;
    private final AqrArquivoRecebido arquivoRecebido;
    private final String nomeArquivo;
    /**
     * Assigned inside the parse routine, so it stays null until run has executed; getXmlParser is
     * only meaningful after the task ends.
     */
    private AbstractXMLParser xmlParser;
    /**
     * Stays false until run completes; it becomes true only when no unexpected exception occurred
     * and the parser's own error report holds no errors.
     */
    private boolean arquivoValidadoComSucesso;
    private final IRelatorioErro relatorioErro;
    private final TipoDocumento tipoDocumento;

    public ParseValidador(ParseCabecalhoValidador.DocumentoResultanteFicticioVO doc, IRelatorioErro relatorioErro, TipoDocumento tipoDocumento) {
        logValidador = new LogValidador(getClass().getName());
        this.nomeArquivo = doc.getCaminhoArquivo();
        this.arquivoRecebido = doc.getArquivoRecebido();
        this.relatorioErro = relatorioErro;
        this.tipoDocumento = tipoDocumento;
    }

    /**
     * Same as the first constructor, except that log messages also go to the given output stream.
     */
    public ParseValidador(ParseCabecalhoValidador.DocumentoResultanteFicticioVO doc, DocumentOutputStream documentoOutputStream, IRelatorioErro relatorioErro, TipoDocumento tipoDocumento) {
        logValidador = new LogValidador(getClass().getName(),
                documentoOutputStream);
        this.nomeArquivo = doc.getCaminhoArquivo();
        this.arquivoRecebido = doc.getArquivoRecebido();
        this.relatorioErro = relatorioErro;
        this.tipoDocumento = tipoDocumento;
    }

    public void run() {
        realizaParseXMl(nomeArquivo, relatorioErro, tipoDocumento);
    }

    //--------------------------------------------------
    //Realizando o parse do XML
    //--------------------------------------------------
    private void realizaParseXMl(String nomeArquivo, IRelatorioErro relatorioErro, TipoDocumento tipoDocumento) {

        // Marks that an exception other than reaching the maximum error count escaped, so the
        // finally block records the file as failed.
        boolean erroInesperado = false;
        try {
            IConfiguracaoParser configuracao = null;
            // Each supported type gets its matching parser class and configuration object; the
            // 3042 configuration takes five flags and the 3055 one only three.
            if (tipoDocumento.equals(TipoDocumento.ARQUIVO_3040)) {
                xmlParser = new XMLParser3040();
                configuracao = new ConfiguracaoParserDoc3040(true, true, false, false);
            } else if (tipoDocumento.equals(TipoDocumento.ARQUIVO_3041)) {
                xmlParser = new XMLParser3041();
                configuracao = new ConfiguracaoParserDoc3041(true, true, false, false);
            } else if (tipoDocumento.equals(TipoDocumento.ARQUIVO_3042)) {
                xmlParser = new XMLParser3042();
                configuracao = new ConfiguracaoParserDoc3042(true, true, false, false, true);
            } else if (tipoDocumento.equals(TipoDocumento.ARQUIVO_3055)) {
                xmlParser = new XMLParser3055();
                configuracao = new ConfiguracaoParserDoc3055(true, false, true);
            }

            // Reaching the maximum error count is caught here so it does not set erroInesperado;
            // the success flag then depends only on the parser's error report.
            try {
                // The report passed in is the one shared by every file task, so errors from all
                // files end up where the caller checks them.
                xmlParser.parse(this.arquivoRecebido, nomeArquivo, configuracao, relatorioErro);
            } catch (ExcecaoNumeroMaximoErrosAtingido e) {
                xmlParser.getRelatorioErro().hasErros();
            }

        } catch (Exception e) {
            erroInesperado = true;

            // Apenas o primeiro elemento da pilha é registrado
            for (StackTraceElement stack : e.getStackTrace()) {
                logValidador.logError("Aconteceu um erro inesperado. Favor informar ao BACEN e enviar o arquivo 'validador.log' que se encontra na raiz do ValidadorIF!");
                logValidador.logError("Mensagem: " + stack.getFileName() + ":" + stack.getLineNumber() + ".");
                logValidador.logError("Error mensagem: " + e.getMessage());
                break;
            }

        } finally {
            // This finally block also runs after an unexpected exception, so the success flag is
            // set from the parser's own error report and is false after an unexpected exception.
            setXmlParser(xmlParser);
            setArquivoValidadoComSucesso(!erroInesperado && !xmlParser.getRelatorioErro().hasErros());
        }
    }

    /**
     * Read by the caller after all tasks end, to get the checksum for the output package.
     */
    public AbstractXMLParser getXmlParser() {
        return xmlParser;
    }

    private void setXmlParser(AbstractXMLParser xmlParser) {
        this.xmlParser = xmlParser;
    }

    public boolean isArquivoValidadoComSucesso() {
        return arquivoValidadoComSucesso;
    }

    private void setArquivoValidadoComSucesso(boolean arquivoValidadoComSucesso) {
        this.arquivoValidadoComSucesso = arquivoValidadoComSucesso;
    }

    /**
     * @return the nomeArquivo
     */
    public String getNomeArquivo() {
        return nomeArquivo;
    }
}
