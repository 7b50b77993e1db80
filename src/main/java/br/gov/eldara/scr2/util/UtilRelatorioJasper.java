/*
 * Fills JasperReports templates with a list of beans and delivers the result in one of three ways:
 * as a PDF download on the current Wicket request, as an XLS file written to an SMB directory, or
 * straight to a printer. Templates are either .jrxml designs compiled on every call or precompiled
 * .jasper objects read through JRLoader. Directory paths come from the servlet context's real
 * paths, so callers need a thread with a Wicket application attached. Jasper, I/O and
 * infrastructure exceptions are rethrown as NegocioException carrying only the message.
 */
package br.gov.eldara.scr2.util;

import br.gov.eldara.app.stuff.exception.NegocioException;
import br.gov.eldara.comum.excecoes.BCInfraException;
import br.gov.eldara.scr2.negocio.dto.ArquivoPARelatorio;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletContext;

import jcifs.smb.SmbFile;
import jcifs.smb.SmbFileOutputStream;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRExporterParameter;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;
import net.sf.jasperreports.engine.design.JasperDesign;
import net.sf.jasperreports.engine.export.JRPdfExporter;
import net.sf.jasperreports.engine.export.JRXlsExporter;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.engine.xml.JRXmlLoader;

import org.apache.wicket.Page;
import org.apache.wicket.protocol.http.WebApplication;

/**
 * Utilitário para gerenciar chamadas ao Jasper Reports
 */
public class UtilRelatorioJasper {
	
	public static final String APPLICATION_EXCEL = "application/vnd.ms-excel";
	public static final String APPLICATION_EXCELX = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
	public static final String APPLICATION_RTF = "application/rtf";
	public static final String APPLICATION_DOCX = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
	public static final String APPLICATION_PDF = "application/pdf";
	
	private static final String MSG_NENHUM_REGISTRO_ENCONTRADO = "Nenhum registro encontrado.";
	
	private static final String FILE_SEPARATOR = "file.separator";
	private static final String REPORT_DIR = "reports";


	public static String getNomeCompletoRelatorio(String nomeArquivoJasper) {
		// Plain concatenation: for "recibo.jasper" the result is the real path of "reports", then
		// the platform separator, then "recibo.jasper".
		return getCaminhoRealSistemaArquivos() + nomeArquivoJasper;
	}

	private static String getCaminhoRealSistemaArquivos() {
		ServletContext servletContext = WebApplication.get().getServletContext();
		// The separator is appended here, so callers pass only a bare file name.
		return servletContext.getRealPath(REPORT_DIR) + System.getProperty(FILE_SEPARATOR);
	}
	
	/**
	 * Retorna o parâmetro com o caminho da imagem do logo do BACEN
	 * @return HashMap com o parâmetro 'imagemLogo'
	 */
	public static Map<String, Object> getParametroLogoBacen() {
		Map<String, Object> parametros = new HashMap<String, Object>();
		// Builds the logo image path the same way as the reports directory, but under "images".
		String caminhoImagem = WebApplication.get().getServletContext().getRealPath("images")
				+ System.getProperty(FILE_SEPARATOR) + "imagemCabecalho.gif";
		parametros.put("imagemLogo", caminhoImagem);
		return parametros;
	}

	/**
	 * Gera o relatorio Jasper
	 * @param parametros Map com os parametros necessarios para a geração do relatorio
	 * @param lista com os dados para o relatorio
	 * @param diretorio local onde estao os arquivos (.jrxml) do relatorio
	 * @param arquivoJasper nome do arquivo (.jrxml) que devera ser usado para gerar o relatorio.
	 * @param pagina Pagina atual
	 * @param nomeRelatorio nome do relatorio que sera gerado
	 * @param hasComprovante se true, adiciona uma folha com o comprovante ao relatorio
	 */
	public static void gerarRelatorioPdf(Map<String, Object> parametros, List<?> lista, String diretorio,
			String arquivoJasper, Page pagina, String nomeRelatorio, boolean hasComprovante) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {
			JRDataSource ds = new JRBeanCollectionDataSource(lista);
			// An empty list is rejected before any compiling, so the user never gets a blank PDF.
			// The data source created above is not read until the fill.
			if (lista.isEmpty()) {
				throw new NegocioException(MSG_NENHUM_REGISTRO_ENCONTRADO);
			}
			
			// The .jrxml is parsed and compiled anew on every call. Because the two strings are
			// simply concatenated, diretorio must end with a separator.
			JasperReport relatorio = compilarRelatorio(diretorio + arquivoJasper);
			JasperPrint print = JasperFillManager.fillReport(relatorio, parametros, ds);
			// The receipt pages are placed before the report's own pages (see
			// adicionarComprovante).
			if(hasComprovante){
				print = adicionarComprovante(parametros,diretorio, print);	
			}
			
			JRPdfExporter exporter = new JRPdfExporter();
			exporter.setParameter(JRExporterParameter.JASPER_PRINT, print);
			exporter.setParameter(JRExporterParameter.OUTPUT_FILE_NAME, nomeRelatorio);
			exporter.setParameter(JRExporterParameter.OUTPUT_STREAM, baos);
			exporter.exportReport();
			// The whole PDF is built in memory before it is handed to the request.
			byte[] relatorioGerado = baos.toByteArray();
			
			// A page holding error messages is rendered first. The request target is still
			// replaced by the PDF download right after.
			if (pagina.hasErrorMessage()) {
				pagina.renderPage();
			}
			
			pagina.getRequestCycle().setRequestTarget(new ByteDataRequestTarget(APPLICATION_PDF, relatorioGerado, nomeRelatorio + ".pdf"));
		} catch (JRException e) {
			// Only the message survives; the stack of the JRException is dropped.
			throw new NegocioException(e.getMessage());
		}
	}

	/**
	 * Gera o relatorio a partir de um arquivo .jasper ja compilado, exporta em XLS
	 * e grava o resultado no diretorio SMB dos relatorios.
	 */
	public static void gerarRelatorioPdf(Map<String, Object> parametros, List<?> lista, InputStream arquivoJasper,
			String nomeRelatorio) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {
			JRDataSource ds = new JRBeanCollectionDataSource(lista);
			// Expects an already compiled .jasper object, not .jrxml. Unlike the other overload,
			// an empty list is not rejected, so an empty XLS can still be written.
			JasperReport relatorio = (JasperReport) JRLoader.loadObject(arquivoJasper);;
			JasperPrint print = JasperFillManager.fillReport(relatorio, parametros, ds);
			
			JRXlsExporter exporter = new JRXlsExporter();
			exporter.setParameter(JRExporterParameter.JASPER_PRINT, print);
			exporter.setParameter(JRExporterParameter.OUTPUT_FILE_NAME, nomeRelatorio);
			exporter.setParameter(JRExporterParameter.OUTPUT_STREAM, baos);
			exporter.exportReport();
			byte[] relatorioGerado = baos.toByteArray();
			
			// The output file is nomeRelatorio plus ".xls" inside the directory that
			// ArquivoPARelatorio supplies.
			SmbFile arquivoRelatorio = new SmbFile(ArquivoPARelatorio.getDiretorioSmbFile(), nomeRelatorio + ".xls");
			SmbFileOutputStream fos = new SmbFileOutputStream(arquivoRelatorio);
		    try {
		    	fos.write(relatorioGerado);
		    } finally {
		    	fos.close();
		    }
		    
		} catch (JRException e) {
			throw new NegocioException(e.getMessage());
		} catch (IOException e) {
			throw new NegocioException(e.getMessage());
		} catch (BCInfraException e) {
			throw new NegocioException(e.getMessage());
		}
	}
	
	private static JasperPrint adicionarComprovante(Map<String, Object> parametros, String diretorio, JasperPrint print) throws JRException {
		// comprovante.jrxml must sit in the same directory as the main report. It is filled from
		// the parameters alone, with no data source.
		JasperReport relatorioComprovante = compilarRelatorio(diretorio + "comprovante.jrxml");
		JasperPrint printComprovante = JasperFillManager.fillReport(relatorioComprovante, parametros);
		List<?> pages = printComprovante.getPages();
		// addPage(i, ...) inserts at index i. With 2 receipt pages and 3 report pages the order
		// becomes R1, R2, P1, P2, P3. The passed print is changed in place and then returned.
		for(int i = 0; i < pages.size(); i++){
			print.addPage(i, (JRPrintPage)pages.get(i));
		}		
		return print;
	}
	
	private static JasperReport compilarRelatorio(String caminhoCompletoArquivoJasper) throws JRException {
		final JasperDesign design = JRXmlLoader.load(caminhoCompletoArquivoJasper);
		return JasperCompileManager.compileReport(design);
	}
	
	private static JasperReport compilarRelatorio(InputStream inputStream) throws JRException {
		final JasperDesign design = JRXmlLoader.load(inputStream);
		return JasperCompileManager.compileReport(design);
	}
	
	/**
	 * A failure to close is ignored, so it cannot hide the result of the load that came before it.
	 */
	private static void fecharStream(InputStream is) {
		if (is != null) {
			try {
				is.close();
			} catch (IOException e) {
				// Falha ao fechar o stream nao impede a impressao.
			}
		}
	}
	
	public static void gerarRelatorioImprimir(Map<String, Object> parametros, List<?> lista, String caminhoCompletoArquivoJasper) {
		try {
			JRDataSource ds = new JRBeanCollectionDataSource(lista);
			if (lista.isEmpty()) {
				throw new NegocioException(MSG_NENHUM_REGISTRO_ENCONTRADO);
			}
			
			// JRLoader resolves the location as a file, URL or classpath resource. The object read
			// must be a compiled .jasper report.
			InputStream isRelatorio = JRLoader.getLocationInputStream(caminhoCompletoArquivoJasper);
			JasperReport relatorio;
			try {
				relatorio = (JasperReport) JRLoader.loadObject(isRelatorio);
			} finally {
				// Closing in finally releases the stream whether or not loadObject succeeds.
				fecharStream(isRelatorio);
			}
			JasperPrint print = JasperFillManager.fillReport(relatorio, parametros, ds);
			// The true flag opens the print dialog on the machine running this code, not on the
			// user's browser.
			JasperPrintManager.printReport(print, true);

		} catch (JRException jrEx) {
			throw new NegocioException(jrEx.getMessage());
		}
	}
	
}
